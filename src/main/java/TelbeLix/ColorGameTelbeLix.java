/*
 * Runs one memory round of a tile-matching game on Android, keeping all state in static fields
 * shared with the activity and views held by ColorGame and TelbeLix_2. gameStart and itemChoice
 * add a random item to a growing sequence, and buttonChoice deals 16 random tiles that always
 * include the item the player must click next. checkClick compares the clicked tile with the
 * sequence entry at order, then passes control to Success or to failedButton. After one mistake
 * the player gets a single second chance. A second mistake reaches GameOver, which writes results
 * and scores and then opens EndScreen.
 */
package TelbeLix;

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
import colorgame.dcdenver.com.colorgame.TelbeLix_2;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.R;

import java.util.HashMap;
import java.util.Random;

public class ColorGameTelbeLix {

    /**
     * Marks which of the 36 item names appear on the current 16-tile board. buttonChoice sets
     * every entry to false and then to true for each dealt tile, so a name missing from this map
     * causes an unboxing failure in the reshuffle check.
     */
    public static HashMap< String, Boolean > colorCheck = new HashMap< String, Boolean >();
    /**
     * Records the item name currently drawn on each grid tile, so checkClick can read a tile's
     * item without looking at its image. Entries are replaced, never removed, each time
     * buttonChoice deals a tile again.
     */
    public static HashMap< ImageButton, String > buttonColor = new HashMap< ImageButton, String >();
    /**
     * The remembered sequence, keyed by position starting at 0. itemChoice writes it, and
     * buttonChoice, oldItems, checkClick and GameOver read it at the current order.
     */
    public static HashMap< Integer, String > COLOR = new HashMap< Integer, String >();
    /**
     * Index into COLOR of the item the next correct click must match. itemChoice and oldItems also
     * advance it by one after they show an item.
     */
    public static int order;
    /**
     * Length of the sequence the player must repeat in this round. When order reaches it, Success
     * lengthens the sequence by one.
     */
    public static int level;
    /**
     * Boxed flag that is null until gameStart runs. failedButton and Failed unbox it, so gameStart
     * must run before any failure is handled.
     */
    public static Boolean lifeUsed;
    /**
     * Number of correct clicks in the current game. It is shown in the counter text and copied
     * into EndScreen and the totals by GameOver.
     */
    public static int roundsMade;
    /**
     * Toggles between 0 and 1 on each gameOverChange call to choose which of two game-over images
     * comes next.
     */
    public static int goBack;


