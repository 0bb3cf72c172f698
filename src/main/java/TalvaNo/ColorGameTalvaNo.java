/*
 * Runs one timed colour-matching game on shared static state: the background shows a target
 * colour, a square grid of 2x2 to 5x5 coloured buttons is drawn, and each tap is judged against
 * that colour. Each Looper call posts one tick that counts Counter down, flashes the timer
 * overlays and alternates background variants. When Counter reaches zero the tick shortens the
 * next countdown, picks a new colour and grid, and fails the round unless Switches shows that a
 * grid was emptied of the colour and the score moved. Taps go through checkClick to Success,
 * goldenSuccess or failedButton, and emptying a grid of the target rebuilds it through sizeChosen,
 * buttonChoice and closeColors. A first failure shows the GameOver overlay and spends lifeUsed, a
 * second records scores in GameOver and opens EndScreen, and gameStart must run first because it
 * resets the flags and counters every later step reads.
 */
package TalvaNo;

import android.content.Intent;
import android.graphics.Color;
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
import colorgame.dcdenver.com.colorgame.TalvaNo_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

public class ColorGameTalvaNo {

    /**
     * Name of the current target colour, also used to pick the background drawable. Every value
     * this file stores here and in buttonColor is a string literal, and the == comparisons
     * throughout depend on that.
     */
    public static String COLOR;
    /**
     * Colour in force before the last colorRandomize call; a new pick equal to it is rejected and
     * drawn again.
     */
    public static String OLD_COLOR;
    /**
     * True while a golden all-colours block may still be placed; goldenGame sets it with a
     * one-in-five chance and buttonChoice clears it as soon as the block is placed.
     */
    public static Boolean gColor;
    /**
     * Set by buttonChoice when it has placed the golden block in the grid being built, which makes
     * it skip the neighbour re-rolls and the target check; cleared again before buttonChoice
     * returns.
     */
    public static Boolean gUsed;
    /**
     * claw and hippo are both set by any correct or golden tap, and buttonChoice rolls for a
     * special block only when both are true.
     */
    public static Boolean claw;
    public static Boolean hippo;
    public static Boolean sponge;
    /**
     * Side length of the current grid, 2 to 5, set by sizeChosen after the grid is built and read
     * by checkButtonColor and failedButton to find the button range.
     */
    public static int levels;
    /**
     * Which of the two background variants is shown; the tick flips it every 20 counts.
     */
    public static Boolean backGround;
    /**
     * True once the single extra life of a game has been spent; Failed shows the overlay while it
     * is false and ends the game once it is true. Only gameStart sets it back to false.
     */
    public static Boolean lifeUsed;
    /**
     * Set when a grid has been emptied of the target colour; the tick at Counter zero fails the
     * round if it is still false, then clears it.
     */
    public static Boolean Switches;
    /**
     * State read by each Looper tick: 1 counts down, 2 is the time-up display, 3 holds the
     * counter, and any other value resets Time and Counter to 500.
     */
    public static int intStart;
    public static int sleep;
    /**
     * Length in ticks of the current countdown; it starts at 500 and shrinks by about a twentieth
     * at each expiry until it reaches 57.
     */
    public static int Time;
    /**
     * Ticks left in the current countdown, shown in the Timer text.
     */
    public static int Counter;
    /**
     * Score of the current game; GameOver copies it out and then resets it to 0.
     */
    public static int roundsMade = 0;
    /**
     * Score at the last expiry; an expiry where roundsMade still equals it fails the round even
     * when Switches is set.
     */
    public static int clickCheck;
    /**
     * Toggle between the two game-over images swapped by gameOverChange.
     */
    public static int goBack = 0;

    //HashMap
    public static HashMap<String, Boolean> colorCheck = new HashMap<>();
    /**
     * Colour name per grid button, written whenever a block is coloured. Besides the nine colours
     * it can hold ALL for the golden block, Sponge for a sponge block and the text null once a
     * matching block has been tapped. Entries for buttons outside the current grid keep their
     * older values.
     */
    public static HashMap<ImageButton, String> buttonColor = new HashMap<>();

    /**
     * Must run before the first tick: it registers the sponge listener, resets every per-game flag
     * and counter, paints a yellow fill, rolls the golden chance and builds a first grid.
     */
    public static void gameStart(){

        // checkClick reads TheSponge.theSpongeInt, which is zeroed a few lines below so the first
        // tap is judged normally.
        TheSponge.SpongeListener();

        // Seeding COLOR with Yellow makes the first posted colorRandomize pick exclude yellow.
        COLOR = "Yellow";
        // colorRandomize only posts its pick, so the sizeChosen call below builds a grid against
        // Yellow first and the posted run builds another once the real colour is chosen.
        colorRandomize();
        claw = false;
        hippo = false;
        sponge = false;
        backGround = false;
        lifeUsed = false;
        Switches = false;
        // The first countdown is 500 ticks, and sleep gets the same value the running tick sets.
        sleep = 10;
        Time = 500;
        Counter = 500;
        clickCheck = 0;
        TheSponge.theSpongeInt = 0;
        // The background view gets a plain yellow fill matching the Yellow seed; the posted pick
        // then sets its image.
        ImageView bg = ColorGame.backGround.get("BackGround");
        bg.setBackgroundColor(Color.rgb(255,222,0));
        // goldenGame must run before sizeChosen so that buttonChoice sees this game's gColor.
        goldenGame();
        sizeChosen();

    }

