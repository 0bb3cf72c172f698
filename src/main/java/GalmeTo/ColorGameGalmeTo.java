/*
 * Runs one colour-matching game mode: the background shows a target colour, a grid of 4, 9 or 16
 * coloured blocks is drawn, and a click on a block of that colour scores a round and draws a new
 * grid. All state lives in static fields shared with the activity and helper classes. gameStart
 * sets that state up, and Looper is then called repeatedly, each call posting one timer tick to
 * the UI thread. When a round's countdown reaches zero the target colour changes, and if no
 * correct click happened in that round, Failed is called. checkClick sends block clicks to
 * Success, goldenSuccess or failedButton. The first failure only raises the game-over panel and
 * marks lifeUsed; a later failure records results in GameOver and opens EndScreen.
 */
package GalmeTo;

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
import colorgame.dcdenver.com.colorgame.GalmeTo_2;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

/**
 * Every member is static, so one game's state is held here for the whole process; gameStart must
 * run before Looper or checkClick so that COLOR, Time and Counter have values.
 */
public class ColorGameGalmeTo {
    /**
     * Records for each of the nine colour names whether the current grid drew it, plus an "ALL"
     * entry once a golden block is drawn; buttonChoice resets the nine names to false before each
     * draw.
     */
    public static HashMap<String,Boolean> colorCheck = new HashMap<String,Boolean>();
    /**
     * Maps each grid button to the name it shows: a colour, "ALL" for the golden block, or
     * "Sponge". checkClick and closeColors read it, and a redraw overwrites entries instead of
     * removing them.
     */
    public static HashMap<ImageButton,String> buttonColor = new HashMap<ImageButton,String>();

    /**
     * intStart is the Looper state: 1 counts down, 2 is game over, 3 holds the counter still, and
     * any other value keeps the clock at 500. Time is the round length in ticks and Counter the
     * ticks left. clickCheck is the roundsMade value seen at the previous timeout, goBack toggles
     * the game-over image, and levels records the last grid size (2, 3 or 4).
     */
    public static int intStart, sleep, Time, Counter, clickCheck, goBack, levels, roundsMade;
    /**
     * Every assignment in this class uses a string literal, and Java interns literals, which is
     * what lets the == tests on these names match.
     */
    public static String COLOR, OLD_COLOR;
    /**
     * gColor means a golden block may still be drawn, and gUsed means the current grid holds one.
     * claw and hippo become true after a correct click and gate the power-up roll in buttonChoice.
     * lifeUsed marks that the single second chance has been spent.
     */
    public static Boolean gColor, gUsed, claw, hippo, sponge, lifeUsed;

