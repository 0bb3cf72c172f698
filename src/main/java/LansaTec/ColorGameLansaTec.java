/*
 * Runs one session of a colour-matching game as static state shared with UI callbacks.
 * colorRandomize paints the background one of nine named colours and stores the name in COLOR.
 * buttonChoice deals colours onto sixteen buttons from LansaTec_2.button, and checkClick scores a
 * tap by comparing that button's entry in buttonColor with COLOR. Looper advances a countdown once
 * per call and repaints the background at zero, failing the round when no tap scored since the
 * last timeout. The first failure offers a second chance through Failed; the next ends the game in
 * GameOver, which saves totals to ColorGame.hs and opens EndScreen.
 */
package LansaTec;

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
import colorgame.dcdenver.com.colorgame.LansaTec_2;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

public class ColorGameLansaTec {
    /**
     * Tick mode read by Looper: 1 counts down, 2 flips the game-over image, 3 holds the counter,
     * and any other value keeps the timer at 500. checkClick sets it to 0 or 2, Looper sets 2 and
     * GameOver sets 0.
     */
    public static int intStart;
    /**
     * Ticks left in the current round, shown in the Timer text and refilled from Time each time it
     * reaches zero.
     */
    public static int Counter;
    /**
     * Length of a round in ticks; starts at 500 and is cut to 19/20 of itself, with integer
     * division first, on each timeout while it is at least 75.
     */
    public static int Time;
    /**
     * Score: +1 for a matching tap, +10 for the all-colours tile; GameOver passes it to EndScreen
     * and resets it to 0.
     */
    public static int roundsMade;
    /**
     * Name of the colour the background currently shows; checkClick compares tapped buttons
     * against it.
     */
    public static String COLOR;
    /**
     * The colour shown before the latest colorRandomize call, kept so a repeat pick can be
     * rejected.
     */
    public static String OLD_COLOR;
    /**
     * Copy of roundsMade taken at each timeout; if roundsMade still equals it at the next timeout,
     * no tap scored in between and the round fails.
     */
    public static  int clickCheck;
    /**
     * Whether the single second chance has been spent: Failed shows the overlay while false and
     * ends the game once true.
     */
    public static Boolean lifeUsed;
    /**
     * claw, hippo and sponge are set false by gameStart and all set true by any scoring tap, and
     * nothing else here clears them; buttonChoice tries a special only when all three are true.
     */
    public static Boolean claw;
    public static Boolean hippo;
    public static Boolean sponge;
    /**
     * gColor allows the next deal to contain the all-colours tile; gUsed records that the tile was
     * actually dealt, which makes buttonChoice skip its checks and specials for that deal.
     */
    public static Boolean gColor;
    public static Boolean gUsed;
    /**
     * Alternates between 0 and 1 on each gameOverChange call to pick which of two game-over images
     * is shown.
     */
    public static int goBack;
    /**
     * Assigned 10 while counting down and 200 in mode 2; nothing in this class reads it.
     */
    public static int sleep;
    /**
     * For each colour name, whether the current deal placed at least one tile of it; buttonChoice
     * resets all nine to false before dealing.
     */
    public static HashMap<String,Boolean> colorCheck = new HashMap<String, Boolean>();
    /**
     * Colour name, "ALL" or "Sponge" for each dealt button, keyed by the button instance; entries
     * are overwritten on every deal and read by checkClick and closeColors.
     */
    public static HashMap<ImageButton,String> buttonColor = new HashMap<ImageButton, String>();

