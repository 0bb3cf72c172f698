/*
 * Runs the claw event on the 25-button board. Claw rolls a one-in-ten chance, and on a hit it
 * disables every button and finds the first button whose color equals ColorGameRalneVo.COLOR. It
 * then anchors the claw image above that button and starts the falling animation, the sound and
 * the grid image. DelayClaw carries the timing on a background thread, handing off to
 * ClawAnimation after one second and to ClawButton two seconds later, and each of those posts its
 * view work to the UI thread. State is shared through static fields of ColorGameRalneVo and
 * RalneVo_2: intStart is 3 while the event runs and ClawButton sets it back to 1.
 */
package RalneVo;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.RalneVo_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheClaw {
    /**
     * Fetched once, when the class is first loaded, so ColorGame.sound must already hold the
     * "Claw" entry by then; this same player instance is started for every claw event.
     */
    public static MediaPlayer sound = ColorGame.sound.get("Claw");

    /**
     * Clears ColorGameRalneVo.claw first, so the flag is false after every call, hit or miss.
     * nextInt(10) + 1 gives a value from 1 to 10, and only a 1 starts the claw, a one-in-ten
     * chance. On the other nine values nothing else is changed.
     */
    public static void Claw() {
        ColorGameRalneVo.claw = false;
        Random desision = new Random();
        // This counter loop runs its body exactly once.
        for (int counter = 1; counter <= 1; counter++) {
            int choice = desision.nextInt(10) + 1;
            if (choice == 1) {
                //claw view, sized like a button
                final ImageView clawView = ColorGame.backGround.get("Claw");
                clawView.setMaxWidth(RalneVo_2.ss);
                clawView.setMinimumWidth(RalneVo_2.ss);
                // All 25 buttons, indexes 1 to 25, are disabled before the scan, so no press can
                // land while the claw moves; ClawButton is what enables them again.
                for (int i=1;i<26; i++){
                    final ImageButton bu = RalneVo_2.button.get(i);
                    bu.setEnabled(false);
                }
                // Scans buttons 1 to 25 in index order. The locals b to b24 are fetched again on
                // every pass: b is index 1 and bk is index k+1, which is the same suffix as
                // R.id.mhButtonk. The checks below compare bu against them by identity.
                for (int i=1;i<26; i++){
                    final ImageButton bu = RalneVo_2.button.get(i);
                    ImageButton b = RalneVo_2.button.get(1);
                    ImageButton b1 = RalneVo_2.button.get(2);
                    ImageButton b2 = RalneVo_2.button.get(3);
                    ImageButton b3 = RalneVo_2.button.get(4);
                    ImageButton b4 = RalneVo_2.button.get(5);
                    ImageButton b5 = RalneVo_2.button.get(6);
                    ImageButton b6 = RalneVo_2.button.get(7);
                    ImageButton b7 = RalneVo_2.button.get(8);
                    ImageButton b8 = RalneVo_2.button.get(9);
                    ImageButton b9 = RalneVo_2.button.get(10);
                    ImageButton b10 = RalneVo_2.button.get(11);
                    ImageButton b11 = RalneVo_2.button.get(12);
                    ImageButton b12 = RalneVo_2.button.get(13);
                    ImageButton b13 = RalneVo_2.button.get(14);
                    ImageButton b14 = RalneVo_2.button.get(15);
                    ImageButton b15 = RalneVo_2.button.get(16);
                    ImageButton b16 = RalneVo_2.button.get(17);
                    ImageButton b17 = RalneVo_2.button.get(18);
                    ImageButton b18 = RalneVo_2.button.get(19);
                    ImageButton b19 = RalneVo_2.button.get(20);
                    ImageButton b20 = RalneVo_2.button.get(21);
                    ImageButton b21 = RalneVo_2.button.get(22);
                    ImageButton b22 = RalneVo_2.button.get(23);
                    ImageButton b23 = RalneVo_2.button.get(24);
                    ImageButton b24 = RalneVo_2.button.get(25);
                    // The claw's own params object is edited in place; addRule replaces whatever
                    // anchor is stored for that verb, so each claw overwrites the ABOVE and
                    // ALIGN_LEFT targets set by the previous one.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clawView.getLayoutParams();
                    // Only the first button in index order whose stored color equals COLOR is
                    // grabbed, because the break at the end of this block leaves the scan.
                    // Example: if buttons 4 and 9 both match, button 4 (b3) is taken and button 9
                    // is left as it is.
                    if (ColorGameRalneVo.buttonColor.get(bu) == ColorGameRalneVo.COLOR) {
                        // intStart stays 3 for the length of the event; ClawButton puts it back to
                        // 1.
                        ColorGameRalneVo.intStart = 3;
                        clawView.setVisibility(View.VISIBLE);
                        // Exactly one of these identity checks matches bu. It places the claw
                        // above that button and left-aligned with it, then hands the button to
                        // DelayClaw. Example: bu is button 7, so b6 matches and the claw anchors
                        // to R.id.mhButton6.
                        if (bu == b) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
                            clawView.setLayoutParams(params);
                            // DelayClaw returns at once, and its thread sleeps before any view is
                            // touched, so the falling animation, sound and grid image below are
                            // applied first.
                            DelayClaw(b);
                        }
                        if (bu == b1) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton1);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
                            clawView.setLayoutParams(params);
                            DelayClaw(b1);
                        }
                        if (bu == b2) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton2);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
                            clawView.setLayoutParams(params);
                            DelayClaw(b2);
                        }
                        if (bu == b3) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton3);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
                            clawView.setLayoutParams(params);
                            DelayClaw(b3);
                        }
                        if (bu == b4) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton4);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
                            clawView.setLayoutParams(params);
                            DelayClaw(b4);
                        }
                        if (bu == b5) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton5);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton5);
                            clawView.setLayoutParams(params);
                            DelayClaw(b5);
                        }
                        if (bu == b6) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton6);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton6);
                            clawView.setLayoutParams(params);
                            DelayClaw(b6);
                        }
                        if (bu == b7) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton7);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton7);
                            clawView.setLayoutParams(params);
                            DelayClaw(b7);
                        }
                        if (bu == b8) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton8);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton8);
                            clawView.setLayoutParams(params);
                            DelayClaw(b8);
                        }
                        if (bu == b9) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton9);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton9);
                            clawView.setLayoutParams(params);
                            DelayClaw(b9);
                        }
                        if (bu == b10) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton10);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton10);
                            clawView.setLayoutParams(params);
                            DelayClaw(b10);
                        }
                        if (bu == b11) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton11);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton11);
                            clawView.setLayoutParams(params);
                            DelayClaw(b11);
                        }
                        if (bu == b12) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton12);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton12);
                            clawView.setLayoutParams(params);
                            DelayClaw(b12);
                        }
                        if (bu == b13) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton13);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton13);
                            clawView.setLayoutParams(params);
                            DelayClaw(b13);
                        }
                        if (bu == b14) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton14);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton14);
                            clawView.setLayoutParams(params);
                            DelayClaw(b14);
                        }
                        if (bu == b15) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton15);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton15);
                            clawView.setLayoutParams(params);
                            DelayClaw(b15);
                        }
                        if (bu == b16) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton16);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton16);
                            clawView.setLayoutParams(params);
                            DelayClaw(b16);
                        }
                        if (bu == b17) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton17);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton17);
                            clawView.setLayoutParams(params);
                            DelayClaw(b17);
                        }
                        if (bu == b18) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton18);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton18);
                            clawView.setLayoutParams(params);
                            DelayClaw(b18);
                        }
                        if (bu == b19) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton19);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton19);
                            clawView.setLayoutParams(params);
                            DelayClaw(b19);
                        }
                        if (bu == b20) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton20);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton20);
                            clawView.setLayoutParams(params);
                            DelayClaw(b20);
                        }
                        if (bu == b21) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton21);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton21);
                            clawView.setLayoutParams(params);
                            DelayClaw(b21);
                        }
                        if (bu == b22) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton22);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton22);
                            clawView.setLayoutParams(params);
                            DelayClaw(b22);
                        }
                        if (bu == b23) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton23);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton23);
                            clawView.setLayoutParams(params);
                            DelayClaw(b23);
                        }
                        if (bu == b24) {
                            params.addRule(RelativeLayout.ABOVE, R.id.mhButton24);
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton24);
                            clawView.setLayoutParams(params);
                            DelayClaw(b24);
                        }
                        //falling animation for the claw
                        final Animation animation = ColorGame.anim.get("falling");
                        // The fall lasts 1000 ms, the same as DelayClaw's first sleep, so the
                        // raising animation starts at about the moment the fall ends.
                        animation.setDuration(1000);
                        clawView.startAnimation(animation);
                        // Width is pinned to RalneVo_2.ss again after the animation starts, with
                        // the same values as at the top.
                        clawView.setMaxWidth(RalneVo_2.ss);
                        clawView.setMinimumWidth(RalneVo_2.ss);

                        //claw sound
                        if (ColorGameGui.sounds == 0) {
                            sound.start();
                        }
                        //grabbed button shows the grid image of the chosen color
                        if (ColorGameRalneVo.COLOR == "White") {
                            bu.setImageResource(R.drawable.block_white_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Black") {
                            bu.setImageResource(R.drawable.block_black_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Red") {
                            bu.setImageResource(R.drawable.block_red_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Orange") {
                            bu.setImageResource(R.drawable.block_orange_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Yellow") {
                            bu.setImageResource(R.drawable.block_yellow_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Green") {
                            bu.setImageResource(R.drawable.block_green_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Cyan") {
                            bu.setImageResource(R.drawable.block_cyan_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Blue") {
                            bu.setImageResource(R.drawable.block_blue_grid);
                        }
                        if (ColorGameRalneVo.COLOR == "Magenta") {
                            bu.setImageResource(R.drawable.block_magenta_grid);
                        }
                        // Ends the scan after the first match, so each call starts at most one
                        // DelayClaw thread.
                        break;
                    }
                }
            }
        }
    }
    /**
     * Runs the claw's timeline off the UI thread. ClawAnimation runs after 1 s, and ClawButton
     * runs after 2 s more, about 3 s after Claw. An interrupt during either sleep is caught and
     * ignored, so the next step still runs, only earlier.
     */
    public static void DelayClaw(final ImageButton b) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                // ClawAnimation and ClawButton only post runnables to views, so calling them from
                // this background thread still leaves every view change on the UI thread.
                ClawAnimation(b);
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
                ClawButton();
            }
        }).start();
    }
    /**
     * Posts to the claw view so the animation and visibility changes run on the UI thread, as
     * Android requires for views. One "raising" Animation set to 1000 ms is started on both the
     * button and the claw so they move together. Both are then hidden, and the button stays hidden
     * until ClawButton shows it again.
     */
    public static void ClawAnimation(final ImageButton b) {
        final ImageView clawView = ColorGame.backGround.get("Claw");
        clawView.post(new Runnable() {
            @Override
            public void run() {
                Animation animation = ColorGame.anim.get("raising");
                animation.setDuration(1000);
                b.startAnimation(animation);
                b.setVisibility(View.INVISIBLE);
                clawView.startAnimation(animation);
                clawView.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Posts to the counter view so the reset runs on the UI thread. roundsMade gains 2 per claw
     * (for example 10 becomes 12), and the counter shows the new value. All 25 buttons are made
     * visible and enabled, which undoes Claw's disabling and ClawAnimation's hiding. intStart is
     * set back to 1 before buttonChoice runs.
     */
    public static void ClawButton() {
        final TextView counterView = ColorGame.info.get("Counter");
        counterView.post(new Runnable() {
            @Override
            public void run() {
                ColorGameRalneVo.roundsMade = ColorGameRalneVo.roundsMade + 2;
                counterView.setText(ColorGameRalneVo.roundsMade + "");
                for (int button1 = 1; button1 < 26; button1++) {
                    final ImageButton bu = RalneVo_2.button.get(button1);
                    bu.setVisibility(View.VISIBLE);
                    bu.setEnabled(true);
                }
                ColorGameRalneVo.intStart = 1;
                ColorGameRalneVo.buttonChoice();
            }
        });
    }
}
