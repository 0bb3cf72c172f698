/*
 * Handles the sponge cell of a 25-button board. Holding a button whose entry in
 * ColorGamePrileTra.buttonColor is "Sponge" for about two seconds scores that cell. SpongeListener
 * attaches a touch listener to each board button. On press, the listener places the sponge image
 * over the cell, animates its neighbours, starts the sound and starts a timer thread. When the
 * timer counts out it calls Sponge, which posts to the UI thread a count of neighbours whose color
 * equals ColorGamePrileTra.COLOR, adds that count plus one to roundsMade, shows the total and
 * calls buttonChoice. A release stops the thread, the sound and the animations, and the static
 * Timer and thread fields are shared between the UI thread and the timer thread.
 */
package PrileTra;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.PrileTra_2;
import colorgame.dcdenver.com.colorgame.R;

/**
 * All members are static, so the fields below are shared by the 25 listeners, the timer threads
 * and Sponge.
 */
public class TheSponge {
	/**
	 * Set to 1 inside the posted scoring step of Sponge after the neighbour count; nothing in this
	 * class resets it.
	 */
	public static int theSpongeInt;
	/**
	 * Tick counter for the hold timer. The timer thread writes it (0 up to 201) and the release
	 * handler writes it (203). Any value of 201 or more ends the loop. Because 203 lies past the
	 * firing value, the next increment after a release moves away from 201 rather than onto it.
	 */
	public static int Timer;
	/**
	 * Looked up from ColorGame.sound when the class is first initialised, so that map must already
	 * hold a "Sponge" entry before TheSponge is first used. The same player is started on press
	 * and paused on firing or release.
	 */
	public static MediaPlayer sound = ColorGame.sound.get("Sponge");
	/**
	 * The most recently started hold timer. Each qualifying press replaces it, and the release
	 * handler interrupts whichever thread it refers to at that moment.
	 */
	public static Thread thread;
	/**
	 * Scores a completed hold on the given button; a neighbour can only be counted if the button
	 * is one of the 25 in PrileTra_2.button. It is called from the timer thread, so the view work
	 * and neighbour checks are posted to the UI thread through the counter view. The two field
	 * updates before the post run on the caller's thread. Example: a sponge on button7 with only
	 * buttons 2 and 12 holding COLOR raises roundsMade by 1 here and by 2 in the posted step, 3 in
	 * total.
	 */
	public static void Sponge(final ImageButton theSponge){
		// Clears the flag that the press handler sets to true when a hold starts.
		ColorGamePrileTra.sponge = false;
		// The base point for the sponge itself, added before any neighbour is checked. A sponge
		// with no matching neighbours, or on a button that matches none of the branches below,
		// still scores one.
		ColorGamePrileTra.roundsMade += 1;
		// The score display. Posting to this view queues the Runnable on the UI thread, which lets
		// the following code change views although Sponge runs on the timer thread.
		final TextView counter = ColorGame.info.get("Counter");
		counter.post(new Runnable() {
			public void run() {
				// Buttons are fetched by board number, 1 to 25, five to a row. Button k has k−5
				// and k+5 in the neighbouring rows and k−1, k+1 beside it unless it sits at a
				// row's end. Only identity is compared below, so the branch taken is the one whose
				// local is the very object passed as theSponge.
				final ImageButton button1 = PrileTra_2.button.get(1);
				final ImageButton button2 = PrileTra_2.button.get(2);
				final ImageButton button3 = PrileTra_2.button.get(3);
				final ImageButton button4 = PrileTra_2.button.get(4);
				final ImageButton button5 = PrileTra_2.button.get(5);
				final ImageButton button6 = PrileTra_2.button.get(6);
				final ImageButton button7 = PrileTra_2.button.get(7);
				final ImageButton button8 = PrileTra_2.button.get(8);
				final ImageButton button9 = PrileTra_2.button.get(9);
				final ImageButton button10 = PrileTra_2.button.get(10);
				final ImageButton button11 = PrileTra_2.button.get(11);
				final ImageButton button12 = PrileTra_2.button.get(12);
				final ImageButton button13 = PrileTra_2.button.get(13);
				final ImageButton button14 = PrileTra_2.button.get(14);
				final ImageButton button15 = PrileTra_2.button.get(15);
				final ImageButton button16 = PrileTra_2.button.get(16);
				final ImageButton button17 = PrileTra_2.button.get(17);
				final ImageButton button18 = PrileTra_2.button.get(18);
				final ImageButton button19 = PrileTra_2.button.get(19);
				final ImageButton button20 = PrileTra_2.button.get(20);
				final ImageButton button21 = PrileTra_2.button.get(21);
				final ImageButton button22 = PrileTra_2.button.get(22);
				final ImageButton button23 = PrileTra_2.button.get(23);
				final ImageButton button24 = PrileTra_2.button.get(24);
				final ImageButton button25 = PrileTra_2.button.get(25);
				// one extra point for every neighbouring button that has the current color
				if (theSponge == button1){
					// Corner cells such as button1 have three neighbours (2, 6, 7), so this branch
					// adds at most 3; edge cells list five and inner cells eight.
					if (ColorGamePrileTra.buttonColor.get(button2) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button6) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button2){
					// Button2 is in the first row, so only its row partners 1 and 3 and the three
					// cells 6, 7, 8 of the next row are checked.
					if (ColorGamePrileTra.buttonColor.get(button1) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button3) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button6) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button3){
					if (ColorGamePrileTra.buttonColor.get(button2) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button4) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button4){
					if (ColorGamePrileTra.buttonColor.get(button3) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button5) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button10) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button5){
					if (ColorGamePrileTra.buttonColor.get(button4) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button10) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button6){
					// Left-edge cells (6, 11, 16) skip the k−1, k−6 and k+4 positions, which would
					// wrap onto the far end of another row. Button6 therefore checks 1, 2, 7, 11
					// and 12.
					if (ColorGamePrileTra.buttonColor.get(button1) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button2) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button11) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button7){
					// Inner cells compare all eight surrounding cells: for button7 these are 1, 2,
					// 3 (offsets −6, −5, −4), 6 and 8 (±1), and 11, 12, 13 (+4, +5, +6). Each
					// matching lookup adds exactly one, so this branch adds 0 to 8.
					if (ColorGamePrileTra.buttonColor.get(button1) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button2) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button3) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button6) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button11) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button8){
					if (ColorGamePrileTra.buttonColor.get(button2) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button3) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button4) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button9){
					if (ColorGamePrileTra.buttonColor.get(button3) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button4) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button5) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button10) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button15) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button10){
					// Right-edge cells (5, 10, 15, 20, 25) skip k+1, k+6 and k−4 for the same
					// wrapping reason; button10 checks 4, 5, 9, 14 and 15.
					if (ColorGamePrileTra.buttonColor.get(button4) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button5) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button15) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button11){
					if (ColorGamePrileTra.buttonColor.get(button6) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button16) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button12){
					if (ColorGamePrileTra.buttonColor.get(button6) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button11) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button16) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button13){
					if (ColorGamePrileTra.buttonColor.get(button7) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button14){
					if (ColorGamePrileTra.buttonColor.get(button8) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button10) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button15) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button20) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button15){
					if (ColorGamePrileTra.buttonColor.get(button9) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button10) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button20) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button16){
					if (ColorGamePrileTra.buttonColor.get(button11) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button21) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button22) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button17){
					if (ColorGamePrileTra.buttonColor.get(button11) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button16) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button21) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button22) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button23) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button18){
					if (ColorGamePrileTra.buttonColor.get(button12) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button22) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button23) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button24) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button19){
					if (ColorGamePrileTra.buttonColor.get(button13) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button15) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button20) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button23) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button24) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button25) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button20){
					if (ColorGamePrileTra.buttonColor.get(button14) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button15) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button24) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button25) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button21){
					// The last row has no row after it, so button21, a corner, checks only 16, 17
					// and 22.
					if (ColorGamePrileTra.buttonColor.get(button16) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button22) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button22){
					if (ColorGamePrileTra.buttonColor.get(button16) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button21) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button23) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button23){
					if (ColorGamePrileTra.buttonColor.get(button17) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button22) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button24) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button24){
					if (ColorGamePrileTra.buttonColor.get(button18) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button20) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button23) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button25) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				else if (theSponge == button25){
					if (ColorGamePrileTra.buttonColor.get(button19) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button20) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
					if (ColorGamePrileTra.buttonColor.get(button24) == ColorGamePrileTra.COLOR){ColorGamePrileTra.roundsMade += 1;}
				}
				// Set inside the posted step after the neighbour count, so it changes on the UI
				// thread together with the new total.
				theSpongeInt = 1;
				// Shows the running total, now including the base point and every matching
				// neighbour; concatenating with "" turns the int into its decimal text.
				counter.setText(ColorGamePrileTra.roundsMade + "");
				// The next game step runs only after the score has been written, still on the UI
				// thread.
				ColorGamePrileTra.buttonChoice();
				// Hides the sponge image that the press handler made visible, since the hold has
				// completed.
				ColorGame.backGround.get("Sponge").setVisibility(View.INVISIBLE);
			}
		});
		
	}
	/**
	 * Installs the hold-to-score touch handling on the 25 board buttons. It needs
	 * PrileTra_2.button to hold entries 1 to 25 when called. ColorGame.backGround and
	 * ColorGame.anim are read on each touch, so their Sponge entries must exist before the first
	 * touch. Calling it again replaces each button's listener, since a view keeps a single
	 * OnTouchListener.
	 */
	public static void SpongeListener(){
		// Final locals so the anonymous listeners can refer to neighbours by name. They are
		// fetched once here, so later changes to PrileTra_2.button do not reach listeners already
		// installed.
		final ImageButton button1 = PrileTra_2.button.get(1);
		final ImageButton button2 = PrileTra_2.button.get(2);
		final ImageButton button3 = PrileTra_2.button.get(3);
		final ImageButton button4 = PrileTra_2.button.get(4);
		final ImageButton button5 = PrileTra_2.button.get(5);
		final ImageButton button6 = PrileTra_2.button.get(6);
		final ImageButton button7 = PrileTra_2.button.get(7);
		final ImageButton button8 = PrileTra_2.button.get(8);
		final ImageButton button9 = PrileTra_2.button.get(9);
		final ImageButton button10 = PrileTra_2.button.get(10);
		final ImageButton button11 = PrileTra_2.button.get(11);
		final ImageButton button12 = PrileTra_2.button.get(12);
		final ImageButton button13 = PrileTra_2.button.get(13);
		final ImageButton button14 = PrileTra_2.button.get(14);
		final ImageButton button15 = PrileTra_2.button.get(15);
		final ImageButton button16 = PrileTra_2.button.get(16);
		final ImageButton button17 = PrileTra_2.button.get(17);
		final ImageButton button18 = PrileTra_2.button.get(18);
		final ImageButton button19 = PrileTra_2.button.get(19);
		final ImageButton button20 = PrileTra_2.button.get(20);
		final ImageButton button21 = PrileTra_2.button.get(21);
		final ImageButton button22 = PrileTra_2.button.get(22);
		final ImageButton button23 = PrileTra_2.button.get(23);
		final ImageButton button24 = PrileTra_2.button.get(24);
		final ImageButton button25 = PrileTra_2.button.get(25);
		// u runs 1 to 25 inclusive, matching the board numbers. Each button gets its own listener
		// object, but all of them share the static Timer, thread and sound.
		for (int u=1;u<26;u++){
			final ImageButton btn = PrileTra_2.button.get(u);
			btn.setOnTouchListener(new View.OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					// A press starts a hold only on a button whose color entry is "Sponge"; any
					// other press goes straight to the release check below. v is the touched
					// button, so the branch chosen below is the one for that cell.
					if (event.getAction() == MotionEvent.ACTION_DOWN && ColorGamePrileTra.buttonColor.get(v) == "Sponge"){
						ImageView theSponge = ColorGame.backGround.get("Sponge");
						// Sets the image width to PrileTra_2.ss from both sides, so it keeps that
						// size whichever cell it is moved to.
						theSponge.setMaxWidth(PrileTra_2.ss);
						theSponge.setMinimumWidth(PrileTra_2.ss);
						// These are the image's own layout params, which persist between presses,
						// so rules set for an earlier cell are still present.
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) theSponge.getLayoutParams();
						// Clears the two placement rules that differ between rows, so an old ABOVE
						// rule and a new ALIGN_PARENT_BOTTOM rule cannot both apply. ALIGN_LEFT
						// needs no clearing because every branch below sets it again.
						params.addRule(RelativeLayout.ABOVE, 0);
						params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
						theSponge.setVisibility(View.VISIBLE);
						// The sound plays only when ColorGameGui.sounds is 0.
						if (ColorGameGui.sounds == 0){sound.start();}
						// For a touched cell k, each neighbour gets the animation keyed by its
						// offset: +5 SpongeU, −5 SpongeD, +1 SpongeR, −1 SpongeL, +6 SpongeUR, +4
						// SpongeUL, −4 SpongeDR, −6 SpongeDL. The neighbours animated are the same
						// ones Sponge counts for that cell; here button1 animates 6, 7 and 2.
						if (v == button1){
							button6.startAnimation(ColorGame.anim.get("SpongeU"));
							button7.startAnimation(ColorGame.anim.get("SpongeUR"));
							button2.startAnimation(ColorGame.anim.get("SpongeR"));
							// Cells 1 to 5 are placed with ALIGN_PARENT_BOTTOM and aligned left to
							// the mhButton id whose suffix is k−1: no suffix for k=1, up to
							// mhButton4 for k=5. In RelativeLayout a parent-alignment rule is on
							// whenever its value is non-zero, so the id passed here only switches
							// it on.
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
							theSponge.setLayoutParams(params);
						}
						else if (v == button2){
							button1.startAnimation(ColorGame.anim.get("SpongeL"));
							button6.startAnimation(ColorGame.anim.get("SpongeUL"));
							button7.startAnimation(ColorGame.anim.get("SpongeU"));
							button8.startAnimation(ColorGame.anim.get("SpongeUR"));
							button3.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton1);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
							theSponge.setLayoutParams(params);
						}
						else if (v == button3){
							button2.startAnimation(ColorGame.anim.get("SpongeL"));
							button7.startAnimation(ColorGame.anim.get("SpongeUL"));
							button8.startAnimation(ColorGame.anim.get("SpongeU"));
							button9.startAnimation(ColorGame.anim.get("SpongeUR"));
							button4.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton2);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
							theSponge.setLayoutParams(params);
						}
						else if (v == button4){
							button3.startAnimation(ColorGame.anim.get("SpongeL"));
							button8.startAnimation(ColorGame.anim.get("SpongeUL"));
							button9.startAnimation(ColorGame.anim.get("SpongeU"));
							button10.startAnimation(ColorGame.anim.get("SpongeUR"));
							button5.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton3);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
							theSponge.setLayoutParams(params);
						}
						else if (v == button5){
							button4.startAnimation(ColorGame.anim.get("SpongeL"));
							button9.startAnimation(ColorGame.anim.get("SpongeUL"));
							button10.startAnimation(ColorGame.anim.get("SpongeU"));
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.mhButton4);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
							theSponge.setLayoutParams(params);
						}
						else if (v == button6){
							button1.startAnimation(ColorGame.anim.get("SpongeD"));
							button2.startAnimation(ColorGame.anim.get("SpongeDR"));
							button7.startAnimation(ColorGame.anim.get("SpongeR"));
							button11.startAnimation(ColorGame.anim.get("SpongeU"));
							button12.startAnimation(ColorGame.anim.get("SpongeUR"));
							// From cell 6 on, the image is set ABOVE, and aligned left to, the
							// mhButton id with suffix k−6: button6 uses mhButton, button12 uses
							// mhButton6, button25 uses mhButton19. Following the first row's k−1
							// suffix pattern, that id belongs to cell k−5, so the image sits one
							// row past it, over cell k.
							params.addRule(RelativeLayout.ABOVE, R.id.mhButton);
							params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
							theSponge.setLayoutParams(params);
						}
						else if (v == button7){
							button1.startAnimation(ColorGame.anim.get("SpongeDL"));
							button2.startAnimation(ColorGame.anim.get("SpongeD"));
							button3.startAnimation(ColorGame.anim.get("SpongeDR"));
							button6.startAnimation(ColorGame.anim.get("SpongeL"));
							button8.startAnimation(ColorGame.anim.get("SpongeR"));
							button11.startAnimation(ColorGame.anim.get("SpongeUL"));
							button12.startAnimation(ColorGame.anim.get("SpongeU"));
							button13.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton1);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton1);
							theSponge.setLayoutParams(params);
						}
						else if (v == button8){
							button2.startAnimation(ColorGame.anim.get("SpongeDL"));
							button3.startAnimation(ColorGame.anim.get("SpongeD"));
							button4.startAnimation(ColorGame.anim.get("SpongeDR"));
							button7.startAnimation(ColorGame.anim.get("SpongeL"));
							button9.startAnimation(ColorGame.anim.get("SpongeR"));
							button12.startAnimation(ColorGame.anim.get("SpongeUL"));
							button13.startAnimation(ColorGame.anim.get("SpongeU"));
							button14.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton2);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton2);
							theSponge.setLayoutParams(params);
						}
						else if (v == button9){
							button3.startAnimation(ColorGame.anim.get("SpongeDL"));
							button4.startAnimation(ColorGame.anim.get("SpongeD"));
							button5.startAnimation(ColorGame.anim.get("SpongeDR"));
							button8.startAnimation(ColorGame.anim.get("SpongeL"));
							button10.startAnimation(ColorGame.anim.get("SpongeR"));
							button13.startAnimation(ColorGame.anim.get("SpongeUL"));
							button14.startAnimation(ColorGame.anim.get("SpongeU"));
							button15.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton3);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton3);
							theSponge.setLayoutParams(params);
						}
						else if (v == button10){
							button4.startAnimation(ColorGame.anim.get("SpongeDL"));
							button5.startAnimation(ColorGame.anim.get("SpongeD"));
							button9.startAnimation(ColorGame.anim.get("SpongeL"));
							button14.startAnimation(ColorGame.anim.get("SpongeUL"));
							button15.startAnimation(ColorGame.anim.get("SpongeU"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton4);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton4);
							theSponge.setLayoutParams(params);
						}
						else if (v == button11){
							button6.startAnimation(ColorGame.anim.get("SpongeD"));
							button7.startAnimation(ColorGame.anim.get("SpongeDR"));
							button12.startAnimation(ColorGame.anim.get("SpongeR"));
							button16.startAnimation(ColorGame.anim.get("SpongeU"));
							button17.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton5);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton5);
							theSponge.setLayoutParams(params);
						}
						else if (v == button12){
							button6.startAnimation(ColorGame.anim.get("SpongeDL"));
							button7.startAnimation(ColorGame.anim.get("SpongeD"));
							button8.startAnimation(ColorGame.anim.get("SpongeDR"));
							button11.startAnimation(ColorGame.anim.get("SpongeL"));
							button13.startAnimation(ColorGame.anim.get("SpongeR"));
							button16.startAnimation(ColorGame.anim.get("SpongeUL"));
							button17.startAnimation(ColorGame.anim.get("SpongeU"));
							button18.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton6);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton6);
							theSponge.setLayoutParams(params);
						}
						else if (v == button13){
							button7.startAnimation(ColorGame.anim.get("SpongeDL"));
							button8.startAnimation(ColorGame.anim.get("SpongeD"));
							button9.startAnimation(ColorGame.anim.get("SpongeDR"));
							button12.startAnimation(ColorGame.anim.get("SpongeL"));
							button14.startAnimation(ColorGame.anim.get("SpongeR"));
							button17.startAnimation(ColorGame.anim.get("SpongeUL"));
							button18.startAnimation(ColorGame.anim.get("SpongeU"));
							button19.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton7);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton7);
							theSponge.setLayoutParams(params);
						}
						else if (v == button14){
							button8.startAnimation(ColorGame.anim.get("SpongeDL"));
							button9.startAnimation(ColorGame.anim.get("SpongeD"));
							button10.startAnimation(ColorGame.anim.get("SpongeDR"));
							button13.startAnimation(ColorGame.anim.get("SpongeL"));
							button15.startAnimation(ColorGame.anim.get("SpongeR"));
							button18.startAnimation(ColorGame.anim.get("SpongeUL"));
							button19.startAnimation(ColorGame.anim.get("SpongeU"));
							button20.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton8);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton8);
							theSponge.setLayoutParams(params);
						}
						else if (v == button15){
							// Right-edge button15 animates five neighbours and skips 11, 16 and
							// 21, which would wrap to the start of another row.
							button9.startAnimation(ColorGame.anim.get("SpongeDL"));
							button10.startAnimation(ColorGame.anim.get("SpongeD"));
							button14.startAnimation(ColorGame.anim.get("SpongeL"));
							button19.startAnimation(ColorGame.anim.get("SpongeUL"));
							button20.startAnimation(ColorGame.anim.get("SpongeU"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton9);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton9);
							theSponge.setLayoutParams(params);
						}
						else if (v == button16){
							button11.startAnimation(ColorGame.anim.get("SpongeD"));
							button12.startAnimation(ColorGame.anim.get("SpongeDR"));
							button17.startAnimation(ColorGame.anim.get("SpongeR"));
							button21.startAnimation(ColorGame.anim.get("SpongeU"));
							button22.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton10);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton10);
							theSponge.setLayoutParams(params);
						}
						else if (v == button17){
							button11.startAnimation(ColorGame.anim.get("SpongeDL"));
							button12.startAnimation(ColorGame.anim.get("SpongeD"));
							button13.startAnimation(ColorGame.anim.get("SpongeDR"));
							button16.startAnimation(ColorGame.anim.get("SpongeL"));
							button18.startAnimation(ColorGame.anim.get("SpongeR"));
							button21.startAnimation(ColorGame.anim.get("SpongeUL"));
							button22.startAnimation(ColorGame.anim.get("SpongeU"));
							button23.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton11);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton11);
							theSponge.setLayoutParams(params);
						}
						else if (v == button18){
							button12.startAnimation(ColorGame.anim.get("SpongeDL"));
							button13.startAnimation(ColorGame.anim.get("SpongeD"));
							button14.startAnimation(ColorGame.anim.get("SpongeDR"));
							button17.startAnimation(ColorGame.anim.get("SpongeL"));
							button19.startAnimation(ColorGame.anim.get("SpongeR"));
							button22.startAnimation(ColorGame.anim.get("SpongeUL"));
							button23.startAnimation(ColorGame.anim.get("SpongeU"));
							button24.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton12);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton12);
							theSponge.setLayoutParams(params);
						}
						else if (v == button19){
							button13.startAnimation(ColorGame.anim.get("SpongeDL"));
							button14.startAnimation(ColorGame.anim.get("SpongeD"));
							button15.startAnimation(ColorGame.anim.get("SpongeDR"));
							button18.startAnimation(ColorGame.anim.get("SpongeL"));
							button20.startAnimation(ColorGame.anim.get("SpongeR"));
							button23.startAnimation(ColorGame.anim.get("SpongeUL"));
							button24.startAnimation(ColorGame.anim.get("SpongeU"));
							button25.startAnimation(ColorGame.anim.get("SpongeUR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton13);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton13);
							theSponge.setLayoutParams(params);
						}
						else if (v == button20){
							button14.startAnimation(ColorGame.anim.get("SpongeDL"));
							button15.startAnimation(ColorGame.anim.get("SpongeD"));
							button19.startAnimation(ColorGame.anim.get("SpongeL"));
							button24.startAnimation(ColorGame.anim.get("SpongeUL"));
							button25.startAnimation(ColorGame.anim.get("SpongeU"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton14);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton14);
							theSponge.setLayoutParams(params);
						}
						else if (v == button21){
							// Cells 21 to 25 have no row after them, so only the k−6, k−5, k−4 and
							// k±1 neighbours that exist animate; button21 animates 16, 17 and 22.
							button16.startAnimation(ColorGame.anim.get("SpongeD"));
							button17.startAnimation(ColorGame.anim.get("SpongeDR"));
							button22.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton15);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton15);
							theSponge.setLayoutParams(params);
						}
						else if (v == button22){
							button16.startAnimation(ColorGame.anim.get("SpongeDL"));
							button17.startAnimation(ColorGame.anim.get("SpongeD"));
							button18.startAnimation(ColorGame.anim.get("SpongeDR"));
							button21.startAnimation(ColorGame.anim.get("SpongeL"));
							button23.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton16);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton16);
							theSponge.setLayoutParams(params);
						}
						else if (v == button23){
							button17.startAnimation(ColorGame.anim.get("SpongeDL"));
							button18.startAnimation(ColorGame.anim.get("SpongeD"));
							button19.startAnimation(ColorGame.anim.get("SpongeDR"));
							button22.startAnimation(ColorGame.anim.get("SpongeL"));
							button24.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton17);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton17);
							theSponge.setLayoutParams(params);
						}
						else if (v == button24){
							button18.startAnimation(ColorGame.anim.get("SpongeDL"));
							button19.startAnimation(ColorGame.anim.get("SpongeD"));
							button20.startAnimation(ColorGame.anim.get("SpongeDR"));
							button23.startAnimation(ColorGame.anim.get("SpongeL"));
							button25.startAnimation(ColorGame.anim.get("SpongeR"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton18);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton18);
							theSponge.setLayoutParams(params);
						}
						else if (v == button25){
							button19.startAnimation(ColorGame.anim.get("SpongeDL"));
							button20.startAnimation(ColorGame.anim.get("SpongeD"));
							button24.startAnimation(ColorGame.anim.get("SpongeL"));
							params.addRule(RelativeLayout.ABOVE,R.id.mhButton19);
							params.addRule(RelativeLayout.ALIGN_LEFT,R.id.mhButton19);
							theSponge.setLayoutParams(params);
						}
						// Records that a hold is in progress; Sponge sets it back to false when
						// the hold completes.
						ColorGamePrileTra.sponge = true;
						// The touched button is captured in a local for the timer thread, so
						// Sponge scores this exact cell regardless of what later presses store in
						// the static fields.
						final ImageButton spongeButton = (ImageButton)v;
						// the sponge fires after it has been held for about two seconds
						thread = new Thread(new Runnable(){
							public void run(){
								try {
									// The count starts from 0 on every press.
									Timer = 0;
									// 201 ticks of at least 10 ms each, so the shortest hold that
									// fires is about 2010 ms; sleep can overrun, which makes the
									// real wait longer.
									while (Timer < 201){
										Thread.sleep(10);
										Timer += 1;
										// Sponge is called on the tick that reaches exactly 201,
										// after which the loop condition fails and the thread
										// ends. After a release sets Timer to 203, the increment
										// yields 204, so the loop ends without scoring.
										if (Timer == 201){
											Sponge(spongeButton);
											// The sound stops as soon as the hold completes,
											// without waiting for the finger to lift.
											sound.pause();
										}
									}
								} catch (Exception e){}        
					        	}
						});
						// start runs the loop on the new thread, so onTouch returns at once and
						// the UI thread stays free to receive the release.
						thread.start();
					}
					// Runs for every release on any board button, whether or not the matching
					// press started a hold.
					if (event.getAction() == MotionEvent.ACTION_UP){
						// y covers all 25 buttons so that each one's running animation is cleared.
						// The other steps in the body repeat 25 times, which leaves the same end
						// state as running them once.
						for (int y = 1; y<26; y++){
							ImageButton btn = PrileTra_2.button.get(y);
							// The test is on v, the released button, not on btn, so either all 25
							// iterations act or none do.
							if (ColorGamePrileTra.buttonColor.get(v) == "Sponge"){
								ImageView theSponge = ColorGame.backGround.get("Sponge");
								theSponge.setVisibility(View.INVISIBLE);
								// Stops the neighbour animation started on press; a button with no
								// animation running is unaffected.
								btn.clearAnimation();
								// Two ways to stop the timer thread. Timer past 201 ends the loop
								// at its next check. The interrupt wakes the thread from sleep at
								// once, and the resulting InterruptedException is swallowed by the
								// empty catch, which also ends the run.
								Timer = 203;
								thread.interrupt();
								sound.pause();
							}
						}
					}
					// Returning false leaves the event unconsumed, so the button's own touch
					// handling still runs. An ImageButton is clickable, so it accepts the press,
					// and the release still reaches this listener.
					return false;
				}
			});
		}
	}
}
