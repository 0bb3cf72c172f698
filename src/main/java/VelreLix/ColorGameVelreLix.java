/*
 * Runs a round-based colour-matching game on shared static state. The screen background shows a
 * target colour, a square grid of blocks is filled with random colours, and the player must tap a
 * block of the target colour before a tick counter reaches zero. gameStart seeds the state. Looper
 * is called once per tick to count down, shorten the next round and pick a new target. checkClick
 * routes each tap to Success, goldenSuccess or the failure path. Each new board comes from
 * sizeChosen, which shows one grid and has buttonChoice colour it; closeColors and buttonTry
 * re-roll blocks until no two neighbours match and the target is present.
 */
package VelreLix;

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
import colorgame.dcdenver.com.colorgame.VelreLix_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

public class ColorGameVelreLix {

    /**
     * Shared counters. levels is the grid side length last chosen by sizeChosen. roundsMade is the
     * score. Time is the length of a round in ticks and Counter is the ticks left in it.
     * clickCheck holds roundsMade as it stood at the last timeout. intStart selects what Looper
     * does on a tick. goBack toggles the game-over image, and sleep is set to 10 while running and
     * 200 once the game is over.
     */
    public static int levels, roundsMade, sleep, Time, Counter, clickCheck, intStart, goBack;

    /**
     * COLOR is the current target colour name; colorRandomize copies it to OLD_COLOR so the next
     * pick can be made to differ from it.
     */
    public static String COLOR, OLD_COLOR;

    /**
     * gColor allows one golden block on the next board and gUsed records that one was placed. claw
     * and hippo are set by a correct tap and gate the creature events in buttonChoice. lifeUsed
     * records that the first failure has already shown the game-over overlay.
     */
    public static Boolean gColor, gUsed, claw, hippo, sponge, lifeUsed;

    /**
     * Maps each colour name to whether buttonChoice or buttonTry assigned that colour to some
     * block since the last reset at the top of buttonChoice.
     */
    public static HashMap<String, Boolean> colorCheck = new HashMap<>();

    /**
     * Colour name of each block on the board: a colour, "ALL" for the golden block or "Sponge";
     * checkClick and closeColors read it, and buttonChoice, buttonTry and the sponge code write
     * it.
     */
    public static HashMap<ImageButton, String> buttonColor = new HashMap<>();

    public static void gameStart() {
        // Resets all the statistics and fires up TheSponge class to prepare it for use.

        TheSponge.SpongeListener();
        // Seeding the target with yellow matches the background set below, and because
        // colorRandomize first copies this into OLD_COLOR, the first random target is pushed away
        // from yellow.
        COLOR = "Yellow";
        // colorRandomize posts its work, so it runs after this method returns; that later run
        // replaces the yellow background and builds a board of its own.
        colorRandomize();
        claw = false;
        hippo = false;
        sponge = false;
        lifeUsed = false;
        sleep = 10;
        Time = 500;
        Counter = 500;
        clickCheck = 0;
        TheSponge.theSpongeInt = 0;
        // Paints the yellow background at once so the screen agrees with COLOR until the posted
        // randomization runs.
        ImageView bg = ColorGame.backGround.get("BackGround");
        bg.setBackgroundColor(Color.rgb(255, 222, 0));
        // goldenGame must run before sizeChosen, because buttonChoice reads gColor to decide
        // whether a golden block may appear.
        goldenGame();
        sizeChosen();

    }

