/*
 * Runs one timed colour-word game mode. A colour name is written vertically in a different ink
 * colour, and 40 grid buttons each get a random colour block; the player must tap the single block
 * whose colour matches the word. gameStart and Success feed the chain colorRandomize → textChoice
 * → buttonChoice, which picks the word, then the ink, then deals the blocks. Each Looper call is
 * one countdown tick that periodically rotates the blocks around two rings and ends the round at
 * zero. checkClick handles taps and routes misses through failedButton/Failed, which allow one
 * continue before GameOver records scores. All state lives in static fields and in the shared maps
 * of ColorGame and BraveRen_2.
 */
package BraveRen;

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
import colorgame.dcdenver.com.colorgame.R;
import colorgame.dcdenver.com.colorgame.BraveRen_2;

import java.util.HashMap;
import java.util.Random;

/**
 * Every member is static, so one game's state is shared by all callers; gameStart must run before
 * Looper ticks so that Time, Counter and clickCheck hold their starting values.
 */
public class ColorGameAdvancedRotator {
    /**
     * Records which of the nine colour names have appeared so far in the current buttonChoice
     * deal; buttonChoice resets it at the start of each deal.
     */
    public static HashMap<String, Boolean> colorCheck = new HashMap<String, Boolean>();
    /**
     * Current colour name of each grid button; checkClick scores against it, the ring rotations
     * move values within it, and buttonMovePic redraws from it.
     */
    public static HashMap<ImageButton, String> buttonColor = new HashMap<ImageButton, String>();
    /**
     * Game phase read by Looper: 1 counts down, 2 is the post-failure state that animates the
     * game-over image, and any other value holds the timer at 500.
     */
    public static int intStart;
    /**
     * Value of roundsMade at the last round end; if it is unchanged at the next timeout, no
     * correct tap happened in between.
     */
    public static int clickCheck;
    /**
     * Becomes true once the single continue has been spent; after that, the next failure goes to
     * GameOver.
     */
    public static Boolean lifeUsed;
    /**
     * Toggle between 0 and 1 that gameOverChange uses to alternate two images.
     */
    public static int goBack;
    /**
     * Count of correct taps in this game; GameOver doubles it to get the score and then resets it.
     */
    public static int roundsMade;
    /**
     * Length of the current round in ticks; it shrinks after each timeout.
     */
    public static int Time;
    /**
     * Ticks left in the current round, shown in the Timer view.
     */
    public static int Counter;
    public static int sleep;
    /**
     * Name of the colour word currently shown, and the only colour a correct tap may match.
     */
    public static String COLOR;
    /**
     * Word that was shown before the latest colorRandomize; it is used to avoid showing the same
     * word twice in a row.
     */
    public static String OLD_COLOR;
    /**
     * Name of the ink colour the word is drawn in; textChoice keeps it different from COLOR.
     */
    public static  String textCOLOR;

    /**
     * Starts the word/ink/block chain first. Because colorRandomize only posts its work, the
     * counter fields below are already set by the time that work runs on the UI thread.
     */
    public static void gameStart(){
        colorRandomize();
        lifeUsed = false;
        sleep = 10;
        Time = 500;
        Counter = 500;
        clickCheck = 0;
    }

