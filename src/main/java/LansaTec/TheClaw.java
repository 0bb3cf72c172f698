/*
 * Runs a random claw event over the sixteen game buttons. Claw rolls a one-in-ten chance. On a hit
 * it disables all buttons and finds the first button whose recorded color is the current target.
 * It drops the claw image onto that button with a falling animation, optional sound and the
 * target's grid image, then starts DelayClaw. DelayClaw waits on a background thread and hands
 * work back to the UI thread in two steps: ClawAnimation raises and hides the button and claw,
 * then ClawButton adds two rounds, re-enables the buttons and asks ColorGameLansaTec for a new
 * color.
 */
package LansaTec;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.LansaTec_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

/**
 * All members are static. The sound field is read from ColorGame.sound when this class is first
 * loaded, so that map must already hold a "Claw" entry by then.
 */
public class TheClaw
{//the claw

    //----------------------method variables-----------------------------------
    //this is the media player

    //!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    public static MediaPlayer sound = ColorGame.sound.get("Claw");


    //-----------------------------Method-------------------------------------
    //this simulates the claw: one time in ten it grabs a button of the current color
    public static void Claw()
    {
        // The flag is cleared on every call, whether or not the claw fires this time.
        ColorGameLansaTec.claw = false;

        Random desision = new Random();

        // This loop runs exactly once, so each call makes one roll and at most one grab.
        for (int counter = 1; counter <= 1; counter++)
        {

            // nextInt(10) gives 0–9, so choice is 1–10 and only choice 1 triggers the claw: a 10%
            // chance per call.
            int choice = desision.nextInt(10) + 1;
            if (choice == 1)
            {
                ImageView c = ColorGame.backGround.get("Claw");
                c.setMaxWidth(LansaTec_2.ss);
                c.setMinimumWidth(LansaTec_2.ss);

                // All sixteen buttons are disabled before the search so none can be pressed while
                // the claw is active; ClawButton is what enables them again.
                for (int i = 1; i < 17; i++)
                {
                    ImageButton bu = LansaTec_2.button.get(i);
                    bu.setEnabled(false);
                }

                for (int i = 1; i < 17; i++)
                {
                    // b through b15 are fetched again on each pass and are used only to tell which
                    // button bu is. Each if below therefore matches exactly one index, from bu ==
                    // b for i = 1 up to bu == b15 for i = 16.
                    ImageButton bu = LansaTec_2.button.get(i);
                    ImageButton b = LansaTec_2.button.get(1);
                    ImageButton b1 = LansaTec_2.button.get(2);
                    ImageButton b2 = LansaTec_2.button.get(3);
                    ImageButton b3 = LansaTec_2.button.get(4);
                    ImageButton b4 = LansaTec_2.button.get(5);
                    ImageButton b5 = LansaTec_2.button.get(6);
                    ImageButton b6 = LansaTec_2.button.get(7);
                    ImageButton b7 = LansaTec_2.button.get(8);
                    ImageButton b8 = LansaTec_2.button.get(9);
                    ImageButton b9 = LansaTec_2.button.get(10);
                    ImageButton b10 = LansaTec_2.button.get(11);
                    ImageButton b11 = LansaTec_2.button.get(12);
                    ImageButton b12 = LansaTec_2.button.get(13);
                    ImageButton b13 = LansaTec_2.button.get(14);
                    ImageButton b14 = LansaTec_2.button.get(15);
                    ImageButton b15 = LansaTec_2.button.get(16);

                    // The claw's own layout params are edited in place. addRule replaces any
                    // earlier anchor for the same verb, so the ABOVE and ALIGN_LEFT rules from a
                    // previous grab are overwritten rather than piling up.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) c.getLayoutParams();
                    // Matched with ==, so the value stored for the button must be the very object
                    // held in COLOR. The break below ends the loop at the first match, so only the
                    // lowest-numbered button of the target color is grabbed.
                    if (ColorGameLansaTec.buttonColor.get(bu) == ColorGameLansaTec.COLOR)
                    {
                        // intStart is set to 3 for the length of the grab and set back to 1 in
                        // ClawButton.
                        ColorGameLansaTec.intStart = 3;
                        c.setVisibility(View.VISIBLE);


                        if (bu == b)
                        {
                            // Places the claw directly above button 1's layout view with their
                            // left edges lined up, then starts the delay thread for that button.
                            // Each following branch does the same for the next button and its
                            // matching eButton id.
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton);
                            c.setLayoutParams(params);
                            DelayClaw(b);
                        }
                        if (bu == b1)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton1);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton1);
                            c.setLayoutParams(params);
                            DelayClaw(b1);
                        }
                        if (bu == b2)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton2);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton2);
                            c.setLayoutParams(params);
                            DelayClaw(b2);
                        }

                        if (bu == b3)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton3);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton3);
                            c.setLayoutParams(params);
                            DelayClaw(b3);
                        }
                        if (bu == b4)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton4);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton4);
                            c.setLayoutParams(params);
                            DelayClaw(b4);
                        }
                        if (bu == b5)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton5);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton5);
                            c.setLayoutParams(params);
                            DelayClaw(b5);
                        }
                        if (bu == b6)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton6);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton6);
                            c.setLayoutParams(params);
                            DelayClaw(b6);
                        }

                        if (bu == b7)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton7);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton7);
                            c.setLayoutParams(params);
                            DelayClaw(b7);
                        }
                        if (bu == b8)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton8);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton8);
                            c.setLayoutParams(params);
                            DelayClaw(b8);
                        }
                        if (bu == b9)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton9);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton9);
                            c.setLayoutParams(params);
                            DelayClaw(b9);
                        }
                        if (bu == b10)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton10);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton10);
                            c.setLayoutParams(params);
                            DelayClaw(b10);
                        }

                        if (bu == b11)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton11);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton11);
                            c.setLayoutParams(params);
                            DelayClaw(b11);
                        }
                        if (bu == b12)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton12);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton12);
                            c.setLayoutParams(params);
                            DelayClaw(b12);
                        }
                        if (bu == b13)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton13);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton13);
                            c.setLayoutParams(params);
                            DelayClaw(b13);
                        }
                        if (bu == b14)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton14);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton14);
                            c.setLayoutParams(params);
                            DelayClaw(b14);
                        }
                        if (bu == b15)
                        {
                            params.addRule(RelativeLayout.ABOVE, R.id.eButton15);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton15);
                            c.setLayoutParams(params);
                            DelayClaw(b15);
                        }

                        // The fall lasts 1000 ms, matching the first sleep in DelayClaw. That
                        // thread was started just above, but it sleeps before doing anything, so
                        // the raising animation begins as the fall ends.
                        Animation a = ColorGame.anim.get("falling");
                        a.setDuration(1000);
                        c.startAnimation(a);

                        //this keeps the claw the same size as a button
                        c.setMaxWidth(LansaTec_2.ss);
                        c.setMinimumWidth(LansaTec_2.ss);

                        // Sound plays only when ColorGameGui.sounds is 0; any other value keeps
                        // the claw silent.
                        if (ColorGameGui.sounds == 0)
                        {

                            //this plays a sound
                            sound.start();
                        }

                        // The grabbed button shows the grid image of the target color. Each test
                        // compares COLOR by reference with a literal, and a COLOR matching none of
                        // these nine leaves the button's image unchanged.
                        if (ColorGameLansaTec.COLOR == "White")
                        {
                            bu.setImageResource(R.drawable.block_white_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Black")
                        {
                            bu.setImageResource(R.drawable.block_black_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Red")
                        {
                            bu.setImageResource(R.drawable.block_red_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Orange")
                        {
                            bu.setImageResource(R.drawable.block_orange_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Yellow")
                        {
                            bu.setImageResource(R.drawable.block_yellow_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Green")
                        {
                            bu.setImageResource(R.drawable.block_green_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Cyan")
                        {
                            bu.setImageResource(R.drawable.block_cyan_grid);
                        }
                        if (ColorGameLansaTec.COLOR == "Blue")
                        {
                            bu.setImageResource(R.drawable.block_blue_grid);
                        }

                        if (ColorGameLansaTec.COLOR == "Magenta")
                        {
                            bu.setImageResource(R.drawable.block_magenta_grid);
                        }

                        // Stops after the first matching button, so only one DelayClaw thread is
                        // started per grab.
                        break;
                    }
                }

            }
        }
    }


    //----------------------------sleep thread-------------------------------

    //this is used to make the claw stay on long enough then reset the buttons
    public static void DelayClaw(final ImageButton b)
    {
        // Runs the timing off the UI thread so the waits do not block it: 1 s for the fall, then
        // ClawAnimation, then 2 s more before ClawButton. Counting from the drop, the claw rises
        // at t = 1 s and the buttons come back at t = 3 s. An interrupted sleep is swallowed,
        // which only shortens that wait.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (Exception e)
                {
                }
                // ClawAnimation and ClawButton only post work to views, so calling them from this
                // background thread is allowed; the view changes themselves run on the UI thread.
                ClawAnimation(b);

                try
                {
                    Thread.sleep(2000);
                }
                catch (Exception e)
                {
                }
                ClawButton();
            }
        }).start();
    }

    //this is used to clear the claw
    public static void ClawAnimation(final ImageButton b)
    {
        // Posting through the claw view runs the block on the UI thread, where view animations and
        // visibility have to be changed.
        final ImageView c = ColorGame.backGround.get("Claw");
        c.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The same raising Animation object, set to 1000 ms, is started on both the button
                // and the claw so they move together. Both are then hidden, so the grabbed button
                // leaves the board.
                Animation a = ColorGame.anim.get("raising");
                a.setDuration(1000);
                b.startAnimation(a);
                b.setVisibility(View.INVISIBLE);
                c.startAnimation(a);
                c.setVisibility(View.INVISIBLE);
            }
        });

    }

    //this is used to set the buttons to enable, write some text and choose a new color
    public static void ClawButton()
    {
        // Posts through the counter text view so the text update and the button changes run on the
        // UI thread.
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable()
        {
            @Override
            public void run()
            {
                // A grab counts as two rounds: a counter at 5 becomes 7 and is shown as "7".
                ColorGameLansaTec.roundsMade += 2;
                c.setText("" + ColorGameLansaTec.roundsMade);

                for (int i = 1; i < 17; i++)
                {
                    ImageButton bu = LansaTec_2.button.get(i);
                    bu.setEnabled(true);
                }
                // intStart goes back to 1 only after every button is enabled again, and just
                // before buttonChoice runs.
                ColorGameLansaTec.intStart = 1;
                ColorGameLansaTec.buttonChoice();
            }
        });
    }
}
