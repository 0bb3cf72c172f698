/*
 * Runs a shape-and-color matching round: a target color and shape is drawn into the Shape view,
 * sixteen buttons from JalviRex_2.button are dealt random shapes until at least one matches, and
 * taps are scored against that target. All state is static and shared, so one game lives here at a
 * time. gameStart must run first. Each Looper call then advances the timer by one tick on the UI
 * thread. When a period runs out, Looper draws a new target and fails the player if nothing was
 * scored in that period. A wrong tap or a missed period goes through failedButton or Failed, where
 * a first failure shows the game-over overlay and a second calls GameOver, which records totals
 * and opens EndScreen.
 */
package JalviRex;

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
import colorgame.dcdenver.com.colorgame.JalviRex_2;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

/**
 * Has no instances. gameStart resets the timer and flags but leaves roundsMade and intStart alone,
 * and GameOver sets both back to 0.
 */
public class ColorGameJalviRex {
			/**
			 * Toggle used by gameOverChange: 1 means death1 was last shown, 0 means death.
			 */
			public static int goBack;
			/**
			 * True when this game may deal one golden ALL button. It is drawn by goldenGame and
			 * cleared as soon as that button is placed.
			 */
			public static Boolean gColor;
			/**
			 * True only during a deal that placed the ALL button, so buttonChoice skips its
			 * target-present check for that deal. It is cleared at the end of every buttonChoice.
			 */
			public static Boolean gUsed;
			/**
			 * Score: +1 per matching tap, +10 per golden tap. Looper compares it with clickCheck,
			 * and GameOver resets it.
			 */
			public static int roundsMade;
			/**
			 * Target color. Joined with SHAPE it forms a key such as "RedHeart", the form used by
			 * colorCheck and buttonColor.
			 */
			public static String COLOR;
			public static String SHAPE;
			/**
			 * Target saved before each redraw so colorRandomize can reject drawing the same
			 * combination twice in a row.
			 */
			public static String OLD_COLOR;
			public static String OLD_SHAPE;
			/**
			 * Snapshot of roundsMade taken at the last period expiry. If it still equals
			 * roundsMade at the next expiry, no point was scored in between.
			 */
			public static int clickCheck;
			/**
			 * False until the first failure. Failed and failedButton end the game when it is
			 * already true.
			 */
			public static Boolean lifeUsed;
			/**
			 * Length in ticks of the current period. It starts at 500 and shrinks at each expiry.
			 */
			public static int Time;
			/**
			 * Looper mode: 1 counts down, 2 is the failed state that flashes the game-over image,
			 * and any other value holds the timer at 500.
			 */
			public static int intStart;
			/**
			 * Ticks left in the current period, shown in the Timer text.
			 */
			public static int Counter;
	        /**
	         * Looper sets this to 10 while counting down and to 200 in the failed state.
	         */
	        public static int sleep;
	    	/**
	    	 * For the current deal, records which of the 36 combination keys appear on at least
	    	 * one button. Every key is set false again at the start of each buttonChoice.
	    	 */
	    	public static HashMap<String, Boolean> colorCheck = new HashMap<String, Boolean>();
	    	/**
	    	 * Maps each dealt button to the key of what it shows, or "ALL" for the golden button.
	    	 * It is overwritten per deal and read by checkClick.
	    	 */
	    	public static HashMap<ImageButton, String> buttonColor = new HashMap<ImageButton, String>();
	    	
			/**
			 * OLD_COLOR and OLD_SHAPE become Green and Star at once. The new target, backgrounds
			 * and a second deal follow when colorRandomize's posted runnable runs.
			 */
			public static void gameStart() {
				COLOR = "Green";
				SHAPE = "Star";
				colorRandomize();
				lifeUsed = false;
				sleep = 10;
				Time = 500;
				Counter = 500;
				clickCheck = 0;
				// goldenGame must run before buttonChoice: gColor is a Boolean that starts null,
				// and buttonChoice unboxes it with gColor == true.
				goldenGame();
				buttonChoice();
			}
			
