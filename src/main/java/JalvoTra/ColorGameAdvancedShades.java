package JalvoTra;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.R;
import colorgame.dcdenver.com.colorgame.JalvoTra_2;

import java.util.HashMap;
import java.util.Random;

/**
 * State for the Advanced: Shades mode, all held in static fields. There are 13 grey shades from
 * 255 down to 15 in steps of 20, and each shade is stored as its decimal string.
 */
public class ColorGameAdvancedShades {

	/**
	 * intStart 1 means a round is running, 2 means the death animation, and any other value means
	 * idle. Counter counts down ticks, and Time is the length of the current round.
	 */
	public static int intStart, Time, Counter, roundsMade, clickCheck, sleep, goBack;
	public static String OLD_COLOR, COLOR;
	public static Boolean lifeUsed;
	/**
	 * Set to true for every shade key that appears on the board being built. buttonChoice requires
	 * all 13 shades.
	 */
	public static HashMap<String, Boolean> colorCheck = new HashMap<String, Boolean>();
	/**
	 * Maps each block to its shade string. checkClick also treats the value "ALL" as a golden
	 * block. Entries are overwritten on each board and never removed.
	 */
	public static HashMap<ImageButton, String> buttonColor = new HashMap<ImageButton, String>();
	
	/**
	 * Picks the target shade first, then builds the board. Resets the timer to 500 ticks and
	 * restores the single extra life.
	 */
	public static void gameStart() {
		colorRandomize();
		lifeUsed = false;
		sleep = 10;
		sleep = 10;
		Time = 500; Counter = 500; clickCheck = 0;
		buttonChoice();
	}
	
	//Creates a looping timer to control time left
	//and check if a color is missed
	public static void Looper() {
		final TextView timer = ColorGame.info.get("Timer");
		// Creates loop to Countdown;
	    timer.post(new Runnable() {
	        // Each run performs one countdown tick for whichever state intStart is in.
	        public void run() {
	        	if(intStart == 1) { //If the game is in session
	        		sleep = 10;
	        		Counter--; timer.setText("" + Counter); //Reduces the time left by 1
	        		if(Counter == 0) { //If the time left is 0
	        			if(Time >= 75) {
	        				// Integer division floors before multiplying, so each step is at most
	        				// 95%: 500 -> 475 -> 437 -> 399 and on down to 95 -> 76 -> 57. Below
	        				// 75 the shrinking stops, so 57 ticks is the shortest round this
	        				// sequence reaches.
	        				Time = ((Time/20) * 19); //Sets new time to 95% of previous time
	        				Counter = Time;
	        			} //Else time stays the same
	        			else Counter = Time;
	        			// A timeout also moves on to a new target shade, whether or not the round
	        			// was cleared.
	        			colorRandomize(); //Randomizes color and layout for next round
	        			//Checks if a click was made to achieve the missed color
	        			if(clickCheck == roundsMade) { Failed(); intStart =  2; }
	        			// Records the score at this timeout as the baseline that the next timeout
	        			// compares against.
	        			clickCheck = roundsMade;
	        		}
	        		else if(Counter <= 0) { //If there is less than 0 time left
	        			Time = 500; Counter = 500; //Resets time to it's default 500
	        		}
	        	}
	        	else if(intStart == 2) { //Allows the timer to keep over and over again
	        		//To time the death escape animation
	        		Counter = Time; sleep = 200;
	        		gameOverChange();
	        	}
	        	else {
	        		// Outside a running game, the time stays at its 500-tick default.
	        		Time = 500; Counter = 500; 
	        	}
	        }
	    }); 
	}
	