    /**
     * The background turns yellow at once while colorRandomize's pick waits in the UI queue. As a
     * result, the sizeChosen call at the end first draws a grid checked against "Yellow", and the
     * posted pick then sets a new colour and draws a fresh grid.
     */
    public static void gameStart(){
        TheSponge.SpongeListener();

        // Seeds OLD_COLOR for colorRandomize, whose pick is redone whenever it repeats yellow.
        COLOR = "Yellow";
        colorRandomize();
        claw = false; hippo = false; sponge = false;
        lifeUsed = false;

        // Round length starts at 500 ticks, and Looper shortens Time after each round.
        sleep = 10;
        Time = 500;
        Counter = 500;
        clickCheck = 0;
        TheSponge.theSpongeInt = 0;

        ImageView bg = ColorGame.backGround.get("BackGround");
        bg.setBackgroundColor(Color.rgb(255, 222, 0));

        // goldenGame must run before sizeChosen so that gColor is decided before any block is
        // drawn.
        goldenGame();
        sizeChosen();
    }
    /*TheLooper*/
    public static void Looper(){
        // Each call advances the game by one tick on the UI thread, because the Runnable is posted
        // to the timer view; intStart selects what the tick does.
        final TextView tt = ColorGame.info.get("Timer");

        tt.post(new Runnable() {
            public void run() {
                final ImageView cbg = ColorGame.backGround.get("Counter");
                final ImageView tbg = ColorGame.backGround.get("Timer");
                final ImageView ebg = ColorGame.backGround.get("Edge");

                // Running state: sleep is set to 10 and one tick is taken off the counter shown on
                // screen.
                if (intStart == 1){
                    sleep=10;
                    Counter--;
                    tt.setText(""+Counter);

                    // At 100, 60 and 20 ticks left, the counter, timer and edge images turn red;
                    // at 80 and 40 they return to normal, so the frame blinks during the last 100
                    // ticks.
                    if (Counter==100 || Counter==60 || Counter==20){
                        cbg.setImageResource(R.drawable.counter_red);
                        tbg.setImageResource(R.drawable.timer_red);
                        ebg.setImageResource(R.drawable.edge_red);
                    }
                    if (Counter==80 || Counter==40){
                        // White frames are used on the black background, matching the choice
                        // colorRandomize makes.
                        if (COLOR=="Black"){
                            cbg.setImageResource(R.drawable.counter_white);
                            tbg.setImageResource(R.drawable.timer_white);
                            ebg.setImageResource(R.drawable.edge_white);
                        }else{
                            cbg.setImageResource(R.drawable.counter);
                            tbg.setImageResource(R.drawable.timer);
                            ebg.setImageResource(R.drawable.edge);
                        }
                    }

                    if (Counter==0){
                        cbg.setImageResource(R.drawable.counter);
                        tbg.setImageResource(R.drawable.timer);
                        ebg.setImageResource(R.drawable.edge);

                        // Each round shortens by about 5%, with integer division flooring first.
                        // So 500 becomes 475, then 437, 399, 361 and so on down to 76 and then 57.
                        // Below 75 Time stops shrinking, so every later round lasts 57 ticks.
                        if (Time>=75){
                            Time=Time/20*19;
                            Counter=Time;
                        } else {
                            Counter=Time;
                        }colorRandomize();

                        // clickCheck holds roundsMade from the previous timeout, so equality means
                        // no correct click scored during this round; Failed is then called and the
                        // loop enters the game-over state.
                        if (clickCheck==roundsMade){
                            Failed();
                            intStart = 2;
                        }clickCheck=roundsMade;

                    }else if(Counter<=0){
                        // Reached only when Counter was already zero or negative before this tick;
                        // both values then restart at 500.
                        Time = 500;
                        Counter = 500;
                    }
                }else if (intStart == 2){
                    // In the game-over state the counter is held at the round length, sleep is
                    // raised to 200, and gameOverChange swaps the image on every tick.
                    Counter = Time;
                    sleep=200;
                    gameOverChange();
                }else if(intStart == 3){
                    // State 3 leaves Counter as it is, so the countdown pauses.
                    Counter = Counter;
                }else{
                    // Any other state, such as 0 after a reset or at game end, keeps the clock at
                    // 500.
                    Time = 500;
                    Counter = 500;
                }
            }
        });
    }

