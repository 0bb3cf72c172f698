/*
 * With a one-in-ten chance per call, finds the first grid button whose color matches
 * ColorGamePrileTra.COLOR. It drops the "Hippo" image over that button's column, then animates the
 * whole five-button column and the hippo away and adds 2 to roundsMade. Hippo disables the grid,
 * aligns and animates the image, and calls DelayHippo with the column's top button (1 to 5).
 * DelayHippo plays the splat sound, waits 1 s, posts HippoAnimation, waits 2 s and posts
 * HippoButton. HippoButton re-enables the grid, sets intStart back to 1 and calls
 * ColorGamePrileTra.buttonChoice. The state used is all static and shared with PrileTra_2,
 * ColorGamePrileTra and ColorGame's maps.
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
public class TheHippo
{
	/**
	 * Both players are read from ColorGame.sound only once, when TheHippo is first loaded. sound
	 * plays during the fall and is paused in HippoAnimation.
	 */
	public static MediaPlayer sound = sound = ColorGame.sound.get("HippoFall");
	/**
	 * Played by DelayHippo as soon as its worker thread starts.
	 */
	public static MediaPlayer sound1 = sound1 = ColorGame.sound.get("HippoSplat");

	/********************************
	 * Hippo
	 ********************************/
	public static void Hippo()
	{
		// The flag is cleared before the roll, so it is used up even when no hippo appears.
		ColorGamePrileTra.hippo = false;
		Random desision = new Random();
		int choice = 0;
		for (int counter = 1; counter <= 1; counter++)
		{
			// choice is 1 to 10, and only 1 triggers the hippo, a 1-in-10 chance.
			choice = desision.nextInt(10) + 1;

			if (choice == 1)
			{
				final ImageView background = ColorGame.backGround.get("Hippo");
				background.setMaxWidth(PrileTra_2.ss);
				background.setMinimumWidth(PrileTra_2.ss);
				// Every button is disabled until HippoButton runs about 3 s later.
				for (int x = 1; x < 26; x++)
				{
					ImageButton button = PrileTra_2.button.get(x);
					button.setEnabled(false);
				}
				// Buttons are checked from 1 to 25; the button1 to button25 locals exist only for
				// the identity checks below.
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
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) background.getLayoutParams();
					// A button qualifies when its buttonColor entry is == to COLOR. intStart stays
					// at 3 until HippoButton resets it.
					if (ColorGamePrileTra.buttonColor.get(button) == ColorGamePrileTra.COLOR)
					{
						ColorGamePrileTra.intStart = 3;
						background.setVisibility(View.VISIBLE);
						// The grid is read five buttons to a row, so buttons k, k+5, k+10, k+15
						// and k+20 share a column. For example, a match on button 13 selects the
						// column headed by button3, aligns with mhButton2 and passes button3 on.
						// Only ALIGN_LEFT is set, so the vertical position comes from the
						// background's existing rules.
						if (button == button1 || button == button6 || button == button11 || button == button16 || button == button21)
						{
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
							background.setLayoutParams(layoutParams);
							DelayHippo(button1);
						}
						if (button == button2 || button == button7 || button == button12 || button == button17 || button == button22)
						{
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
							background.setLayoutParams(layoutParams);
							DelayHippo(button2);
						}
						if (button == button3 || button == button8 || button == button13 || button == button18 || button == button23)
						{
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
							background.setLayoutParams(layoutParams);
							DelayHippo(button3);
						}
						if (button == button4 || button == button9 || button == button14 || button == button19 || button == button24)
						{
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
							background.setLayoutParams(layoutParams);
							DelayHippo(button4);
						}
						if (button == button5 || button == button10 || button == button15 || button == button20 || button == button25)
						{
							layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
							background.setLayoutParams(layoutParams);
							DelayHippo(button5);
						}
						// The falling sound plays only when ColorGameGui.sounds is 0.
						if (ColorGameGui.sounds == 0)
						{
							sound.start();
						}
						// The "falling" animation is set to 1000 ms, matching the 1 s wait in
						// DelayHippo.
						final Animation animation = ColorGame.anim.get("falling");
						animation.setDuration(1000L);
						background.startAnimation(animation);
						background.setMaxWidth(PrileTra_2.ss);
						background.setMinimumWidth(PrileTra_2.ss);
						// Pushing x past 25 ends the search, so only the first matching button
						// picks the column.
						x = 27;
					}
				}
			}
		}
	}

	/********************************
	 * DelayHippo Sub-Thread
	 ********************************/

	public static void DelayHippo(final ImageButton target)
	{
		// The splat sound starts at once on this worker thread. The column drop is posted at about
		// 1 s and the reset at about 3 s. Exceptions from sleep are ignored, so an interrupt only
		// shortens a wait.
		new Thread(new Runnable()
		{
			public void run()
			{
				if (ColorGameGui.sounds == 0)
				{
					// The splat sound plays under the same ColorGameGui.sounds == 0 setting as the
					// falling sound.
					sound1.start();
				}
				try
				{
					Thread.sleep(1000);
				} catch (Exception e)
				{
				}
				// HippoAnimation posts its view changes to the UI thread, so calling it from here
				// is allowed.
				HippoAnimation(target);
				try
				{
					Thread.sleep(2000);
				} catch (Exception e)
				{
				}
				// Leaves 2 s for the 1000 ms drop to finish before the grid is reset.
				HippoButton();
			}
		}).start();
	}

	/********************************
	 * HippoAnimation
	 ********************************/

	public static void HippoAnimation(final ImageButton target)
	{
		// The same "Hippo" view that Hippo aligned and made visible.
		final ImageView background = ColorGame.backGround.get("Hippo");
		background.post(new Runnable()
		{
			public void run()
			{
				// Each button is fetched so the five buttons of the target's column can be
				// animated.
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
				// One "falling1" animation object of 1000 ms is shared by all five buttons and the
				// hippo, so they move together.
				final Animation animation = ColorGame.anim.get("falling1");
				animation.setDuration(1000L);
				// The fall sound is paused rather than stopped, so its next start resumes from
				// where it paused.
				sound.pause();
				// target is always a column head (button1 to button5) as passed from Hippo, and
				// the whole column is hidden. For example, button1 hides 1, 6, 11, 16 and 21.
				if (target == button1)
				{
					button1.startAnimation(animation);
					button1.setVisibility(View.INVISIBLE);
					button6.startAnimation(animation);
					button6.setVisibility(View.INVISIBLE);
					button11.startAnimation(animation);
					button11.setVisibility(View.INVISIBLE);
					button16.startAnimation(animation);
					button16.setVisibility(View.INVISIBLE);
					button21.startAnimation(animation);
					button21.setVisibility(View.INVISIBLE);
				}
				if (target == button2)
				{
					button2.startAnimation(animation);
					button2.setVisibility(View.INVISIBLE);
					button7.startAnimation(animation);
					button7.setVisibility(View.INVISIBLE);
					button12.startAnimation(animation);
					button12.setVisibility(View.INVISIBLE);
					button17.startAnimation(animation);
					button17.setVisibility(View.INVISIBLE);
					button22.startAnimation(animation);
					button22.setVisibility(View.INVISIBLE);
				}
				if (target == button3)
				{
					button3.startAnimation(animation);
					button3.setVisibility(View.INVISIBLE);
					button8.startAnimation(animation);
					button8.setVisibility(View.INVISIBLE);
					button13.startAnimation(animation);
					button13.setVisibility(View.INVISIBLE);
					button18.startAnimation(animation);
					button18.setVisibility(View.INVISIBLE);
					button23.startAnimation(animation);
					button23.setVisibility(View.INVISIBLE);
				}
				if (target == button4)
				{
					button4.startAnimation(animation);
					button4.setVisibility(View.INVISIBLE);
					button9.startAnimation(animation);
					button9.setVisibility(View.INVISIBLE);
					button14.startAnimation(animation);
					button14.setVisibility(View.INVISIBLE);
					button19.startAnimation(animation);
					button19.setVisibility(View.INVISIBLE);
					button24.startAnimation(animation);
					button24.setVisibility(View.INVISIBLE);
				}
				if (target == button5)
				{
					button5.startAnimation(animation);
					button5.setVisibility(View.INVISIBLE);
					button10.startAnimation(animation);
					button10.setVisibility(View.INVISIBLE);
					button15.startAnimation(animation);
					button15.setVisibility(View.INVISIBLE);
					button20.startAnimation(animation);
					button20.setVisibility(View.INVISIBLE);
					button25.startAnimation(animation);
					button25.setVisibility(View.INVISIBLE);
				}

				// The hippo leaves with the column; the next successful Hippo makes it visible
				// again.
				background.startAnimation(animation);
				background.setVisibility(View.INVISIBLE);
			}
		});
	}

	/********************************
	 * HippoButton
	 ********************************/

	public static void HippoButton()
	{
		// post on the counter view runs the reset on the UI thread.
		final TextView counterText = ColorGame.info.get("Counter");
		counterText.post(new Runnable()
		{
			public void run()
			{
				// Adds 2 rounds; for example, 8 becomes 10 and the counter shows "10".
				ColorGamePrileTra.roundsMade = ColorGamePrileTra.roundsMade + 2;
				counterText.setText("" + ColorGamePrileTra.roundsMade);
				// Re-enables all 25 buttons, including the column that is now hidden.
				for (int y = 1; y < 26; y++)
				{
					ImageButton button1 = PrileTra_2.button.get(y);
					button1.setEnabled(true);
				}
				// intStart is reset from 3 to 1 before buttonChoice runs, so buttonChoice sees the
				// normal value.
				ColorGamePrileTra.intStart = 1;
				ColorGamePrileTra.buttonChoice();
			}
		});
	}

}