    /**
     * Posts one tick to the Timer view's thread, so Counter and the phase checks run on the UI
     * thread. Each call advances the game by a single tick.
     */
    public static void Looper(){
        final TextView tt = ColorGame.info.get("Timer");
        tt.post(new Runnable() {
            public void run() {
                if (intStart ==1 ){
                    sleep = 10;
                    Counter--;
                    tt.setText(Counter+"");
                    // The rings rotate only when Counter passes these exact values. A round of 399
                    // ticks gets three rotations (at 300, 200 and 100), and any round of 100 ticks
                    // or fewer gets none.
                    if (Counter == 400 || Counter == 300 || Counter == 200 || Counter == 100 ){
                        buttonOuter();
                        buttonInner();
                    }
                    //change color randomly
                    if (Counter == 0){
                        //slowly reduce time
                        if (Time >= 75){
                            // Integer division shrinks the round to about 95%: 500 → 25*19 = 475,
                            // then 475/20 = 23 → 437, then 399, 361, and so on down to 76 → 3*19 =
                            // 57. Because 57 is below 75, the round length stays at 57 ticks from
                            // then on.
                            Time = (Time/20)*19;
                            Counter =Time;
                        }else{
                            Counter =Time;
                        }
                        // The new word is picked before the failure check, so a timeout still
                        // changes the word while the continue overlay appears.
                        colorRandomize();
                        // A correct tap during the round makes roundsMade differ from clickCheck.
                        // Equal values mean the round ran out with no correct tap, which counts as
                        // a failure and moves the game to phase 2.
                        if (clickCheck == roundsMade ){
                            Failed();
                            intStart = 2;
                        }
                        clickCheck = roundsMade;
                    }

                }else if(intStart==2){
                    // While failed, the countdown is parked at the current round length, so play
                    // resumes from a full round.
                    Counter = Time;
                    sleep=200;
                    gameOverChange();
                }else{
                    // Any phase other than 1 or 2 keeps the timer at its starting 500 ticks.
                    Time = 500;
                    Counter = 500;
                }
            }
        });
    }

