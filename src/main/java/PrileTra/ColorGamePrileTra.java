/*
 * Runs one 25-block colour-matching round through static state shared by its methods and by
 * runnables posted to views. gameStart picks a target background colour with colorRandomize and
 * deals the board with buttonChoice, which, unless it just placed the golden block, redeals until
 * every colour is present, no side-by-side or stacked blocks match and the target colour can still
 * be tapped. Each call to Looper posts one tick that counts Counter down, flashes the frame and
 * swaps background art; at zero it shortens the next period, changes the target colour and fails
 * the player if the last period's colour was not cleared. Taps go through checkClick: a matching
 * block scores via Success and is hidden while others of that colour remain, and clearing the last
 * one triggers a fresh deal. A miss after the first point disables the board and leads to Failed,
 * which grants one continue through lifeUsed before GameOver saves totals into EndScreen's statics
 * and the end screen starts.
 */
package PrileTra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.PrileTra_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

public class ColorGamePrileTra {

    /**
     * Ticks left in the current period; Looper takes one off per tick and refills it from Time
     * when it reaches zero.
     */
    public static int Counter;
    /**
     * Game state read by Looper: 1 counts down, 2 pulses the game-over image, 3 holds Counter
     * where it is, and any other value pins Time and Counter at 500; checkClick and GameOver set
     * it to 0, misses and timeouts set it to 2.
     */
    public static int intStart;
    /**
     * Length of the current period in ticks; starts at 500 and loses one twentieth at each timeout
     * while it is at least 75.
     */
    public static int Time;
    /**
     * roundsMade as it stood at the previous timeout, so the next timeout can tell whether
     * anything was scored since.
     */
    public static int clickCheck;
    /**
     * Current target colour; this class assigns it only string literals, so the == tests against
     * the same literals match equal colour names.
     */
    public static String COLOR;
    /**
     * Target colour before the latest colorRandomize call; used to force a different colour and to
     * give cleared blocks back their colour name.
     */
    public static String OLD_COLOR;
    /**
     * Raised by checkButtonColor when the last block of the target colour is tapped and the board
     * is redealt; Looper reads it and lowers it at each timeout.
     */
    public static Boolean Switches;
    /**
     * Score: one per matching tap, ten per golden block; within this class only GameOver resets it
     * to 0.
     */
    public static int roundsMade;
    /**
     * Looper sets 10 while counting down and 200 in state 2; gameStart sets 10.
     */
    public static int sleep;
    /**
     * Once true, it stays true until buttonChoice actually places the golden block, and that can
     * only happen once roundsMade is at least 20.
     */
    public static Boolean gColor; //GOLDEN BUTTON, 1/5 chance
    /**
     * True only for the deal that placed the golden block; it makes buttonChoice skip all of its
     * board checks, and the end of buttonChoice lowers it again.
     */
    public static Boolean gUsed;
    /**
     * claw, hippo and sponge are cleared together in gameStart and raised together on any scoring
     * tap; only when all three are true does buttonChoice try a special event on its next deal.
     */
    public static Boolean claw;
    public static Boolean hippo;
    public static Boolean sponge;
    /**
     * Selects which of the two background variants Looper shows next; flipped every 20 ticks.
     */
    public static Boolean backGround; //BACKGROUND LOOP
    /**
     * While false, the first failure shows the continue screen in Failed; once true, the next
     * failure ends the game.
     */
    public static Boolean lifeUsed; //IF LIFE HAS BEEN USED
    /**
     * Flipped by each gameOverChange call to alternate between the two game-over images.
     */
    public static int goBack;
    /**
     * Per-colour flags reset to false at the start of each buttonChoice and raised whenever a
     * block is painted that colour; only the nine colour keys are ever tested.
     */
    public static HashMap<String, Boolean> colorCheck = new HashMap<String, Boolean>();
    /**
     * Colour name for each board button; besides the nine colours it can hold "ALL" for the golden
     * block, "Sponge", or the marker "null" for a block already tapped this period.
     */
    public static HashMap<ImageButton, String> buttonColor = new HashMap<ImageButton, String>();


    /**
     * Order matters here: goldenGame runs before buttonChoice so gColor decides whether this first
     * deal may hold a golden block. colorRandomize only posts its colour change, so COLOR is
     * updated when that view's queue runs it, not before the following lines.
     */
    public static void gameStart() {
        //COLOR SETUP AS STARTING FOR THE GAME
        TheSponge.SpongeListener();
        colorRandomize();
        claw = false;
        hippo = false;
        sponge = false;
        backGround = false;
        lifeUsed = false;
        Switches = false;
        sleep = 10;
        Time = 500;
        Counter = 500;
        clickCheck = 0;
        TheSponge.theSpongeInt = 0;
        goldenGame();
        buttonChoice();
    }

