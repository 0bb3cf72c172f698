/*
 * Runs a random hippo event on the colour grids. Hippo gives it a one-in-ten chance. When it
 * fires, it locks all 54 grid buttons and drops the hippo image over the column of the first
 * visible button whose colour matches ColorGameTalvaNo.COLOR. It then passes that column's top
 * button to DelayHippo. DelayHippo runs the rest on a background thread: after one second
 * HippoAnimation knocks out the column, and two seconds later HippoButton unlocks the grids and
 * advances the round counter. The buttons sit in TalvaNo_2.button under keys 1 to 54 as four
 * square grids (1–4, 5–13, 14–29, 30–54), so buttons in one column differ by the grid's side
 * length.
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

/**
 * Has only static fields and methods, so the event is driven entirely through class calls and the
 * shared state in ColorGame, TalvaNo_2 and ColorGameTalvaNo.
 */
public class TheHippo {

    /**
     * Read once when the class is initialised, so ColorGame.sound must already map "HippoFall"
     * before any member of TheHippo is first used. It plays while the hippo drops and
     * HippoAnimation pauses it when the column falls.
     */
    public static MediaPlayer sound = ColorGame.sound.get("HippoFall");
    /**
     * Also read at class initialisation from the "HippoSplat" key. DelayHippo starts it from the
     * background thread as soon as that thread runs.
     */
    public static MediaPlayer sound1 = ColorGame.sound.get("HippoSplat");