    /**
     * Saves the current word before posting, so the posted pick can be compared against the word
     * that was on screen.
     */
    public static void colorRandomize() {
        OLD_COLOR = COLOR;
        final TextView c = ColorGame.info.get("Color");
        c.post(new Runnable() {
            public void run() {
        // nextInt(9)+1 gives 1..9, one value per colour name, and the loop body runs exactly once.
        // The newlines in each text make the word read top to bottom, one letter per line.
        Random desision = new Random();
        for (int counter = 1; counter <=1 ; counter = counter + 1) {
            int choice = desision.nextInt(9)+1;
            //check if 1st, 2nd, 3rd, etc to get new word each time color line
            if(choice == 1){
                c.setText("W\nh\ni\nt\ne");
                COLOR = "White";
            }
            if(choice == 2){
                c.setText("B\nl\na\nc\nk");
                COLOR = "Black";
            }
            if(choice == 3){
                c.setText("R\ne\nd");
                COLOR = "Red";
            }
            if(choice == 4){
                c.setText("O\nr\na\nn\ng\ne");
                COLOR = "Orange";
            }
            if(choice == 5){
                c.setText("Y\ne\nl\nl\no\nw");
                COLOR = "Yellow";
            }
            if(choice == 6){
                c.setText("G\nr\ne\ne\nn");
                COLOR = "Green";
            }
            if(choice == 7){
                c.setText("C\ny\na\nn");
                COLOR = "Cyan";
            }
            if(choice == 8){
                c.setText("B\nl\nu\ne");
                COLOR = "Blue";
            }
            if(choice == 9){
                c.setText("M\na\ng\ne\nn\nt\na");
                COLOR = "Magenta";
            }
        }
        // On a repeat of the previous word, colorRandomize is called again. That call posts
        // another pick, which is then compared with the word just chosen.
        if (OLD_COLOR == COLOR){colorRandomize();}
        textChoice();
            }
        });
    }
    /**
     * Picks the ink colour for the word view on the calling thread, from the same nine names as
     * the word. Each name maps to a fixed RGB triple.
     */
    public static void textChoice() {
        final TextView c = ColorGame.info.get("Color");
        Random desision = new Random();
        for (int counter = 1; counter <=1 ; counter = counter + 1) {
            int choice = desision.nextInt(9)+1;
            if(choice == 1){
                c.setTextColor(Color.rgb(255, 255, 255));
                textCOLOR = "White";
            }
            if(choice == 2){
                c.setTextColor(Color.rgb(0, 0, 0));
                textCOLOR = "Black";
            }
            if(choice == 3){
                c.setTextColor(Color.rgb(173, 5, 5));
                textCOLOR = "Red";
            }
            if(choice == 4){
                c.setTextColor(Color.rgb(255, 120, 0));
                textCOLOR = "Orange";
            }
            if(choice == 5){
                c.setTextColor(Color.rgb(255, 222, 0));
                textCOLOR = "Yellow";
            }
            if(choice == 6){
                c.setTextColor(Color.rgb(53, 203, 6));
                textCOLOR = "Green";
            }
            if(choice == 7){
                c.setTextColor(Color.rgb(6, 104, 203));
                textCOLOR = "Cyan";
            }
            if(choice == 8){
                c.setTextColor(Color.rgb(0, 174, 255));
                textCOLOR = "Blue";
            }
            if(choice == 9){
                c.setTextColor(Color.rgb(255, 0, 228));
                textCOLOR = "Magenta";
            }
        }
        // Re-picks until the ink name differs from the word, so the word is never shown in its own
        // colour. For example, the word Red is never drawn in ink named Red.
        if (textCOLOR.equals(COLOR)){textChoice();}
        buttonChoice();
    }
    /**
     * Deals a colour to every button 1..40. It redeals the whole grid until each of the nine names
     * appears at least once.
     */
    public static void buttonChoice() {
        colorCheck.put("White", false);
        colorCheck.put("Black", false);
        colorCheck.put("Red", false);
        colorCheck.put("Orange", false);
        colorCheck.put("Yellow", false);
        colorCheck.put("Green", false);
        colorCheck.put("Cyan", false);
        colorCheck.put("Blue", false);
        colorCheck.put("Magenta", false);
        // Within one deal, the first time the word's colour is drawn it is placed. Any later draw
        // of that colour goes to buttonTry, which picks something else, so a finished deal has
        // exactly one button in COLOR.
        for (int i = 1; i<41; i++) {
            ImageButton b = BraveRen_2.button.get(i);
            Random desision = new Random();
            for (int counter = 1; counter <= 1; counter = counter + 1) {
                int choice = desision.nextInt(9) + 1;
                if (choice == 1){
                    if (colorCheck.get("White") == true && COLOR == "White") {
                        buttonTry(b);
                    } else {
                        // grid equal to 1 selects the plain block image; any other value selects
                        // the image variant with a grid outline.
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_white);
                        } else {
                            b.setImageResource(R.drawable.block_white_grid);
                        }
                        colorCheck.put("White", true);
                        buttonColor.put(b, "White");
                    }
                }
                if (choice == 2){
                    if (colorCheck.get("Black")== true && COLOR == "Black") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_black);
                        } else {
                            b.setImageResource(R.drawable.block_black_grid);
                        }
                        colorCheck.put("Black", true);
                        buttonColor.put(b, "Black");
                    }
                }
                if (choice == 3){
                    if (colorCheck.get("Red")== true && COLOR == "Red") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_red);
                        } else {
                            b.setImageResource(R.drawable.block_red_grid);
                        }
                        colorCheck.put("Red", true);
                        buttonColor.put(b, "Red");
                    }
                }
                if (choice == 4){
                    if (colorCheck.get("Orange")== true && COLOR == "Orange") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_orange);
                        } else {
                            b.setImageResource(R.drawable.block_orange_grid);
                        }
                        colorCheck.put("Orange", true);
                        buttonColor.put(b, "Orange");
                    }
                }
                if (choice == 5){
                    if (colorCheck.get("Yellow")== true && COLOR == "Yellow") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_yellow);
                        } else {
                            b.setImageResource(R.drawable.block_yellow_grid);
                        }
                        colorCheck.put("Yellow", true);
                        buttonColor.put(b, "Yellow");
                    }
                }
                if (choice == 6){
                    if (colorCheck.get("Green")== true && COLOR == "Green") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_green);
                        } else {
                            b.setImageResource(R.drawable.block_green_grid);
                        }
                        colorCheck.put("Green", true);
                        buttonColor.put(b, "Green");
                    }
                }
                if (choice == 7){
                    if (colorCheck.get("Cyan")== true && COLOR == "Cyan") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_cyan);
                        } else {
                            b.setImageResource(R.drawable.block_cyan_grid);
                        }
                        colorCheck.put("Cyan", true);
                        buttonColor.put(b, "Cyan");
                    }
                }
                if (choice == 8){
                    if (colorCheck.get("Blue")== true && COLOR == "Blue") {
                        buttonTry(b);
                    }else{
                        if (ColorGameGui.grid == 1) {
                            b.setImageResource(R.drawable.block_blue);
                        } else {
                            b.setImageResource(R.drawable.block_blue_grid);
                        }
                        colorCheck.put("Blue", true);
                        buttonColor.put(b, "Blue");
                    }
                }
                if (choice == 9){
                    if (colorCheck.get("Magenta")== true && COLOR == "Magenta") {
                        buttonTry(b);
                    }else{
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
        // If any of the nine flags is still false, the whole deal restarts. Every button is
        // reassigned on each pass, so leftovers from a failed deal do not survive.
        if (colorCheck.get("White") == false || colorCheck.get("Black") == false || colorCheck.get("Red") == false ||colorCheck.get("Orange") == false ||colorCheck.get("Yellow") == false ||colorCheck.get("Green") == false ||colorCheck.get("Cyan") == false ||colorCheck.get("Blue") == false ||colorCheck.get("Magenta") == false  ){buttonChoice();}
    }
    /**
     * Gives button b a random colour other than COLOR. It marks colorCheck for every name it
     * draws, which can include the COLOR draws that it then rejects.
     */
    public static void buttonTry(ImageButton b){
        Random desision = new Random();
        for (int counter = 1; counter <=1 ; counter = counter + 1) {
            int choice = desision.nextInt(9) + 1;
            if (choice == 1){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_white);
                } else {
                    b.setImageResource(R.drawable.block_white_grid);
                }
                colorCheck.put("White", true);
                buttonColor.put(b, "White");
            }
            if (choice == 2){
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
            if (choice == 5){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_yellow);
                } else {
                    b.setImageResource(R.drawable.block_yellow_grid);
                }
                colorCheck.put("Yellow", true);
                buttonColor.put(b, "Yellow");
            }
            if (choice == 6){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_green);
                } else {
                    b.setImageResource(R.drawable.block_green_grid);
                }
                colorCheck.put("Green", true);
                buttonColor.put(b, "Green");
            }
            if (choice == 7){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_cyan);
                } else {
                    b.setImageResource(R.drawable.block_cyan_grid);
                }
                colorCheck.put("Cyan", true);
                buttonColor.put(b, "Cyan");
            }
            if (choice == 8){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_blue);
                } else {
                    b.setImageResource(R.drawable.block_blue_grid);
                }
                colorCheck.put("Blue", true);
                buttonColor.put(b, "Blue");
            }
            if (choice == 9){
                if (ColorGameGui.grid == 1) {
                    b.setImageResource(R.drawable.block_magenta);
                } else {
                    b.setImageResource(R.drawable.block_magenta_grid);
                }
                colorCheck.put("Magenta", true);
                buttonColor.put(b, "Magenta");
            }
        }
        // Draws again while the chosen name equals the word's colour, so this method never
        // produces a second correct button.
        if (buttonColor.get(b) == COLOR){buttonTry(b);}
    }


    /**
     * Shifts the colours one step along a closed loop of 24 buttons: 1, 2, 3, 4, 5, 10, 14, 18,
     * 22, 26, 30, 35, 40, 39, 38, 37, 36, 31, 27, 23, 19, 15, 11, 6. Each button takes the colour
     * its predecessor had. The alternating oc/nc locals carry each displaced colour one step
     * forward before it is overwritten.
     */
    public static void buttonOuter(){
        ImageButton b = BraveRen_2.button.get(1);
        String oc = buttonColor.get(b);
        ImageButton b1 = BraveRen_2.button.get(2);
        String nc = buttonColor.get(b1);
        buttonColor.put(b1, oc );
        buttonMovePic(b1);
        ImageButton b2 = BraveRen_2.button.get(3);
        String oc1 = buttonColor.get(b2);
        buttonColor.put(b2, nc);
        buttonMovePic(b2);
        ImageButton b3 = BraveRen_2.button.get(4);
        String nc1 = buttonColor.get(b3);
        buttonColor.put(b3, oc1);
        buttonMovePic(b3);
        ImageButton b4 = BraveRen_2.button.get(5);
        String oc2 = buttonColor.get(b4);
        buttonColor.put(b4, nc1);
        buttonMovePic(b4);

        // From here the loop runs down one side: 10, 14, 18, 22, 26, 30, 35.
        ImageButton b5 = BraveRen_2.button.get(10);
        String nc2 = buttonColor.get(b5);
        buttonColor.put(b5, oc2);
        buttonMovePic(b5);
        ImageButton b6 = BraveRen_2.button.get(14);
        String oc3 = buttonColor.get(b6);
        buttonColor.put(b6, nc2);
        buttonMovePic(b6);
        ImageButton b7 = BraveRen_2.button.get(18);
        String nc3 = buttonColor.get(b7);
        buttonColor.put(b7, oc3);
        buttonMovePic(b7);
        ImageButton b8 = BraveRen_2.button.get(22);
        String oc4 = buttonColor.get(b8);
        buttonColor.put(b8, nc3);
        buttonMovePic(b8);
        ImageButton b9 = BraveRen_2.button.get(26);
        String nc4 = buttonColor.get(b9);
        buttonColor.put(b9, oc4);
        buttonMovePic(b9);
        ImageButton b10 = BraveRen_2.button.get(30);
        String oc5 = buttonColor.get(b10);
        buttonColor.put(b10, nc4);
        buttonMovePic(b10);
        ImageButton b11 = BraveRen_2.button.get(35);
        String nc5 = buttonColor.get(b11);
        buttonColor.put(b11, oc5);
        buttonMovePic(b11);

        // From here the loop runs back along the far row: 40 down to 36, then up through 31, 27,
        // 23, 19, 15, 11.
        ImageButton b12 = BraveRen_2.button.get(40);
        String oc6 = buttonColor.get(b12);
        buttonColor.put(b12, nc5);
        buttonMovePic(b12);
        ImageButton b13 = BraveRen_2.button.get(39);
        String nc6 = buttonColor.get(b13);
        buttonColor.put(b13, oc6);
        buttonMovePic(b13);
        ImageButton b14 = BraveRen_2.button.get(38);
        String oc7 = buttonColor.get(b14);
        buttonColor.put(b14, nc6);
        buttonMovePic(b14);
        ImageButton b15 = BraveRen_2.button.get(37);
        String nc7 = buttonColor.get(b15);
        buttonColor.put(b15, oc7);
        buttonMovePic(b15);
        ImageButton b16 = BraveRen_2.button.get(36);
        String oc8 = buttonColor.get(b16);
        buttonColor.put(b16, nc7);
        buttonMovePic(b16);
        ImageButton b17 = BraveRen_2.button.get(31);
        String nc8 = buttonColor.get(b17);
        buttonColor.put(b17, oc8);
        buttonMovePic(b17);
        ImageButton b18 = BraveRen_2.button.get(27);
        String oc9 = buttonColor.get(b18);
        buttonColor.put(b18, nc8);
        buttonMovePic(b18);
        ImageButton b19 = BraveRen_2.button.get(23);
        String nc9 = buttonColor.get(b19);
        buttonColor.put(b19, oc9);
        buttonMovePic(b19);
        ImageButton b20 = BraveRen_2.button.get(19);
        String oc10 = buttonColor.get(b20);
        buttonColor.put(b20, nc9);
        buttonMovePic(b20);
        ImageButton b21 = BraveRen_2.button.get(15);
        String nc10 = buttonColor.get(b21);
        buttonColor.put(b21, oc10);
        buttonMovePic(b21);
        ImageButton b22 = BraveRen_2.button.get(11);
        String oc11 = buttonColor.get(b22);
        buttonColor.put(b22, nc10);
        buttonMovePic(b22);

        ImageButton b23 = BraveRen_2.button.get(6);
        String nc11 = buttonColor.get(b23);
        buttonColor.put(b23, oc11);
        buttonMovePic(b23);

        // Closes the loop: button 1 receives the colour button 6 held before this call, so no
        // colour is lost or duplicated.
        buttonColor.put(b, nc11);
        buttonMovePic(b);
    }


    /**
     * Same one-step shift over the other 16 buttons: 7, 12, 16, 20, 24, 28, 32, 33, 34, 29, 25,
     * 21, 17, 13, 9, 8. Together with buttonOuter's 24 buttons, this covers all 40 buttons exactly
     * once, so the single COLOR block always stays on the grid.
     */
    public static void buttonInner(){
        ImageButton b = BraveRen_2.button.get(7);
        String oc = buttonColor.get(b);
        ImageButton b1 = BraveRen_2.button.get(12);
        String nc = buttonColor.get(b1);
        buttonColor.put(b1, oc);
        buttonMovePic(b1);
        ImageButton b2 = BraveRen_2.button.get(16);
        String oc1 = buttonColor.get(b2);
        buttonColor.put(b2, nc);
        buttonMovePic(b2);
        ImageButton b3 = BraveRen_2.button.get(20);
        String nc1 = buttonColor.get(b3);
        buttonColor.put(b3, oc1);
        buttonMovePic(b3);
        ImageButton b4 = BraveRen_2.button.get(24);
        String oc2 = buttonColor.get(b4);
        buttonColor.put(b4, nc1);
        buttonMovePic(b4);
        ImageButton b5 = BraveRen_2.button.get(28);
        String nc2 = buttonColor.get(b5);
        buttonColor.put(b5, oc2);
        buttonMovePic(b5);

        ImageButton b6 = BraveRen_2.button.get(32);
        String oc3 = buttonColor.get(b6);
        buttonColor.put(b6, nc2);
        buttonMovePic(b6);

        ImageButton b7 = BraveRen_2.button.get(33);
        String nc3 = buttonColor.get(b7);
        buttonColor.put(b7, oc3);
        buttonMovePic(b7);
        ImageButton b8 = BraveRen_2.button.get(34);
        String oc4 = buttonColor.get(b8);
        buttonColor.put(b8, nc3);
        buttonMovePic(b8);

        ImageButton b9 = BraveRen_2.button.get(29);
        String nc4 = buttonColor.get(b9);
        buttonColor.put(b9, oc4);
        buttonMovePic(b9);
        ImageButton b10 = BraveRen_2.button.get(25);
        String oc5 = buttonColor.get(b10);
        buttonColor.put(b10, nc4);
        buttonMovePic(b10);
        ImageButton b11 = BraveRen_2.button.get(21);
        String nc5 = buttonColor.get(b11);
        buttonColor.put(b11, oc5);
        buttonMovePic(b11);
        ImageButton b12 = BraveRen_2.button.get(17);
        String oc6 = buttonColor.get(b12);
        buttonColor.put(b12, nc5);
        buttonMovePic(b12);

        ImageButton b13 = BraveRen_2.button.get(13);
        String nc6 = buttonColor.get(b13);
        buttonColor.put(b13, oc6);
        buttonMovePic(b13);

        ImageButton b14 = BraveRen_2.button.get(9);
        String oc7 = buttonColor.get(b14);
        buttonColor.put(b14, nc6);
        buttonMovePic(b14);
        ImageButton b15 = BraveRen_2.button.get(8);
        String nc7 = buttonColor.get(b15);
        buttonColor.put(b15, oc7);
        buttonMovePic(b15);
        // Closes the inner loop: button 7 takes the colour that button 8 held before this call.
        buttonColor.put(b, nc7);
        buttonMovePic(b);
    }
    /**
     * Redraws button b from its entry in buttonColor and the grid setting. If the entry matches
     * none of the nine names, the image is left as it was.
     */
    public static void buttonMovePic(ImageButton b){

        if (buttonColor.get(b) == "White"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_white);
            }else{
                b.setImageResource(R.drawable.block_white_grid);
            }

        }
        if (buttonColor.get(b) == "Black"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_black);
            }else{
                b.setImageResource(R.drawable.block_black_grid);
            }

        }
        if (buttonColor.get(b) == "Red"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_red);
            }else{
                b.setImageResource(R.drawable.block_red_grid);
            }

        }
        if (buttonColor.get(b) == "Orange"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_orange);
            }else{
                b.setImageResource(R.drawable.block_orange_grid);
            }

        }
        if (buttonColor.get(b) == "Yellow"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_yellow);
            }else{
                b.setImageResource(R.drawable.block_yellow_grid);
            }

        }
        if (buttonColor.get(b) == "Green"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_green);
            }else{
                b.setImageResource(R.drawable.block_green_grid);
            }

        }
        if (buttonColor.get(b) == "Cyan"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_cyan);
            }else{
                b.setImageResource(R.drawable.block_cyan_grid);
            }

        }
        if (buttonColor.get(b) == "Blue"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_blue);
            }else{
                b.setImageResource(R.drawable.block_blue_grid);
            }

        }
        if (buttonColor.get(b) == "Magenta"){
            if (ColorGameGui.grid == 1){
                b.setImageResource(R.drawable.block_magenta);
            }else{
                b.setImageResource(R.drawable.block_magenta_grid);
            }
        }
    }

    /**
     * A tap on the button holding the word's colour counts as success. The click sound plays only
     * when sounds is 0.
     */
    public static void checkClick(ImageButton button){
        String buttonsColor = buttonColor.get(button);
        if (buttonsColor == COLOR) {
            Success();
            if (ColorGameGui.sounds == 0){
                MediaPlayer s = ColorGame.sound.get("ButtonClick");
                s.start();
            }
        }else if(roundsMade == 0){
            intStart = 0;
            Time = 500;
            Counter = 500;
            final TextView tt = ColorGame.info.get("Timer");
            tt.setText("000");
        }else{
            // A wrong tap after at least one success freezes the board, moves to phase 2 and plays
            // the fail sound when sounds is 0.
            failedButton(button);
            intStart = 2;
            if (ColorGameGui.sounds == 0){
                MediaPlayer f = ColorGame.sound.get("ButtonFail");
                f.start();
            }
        }
    }

    /**
     * Runs on the Counter view's thread. Raising roundsMade there also lets Looper's timeout check
     * see that this round was answered.
     */
    public static void Success(){
        final TextView c =  ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                roundsMade++;
                c.setText(roundsMade + "");
                // Redeals the board under the same word, so the next correct button is in a new
                // spot.
                buttonChoice();
            }
        });
    }
    /**
     * Disables all 40 buttons and fades every one except the tapped button bf, which stays visible
     * as the wrong pick.
     */
    public static void failedButton(ImageButton bf){
        for (int i = 1; i<41; i++) {
            ImageButton b = BraveRen_2.button.get(i);
            b.setEnabled(false);
            if (b != bf) {
                b.startAnimation(ColorGame.anim.get("fading"));
            }
        }
        // Waits about one second on a background thread so the fade can play. The outcome is then
        // posted back to the Timer view, because the UI and the activity are only touched from
        // that thread.
        new Thread(new Runnable() {
            public void run(){
                try {
                    Thread.sleep(1000);
                }catch(Exception e){
                    }
                ColorGame.info.get("Timer").post(new Runnable() {
                    public void run() {
                // The first failure offers the continue overlay through Failed. A second failure
                // scores the game and replaces the current activity with EndScreen.
                if (lifeUsed == false){
                    Failed();
                }else{
                    GameOver();
                    BraveRen_2.a.startActivity(new Intent(BraveRen_2.a.getApplicationContext(), EndScreen.class));
                    BraveRen_2.a.finish();
                }
                    }
                });
            }
        }).start();
    }

    /**
     * Shared by timeouts and wrong taps. It runs on the GameOver image's thread and decides
     * between showing the continue overlay and ending the game.
     */
    public static void Failed(){
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable(){
            public void run(){
                if (lifeUsed == false){
                    go.setVisibility(View.VISIBLE);
                    // Buttons 100 and 101 of ColorGame's map are shown and raised together with
                    // the GameOver image, using one shared animation.
                    Button ba = ColorGame.button.get(100);
                    Button po = ColorGame.button.get(101);
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation a = ColorGame.anim.get("raising1");
                    go.startAnimation(a);
                    ba.startAnimation(a);
                    po.startAnimation(a);
                    // Spending the continue here means the next call to Failed or failedButton
                    // ends the game.
                    lifeUsed = true;
                }else{
                    GameOver();
                    BraveRen_2.a.startActivity(new Intent(BraveRen_2.a.getApplicationContext(), EndScreen.class));
                    BraveRen_2.a.finish();
                }
            }
        });
    }

    /**
     * Alternates the GameOver image between two drawables on each call. Looper calls it every tick
     * in phase 2, which makes the image flicker.
     */
    public static void gameOverChange(){
        final ImageView go = ColorGame.backGround.get("GameOver");
        go.post(new Runnable(){
            public void run(){
                if(goBack==1){goBack = 0;
                    go.setImageResource(R.drawable.death);
                }else{goBack = 1;
                    go.setImageResource(R.drawable.death1);}
            }
        });
    }

    /**
     * Passes the mode name, raw round count and last word to EndScreen, then converts the rounds
     * into a score.
     */
    public static void GameOver(){
        EndScreen.Style = "Advanced: Rotator";
        EndScreen.roundsMade = roundsMade;
        EndScreen.COLOR = COLOR;
        // The score is twice the correct taps; for example, 7 rounds give 14. EndScreen.roundsMade
        // already holds the undoubled 7.
        roundsMade = roundsMade*2;
        int ie = (ColorGame.hs.get("rAdvanced"));
        // The stored best for rAdvanced is replaced when the score equals or beats it.
        // EndScreen.Best receives the previous best ie, not the new score.
        if (ie <= roundsMade){ColorGame.hs.put("rAdvanced", roundsMade);}
        EndScreen.Best = ie;
        // The lifetime Colors total grows by the doubled score, and the Games count grows by one;
        // both are shown right away in their text views.
        int p = (ColorGame.hs.get("Colors"))+roundsMade;
        ColorGame.hs.put("Colors",p);
        final  TextView ct =  ColorGame.info.get("ColorsText");
        ct.setText(p +"回");
        int g = (ColorGame.hs.get("Games"))+1;
        ColorGame.hs.put("Games",g);
        final  TextView gt =  ColorGame.info.get("Games");
        gt.setText(g +" Games");
        // Clearing roundsMade and intStart leaves the static state ready for a new gameStart.
        roundsMade =0;
        intStart = 0;
    }
}