	//Randomizes the background color to be one of 13 different shades
	public static void colorRandomize() {
		// The previous shade is saved before posting because COLOR is only overwritten later,
		// inside run() on the UI thread.
		ColorGameAdvancedShades.OLD_COLOR = ColorGameAdvancedShades.COLOR;
		final ImageView background = ColorGame.backGround.get("BackGround");
		background.post(new Runnable() {
			@Override
			public void run() {
				Random desision = new Random();
				
				//Generates a number between 1 and 13; each corresponds to a specific shade
				for(int counter=1; counter<=1; counter++) {
					// nextInt(13) + 1 yields 1 to 13. The shade is 255 - 20 * (choice - 1), so
					// choice 1 is 255 and choice 13 is 15. The enclosing loop body runs exactly
					// once.
					int choice = desision.nextInt(13) + 1;
					
					//if 1 is chosen, background will be given the brightest shade
					if(choice == 1) {
						background.setBackgroundColor(Color.rgb(255, 255, 255));
						ColorGameAdvancedShades.COLOR = "255";
					}
					
					//if 2 is chosen, background will be given the shade 235
					if(choice == 2) {
						background.setBackgroundColor(Color.rgb(235, 235, 235));
						ColorGameAdvancedShades.COLOR = "235";
					}
					
					//if 3 is chosen, background will be given the shade 215
					if(choice == 3) {
						background.setBackgroundColor(Color.rgb(215, 215, 215));
						ColorGameAdvancedShades.COLOR = "215";
					}
					
					//if 4 is chosen, background will be given the shade 195
					if(choice == 4) {
						background.setBackgroundColor(Color.rgb(195, 195, 195));
						ColorGameAdvancedShades.COLOR = "195";
					}
					
					//if 5 is chosen, background will be given the shade 175
					if(choice == 5) {
						background.setBackgroundColor(Color.rgb(175, 175, 175));
						ColorGameAdvancedShades.COLOR = "175";
					}
		
					//if 6 is chosen, background will be given the shade 155
					if(choice == 6) {
						background.setBackgroundColor(Color.rgb(155, 155, 155));
						ColorGameAdvancedShades.COLOR = "155";
					}
					
					//if 7 is chosen, background will be given the shade 135
					if(choice == 7) {
						background.setBackgroundColor(Color.rgb(135, 135, 135));
						ColorGameAdvancedShades.COLOR = "135";
					}
					
					//if 8 is chosen, background will be given the shade 115
					if(choice == 8) {
						background.setBackgroundColor(Color.rgb(115, 115, 115));
						ColorGameAdvancedShades.COLOR = "115";
					}
					
					//if 9 is chosen, background will be given the shade 95
					if(choice == 9) {
						background.setBackgroundColor(Color.rgb(95, 95, 95));
						ColorGameAdvancedShades.COLOR = "95";
					}
					
					//if 10 is chosen, background will be given the shade 75
					if(choice == 10) {
						background.setBackgroundColor(Color.rgb(75, 75, 75));
						ColorGameAdvancedShades.COLOR = "75";
					}
					
					//if 11 is chosen, background will be given the shade 55
					if(choice == 11) {
						background.setBackgroundColor(Color.rgb(55, 55, 55));
						ColorGameAdvancedShades.COLOR = "55";
					}
					
					//if 12 is chosen, background will be given the shade 35
					if(choice == 12) {
						background.setBackgroundColor(Color.rgb(35, 35, 35));
						ColorGameAdvancedShades.COLOR = "35";
					}
					
					//if 13 is chosen, background will be given the darkest shade
					if(choice == 13) {
						background.setBackgroundColor(Color.rgb(15, 15, 15));
						ColorGameAdvancedShades.COLOR = "15";
					}
				}
			
					//Checks to make sure random chose a different color so it doesn't have to wait for next one
					if(ColorGameAdvancedShades.OLD_COLOR == ColorGameAdvancedShades.COLOR) colorRandomize();
				
					//Retrieves variables for the back ground objects to be changed for given theme
					final ImageView counterBg = ColorGame.backGround.get("Counter");
					final ImageView timerBg = ColorGame.backGround.get("Timer");
					final ImageView edgeBg = ColorGame.backGround.get("Edge");
					
					//If the color chosen is "5", the white theme is used
					if(ColorGameAdvancedShades.COLOR == "5") {
						//Adjust's back ground color accordingly
						counterBg.setImageResource(R.drawable.counter_white);
						timerBg.setImageResource(R.drawable.timer_white);
						edgeBg.setImageResource(R.drawable.edge_white);
					}
				
					//Else sets background color to the default
					else {
						counterBg.setImageResource(R.drawable.counter);
						timerBg.setImageResource(R.drawable.timer);
						edgeBg.setImageResource(R.drawable.edge);
					}
			}
		});
	}
	
