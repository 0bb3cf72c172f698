/*
 * Runs the game's main menu. The constructor registers one View.OnClickListener on every menu
 * button and image button taken from ColorGame's maps, and onClick decides what each tap does by
 * comparing the clicked view with each of them in turn. Menu state is kept in public static
 * fields: the selected mode (1–5), whether settings are open, the QR toggle, the sound and grid
 * flags and progress through a hidden tap sequence. Picking a mode shifts the mode label and three
 * difficulty buttons down by whole steps of ColorGame.sx and shows that mode's difficulty buttons.
 * Tapping a difficulty button calls animation, which disables the menu and runs startAnimation
 * eight times from a background thread; the eighth step calls a launch method that sets gameType,
 * starts the game activity and finishes this one.
 */
package colorgame.dcdenver.com.colorgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The class has no instance fields and keeps all its state in statics. Building a second instance
 * resets that shared state and registers the new object on every view, and setOnClickListener
 * replaces the earlier listener.
 */
public class ColorGameGui implements View.OnClickListener{

    /**
     * This main takes no arguments, so it is not a Java entry point. It only builds an instance,
     * which wires up the listeners as a side effect.
     */
    public static void main(){
        new ColorGameGui();
    }

    /**
     * Needs ColorGame's button, ibutton, info and "Sounds"/"Grid" map entries to be filled first,
     * because every lookup is used at once. A missing view or a missing Integer being unboxed in
     * the comparisons throws NullPointerException.
     */
    public ColorGameGui() {
        life = false;
        lifeUsed = false;
        setting = false;
        // This is the four-letter text "null", not a null reference, until a launch method
        // overwrites it.
        gameType = "null";
        // Mode 1 matches the zero-offset layout, with the label and H/I/J at their base position.
        mode = 1;
        qrCode = 0;
        int k;
        // Restarts the hidden tap sequence from its first step.
        Easter = 0;

        //This creates shortcuts from the main hashmaps. It is shorter
        //In text to type button1, than to constantly type it in the hashmap calls.
        final Button buttonP = ColorGame.button.get(16);
        final Button buttonQ = ColorGame.button.get(17);
        // Key 1000 sits outside the 1–18 range that the loop below walks, so the dev button gets
        // its listener here.
        final Button devButton = ColorGame.button.get(1000);
        devButton.setOnClickListener(this);
        final ImageButton ib1 = ColorGame.ibutton.get(1);        //These are the easter egg buttons
        final ImageButton ib2 = ColorGame.ibutton.get(2);
        final ImageButton ib3 = ColorGame.ibutton.get(3);
        final ImageButton ib4 = ColorGame.ibutton.get(4);
        // Taps on ib1–ib4 only advance or reset Easter in onClick; they never play the click
        // sound.
        ib1.setOnClickListener(this);
        ib2.setOnClickListener(this);
        ib3.setOnClickListener(this);
        ib4.setOnClickListener(this);
        // Image button 10 opens a store page in onClick; it needs its own registration because the
        // loop covers only text buttons.
        ImageButton promoButton = ColorGame.ibutton.get(10);
        promoButton.setOnClickListener(this);

        // A stored 1 maps to sounds == 0 (click sound on) and a 2 to sounds == 1. Only the off
        // case rewrites the label. Any other value leaves sounds as it was, which is 0 on first
        // use, the default for a static int.
        if (ColorGame.hs.get("Sounds") == 1){
            sounds = 0;
        }
        if (ColorGame.hs.get("Sounds") == 2){
            sounds = 1;
            buttonP.setText("Sounds: OFF");
        }
        // Same 1/2 mapping as for sounds, with only the OFF case relabelled.
        if (ColorGame.hs.get("Grid") == 1){
            grid = 0;
        }
        if (ColorGame.hs.get("Grid") == 2){
            grid = 1;
            buttonQ.setText("Grid: OFF");
        }

        // Keys 1–18 are buttons A–R: 1–5 the mode buttons, 6 store, 7 settings, 8–15 the
        // difficulty buttons and 16–18 the settings entries. Hiding from 8 up leaves only the
        // first seven visible at start.
        for(k=1;k<19;k++){      //Loops through all of the buttons to set the listeners, and sets visibility
            Button a = ColorGame.button.get(k);
            a.setOnClickListener(this);
            if(k >= 8){     //Sets all of the buttons below button8 to invisible
                a.setVisibility(View.INVISIBLE);
            }
        }
        // The mode label stays hidden until a mode button is tapped.
        TextView GameTextView = ColorGame.info.get("GameType");
        GameTextView.setVisibility(View.INVISIBLE);
    }


    /**
     * Static, so it is shared by every instance and set back to false on each constructor run.
     */
    public static Boolean life;
    public static Boolean lifeUsed;
    /**
     * True while the settings panel is shown. The settings button reads it to choose between
     * opening and closing, then flips it.
     */
    public static Boolean setting;
    /**
     * Set by a launch method just before its game activity starts: a difficulty or variant letter
     * followed by the mode name, for example "mSizer" for medium Sizer.
     */
    public static String gameType;
    /**
     * Selected mode 1–5, matching buttons A–E. The label and H/I/J sit (mode-1)*ColorGame.sx
     * pixels below their base, so any code that changes mode must shift them by the difference
     * first, or later shifts land in the wrong place.
     */
    public static int mode;
    /**
     * 0 while the QR image is hidden, 1 while it is shown. Opening or closing settings resets it
     * to 0.
     */
    public static int qrCode;
    /**
     * Progress through the hidden tap sequence on ib1–ib4, from 0 to 7. Reaching 7 opens
     * DevConsole.
     */
    public static int Easter;
    /**
     * 0 means on and 1 means off. This is the reverse of the 1 (on) / 2 (off) values stored under
     * the "Sounds" and "Grid" keys.
     */
    public static int sounds,grid;