    /**
     * Posts exactly one tick to the UI thread through the Timer text view, so the countdown
     * advances only as often as this is called; everything the tick does depends on intStart.
     */
    public static void Looper(){

        final TextView tt = ColorGame.info.get("Timer");
        tt.post(new Runnable() {
            public void run() {

                final ImageView cbg = ColorGame.backGround.get("Counter");
                final ImageView tbg = ColorGame.backGround.get("Timer");
                final ImageView ebg = ColorGame.backGround.get("Edge");

                    // Running state: one count per tick, with the remaining count shown in the
                    // Timer text.
                    if(intStart == 1) {

                        sleep = 10;
                        Counter--;
                        tt.setText(""+Counter);

                        // Red overlays at 100, 60 and 20 and normal ones at 80 and 40 make the
                        // timer flash during the last 100 counts; a black background gets the
                        // white set, matching the rule in colorRandomize.
                        if(Counter == 100 || Counter == 60 || Counter == 20 ) {
                            cbg.setImageResource(R.drawable.counter_red);
                            tbg.setImageResource(R.drawable.timer_red);
                            ebg.setImageResource(R.drawable.edge_red);
                        }

                        if(Counter == 80 || Counter == 40){
                            if(COLOR == "Black") {
                                cbg.setImageResource(R.drawable.counter_white);
                                tbg.setImageResource(R.drawable.timer_white);
                                ebg.setImageResource(R.drawable.edge_white);
                            }else{
                                cbg.setImageResource(R.drawable.counter);
                                tbg.setImageResource(R.drawable.timer);
                                ebg.setImageResource(R.drawable.edge);
                            }
                        }

                        // Every multiple of 20 from 480 down to 20 swaps between the normal and
                        // the 2 variant of the current background, so a full 500-tick countdown
                        // swaps 24 times and a 57-tick one twice.
                        if( Counter == 480 || Counter == 460 || Counter == 440 || Counter == 420 ||
                                Counter == 400 || Counter == 380 || Counter == 360 || Counter == 340 ||
                                Counter == 320 || Counter == 300 || Counter == 280 || Counter == 260 ||
                                Counter == 240 || Counter == 220 || Counter == 200 || Counter == 180 ||
                                Counter == 160 || Counter == 140 || Counter == 120 || Counter == 100 ||
                                Counter == 80 || Counter == 60 || Counter == 40 || Counter == 20){

                            if(backGround){
                                backGround = false;
                                BackGround1();
                            }else{
                                backGround = true;
                                BackGround2();
                            }

                        }

                        // Expiry: restores the normal overlays, sets up the next, shorter
                        // countdown and decides whether the round was passed.
                        if(Counter == 0){

                            cbg.setImageResource(R.drawable.counter);
                            tbg.setImageResource(R.drawable.timer);
                            ebg.setImageResource(R.drawable.edge);

                            // Integer division shrinks Time step by step: 500 gives 25*19 = 475,
                            // 475 gives 23*19 = 437, and so on down to 76, which gives 3*19 = 57.
                            // Below 75 Time stops changing, so 57 ticks is the shortest countdown.
                            if(Time >= 75) {
                                Time = (Time / 20) * 19;
                                Counter = Time;
                            }else{
                                Counter = Time;
                            }

                            // A new target colour and grid are posted at every expiry, whether the
                            // round passed or failed.
                            colorRandomize();

                            // The round fails if no grid was emptied of the colour since the last
                            // expiry, or if the score has not moved since then; Failed spends the
                            // extra life first, and state 2 halts the count.
                            if(!Switches) {
                                Failed();
                                intStart = 2;
                            }

                            else if(clickCheck == roundsMade){
                                Failed();
                                intStart = 2;
                            }

                            // Cleared at every expiry so each countdown is judged only on what
                            // happens during it.
                            Switches = false;
                            clickCheck = roundsMade;
                        } else if(Counter <= 0){
                            // Reached only with Counter already below zero, which the equality
                            // test above never matches, and restarts from 500.
                            Time = 500;
                            Counter = 500;
                        }

                    }else if(intStart == 2){ // TIME IS UP
                        // Time-up state: Counter is held at Time and the game-over image flips on
                        // each tick through gameOverChange.
                        Counter = Time;

                        sleep = 200;
                        gameOverChange();

                    }else if(intStart == 3){ // PAUSED
                        Counter = Counter;

                    }else{
                        // Any other state, such as the 0 set by GameOver or by a wrong tap before
                        // the first point, keeps the countdown at its full 500.
                        Time = 500;
                        Counter = 500;
                    }

            }
        });

    }

    /**
     * Decides once per game whether a golden block may appear: nextInt(5) + 1 gives 1 to 5 evenly,
     * so gColor ends true with a one-in-five chance. buttonChoice uses it only once the score
     * reaches 20.
     */
    public static void goldenGame(){

        gColor = false;
        gUsed = false;

        Random desision = new Random();

        for (int counter = 1; counter  <= 1; counter++){
            final int choice = desision.nextInt(5) + 1;

            if(choice == 1){
                gColor = true;
            }else{
                gColor = false;
            }

        }

    }

    /**
     * Remembers the colour in force, then posts the pick to the UI thread through the background
     * view, so callers return before COLOR changes.
     */
    public static void colorRandomize(){

        OLD_COLOR = COLOR;

        final ImageView bg = ColorGame.backGround.get("BackGround");

        bg.post(new Runnable() { //(Random number 1 - 9) Makes it so the color will always be different
                  public void run() {

                      Random desision = new Random();

                      // The loop body runs once; nextInt(9) + 1 gives 1 to 9, one value per
                      // colour, each with equal chance.
                      for (int counter = 1; counter <= 1; counter++) {
                          final int choice = desision.nextInt(9) + 1;

                          if (choice == 1) {
                              bg.setImageResource(R.drawable.background_white);
                              COLOR = "White";
                          }if(choice == 2) {
                              bg.setImageResource(R.drawable.background_black);
                              COLOR = "Black";
                          }if(choice == 3) {
                              bg.setImageResource(R.drawable.background_red);
                              COLOR = "Red";
                          }if(choice == 4) {
                              bg.setImageResource(R.drawable.background_orange);
                              COLOR = "Orange";
                          }if(choice == 5) {
                              bg.setImageResource(R.drawable.background_yellow);
                              COLOR = "Yellow";
                          }if(choice == 6) {
                              bg.setImageResource(R.drawable.background_green);
                              COLOR = "Green";
                          }if(choice == 7) {
                              bg.setImageResource(R.drawable.background_cyan);
                              COLOR = "Cyan";
                          }if(choice == 8) {
                              bg.setImageResource(R.drawable.background_blue);
                              COLOR = "Blue";
                          }if(choice == 9) {
                              bg.setImageResource(R.drawable.background_magenta);
                              COLOR = "Magenta";
                          }

                      }

                      // A repeat of the old colour posts another pick, but this run still finishes
                      // below with the repeated colour and the later run replaces it. The retry
                      // stores the repeat as OLD_COLOR again, so the next pick still excludes it.
                      if(OLD_COLOR == COLOR){
                          colorRandomize();
                      }

                      //COUNTER AND TIMER
                      final ImageView cbg = ColorGame.backGround.get("Counter");
                      final ImageView tbg = ColorGame.backGround.get("Timer");
                      final ImageView ebg = ColorGame.backGround.get("Edge");

                      // A black background gets the white counter, timer and edge images; every
                      // other colour gets the normal set.
                      if(COLOR == "Black") {
                          cbg.setImageResource(R.drawable.counter_white);
                          tbg.setImageResource(R.drawable.timer_white);
                          ebg.setImageResource(R.drawable.edge_white);
                      }else{
                          cbg.setImageResource(R.drawable.counter);
                          tbg.setImageResource(R.drawable.timer);
                          ebg.setImageResource(R.drawable.edge);
                      }

                      // Each new colour is followed by a fresh grid, built with COLOR already set
                      // so the target check in buttonChoice uses it.
                      sizeChosen();

                  }
                }
        );

    }