    /**
     * Rolls for the event and, on a hit, disables the grid, positions and animates the hippo, then
     * starts DelayHippo for one column. It returns right away, and the timed steps continue on
     * DelayHippo's thread.
     */
    public static void Hippo(){

        // Cleared before the roll, so the flag is false afterwards whether or not the event fires.
        ColorGameTalvaNo.hippo = false;
        Random desision = new Random();
        // The loop body runs exactly once, because a takes only the value 1.
        for (int a = 1; a <= 1; a++) {
            // nextInt(10) gives 0 to 9, so chance is 1 to 10 and only a 1 starts the event, a 10
            // percent chance per call.
            int chance = desision.nextInt(10) + 1;

            if (chance == 1) {

                // Every button in this block is held in a final local so the identity tests below
                // can name whole columns.
                final ImageView hippo = ColorGame.backGround.get("Hippo");
                final ImageButton button1 = TalvaNo_2.button.get(1);
                final ImageButton button2 = TalvaNo_2.button.get(2);
                final ImageButton button3 = TalvaNo_2.button.get(3);
                final ImageButton button4 = TalvaNo_2.button.get(4);
                final ImageButton button5 = TalvaNo_2.button.get(5);
                final ImageButton button6 = TalvaNo_2.button.get(6);
                final ImageButton button7 = TalvaNo_2.button.get(7);
                final ImageButton button8 = TalvaNo_2.button.get(8);
                final ImageButton button9 = TalvaNo_2.button.get(9);
                final ImageButton button10 = TalvaNo_2.button.get(10);
                final ImageButton button11 = TalvaNo_2.button.get(11);
                final ImageButton button12 = TalvaNo_2.button.get(12);
                final ImageButton button13 = TalvaNo_2.button.get(13);
                final ImageButton button14 = TalvaNo_2.button.get(14);
                final ImageButton button15 = TalvaNo_2.button.get(15);
                final ImageButton button16 = TalvaNo_2.button.get(16);
                final ImageButton button17 = TalvaNo_2.button.get(17);
                final ImageButton button18 = TalvaNo_2.button.get(18);
                final ImageButton button19 = TalvaNo_2.button.get(19);
                final ImageButton button20 = TalvaNo_2.button.get(20);
                final ImageButton button21 = TalvaNo_2.button.get(21);
                final ImageButton button22 = TalvaNo_2.button.get(22);
                final ImageButton button23 = TalvaNo_2.button.get(23);
                final ImageButton button24 = TalvaNo_2.button.get(24);
                final ImageButton button25 = TalvaNo_2.button.get(25);
                final ImageButton button26 = TalvaNo_2.button.get(26);
                final ImageButton button27 = TalvaNo_2.button.get(27);
                final ImageButton button28 = TalvaNo_2.button.get(28);
                final ImageButton button29 = TalvaNo_2.button.get(29);
                final ImageButton button30 = TalvaNo_2.button.get(30);
                final ImageButton button31 = TalvaNo_2.button.get(31);
                final ImageButton button32 = TalvaNo_2.button.get(32);
                final ImageButton button33 = TalvaNo_2.button.get(33);
                final ImageButton button34 = TalvaNo_2.button.get(34);
                final ImageButton button35 = TalvaNo_2.button.get(35);
                final ImageButton button36 = TalvaNo_2.button.get(36);
                final ImageButton button37 = TalvaNo_2.button.get(37);
                final ImageButton button38 = TalvaNo_2.button.get(38);
                final ImageButton button39 = TalvaNo_2.button.get(39);
                final ImageButton button40 = TalvaNo_2.button.get(40);
                final ImageButton button41 = TalvaNo_2.button.get(41);
                final ImageButton button42 = TalvaNo_2.button.get(42);
                final ImageButton button43 = TalvaNo_2.button.get(43);
                final ImageButton button44 = TalvaNo_2.button.get(44);
                final ImageButton button45 = TalvaNo_2.button.get(45);
                final ImageButton button46 = TalvaNo_2.button.get(46);
                final ImageButton button47 = TalvaNo_2.button.get(47);
                final ImageButton button48 = TalvaNo_2.button.get(48);
                final ImageButton button49 = TalvaNo_2.button.get(49);
                final ImageButton button50 = TalvaNo_2.button.get(50);
                final ImageButton button51 = TalvaNo_2.button.get(51);
                final ImageButton button52 = TalvaNo_2.button.get(52);
                final ImageButton button53 = TalvaNo_2.button.get(53);
                final ImageButton button54 = TalvaNo_2.button.get(54);


                // Sizes the hippo to the active grid by testing the first button of each grid (1,
                // 5, 14, 30) in order, and the first visible one wins. If none is visible, the
                // hippo keeps its current width.
                if(button1.getVisibility() == View.VISIBLE) {
                    hippo.setMaxWidth(TalvaNo_2.ss2);
                    hippo.setMinimumWidth(TalvaNo_2.ss2);
                }else if(button5.getVisibility() == View.VISIBLE){
                    hippo.setMaxWidth(TalvaNo_2.ss3);
                    hippo.setMinimumWidth(TalvaNo_2.ss3);
                }else if(button14.getVisibility() == View.VISIBLE){
                    hippo.setMaxWidth(TalvaNo_2.ss4);
                    hippo.setMinimumWidth(TalvaNo_2.ss4);
                }else if(button30.getVisibility() == View.VISIBLE){
                    hippo.setMaxWidth(TalvaNo_2.ss5);
                    hippo.setMinimumWidth(TalvaNo_2.ss5);
                }


                // Locks every button before a column is chosen, so taps cannot change the grid
                // during the roughly three-second event. HippoButton is what turns them back on.
                for (int i = 1; i < 55; i++) {

                    ImageButton bu = TalvaNo_2.button.get(i);
                    bu.setEnabled(false);

                }


                // Scans in key order, so the lowest-numbered visible matching button picks the
                // column, because the break below stops the scan at the first match.
                for (int i = 1; i < 55; i++) {

                    ImageButton bu = TalvaNo_2.button.get(i);

                    if(bu.getVisibility() == View.VISIBLE) {

                        // These params are the hippo's own layout params, changed in place. Each
                        // addRule for ALIGN_LEFT replaces the anchor left from an earlier event
                        // rather than adding a second one.
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hippo.getLayoutParams();

                        // Only a visible button whose stored colour equals ColorGameTalvaNo.COLOR
                        // can draw the hippo. Visible buttons of other colours are passed over.
                        if (ColorGameTalvaNo.buttonColor.get(bu) == ColorGameTalvaNo.COLOR) {

                            // Set to 3 for the duration of the event; HippoButton sets it back to
                            // 1 at the end.
                            ColorGameTalvaNo.intStart =3;
                            hippo.setVisibility(View.VISIBLE);

                            // In the 2×2 grid the columns are buttons 1 and 3, and buttons 2 and
                            // 4. The hippo aligns with that column's anchor view, and the column's
                            // top button goes to DelayHippo.
                            if(bu == button1 || bu == button3){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
                                hippo.setLayoutParams(params);
                                DelayHippo(button1);
                            }
                            if(bu == button2 || bu == button4){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
                                hippo.setLayoutParams(params);
                                DelayHippo(button2);
                            }


                            // In the 3×3 grid a column steps by 3. For example, button 9 is (9−5)
                            // mod 3 = 1, so it is column 1, aligns with s3Button1 and passes
                            // button6.
                            if(bu == button5 || bu == button8 || bu == button11){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
                                hippo.setLayoutParams(params);
                                DelayHippo(button5);
                            }
                            if(bu == button6 || bu == button9 || bu == button12){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
                                hippo.setLayoutParams(params);
                                DelayHippo(button6);
                            }
                            if(bu == button7 || bu == button10 || bu == button13){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
                                hippo.setLayoutParams(params);
                                DelayHippo(button7);
                            }


                            // In the 4×4 grid a column steps by 4. For example, button 23 is
                            // (23−14) mod 4 = 1, so it aligns with s4Button1 and passes button15.
                            if(bu == button14 || bu == button18 || bu == button22 || bu == button26){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
                                hippo.setLayoutParams(params);
                                DelayHippo(button14);
                            }
                            if(bu == button15 || bu == button19 || bu == button23 || bu == button27){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
                                hippo.setLayoutParams(params);
                                DelayHippo(button15);
                            }
                            if(bu == button16 || bu == button20 || bu == button24 || bu == button28){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
                                hippo.setLayoutParams(params);
                                DelayHippo(button16);
                            }
                            if(bu == button17 || bu == button21 || bu == button25 || bu == button29){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
                                hippo.setLayoutParams(params);
                                DelayHippo(button17);
                            }



                            // In the 5×5 grid a column steps by 5. For example, button 48 is
                            // (48−30) mod 5 = 3, so it aligns with s5Button3 and passes button33.
                            if(bu == button30 || bu == button35 || bu == button40 || bu == button45 || bu == button50){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button);
                                hippo.setLayoutParams(params);
                                DelayHippo(button30);
                            }
                            if(bu == button31 || bu == button36 || bu == button41 || bu == button46 || bu == button51){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button1);
                                hippo.setLayoutParams(params);
                                DelayHippo(button31);
                            }
                            if(bu == button32 || bu == button37 || bu == button42 || bu == button47 || bu == button52){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button2);
                                hippo.setLayoutParams(params);
                                DelayHippo(button32);
                            }
                            if(bu == button33 || bu == button38 || bu == button43 || bu == button48 || bu == button53){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button3);
                                hippo.setLayoutParams(params);
                                DelayHippo(button33);
                            }
                            if(bu == button34 || bu == button39 || bu == button44 || bu == button49 || bu == button54){
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s5Button4);
                                hippo.setLayoutParams(params);
                                DelayHippo(button34);
                            }

                            // The fall sound plays only when ColorGameGui.sounds is 0; any other
                            // value keeps the event silent.
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }

                            // The shared "falling" animation gets a 1000 ms duration, which
                            // matches the one-second sleep in DelayHippo, so the column drops as
                            // the hippo lands.
                            Animation animation = ColorGame.anim.get("falling");
                            animation.setDuration(1000);
                            hippo.startAnimation(animation);


                            // Repeats the grid-size test after the layout change, with the same
                            // first-visible-grid order as before.
                            if (button1.getVisibility() == View.VISIBLE) {
                                hippo.setMaxWidth(TalvaNo_2.ss2);
                                hippo.setMinimumWidth(TalvaNo_2.ss2);
                            } else if (button5.getVisibility() == View.VISIBLE) {
                                hippo.setMaxWidth(TalvaNo_2.ss3);
                                hippo.setMinimumWidth(TalvaNo_2.ss3);
                            } else if (button14.getVisibility() == View.VISIBLE) {
                                hippo.setMaxWidth(TalvaNo_2.ss4);
                                hippo.setMinimumWidth(TalvaNo_2.ss4);
                            } else if (button30.getVisibility() == View.VISIBLE) {
                                hippo.setMaxWidth(TalvaNo_2.ss5);
                                hippo.setMinimumWidth(TalvaNo_2.ss5);
                            }

                            // Exits only the button scan, so one event knocks out at most one
                            // column. Without it, each later matching visible button would realign
                            // the hippo and start another DelayHippo thread.
                            break;

                        }

                    }
                }




            }
        }

    }

    /**
     * Sequences the delayed steps on a new thread so the UI thread never sleeps: HippoAnimation at
     * about one second, then HippoButton at about three seconds. Both calls post their view
     * changes back to the UI thread.
     */
    public static void DelayHippo(final ImageButton b){
        Thread hippo = new Thread(new Runnable() {
            public void run() {

                // The splat sound starts at once, while the falling animation is still playing,
                // again only when sounds is 0.
                if (ColorGameGui.sounds == 0) {
                    sound1.start();
                }

                // Any exception from the sleep is ignored, so an interrupt only shortens the wait
                // and the sequence still runs to HippoButton.
                try {
                    Thread.sleep(1000);
                }catch (Exception e){}
                // Called at about the one-second mark, as the 1000 ms falling animation ends.
                HippoAnimation(b);
                try {
                    Thread.sleep(2000);
                }catch (Exception e){}
                // Called about two seconds later, which gives the 1000 ms column animation time to
                // finish before the grid is unlocked.
                HippoButton();
            }
        });
        // The thread is not kept or joined, so Hippo cannot wait for it or cancel it.
        hippo.start();
    }

    /**
     * Hides the column that starts at bu together with the hippo. bu should be the top button of a
     * column (1, 2, 5–7, 14–17 or 30–34), because any other button matches no branch and only the
     * hippo is hidden.
     */
    public static void HippoAnimation(final ImageButton bu){

        final ImageView hippo = ColorGame.backGround.get("Hippo");
        // Posted through the hippo view because this runs on DelayHippo's thread, and the
        // animations and visibility changes below must happen on the UI thread.
        hippo.post(new Runnable() {
            public void run() {

                final ImageButton button1 = TalvaNo_2.button.get(1);
                final ImageButton button2 = TalvaNo_2.button.get(2);
                final ImageButton button3 = TalvaNo_2.button.get(3);
                final ImageButton button4 = TalvaNo_2.button.get(4);
                final ImageButton button5 = TalvaNo_2.button.get(5);
                final ImageButton button6 = TalvaNo_2.button.get(6);
                final ImageButton button7 = TalvaNo_2.button.get(7);
                final ImageButton button8 = TalvaNo_2.button.get(8);
                final ImageButton button9 = TalvaNo_2.button.get(9);
                final ImageButton button10 = TalvaNo_2.button.get(10);
                final ImageButton button11 = TalvaNo_2.button.get(11);
                final ImageButton button12 = TalvaNo_2.button.get(12);
                final ImageButton button13 = TalvaNo_2.button.get(13);
                final ImageButton button14 = TalvaNo_2.button.get(14);
                final ImageButton button15 = TalvaNo_2.button.get(15);
                final ImageButton button16 = TalvaNo_2.button.get(16);
                final ImageButton button17 = TalvaNo_2.button.get(17);
                final ImageButton button18 = TalvaNo_2.button.get(18);
                final ImageButton button19 = TalvaNo_2.button.get(19);
                final ImageButton button20 = TalvaNo_2.button.get(20);
                final ImageButton button21 = TalvaNo_2.button.get(21);
                final ImageButton button22 = TalvaNo_2.button.get(22);
                final ImageButton button23 = TalvaNo_2.button.get(23);
                final ImageButton button24 = TalvaNo_2.button.get(24);
                final ImageButton button25 = TalvaNo_2.button.get(25);
                final ImageButton button26 = TalvaNo_2.button.get(26);
                final ImageButton button27 = TalvaNo_2.button.get(27);
                final ImageButton button28 = TalvaNo_2.button.get(28);
                final ImageButton button29 = TalvaNo_2.button.get(29);
                final ImageButton button30 = TalvaNo_2.button.get(30);
                final ImageButton button31 = TalvaNo_2.button.get(31);
                final ImageButton button32 = TalvaNo_2.button.get(32);
                final ImageButton button33 = TalvaNo_2.button.get(33);
                final ImageButton button34 = TalvaNo_2.button.get(34);
                final ImageButton button35 = TalvaNo_2.button.get(35);
                final ImageButton button36 = TalvaNo_2.button.get(36);
                final ImageButton button37 = TalvaNo_2.button.get(37);
                final ImageButton button38 = TalvaNo_2.button.get(38);
                final ImageButton button39 = TalvaNo_2.button.get(39);
                final ImageButton button40 = TalvaNo_2.button.get(40);
                final ImageButton button41 = TalvaNo_2.button.get(41);
                final ImageButton button42 = TalvaNo_2.button.get(42);
                final ImageButton button43 = TalvaNo_2.button.get(43);
                final ImageButton button44 = TalvaNo_2.button.get(44);
                final ImageButton button45 = TalvaNo_2.button.get(45);
                final ImageButton button46 = TalvaNo_2.button.get(46);
                final ImageButton button47 = TalvaNo_2.button.get(47);
                final ImageButton button48 = TalvaNo_2.button.get(48);
                final ImageButton button49 = TalvaNo_2.button.get(49);
                final ImageButton button50 = TalvaNo_2.button.get(50);
                final ImageButton button51 = TalvaNo_2.button.get(51);
                final ImageButton button52 = TalvaNo_2.button.get(52);
                final ImageButton button53 = TalvaNo_2.button.get(53);
                final ImageButton button54 = TalvaNo_2.button.get(54);

                // One Animation instance with a 1000 ms duration is started on every button in the
                // column and then on the hippo.
                Animation a = ColorGame.anim.get("falling1");
                a.setDuration(1000);
                // Pauses rather than stops the fall sound as the column begins to fall.
                sound.pause();

                // Each branch animates and hides the top button and every button below it,
                // stepping by the grid's side length: 2 here, then 3, 4 and 5 in the larger grids.
                if (bu == button1) {
                    button1.startAnimation(a);
                    button1.setVisibility(View.INVISIBLE);
                    button3.startAnimation(a);
                    button3.setVisibility(View.INVISIBLE);
                }

                if (bu == button2) {
                    button2.startAnimation(a);
                    button2.setVisibility(View.INVISIBLE);
                    button4.startAnimation(a);
                    button4.setVisibility(View.INVISIBLE);
                }

                if (bu == button5) {
                    button5.startAnimation(a);
                    button5.setVisibility(View.INVISIBLE);
                    button8.startAnimation(a);
                    button8.setVisibility(View.INVISIBLE);
                    button11.startAnimation(a);
                    button11.setVisibility(View.INVISIBLE);
                }

                if (bu == button6) {
                    button6.startAnimation(a);
                    button6.setVisibility(View.INVISIBLE);
                    button9.startAnimation(a);
                    button9.setVisibility(View.INVISIBLE);
                    button12.startAnimation(a);
                    button12.setVisibility(View.INVISIBLE);
                }

                if (bu == button7) {
                    button7.startAnimation(a);
                    button7.setVisibility(View.INVISIBLE);
                    button10.startAnimation(a);
                    button10.setVisibility(View.INVISIBLE);
                    button13.startAnimation(a);
                    button13.setVisibility(View.INVISIBLE);
                }

                // For a 4×4 column that starts at 14, the hidden buttons are 14, 18, 22 and 26.
                if (bu == button14) {
                    button14.startAnimation(a);
                    button14.setVisibility(View.INVISIBLE);
                    button18.startAnimation(a);
                    button18.setVisibility(View.INVISIBLE);
                    button22.startAnimation(a);
                    button22.setVisibility(View.INVISIBLE);
                    button26.startAnimation(a);
                    button26.setVisibility(View.INVISIBLE);
                }

                if (bu == button15) {
                    button15.startAnimation(a);
                    button15.setVisibility(View.INVISIBLE);
                    button19.startAnimation(a);
                    button19.setVisibility(View.INVISIBLE);
                    button23.startAnimation(a);
                    button23.setVisibility(View.INVISIBLE);
                    button27.startAnimation(a);
                    button27.setVisibility(View.INVISIBLE);
                }

                if (bu == button16) {
                    button16.startAnimation(a);
                    button16.setVisibility(View.INVISIBLE);
                    button20.startAnimation(a);
                    button20.setVisibility(View.INVISIBLE);
                    button24.startAnimation(a);
                    button24.setVisibility(View.INVISIBLE);
                    button28.startAnimation(a);
                    button28.setVisibility(View.INVISIBLE);
                }

                if (bu == button17) {
                    button17.startAnimation(a);
                    button17.setVisibility(View.INVISIBLE);
                    button21.startAnimation(a);
                    button21.setVisibility(View.INVISIBLE);
                    button25.startAnimation(a);
                    button25.setVisibility(View.INVISIBLE);
                    button29.startAnimation(a);
                    button29.setVisibility(View.INVISIBLE);
                }


                // For a 5×5 column that starts at 30, the hidden buttons are 30, 35, 40, 45 and
                // 50.
                if (bu == button30) {
                    button30.startAnimation(a);
                    button30.setVisibility(View.INVISIBLE);
                    button35.startAnimation(a);
                    button35.setVisibility(View.INVISIBLE);
                    button40.startAnimation(a);
                    button40.setVisibility(View.INVISIBLE);
                    button45.startAnimation(a);
                    button45.setVisibility(View.INVISIBLE);
                    button50.startAnimation(a);
                    button50.setVisibility(View.INVISIBLE);
                }

                if (bu == button31) {
                    button31.startAnimation(a);
                    button31.setVisibility(View.INVISIBLE);
                    button36.startAnimation(a);
                    button36.setVisibility(View.INVISIBLE);
                    button41.startAnimation(a);
                    button41.setVisibility(View.INVISIBLE);
                    button46.startAnimation(a);
                    button46.setVisibility(View.INVISIBLE);
                    button51.startAnimation(a);
                    button51.setVisibility(View.INVISIBLE);
                }

                if (bu == button32) {
                    button32.startAnimation(a);
                    button32.setVisibility(View.INVISIBLE);
                    button37.startAnimation(a);
                    button37.setVisibility(View.INVISIBLE);
                    button42.startAnimation(a);
                    button42.setVisibility(View.INVISIBLE);
                    button47.startAnimation(a);
                    button47.setVisibility(View.INVISIBLE);
                    button52.startAnimation(a);
                    button52.setVisibility(View.INVISIBLE);
                }

                if (bu == button33) {
                    button33.startAnimation(a);
                    button33.setVisibility(View.INVISIBLE);
                    button38.startAnimation(a);
                    button38.setVisibility(View.INVISIBLE);
                    button43.startAnimation(a);
                    button43.setVisibility(View.INVISIBLE);
                    button48.startAnimation(a);
                    button48.setVisibility(View.INVISIBLE);
                    button53.startAnimation(a);
                    button53.setVisibility(View.INVISIBLE);
                }

                if (bu == button34) {
                    button34.startAnimation(a);
                    button34.setVisibility(View.INVISIBLE);
                    button39.startAnimation(a);
                    button39.setVisibility(View.INVISIBLE);
                    button44.startAnimation(a);
                    button44.setVisibility(View.INVISIBLE);
                    button49.startAnimation(a);
                    button49.setVisibility(View.INVISIBLE);
                    button54.startAnimation(a);
                    button54.setVisibility(View.INVISIBLE);
                }

                // The hippo leaves with the same animation, after its column, and is set invisible
                // until the next event makes it visible again.
                hippo.startAnimation(a);
                hippo.setVisibility(View.INVISIBLE);

            }
        });

    }

    /**
     * Ends the event on the UI thread: it advances the round count, unlocks the grid and hands
     * control back through intStart and ColorGameTalvaNo.sizeChosen.
     */
    public static void HippoButton(){

        final TextView Counter = ColorGame.info.get("Counter");
        // Posted through the counter view because this is called from DelayHippo's background
        // thread.
        Counter.post(new Runnable() {
            public void run() {

                // Each event adds two rounds. For example, a count of 7 becomes 9, and the counter
                // text shows "9".
                ColorGameTalvaNo.roundsMade = ColorGameTalvaNo.roundsMade + 2;
                Counter.setText("" + ColorGameTalvaNo.roundsMade);

                // Re-enables all 54 buttons, including the ones HippoAnimation hid. Those stay
                // invisible, because only their enabled state changes here.
                for (int i = 1; i < 55; i++) {
                    ImageButton bu = TalvaNo_2.button.get(i);
                    bu.setEnabled(true);
                }

                // intStart goes back to 1 before sizeChosen is called, so sizeChosen sees the
                // value that follows the event rather than the 3 set while it ran.
                ColorGameTalvaNo.intStart =1;
                ColorGameTalvaNo.sizeChosen();

            }
        });

    }

}