    /**
     * Each call posts one countdown step to the UI thread through the timer label, so all of the
     * step's reads and writes of the shared counters happen there. The caller is expected to
     * invoke it repeatedly, once per tick.
     */
    public static void Looper() {
        // One tick of the main game loop, posted to the UI thread.

        final TextView tt = ColorGame.info.get("Timer");
        tt.post(new Runnable() {
            public void run() {
                final ImageView cbg = ColorGame.backGround.get("Counter");
                final ImageView tbg = ColorGame.backGround.get("Timer");
                final ImageView ebg = ColorGame.backGround.get("Edge");
                // intStart acts as the game state: 1 counts down, 2 is the game-over phase, 3
                // holds the counter where it is, and any other value keeps the timer at its full
                // 500-tick value.
                if (intStart == 1) {
                    sleep = 10;
                    Counter--;
                    tt.setText("" + Counter);
                    // Counter values 100, 60 and 20 switch the frame images to red and 80 and 40
                    // switch them back, so the last hundred ticks flash in 20-tick steps.
                    if (Counter == 100 || Counter == 60 || Counter == 20) {
                        cbg.setImageResource(R.drawable.counter_red);
                        tbg.setImageResource(R.drawable.timer_red);
                        ebg.setImageResource(R.drawable.edge_red);
                    }
                    if (Counter == 80 || Counter == 40) {
                        // The white frame variants are used only on a black background, where the
                        // normal frames would not show.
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
                    // A counter reaching zero ends the round: the frames are reset, a new target
                    // is drawn, and the round is judged.
                    if (Counter == 0) {
                        cbg.setImageResource(R.drawable.counter);
                        tbg.setImageResource(R.drawable.timer);
                        ebg.setImageResource(R.drawable.edge);
                        // Integer division shrinks each round by about a twentieth: 500 becomes
                        // 475, then 437 (437 / 20 = 21, times 19 = 399 next). The shrinking stops
                        // once Time falls below 75; for example 80 becomes 76, 76 becomes 57, and
                        // 57 then stays.
                        if (Time >= 75) {
                            Time = Time / 20 * 19;
                            Counter = Time;
                        } else {
                            Counter = Time;
                        }
                        colorRandomize();
                        // If roundsMade has not moved since the previous timeout, no correct tap
                        // happened during this round, so the round counts as a failure and the
                        // loop moves to the game-over state.
                        if (clickCheck == roundsMade) {
                            Failed();
                            intStart = 2;
                        }
                        // Stores the current score so the next timeout can tell whether a correct
                        // tap happened in between.
                        clickCheck = roundsMade;
                    } else if (Counter <= 0) {
                        Time = 500;
                        Counter = 500;
                    }
                } else if (intStart == 2) {
                    Counter = Time;
                    sleep = 200;
                    gameOverChange();
                } else if (intStart == 3) {
                    Counter = Counter;
                } else {
                    Time = 500;
                    Counter = 500;
                }
            }
        });

    }

    /**
     * nextInt(5) + 1 yields 1 to 5 and only 1 sets gColor, so a new game gets the golden block
     * enabled with probability one in five. The loop body runs exactly once.
     */
    public static void goldenGame() {
        //-----------Decides whether a golden all-colors block, worth 10 rounds, may appear.-----------//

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
     * Picks a new target colour and its background, then builds a new board for it. The pick
     * itself runs inside a Runnable posted to the background view, so COLOR changes only after the
     * current call returns.
     */
    public static void colorRandomize() {

        // Records the outgoing target so the posted code can detect an unchanged colour.
        OLD_COLOR = COLOR;
        final ImageView bg = ColorGame.backGround.get("BackGround");
        bg.post(new Runnable() {
            public void run() {
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // Each of the nine colour names is paired with the exact RGB value painted on
                    // the background; the same nine names are used for block colours in
                    // buttonChoice and buttonTry, and checkClick compares against them.
                    int choice = desision.nextInt(9) + 1;
                    if (choice == 1) {
                        bg.setBackgroundColor(Color.rgb(255, 255, 255));
                        COLOR = "White";
                    }
                    if (choice == 2) {
                        bg.setBackgroundColor(Color.rgb(0, 0, 0));
                        COLOR = "Black";
                    }
                    if (choice == 3) {
                        bg.setBackgroundColor(Color.rgb(173, 5, 5));
                        COLOR = "Red";
                    }
                    if (choice == 4) {
                        bg.setBackgroundColor(Color.rgb(255, 120, 0));
                        COLOR = "Orange";
                    }
                    if (choice == 5) {
                        bg.setBackgroundColor(Color.rgb(255, 222, 0));
                        COLOR = "Yellow";
                    }
                    if (choice == 6) {
                        bg.setBackgroundColor(Color.rgb(53, 203, 6));
                        COLOR = "Green";
                    }
                    if (choice == 7) {
                        bg.setBackgroundColor(Color.rgb(6, 104, 203));
                        COLOR = "Cyan";
                    }
                    if (choice == 8) {
                        bg.setBackgroundColor(Color.rgb(0, 174, 255));
                        COLOR = "Blue";
                    }
                    if (choice == 9) {
                        bg.setBackgroundColor(Color.rgb(255, 0, 228));
                        COLOR = "Magenta";
                    }
                }
                // If the draw repeated the old target, another randomization is posted; this run
                // still finishes, updating the frames and the board for the repeated colour before
                // the new one replaces it.
                if (OLD_COLOR == COLOR) {
                    colorRandomize();
                }
                ImageView cbg = ColorGame.backGround.get("Counter");
                ImageView tbg = ColorGame.backGround.get("Timer");
                ImageView ebg = ColorGame.backGround.get("Edge");
                // On black the white frame images are used; every other colour uses the normal
                // frames, matching the rule in Looper.
                if (COLOR == "Black") {
                    cbg.setImageResource(R.drawable.counter_white);
                    tbg.setImageResource(R.drawable.timer_white);
                    ebg.setImageResource(R.drawable.edge_white);
                } else {
                    cbg.setImageResource(R.drawable.counter);
                    tbg.setImageResource(R.drawable.timer);
                    ebg.setImageResource(R.drawable.edge);
                }

                // Rebuilding the board here keeps the grid matched to the new target; buttonChoice
                // keeps regenerating it until it holds COLOR.
                sizeChosen();

            }
        });
    }

    /**
     * Chooses one of four grid sizes at random and colours that grid. Blocks are keyed 1 to 54 in
     * VelreLix_2.button: 1 to 4 form a 2 by 2 grid, 5 to 13 a 3 by 3, 14 to 29 a 4 by 4 and 30 to
     * 54 a 5 by 5.
     */
    public static void sizeChosen() {

        // Hiding all 54 blocks first leaves exactly one grid visible, which failedButton and
        // Failed rely on when they find the current grid from a single probe block.
        for (int i = 1; i < 55; i++) {
            ImageButton b = VelreLix_2.button.get(i);
            b.setVisibility(View.INVISIBLE);
        }

        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            // choice 1 to 4 maps to a half-open key range [x, y) and a side length; for example
            // choice 3 shows keys 14 through 29 and sets levels to 4.
            int choice = desision.nextInt(4) + 1;
            if (choice == 1) {buttonChoice(1, 5, 2);
                levels = 2;}
            if (choice == 2) {buttonChoice(5, 14, 3);
                levels = 3;}
            if (choice == 3) {buttonChoice(14, 30, 4);
                levels = 4;}
            if (choice == 4) {buttonChoice(30, 55, 5);
                levels = 5;}

        }

    }