	//Randomizes the shade of every block, using the grid images unless grid is 1
	public static void buttonChoice() {
		// All 13 flags are cleared before each board so that shades from the previous board do not
		// count toward this one.
		colorCheck.put("255", false); colorCheck.put("235", false);
		colorCheck.put("215", false); colorCheck.put("195", false);
		colorCheck.put("175", false); colorCheck.put("155", false);
		colorCheck.put("135", false); colorCheck.put("115", false);
		colorCheck.put("95", false); colorCheck.put("75", false);
		colorCheck.put("55", false); colorCheck.put("35", false);
		colorCheck.put("15", false);
		
		// Blocks are fetched by keys 1 to 25, the same 5x5 layout that closeColors checks.
		for(int i=1; i<26; i++) {
			ImageButton block = JalvoTra_2.button.get(i);
			Random desision = new Random();
			
			//Generates a random number between 1 and 13; each corresponds to a spesific shade
			for(int counter=1; counter<=1; counter++) {
				int choice = desision.nextInt(13) + 1;
				
				//If 1 is chosen, the block will be given the shade 255
				if(choice == 1) {
					// With grid == 1 the plain block images are used; any other value selects the
					// grid-lined variants.
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_white);
					else block.setImageResource(R.drawable.block_255_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("255", true);
					buttonColor.put(block, "255");
				}
				//If 2 is chosen, the block will be given the shade 235
				if(choice == 2) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_235);
					else block.setImageResource(R.drawable.block_235_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("235", true);
					buttonColor.put(block, "235");
				}
				//If 3 is chosen, the block will be given the shade 215
				if(choice == 3) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_215);
					else block.setImageResource(R.drawable.block_215_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("215", true);
					buttonColor.put(block, "215");
				}
				//If 4 is chosen, the block will be given the shade 195
				if(choice == 4) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_195);
					else block.setImageResource(R.drawable.block_195_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("195", true);
					buttonColor.put(block, "195");
				}
				//If 5 is chosen, the block will be given the shade 175
				if(choice == 5) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_175);
					else block.setImageResource(R.drawable.block_175_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("175", true);
					buttonColor.put(block, "175");
				}
				//If 6 is chosen, the block will be given the shade 155
				if(choice == 6) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_155);
					else block.setImageResource(R.drawable.block_155_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("155", true);
					buttonColor.put(block, "155");
				}
				//If 7 is chosen, the block will be given the shade 135
				if(choice == 7) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_135);
					else block.setImageResource(R.drawable.block_135_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("135", true);
					buttonColor.put(block, "135");
				}
				//If 8 is chosen, the block will be given the shade 115
				if(choice == 8) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_115);
					else block.setImageResource(R.drawable.block_115_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("115", true);
					buttonColor.put(block, "115");
				}
				//If 9 is chosen, the block will be given the shade 95
				if(choice == 9) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_95);
					else block.setImageResource(R.drawable.block_95_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("95", true);
					buttonColor.put(block, "95");
				}
				//If 10 is chosen, the block will be given the shade 75
				if(choice == 10) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_75);
					else block.setImageResource(R.drawable.block_75_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("75", true);
					buttonColor.put(block, "75");
				}
				//If 11 is chosen, the block will be given the shade 55
				if(choice == 11) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_55);
					else block.setImageResource(R.drawable.block_55_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("55", true);
					buttonColor.put(block, "55");
				}
				//If 12 is chosen, the block will be given the shade 35
				if(choice == 12) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_35);
					else block.setImageResource(R.drawable.block_35_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("35", true);
					buttonColor.put(block, "35");
				}
				//If 13 is chosen, the block will be given the shade 15
				if(choice == 13) {
					if(ColorGameGui.grid == 1) block.setImageResource(R.drawable.block_15);
					else block.setImageResource(R.drawable.block_15_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("15", true);
					buttonColor.put(block, "15");
				}
			}
		}
		
		//If all colors were not used, set up board again
		if(colorCheck.get("255") != true || colorCheck.get("235") != true || colorCheck.get("215") != true ||
			colorCheck.get("195") != true || colorCheck.get("175") != true || colorCheck.get("155") != true ||
				colorCheck.get("135") != true || colorCheck.get("115") != true || colorCheck.get("95") != true ||
					colorCheck.get("75") != true || colorCheck.get("55") != true || colorCheck.get("35") != true || 
						colorCheck.get("15") != true)
								buttonChoice();
		// Runs once the whole-board pass has finished, including after any nested buttonChoice
		// call has returned.
		closeColors(); //Checks for if blocks are the same color as one next to it
	}
	
	//Checks to see if any block is of the same color as one next to it
	public static void closeColors() {
		// Blocks form a 5x5 grid keyed 1 to 25 row by row. Key k sits in row (k-1)/5 and column
		// (k-1)%5, so block 7 has block 6 on its left and block 2 above it.
		ImageButton button1 = JalvoTra_2.button.get(1); ImageButton button2 = JalvoTra_2.button.get(2); ImageButton button3 = JalvoTra_2.button.get(3); 
		ImageButton button4 = JalvoTra_2.button.get(4); ImageButton button5 = JalvoTra_2.button.get(5); ImageButton button6 = JalvoTra_2.button.get(6); 
		ImageButton button7 = JalvoTra_2.button.get(7); ImageButton button8 = JalvoTra_2.button.get(8); ImageButton button9 = JalvoTra_2.button.get(9); 
		ImageButton button10 = JalvoTra_2.button.get(10); ImageButton button11 = JalvoTra_2.button.get(11); ImageButton button12 = JalvoTra_2.button.get(12); 
		ImageButton button13 = JalvoTra_2.button.get(13); ImageButton button14 = JalvoTra_2.button.get(14); ImageButton button15 = JalvoTra_2.button.get(15); 
		ImageButton button16 = JalvoTra_2.button.get(16); ImageButton button17 = JalvoTra_2.button.get(17); ImageButton button18 = JalvoTra_2.button.get(18); 
		ImageButton button19 = JalvoTra_2.button.get(19); ImageButton button20 = JalvoTra_2.button.get(20); ImageButton button21 = JalvoTra_2.button.get(21); 
		ImageButton button22 = JalvoTra_2.button.get(22); ImageButton button23 = JalvoTra_2.button.get(23); ImageButton button24 = JalvoTra_2.button.get(24); 
		ImageButton button25 = JalvoTra_2.button.get(25);
		
		//If a block matches the one before it or above it, re-randomize it
		if(buttonColor.get(button1) == buttonColor.get(button2)) buttonTry(button2);
		if(buttonColor.get(button2) == buttonColor.get(button3)) buttonTry(button3);
		if(buttonColor.get(button3) == buttonColor.get(button4)) buttonTry(button4);
		if(buttonColor.get(button4) == buttonColor.get(button5)) buttonTry(button5);
		
		if(buttonColor.get(button6) == buttonColor.get(button1)) buttonTry(button6);
		if(buttonColor.get(button6) == buttonColor.get(button7) || buttonColor.get(button2) == buttonColor.get(button7)) buttonTry(button7);
		if(buttonColor.get(button7) == buttonColor.get(button8) || buttonColor.get(button3) == buttonColor.get(button8)) buttonTry(button8);
		if(buttonColor.get(button8) == buttonColor.get(button9) || buttonColor.get(button4) == buttonColor.get(button9)) buttonTry(button9);
		if(buttonColor.get(button9) == buttonColor.get(button10) || buttonColor.get(button5) == buttonColor.get(button10)) buttonTry(button10);
		
		if(buttonColor.get(button11) == buttonColor.get(button6)) buttonTry(button11);
		if(buttonColor.get(button11) == buttonColor.get(button12) || buttonColor.get(button7) == buttonColor.get(button12)) buttonTry(button12);
		if(buttonColor.get(button12) == buttonColor.get(button13) || buttonColor.get(button8) == buttonColor.get(button13)) buttonTry(button13);
		if(buttonColor.get(button13) == buttonColor.get(button14) || buttonColor.get(button9) == buttonColor.get(button14)) buttonTry(button14);
		if(buttonColor.get(button14) == buttonColor.get(button15) || buttonColor.get(button10) == buttonColor.get(button15)) buttonTry(button15);
		
		if(buttonColor.get(button16) == buttonColor.get(button11)) buttonTry(button16);
		if(buttonColor.get(button16) == buttonColor.get(button17) || buttonColor.get(button12) == buttonColor.get(button17)) buttonTry(button17);
		if(buttonColor.get(button17) == buttonColor.get(button18) || buttonColor.get(button13) == buttonColor.get(button18)) buttonTry(button18);
		if(buttonColor.get(button18) == buttonColor.get(button19) || buttonColor.get(button14) == buttonColor.get(button19)) buttonTry(button19);
		if(buttonColor.get(button19) == buttonColor.get(button20) || buttonColor.get(button15) == buttonColor.get(button20)) buttonTry(button20);
		
		if(buttonColor.get(button21) == buttonColor.get(button16)) buttonTry(button21);
		if(buttonColor.get(button21) == buttonColor.get(button22) || buttonColor.get(button17) == buttonColor.get(button22)) buttonTry(button22);
		if(buttonColor.get(button22) == buttonColor.get(button23) || buttonColor.get(button18) == buttonColor.get(button23)) buttonTry(button23);
		if(buttonColor.get(button23) == buttonColor.get(button24) || buttonColor.get(button19) == buttonColor.get(button24)) buttonTry(button24);
		if(buttonColor.get(button24) == buttonColor.get(button25) || buttonColor.get(button20) == buttonColor.get(button25)) buttonTry(button25);
	}
	
	//Re-randomizes the given button as well as the others that may be affected
	public static void buttonTry(ImageButton button) {
		// Rerolls one block only. The neighbour checks are left to the closeColors call at the
		// end.
		Random desision = new Random();
		//Generates a number between 1 and 13; each corresponds to a specific shade
				for(int counter=1; counter<=1; counter++) {
					int choice = desision.nextInt(13) + 1;
					
				//if 1 is chosen, the block will be given the shade 255
				if(choice == 1) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_white);
					else button.setImageResource(R.drawable.block_255_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("255", true);
					buttonColor.put(button, "255");
				}
				//If 2 is chosen, the block will be given the shade 235
				if(choice == 2) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_235);
					else button.setImageResource(R.drawable.block_235_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("235", true);
					buttonColor.put(button, "235");
				}
				//If 3 is chosen, the block will be given the shade 215
				if(choice == 3) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_215);
					else button.setImageResource(R.drawable.block_215_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("215", true);
					buttonColor.put(button, "215");
				}
				//If 4 is chosen, the block will be given the shade 195
				if(choice == 4) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_195);
					else button.setImageResource(R.drawable.block_195_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("195", true);
					buttonColor.put(button, "195");
				}
				//If 5 is chosen, the block will be given the shade 175
				if(choice == 5) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_175);
					else button.setImageResource(R.drawable.block_175_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("175", true);
					buttonColor.put(button, "175");
				}
				//If 6 is chosen, the block will be given the shade 155
				if(choice == 6) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_155);
					else button.setImageResource(R.drawable.block_155_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("155", true);
					buttonColor.put(button, "155");
				}
				//If 7 is chosen, the block will be given the shade 135
				if(choice == 7) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_135);
					else button.setImageResource(R.drawable.block_135_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("135", true);
					buttonColor.put(button, "135");
				}
				//If 8 is chosen, the block will be given the shade 115
				if(choice == 8) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_115);
					else button.setImageResource(R.drawable.block_115_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("115", true);
					buttonColor.put(button, "115");
				}
				//If 9 is chosen, the block will be given the shade 95
				if(choice == 9) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_95);
					else button.setImageResource(R.drawable.block_95_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("95", true);
					buttonColor.put(button, "95");
				}
				//If 10 is chosen, the block will be given the shade 75
				if(choice == 10) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_75);
					else button.setImageResource(R.drawable.block_75_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("75", true);
					buttonColor.put(button, "75");
				}
				//If 11 is chosen, the block will be given the shade 55
				if(choice == 11) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_55);
					else button.setImageResource(R.drawable.block_55_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("55", true);
					buttonColor.put(button, "55");
				}
				//If 12 is chosen, the block will be given the shade 35
				if(choice == 12) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_35);
					else button.setImageResource(R.drawable.block_35_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("35", true);
					buttonColor.put(button, "35");
				}
				//If 13 is chosen, the block will be given the shade 15
				if(choice == 13) {
					if(ColorGameGui.grid == 1) button.setImageResource(R.drawable.block_15);
					else button.setImageResource(R.drawable.block_15_grid);
					//Sets the color to true to indicate that it is being used
					//And stores it as the current ImageButton's color
					colorCheck.put("15", true);
					buttonColor.put(button, "15");
				}
				// Every reroll restarts the whole scan, so rerolling continues until no block
				// matches its left or upper neighbour. A reroll that lands on the same shade is
				// caught by the rescan.
				closeColors(); //Checks for if blocks are the same color as one next to it
			}
	}
	
	//When a button click is made, this checks to make sure the right button was pressed
	public static void checkClick(ImageButton button) {
		//Gets the given color for the button pressed
		String buttonsColor = buttonColor.get(button);
		//If the button pressed is the correct one
		if(buttonsColor == COLOR) {
			Success();
			// A value of 0 in ColorGameGui.sounds plays the click sound.
			if(ColorGameGui.sounds == 0) {final MediaPlayer sound = ColorGame.sound.get("ButtonClick"); sound.start();}
		}
		//If a golden block was clicked
		else if(buttonsColor == "ALL") {
			goldenSuccess();
			if(ColorGameGui.sounds == 0) {final MediaPlayer sound = ColorGame.sound.get("ButtonClick"); sound.start();}
		}
		else if(roundsMade == 0) {
			// A wrong click while the score is still 0 does not cost a life. It returns to the
			// idle state, and Looper then resets the time to 500.
			intStart = 0; Time = 500; Counter = 500; ColorGame.info.get("Timer").setText("000");
		}
		//The wrong button was clicked
		else {
			failedButton(button);
			// State 2 switches the timer ticks to the death animation.
			intStart = 2;
			if(ColorGameGui.sounds == 0) {final MediaPlayer sound = ColorGame.sound.get("ButtonFail"); sound.start();}
		}
	}
	
	public static void Success() {
		// Only the score and the board change here. The target shade changes at the next timeout
		// in Looper.
		final TextView counterText = ColorGame.info.get("Counter");
		//Adds a point to current score and sets up the next board
		counterText.post(new Runnable() { @Override
			public void run() {
				// The score changes only inside this posted run, so Looper's clickCheck comparison
				// sees the new value once this has run on the UI thread.
				roundsMade++;
				counterText.setText("" + roundsMade);
				buttonChoice();
		}
		});
	}
	
	public static void goldenSuccess() {
		final TextView counterText = ColorGame.info.get("Counter");
		//Adds 10 points to current score and sets up the next board
		counterText.post(new Runnable() { @Override
			public void run() {
				// A golden block is worth 10 rounds in one click.
				roundsMade += 10;
				counterText.setText("" + roundsMade);
				buttonChoice();
		}
		});
	}
	
	/**
	 * Ends play on a wrong click. All 25 blocks are disabled, and every block except the one
	 * pressed fades out.
	 */
	public static void failedButton(ImageButton failed) {
		//Cycles through button choices
		for(int i=1; i<26; i++) {
			ImageButton block = JalvoTra_2.button.get(i);
			//Disables buttons
			block.setEnabled(false);
			//If the bad button was not pressed, fade it out
			if(block != failed) block.startAnimation(ColorGame.anim.get("fading"));
		}
     	// The one-second wait runs on its own thread so the UI thread keeps drawing the fade. View
     	// and activity work after it is posted back to the UI thread.
     	new Thread(new Runnable() {
    		public void run() { //Holds the animation for a second
    			try { Thread.sleep(1000); } 
    			catch (Exception e) { }
    			// On a first death, Failed shows the second-chance overlay. If lifeUsed is already
    			// true, the game ends.
    			if(lifeUsed != true) {
    				//If life wasn't used, player died; anim activates
					Failed();
    			}
    			else { //If life was already used, player had second death; game over
    				// Game-over work is posted to this view because the activity and its views
    				// must be touched on the UI thread.
    				final ImageView gameOver = ColorGame.backGround.get("GameOver");
    				gameOver.post(new Runnable() { @Override
    					public void run() {
    				GameOver();
	    			//Active Score Screen, removes game from memory
	    			JalvoTra_2.a.startActivity(new Intent(JalvoTra_2.a.getApplicationContext(), EndScreen.class));
		            JalvoTra_2.a.finish();
    					}
    				});
	       		}
	       	}
	    }).start();
	}
	
	/**
	 * Shared by a timeout and a wrong click. The first call shows the GameOver overlay and buttons
	 * 100 and 101 with the raise animation, then uses up the life. A later call ends the game.
	 */
	public static void Failed() {
		final ImageView gameOver = ColorGame.backGround.get("GameOver");
		gameOver.post(new Runnable() { @Override
			public void run() {
				//If the player didn't use a life yet, a second chance is given
				if(lifeUsed == false) {
					gameOver.setVisibility(View.VISIBLE);
					Button backButton = ColorGame.button.get(100);
					Button otherButton = ColorGame.button.get(101);
					backButton.setVisibility(View.VISIBLE);
					otherButton.setVisibility(View.VISIBLE);
			     	Animation raise = ColorGame.anim.get("raising1");
			     	gameOver.startAnimation(raise);
			     	backButton.startAnimation(raise);
			     	otherButton.startAnimation(raise);
			     	// Setting this true makes any later death take the game-over path.
			     	lifeUsed = true;
				}
				//If a life was used, player died twice; game is really over
				else {
					GameOver();
	    			//Activates Score Screen, removes game from memory
	    			JalvoTra_2.a.startActivity(new Intent(JalvoTra_2.a.getApplicationContext(), EndScreen.class));
		            JalvoTra_2.a.finish();
				}
			}
		});
	}
	
	/**
	 * Each call flips between the death and death1 images. goBack records which image was set
	 * last.
	 */
	public static void gameOverChange() {
		final ImageView gameOver = ColorGame.backGround.get("GameOver");
		gameOver.post(new Runnable() { @Override
			public void run() {
				if(goBack == 1) { goBack = 0;
					gameOver.setImageResource(R.drawable.death);
				}
				else {
					goBack = 1;
					gameOver.setImageResource(R.drawable.death1);
				}
			}
		});
	}
	
	/**
	 * Order matters here. EndScreen receives the raw round count before it is doubled, while the
	 * high score and the Colors total use the doubled value. For example, 12 rounds shows 12 on
	 * EndScreen and adds 24 to Colors.
	 */
	public static void GameOver() {
		EndScreen.Style = "Advanced: Shades";
		EndScreen.roundsMade = roundsMade;
		EndScreen.COLOR = COLOR;
		roundsMade = roundsMade*2;
		
		int bestScore = ColorGame.hs.get("sAdvanced");
		// Uses <= so a tie also rewrites the stored best.
		if(bestScore <= roundsMade) ColorGame.hs.put("sAdvanced", roundsMade);
		// EndScreen.Best gets the best score read before this game could overwrite it, not the
		// updated entry.
		EndScreen.Best = bestScore;
		
		int colors = ColorGame.hs.get("Colors");
		colors += roundsMade;
		ColorGame.hs.put("Colors", colors);
		final TextView colorsText = ColorGame.info.get("ColorsText");
		colorsText.setText(colors + "回");
		
		int games = ColorGame.hs.get("Games");
		games++;
		ColorGame.hs.put("Games", games);
		final TextView gamesText = ColorGame.info.get("Games");
		gamesText.setText(games + " Games");
		
		// Clears the score and the game state so the next gameStart begins from zero in the idle
		// state.
		roundsMade = 0;
		intStart = 0;
		MakeBitmap.createPicture();
	}
}