			/**
			 * Posts one tick to the Timer text view, so each call advances the timer exactly once
			 * and the caller sets the tick rate.
			 */
			public static void Looper() {
				final TextView tt = ColorGame.info.get("Timer");
				tt.post(new Runnable() {
					public void run() {
						final ImageView cbg = ColorGame.backGround.get("Counter");
						final ImageView tbg = ColorGame.backGround.get("Timer");
						final ImageView ebg = ColorGame.backGround.get("Edge");
						// Mode 1: count down and refresh the displayed number.
						if (intStart == 1) {
							sleep = 10;
							Counter--;
							tt.setText("" + Counter);
							// At 100, 60 and 20 ticks left the counter, timer and edge backgrounds
							// turn red. At 80 and 40 they turn back, giving a warning flash over
							// the last 100 ticks.
							if (Counter == 100 || Counter == 60 || Counter == 20) {
								cbg.setImageResource(R.drawable.counter_red);
								tbg.setImageResource(R.drawable.timer_red);
								ebg.setImageResource(R.drawable.edge_red);
							}
							if (Counter == 80 || Counter == 40) {
								// The == works because every value this class stores in COLOR is a
								// string literal, and Java makes literals with equal text the same
								// object. A Black target gets the white variants, matching
								// colorRandomize.
								if (COLOR == "Black"){
									cbg.setImageResource(R.drawable.counter_white);
									tbg.setImageResource(R.drawable.timer_white);
									ebg.setImageResource(R.drawable.edge_white);
								}
								else {
									cbg.setImageResource(R.drawable.counter);
									tbg.setImageResource(R.drawable.timer);
									ebg.setImageResource(R.drawable.edge);
								}
							}
							// Period expired: restore the normal backgrounds, shorten the next
							// period, draw a new target and judge whether anything was scored.
							if (Counter == 0) {
								cbg.setImageResource(R.drawable.counter);
								tbg.setImageResource(R.drawable.timer);
								ebg.setImageResource(R.drawable.edge);
								// Each period is cut by 5% with integer division: 500 becomes
								// 25*19 = 475, then 23*19 = 437, then 21*19 = 399. The sequence
								// ends 95, 76, 57, and because 57 is below 75 it stays at 57 for
								// the rest of the game.
								if (Time >= 75) {
									Time = (Time / 20) * 19;
									Counter = Time;
								}
								else {
									Counter = Time;
								}
								// The target changes at every expiry, whether or not a point was
								// scored.
								colorRandomize();
								// An unchanged roundsMade means no match during this period, so
								// the player fails and Looper switches to mode 2. In the first
								// period both values start at 0, so a period with no match fails.
								// clickCheck is then updated so the next period is judged only on
								// its own points.
								if (clickCheck == roundsMade) {
									Failed();
									intStart = 2;
								}
								clickCheck = roundsMade;
							}
							else if (Counter <= 0) {
								Time = 500;
								Counter = 500;
							}
						}
						else if (intStart == 2){
							Counter = Time;
							sleep = 200;
							gameOverChange();
						}
						else {
							Time = 500;
							Counter = 500;
						}
					}
				});
			}
			
			/* goldenGame - Determines whether a Golden round is given
			 ************************************************************************************** */
			public static void goldenGame() {
				// gUsed is also initialised here, before buttonChoice reads it.
				gColor = false;
				gUsed = false;
				Random desision = new Random();
				for (int counter = 1; counter <= 1; counter++) {
					// Draws 1 to 5, so gColor is true with probability 1/5. The loop body runs
					// exactly once.
					int choice = desision.nextInt(5) + 1;
					if (choice == 1) { gColor = true; }
					else { gColor = false; }
				}
			}
			