    /**
     * Colours blocks x to y - 1 for a grid of side level. Unless a golden block was placed, it
     * then removes same-coloured neighbours, makes sure the target colour is present and may run
     * one creature event. A failed check rebuilds the whole grid by calling itself again.
     */
    public static void buttonChoice(int x, int y, int level) {

        // Clears the presence record so it reflects only this board.
        colorCheck.put("White", false);
        colorCheck.put("Black", false);
        colorCheck.put("Red", false);
        colorCheck.put("Orange", false);
        colorCheck.put("Yellow", false);
        colorCheck.put("Green", false);
        colorCheck.put("Cyan", false);
        colorCheck.put("Blue", false);
        colorCheck.put("Magenta", false);


        // The golden block is offered only when goldenGame enabled it and the score has reached at
        // least 20 rounds.
        if (gColor && roundsMade >= 20) {

            for (int i = x; i < y; i++) {
                ImageButton b = VelreLix_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // The range is evaluated per block: while gColor is true a tenth option
                    // exists; after the golden block is placed gColor turns false, the range drops
                    // back to nine, and so a board holds at most one golden block.
                    int choice = desision.nextInt(gColor ? 10 : 9) + 1;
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
                    // Placing the golden block sets gUsed, which later skips the neighbour and
                    // target checks so the board is kept as dealt, golden block included.
                    if (choice == 10) {
                        if (gColor) {
                            b.setImageResource(R.drawable.all_colors);
                            gColor = false;
                            gUsed = true;
                            colorCheck.put("ALL", true);
                            buttonColor.put(b, "ALL");
                        }
                    }
                }
            }
        } else {
            // Ordinary path: each block gets one of the nine colours with equal chance, in grid or
            // plain image style according to ColorGameGui.grid.
            for (int i = x; i < y; i++) {

                ImageButton b = VelreLix_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(9) + 1;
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
        // The checks below run only on boards without a golden block; that block is always a
        // correct tap.
        if (!gUsed) {
            // closeColors must run before the target check, because re-rolling neighbours can
            // remove or add the target colour.
            closeColors(level);

            // A board with no block of COLOR cannot be won, so the grid is rebuilt; return stops
            // this call from running creature events on the discarded board.
            if (!ColorGame.hasColor(VelreLix_2.button, buttonColor, x, y, COLOR)) {
                buttonChoice(x, y, level);
                return;
            }

            // Both flags are set only by a correct tap in checkClick, so creature events can
            // happen only on a board dealt after such a tap. Each of the three choices also needs
            // its entry in ColorGame.hs to equal 2.
            if (claw && hippo) {
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(3) + 1;
                    if (choice == 1 && ColorGame.hs.get("Claw") == 2) {
                        TheClaw.Claw();
                    }
                    if (choice == 2 && ColorGame.hs.get("Hippo") == 2) {
                        TheHippo.Hippo();
                    }
                    // The sponge covers one block of the current grid with probability one half
                    // per level: the draw spans twice the grid size, and only the lower half
                    // places a sponge.
                    if (choice == 3 && ColorGame.hs.get("Sponge") == 2) {
                        boolean sponger = false;
                        // For the 2 by 2 grid, choice1 of 1 to 4 is used directly as the key.
                        if (level == 2) {
                            Random desision1 = new Random();
                            for (int counter1 = 1; counter1 <= 1; counter1++) {
                                int choice1 = desision1.nextInt(8) + 1;
                                if (choice1 <= 4) {if (!sponger) {
                                    ImageButton b = VelreLix_2.button.get(choice1);
                                    b.setImageResource(R.drawable.sponge);
                                    buttonColor.put(b, "Sponge");
                                    sponger = true;
                                }
                                }
                            }
                        } else if (level == 3) {
                            Random desision1 = new Random();
                            for (int counter1 = 1; counter1 <= 1; counter1++) {
                                int choice1 = desision1.nextInt(18) + 1;
                                if (choice1 <= 9) {if (!sponger) {
                                    ImageButton b = VelreLix_2.button.get(choice1 + 4);
                                    b.setImageResource(R.drawable.sponge);
                                    buttonColor.put(b, "Sponge");
                                    sponger = true;
                                }
                                }
                            }
                        } else if (level == 4) {
                            Random desision1 = new Random();
                            for (int counter1 = 1; counter1 <= 1; counter1++) {
                                int choice1 = desision1.nextInt(32) + 1;
                                if (choice1 <= 16) {if (!sponger) {
                                    ImageButton b = VelreLix_2.button.get(choice1 + 13);
                                    b.setImageResource(R.drawable.sponge);
                                    buttonColor.put(b, "Sponge");
                                    sponger = true;
                                }
                                }
                            }
                        } else if (level == 5) {
                            Random desision1 = new Random();
                            for (int counter1 = 1; counter1 <= 1; counter1++) {
                                int choice1 = desision1.nextInt(50) + 1;
                                if (choice1 <= 25) {if (!sponger) {
                                    ImageButton b = VelreLix_2.button.get(choice1 + 29);
                                    b.setImageResource(R.drawable.sponge);
                                    buttonColor.put(b, "Sponge");
                                    sponger = true;
                                }
                                }
                            }
                        }
                        if (!ColorGame.hasColor(VelreLix_2.button, buttonColor, x, y, COLOR)) { // the sponge took the only block of the colour
                            buttonChoice(x, y, level);
                            return;
                        }
                    }
                }

            }

        }

        // Clears the golden flag so the next board runs the normal checks again.
        gUsed = false;

    }

