/*
 * Implements the sponge power-up on a 5x5 grid of image buttons held in RalneVo_2.button under
 * keys 1 to 25, with key 1 at the bottom-left and each higher row five keys further on.
 * SpongeListener attaches a touch listener to every cell. Pressing a cell whose recorded colour is
 * "Sponge" shows an overlay image on that cell, starts directional animations on its neighbours,
 * plays a sound and starts a timer thread. If the press lasts about two seconds, the thread calls
 * Sponge, which posts to the UI thread, adds one point plus one for each neighbouring cell whose
 * colour equals ColorGameRalneVo.COLOR, shows the new count and calls
 * ColorGameRalneVo.buttonChoice. Releasing the finger interrupts the timer, hides the overlay and
 * clears the animations, and every press writes to the same static Timer and thread fields.
 */
package RalneVo;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.RalneVo_2;
import colorgame.dcdenver.com.colorgame.R;

/**
 * Holds only static members, so the sound player, the timer counter and the thread reference exist
 * as one shared copy. The field sound is read from ColorGame.sound when this class is first
 * initialised, so that map must already hold its "Sponge" entry by then.
 */
public class TheSponge {
	// Starting sound to be played when touching a sponge cell
	public static MediaPlayer sound = ColorGame.sound.get("Sponge");
	// Set to 1 once a sponge has taken effect
	public static int theSpongeInt;
	// Thread used to measure the amount of time a button is touched (if held for 2 seconds)
	public static Thread thread;
	// Timer used by the thread to check how much time has passed
	public static int Timer;
	
	
	// Adds a point for the sponge and one for every neighbouring square that has the current colour
    public static void Sponge(final ImageButton where){
    	// Cleared here once the held press has paid out; SpongeListener sets it back to true on
    	// the next press of a sponge cell.
    	ColorGameRalneVo.sponge = false;
    	// One point for the sponge cell itself, added on the timer thread before anything is
    	// posted, so it counts even when the posted block finds no matching neighbour.
    	ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    	// The score text view: the work below is queued on it, and it is also where the new total
    	// is written.
    	final TextView counter = ColorGame.info.get("Counter");
    	// Sponge is called from the timer thread, and Android views may only be changed on the UI
    	// thread, so the neighbour count, the text update and the overlay hide are queued on the
    	// counter view's thread instead of running here.
    	counter.post(new Runnable() {
    		@Override
    		// Runs on the UI thread
    		public void run(){
    			// The 25 buttons of the 5x5 grid, row by row
    			final ImageButton mhButton = RalneVo_2.button.get(1);
    			// Map keys start at 1, so mhButtonN is stored under key N+1: mhButton is key 1,
    			// mhButton5 is key 6 (the first cell of the second row) and mhButton24 is key 25.
    			final ImageButton mhButton1 = RalneVo_2.button.get(2);
    			final ImageButton mhButton2 = RalneVo_2.button.get(3);
    			final ImageButton mhButton3 = RalneVo_2.button.get(4);
    			final ImageButton mhButton4 = RalneVo_2.button.get(5);
    			final ImageButton mhButton5 = RalneVo_2.button.get(6);
    			final ImageButton mhButton6 = RalneVo_2.button.get(7);
    			final ImageButton mhButton7 = RalneVo_2.button.get(8);
    			final ImageButton mhButton8 = RalneVo_2.button.get(9);
    			final ImageButton mhButton9 = RalneVo_2.button.get(10);
    			final ImageButton mhButton10 = RalneVo_2.button.get(11);
    			final ImageButton mhButton11 = RalneVo_2.button.get(12);
    			final ImageButton mhButton12 = RalneVo_2.button.get(13);
    			final ImageButton mhButton13 = RalneVo_2.button.get(14);
    			final ImageButton mhButton14 = RalneVo_2.button.get(15);
    			final ImageButton mhButton15 = RalneVo_2.button.get(16);
    			final ImageButton mhButton16 = RalneVo_2.button.get(17);
    			final ImageButton mhButton17 = RalneVo_2.button.get(18);
    			final ImageButton mhButton18 = RalneVo_2.button.get(19);
    			final ImageButton mhButton19 = RalneVo_2.button.get(20);
    			final ImageButton mhButton20 = RalneVo_2.button.get(21);
    			final ImageButton mhButton21 = RalneVo_2.button.get(22);
    			final ImageButton mhButton22 = RalneVo_2.button.get(23);
    			final ImageButton mhButton23 = RalneVo_2.button.get(24);
    			final ImageButton mhButton24 = RalneVo_2.button.get(25);    	
    			// Each branch matches the pressed cell by identity and checks only the cells that
    			// touch it, diagonals included. That is three cells for a corner, five for an edge
    			// and eight for an inner cell, so one sponge earns between 1 and 9 points.
    			if(where == mhButton){
    				// Bottom-left corner: only the cell to its right (1), the one above (5) and
    				// the diagonal (6) exist; if two of them hold COLOR, the sponge yields 1 + 2 =
    				// 3 points.
    				if(ColorGameRalneVo.buttonColor.get(mhButton1) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton5) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    			}
    			else if(where == mhButton1){
    				// Bottom-row cell 1 has no row below it, so five neighbours are checked: 0 and
    				// 2 on either side, and 5, 6 and 7 in the row above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton2) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton5) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    			}
    			else if(where == mhButton2){
    				// Bottom-row cell 2 checks 1 and 3 beside it and 6, 7 and 8 above; with all
    				// five matching it adds 5, giving 6 with the sponge point.
    				if(ColorGameRalneVo.buttonColor.get(mhButton1) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton3) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    			}
    			else if(where == mhButton3){
    				// Bottom-row cell 3 checks 2 and 4 beside it and 7, 8 and 9 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton2) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton4) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton9) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    			}
    			else if(where == mhButton4){
    				// Bottom-right corner: 3 to its left, 9 above and 8 diagonally up-left are its
    				// only neighbours.
    				if(ColorGameRalneVo.buttonColor.get(mhButton3) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton9) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    			}
    			else if(where == mhButton5){
    				// Cell 5 starts the second row, so it has no left-hand neighbours: it checks 0
    				// and 1 below, 6 beside it, and 10 and 11 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton1) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    				if(ColorGameRalneVo.buttonColor.get(mhButton10) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    			}
    			else if(where == mhButton6){
    				// Inner cell 6 checks the full ring 0, 1, 2 / 5, 7 / 10, 11, 12. For example,
    				// if 0, 5 and 12 match COLOR, this branch adds 3 and the sponge is worth 4.
    				if(ColorGameRalneVo.buttonColor.get(mhButton) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton1) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton2) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton5) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton10) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton7){
    				// Inner cell 7 checks the ring 1, 2, 3 / 6, 8 / 11, 12, 13. Each index is 7
    				// plus -6, -5, -4, -1, +1, +4, +5 or +6.
    				if(ColorGameRalneVo.buttonColor.get(mhButton1) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton2) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton3) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton8){
    				// Inner cell 8 checks the ring 2, 3, 4 / 7, 9 / 12, 13, 14.
    				if(ColorGameRalneVo.buttonColor.get(mhButton2) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton3) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton4) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton9) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton14) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton9){
    				// Cell 9 ends the second row, so it has no right-hand neighbours: it checks 3
    				// and 4 below, 8 beside it, and 13 and 14 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton3) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton4) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton14) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
    			}
    			else if(where == mhButton10){
    				// Cell 10 starts the middle row: it checks 5 and 6 below, 11 beside it, and 15
    				// and 16 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton5) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton15) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}

    			}
    			else if(where == mhButton11){
    				// Inner cell 11 checks the ring 5, 6, 7 / 10, 12 / 15, 16, 17.
    				if(ColorGameRalneVo.buttonColor.get(mhButton5) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton10) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton15) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton12){
    				// Centre cell 12 checks the ring 6, 7, 8 / 11, 13 / 16, 17, 18; all eight
    				// matching gives the maximum of 9 points.
    				if(ColorGameRalneVo.buttonColor.get(mhButton6) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    				if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    				if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}
    			}
    			else if(where == mhButton13){
    				// Inner cell 13 checks the ring 7, 8, 9 / 12, 14 / 17, 18, 19.
    				if(ColorGameRalneVo.buttonColor.get(mhButton7) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton9) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton14) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton19) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton14){
    				// Cell 14 ends the middle row: it checks 8 and 9 below, 13 beside it, and 18
    				// and 19 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton8) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton9) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton19) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
				}
    			else if(where == mhButton15){
    				// Cell 15 starts the fourth row: it checks 10 and 11 below, 16 beside it, and
    				// 20 and 21 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton10) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton20) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton21) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton16){
    				// Inner cell 16 checks the ring 10, 11, 12 / 15, 17 / 20, 21, 22.
    				if(ColorGameRalneVo.buttonColor.get(mhButton10) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton15) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton20) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton21) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton22) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton17){
    				// Inner cell 17 checks the ring 11, 12, 13 / 16, 18 / 21, 22, 23.
    				if(ColorGameRalneVo.buttonColor.get(mhButton11) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton21) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton22) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton23) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton18){
    				// Inner cell 18 checks the ring 12, 13, 14 / 17, 19 / 22, 23, 24.
    				if(ColorGameRalneVo.buttonColor.get(mhButton12) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton14) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton19) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton22) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
						
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton23) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton24) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton19){
    				// Cell 19 ends the fourth row: it checks 13 and 14 below, 18 beside it, and 23
    				// and 24 above.
    				if(ColorGameRalneVo.buttonColor.get(mhButton13) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton14) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton23) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton24) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton20){
    				// Top-left corner: only 15 below, 16 diagonally down-right and 21 to the right
    				// exist.
    				if(ColorGameRalneVo.buttonColor.get(mhButton15) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton21) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
				}
    			else if(where == mhButton21){
    				// Top-row cell 21 has no row above it: it checks 20 and 22 beside it, and 15,
    				// 16 and 17 below.
    				if(ColorGameRalneVo.buttonColor.get(mhButton15) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton20) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton22) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton22){
    				// Top-row cell 22 checks 21 and 23 beside it, and 16, 17 and 18 below.
    				if(ColorGameRalneVo.buttonColor.get(mhButton16) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton21) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton23) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton23){
    				// Top-row cell 23 checks 22 and 24 beside it, and 17, 18 and 19 below.
    				if(ColorGameRalneVo.buttonColor.get(mhButton17) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton19) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
					if(ColorGameRalneVo.buttonColor.get(mhButton22) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
					if(ColorGameRalneVo.buttonColor.get(mhButton24) == ColorGameRalneVo.COLOR){
						ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}
				}
    			else if(where == mhButton24){
    				// Top-right corner: 23 to its left, 19 below and 18 diagonally down-left.
    				if(ColorGameRalneVo.buttonColor.get(mhButton18) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton19) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
    				}	
    				if(ColorGameRalneVo.buttonColor.get(mhButton23) == ColorGameRalneVo.COLOR){
    					ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 1;
					}	
				}
    			// Reached after at most one branch. If where is none of the 25 buttons, no
    			// neighbour is checked and only the point added before the post counts. Nothing in
    			// this class sets the field back to 0.
    			theSpongeInt = 1;
    			// Concatenating with an empty string turns the int into text; passing the int to
    			// setText directly would be read as a string resource id instead.
    			counter.setText(ColorGameRalneVo.roundsMade +"");
    			// Called only after the total has been shown, and still on the UI thread.
    			ColorGameRalneVo.buttonChoice();
    			// Hides the overlay that the press made visible. This happens while the finger may
    			// still be down, before ACTION_UP hides it again.
    			ColorGame.backGround.get("Sponge").setVisibility(View.INVISIBLE);
    		}
    	});
    } 
	
	// Listener for determining which Sponge square the screen was touched in, and play the correct animation
	public static void SpongeListener(){ 
		// The 25 buttons of the 5x5 grid, row by row
		final ImageButton mhButton = RalneVo_2.button.get(1);
		// Fetched once when SpongeListener runs and captured by every listener created below, so
		// the identity checks in onTouch compare against the buttons that were in the map at that
		// moment. Calling this method again replaces the touch listener on each cell.
		final ImageButton mhButton1 = RalneVo_2.button.get(2);
		final ImageButton mhButton2 = RalneVo_2.button.get(3);
		final ImageButton mhButton3 = RalneVo_2.button.get(4);
		final ImageButton mhButton4 = RalneVo_2.button.get(5);
		final ImageButton mhButton5 = RalneVo_2.button.get(6);
		final ImageButton mhButton6 = RalneVo_2.button.get(7);
		final ImageButton mhButton7 = RalneVo_2.button.get(8);
		final ImageButton mhButton8 = RalneVo_2.button.get(9);
		final ImageButton mhButton9 = RalneVo_2.button.get(10);
		final ImageButton mhButton10 = RalneVo_2.button.get(11);
		final ImageButton mhButton11 = RalneVo_2.button.get(12);
		final ImageButton mhButton12 = RalneVo_2.button.get(13);
		final ImageButton mhButton13 = RalneVo_2.button.get(14);
		final ImageButton mhButton14 = RalneVo_2.button.get(15);
		final ImageButton mhButton15 = RalneVo_2.button.get(16);
		final ImageButton mhButton16 = RalneVo_2.button.get(17);
		final ImageButton mhButton17 = RalneVo_2.button.get(18);
		final ImageButton mhButton18 = RalneVo_2.button.get(19);
		final ImageButton mhButton19 = RalneVo_2.button.get(20);
		final ImageButton mhButton20 = RalneVo_2.button.get(21);
		final ImageButton mhButton21 = RalneVo_2.button.get(22);
		final ImageButton mhButton22 = RalneVo_2.button.get(23);
		final ImageButton mhButton23 = RalneVo_2.button.get(24);
		final ImageButton mhButton24 = RalneVo_2.button.get(25);
		// Keys 1 through 25 inclusive, one listener per cell; all of them share the static thread
		// and Timer fields.
		for(int i=1; i<26; i++){
			final ImageButton where = RalneVo_2.button.get(i);
			// Determines if the screen was touched
			where.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Only the initial touch starts the effect; move events are ignored, and the
					// release is handled further down.
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						// A cell whose recorded colour is anything other than "Sponge" does
						// nothing here, and the event passes on through the final return.
						if(ColorGameRalneVo.buttonColor.get(v) == "Sponge"){
							// There is a single overlay view, and every press repositions that
							// same one.
							ImageView theSponge = ColorGame.backGround.get(("Sponge"));	
							// The width is pinned to RalneVo_2.ss by setting both the maximum and
							// the minimum.
							theSponge.setMaxWidth(RalneVo_2.ss);
							theSponge.setMinimumWidth(RalneVo_2.ss);
							// Requires the overlay's parent to be a RelativeLayout; the same
							// params object is edited and handed back on every press.
							RelativeLayout.LayoutParams params = 
									(RelativeLayout.LayoutParams)theSponge.getLayoutParams();
							// Passing 0 removes a rule, so the ABOVE and ALIGN_PARENT_BOTTOM
							// anchors left by an earlier press are cleared first. Without this, a
							// bottom-row press that follows an upper-row press would carry both
							// rules at once. ALIGN_LEFT needs no clearing because every branch
							// sets it again.
							params.addRule(RelativeLayout.ABOVE, 0);
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
							// Made visible before the branch below moves it; the new position
							// takes effect when setLayoutParams triggers the next layout.
							theSponge.setVisibility(View.VISIBLE);
							// The sound plays only while ColorGameGui.sounds is 0.
							if(ColorGameGui.sounds == 0){
								// In this class the MediaPlayer is only ever paused, never
								// stopped, so a later start resumes from where the last press left
								// off.
								sound.start();
							}
							// Each branch animates only the neighbours that exist, naming the
							// animation by direction from the pressed cell: U for +5, D for -5, R
							// for +1, L for -1, UR for +6, UL for +4, DR for -4 and DL for -6.
							// Here cell 0 gives U to 5, UR to 6 and R to 1.
							if(v == mhButton){
								mhButton5.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeUR"));
								mhButton1.startAnimation(ColorGame.anim.get("SpongeR"));
								// For a parent-alignment rule, RelativeLayout only checks for a
								// non-zero value, so the id passed here just switches bottom
								// alignment on. ALIGN_LEFT then lines the overlay up with the
								// pressed cell's column.
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
								// Applying the edited params requests a new layout, which moves
								// the overlay onto the pressed cell.
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton1){
								// Bottom-row cell 1: its left, up-left, up, up-right and right
								// neighbours animate. As with every bottom-row press, the overlay
								// is pinned to the parent's bottom edge.
								mhButton.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton5.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeUR"));
								mhButton2.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton1);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton2){
								// Bottom-row cell 2: neighbours 1, 6, 7, 8 and 3 animate, and the
								// overlay is pinned to the bottom in the column of the id
								// mhButton2.
								mhButton1.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeUR"));
								mhButton3.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton2);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton3){
								// Bottom-row cell 3: neighbours 2, 7, 8, 9 and 4 animate.
								mhButton2.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton9.startAnimation(ColorGame.anim.get("SpongeUR"));
								mhButton4.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton3);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton4){
								// Bottom-right corner: only left (3), up-left (8) and up (9)
								// exist, so three animations start.
								mhButton3.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton9.startAnimation(ColorGame.anim.get("SpongeU"));
								params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton4);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton5){
								// From the second row up, the overlay is placed ABOVE the id one
								// row lower (here mhButton, five below cell 5), which puts it in
								// the pressed cell's row. Left-column cell 5 has no L, UL or DL
								// neighbours.
								mhButton.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton1.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton10.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton6){
								// Inner cell 6 animates all eight neighbours; the overlay sits
								// above the id mhButton1 and aligns left with it.
								mhButton.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton1.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton2.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton5.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton10.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton1);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton7){
								// Inner cell 7: eight animations on 1, 2, 3, 6, 8, 11, 12 and 13;
								// the overlay sits above mhButton2.
								mhButton1.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton2.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton3.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton2);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton8){
								// Inner cell 8: eight animations on 2, 3, 4, 7, 9, 12, 13 and 14;
								// the overlay sits above mhButton3.
								mhButton2.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton3.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton4.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton9.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton14.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton3);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton9){
								// Right-column cell 9 has no R, UR or DR neighbours; the overlay
								// sits above mhButton4.
								mhButton3.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton4.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton14.startAnimation(ColorGame.anim.get("SpongeU"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton4);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton10){
								// Left-column cell 10: D, DR, R, U and UR on 5, 6, 11, 15 and 16;
								// the overlay sits above mhButton5.
								mhButton5.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton15.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton5);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton5);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton11){
								// Inner cell 11: eight animations; the overlay sits above
								// mhButton6.
								mhButton5.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton6.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton10.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton15.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton6);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton6);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton12){
								// Centre cell 12: eight animations on 6, 7, 8, 11, 13, 16, 17 and
								// 18; the overlay sits above mhButton7.
								mhButton6.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton7.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton7);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton7);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton13){
								// Inner cell 13: eight animations; the overlay sits above
								// mhButton8.
								mhButton7.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton8.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton9.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton14.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton19.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton8);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton8);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton14){
								// Right-column cell 14: DL, D, L, UL and U on 8, 9, 13, 18 and 19;
								// the overlay sits above mhButton9.
								mhButton8.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton9.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton19.startAnimation(ColorGame.anim.get("SpongeU"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton9);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton9);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton15){
								// Left-column cell 15: D, DR, R, U and UR on 10, 11, 16, 20 and
								// 21; the overlay sits above mhButton10.
								mhButton10.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton20.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton21.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton10);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton10);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton16){
								// Inner cell 16: eight animations; the overlay sits above
								// mhButton11.
								mhButton10.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton11.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton15.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton20.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton21.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton22.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton11);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton11);
								theSponge.setLayoutParams(params);
								
							}
							else if(v == mhButton17){
								// Inner cell 17: eight animations; the overlay sits above
								// mhButton12.
								mhButton11.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton12.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton21.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton22.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton23.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton12);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton12);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton18){
								// Inner cell 18: eight animations, reaching the top row at 22, 23
								// and 24; the overlay sits above mhButton13.
								mhButton12.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton13.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton14.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton19.startAnimation(ColorGame.anim.get("SpongeR"));
								mhButton22.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton23.startAnimation(ColorGame.anim.get("SpongeU"));
								mhButton24.startAnimation(ColorGame.anim.get("SpongeUR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton13);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton13);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton19){
								// Right-column cell 19: five animations; the overlay sits above
								// mhButton14.
								mhButton13.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton14.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton23.startAnimation(ColorGame.anim.get("SpongeUL"));
								mhButton24.startAnimation(ColorGame.anim.get("SpongeU"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton14);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton14);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton20){
								// Top-left corner: only D (15), DR (16) and R (21) exist; the
								// overlay sits above mhButton15.
								mhButton15.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton21.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton15);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton15);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton21){
								// Top-row cell 21 has no row above it, so only its two side
								// neighbours and the three cells below animate; the overlay sits
								// above mhButton16.
								mhButton15.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton16.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton20.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton22.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton16);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton16);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton22){
								// Top-row cell 22: L, R and the three cells below animate; the
								// overlay sits above mhButton17.
								mhButton16.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton17.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton21.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton23.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton17);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton17);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton23){
								// Top-row cell 23: L, R and the three cells below animate; the
								// overlay sits above mhButton18.
								mhButton17.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton18.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton19.startAnimation(ColorGame.anim.get("SpongeDR"));
								mhButton22.startAnimation(ColorGame.anim.get("SpongeL"));
								mhButton24.startAnimation(ColorGame.anim.get("SpongeR"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton18);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton18);
								theSponge.setLayoutParams(params);
							}
							else if(v == mhButton24){
								// Top-right corner: only DL (18), D (19) and L (23) exist; the
								// overlay sits above mhButton19.
								mhButton18.startAnimation(ColorGame.anim.get("SpongeDL"));
								mhButton19.startAnimation(ColorGame.anim.get("SpongeD"));
								mhButton23.startAnimation(ColorGame.anim.get("SpongeL"));
								params.addRule(RelativeLayout.ABOVE, R.id.mhButton19);
								params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton19);
								theSponge.setLayoutParams(params);
							}
							// Set true on every press of a sponge cell; Sponge clears it when the
							// hold completes.
							ColorGameRalneVo.sponge = true;	
							// A final copy of the touched view, so the timer thread can pass it to
							// Sponge.
							final ImageButton where = (ImageButton)v;
							// Counts the hold time; after about 2 seconds the sponge takes effect
							thread = new Thread(new Runnable(){
					    	@Override
					    	public void run(){
					    		// An interrupt during sleep throws InterruptedException, which
					    		// this try swallows, so a released press ends the thread quietly
					    		// without calling Sponge.
					    		try {
					    			// The shared counter is reset at the start of each hold.
					    			Timer = 0;
					    			// 201 ticks of at least 10 ms each, so the effect fires after
					    			// a hold of roughly 2.01 seconds or more.
					    			while(Timer < 201){
					    				Thread.sleep(10);
					    				Timer++;
					    				// True only on the last tick; the loop condition then
					    				// fails, so Sponge runs at most once per thread.
					    				if(Timer == 201){
					    					// Called on this background thread; Sponge posts its
					    					// UI work itself.
					    					Sponge(where);
					    					// The sound stops as soon as the effect fires, even if
					    					// the finger is still down.
					    					sound.pause();
					    				}
									}
					    		}catch(Exception e){}
					    	}
							});		
							// Runs alongside the UI thread, so the touch handler returns at once.
							thread.start();
						}
					}
					// The release is handled whether or not the hold reached two seconds.
					if(event.getAction() == MotionEvent.ACTION_UP){
						// The test inside depends on v, not on i, so either all 25 passes run the
						// body or none do; the passes are there to clear the animation on every
						// cell.
						for(int i=1; i<26; i++){
							final ImageButton where = RalneVo_2.button.get(i);
							// The colour is read at release time; if it no longer reads "Sponge",
							// nothing below runs.
							if(ColorGameRalneVo.buttonColor.get(v) == "Sponge"){
								ImageView theSponge = ColorGame.backGround.get(("Sponge"));	
								// Hides the same overlay that was shown on press.
								theSponge.setVisibility(View.INVISIBLE);
								where.clearAnimation();
								// Moving Timer past 201 ends the loop even if the thread is awake
								// between sleeps when the finger lifts. A later increment takes it
								// to 204, which never equals 201, so Sponge is not called.
								Timer = 203;
								// Wakes a sleeping timer thread; the swallowed
								// InterruptedException then ends it.
								thread.interrupt();
								// Pauses rather than stops, keeping the player ready for the next
								// press.
								sound.pause();
							}
						}
					}
					// Returning false leaves the event unconsumed, so the button's own touch
					// handling still runs for both the press and the release.
					return false;
				}
		});
		}
	}
}
