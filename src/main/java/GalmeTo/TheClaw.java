/*
 * Runs a chance event on the color game board in which a claw image drops onto a button whose
 * stored color equals ColorGameGalmeTo.COLOR, lifts that button away, and then resumes play. Claw
 * rolls the chance and, on success, sizes and places the claw over the first matching visible
 * button, disables every button, plays the fall animation and sound, and hands that button to
 * DelayClaw. DelayClaw runs a background thread that waits one second before ClawAnimation and two
 * more seconds before ClawButton. Both of those post their work to the UI thread. All state is
 * shared through static fields of ColorGameGalmeTo, ColorGame and GalmeTo_2, so those maps must be
 * filled before Claw is called.
 */
package GalmeTo;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.GalmeTo_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

/**
 * All members are static, so callers use TheClaw.Claw() directly without creating an instance.
 */
public class TheClaw {

    /**
     * Read once when the class is first loaded, so the "Claw" entry must already be in
     * ColorGame.sound by then; the same MediaPlayer is reused for every claw event.
     */
    public static MediaPlayer sound = ColorGame.sound.get("Claw");

    /**
     * Handles one claw attempt. It clears ColorGameGalmeTo.claw before rolling, so the flag is
     * false afterwards even when no claw appears. On success it starts the timed sequence and
     * returns at once, leaving the rest to the thread started by DelayClaw.
     */
    public static void Claw() {
        ColorGameGalmeTo.claw = false;
        int counter = 1;
        Random clawActivation = new Random();

        // The loop body runs exactly once: counter starts at 1, becomes 2 at the end of the pass,
        // and the condition then fails.
        while (counter <= 1) {
            // The claw shows up with a chance of one in ten
            int clawFate = clawActivation.nextInt(10) + 1;
            // nextInt(10) yields 0 to 9, so clawFate ranges over 1 to 10 and only a roll of 0
            // makes it 1. Any other value skips the whole event and leaves the board untouched.
            if (clawFate == 1) {
                // The claw view and the buttons come from static maps. The button map is read with
                // the integer keys 1 to 29, and each of those keys must be present or the calls on
                // the returned views would throw a NullPointerException.
                final ImageView claw = ColorGame.backGround.get("Claw");
                // These named locals are used only to be compared by reference with the loop
                // variable below, so each match can be tied to its own layout id.
                final ImageButton button1 = GalmeTo_2.button.get(1); final ImageButton button2 = GalmeTo_2.button.get(2);
                final ImageButton button3 = GalmeTo_2.button.get(3); final ImageButton button4 = GalmeTo_2.button.get(4);
                final ImageButton button5 = GalmeTo_2.button.get(5); final ImageButton button6 = GalmeTo_2.button.get(6);
                final ImageButton button7 = GalmeTo_2.button.get(7); final ImageButton button8 = GalmeTo_2.button.get(8);
                final ImageButton button9 = GalmeTo_2.button.get(9); final ImageButton button10 = GalmeTo_2.button.get(10);
                final ImageButton button11 = GalmeTo_2.button.get(11); final ImageButton button12 = GalmeTo_2.button.get(12);
                final ImageButton button13 = GalmeTo_2.button.get(13); final ImageButton button14 = GalmeTo_2.button.get(14);
                final ImageButton button15 = GalmeTo_2.button.get(15); final ImageButton button16 = GalmeTo_2.button.get(16);
                final ImageButton button17 = GalmeTo_2.button.get(17); final ImageButton button18 = GalmeTo_2.button.get(18);
                final ImageButton button19 = GalmeTo_2.button.get(19); final ImageButton button20 = GalmeTo_2.button.get(20);
                final ImageButton button21 = GalmeTo_2.button.get(21); final ImageButton button22 = GalmeTo_2.button.get(22);
                final ImageButton button23 = GalmeTo_2.button.get(23); final ImageButton button24 = GalmeTo_2.button.get(24);
                final ImageButton button25 = GalmeTo_2.button.get(25); final ImageButton button26 = GalmeTo_2.button.get(26);
                final ImageButton button27 = GalmeTo_2.button.get(27); final ImageButton button28 = GalmeTo_2.button.get(28);
                final ImageButton button29 = GalmeTo_2.button.get(29);

                // Chooses the claw width from which group of buttons is showing. button1 stands
                // for the four s2 buttons (keys 1 to 4), button5 for the nine s3 buttons (5 to
                // 13), and button14 for the sixteen s4 buttons (14 to 29). The checks run in that
                // order, so ss2 wins whenever button1 is visible. If none of the three is visible,
                // the width stays as it was.
                if (button1.getVisibility() == View.VISIBLE) {
                    claw.setMaxWidth(GalmeTo_2.ss2);
                    claw.setMinimumWidth(GalmeTo_2.ss2);
                }
                else if (button5.getVisibility() == View.VISIBLE) {
                    claw.setMaxWidth(GalmeTo_2.ss3);
                    claw.setMinimumWidth(GalmeTo_2.ss3);
                }
                else if (button14.getVisibility() == View.VISIBLE) {
                    claw.setMaxWidth(GalmeTo_2.ss4);
                    claw.setMinimumWidth(GalmeTo_2.ss4);
                }
                // Every button is disabled before the search so that no tap lands while the claw
                // sequence runs; ClawButton enables them again about three seconds later.
                for (int button = 1; button < 30; button++) {
                    ImageButton buttons = GalmeTo_2.button.get(button);
                    buttons.setEnabled(false);
                }
                // Scans keys 1 to 29 in order. Hidden buttons are passed over, and only the first
                // visible button whose entry in buttonColor equals COLOR is acted on.
                for (int button = 1; button < 30; button++) {
                    final ImageButton ButtonArray = GalmeTo_2.button.get(button);
                    if (ButtonArray.getVisibility() == View.VISIBLE) {
                        // par is the claw's own LayoutParams object; it is changed in place and
                        // then set back on the claw so the new rules take effect.
                        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) claw.getLayoutParams();
                        if (ColorGameGalmeTo.buttonColor.get(ButtonArray) == ColorGameGalmeTo.COLOR) {
                            // intStart holds 3 while the claw is active and is set back to 1 in
                            // ClawButton.
                            ColorGameGalmeTo.intStart = 3;
                            claw.setVisibility(View.VISIBLE);
                            // Only the branch whose local is the same object as ButtonArray runs.
                            // It anchors the claw directly above its button and aligns their left
                            // edges, using the layout id for that key. Keys 1 to 4 map to s2Button
                            // through s2Button3, 5 to 13 to s3Button through s3Button8, and 14 to
                            // 29 to s4Button through s4Button15. For example, key 7 is the third
                            // s3 button, so it uses s3Button2. The branch then starts the delayed
                            // lift with DelayClaw.
                            if (ButtonArray == button1) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s2Button);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
                                claw.setLayoutParams(par);
                                DelayClaw(button1);
                            }
                            if (ButtonArray == button2) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s2Button1);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
                                claw.setLayoutParams(par);
                                DelayClaw(button2);
                            }
                            if (ButtonArray == button3) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s2Button2);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button2);
                                claw.setLayoutParams(par);
                                DelayClaw(button3);
                            }
                            if (ButtonArray == button4) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s2Button3);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button3);
                                claw.setLayoutParams(par);
                                DelayClaw(button4);
                            }
                            if (ButtonArray == button5) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
                                claw.setLayoutParams(par);
                                DelayClaw(button5);
                            }
                            if (ButtonArray == button6) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button1);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
                                claw.setLayoutParams(par);
                                DelayClaw(button6);
                            }
                            if (ButtonArray == button7) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button2);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
                                claw.setLayoutParams(par);
                                DelayClaw(button7);
                            }
                            if (ButtonArray == button8) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button3);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button3);
                                claw.setLayoutParams(par);
                                DelayClaw(button8);
                            }
                            if (ButtonArray == button9) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button4);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button4);
                                claw.setLayoutParams(par);
                                DelayClaw(button9);
                            }
                            if (ButtonArray == button10) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button5);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button5);
                                claw.setLayoutParams(par);
                                DelayClaw(button10);
                            }
                            if (ButtonArray == button11) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button6);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button6);
                                claw.setLayoutParams(par);
                                DelayClaw(button11);
                            }
                            if (ButtonArray == button12) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button7);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button7);
                                claw.setLayoutParams(par);
                                DelayClaw(button12);
                            }
                            if (ButtonArray == button13) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s3Button8);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button8);
                                claw.setLayoutParams(par);
                                DelayClaw(button13);
                            }
                            if (ButtonArray == button14) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
                                claw.setLayoutParams(par);
                                DelayClaw(button14);
                            }
                            if (ButtonArray == button15) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button1);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
                                claw.setLayoutParams(par);
                                DelayClaw(button15);
                            }
                            if (ButtonArray == button16) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button2);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
                                claw.setLayoutParams(par);
                                DelayClaw(button16);
                            }
                            if (ButtonArray == button17) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button3);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
                                claw.setLayoutParams(par);
                                DelayClaw(button17);
                            }
                            if (ButtonArray == button18) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button4);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button4);
                                claw.setLayoutParams(par);
                                DelayClaw(button18);
                            }
                            if (ButtonArray == button19) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button5);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button5);
                                claw.setLayoutParams(par);
                                DelayClaw(button19);
                            }
                            if (ButtonArray == button20) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button6);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button6);
                                claw.setLayoutParams(par);
                                DelayClaw(button20);
                            }
                            if (ButtonArray == button21) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button7);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button7);
                                claw.setLayoutParams(par);
                                DelayClaw(button21);
                            }
                            if (ButtonArray == button22) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button8);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button8);
                                claw.setLayoutParams(par);
                                DelayClaw(button22);
                            }
                            if (ButtonArray == button23) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button9);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button9);
                                claw.setLayoutParams(par);
                                DelayClaw(button23);
                            }
                            if (ButtonArray == button24) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button10);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button10);
                                claw.setLayoutParams(par);
                                DelayClaw(button24);
                            }
                            if (ButtonArray == button25) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button11);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button11);
                                claw.setLayoutParams(par);
                                DelayClaw(button25);
                            }
                            if (ButtonArray == button26) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button12);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button12);
                                claw.setLayoutParams(par);
                                DelayClaw(button26);
                            }
                            if (ButtonArray == button27) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button13);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button13);
                                claw.setLayoutParams(par);
                                DelayClaw(button27);
                            }
                            if (ButtonArray == button28) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button14);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button14);
                                claw.setLayoutParams(par);
                                DelayClaw(button28);
                            }
                            if (ButtonArray == button29) {
                                par.addRule(RelativeLayout.ABOVE, R.id.s4Button15);
                                par.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button15);
                                claw.setLayoutParams(par);
                                DelayClaw(button29);
                            }
                            // The falling animation comes from the shared ColorGame.anim map, and
                            // its duration is set to 1000 ms on every use. This matches the
                            // one-second wait at the start of DelayClaw, which was already started
                            // above, so the raise is queued as the fall ends.
                            Animation falling = ColorGame.anim.get("falling");
                            falling.setDuration(1000);
                            claw.startAnimation(falling);
                            // Applies the width again after placement, using the same ordered
                            // checks on button1, button5 and button14 as before the scan.
                            if (button1.getVisibility() == View.VISIBLE) {
                                claw.setMaxWidth(GalmeTo_2.ss2);
                                claw.setMinimumWidth(GalmeTo_2.ss2);
                            } else if (button5.getVisibility() == View.VISIBLE) {
                                claw.setMaxWidth(GalmeTo_2.ss3);
                                claw.setMinimumWidth(GalmeTo_2.ss3);
                            } else if (button14.getVisibility() == View.VISIBLE) {
                                claw.setMaxWidth(GalmeTo_2.ss4);
                                claw.setMinimumWidth(GalmeTo_2.ss4);
                            }
                            // The sound plays only when ColorGameGui.sounds is 0; any other value
                            // keeps the claw silent.
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }
                            // Swaps the taken button's image for the grid drawable named after
                            // COLOR. The nine checks cover White, Black, Red, Orange, Yellow,
                            // Green, Cyan, Blue and Magenta, and a COLOR outside those leaves the
                            // image unchanged.
                            if (ColorGameGalmeTo.COLOR == "White") {
                                ButtonArray.setImageResource(R.drawable.block_white_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Black") {
                                ButtonArray.setImageResource(R.drawable.block_black_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Red") {
                                ButtonArray.setImageResource(R.drawable.block_red_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Orange") {
                                ButtonArray.setImageResource(R.drawable.block_orange_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Yellow") {
                                ButtonArray.setImageResource(R.drawable.block_yellow_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Green") {
                                ButtonArray.setImageResource(R.drawable.block_green_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Cyan") {
                                ButtonArray.setImageResource(R.drawable.block_cyan_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Blue") {
                                ButtonArray.setImageResource(R.drawable.block_blue_grid);
                            }
                            if (ColorGameGalmeTo.COLOR == "Magenta") {
                                ButtonArray.setImageResource(R.drawable.block_magenta_grid);
                            }
                            // Ends the scan after the first match, so at most one button is taken
                            // per event. If no visible button matches, the loop finishes without
                            // showing the claw or calling DelayClaw.
                            break;
                        }
                    }
                }
            }
            counter++;
        }
    }
    /**
     * Runs the rest of the event off the UI thread so that Claw does not block. ClawAnimation
     * fires about one second after the call, and ClawButton about three seconds after it, the
     * one-second wait plus the two-second wait.
     */
    public static void DelayClaw(final ImageButton button) {
        new Thread(new Runnable() {
            public void run() {
                // A failed or interrupted sleep is caught and ignored, so the sequence still goes
                // on, only sooner than planned.
                try { Thread.sleep(1000); }
                catch (Exception e) {}
                // ClawAnimation only posts a task, so it returns at once and the next two-second
                // wait counts from when the raise was queued.
                ClawAnimation(button);
                try { Thread.sleep(2000); }
                catch (Exception e) {}
                // Like ClawAnimation, this only posts a task, and the thread ends right after it.
                ClawButton();
            }
        }).start();
    }
    /**
     * Posts the raise through the claw view because Android views may only be changed on the UI
     * thread, while this method is called from the DelayClaw thread.
     */
    public static void ClawAnimation(final ImageButton button) {
        final ImageView claw = ColorGame.backGround.get("Claw");
        claw.post(new Runnable() {
            public void run() {
                // The same raising Animation object from ColorGame.anim is used for both views,
                // and its duration is reset to 1000 ms before it is started.
                Animation raising = ColorGame.anim.get("raising");
                raising.setDuration(1000);
                button.startAnimation(raising);
                // Once the button is INVISIBLE, the VISIBLE checks in Claw pass over it on later
                // calls, so the same button cannot be taken twice.
                button.setVisibility(View.INVISIBLE);
                claw.startAnimation(raising);
                // Hiding the claw again leaves it ready to be shown and moved by the next
                // successful roll.
                claw.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Restores play on the UI thread, posting through the Counter text view because this runs from
     * the DelayClaw thread.
     */
    public static void ClawButton() {
        final TextView counter = ColorGame.info.get("Counter");
        counter.post(new Runnable() {
            public void run() {
                // Each claw event adds 2 to roundsMade; for example, 5 becomes 7, and the counter
                // shows the new total.
                ColorGameGalmeTo.roundsMade = ColorGameGalmeTo.roundsMade + 2;
                // Joining with an empty string passes a String. TextView.setText given a bare int
                // would treat the number as a resource id.
                counter.setText("" + ColorGameGalmeTo.roundsMade);
                // Enables all 29 buttons that Claw disabled before its scan.
                for (int button = 1; button < 30; button++) {
                    ImageButton buttons = GalmeTo_2.button.get(button);
                    buttons.setEnabled(true);
                }
                // intStart goes back from 3 to 1 before ColorGameGalmeTo.sizeChosen is called, so
                // that call runs with the restored value in place.
                ColorGameGalmeTo.intStart = 1;
                ColorGameGalmeTo.sizeChosen();
            }
        });
    }
}
