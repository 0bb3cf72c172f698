/*
 * Runs a timed sponge power-up on a 4-by-4 board whose buttons are keyed 1 to 16 in
 * LansaTec_2.button, four per row, so a button's neighbours sit at offsets of ±1, ±4, ±3 and ±5
 * within the board's edges. SpongeListener gives every button a touch listener. Pressing a button
 * whose stored value is "Sponge" shows the sponge image beside it, animates its neighbours, plays
 * the sponge sound and starts a worker thread that counts 10 ms ticks in the shared Timer field.
 * If the hold reaches 201 ticks, the worker calls Sponge, which adds one round plus one per
 * neighbour holding the current COLOR, refreshes the counter and calls
 * ColorGameLansaTec.buttonChoice. Releasing earlier interrupts the worker, hides the image and
 * stops the animations and sound. All state is static and shared with ColorGameLansaTec, ColorGame
 * and LansaTec_2.
 */
package LansaTec;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.LansaTec_2;
import colorgame.dcdenver.com.colorgame.R;

/**
 * Every member is static and the constructor is empty, so callers use TheSponge.Sponge and
 * TheSponge.SpongeListener without an instance.
 */
public class TheSponge {

    /**
     * Sponge sound player, read once from ColorGame.sound when the class is initialised; a
     * qualifying press starts it, and it is paused when the sponge fires or the press is released.
     */
    public static MediaPlayer sound = null;
    /**
     * Worker of the latest qualifying press; a release interrupts whatever thread this field holds
     * at that moment, so each new press replaces the thread a release will stop.
     */
    public static Thread thread;
    /**
     * Set to 1 each time a sponge is applied; nothing in this class sets it back.
     */
    public static int theSpongeInt;
    /**
     * Tick count of the running hold, one per 10 ms sleep; the worker writes it, and the release
     * handler sets it to 203 so that the condition Timer < 201 fails and the loop ends without
     * firing.
     */
    public static int Timer;

    /**
     * Does nothing, since all state lives in static fields.
     */
    public TheSponge () {

    }

