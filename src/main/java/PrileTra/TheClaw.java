/*
 * With a one-in-ten chance per call, finds the first of the 25 grid buttons whose color matches
 * ColorGamePrileTra.COLOR. It drops the "Claw" image onto that button, then lifts both away and
 * adds 2 to roundsMade. Claw disables the grid, places and animates the claw, and calls DelayClaw.
 * DelayClaw runs a worker thread that waits 1 s, posts ClawAnimation, waits 2 s more and posts
 * ClawButton. ClawButton re-enables the grid, sets intStart from 3 back to 1 and hands control to
 * ColorGamePrileTra.buttonChoice. All state is static and shared: the button entries in
 * PrileTra_2, the color map and counters in ColorGamePrileTra, and the views, animations and
 * sounds kept in ColorGame's maps.
 */
package PrileTra;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.PrileTra_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

//---------------------------------------------------------------------------------------
public class TheClaw
{
	/**
	 * Read from ColorGame.sound only once, when TheClaw is first loaded, so later changes to the
	 * "Claw" entry are not seen here; the same player is restarted for every claw.
	 */
	public static MediaPlayer sound = sound = ColorGame.sound.get("Claw");

	/********************************
	 * Claw
	 ********************************/
	public static void Claw()
	{
		// The flag is cleared before the roll, so it is used up even when the claw does not
		// appear.
		ColorGamePrileTra.claw = false;
		Random desision = new Random();
		int choice = 0;
		// The loop body runs exactly once, since counter only takes the value 1.
		for (int counter = 1; counter <= 1; counter++)
		{
			// nextInt(10) returns 0 to 9, so choice is 1 to 10 and only choice 1 triggers the
			// claw, a 1-in-10 chance per call.
			choice = desision.nextInt(10) + 1;
			if (choice == 1)
			{
				// The claw image's width is pinned to PrileTra_2.ss here and again after the
				// animation starts.
				final ImageView background = ColorGame.backGround.get("Claw");
				background.setMaxWidth(PrileTra_2.ss);
				background.setMinimumWidth(PrileTra_2.ss);
				// Every button is disabled before the search so no tap lands while the claw is in
				// play; ClawButton turns them all back on about 3 s later.
				for (int x = 1; x < 26; x++)
				{
					ImageButton button = PrileTra_2.button.get(x);
					button.setEnabled(false);
				}
				// Buttons are checked in order from 1 to 25. button1 to button25 are fetched on
				// each pass only so the current button can be matched by identity below.
				for (int x = 1; x < 26; x++)
				{
					final ImageButton button = PrileTra_2.button.get(x);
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
					// The background's own params object is changed in place. In RelativeLayout,
					// addRule replaces any anchor already set for the same verb, so ABOVE and
					// ALIGN_LEFT values left from an earlier claw are overwritten.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) background.getLayoutParams();
					// A button qualifies when its buttonColor entry is == to COLOR.
					if (ColorGamePrileTra.buttonColor.get(button) == ColorGamePrileTra.COLOR)
					{
						// intStart stays at 3 while the claw runs; ClawButton sets it back to 1.
						ColorGamePrileTra.intStart = 3;
						background.setVisibility(View.VISIBLE);
						// Button k is anchored to the layout id one step lower in the numbering:
						// button1 to mhButton, button2 to mhButton1, up to button25 to mhButton24.
						// The claw sits directly above the button and shares its left edge, and
						// each branch starts the delayed lift for that same button.
						if (button == button1)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
							background.setLayoutParams(layoutParams);
							DelayClaw(button1);
						}
						if (button == button2)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton1);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
							background.setLayoutParams(layoutParams);
							DelayClaw(button2);
						}
						if (button == button3)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton2);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
							background.setLayoutParams(layoutParams);
							DelayClaw(button3);
						}
						if (button == button4)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton3);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
							background.setLayoutParams(layoutParams);
							DelayClaw(button4);
						}
						if (button == button5)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton4);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
							background.setLayoutParams(layoutParams);
							DelayClaw(button5);
						}
						if (button == button6)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton5);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton5);
							background.setLayoutParams(layoutParams);
							DelayClaw(button6);
						}
						if (button == button7)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton6);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton6);
							background.setLayoutParams(layoutParams);
							DelayClaw(button7);
						}
						if (button == button8)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton7);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton7);
							background.setLayoutParams(layoutParams);
							DelayClaw(button8);
						}
						if (button == button9)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton8);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton8);
							background.setLayoutParams(layoutParams);
							DelayClaw(button9);
						}
						if (button == button10)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton9);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton9);
							background.setLayoutParams(layoutParams);
							DelayClaw(button10);
						}
						if (button == button11)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton10);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton10);
							background.setLayoutParams(layoutParams);
							DelayClaw(button11);
						}
						if (button == button12)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton11);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton11);
							background.setLayoutParams(layoutParams);
							DelayClaw(button12);
						}
						if (button == button13)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton12);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton12);
							background.setLayoutParams(layoutParams);
							DelayClaw(button13);
						}
						if (button == button14)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton13);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton13);
							background.setLayoutParams(layoutParams);
							DelayClaw(button14);
						}
						if (button == button15)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton14);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton14);
							background.setLayoutParams(layoutParams);
							DelayClaw(button15);
						}
						if (button == button16)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton15);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton15);
							background.setLayoutParams(layoutParams);
							DelayClaw(button16);
						}
						if (button == button17)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton16);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton16);
							background.setLayoutParams(layoutParams);
							DelayClaw(button17);
						}
						if (button == button18)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton17);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton17);
							background.setLayoutParams(layoutParams);
							DelayClaw(button18);
						}
						if (button == button19)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton18);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton18);
							background.setLayoutParams(layoutParams);
							DelayClaw(button19);
						}
						if (button == button20)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton19);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton19);
							background.setLayoutParams(layoutParams);
							DelayClaw(button20);
						}
						if (button == button21)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton20);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton20);
							background.setLayoutParams(layoutParams);
							DelayClaw(button21);
						}
						if (button == button22)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton21);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton21);
							background.setLayoutParams(layoutParams);
							DelayClaw(button22);
						}
						if (button == button23)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton22);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton22);
							background.setLayoutParams(layoutParams);
							DelayClaw(button23);
						}
						if (button == button24)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton23);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton23);
							background.setLayoutParams(layoutParams);
							DelayClaw(button24);
						}
						if (button == button25)
						{
							layoutParams.addRule(RelativeLayout.ABOVE, R.id.mhButton24);
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton24);
							background.setLayoutParams(layoutParams);
							DelayClaw(button25);
						}
						// The shared "falling" animation is set to 1000 ms each time, which
						// matches the 1 s DelayClaw waits before the lift starts.
						final Animation animation = ColorGame.anim.get("falling");
						animation.setDuration(1000L);
						background.startAnimation(animation);
						background.setMaxWidth(PrileTra_2.ss);
						background.setMinimumWidth(PrileTra_2.ss);
						// The claw sound plays only when ColorGameGui.sounds is 0.
						if (ColorGameGui.sounds == 0)
						{
							sound.start();
						}
						// Setting x past 25 ends the search after this pass, so only the
						// lowest-numbered match is grabbed. For example, if buttons 4 and 9 both
						// match, only 4 is taken.
						x = 27;
						// The picked button's picture is replaced with the grid block for COLOR,
						// compared with == against each of the nine names. If COLOR equals none of
						// them, the picture is left as it is.
						if (ColorGamePrileTra.COLOR == "White")
							button.setImageResource(R.drawable.block_white_grid);
						if (ColorGamePrileTra.COLOR == "Black")
							button.setImageResource(R.drawable.block_black_grid);
						if (ColorGamePrileTra.COLOR == "Red")
							button.setImageResource(R.drawable.block_red_grid);
						if (ColorGamePrileTra.COLOR == "Orange")
							button.setImageResource(R.drawable.block_orange_grid);
						if (ColorGamePrileTra.COLOR == "Yellow")
							button.setImageResource(R.drawable.block_yellow_grid);
						if (ColorGamePrileTra.COLOR == "Green")
							button.setImageResource(R.drawable.block_green_grid);
						if (ColorGamePrileTra.COLOR == "Cyan")
							button.setImageResource(R.drawable.block_cyan_grid);
						if (ColorGamePrileTra.COLOR == "Blue")
							button.setImageResource(R.drawable.block_blue_grid);
						if (ColorGamePrileTra.COLOR == "Magenta")
							button.setImageResource(R.drawable.block_magenta_grid);
					}
				}
			}
		}
	}

	/********************************
	 * DelayClaw Sub-Thread
	 ********************************/

	public static void DelayClaw(final ImageButton target)
	{
		// The waits run on a new thread so they do not block the caller. Counting from the fall,
		// the lift is posted at about 1 s and the reset at about 3 s. A caught exception, such as
		// an interrupt, only cuts that wait short, and the next step still runs.
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					Thread.sleep(1000);
				} catch (Exception e)
				{
				}
				// ClawAnimation changes views only through post, which is why it can be called
				// from this worker thread.
				ClawAnimation(target);
				try
				{
					Thread.sleep(2000);
				} catch (Exception e)
				{
				}
				// The raise animation lasts 1 s, so the grid is reset about one second after the
				// claw has gone.
				ClawButton();
			}
		}).start();
	}

	/********************************
	 * ClawAnimation
	 ********************************/

	public static void ClawAnimation(final ImageButton target)
	{
		// The same shared "Claw" view that Claw positioned and showed.
		final ImageView background = ColorGame.backGround.get("Claw");
		// post queues the runnable on the view's UI thread, because Android views may only be
		// changed there.
		background.post(new Runnable()
		{
			public void run()
			{
				// One "raising" animation object is started on both the button and the claw, so
				// they rise together over 1000 ms.
				final Animation animation = ColorGame.anim.get("raising");
				animation.setDuration(1000L);
				target.startAnimation(animation);
				// The grabbed button stays invisible afterwards, since nothing in this class shows
				// it again. The claw image is made visible again by the next successful Claw.
				target.setVisibility(View.INVISIBLE);
				background.startAnimation(animation);
				background.setVisibility(View.INVISIBLE);
			}
		});
	}

	/********************************
	 * ClawButton
	 ********************************/

	public static void ClawButton()
	{
		// The counter view's post moves this work from the worker thread onto the UI thread.
		final TextView counterText = ColorGame.info.get("Counter");
		counterText.post(new Runnable()
		{
			public void run()
			{
				// Each claw adds 2 rounds; for example, 5 becomes 7 and the counter shows "7".
				ColorGamePrileTra.roundsMade = ColorGamePrileTra.roundsMade + 2;
				counterText.setText("" + ColorGamePrileTra.roundsMade);
				// Re-enables all 25 buttons that Claw disabled, including the one that is now
				// hidden.
				for (int y = 1; y < 26; y++)
				{
					ImageButton button1 = PrileTra_2.button.get(y);
					button1.setEnabled(true);
				}
				// intStart is reset before buttonChoice is called, so buttonChoice sees 1 rather
				// than the 3 set during the claw.
				ColorGamePrileTra.intStart = 1;
				ColorGamePrileTra.buttonChoice();
			}
		});
	}

}