    /**
     * Scans the grid of side level row by row, with keys in row-major order. Each block is
     * compared with its left neighbour and the block above it, and on a match the later block is
     * re-rolled through buttonTry. buttonTry calls back here, so the scan restarts after every
     * re-roll and only ends once a full pass finds no equal neighbours.
     */
    public static void closeColors(int level) {
        // 2 by 2 grid: keys 1 and 2 on the top row, 3 and 4 below; key 4 is compared with 3 on its
        // left and 2 above.
        if (level == 2) {
            ImageButton b = VelreLix_2.button.get(1);
            ImageButton b1 = VelreLix_2.button.get(2);
            ImageButton b2 = VelreLix_2.button.get(3);
            ImageButton b3 = VelreLix_2.button.get(4);

            // The == tests depend on every stored colour name being one of the string literals
            // written in this class, so equal names are the same interned object.
            if (buttonColor.get(b) == buttonColor.get(b1)) {buttonTry(b1, level);}

            if (buttonColor.get(b) == buttonColor.get(b2)) {buttonTry(b2, level);}

            if (buttonColor.get(b2) == buttonColor.get(b3) || buttonColor.get(b1) == buttonColor.get(b3)) {buttonTry(b3, level);}
        }

        // 3 by 3 grid on keys 5 to 13, three per row; for example b4 (key 9, the centre) is
        // compared with b3 on its left and b1 above.
        if (level == 3) {

            ImageButton b = VelreLix_2.button.get(5);
            ImageButton b1 = VelreLix_2.button.get(6);
            ImageButton b2 = VelreLix_2.button.get(7);
            ImageButton b3 = VelreLix_2.button.get(8);
            ImageButton b4 = VelreLix_2.button.get(9);
            ImageButton b5 = VelreLix_2.button.get(10);
            ImageButton b6 = VelreLix_2.button.get(11);
            ImageButton b7 = VelreLix_2.button.get(12);
            ImageButton b8 = VelreLix_2.button.get(13);

            if (buttonColor.get(b) == buttonColor.get(b1)) {buttonTry(b1, level);}
            if (buttonColor.get(b1) == buttonColor.get(b2)) {buttonTry(b2, level);}
            if (buttonColor.get(b) == buttonColor.get(b3)) {buttonTry(b3, level);}
            if (buttonColor.get(b1) == buttonColor.get(b4) || buttonColor.get(b3) == buttonColor.get(b4)) {buttonTry(b4, level);}
            if (buttonColor.get(b2) == buttonColor.get(b5) || buttonColor.get(b4) == buttonColor.get(b5)) {buttonTry(b5, level);}
            if (buttonColor.get(b3) == buttonColor.get(b6)) {buttonTry(b6, level);}
            if (buttonColor.get(b4) == buttonColor.get(b7) || buttonColor.get(b6) == buttonColor.get(b7)) {buttonTry(b7, level);}
            if (buttonColor.get(b5) == buttonColor.get(b8) || buttonColor.get(b7) == buttonColor.get(b8)) {buttonTry(b8, level);}
        }

        // 4 by 4 grid on keys 14 to 29, four per row; first-column blocks b4, b8 and b12 have only
        // an upper neighbour to compare with.
        if (level == 4) {
            ImageButton b = VelreLix_2.button.get(14);
            ImageButton b1 = VelreLix_2.button.get(15);
            ImageButton b2 = VelreLix_2.button.get(16);
            ImageButton b3 = VelreLix_2.button.get(17);
            ImageButton b4 = VelreLix_2.button.get(18);
            ImageButton b5 = VelreLix_2.button.get(19);
            ImageButton b6 = VelreLix_2.button.get(20);
            ImageButton b7 = VelreLix_2.button.get(21);
            ImageButton b8 = VelreLix_2.button.get(22);
            ImageButton b9 = VelreLix_2.button.get(23);
            ImageButton b10 = VelreLix_2.button.get(24);
            ImageButton b11 = VelreLix_2.button.get(25);
            ImageButton b12 = VelreLix_2.button.get(26);
            ImageButton b13 = VelreLix_2.button.get(27);
            ImageButton b14 = VelreLix_2.button.get(28);
            ImageButton b15 = VelreLix_2.button.get(29);

            if (buttonColor.get(b) == buttonColor.get(b1)) {buttonTry(b1, level);}
            if (buttonColor.get(b1) == buttonColor.get(b2)) {buttonTry(b2, level);}
            if (buttonColor.get(b2) == buttonColor.get(b3)) {buttonTry(b3, level);}
            if (buttonColor.get(b4) == buttonColor.get(b)) {buttonTry(b4, level);}
            if (buttonColor.get(b4) == buttonColor.get(b5) || buttonColor.get(b1) == buttonColor.get(b5)) {buttonTry(b5, level);}
            if (buttonColor.get(b5) == buttonColor.get(b6) || buttonColor.get(b2) == buttonColor.get(b6)) {buttonTry(b6, level);}
            if (buttonColor.get(b6) == buttonColor.get(b7) || buttonColor.get(b3) == buttonColor.get(b7)) {buttonTry(b7, level);}
            if (buttonColor.get(b4) == buttonColor.get(b8)) {buttonTry(b8, level);}
            if (buttonColor.get(b8) == buttonColor.get(b9) || buttonColor.get(b5) == buttonColor.get(b9)) {buttonTry(b9, level);}
            if (buttonColor.get(b9) == buttonColor.get(b10) || buttonColor.get(b6) == buttonColor.get(b10)) {buttonTry(b10, level);}
            if (buttonColor.get(b10) == buttonColor.get(b11) || buttonColor.get(b7) == buttonColor.get(b11)) {buttonTry(b11, level);}
            if (buttonColor.get(b8) == buttonColor.get(b12)) {buttonTry(b12, level);}
            if (buttonColor.get(b12) == buttonColor.get(b13) || buttonColor.get(b9) == buttonColor.get(b13)) {buttonTry(b13, level);}
            if (buttonColor.get(b13) == buttonColor.get(b14) || buttonColor.get(b10) == buttonColor.get(b14)) {buttonTry(b14, level);}
            if (buttonColor.get(b14) == buttonColor.get(b15) || buttonColor.get(b11) == buttonColor.get(b15)) {buttonTry(b15, level);}
        }

        // 5 by 5 grid on keys 30 to 54, five per row; first-column blocks b5, b10, b15 and b20 are
        // compared only with the block above.
        if (level == 5) {
            ImageButton b = VelreLix_2.button.get(30);
            ImageButton b1 = VelreLix_2.button.get(31);
            ImageButton b2 = VelreLix_2.button.get(32);
            ImageButton b3 = VelreLix_2.button.get(33);
            ImageButton b4 = VelreLix_2.button.get(34);
            ImageButton b5 = VelreLix_2.button.get(35);
            ImageButton b6 = VelreLix_2.button.get(36);
            ImageButton b7 = VelreLix_2.button.get(37);
            ImageButton b8 = VelreLix_2.button.get(38);
            ImageButton b9 = VelreLix_2.button.get(39);
            ImageButton b10 = VelreLix_2.button.get(40);
            ImageButton b11 = VelreLix_2.button.get(41);
            ImageButton b12 = VelreLix_2.button.get(42);
            ImageButton b13 = VelreLix_2.button.get(43);
            ImageButton b14 = VelreLix_2.button.get(44);
            ImageButton b15 = VelreLix_2.button.get(45);
            ImageButton b16 = VelreLix_2.button.get(46);
            ImageButton b17 = VelreLix_2.button.get(47);
            ImageButton b18 = VelreLix_2.button.get(48);
            ImageButton b19 = VelreLix_2.button.get(49);
            ImageButton b20 = VelreLix_2.button.get(50);
            ImageButton b21 = VelreLix_2.button.get(51);
            ImageButton b22 = VelreLix_2.button.get(52);
            ImageButton b23 = VelreLix_2.button.get(53);
            ImageButton b24 = VelreLix_2.button.get(54);

            if (buttonColor.get(b) == buttonColor.get(b1)) {buttonTry(b1, level);}
            if (buttonColor.get(b1) == buttonColor.get(b2)) {buttonTry(b2, level);}
            if (buttonColor.get(b2) == buttonColor.get(b3)) {buttonTry(b3, level);}
            if (buttonColor.get(b3) == buttonColor.get(b4)) {buttonTry(b4, level);}
            if (buttonColor.get(b5) == buttonColor.get(b)) {buttonTry(b5, level);}
            if (buttonColor.get(b5) == buttonColor.get(b6) || buttonColor.get(b1) == buttonColor.get(b6)) {buttonTry(b6, level);}
            if (buttonColor.get(b6) == buttonColor.get(b7) || buttonColor.get(b2) == buttonColor.get(b7)) {buttonTry(b7, level);}
            if (buttonColor.get(b7) == buttonColor.get(b8) || buttonColor.get(b3) == buttonColor.get(b8)) {buttonTry(b8, level);}
            if (buttonColor.get(b8) == buttonColor.get(b9) || buttonColor.get(b4) == buttonColor.get(b9)) {buttonTry(b9, level);}
            if (buttonColor.get(b10) == buttonColor.get(b5)) {buttonTry(b10, level);}
            if (buttonColor.get(b10) == buttonColor.get(b11) || buttonColor.get(b6) == buttonColor.get(b11)) {buttonTry(b11, level);}
            if (buttonColor.get(b11) == buttonColor.get(b12) || buttonColor.get(b7) == buttonColor.get(b12)) {buttonTry(b12, level);}
            if (buttonColor.get(b12) == buttonColor.get(b13) || buttonColor.get(b8) == buttonColor.get(b13)) {buttonTry(b13, level);}
            if (buttonColor.get(b13) == buttonColor.get(b14) || buttonColor.get(b9) == buttonColor.get(b14)) {buttonTry(b14, level);}
            if (buttonColor.get(b15) == buttonColor.get(b10)) {buttonTry(b15, level);}
            if (buttonColor.get(b15) == buttonColor.get(b16) || buttonColor.get(b11) == buttonColor.get(b16)) {buttonTry(b16, level);}
            if (buttonColor.get(b16) == buttonColor.get(b17) || buttonColor.get(b12) == buttonColor.get(b17)) {buttonTry(b17, level);}
            if (buttonColor.get(b17) == buttonColor.get(b18) || buttonColor.get(b13) == buttonColor.get(b18)) {buttonTry(b18, level);}
            if (buttonColor.get(b18) == buttonColor.get(b19) || buttonColor.get(b14) == buttonColor.get(b19)) {buttonTry(b19, level);}
            if (buttonColor.get(b20) == buttonColor.get(b15)) {buttonTry(b20, level);}
            if (buttonColor.get(b20) == buttonColor.get(b21) || buttonColor.get(b16) == buttonColor.get(b21)) {buttonTry(b21, level);}
            if (buttonColor.get(b21) == buttonColor.get(b22) || buttonColor.get(b17) == buttonColor.get(b22)) {buttonTry(b22, level);}
            if (buttonColor.get(b22) == buttonColor.get(b23) || buttonColor.get(b18) == buttonColor.get(b23)) {buttonTry(b23, level);}
            if (buttonColor.get(b23) == buttonColor.get(b24) || buttonColor.get(b19) == buttonColor.get(b24)) {buttonTry(b24, level);}
        }

    }