    public static void goldenGame(){
        gColor = false; gUsed = false;
        // nextInt(5)+1 yields 1..5, so gColor is true one time in five; buttonChoice only acts on
        // it once roundsMade reaches 20.
        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++){
            int choice = desision.nextInt(5)+1;
            if(choice==1) {gColor=true;
            } else {gColor=false;}
        }
    }
    /*Randomize Color*/
    public static void colorRandomize(){
        // OLD_COLOR is taken before the post, so it holds the colour in force when this call was
        // made, not when the Runnable runs.
        OLD_COLOR = COLOR;
        final ImageView bg = ColorGame.backGround.get("BackGround");
        bg.post(new Runnable() {
            public void run() {
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    // 1..9 maps to the nine colours, and the literal names set here are the values
                    // every other comparison in the class relies on.
                    int choice = desision.nextInt(9) + 1;
                    if (choice == 1) {bg.setBackgroundColor(Color.rgb(255, 255, 255)); COLOR = "White";}
                    if (choice == 2) {bg.setBackgroundColor(Color.rgb(0, 0, 0)); COLOR = "Black";}
                    if (choice == 3) {bg.setBackgroundColor(Color.rgb(173, 5, 5)); COLOR = "Red";}
                    if (choice == 4) {bg.setBackgroundColor(Color.rgb(255, 120, 0)); COLOR = "Orange";}
                    if (choice == 5) {bg.setBackgroundColor(Color.rgb(255, 222, 0)); COLOR = "Yellow";}
                    if (choice == 6) {bg.setBackgroundColor(Color.rgb(53, 203, 6)); COLOR = "Green";}
                    if (choice == 7) {bg.setBackgroundColor(Color.rgb(6, 104, 203)); COLOR = "Cyan";}
                    if (choice == 8) {bg.setBackgroundColor(Color.rgb(0, 174, 255)); COLOR = "Blue";}
                    if (choice == 9) {bg.setBackgroundColor(Color.rgb(255, 0, 228)); COLOR = "Magenta";}
                }
                // A repeat of the previous colour posts another pick, which must then differ from
                // this one. The rest of this run still completes, so one grid is drawn now and
                // redrawn by the follow-up pick.
                if(OLD_COLOR==COLOR){colorRandomize();}

                ImageView cbg = ColorGame.backGround.get("Counter");
                ImageView tbg = ColorGame.backGround.get("Timer");
                ImageView ebg = ColorGame.backGround.get("Edge");
                // The counter, timer and edge frames switch to white on black and to the normal
                // images otherwise; sizeChosen then draws a grid for the new target.
                if (COLOR=="Black") {
                    cbg.setImageResource(R.drawable.counter_white);
                    tbg.setImageResource(R.drawable.timer_white);
                    ebg.setImageResource(R.drawable.edge_white);
                }else{
                    cbg.setImageResource(R.drawable.counter);
                    tbg.setImageResource(R.drawable.timer);
                    ebg.setImageResource(R.drawable.edge);
                } sizeChosen();
            }
        });
    }

    public static void sizeChosen(){
        // Buttons 1..29 hold all three grids, so each one is hidden before the chosen range is
        // shown.
        for(int i=1;i<30;i++){
            ImageButton b = GalmeTo_2.button.get(i);
            b.setVisibility(View.INVISIBLE);
        }Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++){
            // The three sizes have equal odds. Buttons 1..4 form the 2x2 grid, 5..13 the 3x3 grid
            // and 14..29 the 4x4 grid, since the upper bound y is exclusive in buttonChoice.
            int choice = desision.nextInt(3)+1;
            if(choice==1) {buttonChoice(1,5,2); levels = 2;}
            if(choice==2) {buttonChoice(5,14,3); levels = 3;}
            if(choice==3) {buttonChoice(14,30,4); levels = 4;}
        }
    }

    public static void buttonChoice(int x, int y, int level){
        // Fills buttons x..y-1 with random blocks and then enforces the grid rules; all nine flags
        // are cleared first so that colorCheck describes only this draw.
        colorCheck.put("White",false); colorCheck.put("Black",false);
        colorCheck.put("Red",false); colorCheck.put("Orange",false);
        colorCheck.put("Yellow",false); colorCheck.put("Green",false);
        colorCheck.put("Cyan",false); colorCheck.put("Blue",false);
        colorCheck.put("Magenta",false);

        // The golden path needs both 20 rounds and a passed 1-in-5 roll from goldenGame. While
        // gColor is true each block rolls 1..10, and choice 10 places the golden block and clears
        // gColor. Later blocks in the loop therefore roll only 1..9, so at most one golden block
        // appears per grid.
        if (gColor == true && roundsMade >= 20){
            for(int i=x;i<y;i++){
                ImageButton b = GalmeTo_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(gColor==true ? 10 : 9) + 1;
                    // ColorGameGui.grid equal to 1 selects the plain block images; any other value
                    // selects the versions drawn with a grid.
                    if (choice == 1) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_white);}else{b.setImageResource(R.drawable.block_white_grid);} colorCheck.put("White",true); buttonColor.put(b,"White");}
                    if (choice == 2) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_black);}else{b.setImageResource(R.drawable.block_black_grid);} colorCheck.put("Black",true); buttonColor.put(b,"Black");}
                    if (choice == 3) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_red);}else{b.setImageResource(R.drawable.block_red_grid);} colorCheck.put("Red",true); buttonColor.put(b,"Red");}
                    if (choice == 4) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_orange);}else{b.setImageResource(R.drawable.block_orange_grid);} colorCheck.put("Orange",true); buttonColor.put(b,"Orange");}
                    if (choice == 5) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_yellow);}else{b.setImageResource(R.drawable.block_yellow_grid);} colorCheck.put("Yellow",true); buttonColor.put(b,"Yellow");}
                    if (choice == 6) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_green);}else{b.setImageResource(R.drawable.block_green_grid);} colorCheck.put("Green",true); buttonColor.put(b,"Green");}
                    if (choice == 7) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_cyan);}else{b.setImageResource(R.drawable.block_cyan_grid);} colorCheck.put("Cyan",true); buttonColor.put(b,"Cyan");}
                    if (choice == 8) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_blue);}else{b.setImageResource(R.drawable.block_blue_grid);} colorCheck.put("Blue",true); buttonColor.put(b,"Blue");}
                    if (choice == 9) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_magenta);}else{b.setImageResource(R.drawable.block_magenta_grid);} colorCheck.put("Magenta",true); buttonColor.put(b,"Magenta");}
                    // The golden image has no grid variant. gUsed makes the code below skip the
                    // neighbour and target checks, because a click on this block always scores
                    // through "ALL".
                    if (choice == 10 && gColor == true) {b.setImageResource(R.drawable.all_colors); gColor=false; gUsed=true; colorCheck.put("ALL",true); buttonColor.put(b,"ALL");}
                }
            }
        }else{
            // Normal path: every block gets one of the nine colours at equal odds.
            for(int i=x;i<y;i++){
                ImageButton b = GalmeTo_2.button.get(i);
                b.setVisibility(View.VISIBLE);
                Random desision = new Random();
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(9) + 1;
                    if (choice == 1) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_white);}else{b.setImageResource(R.drawable.block_white_grid);} colorCheck.put("White",true); buttonColor.put(b,"White");}
                    if (choice == 2) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_black);}else{b.setImageResource(R.drawable.block_black_grid);} colorCheck.put("Black",true); buttonColor.put(b,"Black");}
                    if (choice == 3) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_red);}else{b.setImageResource(R.drawable.block_red_grid);} colorCheck.put("Red",true); buttonColor.put(b,"Red");}
                    if (choice == 4) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_orange);}else{b.setImageResource(R.drawable.block_orange_grid);} colorCheck.put("Orange",true); buttonColor.put(b,"Orange");}
                    if (choice == 5) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_yellow);}else{b.setImageResource(R.drawable.block_yellow_grid);} colorCheck.put("Yellow",true); buttonColor.put(b,"Yellow");}
                    if (choice == 6) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_green);}else{b.setImageResource(R.drawable.block_green_grid);} colorCheck.put("Green",true); buttonColor.put(b,"Green");}
                    if (choice == 7) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_cyan);}else{b.setImageResource(R.drawable.block_cyan_grid);} colorCheck.put("Cyan",true); buttonColor.put(b,"Cyan");}
                    if (choice == 8) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_blue);}else{b.setImageResource(R.drawable.block_blue_grid);} colorCheck.put("Blue",true); buttonColor.put(b,"Blue");}
                    if (choice == 9) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_magenta);}else{b.setImageResource(R.drawable.block_magenta_grid);} colorCheck.put("Magenta",true); buttonColor.put(b,"Magenta");}
                }
            }
        }if(gUsed==false){
            // closeColors rerolls any block that matches its left or upper neighbour. If no block
            // then shows the target colour, the whole grid is redrawn by recursion and this call
            // returns early, which also skips the power-up roll.
            closeColors(level);
            if (!ColorGame.hasColor(GalmeTo_2.button, buttonColor, x, y, COLOR)){
                buttonChoice(x,y,level);
                return;
            }

            // Power-ups are rolled only after a correct click has set claw and hippo. One of three
            // is chosen at equal odds, and it runs only if its ColorGame.hs entry equals 2.
            if(claw==true && hippo==true){
                Random desision = new Random();
                boolean sponger;
                for (int counter = 1; counter <= 1; counter++) {
                    int choice = desision.nextInt(3) + 1;
                    if (choice == 1 ) {if(ColorGame.hs.get("Claw")==2){TheClaw.Claw();}}
                    if (choice == 2 ) {if(ColorGame.hs.get("Hippo")==2){TheHippo.Hippo();}}
                    if (choice == 3 ) {
                        if(ColorGame.hs.get("Sponge")==2){
                            sponger=false;
                            // Level 2 draws 1..8 and places the sponge only on 1..4, so half the
                            // time no sponge appears. The same 50% rule holds for level 3 (1..18,
                            // offset 4 gives buttons 5..13) and level 4 (1..32, offset 13 gives
                            // buttons 14..29).
                            if (level == 2){Random desision1 = new Random();
                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    int choice1 = desision1.nextInt(8) + 1;
                                    if (choice1 <= 4 && sponger == false) {
                                        ImageButton b = GalmeTo_2.button.get(choice1);
                                        b.setImageResource(R.drawable.sponge); buttonColor.put(b, "Sponge"); sponger=true;
                                    }
                                }
                            }else if (level == 3){Random desision1 = new Random();
                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    int choice1 = desision1.nextInt(18) + 1;
                                    if (choice1 <= 9 && sponger == false) {
                                        ImageButton b = GalmeTo_2.button.get(choice1+4);
                                        b.setImageResource(R.drawable.sponge); buttonColor.put(b, "Sponge"); sponger=true;
                                    }
                                }
                            }else if (level == 4){Random desision1 = new Random();
                                for (int counter1 = 1; counter1 <= 1; counter1++) {
                                    int choice1 = desision1.nextInt(32) + 1;
                                    if (choice1 <= 16 && sponger == false) {
                                        ImageButton b = GalmeTo_2.button.get(choice1+13);
                                        b.setImageResource(R.drawable.sponge); buttonColor.put(b, "Sponge"); sponger=true;
                                    }
                                }
                            }
                            if (!ColorGame.hasColor(GalmeTo_2.button, buttonColor, x, y, COLOR)){buttonChoice(x,y,level); return;} // the sponge took the only block of the colour
                        }
                    }
                }
            }
        }gUsed = false;
    }

    /**
     * Strings are compared with ==, which works because buttonColor values are all literals. Each
     * match rerolls the later button through buttonTry, which calls closeColors again, so the scan
     * restarts from the top until no left or upper neighbours share a colour; the number of passes
     * is random.
     */
    public static void closeColors(int level){
        // Level 2 is laid out row by row as 1,2 above 3,4. So 2 is checked against 1 on its left,
        // 3 against 1 above it, and 4 against both 3 and 2.
        if (level == 2){
            ImageButton button1 = GalmeTo_2.button.get(1);
            ImageButton button2 = GalmeTo_2.button.get(2);
            ImageButton button3 = GalmeTo_2.button.get(3);
            ImageButton button4 = GalmeTo_2.button.get(4);

            if(buttonColor.get(button1)==buttonColor.get(button2)){buttonTry(button2, level);}
            if(buttonColor.get(button1)==buttonColor.get(button3)){buttonTry(button3, level);}
            if(buttonColor.get(button3)==buttonColor.get(button4)||buttonColor.get(button2)==buttonColor.get(button4)){buttonTry(button4, level);}
        }
        // Level 3 rows are 5-7, 8-10 and 11-13; for example, 9 is checked against 6 above it and 8
        // on its left.
        if (level == 3){
            ImageButton button5 = GalmeTo_2.button.get(5);
            ImageButton button6 = GalmeTo_2.button.get(6);
            ImageButton button7 = GalmeTo_2.button.get(7);
            ImageButton button8 = GalmeTo_2.button.get(8);
            ImageButton button9 = GalmeTo_2.button.get(9);
            ImageButton button10 = GalmeTo_2.button.get(10);
            ImageButton button11 = GalmeTo_2.button.get(11);
            ImageButton button12 = GalmeTo_2.button.get(12);
            ImageButton button13 = GalmeTo_2.button.get(13);

            if(buttonColor.get(button5)==buttonColor.get(button6)){buttonTry(button6, level);}
            if(buttonColor.get(button6)==buttonColor.get(button7)){buttonTry(button7, level);}
            if(buttonColor.get(button5)==buttonColor.get(button8)){buttonTry(button8, level);}
            if(buttonColor.get(button6)==buttonColor.get(button9)||buttonColor.get(button8)==buttonColor.get(button9)){buttonTry(button9, level);}
            if(buttonColor.get(button7)==buttonColor.get(button10)||buttonColor.get(button9)==buttonColor.get(button10)){buttonTry(button10, level);}
            if(buttonColor.get(button8)==buttonColor.get(button11)){buttonTry(button11, level);}
            if(buttonColor.get(button9)==buttonColor.get(button12)||buttonColor.get(button11)==buttonColor.get(button12)){buttonTry(button12, level);}
            if(buttonColor.get(button10)==buttonColor.get(button13)||buttonColor.get(button12)==buttonColor.get(button13)){buttonTry(button13, level);}
        }
        // Level 4 rows are 14-17, 18-21, 22-25 and 26-29; 18, 22 and 26 start a row, so they are
        // compared only with the block above.
        if (level == 4){
            ImageButton button14 = GalmeTo_2.button.get(14);
            ImageButton button15 = GalmeTo_2.button.get(15);
            ImageButton button16 = GalmeTo_2.button.get(16);
            ImageButton button17 = GalmeTo_2.button.get(17);
            ImageButton button18 = GalmeTo_2.button.get(18);
            ImageButton button19 = GalmeTo_2.button.get(19);
            ImageButton button20 = GalmeTo_2.button.get(20);
            ImageButton button21 = GalmeTo_2.button.get(21);
            ImageButton button22 = GalmeTo_2.button.get(22);
            ImageButton button23 = GalmeTo_2.button.get(23);
            ImageButton button24 = GalmeTo_2.button.get(24);
            ImageButton button25 = GalmeTo_2.button.get(25);
            ImageButton button26 = GalmeTo_2.button.get(26);
            ImageButton button27 = GalmeTo_2.button.get(27);
            ImageButton button28 = GalmeTo_2.button.get(28);
            ImageButton button29 = GalmeTo_2.button.get(29);

            if(buttonColor.get(button14)==buttonColor.get(button15)){buttonTry(button15, level);}
            if(buttonColor.get(button15)==buttonColor.get(button16)){buttonTry(button16, level);}
            if(buttonColor.get(button16)==buttonColor.get(button17)){buttonTry(button17, level);}
            if(buttonColor.get(button18)==buttonColor.get(button14)){buttonTry(button18, level);}
            if(buttonColor.get(button18)==buttonColor.get(button19)||buttonColor.get(button15)==buttonColor.get(button19)){buttonTry(button19, level);}
            if(buttonColor.get(button19)==buttonColor.get(button20)||buttonColor.get(button16)==buttonColor.get(button20)){buttonTry(button20, level);}
            if(buttonColor.get(button20)==buttonColor.get(button21)||buttonColor.get(button17)==buttonColor.get(button21)){buttonTry(button21, level);}
            if(buttonColor.get(button18)==buttonColor.get(button22)){buttonTry(button22, level);}
            if(buttonColor.get(button22)==buttonColor.get(button23)||buttonColor.get(button19)==buttonColor.get(button23)){buttonTry(button23, level);}
            if(buttonColor.get(button23)==buttonColor.get(button24)||buttonColor.get(button20)==buttonColor.get(button24)){buttonTry(button24, level);}
            if(buttonColor.get(button24)==buttonColor.get(button25)||buttonColor.get(button21)==buttonColor.get(button25)){buttonTry(button25, level);}
            if(buttonColor.get(button22)==buttonColor.get(button26)){buttonTry(button26, level);}
            if(buttonColor.get(button26)==buttonColor.get(button27)||buttonColor.get(button23)==buttonColor.get(button27)){buttonTry(button27, level);}
            if(buttonColor.get(button27)==buttonColor.get(button28)||buttonColor.get(button24)==buttonColor.get(button28)){buttonTry(button28, level);}
            if(buttonColor.get(button28)==buttonColor.get(button29)||buttonColor.get(button25)==buttonColor.get(button29)){buttonTry(button29, level);}
        }
    }

    /**
     * Gives one block a new colour from the nine, never the golden one, and then rescans the whole
     * grid. A reroll that lands on the same colour simply triggers another pass.
     */
    public static void buttonTry(ImageButton b, int level){
        Random desision = new Random();
        for (int counter = 1; counter <= 1; counter++) {
            int choice = desision.nextInt(9) + 1;
            if (choice == 1) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_white);}else{b.setImageResource(R.drawable.block_white_grid);} colorCheck.put("White",true); buttonColor.put(b,"White");}
            if (choice == 2) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_black);}else{b.setImageResource(R.drawable.block_black_grid);} colorCheck.put("Black",true); buttonColor.put(b,"Black");}
            if (choice == 3) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_red);}else{b.setImageResource(R.drawable.block_red_grid);} colorCheck.put("Red",true); buttonColor.put(b,"Red");}
            if (choice == 4) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_orange);}else{b.setImageResource(R.drawable.block_orange_grid);} colorCheck.put("Orange",true); buttonColor.put(b,"Orange");}
            if (choice == 5) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_yellow);}else{b.setImageResource(R.drawable.block_yellow_grid);} colorCheck.put("Yellow",true); buttonColor.put(b,"Yellow");}
            if (choice == 6) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_green);}else{b.setImageResource(R.drawable.block_green_grid);} colorCheck.put("Green",true); buttonColor.put(b,"Green");}
            if (choice == 7) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_cyan);}else{b.setImageResource(R.drawable.block_cyan_grid);} colorCheck.put("Cyan",true); buttonColor.put(b,"Cyan");}
            if (choice == 8) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_blue);}else{b.setImageResource(R.drawable.block_blue_grid);} colorCheck.put("Blue",true); buttonColor.put(b,"Blue");}
            if (choice == 9) {if(ColorGameGui.grid==1){b.setImageResource(R.drawable.block_magenta);}else{b.setImageResource(R.drawable.block_magenta_grid);} colorCheck.put("Magenta",true); buttonColor.put(b,"Magenta");}closeColors(level);
        }
    }
    /*Buttons*/
    public static void checkClick(ImageButton button){
        String buttonsColor = buttonColor.get(button);
        // A non-zero TheSponge.theSpongeInt makes this click do nothing except reset it to 0.
        if (TheSponge.theSpongeInt==0) {
            // A correct colour scores the round and also arms claw and hippo for the next grid;
            // the click sound plays only when ColorGameGui.sounds is 0.
            if (buttonsColor == COLOR){ claw = true; hippo = true; Success();
                if(ColorGameGui.sounds==0) {final MediaPlayer s = ColorGame.sound.get("ButtonClick"); s.start();}
            }else if (buttonsColor == "ALL") {claw = true; hippo = true; goldenSuccess();
                if(ColorGameGui.sounds==0) {final MediaPlayer s = ColorGame.sound.get("ButtonClick"); s.start();}
            }else if (buttonsColor!="Sponge"){
                // Before the first scored round, a wrong click does not fail the game: the loop
                // goes to its reset state and the clock shows 000.
                if (roundsMade == 0) {intStart =0;
                    Time = 500; Counter = 500;
                    final TextView tt = ColorGame.info.get("Timer");
                    tt.setText("000");
                }else {failedButton(button);intStart = 2;
                    if(ColorGameGui.sounds==0) {final MediaPlayer f = ColorGame.sound.get("ButtonFail"); f.start();}
                }
            }
        }else{
            TheSponge.theSpongeInt=0;
        }
    }

    public static void Success(){
        // The update runs on the UI thread, where Looper's ticks also run, so the timeout check
        // sees a consistent roundsMade; a new grid is drawn for the unchanged target colour.
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                roundsMade++;
                c.setText(""+roundsMade);
                sizeChosen();
        }});
    }

    public static void goldenSuccess(){
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                // A golden block scores ten rounds at once; for example, 23 becomes 33.
                roundsMade+=10;
                c.setText(""+roundsMade);
                sizeChosen();
        }});
    }

    public static void failedButton(final ImageButton bf){
        // Buttons 2, 10 and 20 each belong to only one grid (1-4, 5-13, 14-29), so whichever one
        // is visible tells which grid is showing.
        final ImageButton b2 = GalmeTo_2.button.get(2);
        final ImageButton b3 = GalmeTo_2.button.get(10);
        final ImageButton b4 = GalmeTo_2.button.get(20);
        if(b2.getVisibility()==View.VISIBLE){
            for(int i=1;i<5;i++){
                ImageButton b = GalmeTo_2.button.get(i);
                b.setEnabled(false);
                // The clicked block stays still while the rest fade out.
                if(b!=bf) {b.startAnimation(ColorGame.anim.get("fading"));}
            }
        }else if(b3.getVisibility()==View.VISIBLE){
            for(int i=5;i<14;i++){
                ImageButton b = GalmeTo_2.button.get(i);
                b.setEnabled(false);
                if(b!=bf) {b.startAnimation(ColorGame.anim.get("fading"));}
            }
        }else if(b4.getVisibility()==View.VISIBLE){
            for(int i=14;i<30;i++){
                ImageButton b = GalmeTo_2.button.get(i);
                b.setEnabled(false);
                if(b!=bf) {b.startAnimation(ColorGame.anim.get("fading"));}
            }
        }

        // The one-second wait runs on a separate thread so the UI keeps animating. Failed posts
        // its own work, and the game-end branch posts too, because views and the activity are
        // touched on the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {}

                // Before the life is spent, Failed raises the game-over panel. Otherwise the
                // result is recorded through GameOver with the grid size, EndScreen is started and
                // the activity is finished.
                if (lifeUsed==false){
                    Failed();
                }else{ bf.post(new Runnable() { public void run() {
                    ImageButton b2 = GalmeTo_2.button.get(2);
                    ImageButton b3 = GalmeTo_2.button.get(10);
                    ImageButton b4 = GalmeTo_2.button.get(20);
                    if(b2.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(2);
                    }else if(b3.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(3);
                    }else if(b4.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(4);
                    }GalmeTo_2.a.startActivity(new Intent(GalmeTo_2.a.getApplicationContext(), EndScreen.class));
                    GalmeTo_2.a.finish();
                }});
                }
            }
        }).start();
    }

    public static void Failed(){
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {
            public void run() {
                // First failure: the game-over image and buttons 100 and 101 appear with one
                // shared raising animation, and the single life is spent.
                if (lifeUsed==false) {
                    go.setVisibility(View.VISIBLE);
                    Button ba = ColorGame.button.get(100);
                    Button po = ColorGame.button.get(101);
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation raiseAnimation = ColorGame.anim.get("raising1");
                    go.startAnimation(raiseAnimation);
                    ba.startAnimation(raiseAnimation);
                    po.startAnimation(raiseAnimation);
                    lifeUsed=true;
                }else{
                    // Later failure: the same grid detection as in failedButton is used, followed
                    // by GameOver and EndScreen.
                    ImageButton b2 = GalmeTo_2.button.get(2);
                    ImageButton b3 = GalmeTo_2.button.get(10);
                    ImageButton b4 = GalmeTo_2.button.get(20);
                    if(b2.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(2);
                    }else if(b3.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(3);
                    }else if(b4.getVisibility() == View.VISIBLE){
                        ColorGameGalmeTo.GameOver(4);
                    }GalmeTo_2.a.startActivity(new Intent(GalmeTo_2.a.getApplicationContext(), EndScreen.class));
                    GalmeTo_2.a.finish();
                }}});
    }

    public static void gameOverChange(){
        // Alternates between the two death images on each call; Looper calls it on every tick in
        // state 2, so the image flickers.
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable() {public void run() {
            if(goBack == 1){goBack = 0; go.setImageResource(R.drawable.death);
            }else{goBack = 1; go.setImageResource(R.drawable.death1);}
        }});
    }

    public static void GameOver(int level) {
        // Passes the mode label, the score and the final target colour to EndScreen's static
        // fields before the activity switch.
        EndScreen.Style = "Sizer: Easy"; EndScreen.roundsMade = roundsMade; EndScreen.COLOR = COLOR;

        // EndScreen.Best receives the best from before this game. With a stored 12 and roundsMade
        // 15, eSizer becomes 15 while Best shows 12; a tie writes back the same value.
        int best = ColorGame.hs.get("eSizer");
        if (best<=roundsMade){
            ColorGame.hs.put("eSizer", roundsMade);
        }EndScreen.Best = best;

        // Colors is a running total of rounds across all games, shown with a 回 suffix; Games
        // counts finished games.
        int colors = ColorGame.hs.get("Colors")+roundsMade;
        ColorGame.hs.put("Colors",colors);
        TextView ct = ColorGame.info.get("ColorsText");
        ct.setText(colors+"回");

        int games = ColorGame.hs.get("Games")+1;
        ColorGame.hs.put("Games",games);
        TextView gt = ColorGame.info.get("Games");
        gt.setText(games+" Games");

        // Score and loop state are cleared before MakeBitmap.createPicture runs with the grid
        // size.
        roundsMade = 0;
        intStart = 0;

        MakeBitmap.createPicture(level);
    }
}