			/* colorRandomize - Assigns a random color to 'COLOR' and calls 'buttonChoice'
			 ************************************************************************************** */
			public static void colorRandomize() {
				// Captured before the post, so OLD holds the target that was showing when the
				// redraw was requested.
				OLD_COLOR = COLOR;
				OLD_SHAPE = SHAPE;
				final ImageView s = ColorGame.backGround.get("Shape");
				s.post(new Runnable() {
					
					public void run() {
						Random desision = new Random();
						for (int counter = 1; counter <= 1; counter++) {
							// Draws 1 to 36 in four blocks of nine, ordered Block, Star, Circle,
							// Heart, each in the colors White, Black, Red, Orange, Yellow, Green,
							// Cyan, Blue, Magenta. For example, 22 is the fourth color of the
							// Circle block: Orange Circle.
							int choice = desision.nextInt(36) + 1;
							if (choice == 1)  { s.setImageResource(R.drawable.block_white); COLOR = "White"; SHAPE = "Block"; }
							if (choice == 2)  { s.setImageResource(R.drawable.block_black); COLOR = "Black"; SHAPE = "Block"; }
							if (choice == 3)  { s.setImageResource(R.drawable.block_red); COLOR = "Red"; SHAPE = "Block"; }
							if (choice == 4)  { s.setImageResource(R.drawable.block_orange); COLOR = "Orange"; SHAPE = "Block"; }
							if (choice == 5)  { s.setImageResource(R.drawable.block_yellow); COLOR = "Yellow"; SHAPE = "Block"; }
							if (choice == 6)  { s.setImageResource(R.drawable.block_green); COLOR = "Green"; SHAPE = "Block"; }
							if (choice == 7)  { s.setImageResource(R.drawable.block_cyan); COLOR = "Cyan"; SHAPE = "Block"; }
							if (choice == 8)  { s.setImageResource(R.drawable.block_blue); COLOR = "Blue"; SHAPE = "Block"; }
							if (choice == 9)  { s.setImageResource(R.drawable.block_magenta); COLOR = "Magenta"; SHAPE = "Block"; }
							if (choice == 10) { s.setImageResource(R.drawable.star_white); COLOR = "White"; SHAPE = "Star"; }
							if (choice == 11) { s.setImageResource(R.drawable.star_black); COLOR = "Black"; SHAPE = "Star"; }
							if (choice == 12) { s.setImageResource(R.drawable.star_red); COLOR = "Red"; SHAPE = "Star"; }
							if (choice == 13) { s.setImageResource(R.drawable.star_orange); COLOR = "Orange"; SHAPE = "Star"; }
							if (choice == 14) { s.setImageResource(R.drawable.star_yellow); COLOR = "Yellow"; SHAPE = "Star"; }
							if (choice == 15) { s.setImageResource(R.drawable.star_green); COLOR = "Green"; SHAPE = "Star"; }
							if (choice == 16) { s.setImageResource(R.drawable.star_cyan); COLOR = "Cyan"; SHAPE = "Star"; }
							if (choice == 17) { s.setImageResource(R.drawable.star_blue); COLOR = "Blue"; SHAPE = "Star"; }
							if (choice == 18) { s.setImageResource(R.drawable.star_magenta); COLOR = "Magenta"; SHAPE = "Star"; }
							if (choice == 19) { s.setImageResource(R.drawable.circle_white); COLOR = "White"; SHAPE = "Circle"; }
							if (choice == 20) { s.setImageResource(R.drawable.circle_black); COLOR = "Black"; SHAPE = "Circle"; }
							if (choice == 21) { s.setImageResource(R.drawable.circle_red); COLOR = "Red"; SHAPE = "Circle"; }
							if (choice == 22) { s.setImageResource(R.drawable.circle_orange); COLOR = "Orange"; SHAPE = "Circle"; }
							if (choice == 23) { s.setImageResource(R.drawable.circle_yellow); COLOR = "Yellow"; SHAPE = "Circle"; }
							if (choice == 24) { s.setImageResource(R.drawable.circle_green); COLOR = "Green"; SHAPE = "Circle"; }
							if (choice == 25) { s.setImageResource(R.drawable.circle_cyan); COLOR = "Cyan"; SHAPE = "Circle"; }
							if (choice == 26) { s.setImageResource(R.drawable.circle_blue); COLOR = "Blue"; SHAPE = "Circle"; }
							if (choice == 27) { s.setImageResource(R.drawable.circle_magenta); COLOR = "Magenta"; SHAPE = "Circle"; }
							if (choice == 28) { s.setImageResource(R.drawable.heart_white); COLOR = "White"; SHAPE = "Heart"; }
							if (choice == 29) { s.setImageResource(R.drawable.heart_black); COLOR = "Black"; SHAPE = "Heart"; }
							if (choice == 30) { s.setImageResource(R.drawable.heart_red); COLOR = "Red"; SHAPE = "Heart"; }
							if (choice == 31) { s.setImageResource(R.drawable.heart_orange); COLOR = "Orange"; SHAPE = "Heart"; }
							if (choice == 32) { s.setImageResource(R.drawable.heart_yellow); COLOR = "Yellow"; SHAPE = "Heart"; }
							if (choice == 33) { s.setImageResource(R.drawable.heart_green); COLOR = "Green"; SHAPE = "Heart"; }
							if (choice == 34) { s.setImageResource(R.drawable.heart_cyan); COLOR = "Cyan"; SHAPE = "Heart"; }
							if (choice == 35) { s.setImageResource(R.drawable.heart_blue); COLOR = "Blue"; SHAPE = "Heart"; }
							if (choice == 36) { s.setImageResource(R.drawable.heart_magenta); COLOR = "Magenta"; SHAPE = "Heart"; }
						}
						// If the same combination was drawn again, another redraw is posted. This
						// run still goes on to set the backgrounds and deal. The posted run then
						// compares against the repeated combination and keeps redrawing until a
						// different one comes up.
						if ((OLD_COLOR + OLD_SHAPE).equals(COLOR + SHAPE)) {
							colorRandomize();
						}
						final ImageView cbg = ColorGame.backGround.get("Counter");
						final ImageView tbg = ColorGame.backGround.get("Timer");
						final ImageView ebg = ColorGame.backGround.get("Edge");
						// Same background rule as in Looper: a Black target gets the white
						// variants.
						if (COLOR == "Black"){
							cbg.setImageResource(R.drawable.counter_white);
							tbg.setImageResource(R.drawable.timer_white);
							ebg.setImageResource(R.drawable.edge_white);
						}
						else {
							cbg.setImageResource(R.drawable.counter);
							tbg.setImageResource(R.drawable.timer);
							ebg.setImageResource(R.drawable.edge);
						}
						// Dealing after the target is set lets buttonChoice ensure the new target
						// is on the board.
						buttonChoice();
					}
				});
			}
			
