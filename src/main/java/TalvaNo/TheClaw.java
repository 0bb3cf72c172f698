/*
 * Runs a random claw event on the 54 image buttons kept in TalvaNo_2.button. Claw rolls a 1-in-10
 * chance. On a hit it disables every button, finds the first visible button whose color in
 * ColorGameTalvaNo.buttonColor equals ColorGameTalvaNo.COLOR, places the claw image above it,
 * plays the falling animation and swaps that button's picture. DelayClaw then waits on a
 * background thread and posts ClawAnimation at about one second and ClawButton about two seconds
 * later to the UI thread. By then the claw and button have risen and vanished, the counter gains
 * two and the buttons work again. ColorGameTalvaNo.intStart holds 3 for that span and returns to 1
 * at the end.
 */
package TalvaNo;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.TalvaNo_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheClaw {
    /**
     * Looked up once, when the class is first loaded, so ColorGame.sound must already hold the
     * "Claw" entry by then; a later change to that entry is not picked up here.
     */
    public static MediaPlayer sound = ColorGame.sound.get("Claw");

    /**
     * Clears ColorGameTalvaNo.claw before rolling, so the flag is false after every call, whether
     * or not the claw appears.
     */
    public static void Claw() {
        ColorGameTalvaNo.claw = false;

        Random Desision = new Random();

        // The body runs a single time (Counter is 1, then 2 fails the test), so each call makes
        // one roll.
        for (int Counter = 1; Counter <= 1; Counter++) {
            // nextInt(10) gives 0 to 9, so lottery is 1 to 10 and only 1 starts the claw, a 10
            // percent chance per call.
            int lottery = Desision.nextInt(10) + 1;

            // Values 2 to 10 skip the whole body, so nine calls in ten change nothing beyond the
            // claw flag.
            if (lottery == 1) {
                // The claw image comes from ColorGame.backGround, and its width, layout rules and
                // visibility are changed in place below.
                ImageView Claw = ColorGame.backGround.get("Claw");

                // Each button is fetched by index so it can be compared by reference with the scan
                // variable below; buttons 1, 5, 14 and 30 also decide the claw width.
                ImageButton button1 = TalvaNo_2.button.get(1);
                ImageButton button2 = TalvaNo_2.button.get(2);
                ImageButton button3 = TalvaNo_2.button.get(3);
                ImageButton button4 = TalvaNo_2.button.get(4);
                ImageButton button5 = TalvaNo_2.button.get(5);
                ImageButton button6 = TalvaNo_2.button.get(6);
                ImageButton button7 = TalvaNo_2.button.get(7);
                ImageButton button8 = TalvaNo_2.button.get(8);
                ImageButton button9 = TalvaNo_2.button.get(9);
                ImageButton button10 = TalvaNo_2.button.get(10);
                ImageButton button11 = TalvaNo_2.button.get(11);
                ImageButton button12 = TalvaNo_2.button.get(12);
                ImageButton button13 = TalvaNo_2.button.get(13);
                ImageButton button14 = TalvaNo_2.button.get(14);
                ImageButton button15 = TalvaNo_2.button.get(15);
                ImageButton button16 = TalvaNo_2.button.get(16);
                ImageButton button17 = TalvaNo_2.button.get(17);
                ImageButton button18 = TalvaNo_2.button.get(18);
                ImageButton button19 = TalvaNo_2.button.get(19);
                ImageButton button20 = TalvaNo_2.button.get(20);
                ImageButton button21 = TalvaNo_2.button.get(21);
                ImageButton button22 = TalvaNo_2.button.get(22);
                ImageButton button23 = TalvaNo_2.button.get(23);
                ImageButton button24 = TalvaNo_2.button.get(24);
                ImageButton button25 = TalvaNo_2.button.get(25);
                ImageButton button26 = TalvaNo_2.button.get(26);
                ImageButton button27 = TalvaNo_2.button.get(27);
                ImageButton button28 = TalvaNo_2.button.get(28);
                ImageButton button29 = TalvaNo_2.button.get(29);
                ImageButton button30 = TalvaNo_2.button.get(30);
                ImageButton button31 = TalvaNo_2.button.get(31);
                ImageButton button32 = TalvaNo_2.button.get(32);
                ImageButton button33 = TalvaNo_2.button.get(33);
                ImageButton button34 = TalvaNo_2.button.get(34);
                ImageButton button35 = TalvaNo_2.button.get(35);
                ImageButton button36 = TalvaNo_2.button.get(36);
                ImageButton button37 = TalvaNo_2.button.get(37);
                ImageButton button38 = TalvaNo_2.button.get(38);
                ImageButton button39 = TalvaNo_2.button.get(39);
                ImageButton button40 = TalvaNo_2.button.get(40);
                ImageButton button41 = TalvaNo_2.button.get(41);
                ImageButton button42 = TalvaNo_2.button.get(42);
                ImageButton button43 = TalvaNo_2.button.get(43);
                ImageButton button44 = TalvaNo_2.button.get(44);
                ImageButton button45 = TalvaNo_2.button.get(45);
                ImageButton button46 = TalvaNo_2.button.get(46);
                ImageButton button47 = TalvaNo_2.button.get(47);
                ImageButton button48 = TalvaNo_2.button.get(48);
                ImageButton button49 = TalvaNo_2.button.get(49);
                ImageButton button50 = TalvaNo_2.button.get(50);
                ImageButton button51 = TalvaNo_2.button.get(51);
                ImageButton button52 = TalvaNo_2.button.get(52);
                ImageButton button53 = TalvaNo_2.button.get(53);
                ImageButton button54 = TalvaNo_2.button.get(54);

                // The first visible button among 1, 5, 14 and 30 picks the claw width. Those
                // indexes start the four groups of layout ids used below: s2 for 1-4, s3 for 5-13,
                // s4 for 14-29 and s5 for 30-54, that is 4, 9, 16 and 25 buttons. If none of them
                // is visible, the width is left as it was.
                if (button1.getVisibility() == View.VISIBLE) {
                    Claw.setMaxWidth(TalvaNo_2.ss2);
                    Claw.setMinimumWidth(TalvaNo_2.ss2);
                } else if (button5.getVisibility() == View.VISIBLE) {
                    Claw.setMaxWidth(TalvaNo_2.ss3);
                    Claw.setMinimumWidth(TalvaNo_2.ss3);
                } else if (button14.getVisibility() == View.VISIBLE) {
                    Claw.setMaxWidth(TalvaNo_2.ss4);
                    Claw.setMinimumWidth(TalvaNo_2.ss4);
                } else if (button30.getVisibility() == View.VISIBLE) {
                    Claw.setMaxWidth(TalvaNo_2.ss5);
                    Claw.setMinimumWidth(TalvaNo_2.ss5);
                }

                // Every button is disabled before the search, so taps are ignored while the claw
                // moves; ClawButton enables them again.
                for (int i = 1; i < 55; i++) {
                    ImageButton button = TalvaNo_2.button.get(i);
                    button.setEnabled(false);
                }

                // Buttons are scanned from 1 to 54, and any button that is not VISIBLE is skipped.
                for (int i = 1; i < 55; i++) {
                    ImageButton button = TalvaNo_2.button.get(i);

                    if (button.getVisibility() == View.VISIBLE) {
                        // The claw must sit inside a RelativeLayout, since its params are cast to
                        // RelativeLayout.LayoutParams to take the ABOVE and ALIGN_LEFT rules.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) Claw.getLayoutParams();

                        // A target is a visible button whose stored color in
                        // ColorGameTalvaNo.buttonColor matches the current COLOR.
                        if (ColorGameTalvaNo.buttonColor.get(button) == ColorGameTalvaNo.COLOR) {
                            // intStart becomes 3 as soon as a target is found and stays there
                            // until ClawButton sets it back to 1 about three seconds later.
                            ColorGameTalvaNo.intStart = 3;

                            // The claw is shown before its rules are set; the placement takes
                            // effect through the setLayoutParams call in the matching branch.
                            Claw.setVisibility(View.VISIBLE);

                            // Each branch maps one button index to its layout id: the claw goes
                            // directly above that view, aligned with its left edge, and DelayClaw
                            // then schedules the lift. Indexes 1 to 4 use s2Button, then s2Button1
                            // to s2Button3, so index n takes suffix n minus 1 (3 gives s2Button2).
                            if (button == button1) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s2Button);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
                                // Reassigning the edited params makes the layout apply the new
                                // ABOVE and ALIGN_LEFT rules.
                                Claw.setLayoutParams(layoutParams);

                                // DelayClaw returns at once; the lift and reset run on its own
                                // thread, so the animation, sound and image code after these
                                // branches runs first.
                                DelayClaw(button1);
                            }
                            if (button == button2) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s2Button1);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button2);
                            }
                            if (button == button3) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s2Button2);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button2);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button3);
                            }
                            if (button == button4) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s2Button3);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button3);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button4);
                            }
                            // Indexes 5 to 13 use s3Button, then s3Button1 to s3Button8, so index
                            // n takes suffix n minus 5 (10 gives s3Button5).
                            if (button == button5) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button5);
                            }
                            if (button == button6) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button1);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button6);
                            }
                            if (button == button7) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button2);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button7);
                            }
                            if (button == button8) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button3);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button3);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button8);
                            }
                            // Worked case: index 9 takes suffix 9 minus 5, that is 4, giving
                            // s3Button4.
                            if (button == button9) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button4);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button4);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button9);
                            }
                            if (button == button10) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button5);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button5);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button10);
                            }
                            if (button == button11) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button6);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button6);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button11);
                            }
                            if (button == button12) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button7);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button7);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button12);
                            }
                            if (button == button13) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s3Button8);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button8);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button13);
                            }
                            // Indexes 14 to 29 use s4Button, then s4Button1 to s4Button15, so
                            // index n takes suffix n minus 14 (20 gives s4Button6).
                            if (button == button14) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button14);
                            }
                            if (button == button15) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button1);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button15);
                            }
                            if (button == button16) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button2);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button16);
                            }
                            if (button == button17) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button3);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button17);
                            }
                            if (button == button18) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button4);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button4);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button18);
                            }
                            if (button == button19) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button5);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button5);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button19);
                            }
                            if (button == button20) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button6);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button6);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button20);
                            }
                            if (button == button21) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button7);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button7);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button21);
                            }
                            if (button == button22) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button8);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button8);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button22);
                            }
                            if (button == button23) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button9);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button9);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button23);
                            }
                            if (button == button24) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button10);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button10);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button24);
                            }
                            if (button == button25) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button11);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button11);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button25);
                            }
                            if (button == button26) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button12);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button12);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button26);
                            }
                            if (button == button27) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button13);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button13);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button27);
                            }
                            if (button == button28) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button14);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button14);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button28);
                            }
                            if (button == button29) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s4Button15);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button15);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button29);
                            }
                            // Indexes 30 to 54 use s5Button, then s5Button1 to s5Button24, so
                            // index n takes suffix n minus 30 (40 gives s5Button10, 54 gives
                            // s5Button24).
                            if (button == button30) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button30);
                            }
                            if (button == button31) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button1);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button1);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button31);
                            }
                            if (button == button32) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button2);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button2);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button32);
                            }
                            if (button == button33) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button3);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button3);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button33);
                            }
                            if (button == button34) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button4);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button4);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button34);
                            }
                            if (button == button35) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button5);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button5);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button35);
                            }
                            if (button == button36) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button6);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button6);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button36);
                            }
                            if (button == button37) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button7);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button7);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button37);
                            }
                            if (button == button38) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button8);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button8);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button38);
                            }
                            if (button == button39) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button9);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button9);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button39);
                            }
                            if (button == button40) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button10);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button10);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button40);
                            }
                            if (button == button41) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button11);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button11);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button41);
                            }
                            if (button == button42) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button12);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button12);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button42);
                            }
                            if (button == button43) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button13);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button13);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button43);
                            }
                            if (button == button44) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button14);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button14);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button44);
                            }
                            if (button == button45) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button15);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button15);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button45);
                            }
                            if (button == button46) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button16);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button16);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button46);
                            }
                            if (button == button47) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button17);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button17);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button47);
                            }
                            if (button == button48) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button18);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button18);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button48);
                            }
                            if (button == button49) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button19);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button19);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button49);
                            }
                            if (button == button50) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button20);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button20);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button50);
                            }
                            if (button == button51) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button21);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button21);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button51);
                            }
                            if (button == button52) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button22);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button22);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button52);
                            }
                            if (button == button53) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button23);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button23);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button53);
                            }
                            if (button == button54) {
                                layoutParams.addRule(RelativeLayout.ABOVE, R.id.s5Button24);
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button24);
                                Claw.setLayoutParams(layoutParams);

                                DelayClaw(button54);
                            }

                            // The falling animation's duration is set to 1000 ms, matching the
                            // first 1000 ms sleep in DelayClaw, so the fall ends about when the
                            // lift begins.
                            Animation claw = ColorGame.anim.get("falling");
                            claw.setDuration(1000);
                            // The fall starts after the branch above has applied the claw's
                            // position rules.
                            Claw.startAnimation(claw);

                            // The width is chosen again by the same first-visible rule as before
                            // the search, now that the claw is visible and placed.
                            if (button1.getVisibility() == View.VISIBLE) {
                                Claw.setMaxWidth(TalvaNo_2.ss2);
                                Claw.setMinimumWidth(TalvaNo_2.ss2);
                            } else if (button5.getVisibility() == View.VISIBLE) {
                                Claw.setMaxWidth(TalvaNo_2.ss3);
                                Claw.setMinimumWidth(TalvaNo_2.ss3);
                            } else if (button14.getVisibility() == View.VISIBLE) {
                                Claw.setMaxWidth(TalvaNo_2.ss4);
                                Claw.setMinimumWidth(TalvaNo_2.ss4);
                            } else if (button30.getVisibility() == View.VISIBLE) {
                                Claw.setMaxWidth(TalvaNo_2.ss5);
                                Claw.setMinimumWidth(TalvaNo_2.ss5);
                            }

                            // The claw sound plays only when ColorGameGui.sounds is 0; any other
                            // value keeps it silent.
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }

                            // The clawed button's image becomes the grid drawable of the current
                            // color; nine color names are handled, and any other COLOR leaves the
                            // image unchanged. Example: COLOR "Cyan" gives block_cyan_grid.
                            if (ColorGameTalvaNo.COLOR == "White") {
                                button.setImageResource(R.drawable.block_white_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Black") {
                                button.setImageResource(R.drawable.block_black_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Red") {
                                button.setImageResource(R.drawable.block_red_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Orange") {
                                button.setImageResource(R.drawable.block_orange_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Yellow") {
                                button.setImageResource(R.drawable.block_yellow_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Green") {
                                button.setImageResource(R.drawable.block_green_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Cyan") {
                                button.setImageResource(R.drawable.block_cyan_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Blue") {
                                button.setImageResource(R.drawable.block_blue_grid);
                            }
                            if (ColorGameTalvaNo.COLOR == "Magenta") {
                                button.setImageResource(R.drawable.block_magenta_grid);
                            }
                            // Ends the scan at the first target, so one button is handled and
                            // DelayClaw runs once per event. Example: with buttons 14 to 29
                            // visible and both 17 and 22 matching COLOR, only 17 is clawed.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a plain thread that sleeps 1000 ms, calls ClawAnimation, sleeps 2000 ms more and
     * calls ClawButton. The sleeps happen off the UI thread so the screen keeps drawing the fall,
     * and both later steps post their view work back to the UI thread themselves.
     */
    public static void DelayClaw(ImageButton button) {
        // The Runnable captures the button parameter and passes it on to ClawAnimation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupted sleep is swallowed, and the next step simply runs early.
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }

                // At about one second, when the 1000 ms fall has played, the button and claw start
                // rising.
                ClawAnimation(button);

                try {
                    // The 2000 ms wait outlasts the 1000 ms rise, so the reset comes about three
                    // seconds after the claw appeared.
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }

                // ClawButton only posts its work, so this thread ends right after the call.
                ClawButton();
            }
        }).start();
    }

    /**
     * Called from the DelayClaw thread; the view changes go through claw.post because Android
     * views may only be changed on the UI thread.
     */
    public static void ClawAnimation(ImageButton button) {
        final ImageView claw = ColorGame.backGround.get("Claw");

        claw.post(new Runnable() {
            @Override
            public void run() {
                // The same raising animation object, set to 1000 ms, is started on both the button
                // and the claw, so they rise together.
                Animation raising = ColorGame.anim.get("raising");
                raising.setDuration(1000);
                button.startAnimation(raising);
                // The button becomes INVISIBLE right after its animation starts, so later claw
                // scans, which take only VISIBLE buttons, skip it.
                button.setVisibility(View.INVISIBLE);

                claw.startAnimation(raising);
                // The claw stays hidden until the next hit makes it visible again.
                claw.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Resets the board after a claw; like ClawAnimation it is called from the DelayClaw thread and
     * posts its work to the UI thread, here through the counter view.
     */
    public static void ClawButton() {
        TextView Counter = ColorGame.info.get("Counter");

        Counter.post(new Runnable() {
            @Override
            public void run() {
                // Each claw adds 2 to roundsMade; for example 7 becomes 9, and the counter then
                // shows "9".
                ColorGameTalvaNo.roundsMade = ColorGameTalvaNo.roundsMade + 2;
                Counter.setText(ColorGameTalvaNo.roundsMade + "");

                // Enables all 54 buttons again, hidden ones included, undoing the disable at the
                // start of Claw.
                for (int i = 1; i < 55; i++) {
                    ImageButton button = TalvaNo_2.button.get(i);

                    button.setEnabled(true);
                }

                // intStart returns to 1, the same value the click listener sets, ending the 3 set
                // when the target was found.
                ColorGameTalvaNo.intStart = 1;

                // sizeChosen runs last, after the counter, buttons and intStart have been
                // restored.
                ColorGameTalvaNo.sizeChosen();
            }
        });
    }
}