    /**
     * A chain of separate if statements, not else-if, compares the clicked view by identity with
     * each known view. The matching block runs, and the click-sound check near the end then runs
     * for every tap after that block has finished.
     */
    @Override
    public void onClick(View v) {

        //Creates shortcuts for buttons
        final Button buttonA = ColorGame.button.get(1);
        // The views are fetched again on every click, so each tap acts on whatever the maps hold
        // at that moment.
        final Button buttonB = ColorGame.button.get(2);
        final Button buttonC = ColorGame.button.get(3);
        final Button buttonD = ColorGame.button.get(4);
        final Button buttonE = ColorGame.button.get(5);
        final Button buttonF = ColorGame.button.get(6);
        final Button buttonG = ColorGame.button.get(7);
        final Button buttonH = ColorGame.button.get(8);
        final Button buttonI = ColorGame.button.get(9);
        final Button buttonJ = ColorGame.button.get(10);
        final Button buttonK = ColorGame.button.get(11);
        final Button buttonL = ColorGame.button.get(12);
        final Button buttonM = ColorGame.button.get(13);
        final Button buttonN = ColorGame.button.get(14);
        final Button buttonO = ColorGame.button.get(15);
        final Button buttonP = ColorGame.button.get(16);
        final Button buttonQ = ColorGame.button.get(17);
        final Button buttonR = ColorGame.button.get(18);
        final Button buttonDev = ColorGame.button.get(1000);
        final ImageView qrImage = ColorGame.backGround.get("QRCode");
        TextView GameTextView = ColorGame.info.get("GameType");     //Creates shortcut for GameType text view
        final ImageButton ib1 = ColorGame.ibutton.get(1);
        final ImageButton ib2 = ColorGame.ibutton.get(2);
        final ImageButton ib3 = ColorGame.ibutton.get(3);
        final ImageButton ib4 = ColorGame.ibutton.get(4);
        final ImageButton promoButton = ColorGame.ibutton.get(10);

        // Each mode handler shows its own button in full color and the other four in darker
        // shades. It then moves the label and H/I/J from the old mode's offset to its own.
        // Re-tapping the current mode moves nothing, because no branch tests its own number.
        if(v == buttonA){        //When this button is clicked

            buttonA.setBackgroundColor(Color.rgb(173,5,5));
            buttonB.setBackgroundColor(Color.rgb(76,21,2));
            buttonC.setBackgroundColor(Color.rgb(76,38,2));
            buttonD.setBackgroundColor(Color.rgb(42,35,2));
            buttonE.setBackgroundColor(Color.rgb(59,43,79));

            //Checks if the original mode was used before, then it will automatically retract the other menu
            if(mode == 2){
                // Going back to mode 1 from mode n moves everything up by n-1 steps; from mode 4,
                // for example, by 3*sx.
                GameTextView.offsetTopAndBottom(-ColorGame.sx);
                buttonH.offsetTopAndBottom(-ColorGame.sx);
                buttonI.offsetTopAndBottom(-ColorGame.sx);
                buttonJ.offsetTopAndBottom(-ColorGame.sx);
            }
            if(mode == 3){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*2);
                buttonH.offsetTopAndBottom(-ColorGame.sx*2);
                buttonI.offsetTopAndBottom(-ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*2);
            }
            if(mode == 4){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*3);
                buttonH.offsetTopAndBottom(-ColorGame.sx*3);
                buttonI.offsetTopAndBottom(-ColorGame.sx*3);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*3);
            }
            if(mode == 5){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*4);
                buttonH.offsetTopAndBottom(-ColorGame.sx*4);
                buttonI.offsetTopAndBottom(-ColorGame.sx*4);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*4);
            }

            mode=1;     //Sets mode to original

            GameTextView.setBackgroundColor(Color.rgb(173,5,5));    //Sets the text to the original color, red
            GameTextView.setText("Original");                       //Sets text to original
            GameTextView.setVisibility(View.VISIBLE);               //Makes GameTextView mode "GameType" visible

            buttonH.setVisibility(View.VISIBLE); //Makes easy – Original visible
            buttonI.setVisibility(View.VISIBLE); //Makes medium – Original visible
            buttonJ.setVisibility(View.VISIBLE); //Makes hard – Original visible

            //Sets invincible all the Advanced and Memory modes
            buttonK.setVisibility(View.INVISIBLE);
            buttonL.setVisibility(View.INVISIBLE);
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);

        }
        if(v == buttonB) {      //When this button is clicked

            //Sets button B background color, to be on focus compared to the other buttons
            buttonA.setBackgroundColor(Color.rgb(97, 2, 2));
            buttonB.setBackgroundColor(Color.rgb(255,120,0));
            buttonC.setBackgroundColor(Color.rgb(76,38,2));
            buttonD.setBackgroundColor(Color.rgb(42,35,2));
            buttonE.setBackgroundColor(Color.rgb(59,43,79));

            // The shift is always (2 - old mode)*sx: down one step from mode 1, and up one, two or
            // three steps from mode 3, 4 or 5.
            if(mode == 1){
                GameTextView.offsetTopAndBottom(ColorGame.sx);
                buttonH.offsetTopAndBottom(ColorGame.sx);
                buttonI.offsetTopAndBottom(ColorGame.sx);
                buttonJ.offsetTopAndBottom(ColorGame.sx);
            }
            if(mode == 3){
                GameTextView.offsetTopAndBottom(-ColorGame.sx);
                buttonH.offsetTopAndBottom(-ColorGame.sx);
                buttonI.offsetTopAndBottom(-ColorGame.sx);
                buttonJ.offsetTopAndBottom(-ColorGame.sx);
            }
            if(mode == 4){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*2);
                buttonH.offsetTopAndBottom(-ColorGame.sx*2);
                buttonI.offsetTopAndBottom(-ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*2);
            }
            if(mode == 5){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*3);
                buttonH.offsetTopAndBottom(-ColorGame.sx*3);
                buttonI.offsetTopAndBottom(-ColorGame.sx*3);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*3);
            }
            mode=2;
            GameTextView.setBackgroundColor(Color.rgb(255,120,0));        //Sets the text to the shapes color, orange
            GameTextView.setText("Shapes");
            GameTextView.setVisibility(View.VISIBLE);           //Makes GameTextView mode "GameType" visible

            buttonH.setVisibility(View.VISIBLE);     //Makes easy – Shapes visible
            buttonI.setVisibility(View.VISIBLE); //Makes medium – Shapes visible
            buttonJ.setVisibility(View.VISIBLE);   //Makes hard – Shapes visible

            //Sets invincible all the Advanced and Memory modes
            buttonK.setVisibility(View.INVISIBLE);
            buttonL.setVisibility(View.INVISIBLE);
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);

        }
        if(v == buttonC){   //When this button is clicked

            buttonA.setBackgroundColor(Color.rgb(97, 2, 2));
            buttonB.setBackgroundColor(Color.rgb(76,21,2));
            buttonC.setBackgroundColor(Color.rgb(255,222,0));
            buttonD.setBackgroundColor(Color.rgb(42,35,2));
            buttonE.setBackgroundColor(Color.rgb(59,43,79));

            // The target offset is 2*sx: down two steps from mode 1, down one from 2, up one from
            // 4 and up two from 5.
            if(mode == 1){
                GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                buttonH.offsetTopAndBottom(ColorGame.sx*2);
                buttonI.offsetTopAndBottom(ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(ColorGame.sx*2);
            }
            if(mode == 2){
                GameTextView.offsetTopAndBottom(ColorGame.sx);
                buttonH.offsetTopAndBottom(ColorGame.sx);
                buttonI.offsetTopAndBottom(ColorGame.sx);
                buttonJ.offsetTopAndBottom(ColorGame.sx);
            }
            if(mode == 4){
                GameTextView.offsetTopAndBottom(-ColorGame.sx);
                buttonH.offsetTopAndBottom(-ColorGame.sx);
                buttonI.offsetTopAndBottom(-ColorGame.sx);
                buttonJ.offsetTopAndBottom(-ColorGame.sx);
            }
            if(mode == 5){
                GameTextView.offsetTopAndBottom(-ColorGame.sx*2);
                buttonH.offsetTopAndBottom(-ColorGame.sx*2);
                buttonI.offsetTopAndBottom(-ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(-ColorGame.sx*2);
            }
            mode=3;
            GameTextView.setBackgroundColor(Color.rgb(255,222,0));      //Sets the text to the sizer color, yellow
            GameTextView.setText("Sizer");
            GameTextView.setVisibility(View.VISIBLE);           //Makes GameTextView mode "GameType" visible

            buttonH.setVisibility(View.VISIBLE);    //Makes easy – Sizer visible
            buttonI.setVisibility(View.VISIBLE); //Makes medium – Sizer visible
            buttonJ.setVisibility(View.VISIBLE);    //Makes hard – Sizer visible

            //Sets invincible all the Advanced and Memory modes
            buttonK.setVisibility(View.INVISIBLE);
            buttonL.setVisibility(View.INVISIBLE);
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);

        }
        if(v == buttonD){   //When this button is clicked

            //Sets all other sub-modes to the default color
            buttonA.setBackgroundColor(Color.rgb(97, 2, 2));
            buttonB.setBackgroundColor(Color.rgb(76,21,2));
            buttonC.setBackgroundColor(Color.rgb(76,38,2));
            buttonD.setBackgroundColor(Color.rgb(53,203,6));
            buttonE.setBackgroundColor(Color.rgb(59,43,79));

            // The target offset is 3*sx. From mode 2, which sits one step down, the views move
            // down 3-1 = 2 steps.
            if(mode == 1){
                GameTextView.offsetTopAndBottom(ColorGame.sx*3);
                buttonH.offsetTopAndBottom(ColorGame.sx*3);
                buttonI.offsetTopAndBottom(ColorGame.sx*3);
                buttonJ.offsetTopAndBottom(ColorGame.sx*3);
            }
            if(mode == 2){
                GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                buttonH.offsetTopAndBottom(ColorGame.sx*2);
                buttonI.offsetTopAndBottom(ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(ColorGame.sx*2);
            }
            if(mode == 3){
                GameTextView.offsetTopAndBottom(ColorGame.sx);
                buttonH.offsetTopAndBottom(ColorGame.sx);
                buttonI.offsetTopAndBottom(ColorGame.sx);
                buttonJ.offsetTopAndBottom(ColorGame.sx);
            }
            if(mode == 5){
                GameTextView.offsetTopAndBottom(-ColorGame.sx);
                buttonH.offsetTopAndBottom(-ColorGame.sx);
                buttonI.offsetTopAndBottom(-ColorGame.sx);
                buttonJ.offsetTopAndBottom(-ColorGame.sx);
            }
            mode=4;
            GameTextView.setBackgroundColor(Color.rgb(53,203,6));       //Sets the text to the MemoryMode color, green
            GameTextView.setText("Memory Mode");
            GameTextView.setVisibility(View.VISIBLE);           //Makes GameTextView mode "GameType" visible

            // Memory shows K and L instead of H/I/J. H/I/J are still moved while hidden so the
            // offset rule holds for the next mode change.
            buttonH.setVisibility(View.INVISIBLE);     //Makes easy – Original Sub-Mode invisible
            buttonI.setVisibility(View.INVISIBLE);  //Makes medium – Original Sub-Mode invisible
            buttonJ.setVisibility(View.INVISIBLE);    //Makes hard – Original Sub-Mode invisible
            buttonK.setVisibility(View.VISIBLE);     //Makes easy – Memory Sub-Mode visible
            buttonL.setVisibility(View.VISIBLE);   //Makes hard – Memory Sub-Mode visible

            //Sets invincible all the other Advanced modes
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);

        }
        if(v == buttonE){   //When this button is clicked

            //Sets all other sub-modes to default color
            buttonA.setBackgroundColor(Color.rgb(97,2,2));
            buttonB.setBackgroundColor(Color.rgb(76,21,2));
            buttonC.setBackgroundColor(Color.rgb(76,38,2));
            buttonD.setBackgroundColor(Color.rgb(42,35,2));
            buttonE.setBackgroundColor(Color.rgb(6,104,203));

            // The target offset is 4*sx, the largest. From mode 4 the views move down just one
            // step.
            if(mode == 1){
                GameTextView.offsetTopAndBottom(ColorGame.sx*4);
                buttonH.offsetTopAndBottom(ColorGame.sx*4);
                buttonI.offsetTopAndBottom(ColorGame.sx*4);
                buttonJ.offsetTopAndBottom(ColorGame.sx*4);
            }
            if(mode == 2){
                GameTextView.offsetTopAndBottom(ColorGame.sx*3);
                buttonH.offsetTopAndBottom(ColorGame.sx*3);
                buttonI.offsetTopAndBottom(ColorGame.sx*3);
                buttonJ.offsetTopAndBottom(ColorGame.sx*3);
            }
            if(mode == 3){
                GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                buttonH.offsetTopAndBottom(ColorGame.sx*2);
                buttonI.offsetTopAndBottom(ColorGame.sx*2);
                buttonJ.offsetTopAndBottom(ColorGame.sx*2);
            }
            if(mode == 4){
                GameTextView.offsetTopAndBottom(ColorGame.sx);
                buttonH.offsetTopAndBottom(ColorGame.sx);
                buttonI.offsetTopAndBottom(ColorGame.sx);
                buttonJ.offsetTopAndBottom(ColorGame.sx);
            }
            mode=5;
            GameTextView.setBackgroundColor(Color.rgb(6,104,203));      //Sets the text to the "Advanced" color, blue
            GameTextView.setText("Advanced");
            GameTextView.setVisibility(View.VISIBLE);           //Makes GameTextView mode "GameType" visible

            // Advanced shows M, N and O. H–L are hidden, but H/I/J still carry the 4*sx offset.
            buttonH.setVisibility(View.INVISIBLE);     //Makes easy – Original Sub-Mode invisible
            buttonI.setVisibility(View.INVISIBLE);  //Makes medium – Original Sub-Mode invisible
            buttonJ.setVisibility(View.INVISIBLE);    //Makes hard – Original Sub-Mode invisible
            buttonK.setVisibility(View.INVISIBLE);     //Makes easy – Memory Sub-Mode invisible
            buttonL.setVisibility(View.INVISIBLE);   //Makes hard – Memory Sub-Mode invisible
            buttonM.setVisibility(View.VISIBLE);   //Makes rotator - Advanced Sub-Mode visible
            buttonN.setVisibility(View.VISIBLE);   //Makes shades - Advanced Sub-Mode visible
            buttonO.setVisibility(View.VISIBLE);   //Makes extra - Advanced Sub-Mode visible

        }
        // finish() closes the menu activity right after Store is started.
        if(v == buttonF){   //If store is clicked, then open store activity
            ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), Store.class));
            ColorGame.a.finish();
        }
        // Both branches first hide the QR image, reset qrCode and return all five mode buttons to
        // their full colors, removing any selection shading.
        if(v == buttonG){   //If settings is clicked

            qrImage.setVisibility(View.INVISIBLE);
            qrCode=0;
            buttonA.setBackgroundColor(Color.rgb(173, 5, 5));        //Sets all buttons back to their base color
            buttonB.setBackgroundColor(Color.rgb(255, 120, 0));
            buttonC.setBackgroundColor(Color.rgb(255, 222, 0));
            buttonD.setBackgroundColor(Color.rgb(53, 203, 6));
            buttonE.setBackgroundColor(Color.rgb(6, 104, 203));

            if (!setting){

                // Keys 1–5 are buttons A–E. Each starts its slide-out and is marked invisible.
                int k = 1;
                while (k < 6) {                     //Loops through the original 5 buttons
                    final Button a = ColorGame.button.get(k);
                    a.startAnimation(ColorGame.anim.get("slideOut"));  //Starts the animation
                    a.setVisibility(View.INVISIBLE);
                    k++;
                }
                // P, Q and R slide in with slideIn1 while A–E slide out, so the two groups swap
                // places together.
                buttonP.startAnimation(ColorGame.anim.get("slideIn1"));  //Starts the animation
                buttonQ.startAnimation(ColorGame.anim.get("slideIn1"));
                buttonR.startAnimation(ColorGame.anim.get("slideIn1"));

                //Developer button only shows on the developer's device
                if (ColorGame.address.equalsIgnoreCase("00:00:5e:00:53:01")){
                    buttonDev.startAnimation(ColorGame.anim.get("slideIn1"));  //Starts the animation
                    buttonDev.setVisibility(View.VISIBLE);
                }

                // Undoes the current mode's offset, for example 2*sx up in mode 3. After this,
                // mode = 1 and the zero offset agree again.
                GameTextView.offsetTopAndBottom(-ColorGame.sx*(mode-1));    //Retracts the offset of the current mode
                buttonH.offsetTopAndBottom(-ColorGame.sx*(mode-1));
                buttonI.offsetTopAndBottom(-ColorGame.sx*(mode-1));
                buttonJ.offsetTopAndBottom(-ColorGame.sx*(mode-1));
                mode=1;
                GameTextView.setBackgroundColor(Color.rgb(173,5,5));            //Resets the GameType box to red color , OG color
                GameTextView.setText("Original");
                // The label is reset to Original but stays hidden until a mode is picked after
                // settings close.
                GameTextView.setVisibility(View.INVISIBLE);

                buttonH.setVisibility(View.INVISIBLE);     //Makes easy – Original Sub-Mode invisible
                buttonI.setVisibility(View.INVISIBLE);  //Makes medium – Original Sub-Mode invisible
                buttonJ.setVisibility(View.INVISIBLE);    //Makes hard – Original Sub-Mode invisible
                buttonK.setVisibility(View.INVISIBLE);     //Makes easy – Memory Sub-Mode invisible
                buttonL.setVisibility(View.INVISIBLE);   //Makes hard – Memory Sub-Mode invisible
                buttonM.setVisibility(View.INVISIBLE);   //Makes rotator - Advanced Sub-Mode invisible
                buttonN.setVisibility(View.INVISIBLE);   //Makes shades - Advanced Sub-Mode invisible
                buttonO.setVisibility(View.INVISIBLE);   //Makes extra - Advanced Sub-Mode invisible

                buttonP.setVisibility(View.VISIBLE);
                buttonQ.setVisibility(View.VISIBLE);
                buttonR.setVisibility(View.VISIBLE);
                // ib1–ib4 and the promo button are shown only while settings are open, so the
                // hidden sequence can be entered only here.
                ib1.setVisibility(View.VISIBLE);
                ib2.setVisibility(View.VISIBLE);
                ib3.setVisibility(View.VISIBLE);
                ib4.setVisibility(View.VISIBLE);
                promoButton.setVisibility(View.VISIBLE);

                // The settings button stays visible and becomes the way back; its label tracks the
                // setting flag.
                buttonG.setText("Back");

                setting = true;
            }else{
                // Closing hides every settings-only view, including the dev button whether or not
                // the address check showed it.
                buttonP.setVisibility(View.INVISIBLE);
                buttonQ.setVisibility(View.INVISIBLE);
                buttonR.setVisibility(View.INVISIBLE);
                buttonDev.setVisibility(View.INVISIBLE);
                ib1.setVisibility(View.INVISIBLE);
                ib2.setVisibility(View.INVISIBLE);
                ib3.setVisibility(View.INVISIBLE);
                ib4.setVisibility(View.INVISIBLE);
                promoButton.setVisibility(View.INVISIBLE);

                // Brings A–E back with the slideIn animation, the reverse of opening.
                int k = 1;
                while (k < 6) {                     //Loops through the original 5 buttons
                    final Button a = ColorGame.button.get(k);
                    a.startAnimation(ColorGame.anim.get("slideIn"));  //Starts the animation
                    a.setVisibility(View.VISIBLE);
                    k++;
                }
                buttonP.startAnimation(ColorGame.anim.get("slideOut1"));  //Starts the animation
                buttonQ.startAnimation(ColorGame.anim.get("slideOut1"));
                buttonR.startAnimation(ColorGame.anim.get("slideOut1"));
                // The dev button slides out only under the same address check that slid it in.
                if (ColorGame.address.equalsIgnoreCase("00:00:5e:00:53:01")){
                    buttonDev.startAnimation(ColorGame.anim.get("slideOut1"));  //Starts the animation
                }

                // No offset is undone here. Opening set mode to 1, and A–E and H–O stay hidden
                // while the panel is open, so the views are still at their base position.
                mode=1;
                GameTextView.setBackgroundColor(Color.rgb(173,5,5));            //Resets the GameType box to red color , OG color
                GameTextView.setText("Original");
                GameTextView.setVisibility(View.INVISIBLE);

                buttonH.setVisibility(View.INVISIBLE);     //Makes easy – Original Sub-Mode invisible
                buttonI.setVisibility(View.INVISIBLE);  //Makes medium – Original Sub-Mode invisible
                buttonJ.setVisibility(View.INVISIBLE);    //Makes hard – Original Sub-Mode invisible
                buttonK.setVisibility(View.INVISIBLE);     //Makes easy – Memory Sub-Mode invisible
                buttonL.setVisibility(View.INVISIBLE);   //Makes hard – Memory Sub-Mode invisible
                buttonM.setVisibility(View.INVISIBLE);   //Makes rotator - Advanced Sub-Mode invisible
                buttonN.setVisibility(View.INVISIBLE);   //Makes shades - Advanced Sub-Mode invisible
                buttonO.setVisibility(View.INVISIBLE);   //Makes extra - Advanced Sub-Mode invisible

                buttonG.setText("Settings");

                setting = false;
            }
        }
        // Each difficulty button passes itself to animation. At step 8, startAnimation compares it
        // with H–N and reads mode to pick the launch method.
        if(v == buttonH){       //Once easy original is pressed
            animation(buttonH);

        }
        if(v == buttonI){   //Once medium original is pressed
            animation(buttonI);

        }
        if(v == buttonJ){   //Once hard original is pressed
            animation(buttonJ);

        }
        if(v == buttonK){   //Once easy memory is pressed
            animation(buttonK);

        }
        if(v == buttonL){   //Once hard memory is pressed
            animation(buttonL);

        }
        if(v == buttonM){   //Once rotator is pressed
            animation(buttonM);

        }
        if(v == buttonN){   //Once shades is pressed
            animation(buttonN);

        }
        // The label, the in-memory value and the saved preference all change together: from on,
        // sounds becomes 1, the text reads OFF and "Sounds" is set to 2.
        if(v == buttonP){
            GameTextView.setVisibility(View.INVISIBLE);
            buttonH.setVisibility(View.INVISIBLE);
            buttonI.setVisibility(View.INVISIBLE);
            buttonJ.setVisibility(View.INVISIBLE);
            buttonK.setVisibility(View.INVISIBLE);
            buttonL.setVisibility(View.INVISIBLE);
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);

            // Saves to the "HighScores" preferences file in private mode. apply() updates the
            // in-memory preferences at once and writes to disk in the background.
            SharedPreferences sharedPref = ColorGame.a.getSharedPreferences("HighScores", Context.MODE_PRIVATE);
            SharedPreferences.Editor highEditScore = sharedPref.edit();

            if(sounds == 0){
                sounds = 1;
                buttonP.setText("Sounds: OFF");
                ColorGame.hs.put("Sounds",2);
            }else{
                sounds = 0;
                buttonP.setText("Sounds: ON");
                ColorGame.hs.put("Sounds",1);
            }

            // Both keys are written on every toggle, so the file always holds the current pair,
            // not just the value that changed.
            highEditScore.putInt("Sounds",ColorGame.hs.get("Sounds"));
            highEditScore.putInt("Grid",ColorGame.hs.get("Grid"));
            highEditScore.apply();

        }
        // Same flow as the sounds toggle, with grid and "Grid" in place of sounds and "Sounds".
        if(v == buttonQ){
            GameTextView.setVisibility(View.INVISIBLE);
            buttonH.setVisibility(View.INVISIBLE);
            buttonI.setVisibility(View.INVISIBLE);
            buttonJ.setVisibility(View.INVISIBLE);
            buttonK.setVisibility(View.INVISIBLE);
            buttonL.setVisibility(View.INVISIBLE);
            buttonM.setVisibility(View.INVISIBLE);
            buttonN.setVisibility(View.INVISIBLE);
            buttonO.setVisibility(View.INVISIBLE);


            SharedPreferences sharedPref = ColorGame.a.getSharedPreferences("HighScores", Context.MODE_PRIVATE);
            SharedPreferences.Editor highEditScore = sharedPref.edit();

            if(grid == 0){
                grid = 1;
                buttonQ.setText("Grid: OFF");
                ColorGame.hs.put("Grid",2);
            }else{
                grid = 0;
                buttonQ.setText("Grid: ON");
                ColorGame.hs.put("Grid",1);
            }
            highEditScore.putInt("Sounds",ColorGame.hs.get("Sounds"));
            highEditScore.putInt("Grid",ColorGame.hs.get("Grid"));
            highEditScore.apply();

        }
        // When showing, the image is made visible before it slides in. When hiding, the slide-out
        // starts before it is marked invisible.
        if(v == buttonR){
            if (qrCode==0){
                qrCode=1;
                qrImage.setVisibility(View.VISIBLE);
                qrImage.startAnimation(ColorGame.anim.get("slideIn"));
            } else {
                qrCode=0;
                qrImage.startAnimation(ColorGame.anim.get("slideOut"));
                qrImage.setVisibility(View.INVISIBLE);
            }
        }
        // Unlike store, this leaves the menu activity open beneath DevConsole.
        if(v == buttonDev){
            ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), DevConsole.class));
        }
        // The sequence is ib1, ib2, ib4, ib3, ib4, ib2, ib1, each correct tap moving Easter up one
        // from 0 to 7. A wrong tap on ib1 leaves the count as it is, while a wrong tap on ib2, ib3
        // or ib4 resets it to 0.
        if(v == ib1){
            if(Easter==0){
                Easter=1;
            }else if(Easter == 6){
                Easter=7;
                ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), DevConsole.class));
            }
        }
        // ib2 is both the second and the sixth tap of the sequence.
        if(v == ib2){
            if(Easter==1){
                Easter=2;
            } else if(Easter == 5){
                Easter=6;
            } else {
                Easter=0;
            }
        }
        // ib3 appears once, as the fourth tap.
        if(v == ib3){
            if(Easter == 3){
                Easter=4;
            } else {
                Easter=0;
            }
        }
        // ib4 is both the third and the fifth tap.
        if(v == ib4){
            if(Easter==2){
                Easter=3;
            } else if (Easter == 4){
                Easter=5;
            } else{
                Easter=0;
            }
        }
        // The click sound is skipped for ib1–ib4. Because it runs after the handler, tapping the
        // sounds toggle to turn sound on plays the click, while turning it off is silent.
        if (sounds == 0 && v != ib1 && v != ib2 && v != ib3 && v != ib4){
            ColorGame.sound.get("ButtonClick").start();
        }
        // Opens another app's store page with an ACTION_VIEW intent and lets the system choose the
        // app that handles it.
        if(v == promoButton){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=withinthelines.dcdenver.com.withinthelines");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            ColorGame.a.startActivity(it);
        }
    }

    /**
     * Disables buttons 1–16 before anything moves, so a second tap cannot start another sequence.
     * A background thread then calls startAnimation for steps 1 to 8 and sleeps 300 ms after each,
     * so step 8 runs about 2.1 s after the tap (seven 300 ms pauses).
     */
    public void animation(final Button button){
        for (int i=1;i<17;i++){
            Button a = ColorGame.button.get(i);
            a.setEnabled(false);
        }

        // Sleeping off the main thread keeps the UI responsive. startAnimation posts each change
        // back through a view, so the background thread never touches views directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i=1;i<9;i++){
                    startAnimation(i,button);
                    // An interrupted sleep is ignored, and the loop goes on to the next step
                    // early.
                    try {
                        Thread.sleep(300);
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * Runs one step of the launch sequence. Steps 1–7 play "raising" on buttons A–G in turn, and
     * step 8 launches the game picked by the tapped button and mode. All work happens in a
     * Runnable posted to button i, which runs it on the UI thread although the caller is the
     * background thread in animation.
     */
    public void startAnimation(final int i, final Button button) {

        // One shared Animation object is started on a new button at each step, and the previous
        // button's animation is cleared in the same step.
        final Animation raisingAnim = ColorGame.anim.get("raising");

        //Creates shortcuts for buttons
        final Button animatedButton = ColorGame.button.get(i);
        // Keys 8–15 are H–O, the difficulty buttons hidden on each of the first seven steps.
        final Button buttonH = ColorGame.button.get(8);
        final Button buttonI = ColorGame.button.get(9);
        final Button buttonJ = ColorGame.button.get(10);
        final Button buttonK = ColorGame.button.get(11);
        final Button buttonL = ColorGame.button.get(12);
        final Button buttonM = ColorGame.button.get(13);
        final Button buttonN = ColorGame.button.get(14);
        final Button buttonO = ColorGame.button.get(15);

        final TextView GameTextView = ColorGame.info.get("GameType");

        animatedButton.post(new Runnable() {
            @Override
            public void run() {
                // At i = 3, for example, button C is hidden and starts "raising", and button B has
                // its animation cleared.
                if (i <= 7){
                    GameTextView.setVisibility(View.INVISIBLE);
                    buttonH.setVisibility(View.INVISIBLE);
                    buttonI.setVisibility(View.INVISIBLE);
                    buttonJ.setVisibility(View.INVISIBLE);
                    buttonK.setVisibility(View.INVISIBLE);
                    buttonL.setVisibility(View.INVISIBLE);
                    buttonM.setVisibility(View.INVISIBLE);
                    buttonN.setVisibility(View.INVISIBLE);
                    buttonO.setVisibility(View.INVISIBLE);

                    animatedButton.setVisibility(View.INVISIBLE);
                    animatedButton.startAnimation(raisingAnim);
                    // Step 1 has no earlier button to clear.
                    if (i>1) {
                        Button a = ColorGame.button.get(i - 1);
                        a.clearAnimation();
                    }
                }
                // Step 8 is posted through button 8 (H) and starts no animation; it runs only the
                // launch branch that matches the tapped button.
                if (i == 8) {
                    // After launching, the label and H/I/J move down again by (mode-1)*sx: no move
                    // for mode 1, one step for Shapes and two for Sizer.
                    if (button == buttonH) {         //Once easy original is pressed
                        if (mode == 1){
                            OriginalEasy();
                            GameTextView.setBackgroundColor(Color.rgb(173, 5, 5));
                            GameTextView.setText("Original");
                        }
                        if (mode == 2){
                            ShapesEasy();
                            GameTextView.setBackgroundColor(Color.rgb(255, 120, 0));
                            GameTextView.setText("Shapes");
                            GameTextView.offsetTopAndBottom(ColorGame.sx);
                            buttonH.offsetTopAndBottom(ColorGame.sx);
                            buttonI.offsetTopAndBottom(ColorGame.sx);
                            buttonJ.offsetTopAndBottom(ColorGame.sx);
                        }
                        if (mode == 3){
                            SizerEasy();
                            GameTextView.setBackgroundColor(Color.rgb(255, 222, 0));
                            GameTextView.setText("Sizer");

                            GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                            buttonH.offsetTopAndBottom(ColorGame.sx*2);
                            buttonI.offsetTopAndBottom(ColorGame.sx*2);
                            buttonJ.offsetTopAndBottom(ColorGame.sx*2);
                        }
                    }
                    if (button == buttonI) {     //Once medium original is pressed
                        if (mode == 1){
                            OriginalMedium();
                            GameTextView.setBackgroundColor(Color.rgb(173, 5, 5));
                            GameTextView.setText("Original");
                        }
                        if (mode == 2){
                            ShapesMedium();
                            GameTextView.setBackgroundColor(Color.rgb(255, 120, 0));
                            GameTextView.setText("Shapes");
                            GameTextView.offsetTopAndBottom(ColorGame.sx);
                            buttonH.offsetTopAndBottom(ColorGame.sx);
                            buttonI.offsetTopAndBottom(ColorGame.sx);
                            buttonJ.offsetTopAndBottom(ColorGame.sx);
                        }
                        if (mode == 3){
                            SizerMedium();
                            GameTextView.setBackgroundColor(Color.rgb(255, 222, 0));
                            GameTextView.setText("Sizer");

                            GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                            buttonH.offsetTopAndBottom(ColorGame.sx*2);
                            buttonI.offsetTopAndBottom(ColorGame.sx*2);
                            buttonJ.offsetTopAndBottom(ColorGame.sx*2);
                        }

                    }
                    if (button == buttonJ) {   //Once hard original is pressed
                        if (mode == 1){
                            OriginalHard();
                            GameTextView.setBackgroundColor(Color.rgb(173, 5, 5));
                            GameTextView.setText("Original");
                        }
                        if (mode == 2){
                            ShapesHard();
                            GameTextView.setBackgroundColor(Color.rgb(255, 120, 0));
                            GameTextView.setText("Shapes");
                            GameTextView.offsetTopAndBottom(ColorGame.sx);
                            buttonH.offsetTopAndBottom(ColorGame.sx);
                            buttonI.offsetTopAndBottom(ColorGame.sx);
                            buttonJ.offsetTopAndBottom(ColorGame.sx);
                        }
                        if (mode == 3){
                            SizerHard();
                            GameTextView.setBackgroundColor(Color.rgb(255, 222, 0));
                            GameTextView.setText("Sizer");

                            GameTextView.offsetTopAndBottom(ColorGame.sx*2);
                            buttonH.offsetTopAndBottom(ColorGame.sx*2);
                            buttonI.offsetTopAndBottom(ColorGame.sx*2);
                            buttonJ.offsetTopAndBottom(ColorGame.sx*2);
                        }}
                    // K and L are made visible only in mode 4, so mode is not checked here, and
                    // the shift is mode 4's 3*sx.
                    if (button == buttonK) {   //Once easy memory is pressed

                        MemoryEasy();
                        GameTextView.setBackgroundColor(Color.rgb(53, 203, 6));
                        GameTextView.setText("Memory Mode");
                        GameTextView.offsetTopAndBottom(ColorGame.sx*3);
                        buttonH.offsetTopAndBottom(ColorGame.sx*3);
                        buttonI.offsetTopAndBottom(ColorGame.sx*3);
                        buttonJ.offsetTopAndBottom(ColorGame.sx*3);

                    }
                    if (button == buttonL) {   //Once hard memory is pressed

                        MemoryHard();
                        GameTextView.setBackgroundColor(Color.rgb(53, 203, 6));
                        GameTextView.setText("Memory Mode");
                        GameTextView.offsetTopAndBottom(ColorGame.sx*3);
                        buttonH.offsetTopAndBottom(ColorGame.sx*3);
                        buttonI.offsetTopAndBottom(ColorGame.sx*3);
                        buttonJ.offsetTopAndBottom(ColorGame.sx*3);

                    }
                    // M and N are made visible only in mode 5, so the shift is mode 5's 4*sx.
                    if (button == buttonM) {   //Once rotator is pressed

                        AdvancedRotator();
                        GameTextView.setBackgroundColor(Color.rgb(6, 104, 203));
                        GameTextView.setText("Advanced");
                        GameTextView.offsetTopAndBottom(ColorGame.sx*4);
                        buttonH.offsetTopAndBottom(ColorGame.sx*4);
                        buttonI.offsetTopAndBottom(ColorGame.sx*4);
                        buttonJ.offsetTopAndBottom(ColorGame.sx*4);

                    }
                    if (button == buttonN) {   //Once shades is pressed

                        AdvancedShades();
                        GameTextView.setBackgroundColor(Color.rgb(6, 104, 203));
                        GameTextView.setText("Advanced");
                        GameTextView.offsetTopAndBottom(ColorGame.sx*4);
                        buttonH.offsetTopAndBottom(ColorGame.sx*4);
                        buttonI.offsetTopAndBottom(ColorGame.sx*4);
                        buttonJ.offsetTopAndBottom(ColorGame.sx*4);

                    }
                }
            }
        });

    }

    //These set the game type and start the matching game activity
    public void OriginalEasy(){
        // The prefix letter gives the difficulty (e, m, h) or the advanced variant (r, s), and the
        // rest gives the mode. Each launcher assigns gameType before starting its activity and
        // then finishes the menu activity.
        gameType = "eOriginal";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), LansaTec_2.class));
        ColorGame.a.finish();
    }
    public void OriginalMedium(){
        gameType = "mOriginal";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), RalneVo_2.class));
        ColorGame.a.finish();
    }
    public void OriginalHard(){
        gameType = "hOriginal";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), PrileTra_2.class));
        ColorGame.a.finish();
    }
    public void ShapesEasy(){
        gameType = "eShapes";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), JalviRex_2.class));
        ColorGame.a.finish();
    }
    public void ShapesMedium(){
        gameType = "mShapes";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), AlviVio_2.class));
        ColorGame.a.finish();
    }
    public void ShapesHard(){
        gameType = "hShapes";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), GalnoNor_2.class));
        ColorGame.a.finish();
    }
    public void SizerEasy(){
        gameType = "eSizer";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), GalmeTo_2.class));
        ColorGame.a.finish();
    }
    public void SizerMedium(){
        gameType = "mSizer";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), VelreLix_2.class));
        ColorGame.a.finish();
    }
    public void SizerHard(){
        gameType = "hSizer";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), TalvaNo_2.class));
        ColorGame.a.finish();
    }
    /**
     * Memory has only easy and hard launchers, matching its two buttons, K and L.
     */
    public void MemoryEasy(){
        gameType = "eMemory";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), TelbeLix_2.class));
        ColorGame.a.finish();
    }
    public void MemoryHard(){
        gameType = "hMemory";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), SyvoZa_2.class));
        ColorGame.a.finish();
    }
    /**
     * The two advanced launchers use the variant letters r and s in place of a difficulty letter.
     */
    public void AdvancedRotator(){
        gameType = "rAdvanced";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), BraveRen_2.class));
        ColorGame.a.finish();
    }
    public void AdvancedShades(){
        gameType = "sAdvanced";
        ColorGame.a.startActivity(new Intent(ColorGame.a.getApplicationContext(), JalvoTra_2.class));
        ColorGame.a.finish();
    }


}
