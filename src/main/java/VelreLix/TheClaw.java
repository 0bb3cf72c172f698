/*
 * Runs a random claw event on the color board: on a one-in-ten roll it finds the first visible
 * block whose color is ColorGameVelreLix.COLOR, disables the board, anchors the claw image above
 * that block and drops it with the "falling" animation. DelayClaw then times the rest on a
 * background thread: after one second ClawAnimation raises the claw and hides the block, and after
 * two more seconds ClawButton adds 2 to roundsMade, re-enables the board and calls
 * ColorGameVelreLix.sizeChosen(). Both later steps post their view work to the UI thread through a
 * view's post. State is shared through the static maps in VelreLix_2 and ColorGame and the static
 * fields of ColorGameVelreLix, with intStart at 3 while a claw is under way and back at 1 once it
 * ends.
 */
package VelreLix;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.VelreLix_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheClaw {

    /**
     * Fetched once when the class is first loaded, so ColorGame.sound must already hold a "Claw"
     * entry by then; a missing key leaves this null and the start() call in Claw would throw a
     * NullPointerException.
     */
    public static MediaPlayer sound = ColorGame.sound.get("Claw");


    /**
     * Called once per claw opportunity; the claw flag is cleared before the roll, so it ends up
     * false whether or not the claw acts on this call.
     */
    public static void Claw() {

        ColorGameVelreLix.claw = false;


        final Random desision = new Random();

        int counter;
        // The counter goes from 1 to 1, so the body makes exactly one roll per call.
        for(counter = 1; counter <= 1; counter++) {

            // Create Random Number
            int choice = desision.nextInt(10)+ 1;

            // nextInt(10) + 1 yields 1 through 10, so only a roll of 1, one chance in ten, starts
            // a claw; rolls 2 to 10 leave the board untouched apart from the cleared flag.
            if(choice == 1) {

                // The claw image and all 54 board buttons, keys 1 to 54 of VelreLix_2.button, are
                // captured up front so the branches below can compare by identity; each name is
                // one below its key, e.g. b13 holds key 14 and b53 holds key 54.
                final ImageView c = ColorGame.backGround.get("Claw");
                final ImageButton b = VelreLix_2.button.get(1);
                final ImageButton b1 = VelreLix_2.button.get(2);
                final ImageButton b2 = VelreLix_2.button.get(3);
                final ImageButton b3 = VelreLix_2.button.get(4);
                final ImageButton b4 = VelreLix_2.button.get(5);
                final ImageButton b5 = VelreLix_2.button.get(6);
                final ImageButton b6 = VelreLix_2.button.get(7);
                final ImageButton b7 = VelreLix_2.button.get(8);
                final ImageButton b8 = VelreLix_2.button.get(9);
                final ImageButton b9 = VelreLix_2.button.get(10);
                final ImageButton b10 = VelreLix_2.button.get(11);
                final ImageButton b11 = VelreLix_2.button.get(12);
                final ImageButton b12 = VelreLix_2.button.get(13);
                final ImageButton b13 = VelreLix_2.button.get(14);
                final ImageButton b14 = VelreLix_2.button.get(15);
                final ImageButton b15 = VelreLix_2.button.get(16);
                final ImageButton b16 = VelreLix_2.button.get(17);
                final ImageButton b17 = VelreLix_2.button.get(18);
                final ImageButton b18 = VelreLix_2.button.get(19);
                final ImageButton b19 = VelreLix_2.button.get(20);
                final ImageButton b20 = VelreLix_2.button.get(21);
                final ImageButton b21 = VelreLix_2.button.get(22);
                final ImageButton b22 = VelreLix_2.button.get(23);
                final ImageButton b23 = VelreLix_2.button.get(24);
                final ImageButton b24 = VelreLix_2.button.get(25);
                final ImageButton b25 = VelreLix_2.button.get(26);
                final ImageButton b26 = VelreLix_2.button.get(27);
                final ImageButton b27 = VelreLix_2.button.get(28);
                final ImageButton b28 = VelreLix_2.button.get(29);
                final ImageButton b29 = VelreLix_2.button.get(30);
                final ImageButton b30 = VelreLix_2.button.get(31);
                final ImageButton b31 = VelreLix_2.button.get(32);
                final ImageButton b32 = VelreLix_2.button.get(33);
                final ImageButton b33 = VelreLix_2.button.get(34);
                final ImageButton b34 = VelreLix_2.button.get(35);
                final ImageButton b35 = VelreLix_2.button.get(36);
                final ImageButton b36 = VelreLix_2.button.get(37);
                final ImageButton b37 = VelreLix_2.button.get(38);
                final ImageButton b38 = VelreLix_2.button.get(39);
                final ImageButton b39 = VelreLix_2.button.get(40);
                final ImageButton b40 = VelreLix_2.button.get(41);
                final ImageButton b41 = VelreLix_2.button.get(42);
                final ImageButton b42 = VelreLix_2.button.get(43);
                final ImageButton b43 = VelreLix_2.button.get(44);
                final ImageButton b44 = VelreLix_2.button.get(45);
                final ImageButton b45 = VelreLix_2.button.get(46);
                final ImageButton b46 = VelreLix_2.button.get(47);
                final ImageButton b47 = VelreLix_2.button.get(48);
                final ImageButton b48 = VelreLix_2.button.get(49);
                final ImageButton b49 = VelreLix_2.button.get(50);
                final ImageButton b50 = VelreLix_2.button.get(51);
                final ImageButton b51 = VelreLix_2.button.get(52);
                final ImageButton b52 = VelreLix_2.button.get(53);
                final ImageButton b53 = VelreLix_2.button.get(54);


                // Set the claws width depending on board size

                if(b.getVisibility()== View.VISIBLE){
                    // The probes are the first key of each size group, matching the layout ids
                    // used below: key 1 starts the 4-block group (keys 1-4, ss2), key 5 the
                    // 9-block group (5-13, ss3), key 14 the 16-block group (14-29, ss4) and key 30
                    // the 25-block group (30-54, ss5). The first visible probe wins, and setting
                    // both the max and the minimum width to the same value pins the claw to that
                    // width.
                    c.setMaxWidth(VelreLix_2.ss2);
                    c.setMinimumWidth(VelreLix_2.ss2);
                }else if(b4.getVisibility()==View.VISIBLE){
                    c.setMaxWidth(VelreLix_2.ss3);
                    c.setMinimumWidth(VelreLix_2.ss3);
                }else if(b13.getVisibility()==View.VISIBLE){
                    c.setMaxWidth(VelreLix_2.ss4);
                    c.setMinimumWidth(VelreLix_2.ss4);
                }else if(b29.getVisibility()==View.VISIBLE){
                    c.setMaxWidth(VelreLix_2.ss5);
                    c.setMinimumWidth(VelreLix_2.ss5);
                }

                // Deactivate Buttons
                    for(int i = 1; i < 55; i++){
                        // All buttons are disabled on every successful roll, before the color
                        // search; only ClawButton turns them back on, and it is scheduled only
                        // when a visible block of the chosen color is found.
                        ImageButton bu = VelreLix_2.button.get(i);
                        bu.setEnabled(false);
                    }




                // Find a button with the chosen COLOR and set the CLAW over the button and deactivate buttons

                for(int i = 1; i < 55; i++){
                    // Keys are scanned in ascending order, so on a 9-block board the target is the
                    // lowest key from 5 to 13 that is visible and has the chosen color.
                    ImageButton bu = VelreLix_2.button.get(i);

                    // Invisible buttons are skipped, which excludes blocks of the other board
                    // sizes as well as blocks an earlier claw already hid in ClawAnimation.
                    if(bu.getVisibility() == View.VISIBLE) {

                        // The claw's current params are edited in place, so the claw's parent must
                        // be a RelativeLayout for this cast to hold; addRule replaces the anchor
                        // stored for the same verb, so the ABOVE and ALIGN_LEFT set by an earlier
                        // claw are overwritten by the new target rather than piling up.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) c.getLayoutParams();

                        // The button has the chosen color
                        if (ColorGameVelreLix.buttonColor.get(bu) == ColorGameVelreLix.COLOR) {

                            // intStart stays at 3 for the whole claw sequence; ClawButton sets it
                            // back to 1 once the board is re-enabled.
                            ColorGameVelreLix.intStart = 3;

                            // The claw image is made visible only once a target exists;
                            // ClawAnimation hides it again after the grab.
                            c.setVisibility(View.VISIBLE);


                            // Each of the 54 branches below checks bu against one captured button
                            // by identity, anchors the claw above that block and aligned to its
                            // left edge through its layout id, then starts DelayClaw for that
                            // block; since bu is a single button, at most one branch runs per
                            // match.
                            if (bu == b) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s2Button);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
                                c.setLayoutParams(params);
                                // DelayClaw returns at once, so the code after these branches runs
                                // right away; the raise follows one second later and the board
                                // comes back three seconds later.
                                DelayClaw(b);




                            }


                            // Keys 2 to 4 complete the 4-block group with ids s2Button1 through
                            // s2Button3.
                            if (bu == b1) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s2Button1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
                                c.setLayoutParams(params);
                                DelayClaw(b1);

                            }


                            if (bu == b2) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s2Button2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button2);
                                c.setLayoutParams(params);
                                DelayClaw(b2);

                            }


                            if (bu == b3) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s2Button3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button3);
                                c.setLayoutParams(params);
                                DelayClaw(b3);

                            }


                            // Key 5 starts the 9-block group, whose ids run from s3Button through
                            // s3Button8 for keys 5 to 13.
                            if (bu == b4) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
                                c.setLayoutParams(params);
                                DelayClaw(b4);

                            }


                            if (bu == b5) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
                                c.setLayoutParams(params);
                                DelayClaw(b5);

                            }


                            if (bu == b6) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
                                c.setLayoutParams(params);
                                DelayClaw(b6);

                            }


                            if (bu == b7) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button3);
                                c.setLayoutParams(params);
                                DelayClaw(b7);

                            }


                            if (bu == b8) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button4);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button4);
                                c.setLayoutParams(params);
                                DelayClaw(b8);

                            }

                                               if (bu == b9) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button5);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button5);
                                c.setLayoutParams(params);
                                DelayClaw(b9);

                            }

                            if (bu == b10) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button6);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button6);
                                c.setLayoutParams(params);
                                DelayClaw(b10);

                            }

                            if (bu == b11) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button7);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button7);
                                c.setLayoutParams(params);
                                DelayClaw(b11);

                            }

                            if (bu == b12) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s3Button8);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button8);
                                c.setLayoutParams(params);
                                DelayClaw(b12);

                            }


                            // Key 14 starts the 16-block group, whose ids run from s4Button
                            // through s4Button15 for keys 14 to 29.
                            if (bu == b13) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
                                c.setLayoutParams(params);
                                DelayClaw(b13);

                            }


                            if (bu == b14) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
                                c.setLayoutParams(params);
                                DelayClaw(b14);

                            }


                            if (bu == b15) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
                                c.setLayoutParams(params);
                                DelayClaw(b15);

                            }


                            if (bu == b16) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
                                c.setLayoutParams(params);
                                DelayClaw(b16);

                            }


                            if (bu == b17) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button4);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button4);
                                c.setLayoutParams(params);
                                DelayClaw(b17);

                            }


                            if (bu == b18) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button5);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button5);
                                c.setLayoutParams(params);
                                DelayClaw(b18);

                            }


                            if (bu == b19) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button6);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button6);
                                c.setLayoutParams(params);
                                DelayClaw(b19);

                            }


                            if (bu == b20) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button7);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button7);
                                c.setLayoutParams(params);
                                DelayClaw(b20);

                            }

                                                if (bu == b21) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button8);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button8);
                                c.setLayoutParams(params);
                                DelayClaw(b21);

                            }

                            if (bu == b22) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button9);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button9);
                                c.setLayoutParams(params);
                                DelayClaw(b22);

                            }

                            if (bu == b23) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button10);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button10);
                                c.setLayoutParams(params);
                                DelayClaw(b23);

                            }

                            if (bu == b24) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button11);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button11);
                                c.setLayoutParams(params);
                                DelayClaw(b24);

                            }

                            if (bu == b25) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button12);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button12);
                                c.setLayoutParams(params);
                                DelayClaw(b25);

                            }

                            if (bu == b26) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button13);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button13);
                                c.setLayoutParams(params);
                                DelayClaw(b26);

                            }

                            if (bu == b27) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button14);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button14);
                                c.setLayoutParams(params);
                                DelayClaw(b27);

                            }

                            if (bu == b28) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s4Button15);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button15);
                                c.setLayoutParams(params);
                                DelayClaw(b28);

                            }



                           // Key 30 starts the 25-block group, whose ids run from s5Button through
                           // s5Button24 for keys 30 to 54.
                           if (bu == b29) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button);
                                c.setLayoutParams(params);
                                DelayClaw(b29);

                            }


                            if (bu == b30) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button1);
                                c.setLayoutParams(params);
                                DelayClaw(b30);

                            }


                            if (bu == b31) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button2);
                                c.setLayoutParams(params);
                                DelayClaw(b31);

                            }


                            if (bu == b32) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button3);
                                c.setLayoutParams(params);
                                DelayClaw(b32);

                            }


                            if (bu == b33) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button4);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button4);
                                c.setLayoutParams(params);
                                DelayClaw(b33);

                            }


                            if (bu == b34) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button5);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button5);
                                c.setLayoutParams(params);
                                DelayClaw(b34);

                            }


                            if (bu == b35) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button6);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button6);
                                c.setLayoutParams(params);
                                DelayClaw(b35);

                            }


                            if (bu == b36) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button7);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button7);
                                c.setLayoutParams(params);
                                DelayClaw(b36);

                            }


                            if (bu == b37) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button8);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button8);
                                c.setLayoutParams(params);
                                DelayClaw(b37);

                            }

                                                if (bu == b38) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button9);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button9);
                                c.setLayoutParams(params);
                                DelayClaw(b38);

                            }

                            if (bu == b39) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button10);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button10);
                                c.setLayoutParams(params);
                                DelayClaw(b39);

                            }

                            if (bu == b40) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button11);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button11);
                                c.setLayoutParams(params);
                                DelayClaw(b40);

                            }

                            if (bu == b41) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button12);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button12);
                                c.setLayoutParams(params);
                                DelayClaw(b41);

                            }

                            if (bu == b42) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button13);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button13);
                                c.setLayoutParams(params);
                                DelayClaw(b42);

                            }

                            if (bu == b43) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button14);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button14);
                                c.setLayoutParams(params);
                                DelayClaw(b43);

                            }

                            if (bu == b44) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button15);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button15);
                                c.setLayoutParams(params);
                                DelayClaw(b44);

                            }

                            if (bu == b45) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button16);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button16);
                                c.setLayoutParams(params);
                                DelayClaw(b45);

                            }

                            if (bu == b46) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button17);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button17);
                                c.setLayoutParams(params);
                                DelayClaw(b46);

                            }

                            if (bu == b47) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button18);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button18);
                                c.setLayoutParams(params);
                                DelayClaw(b47);

                            }

                            if (bu == b48) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button19);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button19);
                                c.setLayoutParams(params);
                                DelayClaw(b48);

                            }

                            if (bu == b49) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button20);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button20);
                                c.setLayoutParams(params);
                                DelayClaw(b49);

                            }

                            if (bu == b50) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button21);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button21);
                                c.setLayoutParams(params);
                                DelayClaw(b50);

                            }

                            if (bu == b51) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button22);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button22);
                                c.setLayoutParams(params);
                                DelayClaw(b51);

                            }

                            if (bu == b52) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button23);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button23);
                                c.setLayoutParams(params);
                                DelayClaw(b52);

                            }

                            // Key 54 is the last key that this file's loops reach, since they all
                            // stop below 55.
                            if (bu == b53) {

                                params.addRule(RelativeLayout.ABOVE, R.id.s5Button24);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button24);
                                c.setLayoutParams(params);
                                DelayClaw(b53);

                            }


                            // The drop lasts 1000 ms, the same as DelayClaw's first wait, so the
                            // raise starts as the drop ends. The Animation comes from the shared
                            // ColorGame.anim map, so changing its duration here changes it for
                            // every other use of the "falling" entry.
                            Animation animation = ColorGame.anim.get("falling");
                            animation.setDuration(1000);
                            c.startAnimation(animation);

                            // Reset the Claws width depending on board size

                            if(b.getVisibility()== View.VISIBLE){
                                // The same key 1, 5, 14 and 30 probe is applied again after the
                                // drop has started, so the claw keeps the width for the current
                                // board size.
                                c.setMaxWidth(VelreLix_2.ss2);
                                c.setMinimumWidth(VelreLix_2.ss2);
                            }else if(b4.getVisibility()==View.VISIBLE){
                                c.setMaxWidth(VelreLix_2.ss3);
                                c.setMinimumWidth(VelreLix_2.ss3);
                            }else if(b13.getVisibility()==View.VISIBLE){
                                c.setMaxWidth(VelreLix_2.ss4);
                                c.setMinimumWidth(VelreLix_2.ss4);
                            }else if(b29.getVisibility()==View.VISIBLE){
                                c.setMaxWidth(VelreLix_2.ss5);
                                c.setMinimumWidth(VelreLix_2.ss5);
                            }

                            // Play the claw sound depending on the sound setting
                            if(ColorGameGui.sounds == 0) {
                                // The claw sound plays only when ColorGameGui.sounds is 0, using
                                // the MediaPlayer held in the static field.
                                sound.start();
                            }

                            // The grabbed block's image is switched to the grid drawable for the
                            // chosen color before ClawAnimation hides it; at most one of these
                            // nine checks matches, and any other color leaves the image unchanged.
                            if(ColorGameVelreLix.COLOR == "White") {
                                bu.setImageResource(R.drawable.block_white_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Black") {
                                bu.setImageResource(R.drawable.block_black_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Red") {
                                bu.setImageResource(R.drawable.block_red_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Orange") {
                                bu.setImageResource(R.drawable.block_orange_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Yellow") {
                                bu.setImageResource(R.drawable.block_yellow_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Green") {
                                bu.setImageResource(R.drawable.block_green_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Cyan") {
                                bu.setImageResource(R.drawable.block_cyan_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Blue") {
                                bu.setImageResource(R.drawable.block_blue_grid);
                            }
                            if(ColorGameVelreLix.COLOR == "Magenta") {
                                bu.setImageResource(R.drawable.block_magenta_grid);
                            }

                            // Stopping after the first match means one claw takes one block;
                            // without the break, every visible block of that color would start its
                            // own DelayClaw thread, and each of those would add 2 to roundsMade
                            // and re-enable the board on its own.
                            break;
                        }



                    }
                }

            }

        }

    }

    /**
     * The timeline runs on a new thread so its three seconds of sleeping never block the UI
     * thread; the thread touches no views itself and leaves all view work to ClawAnimation and
     * ClawButton, which post it to the UI thread.
     */
    public static void DelayClaw(final ImageButton b){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Wait 1000 milliseconds.
                try { Thread.sleep(1000); }
                catch (Exception e) {}

                // raise the claw and hide the button
                ClawAnimation(b);
                // The further two seconds let the 1000 ms raising animation finish before the
                // board is enabled again, three seconds after the drop began; an interrupt ends
                // either wait early and the sequence simply carries on.
                try { Thread.sleep(2000); }
                catch (Exception e) {}

                // make the buttons work
                ClawButton();


            }
        }).start();

    }

    // Animation to raise the claw and hide the grabbed button
    public static void ClawAnimation(final ImageButton b){
        // The claw view is looked up again from ColorGame.backGround; it is the same "Claw" entry
        // that Claw positioned and dropped.
        final ImageView c = ColorGame.backGround.get("Claw");

        // post queues the work on the UI thread, which Android requires for view changes made from
        // the DelayClaw thread.
        c.post(new Runnable() {
            @Override
            public void run() {



                // One "raising" Animation instance from the shared map drives both the block and
                // the claw with a 1000 ms duration. Both views end up INVISIBLE, which keeps the
                // grabbed block out of later visibility scans, both the claw search and the size
                // probes.
                Animation animation = ColorGame.anim.get("raising");
                animation.setDuration(1000);
                b.startAnimation(animation);
                b.setVisibility(View.INVISIBLE);
                c.startAnimation(animation);
                c.setVisibility(View.INVISIBLE);

            }
        });

    }

    public static void ClawButton(){

        // The round counter's text view also serves as the view whose post moves this work onto
        // the UI thread.
        final TextView c = ColorGame.info.get("Counter");

        c.post(new Runnable() {
            @Override
            public void run() {

            // Each completed claw adds 2 to roundsMade, e.g. 7 becomes 9, and the counter text is
            // rebuilt from the new value.
            ColorGameVelreLix.roundsMade = ColorGameVelreLix.roundsMade + 2;
            c.setText("" + ColorGameVelreLix.roundsMade);

                // All 54 keys are enabled again, including the other sizes' blocks and the block
                // just hidden; enabling does not change visibility, so hidden blocks stay hidden.
                for(int i = 1; i < 55; i++){
                    ImageButton bu = VelreLix_2.button.get(i);

                    bu.setEnabled(true);
                }

                // intStart goes from 3 back to 1, the same value a player click sets in
                // ColorGameVelreLixGui.
                ColorGameVelreLix.intStart = 1;

                // sizeChosen runs last, after the board is enabled and intStart is reset, so it
                // sees the board with the grabbed block already hidden.
                ColorGameVelreLix.sizeChosen();


            }
        });

    }
}