			/* buttonChoice - Assigns a color to JalviRex buttons
			 ************************************************************************************** */
			
			public static void buttonChoice() {
				// Every key starts false, so a true value afterwards means that combination was
				// dealt in this very call.
				colorCheck.put("WhiteBlock", false);  colorCheck.put("BlackBlock", false);  colorCheck.put("RedBlock", false);
				colorCheck.put("OrangeBlock", false); colorCheck.put("YellowBlock", false); colorCheck.put("GreenBlock", false);
				colorCheck.put("CyanBlock", false);   colorCheck.put("BlueBlock", false);   colorCheck.put("MagentaBlock", false);
				colorCheck.put("WhiteStar", false);   colorCheck.put("BlackStar", false);   colorCheck.put("RedStar", false);
				colorCheck.put("OrangeStar", false);  colorCheck.put("YellowStar", false);  colorCheck.put("GreenStar", false);
				colorCheck.put("CyanStar", false);    colorCheck.put("BlueStar", false);    colorCheck.put("MagentaStar", false);
				colorCheck.put("WhiteCircle", false);   colorCheck.put("BlackCircle", false);   colorCheck.put("RedCircle", false);
				colorCheck.put("OrangeCircle", false);  colorCheck.put("YellowCircle", false);  colorCheck.put("GreenCircle", false);
				colorCheck.put("CyanCircle", false);    colorCheck.put("BlueCircle", false);    colorCheck.put("MagentaCircle", false);
				colorCheck.put("WhiteHeart", false);    colorCheck.put("BlackHeart", false);    colorCheck.put("RedHeart", false);
				colorCheck.put("OrangeHeart", false);   colorCheck.put("YellowHeart", false);   colorCheck.put("GreenHeart", false);
				colorCheck.put("CyanHeart", false);     colorCheck.put("BlueHeart", false);     colorCheck.put("MagentaHeart", false);
				// The golden branch needs gColor and a score of at least 15. It draws 1 to 37
				// instead of 1 to 36, giving each button a 1 in 37 chance of becoming ALL until
				// one is placed.
				if (gColor == true && roundsMade >= 15) {
					// Buttons are looked up under keys 1 through 16, in the same order as
					// colorRandomize's 1 to 36 table.
					for (int i = 1; i < 17; i++) {
						ImageButton b = JalviRex_2.button.get(i);
						Random desision = new Random();
						for (int counter = 1; counter <= 1; counter++) {
							int choice = desision.nextInt(37) + 1;
							// Block images depend on ColorGameGui.grid: 1 selects the plain
							// drawable and any other value the _grid variant. The other shapes get
							// a grey 95,95,95 background instead.
							if (choice == 1) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_white); } else { b.setImageResource(R.drawable.block_white_grid); } colorCheck.put("WhiteBlock", true); buttonColor.put(b, "WhiteBlock"); }
							if (choice == 2) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_black); } else { b.setImageResource(R.drawable.block_black_grid); } colorCheck.put("BlackBlock", true); buttonColor.put(b, "BlackBlock"); }
							if (choice == 3) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_red); } else { b.setImageResource(R.drawable.block_red_grid); } colorCheck.put("RedBlock", true); buttonColor.put(b, "RedBlock"); }
							if (choice == 4) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_orange); } else { b.setImageResource(R.drawable.block_orange_grid); } colorCheck.put("OrangeBlock", true); buttonColor.put(b, "OrangeBlock"); }
							if (choice == 5) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_yellow); } else { b.setImageResource(R.drawable.block_yellow_grid); } colorCheck.put("YellowBlock", true); buttonColor.put(b, "YellowBlock"); }
							if (choice == 6) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_green); } else { b.setImageResource(R.drawable.block_green_grid); } colorCheck.put("GreenBlock", true); buttonColor.put(b, "GreenBlock"); }
							if (choice == 7) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_cyan); } else { b.setImageResource(R.drawable.block_cyan_grid); } colorCheck.put("CyanBlock", true); buttonColor.put(b, "CyanBlock"); }
							if (choice == 8) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_blue); } else { b.setImageResource(R.drawable.block_blue_grid); } colorCheck.put("BlueBlock", true); buttonColor.put(b, "BlueBlock"); }
							if (choice == 9) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_magenta); } else { b.setImageResource(R.drawable.block_magenta_grid); } colorCheck.put("MagentaBlock", true); buttonColor.put(b, "MagentaBlock"); }
							if (choice == 10) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_white); colorCheck.put("WhiteStar", true); buttonColor.put(b, "WhiteStar"); }
							if (choice == 11) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_black); colorCheck.put("BlackStar", true); buttonColor.put(b, "BlackStar"); }
							if (choice == 12) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_red); colorCheck.put("RedStar", true); buttonColor.put(b, "RedStar"); }
							if (choice == 13) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_orange); colorCheck.put("OrangeStar", true); buttonColor.put(b, "OrangeStar"); }
							if (choice == 14) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_yellow); colorCheck.put("YellowStar", true); buttonColor.put(b, "YellowStar"); }
							if (choice == 15) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_green); colorCheck.put("GreenStar", true); buttonColor.put(b, "GreenStar"); }
							if (choice == 16) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_cyan); colorCheck.put("CyanStar", true); buttonColor.put(b, "CyanStar"); }
							if (choice == 17) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_blue); colorCheck.put("BlueStar", true); buttonColor.put(b, "BlueStar"); }
							if (choice == 18) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_magenta); colorCheck.put("MagentaStar", true); buttonColor.put(b, "MagentaStar"); }
							if (choice == 19) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_white); colorCheck.put("WhiteCircle", true); buttonColor.put(b, "WhiteCircle"); }
							if (choice == 20) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_black); colorCheck.put("BlackCircle", true); buttonColor.put(b, "BlackCircle"); }
							if (choice == 21) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_red); colorCheck.put("RedCircle", true); buttonColor.put(b, "RedCircle"); }
							if (choice == 22) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_orange); colorCheck.put("OrangeCircle", true); buttonColor.put(b, "OrangeCircle"); }
							if (choice == 23) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_yellow); colorCheck.put("YellowCircle", true); buttonColor.put(b, "YellowCircle"); }
							if (choice == 24) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_green); colorCheck.put("GreenCircle", true); buttonColor.put(b, "GreenCircle"); }
							if (choice == 25) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_cyan); colorCheck.put("CyanCircle", true); buttonColor.put(b, "CyanCircle"); }
							if (choice == 26) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_blue); colorCheck.put("BlueCircle", true); buttonColor.put(b, "BlueCircle"); }
							if (choice == 27) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_magenta); colorCheck.put("MagentaCircle", true); buttonColor.put(b, "MagentaCircle"); }
							if (choice == 28) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_white); colorCheck.put("WhiteHeart", true); buttonColor.put(b, "WhiteHeart"); }
							if (choice == 29) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_black); colorCheck.put("BlackHeart", true); buttonColor.put(b, "BlackHeart"); }
							if (choice == 30) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_red); colorCheck.put("RedHeart", true); buttonColor.put(b, "RedHeart"); }
							if (choice == 31) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_orange); colorCheck.put("OrangeHeart", true); buttonColor.put(b, "OrangeHeart"); }
							if (choice == 32) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_yellow); colorCheck.put("YellowHeart", true); buttonColor.put(b, "YellowHeart"); }
							if (choice == 33) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_green); colorCheck.put("GreenHeart", true); buttonColor.put(b, "GreenHeart"); }
							if (choice == 34) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_cyan); colorCheck.put("CyanHeart", true); buttonColor.put(b, "CyanHeart"); }
							if (choice == 35) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_blue); colorCheck.put("BlueHeart", true); buttonColor.put(b, "BlueHeart"); }
							if (choice == 36) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_magenta); colorCheck.put("MagentaHeart", true); buttonColor.put(b, "MagentaHeart"); }
							// ALL is placed at most once per deal because gColor is cleared on
							// placement and stays false until goldenGame runs again. gUsed marks
							// the deal for the check below.
							if (choice == 37 && gColor == true) { b.setImageResource(R.drawable.all_colors); gColor = false; gUsed = true; colorCheck.put("ALL", true); buttonColor.put(b, "ALL"); }
						}
					}
				}
				else {
					// Normal deal: each of the 16 buttons independently shows one of the 36
					// combinations, repeats allowed.
					for (int i = 1; i < 17; i++) {
						ImageButton b = JalviRex_2.button.get(i);
						Random desision = new Random();
						for (int counter = 1; counter <= 1; counter++) {
							int choice = desision.nextInt(36) + 1;
							if (choice == 1) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_white); } else { b.setImageResource(R.drawable.block_white_grid); } colorCheck.put("WhiteBlock", true); buttonColor.put(b, "WhiteBlock"); }
							if (choice == 2) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_black); } else { b.setImageResource(R.drawable.block_black_grid); } colorCheck.put("BlackBlock", true); buttonColor.put(b, "BlackBlock"); }
							if (choice == 3) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_red); } else { b.setImageResource(R.drawable.block_red_grid); } colorCheck.put("RedBlock", true); buttonColor.put(b, "RedBlock"); }
							if (choice == 4) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_orange); } else { b.setImageResource(R.drawable.block_orange_grid); } colorCheck.put("OrangeBlock", true); buttonColor.put(b, "OrangeBlock"); }
							if (choice == 5) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_yellow); } else { b.setImageResource(R.drawable.block_yellow_grid); } colorCheck.put("YellowBlock", true); buttonColor.put(b, "YellowBlock"); }
							if (choice == 6) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_green); } else { b.setImageResource(R.drawable.block_green_grid); } colorCheck.put("GreenBlock", true); buttonColor.put(b, "GreenBlock"); }
							if (choice == 7) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_cyan); } else { b.setImageResource(R.drawable.block_cyan_grid); } colorCheck.put("CyanBlock", true); buttonColor.put(b, "CyanBlock"); }
							if (choice == 8) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_blue); } else { b.setImageResource(R.drawable.block_blue_grid); } colorCheck.put("BlueBlock", true); buttonColor.put(b, "BlueBlock"); }
							if (choice == 9) { if (ColorGameGui.grid == 1) { b.setImageResource(R.drawable.block_magenta); } else { b.setImageResource(R.drawable.block_magenta_grid); } colorCheck.put("MagentaBlock", true); buttonColor.put(b, "MagentaBlock"); }
							if (choice == 10) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_white); colorCheck.put("WhiteStar", true); buttonColor.put(b, "WhiteStar"); }
							if (choice == 11) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_black); colorCheck.put("BlackStar", true); buttonColor.put(b, "BlackStar"); }
							if (choice == 12) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_red); colorCheck.put("RedStar", true); buttonColor.put(b, "RedStar"); }
							if (choice == 13) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_orange); colorCheck.put("OrangeStar", true); buttonColor.put(b, "OrangeStar"); }
							if (choice == 14) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_yellow); colorCheck.put("YellowStar", true); buttonColor.put(b, "YellowStar"); }
							if (choice == 15) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_green); colorCheck.put("GreenStar", true); buttonColor.put(b, "GreenStar"); }
							if (choice == 16) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_cyan); colorCheck.put("CyanStar", true); buttonColor.put(b, "CyanStar"); }
							if (choice == 17) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_blue); colorCheck.put("BlueStar", true); buttonColor.put(b, "BlueStar"); }
							if (choice == 18) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.star_magenta); colorCheck.put("MagentaStar", true); buttonColor.put(b, "MagentaStar"); }
							if (choice == 19) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_white); colorCheck.put("WhiteCircle", true); buttonColor.put(b, "WhiteCircle"); }
							if (choice == 20) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_black); colorCheck.put("BlackCircle", true); buttonColor.put(b, "BlackCircle"); }
							if (choice == 21) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_red); colorCheck.put("RedCircle", true); buttonColor.put(b, "RedCircle"); }
							if (choice == 22) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_orange); colorCheck.put("OrangeCircle", true); buttonColor.put(b, "OrangeCircle"); }
							if (choice == 23) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_yellow); colorCheck.put("YellowCircle", true); buttonColor.put(b, "YellowCircle"); }
							if (choice == 24) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_green); colorCheck.put("GreenCircle", true); buttonColor.put(b, "GreenCircle"); }
							if (choice == 25) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_cyan); colorCheck.put("CyanCircle", true); buttonColor.put(b, "CyanCircle"); }
							if (choice == 26) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_blue); colorCheck.put("BlueCircle", true); buttonColor.put(b, "BlueCircle"); }
							if (choice == 27) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.circle_magenta); colorCheck.put("MagentaCircle", true); buttonColor.put(b, "MagentaCircle"); }
							if (choice == 28) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_white); colorCheck.put("WhiteHeart", true); buttonColor.put(b, "WhiteHeart"); }
							if (choice == 29) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_black); colorCheck.put("BlackHeart", true); buttonColor.put(b, "BlackHeart"); }
							if (choice == 30) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_red); colorCheck.put("RedHeart", true); buttonColor.put(b, "RedHeart"); }
							if (choice == 31) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_orange); colorCheck.put("OrangeHeart", true); buttonColor.put(b, "OrangeHeart"); }
							if (choice == 32) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_yellow); colorCheck.put("YellowHeart", true); buttonColor.put(b, "YellowHeart"); }
							if (choice == 33) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_green); colorCheck.put("GreenHeart", true); buttonColor.put(b, "GreenHeart"); }
							if (choice == 34) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_cyan); colorCheck.put("CyanHeart", true); buttonColor.put(b, "CyanHeart"); }
							if (choice == 35) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_blue); colorCheck.put("BlueHeart", true); buttonColor.put(b, "BlueHeart"); }
							if (choice == 36) { b.setBackgroundColor(Color.rgb(95, 95, 95)); b.setImageResource(R.drawable.heart_magenta); colorCheck.put("MagentaHeart", true); buttonColor.put(b, "MagentaHeart"); }
			}}}
				// A deal without the target is discarded and redone by recursion. With 16 buttons,
				// each showing the target with chance 1/36, a deal holds it with probability 1 -
				// (35/36)^16, about 0.36, which averages about 2.7 deals. A deal that placed ALL
				// is kept even without the target.
				if (gUsed == false && colorCheck.get((COLOR + SHAPE)) == false) {
					buttonChoice();
				}
				// Cleared after the check, so every nested call also leaves gUsed false.
				gUsed = false;
			}
			
			/* checkClick - check which button was clicked
			 ************************************************************************************** */
			
			public static void checkClick(ImageButton button) {
				String buttonsColor = buttonColor.get(button);
				// An exact match scores. The target is not changed here, so after the redeal
				// further taps in the same period keep scoring against it.
				if (buttonsColor.equals(COLOR + SHAPE)) {
					Success();
					// Sounds play only when ColorGameGui.sounds is 0.
					if (ColorGameGui.sounds == 0) {
						final MediaPlayer s = ColorGame.sound.get("ButtonClick");
						s.start();
					}
				}
				else if (buttonsColor == "ALL") {
					goldenSuccess();
					if (ColorGameGui.sounds == 0) {
						final MediaPlayer s = ColorGame.sound.get("ButtonClick");
						s.start();
					}
				}
				else {
					// A wrong tap before any point stops the timer in mode 0 and shows 000 instead
					// of failing, with no sound.
					if (roundsMade == 0) {
						intStart = 0;
						Time = 500; Counter = 500;
						TextView t = ColorGame.info.get("Timer");
						t.setText("000");
					}
					else {
						// Otherwise the tapped button stays visible while the rest fade out, and
						// mode 2 stops the countdown.
						failedButton(button); intStart = 2;
						if (ColorGameGui.sounds == 0) {
							final MediaPlayer f = ColorGame.sound.get("ButtonFail");
							f.start();
						}
					}
				}
				
			}
			
			/* Success - Adds One to Score and deals new buttons
			 ************************************************************************************** */
			
			public static void Success() {
				final TextView c = ColorGame.info.get("Counter");
				c.post(new Runnable() {
					public void run() {
				// Runs on the UI thread through post. Raising roundsMade is what makes Looper's
				// clickCheck comparison count this period as scored.
				roundsMade += 1;
	            c.setText("" + roundsMade);
	            buttonChoice();
	            }});
			}
			
			/* goldenSuccess - Adds Ten to Score and deals new buttons
			 ************************************************************************************** */
			
			public static void goldenSuccess() {
				final TextView c = ColorGame.info.get("Counter");
				c.post(new Runnable() {
					public void run() {
				// Ten points per golden tap, so a score of 17 becomes 27. Like Success, it counts
				// the period as scored.
				roundsMade += 10;
	            c.setText("" + roundsMade);
	            buttonChoice();
	            }});
			}
			
			/**
			 * Disables all 16 buttons so no further taps register, and fades every button except
			 * the one tapped. A background thread then waits one second before deciding: a first
			 * failure goes to Failed, which posts its own UI work. A later failure posts GameOver
			 * and the switch to EndScreen, because both touch views and Android requires that on
			 * the main thread.
			 */
			public static void failedButton(final ImageButton bf) {
				for (int i = 1; i < 17; i++) {
					ImageButton b = JalviRex_2.button.get(i);
					b.setEnabled(false);
					if (b != bf) {
						b.startAnimation(ColorGame.anim.get("fading"));
					}
				}
				new Thread(new Runnable() {
				    public void run() {
				    	try {
						// An interrupted sleep is ignored, and the decision runs at once.
						Thread.sleep(1000);
				    	} catch(Exception e) {}
				    	if (lifeUsed == false) {
				    		Failed();
				    		}
				    	else {
				    		ColorGame.backGround.get("GameOver").post(new Runnable() {
				    			public void run() {
				    		GameOver();
				    		JalviRex_2.a.startActivity(new Intent(JalviRex_2.a.getApplicationContext(), EndScreen.class));
			    			JalviRex_2.a.finish();
				    			}
				    		});
				    		}
				    	}
				  }).start();			}
			
			/**
			 * Shared by a missed period in Looper and a wrong tap through failedButton. On the UI
			 * thread, a first failure shows the GameOver image and ColorGame.button entries 100
			 * and 101 with the raising1 animation, then sets lifeUsed. A second failure records
			 * the game and opens EndScreen. intStart is left to the callers, which both set mode
			 * 2.
			 */
			public static void Failed() {
				final ImageView go = ColorGame.backGround.get("GameOver");
				go.post(new Runnable() {
					public void run() {
						if (lifeUsed == false) {
							go.setVisibility(View.VISIBLE);
							final Button ba = ColorGame.button.get(100);
							final Button po = ColorGame.button.get(101);
							ba.setVisibility(View.VISIBLE);
							po.setVisibility(View.VISIBLE);
							Animation animation = ColorGame.anim.get("raising1");
							go.startAnimation(animation);
							ba.startAnimation(animation);
							po.startAnimation(animation);
							lifeUsed = true;
						}
						else {
							GameOver();
				    		JalviRex_2.a.startActivity(new Intent(JalviRex_2.a.getApplicationContext(), EndScreen.class));
			    			JalviRex_2.a.finish();
						}
					}
				});
			}
			
			/**
			 * Called on every mode-2 tick, so the GameOver image alternates between death and
			 * death1, one swap per tick.
			 */
			public static void gameOverChange() {
				final ImageView go = ColorGame.backGround.get("GameOver");
				go.post(new Runnable() {
					public void run() {
		    			if (goBack == 1) { goBack = 0; go.setImageResource(R.drawable.death); }
		    			else { goBack = 1; go.setImageResource(R.drawable.death1); }
	            }});
			}
			
			/**
			 * Copies the result into EndScreen's static fields and updates the stored totals. It
			 * sets TextViews, so both callers in this class post it to the UI thread.
			 */
			public static void GameOver() {
				EndScreen.Style = "Shapes: Easy";
				EndScreen.roundsMade = roundsMade; 
				EndScreen.COLOR = COLOR;
	            // The best score under eShapes is replaced when roundsMade is at least the stored
	            // value. EndScreen.Best still receives the value read before that update: with 12
	            // stored and a score of 15, the store becomes 15 and Best is 12.
	            int ie = ColorGame.hs.get("eShapes");
	            if (ie <= roundsMade) { ColorGame.hs.put("eShapes", roundsMade); }
		        EndScreen.Best = ie;
		        // The Colors total adds every game's score and is shown with a fixed one-character
		        // suffix. Games counts finished games.
		        int p = (ColorGame.hs.get("Colors") + roundsMade);
		        ColorGame.hs.put("Colors", p);
			    TextView ct = ColorGame.info.get("ColorsText");
			    ct.setText(p + "\u56de");
			    int g = (ColorGame.hs.get("Games") + 1);
			    ColorGame.hs.put("Games", g);
			    TextView gt = ColorGame.info.get("Games");
			    gt.setText(g + " Games");
			    // Resetting roundsMade and intStart here is what lets the next game start from
			    // zero, since gameStart does not reset them.
			    roundsMade = 0;
	            intStart = 0;
	            MakeBitmap.createPicture();
			}
			
}