    /**
     * Shows the normal drawable for COLOR; a name outside the nine leaves the image as it is.
     */
    public static void BackGround1(){

        final ImageView bg = ColorGame.backGround.get("BackGround");

        if(COLOR == "White") { bg.setImageResource(R.drawable.background_white); }
        if(COLOR == "Black") { bg.setImageResource(R.drawable.background_black); }
        if(COLOR == "Red") { bg.setImageResource(R.drawable.background_red); }
        if(COLOR == "Orange") { bg.setImageResource(R.drawable.background_orange); }
        if(COLOR == "Yellow") { bg.setImageResource(R.drawable.background_yellow); }
        if(COLOR == "Green") { bg.setImageResource(R.drawable.background_green); }
        if(COLOR == "Cyan") { bg.setImageResource(R.drawable.background_cyan); }
        if(COLOR == "Blue") { bg.setImageResource(R.drawable.background_blue); }
        if(COLOR == "Magenta") { bg.setImageResource(R.drawable.background_magenta); }

    }

    /**
     * Same lookup as BackGround1 but with the 2 variant of each background; the tick alternates
     * the two.
     */
    public static void BackGround2(){

        final ImageView bg = ColorGame.backGround.get("BackGround");

        if(COLOR == "White") { bg.setImageResource(R.drawable.background_white2); }
        if(COLOR == "Black") { bg.setImageResource(R.drawable.background_black2); }
        if(COLOR == "Red") { bg.setImageResource(R.drawable.background_red2); }
        if(COLOR == "Orange") { bg.setImageResource(R.drawable.background_orange2);  }
        if(COLOR == "Yellow") { bg.setImageResource(R.drawable.background_yellow2); }
        if(COLOR == "Green") { bg.setImageResource(R.drawable.background_green2); }
        if(COLOR == "Cyan") { bg.setImageResource(R.drawable.background_cyan2); }
        if(COLOR == "Blue") { bg.setImageResource(R.drawable.background_blue2); }
        if(COLOR == "Magenta") { bg.setImageResource(R.drawable.background_magenta2); }

    }

    /**
     * Hides all 54 grid buttons, then picks one of four grid sizes with equal chance and shows and
     * colours only that size's button range.
     */
    public static void sizeChosen(){

        // Every grid starts from all buttons hidden, so a larger previous grid leaves nothing
        // visible behind.
        for(int i = 1; i < 55; i++) {
            ImageButton b = TalvaNo_2.button.get(i);
            b.setVisibility(View.INVISIBLE);
        }

        Random desision = new Random();

        for (int counter = 1; counter <= 1; counter++) {
            final int choice = desision.nextInt(4) + 1;

            // The four ranges are consecutive in TalvaNo_2.button: 1-4 for 2x2, 5-13 for 3x3,
            // 14-29 for 4x4 and 30-54 for 5x5, each y being exclusive, so 30 to 55 covers 25
            // buttons. levels is set after buttonChoice returns, so it still names the previous
            // size while the new grid is built.
            if (choice == 1) {
                buttonChoice(1, 5, 2);
                levels = 2;
            }
            if (choice == 2) {
                buttonChoice(5, 14, 3);
                levels = 3;
            }
            if (choice == 3) {
                buttonChoice(14, 30, 4);
                levels = 4;
            }
            if (choice == 4) {
                buttonChoice(30, 55, 5);
                levels = 5;
            }
        }

    }