    /**
     * Advances the game by one tick per call; the work is posted to the timer view so it runs on
     * the UI thread, and intStart picks which branch runs.
     */
    public static void Looper() {
        final TextView tt = ColorGame.info.get("Timer");
        tt.post(new Runnable() {
            @Override
            public void run() {
                ImageView cbg = ColorGame.backGround.get("Counter");
                ImageView tbg = ColorGame.backGround.get("Timer");
                ImageView ebg = ColorGame.backGround.get("Edge");
                if (intStart == 1) {

                    sleep = 10;
                    Counter--;
                    tt.setText("" + Counter);

                    // Over the last 100 ticks the frame turns red at 100, 60 and 20 and reverts at
                    // 80 and 40, so it blinks three times before a timeout.
                    if (Counter == 100 || Counter == 60 || Counter == 20) {
                        cbg.setImageResource(R.drawable.counter_red);
                        tbg.setImageResource(R.drawable.timer_red);
                        ebg.setImageResource(R.drawable.edge_red);
                    }

                    // Reverting uses the white frame on a Black target, the same choice
                    // colorRandomize makes.
                    if (Counter == 80 || Counter == 40) {
                        if (COLOR == "Black") {
                            cbg.setImageResource(R.drawable.counter_white);
                            tbg.setImageResource(R.drawable.timer_white);
                            ebg.setImageResource(R.drawable.edge_white);
                        } else {
                            cbg.setImageResource(R.drawable.counter);
                            tbg.setImageResource(R.drawable.timer);
                            ebg.setImageResource(R.drawable.edge);
                        }
                    }

                    // Every multiple of 20 from 480 down to 20 swaps the background variant; from
                    // a fresh start backGround is false, so tick 480 shows variant 2, tick 460
                    // variant 1, and so on.
                    if (Counter == 480 || Counter == 460 || Counter == 440 ||
                            Counter == 420 || Counter == 400 || Counter == 380 ||
                            Counter == 360 || Counter == 340 || Counter == 320 ||
                            Counter == 300 || Counter == 280 || Counter == 260 ||
                            Counter == 240 || Counter == 220 || Counter == 200 ||
                            Counter == 180 || Counter == 160 || Counter == 140 ||
                            Counter == 120 || Counter == 100 || Counter == 80 ||
                            Counter == 60 || Counter == 40 || Counter == 20) {
                        if (backGround == true) {
                            backGround = false;
                            BackGround1();
                        } else {
                            backGround = true;
                            BackGround2();
                        }
                    }

                    // Timeout: the frame is reset, the period is shortened and a new target colour
                    // is drawn before deciding whether the player failed.
                    if (Counter == 0) {
                        cbg.setImageResource(R.drawable.counter);
                        tbg.setImageResource(R.drawable.timer);
                        ebg.setImageResource(R.drawable.edge);
                        // Integer division shortens the period: 500 gives 25 * 19 = 475, and 475
                        // gives 23 * 19 = 437. At 75 it gives 57, and from then on Time stays at
                        // 57 because 57 is below 75.
                        if (Time >= 75) {
                            Time = (Time / 20) * 19;
                            Counter = Time;
                        } else {
                            Counter = Time;
                        }
                        //LOSE LIFE
                        //CALL TO GENERATE NEW COLOR
                        //FAILED DUE TO LACK OF POINTS
                        colorRandomize();
                        // A period only passes if the last block of the target colour was cleared
                        // (Switches) and roundsMade moved since the previous timeout; otherwise
                        // Failed runs and state 2 starts the game-over pulse.
                        if (Switches == false) {
                            Failed();
                            intStart = 2;
                        } else if (clickCheck == roundsMade) {
                            Failed();
                            intStart = 2;
                        }
                        // Both are reset for the next period so its check starts from the current
                        // score.
                        Switches = false;
                        clickCheck = roundsMade;
                    }
                } else if (intStart == 2) {
                    // In state 2 the counter is held at Time and each tick alternates the
                    // game-over image.
                    Counter = Time;
                    sleep = 200;
                    gameOverChange();
                } else if (intStart == 3) {
                    // State 3 leaves Counter and the display untouched, so the countdown pauses.
                    Counter = Counter;
                } else {
                    // Any other state, such as 0 before the first point, keeps both values at 500
                    // so the first period starts full.
                    Time = 500;
                    Counter = 500;
                }
            }
        });
    }

