/*
 * Runs the hippo event on the 25-button board. Hippo rolls a one-in-ten chance, and on a hit it
 * disables every button and finds the first one whose color equals ColorGameRalneVo.COLOR. It then
 * drops the hippo image onto the group of five buttons whose indexes share that button's remainder
 * modulo 5. DelayHippo plays the splat sound and times the rest on a background thread: after one
 * second HippoAnimation drops and hides that group and the hippo. Two seconds later HippoButton
 * adds 2 to roundsMade, shows and enables every button, sets intStart back to 1 and calls
 * buttonChoice.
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

public class TheHippo {
    /**
     * Both players are fetched once, at class load. sound is the fall sound, started in Hippo and
     * paused in HippoAnimation; sound1 is started by DelayHippo.
     */
    public static MediaPlayer sound = ColorGame.sound.get("HippoFall");
    public static MediaPlayer sound1 = ColorGame.sound.get("HippoSplat");

    /**
     * Uses the same gate as the claw: the hippo flag is cleared on every call, and only a roll of
     * 1 out of 1 to 10 starts the event.
     */
    public static void Hippo() {
        ColorGameRalneVo.hippo = false;
        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            int choice = desision.nextInt(10) + 1;
            if (choice == 1) {
                //hippo view, sized like a button
                final ImageView hippoView = ColorGame.backGround.get("Hippo");
                hippoView.setMaxWidth(RalneVo_2.ss);
                hippoView.setMinimumWidth(RalneVo_2.ss);
                // Disables all 25 buttons until HippoButton enables them again.
                for (int i=1;i<26; i++){
                    final ImageButton bu = RalneVo_2.button.get(i);
                    bu.setEnabled(false);
                }
                // Scans buttons 1 to 25 in order, with b to b24 fetched again on each pass, where
                // bk is index k+1. The first button matching COLOR picks the group, and the break
                // ends the scan.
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
                    // Only ALIGN_LEFT is added here, so the hippo takes the left edge of the
                    // group's first button (index 1 to 5). Any other rules already in its params
                    // are left as they are.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hippoView.getLayoutParams();
                    if (ColorGameRalneVo.buttonColor.get(bu) == ColorGameRalneVo.COLOR) {
                        ColorGameRalneVo.intStart = 3;
                        hippoView.setVisibility(View.VISIBLE);
                        // Buttons five indexes apart form one group, led by b to b4. Example:
                        // button 13 is b12, and (13 - 1) mod 5 = 2, so the third check matches;
                        // the hippo aligns with R.id.mhButton2 and DelayHippo gets b2.
                        if ((bu == b) || (bu == b5) || (bu == b10) || (bu == b15) || (bu == b20)) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton);
                            hippoView.setLayoutParams(params);
                            DelayHippo(b);
                        }
                        if ((bu == b1) || (bu == b6) || (bu == b11) || (bu == b16) || (bu == b21)) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton1);
                            hippoView.setLayoutParams(params);
                            DelayHippo(b1);
                        }
                        if ((bu == b2) || (bu == b7) || (bu == b12) || (bu == b17) || (bu == b22)) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton2);
                            hippoView.setLayoutParams(params);
                            DelayHippo(b2);
                        }
                        if ((bu == b3) || (bu == b8) || (bu == b13) || (bu == b18) || (bu == b23)) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton3);
                            hippoView.setLayoutParams(params);
                            DelayHippo(b3);
                        }
                        if ((bu == b4) || (bu == b9) || (bu == b14) || (bu == b19) || (bu == b24)) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mhButton4);
                            hippoView.setLayoutParams(params);
                            DelayHippo(b4);
                        }
                        //falling sound for the hippo
                        if (ColorGameGui.sounds == 0) {
                            sound.start();
                        }
                        //falling animation for the hippo
                        final Animation animation = ColorGame.anim.get("falling");
                        animation.setDuration(1000);
                        hippoView.startAnimation(animation);
                        hippoView.setMaxWidth(RalneVo_2.ss);
                        hippoView.setMinimumWidth(RalneVo_2.ss);
                        // At most one group is handled per call.
                        break;
                    }
                }
            }
        }
    }
    /**
     * Starts the splat sound as soon as the thread runs, so it overlaps the fall sound. It then
     * sleeps 1 s before HippoAnimation and 2 s more before HippoButton. Interrupted sleeps are
     * caught and ignored, and the next step then runs early.
     */
    public static void DelayHippo(final ImageButton b) {
        new Thread(new Runnable() {
            public void run() {
                if (ColorGameGui.sounds == 0) {
                    sound1.start();
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                HippoAnimation(b);
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
                HippoButton();
            }

        }).start();
    }

        /**
         * Posts to the hippo view so the work runs on the UI thread. bu is the group leader from
         * DelayHippo, and Hippo only ever passes b to b4, so exactly one branch below runs. That
         * branch animates and hides the leader and every fifth button after it. One "falling1"
         * Animation of 1000 ms is shared by all six views, including the hippo.
         */
        public static void HippoAnimation(final ImageButton bu) {
            final ImageView hippoView = ColorGame.backGround.get("Hippo");
            hippoView.post(new Runnable() {
                @Override
                public void run() {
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
                    final Animation animation = ColorGame.anim.get("falling1");
                    animation.setDuration(1000);
                    // Pausing the fall sound here cuts it off as the buttons begin to drop.
                    sound.pause();
                    // Example: bu is b (index 1), so buttons 1, 6, 11, 16 and 21 drop and stay
                    // hidden until HippoButton shows them.
                    if (bu == b) {
                        b.startAnimation(animation);
                        b.setVisibility(View.INVISIBLE);
                        b5.startAnimation(animation);
                        b5.setVisibility(View.INVISIBLE);
                        b10.startAnimation(animation);
                        b10.setVisibility(View.INVISIBLE);
                        b15.startAnimation(animation);
                        b15.setVisibility(View.INVISIBLE);
                        b20.startAnimation(animation);
                        b20.setVisibility(View.INVISIBLE);
                    }
                    if (bu == b1) {
                        b1.startAnimation(animation);
                        b1.setVisibility(View.INVISIBLE);
                        b6.startAnimation(animation);
                        b6.setVisibility(View.INVISIBLE);
                        b11.startAnimation(animation);
                        b11.setVisibility(View.INVISIBLE);
                        b16.startAnimation(animation);
                        b16.setVisibility(View.INVISIBLE);
                        b21.startAnimation(animation);
                        b21.setVisibility(View.INVISIBLE);
                    }
                    if (bu == b2) {
                        b2.startAnimation(animation);
                        b2.setVisibility(View.INVISIBLE);
                        b7.startAnimation(animation);
                        b7.setVisibility(View.INVISIBLE);
                        b12.startAnimation(animation);
                        b12.setVisibility(View.INVISIBLE);
                        b17.startAnimation(animation);
                        b17.setVisibility(View.INVISIBLE);
                        b22.startAnimation(animation);
                        b22.setVisibility(View.INVISIBLE);
                    }
                    if (bu == b3) {
                        b3.startAnimation(animation);
                        b3.setVisibility(View.INVISIBLE);
                        b8.startAnimation(animation);
                        b8.setVisibility(View.INVISIBLE);
                        b13.startAnimation(animation);
                        b13.setVisibility(View.INVISIBLE);
                        b18.startAnimation(animation);
                        b18.setVisibility(View.INVISIBLE);
                        b23.startAnimation(animation);
                        b23.setVisibility(View.INVISIBLE);
                    }
                    if (bu == b4) {
                        b4.startAnimation(animation);
                        b4.setVisibility(View.INVISIBLE);
                        b9.startAnimation(animation);
                        b9.setVisibility(View.INVISIBLE);
                        b14.startAnimation(animation);
                        b14.setVisibility(View.INVISIBLE);
                        b19.startAnimation(animation);
                        b19.setVisibility(View.INVISIBLE);
                        b24.startAnimation(animation);
                        b24.setVisibility(View.INVISIBLE);
                    }
                    // The hippo falls with the buttons and is hidden as well; Hippo makes it
                    // visible again at the next hit.
                    hippoView.startAnimation(animation);
                    hippoView.setVisibility(View.INVISIBLE);
                }
            });
        }
        /**
         * Performs the same reset as the claw's on the UI thread. roundsMade goes up by 2 and is
         * shown in the counter. All 25 buttons become visible and enabled, which brings back the
         * five hidden ones, and intStart returns to 1 before buttonChoice runs.
         */
        public static void HippoButton() {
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