    static {
        // Runs once, when the class is first used, so ColorGame.sound must already hold its
        // "Sponge" player by then; this field is not read from the map again.
        sound = ColorGame.sound.get("Sponge");

    }
    /**
     * Applies the sponge centred on the given button. It is called from the press worker thread,
     * so it does only the flag and base-round updates directly and posts the neighbour scan and
     * every view change to the counter view's UI thread, where Android views must be touched.
     * Example: if buttons 2 and 6 hold COLOR and button 5 does not when button 1 fires, roundsMade
     * rises by 1 + 2 = 3 before the counter shows it. A button that matches none of the 16 still
     * gets the single base round.
     */
    public static void Sponge(final ImageButton sponge) {

        // Clears the pending flag that the press set to true before starting its timer.
        ColorGameLansaTec.sponge = false;
        // The base round counts even when no neighbour matches; for example, a corner button whose
        // three neighbours all hold other colours adds exactly 1.
        ColorGameLansaTec.roundsMade++;
        // Serves both as the handle for posting to the UI thread and as the display for the new
        // round total.
        final TextView counter = ColorGame.info.get("Counter");
        // post queues the runnable on the main thread, so the neighbour increments below happen
        // after this method has already returned to the worker.
        counter.post(new Runnable() {
            @Override
            public void run() {
                // The buttons are looked up inside the runnable, so the board is scanned as it
                // stands when the runnable runs, not when the hold completed.
                final ImageButton button1 = LansaTec_2.button.get(1);
                final ImageButton button2 = LansaTec_2.button.get(2);
                final ImageButton button3 = LansaTec_2.button.get(3);
                final ImageButton button4 = LansaTec_2.button.get(4);
                final ImageButton button5 = LansaTec_2.button.get(5);
                final ImageButton button6 = LansaTec_2.button.get(6);
                final ImageButton button7 = LansaTec_2.button.get(7);
                final ImageButton button8 = LansaTec_2.button.get(8);
                final ImageButton button9 = LansaTec_2.button.get(9);
                final ImageButton button10 = LansaTec_2.button.get(10);
                final ImageButton button11 = LansaTec_2.button.get(11);
                final ImageButton button12 = LansaTec_2.button.get(12);
                final ImageButton button13 = LansaTec_2.button.get(13);
                final ImageButton button14 = LansaTec_2.button.get(14);
                final ImageButton button15 = LansaTec_2.button.get(15);
                final ImageButton button16 = LansaTec_2.button.get(16);

                // one extra round for every neighbouring button that has the current color
                if (sponge == button1) {
                    // Values are compared with ==, so a neighbour counts only when buttonColor
                    // maps it to the very same object as COLOR. Corners such as button 1 check
                    // three neighbours, edge buttons five and inner buttons eight.
                    if (ColorGameLansaTec.buttonColor.get(button2) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button5) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button2) {
                    // Top-edge button 2 checks 1 and 3 beside it and 5, 6 and 7 in the next row:
                    // five checks in total.
                    if (ColorGameLansaTec.buttonColor.get(button1) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button3) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button5) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button3) {
                    if (ColorGameLansaTec.buttonColor.get(button2) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button4) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button8) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button4) {
                    // Corner button 4 checks only 3, 7 and 8.
                    if (ColorGameLansaTec.buttonColor.get(button3) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button8) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button5) {
                    // Left-edge button 5 checks 1 and 2 in the row before it, 6 beside it, and 9
                    // and 10 in the row after it.
                    if (ColorGameLansaTec.buttonColor.get(button1) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button2) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button9) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button6) {
                    // Inner button 6 checks all eight surrounding buttons: 1, 2 and 3, then 5 and
                    // 7, then 9, 10 and 11. For example, if 1, 7 and 11 match, three rounds are
                    // added on top of the base round.
                    if (ColorGameLansaTec.buttonColor.get(button1) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button2) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button3) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button5) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button9) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button7) {
                    if (ColorGameLansaTec.buttonColor.get(button2) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button3) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button4) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button8) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button12) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button8) {
                    // Right-edge button 8 checks 3 and 4, then 7, then 11 and 12; none of its
                    // neighbours lie at +1 or -3 because those buttons belong to other rows.
                    if (ColorGameLansaTec.buttonColor.get(button3) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button4) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button12) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button9) {
                    if (ColorGameLansaTec.buttonColor.get(button5) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button13) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button14) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button10) {
                    if (ColorGameLansaTec.buttonColor.get(button5) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button9) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button13) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button14) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button15) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button11) {
                    if (ColorGameLansaTec.buttonColor.get(button6) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button8) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button12) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button14) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button15) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button16) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button12) {
                    if (ColorGameLansaTec.buttonColor.get(button7) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button8) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button15) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button16) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button13) {
                    // Corner button 13 checks only 9, 10 and 14.
                    if (ColorGameLansaTec.buttonColor.get(button9) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button14) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button14) {
                    if (ColorGameLansaTec.buttonColor.get(button9) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button13) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button15) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button15) {
                    if (ColorGameLansaTec.buttonColor.get(button10) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button12) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button14) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button16) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                } else if (sponge == button16) {
                    // Corner button 16 checks only 11, 12 and 15.
                    if (ColorGameLansaTec.buttonColor.get(button11) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button12) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                    if (ColorGameLansaTec.buttonColor.get(button15) == ColorGameLansaTec.COLOR) {
                        ColorGameLansaTec.roundsMade++;
                    }
                }
                // Records that a sponge has been applied.
                theSpongeInt = 1;
                // Written only after all neighbour increments, so the display includes them. The
                // "" + turns the int into a String, because setText with an int argument is taken
                // as a resource id.
                counter.setText("" + ColorGameLansaTec.roundsMade);
                // Called after the count and display are final, so it sees the new roundsMade.
                ColorGameLansaTec.buttonChoice();
                ImageView theSponge = ColorGame.backGround.get("Sponge");
                // Hides the image that the press made visible. The release handler hides it too,
                // so either way a press ends with the image hidden.
                theSponge.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Installs one touch listener on each of the 16 buttons. The listeners share the static Timer,
     * thread and sound, so one hold is tracked at a time: a second qualifying press overwrites
     * thread, and its worker resets Timer to 0. Calling this again replaces each button's
     * listener, because setOnTouchListener keeps only one.
     */
    public static void SpongeListener(){
        // Fetched once here and captured by every listener, so the branch tests below compare
        // against these references even if LansaTec_2.button changes later.
        final ImageButton button1 = LansaTec_2.button.get(1);
        final ImageButton button2 = LansaTec_2.button.get(2);
        final ImageButton button3 = LansaTec_2.button.get(3);
        final ImageButton button4 = LansaTec_2.button.get(4);
        final ImageButton button5 = LansaTec_2.button.get(5);
        final ImageButton button6 = LansaTec_2.button.get(6);
        final ImageButton button7 = LansaTec_2.button.get(7);
        final ImageButton button8 = LansaTec_2.button.get(8);
        final ImageButton button9 = LansaTec_2.button.get(9);
        final ImageButton button10 = LansaTec_2.button.get(10);
        final ImageButton button11 = LansaTec_2.button.get(11);
        final ImageButton button12 = LansaTec_2.button.get(12);
        final ImageButton button13 = LansaTec_2.button.get(13);
        final ImageButton button14 = LansaTec_2.button.get(14);
        final ImageButton button15 = LansaTec_2.button.get(15);
        final ImageButton button16 = LansaTec_2.button.get(16);

        // Keys 1 through 16; the bound sp < 17 covers all sixteen.
        for (int sp = 1; sp < 17; sp++) {
            final ImageButton sponge = LansaTec_2.button.get(sp);
            // Every button gets the same logic, and the listener identifies the touched button
            // through its argument v.
            sponge.setOnTouchListener(new View.OnTouchListener() {



                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a press on a button whose value is "Sponge" starts anything; presses on
                    // other buttons skip straight to the release check.
                    if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                        // This matches only when the stored value is the same String object as the
                        // literal. That holds when the value was set from a "Sponge" literal,
                        // because string literals are interned.
                        if (ColorGameLansaTec.buttonColor.get(v) == "Sponge") {
                            ImageView theSponge = ColorGame.backGround.get("Sponge");
                            // Sizes the sponge image to LansaTec_2.ss through both the maximum and
                            // the minimum width.
                            theSponge.setMaxWidth(LansaTec_2.ss);
                            theSponge.setMinimumWidth(LansaTec_2.ss);
                            // The cast requires the image's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) theSponge.getLayoutParams();
                            // An anchor of 0 turns off ALIGN_BOTTOM and ABOVE, so the rule left by
                            // a previous press does not combine with the one set below. ALIGN_LEFT
                            // needs no clearing, because every branch sets it again.
                            params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                            params.addRule(RelativeLayout.ABOVE, 0);
                            // The image becomes visible here, and setLayoutParams in the matching
                            // branch then moves it next to the pressed button.
                            theSponge.setVisibility(View.VISIBLE);

                            // The sound plays only when ColorGameGui.sounds is 0.
                            if (ColorGameGui.sounds == 0){
                                TheSponge.sound.start();
                            }

                            // Each branch animates every neighbour of the pressed button, keyed by
                            // direction. The button 4 higher gets "SpongeU", 4 lower "SpongeD", 1
                            // lower "SpongeL" and 1 higher "SpongeR", and diagonals combine these;
                            // for example, button 6 gives 11 "SpongeUR" and 1 "SpongeDL". Buttons
                            // 1 to 4 then align bottom and left with R.id.eButton, eButton1,
                            // eButton2 and eButton3. Button 5 sits ABOVE R.id.eButton, and from
                            // button 6 on, button n uses eButton(n-5); for example, button 9 uses
                            // eButton4 and button 16 uses eButton11.
                            if (v == button1) {
                                button5.startAnimation(ColorGame.anim.get("SpongeU"));
                                button6.startAnimation(ColorGame.anim.get("SpongeUR"));
                                button2.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.eButton);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton);
                                theSponge.setLayoutParams(params);
                            } else if (v == button2) {
                                // Top-edge button 2 animates its five neighbours: 1 left, 3 right,
                                // and 5, 6, 7 in the diagonal and straight "U" directions.
                                button1.startAnimation(ColorGame.anim.get("SpongeL"));
                                button5.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button6.startAnimation(ColorGame.anim.get("SpongeU"));
                                button7.startAnimation(ColorGame.anim.get("SpongeUR"));
                                button3.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.eButton1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton1);
                                theSponge.setLayoutParams(params);
                            } else if (v == button3) {
                                button2.startAnimation(ColorGame.anim.get("SpongeL"));
                                button6.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button7.startAnimation(ColorGame.anim.get("SpongeU"));
                                button8.startAnimation(ColorGame.anim.get("SpongeUR"));
                                button4.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.eButton2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton2);
                                theSponge.setLayoutParams(params);
                            } else if (v == button4) {
                                button3.startAnimation(ColorGame.anim.get("SpongeL"));
                                button7.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button8.startAnimation(ColorGame.anim.get("SpongeU"));
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.eButton3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton3);
                                theSponge.setLayoutParams(params);
                            } else if (v == button5) {
                                // Left-edge button 5 has neighbours four below and four above, so
                                // it gets both "D" and "U" animations but none to the left.
                                button1.startAnimation(ColorGame.anim.get("SpongeD"));
                                button2.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button6.startAnimation(ColorGame.anim.get("SpongeR"));
                                button9.startAnimation(ColorGame.anim.get("SpongeU"));
                                button10.startAnimation(ColorGame.anim.get("SpongeUR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton);
                                theSponge.setLayoutParams(params);
                            } else if (v == button6) {
                                // Inner button 6 animates all eight neighbours, one per direction
                                // key.
                                button1.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button2.startAnimation(ColorGame.anim.get("SpongeD"));
                                button3.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button5.startAnimation(ColorGame.anim.get("SpongeL"));
                                button7.startAnimation(ColorGame.anim.get("SpongeR"));
                                button9.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button10.startAnimation(ColorGame.anim.get("SpongeU"));
                                button11.startAnimation(ColorGame.anim.get("SpongeUR"));
                                // From button 5 on, the image is placed ABOVE an anchor instead of
                                // aligned with its bottom; ALIGN_BOTTOM was cleared earlier, so
                                // only ABOVE applies.
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton1);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton1);
                                theSponge.setLayoutParams(params);
                            } else if (v == button7) {
                                button2.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button3.startAnimation(ColorGame.anim.get("SpongeD"));
                                button4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button6.startAnimation(ColorGame.anim.get("SpongeL"));
                                button8.startAnimation(ColorGame.anim.get("SpongeR"));
                                button10.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button11.startAnimation(ColorGame.anim.get("SpongeU"));
                                button12.startAnimation(ColorGame.anim.get("SpongeUR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton2);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton2);
                                theSponge.setLayoutParams(params);
                            } else if (v == button8) {
                                button3.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button4.startAnimation(ColorGame.anim.get("SpongeD"));
                                button7.startAnimation(ColorGame.anim.get("SpongeL"));
                                button11.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button12.startAnimation(ColorGame.anim.get("SpongeU"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton3);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton3);
                                theSponge.setLayoutParams(params);
                            } else if (v == button9) {
                                button5.startAnimation(ColorGame.anim.get("SpongeD"));
                                button6.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button10.startAnimation(ColorGame.anim.get("SpongeR"));
                                button13.startAnimation(ColorGame.anim.get("SpongeU"));
                                button14.startAnimation(ColorGame.anim.get("SpongeUR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton4);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton4);
                                theSponge.setLayoutParams(params);
                            } else if (v == button10) {
                                button5.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button6.startAnimation(ColorGame.anim.get("SpongeD"));
                                button7.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button9.startAnimation(ColorGame.anim.get("SpongeL"));
                                button11.startAnimation(ColorGame.anim.get("SpongeR"));
                                button13.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button14.startAnimation(ColorGame.anim.get("SpongeU"));
                                button15.startAnimation(ColorGame.anim.get("SpongeUR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton5);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton5);
                                theSponge.setLayoutParams(params);
                            } else if (v == button11) {
                                button6.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button7.startAnimation(ColorGame.anim.get("SpongeD"));
                                button8.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button10.startAnimation(ColorGame.anim.get("SpongeL"));
                                button12.startAnimation(ColorGame.anim.get("SpongeR"));
                                button14.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button15.startAnimation(ColorGame.anim.get("SpongeU"));
                                button16.startAnimation(ColorGame.anim.get("SpongeUR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton6);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton6);
                                theSponge.setLayoutParams(params);
                            } else if (v == button12) {
                                button7.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button8.startAnimation(ColorGame.anim.get("SpongeD"));
                                button11.startAnimation(ColorGame.anim.get("SpongeL"));
                                button15.startAnimation(ColorGame.anim.get("SpongeUL"));
                                button16.startAnimation(ColorGame.anim.get("SpongeU"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton7);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton7);
                                theSponge.setLayoutParams(params);
                            } else if (v == button13) {
                                // Corner button 13 animates only three neighbours: 9 down, 10
                                // down-right and 14 right.
                                button9.startAnimation(ColorGame.anim.get("SpongeD"));
                                button10.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button14.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton8);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton8);
                                theSponge.setLayoutParams(params);
                            } else if (v == button14) {
                                button9.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button10.startAnimation(ColorGame.anim.get("SpongeD"));
                                button11.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button13.startAnimation(ColorGame.anim.get("SpongeL"));
                                button15.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton9);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton9);
                                theSponge.setLayoutParams(params);
                            } else if (v == button15) {
                                button10.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button11.startAnimation(ColorGame.anim.get("SpongeD"));
                                button12.startAnimation(ColorGame.anim.get("SpongeDR"));
                                button14.startAnimation(ColorGame.anim.get("SpongeL"));
                                button16.startAnimation(ColorGame.anim.get("SpongeR"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton10);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton10);
                                theSponge.setLayoutParams(params);
                            } else if (v == button16) {
                                // Corner button 16 animates 11, 12 and 15 only.
                                button11.startAnimation(ColorGame.anim.get("SpongeDL"));
                                button12.startAnimation(ColorGame.anim.get("SpongeD"));
                                button15.startAnimation(ColorGame.anim.get("SpongeL"));
                                params.addRule(RelativeLayout.ABOVE, R.id.eButton11);
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton11);
                                theSponge.setLayoutParams(params);
                            }
                            // Set before the worker starts; Sponge clears it when the hold
                            // completes.
                            ColorGameLansaTec.sponge = true;
                            // The button the worker will pass to Sponge when the hold completes.
                            final ImageButton sp = (ImageButton)v;
                            // the sponge fires after the button has been held for about two seconds
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt during sleep raises InterruptedException, which
                                    // the empty catch swallows. The worker then ends without
                                    // applying the sponge, and this is how an early release
                                    // cancels it.
                                    try {

                                        // The reset happens inside the worker, so a release
                                        // handled before this line has its 203 overwritten. The
                                        // worker still stops, because sleep throws at once when
                                        // the interrupt status is already set.
                                        Timer = 0;
                                        // The check below comes right after each increment, so
                                        // Sponge fires on the pass where Timer reaches 201, after
                                        // at least 201 × 10 ms ≈ 2.01 s. The loop condition then
                                        // fails and the worker ends.
                                        while (Timer < 201) {
                                            Thread.sleep(10);
                                            Timer++;
                                            if (Timer == 201) {
                                                // This call runs on the worker thread, and Sponge
                                                // posts its own view work to the UI thread.
                                                Sponge(sp);
                                                // The player is paused rather than stopped, so its
                                                // next start resumes from the paused position.
                                                sound.pause();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // Counting begins only after the image, animations, sound and flag for
                            // this press are set up.
                            thread.start();
                        }
                    }
                    // The release branch acts only if the released button v still holds "Sponge"
                    // when the finger lifts.
                    if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                        // The test inside checks v rather than the loop's button, so either all
                        // sixteen buttons lose their animation or none do. The hide, Timer,
                        // interrupt and pause steps repeat on every pass with the same effect.
                        for (int sp = 1; sp < 17; sp++) {
                            ImageButton sponge = LansaTec_2.button.get(sp);
                            if (ColorGameLansaTec.buttonColor.get(v) == "Sponge") {
                                ImageView theSponge = ColorGame.backGround.get("Sponge");
                                theSponge.setVisibility(View.INVISIBLE);
                                sponge.clearAnimation();
                                // 203 is past the 201 limit, so a worker that is interrupted
                                // outside sleep still leaves the loop at its next condition check
                                // without firing.
                                Timer = 203;
                                // Interrupts whichever worker the latest qualifying press started.
                                thread.interrupt();
                                // Pausing keeps the playback position for the next press.
                                sound.pause();
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the button's own touch
                    // handling still runs after this listener.
                    return false;
                }
            });
        }
    }
}