    /**
     * Gives one block a fresh random colour out of the nine and then rescans the whole grid. The
     * new colour can equal the old one or a neighbour, in which case the rescan re-rolls the block
     * again; the recursion ends only when a scan finds no matches.
     */
    public static void buttonTry(ImageButton b, int level) {

        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            // Only the nine plain colours are drawn here, so a re-roll never creates a golden
            // block.
            int choice = desision.nextInt(9) + 1;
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
            // Rescanning from here, rather than from the caller, is what makes closeColors repeat
            // until the grid has no equal neighbours.
            closeColors(level);
        }

    }

    /**
     * Handles a tap on a block. While TheSponge.theSpongeInt is non-zero the tap only resets it to
     * 0, so exactly one tap is absorbed. Otherwise the block's stored name decides between
     * success, golden success, no action on a sponge, and failure.
     */
    public static void checkClick(ImageButton button) {
        String buttonsColor;
        buttonsColor = buttonColor.get(button);
        if (TheSponge.theSpongeInt == 0) {
            // A match arms claw and hippo, so the next board dealt by buttonChoice may run a
            // creature event.
            if (buttonsColor == COLOR) {
                claw = true;
                hippo = true;
                Success();
                // Sounds play only when ColorGameGui.sounds is 0.
                if (ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "ALL") {
                claw = true;
                hippo = true;
                goldenSuccess();
                if (ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "Sponge") {

            } else {
                // A wrong tap before any round is scored does not end the game; it returns to the
                // idle state with the full timer and shows 000.
                if (roundsMade == 0) {
                    intStart = 0;
                    Time = 500;
                    Counter = 500;
                    ColorGame.info.get("Timer").setText("000");
                } else {
                    failedButton(button);
                    intStart = 2;
                    if (ColorGameGui.sounds == 0) {
                        MediaPlayer f = ColorGame.sound.get("ButtonFail");
                        f.start();
                    }
                }
            }
        } else {
            TheSponge.theSpongeInt = 0;
        }
    }

    /**
     * Posts to the UI thread so the score increase, its label and the new board happen together,
     * after the tap handler returns.
     */
    public static void Success() {

        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                roundsMade++;
                c.setText("" + roundsMade);
                sizeChosen();
            }
        });
    }

    /**
     * Same as Success, but the golden block is worth 10 rounds, for example a score of 23 becomes
     * 33.
     */
    public static void goldenSuccess() {

        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                roundsMade = roundsMade + 10;
                c.setText("" + roundsMade);
                sizeChosen();
            }
        });
    }

    /**
     * Finds the visible grid by probing one block from each key range: key 2 for 2 by 2, 10 for 3
     * by 3, 20 for 4 by 4 and 40 for 5 by 5. It disables that grid and fades every block but the
     * tapped one. After a one-second pause on a background thread it goes either to the game-over
     * overlay or straight to the end screen.
     */
    public static void failedButton(ImageButton bf) {
        ImageButton b2 = VelreLix_2.button.get(2);
        ImageButton b3 = VelreLix_2.button.get(10);
        ImageButton b4 = VelreLix_2.button.get(20);
        ImageButton b5 = VelreLix_2.button.get(40);
        if (b2.getVisibility() == View.VISIBLE) {
            for (int i = 1; i < 5; i++) {
                ImageButton b = VelreLix_2.button.get(i);
                b.setEnabled(false);
                if (b != bf) {
                    b.startAnimation(ColorGame.anim.get("fading"));
                }
            }
        } else if (b3.getVisibility() == View.VISIBLE) {
            for (int i = 5; i < 14; i++) {
                ImageButton b = VelreLix_2.button.get(i);
                b.setEnabled(false);
                if (b != bf) {
                    b.startAnimation(ColorGame.anim.get("fading"));
                }
            }
        } else if (b4.getVisibility() == View.VISIBLE) {
            for (int i = 14; i < 30; i++) {
                ImageButton b = VelreLix_2.button.get(i);
                b.setEnabled(false);
                if (b != bf) {
                    b.startAnimation(ColorGame.anim.get("fading"));
                }
            }
        } else if (b5.getVisibility() == View.VISIBLE) {
            for (int i = 30; i < 55; i++) {
                ImageButton b = VelreLix_2.button.get(i);
                b.setEnabled(false);
                if (b != bf) {
                    b.startAnimation(ColorGame.anim.get("fading"));
                }
            }
        }
        // The pause runs on its own thread so the fade can play; the end-screen work is posted
        // back to the UI thread through the game-over view.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                // Without a life used, Failed shows the overlay and marks the life used; otherwise
                // the same ending as in Failed is run here.
                if (!lifeUsed) {
                    Failed();
                } else {
                    // Records the result for the visible grid size, then replaces the current
                    // screen with EndScreen.
                    ColorGame.backGround.get("GameOver").post(new Runnable() {
                        public void run() {
                    ImageButton b2 = VelreLix_2.button.get(2);
                    ImageButton b3 = VelreLix_2.button.get(10);
                    ImageButton b4 = VelreLix_2.button.get(20);
                    ImageButton b5 = VelreLix_2.button.get(40);
                    if (b2.getVisibility() == View.VISIBLE) {
                        GameOver(2);
                    } else if (b3.getVisibility() == View.VISIBLE) {
                        GameOver(3);
                    } else if (b4.getVisibility() == View.VISIBLE) {
                        GameOver(4);
                    } else if (b5.getVisibility() == View.VISIBLE) {
                        GameOver(5);
                    }
                    VelreLix_2.a.startActivity(new Intent(VelreLix_2.a.getApplicationContext(), EndScreen.class));
                    VelreLix_2.a.finish();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Handles a failure on the UI thread. The first failure shows the game-over image and
     * ColorGame buttons 100 and 101 with the raising1 animation, and sets lifeUsed. Any failure
     * after that saves the result for the visible grid size through GameOver and switches to
     * EndScreen.
     */
    public static void Failed() {
        final ImageView go = ColorGame.backGround.get("GameOver");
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
                    ImageButton b2 = VelreLix_2.button.get(2);
                    ImageButton b3 = VelreLix_2.button.get(10);
                    ImageButton b4 = VelreLix_2.button.get(20);
                    ImageButton b5 = VelreLix_2.button.get(40);
                    if (b2.getVisibility() == View.VISIBLE) {
                        GameOver(2);
                    } else if (b3.getVisibility() == View.VISIBLE) {
                        GameOver(3);
                    } else if (b4.getVisibility() == View.VISIBLE) {
                        GameOver(4);
                    } else if (b5.getVisibility() == View.VISIBLE) {
                        GameOver(5);
                    }
                    VelreLix_2.a.startActivity(new Intent(VelreLix_2.a.getApplicationContext(), EndScreen.class));
                    VelreLix_2.a.finish();
                }
            }
        });
    }

    /**
     * Each call swaps the game-over image between its two drawables, using goBack as a flip-flop;
     * Looper calls it once per tick in state 2.
     */
    public static void gameOverChange() {

        final ImageView go = ColorGame.backGround.get("GameOver");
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
     * Records a finished game. It fills EndScreen's static fields, updates the best score and the
     * running totals in ColorGame.hs and their labels, then resets the score and game state and
     * asks MakeBitmap for a picture of the grid size level.
     */
    public static void GameOver(int level) {
        EndScreen.Style = "Sizer: Medium";
        EndScreen.roundsMade = roundsMade;
        EndScreen.COLOR = COLOR;
        // ie is read before the update, so EndScreen.Best receives the previous best even when
        // this game replaces it; a score equal to the old best also rewrites it.
        int ie = ColorGame.hs.get("mSizer");
        if (ie <= roundsMade) {
            ColorGame.hs.put("mSizer", roundsMade);
        }
        EndScreen.Best = ie;

        // Colors keeps a running total of rounds over all games; for example a stored 120 plus a
        // 15-round game stores and shows 135.
        int p = ColorGame.hs.get("Colors");
        p += roundsMade;
        ColorGame.hs.put("Colors", p);
        TextView ct = ColorGame.info.get("ColorsText");
        ct.setText(p + "回");

        // Counts every finished game and shows the total with the Games suffix.
        int g = ColorGame.hs.get("Games");
        g++;
        ColorGame.hs.put("Games", g);
        TextView gt = ColorGame.info.get("Games");
        gt.setText(g + " Games");

        // The score is copied into EndScreen above before being cleared here, and intStart 0
        // returns Looper to its idle state.
        roundsMade = 0;
        intStart = 0;
        MakeBitmap.createPicture(level);

    }
}