    public static void gameStart(){
        TheSponge.SpongeListener();
        // colorRandomize posts its work, so COLOR is only set when the background view's queue
        // runs it, not when this call returns.
        colorRandomize();
        // The special flags are unboxed by buttonChoice, so they must be set before it runs;
        // starting them false keeps the first deal free of specials.
        claw = false;
        hippo = false;
        sponge = false;
        lifeUsed = false;
        sleep = 10;
        // Every game starts with 500-tick rounds; clickCheck 0 pairs with a roundsMade that
        // GameOver left at 0, so a first round without a scoring tap fails.
        Time = 500;
        Counter = 500;
        clickCheck = 0;
        TheSponge.theSpongeInt = 0;
        // goldenGame assigns gColor and gUsed, which buttonChoice reads, so it has to run first.
        goldenGame();
        buttonChoice();
    }
    /**
     * Runs one timer tick by posting it to the Timer text view; each call schedules exactly one
     * tick, so repeated calls drive the countdown.
     */
    public static void Looper(){
        final TextView tt = ColorGame.info.get("Timer");
        tt.post(new Runnable() {
            @Override
            public void run() {
                final ImageView cbg = ColorGame.backGround.get("Counter");
                final ImageView tbg = ColorGame.backGround.get("Timer");
                final ImageView ebg = ColorGame.backGround.get("Edge");
                if (intStart == 1){
                    sleep= 10;
                    Counter--;
                    tt.setText("" + Counter);
                    // Red images at 100, 60 and 20 ticks left and normal ones at 80 and 40 give
                    // three red spells: 100 to 80, 60 to 40 and 20 to 0.
                    if((Counter == 100)||(Counter == 60)||(Counter == 20)){
                        cbg.setImageResource(R.drawable.counter_red);
                        tbg.setImageResource(R.drawable.timer_red);
                        ebg.setImageResource(R.drawable.edge_red);
                    }
                    if ((Counter == 80)||(Counter == 40)) {
                        // On a black background the white image variants are used, matching the
                        // choice colorRandomize makes.
                        if(COLOR == "Black"){
                            cbg.setImageResource(R.drawable.counter_white);
                            tbg.setImageResource(R.drawable.timer_white);
                            ebg.setImageResource(R.drawable.edge_white);
                        }else {
                            cbg.setImageResource(R.drawable.counter);
                            tbg.setImageResource(R.drawable.timer);
                            ebg.setImageResource(R.drawable.edge);
                        }
                    }
                    if (Counter == 0) {
                        cbg.setImageResource(R.drawable.counter);
                        tbg.setImageResource(R.drawable.timer);
                        ebg.setImageResource(R.drawable.edge);
                        // Example of the shrink: 500/20*19 = 475, 475/20*19 = 437, 437/20*19 =
                        // 399; at 75 it becomes 57, and from then on Time stays fixed because it
                        // is below 75.
                        if (Time >= 75){
                            Time = Time/20*19;
                            Counter = Time;
                        }else {
                            Counter = Time;
                        }
                        // Each timeout brings a new background colour, so the tiles already on the
                        // board are judged against it.
                        colorRandomize();
                        // Example: with clickCheck at 3, scoring twice makes roundsMade 5 and play
                        // continues; still being 3 means no scoring tap since the last timeout, so
                        // the round fails and mode 2 starts.
                        if(clickCheck == roundsMade) {
                            Failed();
                            intStart= 2;

                        }
                        clickCheck = roundsMade;

                    }
                }else if( intStart == 2){
                    // Mode 2 keeps Counter at the full round length and flips the game-over image
                    // on every tick.
                    Counter = Time;
                    sleep=200;
                    gameOverChange();
                }else if( intStart == 3){
                    // Mode 3 leaves Counter untouched, freezing the countdown.
                    Counter = Counter;
                }else{
                    // Any other mode idles with the timer at 500.
                    Time = 500;
                    Counter = 500;
                }
            }
        });
    }
    /**
     * Gives a 1 in 5 chance (nextInt(5)+1 equal to 1) that the next deal may include the
     * all-colours tile, and clears gUsed; the loop runs once.
     */
    public static void goldenGame(){
        gColor = false;
        gUsed = false;
        int choice;
        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            choice = desision.nextInt(5) + 1;
            if (choice == 1) {
                gColor = true;
            }else{
                gColor=false;
            }
        }
    }
    public static void colorRandomize(){
        // Captured before posting, so OLD_COLOR holds the colour shown before this call, not the
        // one about to be picked.
        OLD_COLOR = COLOR;
        final ImageView bg = ColorGame.backGround.get("BackGround");
        bg.post(new Runnable() {
            @Override
            public void run() {
                int choice;
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // nextInt(9)+1 yields 1 to 9, so exactly one of the nine branches below runs.
                    choice = desision.nextInt(9) + 1;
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
                // On a repeat, the recursive call records this same colour as OLD_COLOR and posts
                // another pick; this runnable still finishes, and the later one overwrites COLOR
                // and the images. This repeats until a different colour comes up.
                if (OLD_COLOR == COLOR) {
                    colorRandomize();
                }
                final ImageView cbg = ColorGame.backGround.get("Counter");
                final ImageView tbg = ColorGame.backGround.get("Timer");
                final ImageView ebg = ColorGame.backGround.get("Edge");
                // A black background gets the white counter, timer and edge images; every other
                // colour uses the plain ones.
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
    }
    /**
     * Deals a colour to each of the sixteen buttons on the caller's thread, then calls itself to
     * redeal until the board passes the checks at the end.
     */
    public static void buttonChoice() {
        // All nine flags start false so the coverage check below only counts tiles from this deal.
        Boolean gBoolean = false;
        colorCheck.put("White", Boolean.valueOf(gBoolean));
        colorCheck.put("Black", gBoolean);
        colorCheck.put("Red", gBoolean);
        colorCheck.put("Orange", gBoolean);
        colorCheck.put("Yellow", gBoolean);
        colorCheck.put("Green", gBoolean);
        colorCheck.put("Cyan", gBoolean);
        colorCheck.put("Blue", gBoolean);
        colorCheck.put("Magenta", gBoolean);
        int choice;
        int counter;
        // Golden deals need gColor and a score of at least 20.
        if (gColor && (roundsMade >= 20)) {
            for (int i = 1; i < 17; i++) {
                final ImageButton b = LansaTec_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                b.setEnabled(true);
                Random desision = new Random();
                for (counter = 1; counter <= 1; counter++) {
                    // While gColor is true the draw is 1 to 10, and 10 places the all-colours
                    // tile; placing it clears gColor, so later buttons draw 1 to 9 and at most one
                    // such tile is dealt per call.
                    choice = desision.nextInt(gColor ? 10 : 9) + 1;
                    if (choice == 1) {
                        // grid equal to 1 uses the block images; any other value uses their _grid
                        // variants.
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        }else{
                            b.setImageResource(R.drawable.block_white_grid);}
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        }else{
                            b.setImageResource(R.drawable.block_black_grid);}
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        }else{
                            b.setImageResource(R.drawable.block_red_grid);}
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        }else{
                            b.setImageResource(R.drawable.block_orange_grid);}
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        }else{
                            b.setImageResource(R.drawable.block_yellow_grid);}
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        }else{
                            b.setImageResource(R.drawable.block_green_grid);}
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        }else{
                            b.setImageResource(R.drawable.block_cyan_grid);}
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        }else{
                            b.setImageResource(R.drawable.block_blue_grid);}
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        }else{
                            b.setImageResource(R.drawable.block_magenta_grid);}
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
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
            // Normal deal: each button independently draws one of the nine colours.
            for (int i = 1; i < 17; i++) {
                final ImageButton b = LansaTec_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                b.setEnabled(true);
                Random desision = new Random();
                for (counter = 1; counter <= 1; counter++) {
                    choice = desision.nextInt(9) + 1;
                    if (choice == 1) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        }else{
                            b.setImageResource(R.drawable.block_white_grid);}
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                    if (choice == 2) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        }else{
                            b.setImageResource(R.drawable.block_black_grid);}
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                    if (choice == 3) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        }else{
                            b.setImageResource(R.drawable.block_red_grid);}
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                    if (choice == 4) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        }else{
                            b.setImageResource(R.drawable.block_orange_grid);}
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                    if (choice == 5) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        }else{
                            b.setImageResource(R.drawable.block_yellow_grid);}
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                    if (choice == 6) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        }else{
                            b.setImageResource(R.drawable.block_green_grid);}
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                    if (choice == 7) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        }else{
                            b.setImageResource(R.drawable.block_cyan_grid);}
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                    if (choice == 8) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        }else{
                            b.setImageResource(R.drawable.block_blue_grid);}
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                    if (choice == 9) {
                        if(ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_magenta);
                        }else{
                            b.setImageResource(R.drawable.block_magenta_grid);}
                        colorCheck.put("Magenta", true);
                        buttonColor.put(b, "Magenta");
                    }
                }
            }
        }
        // When the all-colours tile was dealt, the coverage check, neighbour rework and specials
        // are all skipped for this deal.
        if(!gUsed){
            // All nine colours must appear among the sixteen tiles, or the board is dealt again;
            // the return keeps this call from working on a board the inner call has replaced.
            if (!(colorCheck.get("White") && colorCheck.get("Black") && colorCheck.get("Red") && colorCheck.get("Orange")
                    && colorCheck.get("Yellow") && colorCheck.get("Green") && colorCheck.get("Cyan") && colorCheck.get("Blue")
                    && colorCheck.get("Magenta"))) {
                buttonChoice();
                return;
            }
            // closeColors rerolls tiles that equal their left or upper neighbour, which can
            // replace the last tile of a colour; the deal is redone whenever
            // ColorGame.allColorsDealt then returns false.
            closeColors();
            if (!ColorGame.allColorsDealt(LansaTec_2.button, buttonColor, 1, 17)) {
                buttonChoice();
                return;
            }
            // One of three specials is drawn, and it runs only when its ColorGame.hs entry equals
            // 2, so a draw whose entry differs places no special.
            if (claw && hippo && sponge) {
                Random desision = new Random();
                for (int counter2 = 1; counter2 <= 1; counter2++) {
                    int random = desision.nextInt(3) + 1;
                    if ((random == 1) && (ColorGame.hs.get("Claw") == 2)) {
                        TheClaw.Claw();
                    }
                    if ((random == 2) && (ColorGame.hs.get("Hippo") == 2)) {
                        TheHippo.Hippo();
                    }
                    if ((random == 3) && (ColorGame.hs.get("Sponge") == 2)) {
                        boolean sponger = false;
                        Random r = new Random();
                        for (int counter3 = 1; counter3 <= 1; counter3++) {
                            // The slot is drawn from 1 to 32 but only buttons 1 to 16 exist, so
                            // the sponge replaces a tile's colour in 16 of 32 draws.
                            int set = r.nextInt(32) + 1;
                            if (set <= 16 && !sponger) {
                                final ImageButton B = LansaTec_2.button.get(set);
                                    B.setImageResource(R.drawable.sponge);
                                    buttonColor.put(B, "Sponge");
                                    sponger = true;
                                }
                            }
                        if (!ColorGame.hasColor(LansaTec_2.button, buttonColor, 1, 17, COLOR)) { // the sponge took the only block of the colour
                            buttonChoice();
                            return;
                        }

                        }
                    }
                }
            }
        // Cleared so the next deal runs the checks again unless it deals a new all-colours tile.
        gUsed = false;
    }
    /**
     * Treats buttons 1 to 16 as a 4x4 grid in row order (b to b3 on top, b12 to b15 at the bottom)
     * and rerolls through buttonTry each tile whose colour equals its left or upper neighbour.
     */
    public static void closeColors(){
        final ImageButton b = LansaTec_2.button.get(1);
        final ImageButton b1 = LansaTec_2.button.get(2);
        final ImageButton b2 = LansaTec_2.button.get(3);
        final ImageButton b3 = LansaTec_2.button.get(4);
        final ImageButton b4 = LansaTec_2.button.get(5);
        final ImageButton b5 = LansaTec_2.button.get(6);
        final ImageButton b6 = LansaTec_2.button.get(7);
        final ImageButton b7 = LansaTec_2.button.get(8);
        final ImageButton b8 = LansaTec_2.button.get(9);
        final ImageButton b9 = LansaTec_2.button.get(10);
        final ImageButton b10 = LansaTec_2.button.get(11);
        final ImageButton b11 = LansaTec_2.button.get(12);
        final ImageButton b12 = LansaTec_2.button.get(13);
        final ImageButton b13 = LansaTec_2.button.get(14);
        final ImageButton b14 = LansaTec_2.button.get(15);
        final ImageButton b15 = LansaTec_2.button.get(16);
        // Top-row tiles have only a left neighbour to match.
        if(buttonColor.get(b) == buttonColor.get(b1)){
            buttonTry(b1);
        }
        if(buttonColor.get(b1) == buttonColor.get(b2)){
            buttonTry(b2);
        }
        if(buttonColor.get(b2) == buttonColor.get(b3)){
            buttonTry(b3);
        }
        // First-column tiles have only an upper neighbour: b4 sits below b, b8 below b4 and b12
        // below b8.
        if(buttonColor.get(b4) == buttonColor.get(b)){
            buttonTry(b4);
        }
        // Inner tiles are compared with both the tile to the left and the one above, here b4 and
        // b1.
        if((buttonColor.get(b4) == buttonColor.get(b5))||(buttonColor.get(b1) == buttonColor.get(b5))){
            buttonTry(b5);
        }
        if((buttonColor.get(b5) == buttonColor.get(b6))||(buttonColor.get(b2) == buttonColor.get(b6))){
            buttonTry(b6);
        }
        if((buttonColor.get(b6) == buttonColor.get(b7))||(buttonColor.get(b3) == buttonColor.get(b7))){
            buttonTry(b7);
        }
        if(buttonColor.get(b4) == buttonColor.get(b8)){
            buttonTry(b8);
        }
        if((buttonColor.get(b8) == buttonColor.get(b9))||(buttonColor.get(b5) == buttonColor.get(b9))){
            buttonTry(b9);
        }
        if((buttonColor.get(b9) == buttonColor.get(b10))||(buttonColor.get(b6) == buttonColor.get(b10))){
            buttonTry(b10);
        }
        if((buttonColor.get(b10) == buttonColor.get(b11))||(buttonColor.get(b7) == buttonColor.get(b11))){
            buttonTry(b11);
        }
        if(buttonColor.get(b8) == buttonColor.get(b12)){
            buttonTry(b12);
        }
        if((buttonColor.get(b12) == buttonColor.get(b13))||(buttonColor.get(b9) == buttonColor.get(b13))){
            buttonTry(b13);
        }
        if((buttonColor.get(b13) == buttonColor.get(b14))||(buttonColor.get(b10) == buttonColor.get(b14))){
            buttonTry(b14);
        }
        if((buttonColor.get(b14) == buttonColor.get(b15))||(buttonColor.get(b11) == buttonColor.get(b15))){
            buttonTry(b15);
        }
    }
    /**
     * Rerolls one tile to a random one of nine colours, possibly its old one, then rescans through
     * closeColors; the two methods recurse until a full scan finds no equal neighbours, and the
     * remaining checks of outer scans then find none either.
     */
    public static void buttonTry(ImageButton b){
        int choice;
        int counter;
        Random desision=new Random();
            for (counter=1;counter<=1;counter++) {
                choice = desision.nextInt(9)+1;
                if(choice==1){
                    if(ColorGameGui.grid == 1) {
                        b.setImageResource(R.drawable.block_white);
                    }else{
                        b.setImageResource(R.drawable.block_white_grid);}
                    // colorCheck entries are only ever set true here, never cleared for the colour
                    // the tile had before.
                    colorCheck.put("White",true);
                    buttonColor.put(b,"White");}
                if(choice==2){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_black);
                }else{
                    b.setImageResource(R.drawable.block_black_grid);}
                    colorCheck.put("Black",true);
                    buttonColor.put(b,"Black");}
                if(choice==3){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_red);
                }else{
                    b.setImageResource(R.drawable.block_red_grid);}
                    colorCheck.put("Red",true);
                    buttonColor.put(b,"Red");}
                if(choice==4){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_orange);
                }else{
                    b.setImageResource(R.drawable.block_orange_grid);}
                    colorCheck.put("Orange",true);
                    buttonColor.put(b,"Orange");}
                if(choice==5){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_yellow);
                }else{
                    b.setImageResource(R.drawable.block_yellow_grid);}
                    colorCheck.put("Yellow",true);
                    buttonColor.put(b,"Yellow");}
                if(choice==6){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_green);
                }else{
                    b.setImageResource(R.drawable.block_green_grid);}
                    colorCheck.put("Green",true);
                    buttonColor.put(b,"Green");}
                if(choice==7){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_cyan);
                }else{
                    b.setImageResource(R.drawable.block_cyan_grid);}
                    colorCheck.put("Cyan",true);
                    buttonColor.put(b,"Cyan");}
                if(choice==8){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_blue);
                }else{
                    b.setImageResource(R.drawable.block_blue_grid);}
                    colorCheck.put("Blue",true);
                    buttonColor.put(b,"Blue");}
                if(choice==9){if(ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_magenta);
                }else{
                    b.setImageResource(R.drawable.block_magenta_grid);}
                    colorCheck.put("Magenta",true);
                    buttonColor.put(b,"Magenta");}
            }
        closeColors();
    }
    public static void checkClick(ImageButton button) {
        String buttonsColor = buttonColor.get(button);
        // A nonzero TheSponge.theSpongeInt makes this tap do nothing except reset it to 0.
        if(TheSponge.theSpongeInt == 0) {
            // The COLOR match is tested first; a match scores one point, redeals and enables
            // specials for the following deals.
            if (buttonsColor == COLOR) {
                claw = true;
                hippo = true;
                sponge = true;
                Success();
                // Sounds play only when ColorGameGui.sounds is 0.
                if(ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "ALL") {
                claw = true;
                hippo = true;
                sponge = true;
                goldenSuccess();
                if(ColorGameGui.sounds == 0) {
                    MediaPlayer s = ColorGame.sound.get("ButtonClick");
                    s.start();
                }
            } else if (buttonsColor == "Sponge"){
                //Nothing
            }else if (roundsMade == 0) {
                intStart= 0;
                Time = 500;
                Counter = 500;
                ColorGame.info.get("Timer").setText("" + "" + "000");
            } else {
                failedButton(button);
                intStart= 2;
                if(ColorGameGui.sounds == 0) {
                    MediaPlayer f = ColorGame.sound.get("ButtonFail");
                    f.start();
                }
            }
        }else{
            TheSponge.theSpongeInt=0;
        }
    }
    /**
     * Scoring runs in a runnable posted to the Counter text, so roundsMade rises and the board is
     * redealt only after checkClick returns.
     */
    public static void Success(){
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            @Override
            public void run() {
        roundsMade++;
                c.setText("" + roundsMade);

                buttonChoice();
            }
        });
    }
    public static void goldenSuccess(){
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            @Override
            public void run() {
                // The all-colours tile adds 10 instead of 1, then redeals the same way Success
                // does.
                roundsMade = roundsMade+10;
                c.setText("" + roundsMade);

                buttonChoice();
            }
        });
    }
    /**
     * Disables all sixteen buttons and fades every one except the tapped one, then waits one
     * second on a worker thread before posting back to the game-over view.
     */
    public static void failedButton(ImageButton bf){
        for (int i=1;i<17;i++) {
            final ImageButton b = LansaTec_2.button.get(i);
            b.setEnabled(false);
            if(b != bf){
                b.startAnimation(ColorGame.anim.get("fading"));
            }
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // An interrupted or failed sleep is ignored, and the post below still runs.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                ColorGame.backGround.get("GameOver").post(new Runnable() {
                    @Override
                    public void run() {
                        // The first failure goes to Failed, which offers the second chance; a
                        // later failure ends the game right here.
                        if (lifeUsed == false) {
                            Failed();
                        } else {
                            GameOver();
                            LansaTec_2.a.startActivity(new Intent(LansaTec_2.a.getApplicationContext(), EndScreen.class));
                            LansaTec_2.a.finish();
                        }
                    }
                });

                    }
        }).start();
        }
    /**
     * Posted to the game-over image view: while lifeUsed is false it shows the second-chance
     * overlay, otherwise it ends the game.
     */
    public static void Failed(){
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {
            @Override
            public void run() {
                if(lifeUsed == false){
                    go.setVisibility(View.VISIBLE);
                    // Buttons 100 and 101 from ColorGame.button are shown and animated together
                    // with the game-over image.
                    Button ba = ColorGame.button.get(100);
                    Button po = ColorGame.button.get(101);
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation a = ColorGame.anim.get("raising1");
                    go.startAnimation(a);
                    ba.startAnimation(a);
                    po.startAnimation(a);
                    // Marks the chance as spent so the next failure reaches GameOver.
                    lifeUsed = true;
                }else{
                // GameOver fills EndScreen's static fields before the EndScreen activity is
                // started and the current activity is finished.
                GameOver();
                LansaTec_2.a.startActivity(new Intent(LansaTec_2.a.getApplicationContext(), EndScreen.class));
                LansaTec_2.a.finish();
            }
            }
        });


    }
    /**
     * Each call flips goBack and swaps the game-over image between death and death1; Looper calls
     * it on every mode 2 tick, so the two images alternate.
     */
    public static void gameOverChange(){
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {
            @Override
            public void run() {
                if(goBack == 1){
                    goBack =0;
                    go.setImageResource(R.drawable.death);
                }else{goBack =1;
                    go.setImageResource(R.drawable.death1);
            }
            }
        });


    }
    public static void GameOver(){
        MakeBitmap.createPicture();
        EndScreen.Style="Original: Easy";
        EndScreen.roundsMade = roundsMade;
        EndScreen.COLOR = COLOR;
        // EndScreen.Best gets the stored best from before this game, and the store is replaced
        // when the score ties or beats it: stored 12 and a score of 15 store 15 but show 12 as
        // Best.
        int ie = ColorGame.hs.get("eOriginal");
        if(ie<=roundsMade) {
            ColorGame.hs.put("eOriginal", roundsMade);
        }
        EndScreen.Best = ie;
        // Adds this game's score to the running colour total and shows the new total.
        int p = ColorGame.hs.get("Colors") + roundsMade;
        ColorGame.hs.put("Colors", p);
        TextView ct = ColorGame.info.get("ColorsText");
        ct.setText("" + p + "\u56de");
        // Counts one more game and shows the new count.
        int g = ColorGame.hs.get("Games")+1;
        ColorGame.hs.put("Games", g);
        TextView gt = ColorGame.info.get("Games");
        gt.setText("" + g + " Games");
        // Resets score and mode so Looper idles at 500 until the next game starts counting.
        roundsMade =0;
        intStart = 0;
    }
}