    /**
     * Rolls once per call: nextInt(5) + 1 gives 1 to 5, and only a 1 sets gColor, a one-in-five
     * chance. The single-pass loop runs exactly once. gUsed is cleared so the next deal runs its
     * checks.
     */
    public static void goldenGame() {
        gColor = false;
        gUsed = false;
        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            int choice = desision.nextInt(5) + 1;
            if (choice == 1) {
                gColor = true;
            } else {
                gColor = false;
            }
        }
    }

    /**
     * OLD_COLOR is captured right away, but the new colour is chosen inside the posted runnable;
     * the button loop below therefore runs first and still sees the outgoing colour.
     */
    public static void colorRandomize() {
        OLD_COLOR = COLOR;
        final ImageView bg = ColorGame.backGround.get("BackGround");
        bg.post(new Runnable() {
            @Override
            public void run() {
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(9) + 1;
                    if (choice == 1) {
                        bg.setImageResource(R.drawable.background_white);
                        COLOR = "White";
                    }
                    if (choice == 2) {
                        bg.setImageResource(R.drawable.background_black);
                        COLOR = "Black";
                    }
                    if (choice == 3) {
                        bg.setImageResource(R.drawable.background_red);
                        COLOR = "Red";
                    }
                    if (choice == 4) {
                        bg.setImageResource(R.drawable.background_orange);
                        COLOR = "Orange";
                    }
                    if (choice == 5) {
                        bg.setImageResource(R.drawable.background_yellow);
                        COLOR = "Yellow";
                    }
                    if (choice == 6) {
                        bg.setImageResource(R.drawable.background_green);
                        COLOR = "Green";
                    }
                    if (choice == 7) {
                        bg.setImageResource(R.drawable.background_cyan);
                        COLOR = "Cyan";
                    }
                    if (choice == 8) {
                        bg.setImageResource(R.drawable.background_blue);
                        COLOR = "Blue";
                    }
                    if (choice == 9) {
                        bg.setImageResource(R.drawable.background_magenta);
                        COLOR = "Magenta";
                    }
                }
                // Drawing the same colour again restarts the whole method, which posts a fresh
                // draw; since OLD_COLOR is then set to this repeated colour, the retry must land
                // on a different one.
                if (OLD_COLOR == COLOR) {
                    colorRandomize();
                }
                ImageView cbg = ColorGame.backGround.get("Counter");
                ImageView tbg = ColorGame.backGround.get("Timer");
                ImageView ebg = ColorGame.backGround.get("Edge");
                // On a Black background the counter, timer and edge switch to their white images;
                // all other colours use the normal ones.
                if (COLOR == "Black") {
                    cbg.setImageResource(R.drawable.counter_white);
                    tbg.setImageResource(R.drawable.timer_white);
                    ebg.setImageResource(R.drawable.edge_white);
                } else {
                    cbg.setImageResource(R.drawable.counter);
                    tbg.setImageResource(R.drawable.timer);
                    ebg.setImageResource(R.drawable.edge);
                }
            }
        });

        //ALL Buttons are now made visible
        for (int i = 1; i < 26; i++) {
            // Re-shows all 25 blocks and stops their animations so blocks hidden or faded in the
            // last period come back.
            ImageButton bu = PrileTra_2.button.get(i);
            bu.setVisibility(View.VISIBLE);
            bu.clearAnimation();
            // checkButtonColor marks tapped blocks with the literal "null", so the same literal
            // finds them here; the blocks hidden as matches were the outgoing colour, which is why
            // OLD_COLOR fits.
            if (buttonColor.get(bu) == "null") {
                buttonColor.put(bu, OLD_COLOR); // a cleared block comes back as the colour it shows
            }
        }
    }

    /**
     * Shows the first background image for the current COLOR; if COLOR matches none of the nine
     * names, for example before any draw has run, the image is left unchanged.
     */
    public static void BackGround1() {
        ImageView bg = ColorGame.backGround.get("BackGround");
        if (COLOR == "White") {
            bg.setImageResource(R.drawable.background_white);
        }
        if (COLOR == "Black") {
            bg.setImageResource(R.drawable.background_black);
        }
        if (COLOR == "Red") {
            bg.setImageResource(R.drawable.background_red);
        }
        if (COLOR == "Orange") {
            bg.setImageResource(R.drawable.background_orange);
        }
        if (COLOR == "Yellow") {
            bg.setImageResource(R.drawable.background_yellow);
        }
        if (COLOR == "Green") {
            bg.setImageResource(R.drawable.background_green);
        }
        if (COLOR == "Cyan") {
            bg.setImageResource(R.drawable.background_cyan);
        }
        if (COLOR == "Blue") {
            bg.setImageResource(R.drawable.background_blue);
        }
        if (COLOR == "Magenta") {
            bg.setImageResource(R.drawable.background_magenta);
        }
    }

    /**
     * Same mapping as BackGround1 but with the second image of each colour; Looper alternates the
     * two.
     */
    public static void BackGround2() {
        ImageView bg = ColorGame.backGround.get("BackGround");
        if (COLOR == "White") {
            bg.setImageResource(R.drawable.background_white2);
        }
        if (COLOR == "Black") {
            bg.setImageResource(R.drawable.background_black2);
        }
        if (COLOR == "Red") {
            bg.setImageResource(R.drawable.background_red2);
        }
        if (COLOR == "Orange") {
            bg.setImageResource(R.drawable.background_orange2);
        }
        if (COLOR == "Yellow") {
            bg.setImageResource(R.drawable.background_yellow2);
        }
        if (COLOR == "Green") {
            bg.setImageResource(R.drawable.background_green2);
        }
        if (COLOR == "Cyan") {
            bg.setImageResource(R.drawable.background_cyan2);
        }
        if (COLOR == "Blue") {
            bg.setImageResource(R.drawable.background_blue2);
        }
        if (COLOR == "Magenta") {
            bg.setImageResource(R.drawable.background_magenta2);
        }
    }

    /**
     * Deals all 25 blocks, then checks the deal and calls itself again whenever a check fails,
     * returning straight after the recursive call so only the final deal's tail runs.
     */
    public static void buttonChoice() { //25 Button Functions are performed here
        //ALL THE BUTTONS ARE DECIDED HERE
        Random desision;
        int choice;
        // Every deal starts with all nine colour flags lowered; the flags raised while painting
        // show which colours appeared.
        colorCheck.put("White", false);
        colorCheck.put("Black", false);
        colorCheck.put("Red", false);
        colorCheck.put("Orange", false);
        colorCheck.put("Yellow", false);
        colorCheck.put("Green", false);
        colorCheck.put("Cyan", false);
        colorCheck.put("Blue", false);
        colorCheck.put("Magenta", false);
        // Golden deal: only when the one-in-five roll succeeded and the score has reached 20.
        if (gColor == true && roundsMade >= 20) {
            for (int i = 1; i < 26; i++) {
                final ImageButton b = PrileTra_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                b.clearAnimation();
                desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // While gColor is true there are ten outcomes, the tenth being the golden
                    // block; placing it lowers gColor, so later buttons draw from nine. For
                    // example, if button 7 turns golden, buttons 8 to 25 get ordinary colours, and
                    // at most one golden block appears per deal.
                    choice = gColor == true ? desision.nextInt(10) + 1 : desision.nextInt(9) + 1;
                    if (choice == 1) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        } else {
                            b.setImageResource(R.drawable.block_white_grid);
                        }
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        } else {
                            b.setImageResource(R.drawable.block_black_grid);
                        }
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        } else {
                            b.setImageResource(R.drawable.block_red_grid);
                        }
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        } else {
                            b.setImageResource(R.drawable.block_orange_grid);
                        }
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        } else {
                            b.setImageResource(R.drawable.block_yellow_grid);
                        }
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        } else {
                            b.setImageResource(R.drawable.block_green_grid);
                        }
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        } else {
                            b.setImageResource(R.drawable.block_cyan_grid);
                        }
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        } else {
                            b.setImageResource(R.drawable.block_blue_grid);
                        }
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        } else {
                            b.setImageResource(R.drawable.block_magenta_grid);
                        }
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
                    // The golden block is tagged "ALL" and sets gUsed, so the checks below are
                    // skipped for this deal.
                    if (choice == 10 && gColor == true) {
                        b.setImageResource(R.drawable.all_colors);
                        gColor = false;
                        gUsed = true;
                        colorCheck.put("ALL", true);
                        buttonColor.put(b, "ALL");
                    }
                }
            }
        } else {
            // Normal deal: each of the 25 blocks gets one of nine colours with equal chance.
            for (int i = 1; i < 26; i++) {
                final ImageButton b = PrileTra_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                b.clearAnimation();
                desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    choice = desision.nextInt(9) + 1;
                    if (choice == 1) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        } else {
                            b.setImageResource(R.drawable.block_white_grid);
                        }
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        } else {
                            b.setImageResource(R.drawable.block_black_grid);
                        }
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        } else {
                            b.setImageResource(R.drawable.block_red_grid);
                        }
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        } else {
                            b.setImageResource(R.drawable.block_orange_grid);
                        }
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        } else {
                            b.setImageResource(R.drawable.block_yellow_grid);
                        }
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        } else {
                            b.setImageResource(R.drawable.block_green_grid);
                        }
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        } else {
                            b.setImageResource(R.drawable.block_cyan_grid);
                        }
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        } else {
                            b.setImageResource(R.drawable.block_blue_grid);
                        }
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        } else {
                            b.setImageResource(R.drawable.block_magenta_grid);
                        }
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
                }
            }
        }
        // Skipped entirely after a golden deal, so that board is kept as drawn.
        if (gUsed == false) {
            // All nine flags must be true; if any colour is missing the board is dealt again from
            // scratch.
            if (colorCheck.get("White") == true && colorCheck.get("Black") == true && colorCheck.get("Red") == true && colorCheck.get("Orange") == true &&
                    colorCheck.get("Yellow") == true && colorCheck.get("Green") == true && colorCheck.get("Cyan") == true && colorCheck.get("Blue") == true &&
                    colorCheck.get("Magenta") == true) {

            } else {
                buttonChoice();
                return;
            }
            // Re-rolls blocks until no block equals its left or upper neighbour; those re-rolls
            // only ever raise colorCheck flags, so allColorsDealt is consulted on buttonColor
            // afterwards and a failure means another full redeal.
            closeColors();
            if (!ColorGame.allColorsDealt(PrileTra_2.button, buttonColor, 1, 26)) {
                buttonChoice();
                return;
            }
            // Any scoring tap raises all three flags, so special events only start after the first
            // point.
            if (claw == true && hippo == true && sponge == true) {
                desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // One of the three events is drawn with equal chance, and it only happens if
                    // the value stored under its key is 2; otherwise the deal has no event.
                    choice = desision.nextInt(3) + 1;
                    if (choice == 1 && ColorGame.hs.get("Claw") == 2) {
                        TheClaw.Claw();
                    }
                    if (choice == 2 && ColorGame.hs.get("Hippo") == 2) {
                        TheHippo.Hippo();
                    }
                    if (choice == 3 && ColorGame.hs.get("Sponge") == 2) {
                        //The SPONGE
                        boolean sponger = false;
                        desision = new Random();
                        for (int counter2 = 1; counter2 <= 1; counter2++) {
                            // Draws 1 to 50, and only 1 to 25 names a button, so a sponge is
                            // placed about half the time and, when it is, on a single random
                            // block.
                            choice = desision.nextInt(50) + 1;
                            if (choice <= 25 && sponger == false) {
                                final ImageButton b = PrileTra_2.button.get(choice);
                                b.setImageResource(R.drawable.sponge);
                                buttonColor.put(b, "Sponge");
                                sponger = true;
                            }
                        }
                        if (!ColorGame.hasColor(PrileTra_2.button, buttonColor, 1, 26, COLOR)) { // the sponge took the only block of the colour
                            buttonChoice();
                            return;
                        }
                    }
                }
            }
        }
        // Lowering gUsed here lets the next deal run its checks again after a golden one.
        gUsed = false;
    }

    /**
     * Treats buttons 1 to 25 as a 5 by 5 grid in rows: index 1 to 5 is the top row and local bN is
     * index N + 1. Each block is compared with the one to its left and the one above, and the
     * later block of a matching pair is re-rolled.
     */
    public static void closeColors() { //Checks to see if two colors next to eachother are the same
        ImageButton b = PrileTra_2.button.get(1);
        ImageButton b1 = PrileTra_2.button.get(2);
        ImageButton b2 = PrileTra_2.button.get(3);
        ImageButton b3 = PrileTra_2.button.get(4);
        ImageButton b4 = PrileTra_2.button.get(5);
        ImageButton b5 = PrileTra_2.button.get(6);
        ImageButton b6 = PrileTra_2.button.get(7);
        ImageButton b7 = PrileTra_2.button.get(8);
        ImageButton b8 = PrileTra_2.button.get(9);
        ImageButton b9 = PrileTra_2.button.get(10);
        ImageButton b10 = PrileTra_2.button.get(11);
        ImageButton b11 = PrileTra_2.button.get(12);
        ImageButton b12 = PrileTra_2.button.get(13);
        ImageButton b13 = PrileTra_2.button.get(14);
        ImageButton b14 = PrileTra_2.button.get(15);
        ImageButton b15 = PrileTra_2.button.get(16);
        ImageButton b16 = PrileTra_2.button.get(17);
        ImageButton b17 = PrileTra_2.button.get(18);
        ImageButton b18 = PrileTra_2.button.get(19);
        ImageButton b19 = PrileTra_2.button.get(20);
        ImageButton b20 = PrileTra_2.button.get(21);
        ImageButton b21 = PrileTra_2.button.get(22);
        ImageButton b22 = PrileTra_2.button.get(23);
        ImageButton b23 = PrileTra_2.button.get(24);
        ImageButton b24 = PrileTra_2.button.get(25);

        //b2
        if (buttonColor.get(b) == buttonColor.get(b1)) {
            buttonTry(b1);
        }

        //b3
        if (buttonColor.get(b1) == buttonColor.get(b2)) {
            buttonTry(b2);
        }

        //b4
        if (buttonColor.get(b2) == buttonColor.get(b3)) {
            buttonTry(b3);
        }

        //b5
        if (buttonColor.get(b3) == buttonColor.get(b4)) {
            buttonTry(b4);
        }

        //b6
        if (buttonColor.get(b5) == buttonColor.get(b)) {
            buttonTry(b5);
        }

        //b7
        if (buttonColor.get(b5) == buttonColor.get(b6) || buttonColor.get(b1) == buttonColor.get(b6)) {
            buttonTry(b6);
        }

        //b8
        if (buttonColor.get(b6) == buttonColor.get(b7) || buttonColor.get(b2) == buttonColor.get(b7)) {
            buttonTry(b7);
        }

        //b9
        if (buttonColor.get(b7) == buttonColor.get(b8) || buttonColor.get(b3) == buttonColor.get(b8)) {
            buttonTry(b8);
        }

        //b10
        if (buttonColor.get(b8) == buttonColor.get(b9) || buttonColor.get(b4) == buttonColor.get(b9)) {
            buttonTry(b9);
        }

        //b11
        if (buttonColor.get(b10) == buttonColor.get(b5)) {
            buttonTry(b10);
        }

        //b12
        if (buttonColor.get(b10) == buttonColor.get(b11) || buttonColor.get(b6) == buttonColor.get(b11)) {
            buttonTry(b11);
        }

        //b13
        if (buttonColor.get(b11) == buttonColor.get(b12) || buttonColor.get(b7) == buttonColor.get(b12)) {
            buttonTry(b12);
        }

        //b14
        if (buttonColor.get(b12) == buttonColor.get(b13) || buttonColor.get(b8) == buttonColor.get(b13)) {
            buttonTry(b13);
        }

        //b15
        if (buttonColor.get(b13) == buttonColor.get(b14) || buttonColor.get(b9) == buttonColor.get(b14)) {
            buttonTry(b14);
        }

        //b16
        if (buttonColor.get(b15) == buttonColor.get(b10)) {
            buttonTry(b15);
        }

        //b17
        if (buttonColor.get(b15) == buttonColor.get(b16) || buttonColor.get(b11) == buttonColor.get(b16)) {
            buttonTry(b16);
        }

        //b18
        if (buttonColor.get(b16) == buttonColor.get(b17) || buttonColor.get(b12) == buttonColor.get(b17)) {
            buttonTry(b17);
        }

        //b19
        if (buttonColor.get(b17) == buttonColor.get(b18) || buttonColor.get(b13) == buttonColor.get(b18)) {
            buttonTry(b18);
        }

        //b20
        if (buttonColor.get(b18) == buttonColor.get(b19) || buttonColor.get(b14) == buttonColor.get(b19)) {
            buttonTry(b19);
        }

        //b21
        if (buttonColor.get(b20) == buttonColor.get(b15)) {
            buttonTry(b20);
        }

        //b22
        if (buttonColor.get(b20) == buttonColor.get(b21) || buttonColor.get(b16) == buttonColor.get(b21)) {
            buttonTry(b21);
        }

        //b23
        if (buttonColor.get(b21) == buttonColor.get(b22) || buttonColor.get(b17) == buttonColor.get(b22)) {
            buttonTry(b22);
        }

        //b24
        if (buttonColor.get(b22) == buttonColor.get(b23) || buttonColor.get(b18) == buttonColor.get(b23)) {
            buttonTry(b23);
        }

        //b25
        if (buttonColor.get(b23) == buttonColor.get(b24) || buttonColor.get(b19) == buttonColor.get(b24)) {
            buttonTry(b24);
        }
    }

    /**
     * Repaints one block with a random colour from the nine, then restarts closeColors from the
     * top; the mutual recursion only ends once a full scan finds no matching pair. A re-roll can
     * land on the same colour again, and the next scan simply re-rolls it.
     */
    public static void buttonTry(ImageButton b) {
        Random desision = new Random();
        int choice;
        for (int counter = 1; counter <= 1; counter++) {
            choice = desision.nextInt(9) + 1;
            if (choice == 1) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_white);
                } else {
                    b.setImageResource(R.drawable.block_white_grid);
                }
                // Flags are only ever raised here; a colour painted over can stay flagged even
                // though no block shows it any more.
                colorCheck.put("White", true);
                buttonColor.put(b, "White");
            }
            if (choice == 2) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_black);
                } else {
                    b.setImageResource(R.drawable.block_black_grid);
                }
                colorCheck.put("Black", true);
                buttonColor.put(b, "Black");
            }
            if (choice == 3) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_red);
                } else {
                    b.setImageResource(R.drawable.block_red_grid);
                }
                colorCheck.put("Red", true);
                buttonColor.put(b, "Red");
            }
            if (choice == 4) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_orange);
                } else {
                    b.setImageResource(R.drawable.block_orange_grid);
                }
                colorCheck.put("Orange", true);
                buttonColor.put(b, "Orange");
            }
            if (choice == 5) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_yellow);
                } else {
                    b.setImageResource(R.drawable.block_yellow_grid);
                }
                colorCheck.put("Yellow", true);
                buttonColor.put(b, "Yellow");
            }
            if (choice == 6) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_green);
                } else {
                    b.setImageResource(R.drawable.block_green_grid);
                }
                colorCheck.put("Green", true);
                buttonColor.put(b, "Green");
            }
            if (choice == 7) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_cyan);
                } else {
                    b.setImageResource(R.drawable.block_cyan_grid);
                }
                colorCheck.put("Cyan", true);
                buttonColor.put(b, "Cyan");
            }
            if (choice == 8) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_blue);
                } else {
                    b.setImageResource(R.drawable.block_blue_grid);
                }
                colorCheck.put("Blue", true);
                buttonColor.put(b, "Blue");
            }
            if (choice == 9) {
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_magenta);
                } else {
                    b.setImageResource(R.drawable.block_magenta_grid);
                }
                colorCheck.put("Magenta", true);
                buttonColor.put(b, "Magenta");
            }
        }
        closeColors();
    }

    /**
     * Handles a board tap by comparing the tapped block's colour name with the target.
     */
    public static void checkClick(ImageButton button) {
        String buttonsColor = buttonColor.get(button);
        // A nonzero sponge value swallows this tap and is cleared, so the following tap is judged
        // normally.
        if (TheSponge.theSpongeInt == 0) {
            // A match arms the special events, scores the block and plays the click when sounds is
            // 0.
            if (buttonsColor == COLOR) {
                claw = true;
                hippo = true;
                sponge = true;
                final ImageButton finalButton = button;
                Success(finalButton);
                if (ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "ALL") {
                claw = true;
                hippo = true;
                sponge = true;
                goldenSuccess();
                if (ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "Sponge") {
            } else if (roundsMade == 0) {
                // Sponge blocks ignore taps. A miss before the first point does not fail: it
                // returns to the waiting state and shows 000.
                intStart = 0;
                Time = 500;
                Counter = 500;
                ColorGame.info.get("Timer").setText("000");
            } else {
                // Any other miss ends the countdown by moving to state 2 and plays the fail sound
                // when sounds is 0.
                final ImageButton finalButton = button;
                failedButton(finalButton);
                intStart = 2;
                if (ColorGameGui.sounds == 0) {
                    MediaPlayer f = ColorGame.sound.get("ButtonFail");
                    f.start();
                }
            }
        } else {
            TheSponge.theSpongeInt = 0;
        }
    }

    /**
     * Marks the tapped block as used, stops all block animations, and decides whether the target
     * colour still has blocks on the board.
     */
    public static void checkButtonColor(ImageButton button) {
        Boolean check = false;
        buttonColor.put(button, "null");
        ImageButton bu;
        for (int i = 1; i < 26; i++) {
            bu = PrileTra_2.button.get(i);
            bu.clearAnimation();
        }
        for (int i = 1; i < 26; i++) {
            bu = PrileTra_2.button.get(i);
            // The tapped block was just marked "null", so it can no longer count as the target
            // colour.
            if (buttonColor.get(bu) == COLOR) {
                check = true;
                // The tapped block is hidden only when others of the colour remain, and the search
                // stops at the first one found.
                button.setVisibility(View.INVISIBLE);
                break;
            }
        }
        // Clearing the last block of the colour redeals the board and raises Switches, which lets
        // the next timeout pass.
        if (check == false) {
            buttonChoice();
            Switches = true;
        }
    }

    /**
     * The score change is posted to the counter view, so roundsMade rises and checkButtonColor
     * runs after checkClick has returned.
     */
    public static void Success(ImageButton b) {
        final TextView c = ColorGame.info.get("Counter");
        final ImageButton finalT = b;
        c.post(new Runnable() {
            public void run() {
                roundsMade++;
                c.setText(roundsMade + "");
                checkButtonColor(finalT);
            }
        });
    }

    /**
     * Adds ten and deals a fresh board; unlike clearing a colour, it leaves Switches untouched.
     */
    public static void goldenSuccess() {
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                roundsMade += 10;
                c.setText(roundsMade + "");
                buttonChoice();
            }
        });
    }

    /**
     * Freezes the board after a miss: all 25 blocks are disabled and every block except the missed
     * one fades, leaving the wrong block visible.
     */
    public static void failedButton(ImageButton bf) {

        for (int i = 1; i < 26; i++) {
            ImageButton b = PrileTra_2.button.get(i);
            b.setEnabled(false);
            if (b != bf) {
                b.startAnimation(ColorGame.anim.get("fading"));
            }
        }
        // The one-second pause runs on a new thread so the UI thread keeps drawing the fade; the
        // UI work that follows is posted back to a view.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    ;
                }
                // With the continue still unused, Failed shows the continue screen; otherwise the
                // game ends at once and EndScreen starts.
                if (lifeUsed == false) {
                    Failed(); //Waits to Continue
                } else {
                    ColorGame.backGround.get("GameOver").post(new Runnable() {
                        @Override
                        public void run() {
                            GameOver();
                            PrileTra_2.a.startActivity(new Intent(PrileTra_2.a.getApplicationContext(), EndScreen.class));
                            PrileTra_2.a.finish();
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Runs on the UI thread through the game-over view, and its outcome depends on lifeUsed at the
     * moment the runnable runs.
     */
    public static void Failed() {
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {
            @Override
            public void run() {
                // First failure: shows the game-over image and the buttons stored at 100 and 101,
                // animates all three with the same raising animation, and spends the continue.
                if (lifeUsed == false) {
                    go.setVisibility(View.VISIBLE);
                    Button ba = ColorGame.button.get(100);
                    Button po = ColorGame.button.get(101);
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation animation = ColorGame.anim.get("raising1");
                    go.startAnimation(animation);
                    ba.startAnimation(animation);
                    po.startAnimation(animation);
                    lifeUsed = true;
                } else {
                    // Second failure: records the result, starts EndScreen and calls finish on
                    // PrileTra_2.a.
                    GameOver();
                    PrileTra_2.a.startActivity(new Intent(PrileTra_2.a.getApplicationContext(), EndScreen.class));
                    PrileTra_2.a.finish();
                }
            }
        });
    }

    /**
     * Each call flips goBack, so calls from Looper in state 2 alternate death and death1 on every
     * tick.
     */
    public static void gameOverChange() {
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {
            @Override
            public void run() {
                if (goBack == 1) {
                    goBack = 0;
                    go.setImageResource(R.drawable.death);
                } else {
                    goBack = 1;
                    go.setImageResource(R.drawable.death1);
                }
            }
        });
    }

    /**
     * Copies the result into EndScreen's static fields, updates the stored totals and resets the
     * score and state for the next game.
     */
    public static void GameOver() {
        EndScreen.Style = "Original: Hard";
        EndScreen.roundsMade = roundsMade;
        EndScreen.COLOR = COLOR;
        // ie keeps the stored best from before this game and is compared with the new score; a tie
        // also writes.
        int ie = ColorGame.hs.get("hOriginal");
        if (ie <= roundsMade) { //Checks to see if Best is them or not
            ColorGame.hs.put("hOriginal", roundsMade);
        }
        // Best receives the earlier value, not the updated one: with 30 stored and roundsMade 42,
        // 42 is saved but Best is set to 30.
        EndScreen.Best = ie;
        // The total under "Colors" grows by this game's score and is shown with the suffix string
        // appended.
        int p = ColorGame.hs.get("Colors") + roundsMade;
        ColorGame.hs.put("Colors", p);
        final TextView ct = ColorGame.info.get("ColorsText");
        ct.setText(p + "回");
        // The count under "Games" grows by one per finished game and is shown as the number
        // followed by " Games".
        int g = ColorGame.hs.get("Games") + 1;
        ColorGame.hs.put("Games", g);
        final TextView gt = ColorGame.info.get("Games");
        gt.setText(g + " Games");
        // Cleared last, after every value above has read the final score.
        roundsMade = 0;
        intStart = 0;
        MakeBitmap.createPicture();
    }
}