    /**
     * Colours buttons x up to but not including y and makes the result usable: level is the row
     * width used by closeColors and the sponge placement. It calls itself to start over whenever
     * the finished grid lacks COLOR, so a retry resets colorCheck and recolours every button in
     * the range.
     */
    public static void buttonChoice(int x, int y, int level){

        // colorCheck records which colours this grid uses and starts all false on each build,
        // retries included.
        colorCheck.put("White", false);
        colorCheck.put("Black", false);
        colorCheck.put("Red", false);
        colorCheck.put("Orange", false);
        colorCheck.put("Yellow", false);
        colorCheck.put("Green", false);
        colorCheck.put("Cyan", false);
        colorCheck.put("Blue", false);
        colorCheck.put("Magenta", false);

        // A golden block may appear only from a score of 20 on and only in a game where goldenGame
        // allowed it.
        if(gColor && roundsMade >= 20) {

            for (int i = x; i < y; i++) {
                final ImageButton b = TalvaNo_2.button.get(i);
                b.setVisibility(View.VISIBLE);

                Random desision = new Random();

                for (int counter = 1; counter <= 1; counter++) {
                    // While gColor holds, each button draws from 1 to 10, so choice 10 makes it
                    // golden with a one-in-ten chance. Placing one turns gColor false, so later
                    // buttons draw from 1 to 9 and at most one golden block appears until
                    // goldenGame runs again.
                    final int choice = desision.nextInt(gColor ? 10 : 9) + 1;

                    if (choice == 1) {
                        // grid 1 selects the plain block images and any other value the _grid
                        // variants.
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        }else{
                            b.setImageResource(R.drawable.block_white_grid);
                        }
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        }else{
                            b.setImageResource(R.drawable.block_black_grid);
                        }
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        }else{
                            b.setImageResource(R.drawable.block_red_grid);
                        }
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        }else{
                            b.setImageResource(R.drawable.block_orange_grid);
                        }
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        }else{
                            b.setImageResource(R.drawable.block_yellow_grid);
                        }
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        }else{
                            b.setImageResource(R.drawable.block_green_grid);
                        }
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        }else{
                            b.setImageResource(R.drawable.block_cyan_grid);
                        }
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        }else{
                            b.setImageResource(R.drawable.block_blue_grid);
                        }
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        }else{
                            b.setImageResource(R.drawable.block_magenta_grid);
                        }
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
                    // The golden block is stored as ALL, which checkClick turns into a ten-point
                    // tap.
                    if (choice == 10 && gColor) {
                        b.setImageResource(R.drawable.all_colors);
                        gColor = false;
                        gUsed = true;
                        colorCheck.put("ALL", true);
                        buttonColor.put(b, "ALL");
                    }
                }

            }

        }else{

            // Plain path: every button draws one of the nine colours with equal chance.
            for (int i = x; i < y; i++) {
                final ImageButton b = TalvaNo_2.button.get(i);
                b.setVisibility(View.VISIBLE);

                Random desision = new Random();

                for (int counter = 1; counter <= 1; counter++) {
                    final int choice = desision.nextInt(9) + 1;

                    if (choice == 1) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        }else{
                            b.setImageResource(R.drawable.block_white_grid);
                        }
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        }else{
                            b.setImageResource(R.drawable.block_black_grid);
                        }
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        }else{
                            b.setImageResource(R.drawable.block_red_grid);
                        }
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        }else{
                            b.setImageResource(R.drawable.block_orange_grid);
                        }
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        }else{
                            b.setImageResource(R.drawable.block_yellow_grid);
                        }
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        }else{
                            b.setImageResource(R.drawable.block_green_grid);
                        }
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        }else{
                            b.setImageResource(R.drawable.block_cyan_grid);
                        }
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        }else{
                            b.setImageResource(R.drawable.block_blue_grid);
                        }
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        }else{
                            b.setImageResource(R.drawable.block_magenta_grid);
                        }
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
                }

            }

        }

            // Without a golden block the grid is reworked: neighbours are made distinct, the
            // target colour is required and a special may be rolled. When a golden block was
            // placed these steps are skipped, so such a grid may hold no block of COLOR.
            if(!gUsed) {

                // Runs before the target check because re-rolling neighbours can remove or add
                // blocks of the target colour.
                closeColors(level);

                // If ColorGame.hasColor reports no COLOR block in the range, the whole grid is
                // rebuilt by recursion and this call returns at once, so nothing below acts on the
                // discarded grid.
                if (!ColorGame.hasColor(TalvaNo_2.button, buttonColor, x, y, COLOR)) {
                    buttonChoice(x, y, level);
                    return;
                }

                // Specials are rolled only after correct or golden taps have set both claw and
                // hippo. Each of the three is picked with equal chance and acts only when its
                // ColorGame.hs entry equals 2, so a roll can do nothing.
                if (claw && hippo) {
                    Random desision = new Random();

                    for (int counter = 1; counter <= 1; counter++) {
                        final int choice = desision.nextInt(3) + 1;

                        if (choice == 1 && ColorGame.hs.get("Claw") == 2) {
                            TheClaw.Claw();
                        }

                        if (choice == 2 && ColorGame.hs.get("Hippo") == 2) {
                            TheHippo.Hippo();
                        }

                        // With a one-in-two chance a sponge replaces one button of the grid: the
                        // roll covers twice the grid size and only its lower half is used. For
                        // level 3, 1 to 18 is drawn and 1 to 9 maps to buttons 5 to 13 by adding
                        // 4; levels 4 and 5 add 13 and 29 the same way.
                        if (choice == 3 && ColorGame.hs.get("Sponge") == 2) {
                            boolean sponger = false;

                            if (level == 2) {
                                Random desision1 = new Random();

                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    final int choice1 = desision1.nextInt(8) + 1;

                                    if (choice1 <= 4 && !sponger) {
                                        ImageButton b = TalvaNo_2.button.get(choice1);
                                        b.setImageResource(R.drawable.sponge);
                                        buttonColor.put(b, "Sponge");
                                        sponger = true;
                                    }

                                }

                            } else if (level == 3) {
                                Random desision1 = new Random();

                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    final int choice1 = desision1.nextInt(18) + 1;

                                    if (choice1 <= 9 && !sponger) {
                                        ImageButton b = TalvaNo_2.button.get(choice1 + 4);
                                        b.setImageResource(R.drawable.sponge);
                                        buttonColor.put(b, "Sponge");
                                        sponger = true;
                                    }

                                }

                            } else if (level == 4) {
                                Random desision1 = new Random();

                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    final int choice1 = desision1.nextInt(32) + 1;

                                    if (choice1 <= 16 && !sponger) {
                                        ImageButton b = TalvaNo_2.button.get(choice1 + 13);
                                        b.setImageResource(R.drawable.sponge);
                                        buttonColor.put(b, "Sponge");
                                        sponger = true;
                                    }

                                }

                            } else if (level == 5) {
                                Random desision1 = new Random();

                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    final int choice1 = desision1.nextInt(50) + 1;

                                    if (choice1 <= 25 && !sponger) {
                                        ImageButton b = TalvaNo_2.button.get(choice1 + 29);
                                        b.setImageResource(R.drawable.sponge);
                                        buttonColor.put(b, "Sponge");
                                        sponger = true;
                                    }

                                }

                            }

                            if (!ColorGame.hasColor(TalvaNo_2.button, buttonColor, x, y, COLOR)) { // the sponge took the only block of the colour
                                buttonChoice(x, y, level);
                                return;
                            }

                        }

                    }

                }
            }

        // Both branches clear gUsed, so it is false whenever buttonChoice returns, including after
        // a rebuild.
        if(gUsed){
            gUsed = false;
        }else{
            gUsed = false;
        }

    }

    /**
     * Walks the grid row by row, level buttons per row, and re-rolls any button whose colour
     * equals its left or upper neighbour. Each re-roll in buttonTry restarts the whole walk
     * recursively, so when the outermost call returns no two side-by-side or stacked buttons share
     * a colour; how many passes that takes is random.
     */
    public static void closeColors(int level){

        // 2x2 on buttons 1-4: b and b1 form the top row and b2 and b3 the bottom, so b3 is checked
        // against b2 on its left and b1 above.
        if(level == 2) {
            ImageButton b = TalvaNo_2.button.get(1);
            ImageButton b1 = TalvaNo_2.button.get(2);
            ImageButton b2 = TalvaNo_2.button.get(3);
            ImageButton b3 = TalvaNo_2.button.get(4);


            if(buttonColor.get(b) == buttonColor.get(b1)){ buttonTry(b1, level); }
            if(buttonColor.get(b) == buttonColor.get(b2)){ buttonTry(b2, level); }
            if(buttonColor.get(b2) == buttonColor.get(b3) || buttonColor.get(b1) == buttonColor.get(b3)){ buttonTry(b3, level); }

        }

        // 3x3 on buttons 5-13 in rows of three: each button is compared with the one before it in
        // its row and with the one three places earlier.
        if(level == 3) {
            ImageButton b = TalvaNo_2.button.get(5);
            ImageButton b1 = TalvaNo_2.button.get(6);
            ImageButton b2 = TalvaNo_2.button.get(7);
            ImageButton b3 = TalvaNo_2.button.get(8);
            ImageButton b4 = TalvaNo_2.button.get(9);
            ImageButton b5 = TalvaNo_2.button.get(10);
            ImageButton b6 = TalvaNo_2.button.get(11);
            ImageButton b7 = TalvaNo_2.button.get(12);
            ImageButton b8 = TalvaNo_2.button.get(13);


            if(buttonColor.get(b) == buttonColor.get(b1)){ buttonTry(b1, level); }
            if(buttonColor.get(b1) == buttonColor.get(b2)){ buttonTry(b2, level); }
            if(buttonColor.get(b) == buttonColor.get(b3)){ buttonTry(b3, level); }
            if(buttonColor.get(b1) == buttonColor.get(b4) || buttonColor.get(b3) == buttonColor.get(b4)){ buttonTry(b4, level); }
            if(buttonColor.get(b2) == buttonColor.get(b5) || buttonColor.get(b4) == buttonColor.get(b5)){ buttonTry(b5, level); }
            if(buttonColor.get(b3) == buttonColor.get(b6)){ buttonTry(b6, level); }
            if(buttonColor.get(b4) == buttonColor.get(b7) || buttonColor.get(b6) == buttonColor.get(b7)){ buttonTry(b7, level); }
            if(buttonColor.get(b5) == buttonColor.get(b8) || buttonColor.get(b7) == buttonColor.get(b8)){ buttonTry(b8, level); }


        }

        // 4x4 on buttons 14-29: the left neighbour is one place earlier and the upper one four
        // places earlier; first-column buttons b4, b8 and b12 have only an upper neighbour.
        if(level == 4) {
            ImageButton b = TalvaNo_2.button.get(14);
            ImageButton b1 = TalvaNo_2.button.get(15);
            ImageButton b2 = TalvaNo_2.button.get(16);
            ImageButton b3 = TalvaNo_2.button.get(17);
            ImageButton b4 = TalvaNo_2.button.get(18);
            ImageButton b5 = TalvaNo_2.button.get(19);
            ImageButton b6 = TalvaNo_2.button.get(20);
            ImageButton b7 = TalvaNo_2.button.get(21);
            ImageButton b8 = TalvaNo_2.button.get(22);
            ImageButton b9 = TalvaNo_2.button.get(23);
            ImageButton b10 = TalvaNo_2.button.get(24);
            ImageButton b11 = TalvaNo_2.button.get(25);
            ImageButton b12 = TalvaNo_2.button.get(26);
            ImageButton b13 = TalvaNo_2.button.get(27);
            ImageButton b14 = TalvaNo_2.button.get(28);
            ImageButton b15 = TalvaNo_2.button.get(29);

            if(buttonColor.get(b) == buttonColor.get(b1)){ buttonTry(b1, level); }
            if(buttonColor.get(b1) == buttonColor.get(b2)){ buttonTry(b2, level); }
            if(buttonColor.get(b2) == buttonColor.get(b3)){ buttonTry(b3, level); }
            if(buttonColor.get(b4) == buttonColor.get(b)){ buttonTry(b4, level); }
            if(buttonColor.get(b4) == buttonColor.get(b5) || buttonColor.get(b1) == buttonColor.get(b5)){ buttonTry(b5, level); }
            if(buttonColor.get(b5) == buttonColor.get(b6) || buttonColor.get(b2) == buttonColor.get(b6)){ buttonTry(b6, level); }
            if(buttonColor.get(b6) == buttonColor.get(b7) || buttonColor.get(b3) == buttonColor.get(b7)){ buttonTry(b7, level); }
            if(buttonColor.get(b4) == buttonColor.get(b8)){ buttonTry(b8, level); }
            if(buttonColor.get(b8) == buttonColor.get(b9) || buttonColor.get(b5) == buttonColor.get(b9)){ buttonTry(b9, level); }
            if(buttonColor.get(b9) == buttonColor.get(b10) || buttonColor.get(b6) == buttonColor.get(b10)){ buttonTry(b10, level); }
            if(buttonColor.get(b10) == buttonColor.get(b11) || buttonColor.get(b7) == buttonColor.get(b11)){ buttonTry(b11, level); }
            if(buttonColor.get(b8) == buttonColor.get(b12)){ buttonTry(b12, level); }
            if(buttonColor.get(b12) == buttonColor.get(b13) || buttonColor.get(b9) == buttonColor.get(b13)){ buttonTry(b13, level); }
            if(buttonColor.get(b13) == buttonColor.get(b14) || buttonColor.get(b10) == buttonColor.get(b14)){ buttonTry(b14, level); }
            if(buttonColor.get(b14) == buttonColor.get(b15) || buttonColor.get(b11) == buttonColor.get(b15)){ buttonTry(b15, level); }

        }

        // 5x5 on buttons 30-54 in rows of five: b5, b10, b15 and b20 start rows and are compared
        // only with the button five places earlier.
        if(level == 5) {
            ImageButton b = TalvaNo_2.button.get(30);
            ImageButton b1 = TalvaNo_2.button.get(31);
            ImageButton b2 = TalvaNo_2.button.get(32);
            ImageButton b3 = TalvaNo_2.button.get(33);
            ImageButton b4 = TalvaNo_2.button.get(34);
            ImageButton b5 = TalvaNo_2.button.get(35);
            ImageButton b6 = TalvaNo_2.button.get(36);
            ImageButton b7 = TalvaNo_2.button.get(37);
            ImageButton b8 = TalvaNo_2.button.get(38);
            ImageButton b9 = TalvaNo_2.button.get(39);
            ImageButton b10 = TalvaNo_2.button.get(40);
            ImageButton b11 = TalvaNo_2.button.get(41);
            ImageButton b12 = TalvaNo_2.button.get(42);
            ImageButton b13 = TalvaNo_2.button.get(43);
            ImageButton b14 = TalvaNo_2.button.get(44);
            ImageButton b15 = TalvaNo_2.button.get(45);
            ImageButton b16 = TalvaNo_2.button.get(46);
            ImageButton b17 = TalvaNo_2.button.get(47);
            ImageButton b18 = TalvaNo_2.button.get(48);
            ImageButton b19 = TalvaNo_2.button.get(49);
            ImageButton b20 = TalvaNo_2.button.get(50);
            ImageButton b21 = TalvaNo_2.button.get(51);
            ImageButton b22 = TalvaNo_2.button.get(52);
            ImageButton b23 = TalvaNo_2.button.get(53);
            ImageButton b24 = TalvaNo_2.button.get(54);

            if(buttonColor.get(b) == buttonColor.get(b1)){ buttonTry(b1, level); }
            if(buttonColor.get(b1) == buttonColor.get(b2)){ buttonTry(b2, level); }
            if(buttonColor.get(b2) == buttonColor.get(b3)){ buttonTry(b3, level); }
            if(buttonColor.get(b3) == buttonColor.get(b4)){ buttonTry(b4, level); }
            if(buttonColor.get(b5) == buttonColor.get(b)){ buttonTry(b5, level); }
            if(buttonColor.get(b5) == buttonColor.get(b6) || buttonColor.get(b1) == buttonColor.get(b6)){ buttonTry(b6, level); }
            if(buttonColor.get(b6) == buttonColor.get(b7) || buttonColor.get(b2) == buttonColor.get(b7)){ buttonTry(b7, level); }
            if(buttonColor.get(b7) == buttonColor.get(b8) || buttonColor.get(b3) == buttonColor.get(b8)){ buttonTry(b8, level); }
            if(buttonColor.get(b8) == buttonColor.get(b9) || buttonColor.get(b4) == buttonColor.get(b9)){ buttonTry(b9, level); }
            if(buttonColor.get(b10) == buttonColor.get(b5)){ buttonTry(b10, level); }
            if(buttonColor.get(b10) == buttonColor.get(b11) || buttonColor.get(b6) == buttonColor.get(b11)){ buttonTry(b11, level); }
            if(buttonColor.get(b11) == buttonColor.get(b12) || buttonColor.get(b7) == buttonColor.get(b12)){ buttonTry(b12, level); }
            if(buttonColor.get(b12) == buttonColor.get(b13) || buttonColor.get(b8) == buttonColor.get(b13)){ buttonTry(b13, level); }
            if(buttonColor.get(b13) == buttonColor.get(b14) || buttonColor.get(b9) == buttonColor.get(b14)){ buttonTry(b14, level); }
            if(buttonColor.get(b15) == buttonColor.get(b10)){ buttonTry(b15, level); }
            if(buttonColor.get(b15) == buttonColor.get(b16) || buttonColor.get(b11) == buttonColor.get(b16)){ buttonTry(b16, level); }
            if(buttonColor.get(b16) == buttonColor.get(b17) || buttonColor.get(b12) == buttonColor.get(b17)){ buttonTry(b17, level); }
            if(buttonColor.get(b17) == buttonColor.get(b18) || buttonColor.get(b13) == buttonColor.get(b18)){ buttonTry(b18, level); }
            if(buttonColor.get(b18) == buttonColor.get(b19) || buttonColor.get(b14) == buttonColor.get(b19)){ buttonTry(b19, level); }
            if(buttonColor.get(b20) == buttonColor.get(b15)){ buttonTry(b20, level); }
            if(buttonColor.get(b20) == buttonColor.get(b21) || buttonColor.get(b16) == buttonColor.get(b21)){ buttonTry(b21, level); }
            if(buttonColor.get(b21) == buttonColor.get(b22) || buttonColor.get(b17) == buttonColor.get(b22)){ buttonTry(b22, level); }
            if(buttonColor.get(b22) == buttonColor.get(b23) || buttonColor.get(b18) == buttonColor.get(b23)){ buttonTry(b23, level); }
            if(buttonColor.get(b23) == buttonColor.get(b24) || buttonColor.get(b19) == buttonColor.get(b24)){ buttonTry(b24, level); }

        }

    }

    /**
     * Gives one button a fresh colour from the nine, which may be the same one again, and then
     * reruns closeColors over the whole grid, so any repeat is caught on the next walk.
     */
    public static void buttonTry(ImageButton b, int level){

        Random desision = new Random();

        for (int counter = 1; counter  <= 1; counter++){
            final int choice = desision.nextInt(9) + 1;

            if (choice == 1){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_white);
                }else{
                    b.setImageResource(R.drawable.block_white_grid);
                }
                colorCheck.put("White", true);
                buttonColor.put(b, "White");
            }
            if (choice == 2){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_black);
                }else{
                    b.setImageResource(R.drawable.block_black_grid);
                }
                colorCheck.put("Black", true);
                buttonColor.put(b, "Black");
            }
            if (choice == 3){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_red);
                }else{
                    b.setImageResource(R.drawable.block_red_grid);
                }
                colorCheck.put("Red", true);
                buttonColor.put(b, "Red");
            }
            if (choice == 4){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_orange);
                }else{
                    b.setImageResource(R.drawable.block_orange_grid);
                }
                colorCheck.put("Orange", true);
                buttonColor.put(b, "Orange");
            }
            if (choice == 5){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_yellow);
                }else{
                    b.setImageResource(R.drawable.block_yellow_grid);
                }
                colorCheck.put("Yellow", true);
                buttonColor.put(b, "Yellow");
            }
            if (choice == 6){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_green);
                }else{
                    b.setImageResource(R.drawable.block_green_grid);
                }
                colorCheck.put("Green", true);
                buttonColor.put(b, "Green");
            }
            if (choice == 7){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_cyan);
                }else{
                    b.setImageResource(R.drawable.block_cyan_grid);
                }
                colorCheck.put("Cyan", true);
                buttonColor.put(b, "Cyan");
            }
            if (choice == 8){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_blue);
                }else{
                    b.setImageResource(R.drawable.block_blue_grid);
                }
                colorCheck.put("Blue", true);
                buttonColor.put(b, "Blue");
            }
            if (choice == 9){
                if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_magenta);
                }else{
                    b.setImageResource(R.drawable.block_magenta_grid);
                }
                colorCheck.put("Magenta", true);
                buttonColor.put(b, "Magenta");
            }

            closeColors(level);

        }
    }

    /**
     * Judges one tap against COLOR using the colour stored for the button. While
     * TheSponge.theSpongeInt is non-zero the tap is ignored and only resets that value to 0.
     */
    public static void checkClick(ImageButton button){

        final String buttonsColor = buttonColor.get(button);

        if( TheSponge.theSpongeInt == 0 ){

            // A match scores through Success, which also removes the block or rebuilds the grid;
            // claw and hippo are set first so the next build can roll a special.
            if (buttonsColor == COLOR) {
                claw = true;
                hippo = true;

                Success(button);

                // Sounds play only when ColorGameGui.sounds is 0.
                if(ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }


            } else if(buttonsColor == "ALL"){
                // The golden block scores ten and rebuilds the grid through goldenSuccess.
                claw = true;
                hippo = true;

                goldenSuccess();

                if(ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }

            } else if(buttonsColor != "Sponge") { //Only Fail if not sponge

                // Sponge blocks fall through as neither hit nor miss; any other colour is a miss.
                // Before the first point a miss only resets the countdown to 500 with intStart 0
                // and shows 000; after it, failedButton freezes the grid and intStart 2 halts the
                // count.
                if (roundsMade == 0) {
                    intStart = 0;
                    Time = 500;
                    Counter = 500;
                    ColorGame.info.get("Timer").setText("000");
                } else {

                    failedButton(button);
                    intStart = 2;

                    if(ColorGameGui.sounds == 0) {
                        MediaPlayer f = ColorGame.sound.get("ButtonFail");
                        f.start();
                    }

                }

            }

        }else{
            TheSponge.theSpongeInt = 0;
        }

    }

    /**
     * Runs after a correct tap has been scored: marks the tapped button as used, clears animations
     * on all 54 buttons and looks for any other COLOR block left in the current range. If one
     * remains the tapped button is hidden; if none does a new grid is built and Switches is set,
     * which lets the round survive the next expiry.
     */
    public static void checkButtonColor(ImageButton button){

        ImageButton b2 = TalvaNo_2.button.get(2);
        ImageButton b3 = TalvaNo_2.button.get(10);
        ImageButton b4 = TalvaNo_2.button.get(20);
        ImageButton b5 = TalvaNo_2.button.get(40);

        int x = 0, y = 0;

        // Ranges match sizeChosen; a levels value outside 2 to 5 leaves both at 0, so nothing is
        // scanned and a new grid is built.
        if(levels == 2){
            x = 1;
            y = 5;
        }else if(levels == 3){
            x = 5;
            y = 14;
        }else if(levels == 4){
            x = 14;
            y = 30;
        }else if(levels == 5){
            x = 30;
            y = 55;
        }

        boolean check = false;

        // Storing the text null takes the tapped block out of the scan below while keeping its
        // key.
        buttonColor.put(button, "null");

        for(int i = 1; i < 55; i++){
            ImageButton bu = TalvaNo_2.button.get(i);
            bu.clearAnimation();
        }

        // Only the current range is scanned, and a single other block of COLOR is enough to keep
        // this grid.
        for(int i = x; i < y; i++){
            ImageButton bu = TalvaNo_2.button.get(i);
            if( buttonColor.get(bu) == COLOR){
                check = true;
                button.setVisibility(View.INVISIBLE);
                break;
            }

        }

        if(!check) {
            sizeChosen();
            Switches = true;
        }

    }

    /**
     * Posts to the UI thread through the Counter text: adds one point, shows the score and then
     * checks whether the grid still holds the target colour. The increment comes before
     * checkButtonColor, so roundsMade has already changed by the time Switches can be set.
     */
    public static void Success(final ImageButton b){

        final TextView c = ColorGame.info.get("Counter");

        c.post(new Runnable() {
            public void run() {

                roundsMade++;
                c.setText(""+roundsMade);
                checkButtonColor(b);

            }
        });

    }

    /**
     * Adds ten points and builds a new grid on the UI thread; unlike checkButtonColor it leaves
     * Switches as it was.
     */
    public static void goldenSuccess(){

        final TextView c = ColorGame.info.get("Counter");

        c.post(new Runnable() {
            public void run() {

                roundsMade = roundsMade+10;
                c.setText(""+roundsMade);
                sizeChosen();

            }
        });

    }

    /**
     * Handles a wrong tap: disables every button of the current grid and fades all but the tapped
     * one, then after one second on a background thread either spends the extra life through
     * Failed or, when it is already spent, records the game and opens EndScreen.
     */
    public static void failedButton(ImageButton bf){

        ImageButton b2 = TalvaNo_2.button.get(2);
        ImageButton b3 = TalvaNo_2.button.get(10);
        ImageButton b4 = TalvaNo_2.button.get(20);
        ImageButton b5 = TalvaNo_2.button.get(40);

        if(levels == 2) {
            for (int i = 1; i < 5; i++) {
                ImageButton b1 = TalvaNo_2.button.get(i);
                b1.setEnabled(false);
                if(b1 != bf) {
                    b1.startAnimation(ColorGame.anim.get("fading"));
                }
            }

        }else if(levels == 3){
            for (int i = 5; i < 14; i++) {
                ImageButton b1 = TalvaNo_2.button.get(i);
                b1.setEnabled(false);
                if(b1 != bf) {
                    b1.startAnimation(ColorGame.anim.get("fading"));
                }
            }

        }else if(levels == 4){
            for (int i = 14; i < 30; i++) {
                ImageButton b1 = TalvaNo_2.button.get(i);
                b1.setEnabled(false);
                if(b1 != bf) {
                    b1.startAnimation(ColorGame.anim.get("fading"));
                }
            }

        }else if(levels == 5){
            for (int i = 30; i < 55; i++) {
                ImageButton b1 = TalvaNo_2.button.get(i);
                b1.setEnabled(false);
                if(b1 != bf) {
                    b1.startAnimation(ColorGame.anim.get("fading"));
                }
            }

        }

        // The one-second wait runs off the UI thread so the fade can play meanwhile; any exception
        // from the sleep is ignored and the decision still runs.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                }catch (Exception e){

                }
                if(!lifeUsed) {
                    // Failed posts its work through a view, so its UI changes still happen on the
                    // UI thread.
                    Failed();
                }else{
                    // The end-of-game path touches views and starts an activity, so it is posted
                    // through the Counter text to run on the UI thread.
                    ColorGame.info.get("Counter").post(new Runnable() {
                    public void run() {

                    ImageButton b2 = TalvaNo_2.button.get(2);
                    ImageButton b3 = TalvaNo_2.button.get(10);
                    ImageButton b4 = TalvaNo_2.button.get(20);
                    ImageButton b5 = TalvaNo_2.button.get(40);

                    // Each branch passes the number it tests, so for levels 2 to 5 this equals
                    // GameOver(levels); any other value skips the score update but still opens
                    // EndScreen.
                    if(levels == 2){
                        GameOver(2);
                    }else if(levels == 3){
                        GameOver(3);
                    }else if(levels == 4){
                        GameOver(4);
                    }else if(levels == 5){
                        GameOver(5);
                    }

                    // EndScreen is started from TalvaNo_2.a and that activity is finished right
                    // after.
                    TalvaNo_2.a.startActivity(new Intent( TalvaNo_2.a.getApplicationContext(), EndScreen.class));
                    TalvaNo_2.a.finish();
                    }});
                }
            }
        }).start();

    }

    /**
     * Handles a lost round on the UI thread. The first time in a game it raises the GameOver image
     * and the two buttons stored at 100 and 101 with the raising1 animation and marks the life as
     * used; after that it records the game and opens EndScreen. lifeUsed is read inside the posted
     * run, so it reflects the state when that run executes.
     */
    public static void Failed(){

        final ImageView go;
        go = ColorGame.backGround.get("GameOver");

        go.post(new Runnable() {
            public void run() {
                if (!lifeUsed) {
                    go.setVisibility(View.VISIBLE);
                    Button ba = ColorGame.button.get(100);
                    Button po = ColorGame.button.get(101);
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation a = ColorGame.anim.get("raising1");
                    go.startAnimation(a);
                    ba.startAnimation(a);
                    po.startAnimation(a);

                    lifeUsed = true;
                } else {

                    ImageButton b2 = TalvaNo_2.button.get(2);
                    ImageButton b3 = TalvaNo_2.button.get(10);
                    ImageButton b4 = TalvaNo_2.button.get(20);
                    ImageButton b5 = TalvaNo_2.button.get(40);

                    // Same level dispatch and EndScreen hand-off as the delayed branch of
                    // failedButton.
                    if(levels == 2){
                        GameOver(2);
                    }else if(levels == 3){
                        GameOver(3);
                    }else if(levels == 4){
                        GameOver(4);
                    }else if(levels == 5){
                        GameOver(5);
                    }

                    TalvaNo_2.a.startActivity(new Intent( TalvaNo_2.a.getApplicationContext(), EndScreen.class));
                    TalvaNo_2.a.finish();
                }
            }
        });

    }

    /**
     * Flips goBack and swaps the GameOver image between death and death1; the time-up state calls
     * this every tick, so the image alternates. goBack starts at 0, so the first call shows
     * death1.
     */
    public static void gameOverChange(){

        final ImageView go;
        go = ColorGame.backGround.get("GameOver");

        go.post(new Runnable() {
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
     * Records a finished game: passes the style, score and last colour to EndScreen, updates the
     * stored best, total and game count and their labels, then resets the score and the tick
     * state. Scores are copied out before roundsMade is set to 0, so that order must hold.
     */
    public static void GameOver(int level){

        EndScreen.Style = "Sizer: Hard";
        EndScreen.roundsMade = roundsMade;
        EndScreen.COLOR = COLOR;

        // EndScreen.Best gets the best from before this game: with a stored 12 and a score of 15,
        // hSizer becomes 15 while Best shows 12; a tie rewrites the same value.
        int ie = ColorGame.hs.get("hSizer");
        if(ie <= roundsMade){
            ColorGame.hs.put("hSizer", roundsMade); }
        EndScreen.Best = ie;

        // Colors accumulates the scores of all games and is shown with a fixed suffix character.
        int p = ColorGame.hs.get("Colors");
        p = p + roundsMade;
        ColorGame.hs.put("Colors", p);
        TextView ct = ColorGame.info.get("ColorsText");
        ct.setText(p + "\u56de");

        // Games counts finished games and is shown as the number followed by Games.
        int g = ColorGame.hs.get("Games");
        g = g + 1;
        ColorGame.hs.put("Games", g);
        TextView gt = ColorGame.info.get("Games");
        gt.setText(g +" Games");

        // intStart 0 sends the next tick to its reset branch, which restores the 500-tick
        // countdown.
        roundsMade = 0;
        intStart = 0;

        // The grid level is handed to MakeBitmap.createPicture as the last step, after all scores
        // are recorded.
        MakeBitmap.createPicture(level);

    }

}