    /**
     * Starts a game with a one-item sequence and the second chance still unused, then shows the
     * first item. Because itemChoice advances order, order is 1 when this returns.
     */
    public static void gameStart() {
        lifeUsed = false;
        level = 1;
        order = 0;
        itemChoice();
    }
    /**
     * Starts a background thread that calls gameOverChange every 200 ms, which swaps the game-over
     * image about five times a second. The thread ends once ColorGame.mainLoop reaches 10 or when
     * another call to Loop starts a newer thread.
     */
    public static void Loop(){
        ColorGame.mainLoop = 0;
        // Increments the shared generation and keeps the new value. Any older thread sees a
        // changed loopGen at its next check and exits, so only one flasher runs at a time.
        final int gen = ++ColorGame.loopGen;
        new Thread(new Runnable() {
            public void run() {
                // The check runs before each sleep, so a stopped thread still finishes its current
                // 200 ms sleep and makes one more swap before it exits.
                while( 10 > ColorGame.mainLoop && gen == ColorGame.loopGen ) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception ign) { }
                    gameOverChange();
                }
            }
        }).start();
    }
    /**
     * Picks one random item, shows it on the display tile, and stores it in COLOR at the current
     * order before moving order forward by one.
     */
    public static void itemChoice() {

        // Tile 17 serves as the display for the item to remember. Grid tiles use indexes 1 to 16.
        ImageButton itemChosen = TelbeLix_2.button.get(17);
        itemChosen.setBackgroundColor(Color.rgb(95, 95, 95));
        itemChosen.setVisibility(View.VISIBLE);

        Random desision = new Random();
        // Runs exactly once, so each call adds a single item.
        for (int counter=1; counter<=1; counter+=1) {
            // nextInt(36) returns 0 to 35, and adding 1 gives 1 to 36. Each value matches one
            // branch below: 1 to 9 are blocks, 10 to 18 stars, 19 to 27 circles and 28 to 36
            // hearts, each shape in nine colours.
            int choice = desision.nextInt( 36 ) + 1;

            if(choice == 1) {itemChosen.setImageResource(R.drawable.block_white); COLOR.put(order, "WhiteBlock");}
            if(choice == 2) {itemChosen.setImageResource(R.drawable.block_black); COLOR.put(order, "BlackBlock");}
            if(choice == 3) {itemChosen.setImageResource(R.drawable.block_red); COLOR.put(order, "RedBlock");}
            if(choice == 4) {itemChosen.setImageResource(R.drawable.block_orange); COLOR.put(order, "OrangeBlock");}
            if(choice == 5) {itemChosen.setImageResource(R.drawable.block_yellow); COLOR.put(order, "YellowBlock");}
            if(choice == 6) {itemChosen.setImageResource(R.drawable.block_green); COLOR.put(order, "GreenBlock");}
            if(choice == 7) {itemChosen.setImageResource(R.drawable.block_cyan); COLOR.put(order, "CyanBlock");}
            if(choice == 8) {itemChosen.setImageResource(R.drawable.block_blue); COLOR.put(order, "BlueBlock");}
            if(choice == 9) {itemChosen.setImageResource(R.drawable.block_magenta); COLOR.put(order, "MagentaBlock");}

            if(choice == 10) {itemChosen.setImageResource(R.drawable.star_white); COLOR.put(order, "WhiteStar");}
            if(choice == 11) {itemChosen.setImageResource(R.drawable.star_black); COLOR.put(order, "BlackStar");}
            if(choice == 12) {itemChosen.setImageResource(R.drawable.star_red); COLOR.put(order, "RedStar");}
            if(choice == 13) {itemChosen.setImageResource(R.drawable.star_orange); COLOR.put(order, "OrangeStar");}
            if(choice == 14) {itemChosen.setImageResource(R.drawable.star_yellow); COLOR.put(order, "YellowStar");}
            if(choice == 15) {itemChosen.setImageResource(R.drawable.star_green); COLOR.put(order, "GreenStar");}
            if(choice == 16) {itemChosen.setImageResource(R.drawable.star_cyan); COLOR.put(order, "CyanStar");}
            if(choice == 17) {itemChosen.setImageResource(R.drawable.star_blue); COLOR.put(order, "BlueStar");}
            if(choice == 18) {itemChosen.setImageResource(R.drawable.star_magenta); COLOR.put(order, "MagentaStar");}

            if(choice == 19) {itemChosen.setImageResource(R.drawable.circle_white); COLOR.put(order, "WhiteCircle");}
            if(choice == 20) {itemChosen.setImageResource(R.drawable.circle_black); COLOR.put(order, "BlackCircle");}
            if(choice == 21) {itemChosen.setImageResource(R.drawable.circle_red); COLOR.put(order, "RedCircle");}
            if(choice == 22) {itemChosen.setImageResource(R.drawable.circle_orange); COLOR.put(order, "OrangeCircle");}
            if(choice == 23) {itemChosen.setImageResource(R.drawable.circle_yellow); COLOR.put(order, "YellowCircle");}
            if(choice == 24) {itemChosen.setImageResource(R.drawable.circle_green); COLOR.put(order, "GreenCircle");}
            if(choice == 25) {itemChosen.setImageResource(R.drawable.circle_cyan); COLOR.put(order, "CyanCircle");}
            if(choice == 26) {itemChosen.setImageResource(R.drawable.circle_blue); COLOR.put(order, "BlueCircle");}
            if(choice == 27) {itemChosen.setImageResource(R.drawable.circle_magenta); COLOR.put(order, "MagentaCircle");}

            if(choice == 28) {itemChosen.setImageResource(R.drawable.heart_white); COLOR.put(order, "WhiteHeart");}
            if(choice == 29) {itemChosen.setImageResource(R.drawable.heart_black); COLOR.put(order, "BlackHeart");}
            if(choice == 30) {itemChosen.setImageResource(R.drawable.heart_red); COLOR.put(order, "RedHeart");}
            if(choice == 31) {itemChosen.setImageResource(R.drawable.heart_orange); COLOR.put(order, "OrangeHeart");}
            if(choice == 32) {itemChosen.setImageResource(R.drawable.heart_yellow); COLOR.put(order, "YellowHeart");}
            if(choice == 33) {itemChosen.setImageResource(R.drawable.heart_green); COLOR.put(order, "GreenHeart");}
            if(choice == 34) {itemChosen.setImageResource(R.drawable.heart_cyan); COLOR.put(order, "CyanHeart");}
            if(choice == 35) {itemChosen.setImageResource(R.drawable.heart_blue); COLOR.put(order, "BlueHeart");}
            if(choice == 36) {itemChosen.setImageResource(R.drawable.heart_magenta); COLOR.put(order, "MagentaHeart");}

            // Moves order past the item just stored, so a later itemChoice call appends to the
            // sequence instead of overwriting it.
            order += 1;
        }
    }


    /**
     * Deals a random item to each of the 16 grid tiles and records it in buttonColor and
     * colorCheck. It deals again until the item at COLOR[order] is among the tiles. Items can
     * repeat across tiles.
     */
    public static void buttonChoice() {
        // All 36 flags are cleared first, so colorCheck reflects only this deal and never items
        // left from an earlier board.
        colorCheck.put("WhiteBlock", false);
        colorCheck.put("BlackBlock", false);
        colorCheck.put("RedBlock", false);
        colorCheck.put("OrangeBlock", false);
        colorCheck.put("YellowBlock", false);
        colorCheck.put("GreenBlock", false);
        colorCheck.put("CyanBlock", false);
        colorCheck.put("BlueBlock", false);
        colorCheck.put("MagentaBlock", false);
        colorCheck.put("WhiteStar", false);
        colorCheck.put("BlackStar", false);
        colorCheck.put("RedStar", false);
        colorCheck.put("OrangeStar", false);
        colorCheck.put("YellowStar", false);
        colorCheck.put("GreenStar", false);
        colorCheck.put("CyanStar", false);
        colorCheck.put("BlueStar", false);
        colorCheck.put("MagentaStar", false);
        colorCheck.put("WhiteCircle", false);
        colorCheck.put("BlackCircle", false);
        colorCheck.put("RedCircle", false);
        colorCheck.put("OrangeCircle", false);
        colorCheck.put("YellowCircle", false);
        colorCheck.put("GreenCircle", false);
        colorCheck.put("CyanCircle", false);
        colorCheck.put("BlueCircle", false);
        colorCheck.put("MagentaCircle", false);
        colorCheck.put("WhiteHeart", false);
        colorCheck.put("BlackHeart", false);
        colorCheck.put("RedHeart", false);
        colorCheck.put("OrangeHeart", false);
        colorCheck.put("YellowHeart", false);
        colorCheck.put("GreenHeart", false);
        colorCheck.put("CyanHeart", false);
        colorCheck.put("BlueHeart", false);
        colorCheck.put("MagentaHeart", false);

        // Covers tiles 1 to 16 and leaves the display tile 17 alone.
        for (int i = 1; i < 17; i++) {
            ImageButton b = TelbeLix_2.button.get(i);
            Random desision = new Random();
            for (int counter = 1; counter <= 1; counter += 1) {
                int choice = desision.nextInt( 36 ) + 1;

                // Only block tiles have a second drawable, chosen by ColorGameGui.grid: grid value
                // 1 gives the plain image and any other value gives the _grid image. Block
                // branches leave the tile background as it was.
                if(choice == 1) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_white);} else {b.setImageResource(R.drawable.block_white_grid);} colorCheck.put("WhiteBlock", true); buttonColor.put(b, "WhiteBlock");}
                if(choice == 2) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_black);} else {b.setImageResource(R.drawable.block_black_grid);} colorCheck.put("BlackBlock", true); buttonColor.put(b, "BlackBlock");}
                if(choice == 3) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_red);} else {b.setImageResource(R.drawable.block_red_grid);} colorCheck.put("RedBlock", true); buttonColor.put(b, "RedBlock");}
                if(choice == 4) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_orange);} else {b.setImageResource(R.drawable.block_orange_grid);} colorCheck.put("OrangeBlock", true); buttonColor.put(b, "OrangeBlock");}
                if(choice == 5) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_yellow);} else {b.setImageResource(R.drawable.block_yellow_grid);} colorCheck.put("YellowBlock", true); buttonColor.put(b, "YellowBlock");}
                if(choice == 6) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_green);} else {b.setImageResource(R.drawable.block_green_grid);} colorCheck.put("GreenBlock", true); buttonColor.put(b, "GreenBlock");}
                if(choice == 7) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_cyan);} else {b.setImageResource(R.drawable.block_cyan_grid);} colorCheck.put("CyanBlock", true); buttonColor.put(b, "CyanBlock");}
                if(choice == 8) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_blue);} else {b.setImageResource(R.drawable.block_blue_grid);} colorCheck.put("BlueBlock", true); buttonColor.put(b, "BlueBlock");}
                if(choice == 9) {if(ColorGameGui.grid==1) {b.setImageResource(R.drawable.block_magenta);} else {b.setImageResource(R.drawable.block_magenta_grid);} colorCheck.put("MagentaBlock", true); buttonColor.put(b, "MagentaBlock");}

                // Star, circle and heart tiles get the gray background before their image is set.
                if(choice == 10) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_white); colorCheck.put("WhiteStar", true); buttonColor.put(b, "WhiteStar");}
                if(choice == 11) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_black); colorCheck.put("BlackStar", true); buttonColor.put(b, "BlackStar");}
                if(choice == 12) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_red); colorCheck.put("RedStar", true); buttonColor.put(b, "RedStar");}
                if(choice == 13) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_orange); colorCheck.put("OrangeStar", true); buttonColor.put(b, "OrangeStar");}
                if(choice == 14) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_yellow); colorCheck.put("YellowStar", true); buttonColor.put(b, "YellowStar");}
                if(choice == 15) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_green); colorCheck.put("GreenStar", true); buttonColor.put(b, "GreenStar");}
                if(choice == 16) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_cyan); colorCheck.put("CyanStar", true); buttonColor.put(b, "CyanStar");}
                if(choice == 17) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_blue); colorCheck.put("BlueStar", true); buttonColor.put(b, "BlueStar");}
                if(choice == 18) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.star_magenta); colorCheck.put("MagentaStar", true); buttonColor.put(b, "MagentaStar");}

                if(choice == 19) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_white); colorCheck.put("WhiteCircle", true); buttonColor.put(b, "WhiteCircle");}
                if(choice == 20) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_black); colorCheck.put("BlackCircle", true); buttonColor.put(b, "BlackCircle");}
                if(choice == 21) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_red); colorCheck.put("RedCircle", true); buttonColor.put(b, "RedCircle");}
                if(choice == 22) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_orange); colorCheck.put("OrangeCircle", true); buttonColor.put(b, "OrangeCircle");}
                if(choice == 23) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_yellow); colorCheck.put("YellowCircle", true); buttonColor.put(b, "YellowCircle");}
                if(choice == 24) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_green); colorCheck.put("GreenCircle", true); buttonColor.put(b, "GreenCircle");}
                if(choice == 25) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_cyan); colorCheck.put("CyanCircle", true); buttonColor.put(b, "CyanCircle");}
                if(choice == 26) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_blue); colorCheck.put("BlueCircle", true); buttonColor.put(b, "BlueCircle");}
                if(choice == 27) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.circle_magenta); colorCheck.put("MagentaCircle", true); buttonColor.put(b, "MagentaCircle");}

                if(choice == 28) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_white); colorCheck.put("WhiteHeart", true); buttonColor.put(b, "WhiteHeart");}
                if(choice == 29) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_black); colorCheck.put("BlackHeart", true); buttonColor.put(b, "BlackHeart");}
                if(choice == 30) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_red); colorCheck.put("RedHeart", true); buttonColor.put(b, "RedHeart");}
                if(choice == 31) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_orange); colorCheck.put("OrangeHeart", true); buttonColor.put(b, "OrangeHeart");}
                if(choice == 32) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_yellow); colorCheck.put("YellowHeart", true); buttonColor.put(b, "YellowHeart");}
                if(choice == 33) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_green); colorCheck.put("GreenHeart", true); buttonColor.put(b, "GreenHeart");}
                if(choice == 34) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_cyan); colorCheck.put("CyanHeart", true); buttonColor.put(b, "CyanHeart");}
                if(choice == 35) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_blue); colorCheck.put("BlueHeart", true); buttonColor.put(b, "BlueHeart");}
                if(choice == 36) {b.setBackgroundColor(Color.rgb(95,95,95)); b.setImageResource(R.drawable.heart_magenta); colorCheck.put("MagentaHeart", true); buttonColor.put(b, "MagentaHeart");}
            }
        }
        // Reshuffle until the wanted item is on the board
        if( !colorCheck.get( COLOR.get( order ) ) ) {
            // COLOR must hold one of the 36 names at order, or the check above fails. Each deal
            // misses a given item with probability (35/36)^16, about 0.64, so on average about 2.8
            // deals are needed. Each retry is a recursive call and adds a stack frame.
            buttonChoice();
        }
    }


    /**
     * Shows the sequence entry at order on the display tile without picking anything new, then
     * moves order forward. Success calls this after a level is completed and order has been reset
     * to 0, so it shows the first item again.
     */
    public static void oldItems() {
        ImageButton itemChosen = TelbeLix_2.button.get(17);
        itemChosen.setBackgroundColor(Color.rgb(95, 95, 95));
        itemChosen.setVisibility(View.VISIBLE);

        // Only one of these comparisons can match, because the names are distinct. COLOR must hold
        // a value at order, or the first equals call fails.
        if(COLOR.get(order).equals("WhiteBlock")) {itemChosen.setImageResource(R.drawable.block_white);}
        if(COLOR.get(order).equals("BlackBlock")) {itemChosen.setImageResource(R.drawable.block_black);}
        if(COLOR.get(order).equals("RedBlock")) {itemChosen.setImageResource(R.drawable.block_red);}
        if(COLOR.get(order).equals("OrangeBlock")) {itemChosen.setImageResource(R.drawable.block_orange);}
        if(COLOR.get(order).equals("YellowBlock")) {itemChosen.setImageResource(R.drawable.block_yellow);}
        if(COLOR.get(order).equals("GreenBlock")) {itemChosen.setImageResource(R.drawable.block_green);}
        if(COLOR.get(order).equals("CyanBlock")) {itemChosen.setImageResource(R.drawable.block_cyan);}
        if(COLOR.get(order).equals("BlueBlock")) {itemChosen.setImageResource(R.drawable.block_blue);}
        if(COLOR.get(order).equals("MagentaBlock")) {itemChosen.setImageResource(R.drawable.block_magenta);}

        if(COLOR.get(order).equals("WhiteStar")) {itemChosen.setImageResource(R.drawable.star_white);}
        if(COLOR.get(order).equals("BlackStar")) {itemChosen.setImageResource(R.drawable.star_black);}
        if(COLOR.get(order).equals("RedStar")) {itemChosen.setImageResource(R.drawable.star_red);}
        if(COLOR.get(order).equals("OrangeStar")) {itemChosen.setImageResource(R.drawable.star_orange);}
        if(COLOR.get(order).equals("YellowStar")) {itemChosen.setImageResource(R.drawable.star_yellow);}
        if(COLOR.get(order).equals("GreenStar")) {itemChosen.setImageResource(R.drawable.star_green);}
        if(COLOR.get(order).equals("CyanStar")) {itemChosen.setImageResource(R.drawable.star_cyan);}
        if(COLOR.get(order).equals("BlueStar")) {itemChosen.setImageResource(R.drawable.star_blue);}
        if(COLOR.get(order).equals("MagentaStar")) {itemChosen.setImageResource(R.drawable.star_magenta);}

        if(COLOR.get(order).equals("WhiteCircle")) {itemChosen.setImageResource(R.drawable.circle_white);}
        if(COLOR.get(order).equals("BlackCircle")) {itemChosen.setImageResource(R.drawable.circle_black);}
        if(COLOR.get(order).equals("RedCircle")) {itemChosen.setImageResource(R.drawable.circle_red);}
        if(COLOR.get(order).equals("OrangeCircle")) {itemChosen.setImageResource(R.drawable.circle_orange);}
        if(COLOR.get(order).equals("YellowCircle")) {itemChosen.setImageResource(R.drawable.circle_yellow);}
        if(COLOR.get(order).equals("GreenCircle")) {itemChosen.setImageResource(R.drawable.circle_green);}
        if(COLOR.get(order).equals("CyanCircle")) {itemChosen.setImageResource(R.drawable.circle_cyan);}
        if(COLOR.get(order).equals("BlueCircle")) {itemChosen.setImageResource(R.drawable.circle_blue);}
        if(COLOR.get(order).equals("MagentaCircle")) {itemChosen.setImageResource(R.drawable.circle_magenta);}

        if(COLOR.get(order).equals("WhiteHeart")) {itemChosen.setImageResource(R.drawable.heart_white);}
        if(COLOR.get(order).equals("BlackHeart")) {itemChosen.setImageResource(R.drawable.heart_black);}
        if(COLOR.get(order).equals("RedHeart")) {itemChosen.setImageResource(R.drawable.heart_red);}
        if(COLOR.get(order).equals("OrangeHeart")) {itemChosen.setImageResource(R.drawable.heart_orange);}
        if(COLOR.get(order).equals("YellowHeart")) {itemChosen.setImageResource(R.drawable.heart_yellow);}
        if(COLOR.get(order).equals("GreenHeart")) {itemChosen.setImageResource(R.drawable.heart_green);}
        if(COLOR.get(order).equals("CyanHeart")) {itemChosen.setImageResource(R.drawable.heart_cyan);}
        if(COLOR.get(order).equals("BlueHeart")) {itemChosen.setImageResource(R.drawable.heart_blue);}
        if(COLOR.get(order).equals("MagentaHeart")) {itemChosen.setImageResource(R.drawable.heart_magenta);}

        // Advances order the same way itemChoice does, so the next display or check uses the
        // following entry.
        order += 1;
    }

    /**
     * Handles a click on a grid tile. A match moves play forward and a mismatch starts the failure
     * sequence. A sound plays in either case only when ColorGameGui.sounds is 0.
     */
    public static void checkClick(ImageButton button) {
        String buttonsColor = buttonColor.get(button);

        // The tile must be in buttonColor, which buttonChoice ensures for tiles 1 to 16. The
        // comparison uses COLOR at the current order.
        if( buttonsColor.equals( COLOR.get( order ) ) ) {
            Success();
            if(ColorGameGui.sounds==0) {
                MediaPlayer sound = ColorGame.sound.get( "ButtonClick" );
                sound.start();
            }
        } else {
            failedButton(button);
            // Starts the flashing game-over image while failedButton's one-second delay is still
            // running.
            Loop();
            if(ColorGameGui.sounds==0) {
                MediaPlayer fail = ColorGame.sound.get( "ButtonFail" );
                fail.start();
            }
        }
    }

    /**
     * Records a correct click and decides whether the round continues or the sequence grows.
     * Example: with level 3 and order 1, a correct click makes order 2, which is not 3, so
     * buttonChoice deals for entry 2. The next correct click makes order 3, which equals level, so
     * level becomes 4, order resets to 0 and oldItems shows entry 0.
     */
    public static void Success() {
        TextView counterText = ColorGame.info.get( "Counter" );
        order = order + 1;
        roundsMade = roundsMade + 1;
        counterText.setText(roundsMade + "");

        // Reaching level means every item in the sequence has been clicked in order.
        if(order == level) {
            level = level + 1;
            order = 0;
            oldItems();
        } else {
            buttonChoice();
        }
    }

    /**
     * Locks the grid after a wrong click, waits one second, then either uses the second chance or
     * ends the game.
     */
    public static void failedButton(final ImageButton clicked) {
        for (int i = 1; i < 17; i++) {
            ImageButton b = TelbeLix_2.button.get(i);
            b.setEnabled(false);
            // Every tile is disabled so no further clicks arrive, and all tiles except the clicked
            // one fade out, which leaves the wrong choice visible.
            if(b!=clicked)b.startAnimation(ColorGame.anim.get( "fading" ));
        }
        // A plain thread gives the one-second pause without blocking the UI thread. Any view or
        // activity work after the pause is posted back to the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception ign) { }

                // This read runs on the worker thread. Failed reads the flag again on the UI
                // thread, and that second read is the one that decides between the second chance
                // and game over.
                if(!lifeUsed) {

                    Failed();

                } else {
                    // Posting through the game-over view runs GameOver and the switch to EndScreen
                    // on the UI thread, which the activity calls require.
                    ColorGame.backGround.get( "GameOver" ).post(new Runnable() {
                        public void run() {
                            GameOver();
                            TelbeLix_2.a.startActivity( new Intent(TelbeLix_2.a.getApplicationContext(), EndScreen.class ));
                            TelbeLix_2.a.finish();
                        }
                    });
                }
            }
        }).start();

    }
    /**
     * Offers the second chance if it is unused, showing the game-over image and buttons 100 and
     * 101 with the raising animation. Otherwise it ends the game the same way failedButton does.
     */
    public static void Failed() {
        final ImageView go = ColorGame.backGround.get( "GameOver" );
        go.post(new Runnable() {
            public void run() {
                // Checking inside the posted task means two queued failures cannot both grant a
                // second chance, because the first one sets lifeUsed before the second runs.
                if(!lifeUsed) {
                    go.setVisibility(View.VISIBLE);
                    Button ba = ColorGame.button.get( 100 );
                    Button po = ColorGame.button.get( 101 );
                    ba.setVisibility(View.VISIBLE);
                    po.setVisibility(View.VISIBLE);
                    Animation animation = ColorGame.anim.get("raising1");
                    go.startAnimation(animation);
                    ba.startAnimation(animation);
                    po.startAnimation(animation);
                    // Set only after the overlay is shown, so the next failure goes to the
                    // game-over path.
                    lifeUsed = true;
                } else {
                    GameOver();
                    TelbeLix_2.a.startActivity( new Intent(TelbeLix_2.a.getApplicationContext(), EndScreen.class ));
                    TelbeLix_2.a.finish();
                }
            }
        });
    }

    /**
     * Swaps the game-over image to the other of its two drawables. Loop calls this from its worker
     * thread, so the swap is posted to the view's UI thread.
     */
    public static void gameOverChange() {
        final ImageView go = ColorGame.backGround.get( "GameOver" );
        go.post(new Runnable() {
            public void run() {
                // goBack decides which image comes next and is then flipped. When goBack is 1 it
                // is set to 0 and death is shown. Otherwise it is set to 1 and death1 is shown.
                if(goBack==1) {goBack = 0; go.setImageResource(R.drawable.death);} else {goBack = 1; go.setImageResource(R.drawable.death1);}
            }
        });
    }

    /**
     * Passes this game's results to EndScreen, updates the stored best, total and game count along
     * with their labels, then resets the round counters.
     */
    public static void GameOver() {

        EndScreen.Style = "Memory: Regular";
        EndScreen.roundsMade = roundsMade;

        // Fills a five-slot window centred on order, using the text "null" for positions outside
        // the sequence. Example: with level 3 and order 1, COLOR is "null" because position -1
        // does not exist, COLOR1 is entry 0, COLOR2 is entry 1, COLOR3 is entry 2 because 2 ≤ 2,
        // and COLOR4 is "null" because 3 > 2.
        EndScreen.COLOR = "null";
        EndScreen.COLOR1 = "null";
        EndScreen.COLOR2 = COLOR.get( order );
        EndScreen.COLOR3 = "null";
        EndScreen.COLOR4 = "null";
        if(order-2>=0) EndScreen.COLOR = COLOR.get( order-2 );
        if(order-1>=0) EndScreen.COLOR1 = COLOR.get( order-1 );
        if(order+1<=level-1) EndScreen.COLOR3 = COLOR.get( order+1 );
        if(order+2<=level-1) EndScreen.COLOR4 = COLOR.get( order+2 );

        // ColorGame.hs must hold eMemory, Colors and Games, because each value is unboxed to an
        // int. The best score is replaced when this game's rounds equal or exceed it.
        int ie = ColorGame.hs.get( "eMemory" );
        if(ie <= roundsMade) {ColorGame.hs.put("eMemory", roundsMade);}
        // EndScreen receives the best score from before this game, because ie is read before the
        // put.
        EndScreen.Best = ie;

        // Adds this game's correct clicks to a running total and shows it followed by the 回
        // suffix.
        int p = ColorGame.hs.get( "Colors" ) + roundsMade;
        ColorGame.hs.put("Colors", p );
        TextView ct = ColorGame.info.get( "ColorsText" );
        ct.setText(p + "回");

        // Increments the stored game count and updates its label.
        int g = ColorGame.hs.get( "Games" ) + 1;
        ColorGame.hs.put( "Games", g );
        TextView gt = ColorGame.info.get( "Games" );
        gt.setText( g + " Games" );

        // Counters are cleared before MakeBitmap.createPicture is called, so the next game starts
        // from zero even if that call is reached again.
        roundsMade = 0;
        level = 0;
        order = 0;
        MakeBitmap.createPicture();
    }

}
