/*
 * Runs a screen with four grid sizes. onCreate goes full screen, loads the hard_sizer layout, and
 * main() puts 54 image buttons in the static button map in four groups. The groups are sized at a
 * half, a third, a quarter and a fifth of the display width. main() also stores the labels and
 * overlay images in ColorGame's shared maps. GameOver.main, ColorGameTalvaNo.gameStart and
 * ColorGameTalvaNoGui.main then run, and Loop starts a background thread that calls
 * ColorGameTalvaNo.Looper after a delay on each pass. onPause saves each listed ColorGame.hs entry
 * to the HighScores preferences, under the same keys RalneVo_2 saves.
 */
package colorgame.dcdenver.com.colorgame;

import TalvaNo.ColorGameTalvaNo;
import TalvaNo.ColorGameTalvaNoGui;
import TalvaNo.GameOver;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public class TalvaNo_2 extends Activity {
    /**
     * Set in onCreate to this instance before setup runs, so code outside the class can reach the
     * activity created most recently.
     */
    public static Activity a;
    /**
     * Keys 1–4, 5–13, 14–29 and 30–54 hold the s2, s3, s4 and s5 buttons in id order. The ranges
     * run on without gaps, so a key alone tells which group a button is in.
     */
    public static HashMap<Integer, ImageButton> button = new HashMap<>();
    /**
     * Cell sizes in pixels for the four groups, each the display width divided by the digit in its
     * name; ss2 also sets the Claw and Hippo widths.
     */
    public static int ss2;
    public static int ss3;
    public static int ss4;
    public static int ss5;

    @Override
    protected void onCreate(Bundle savedInstanceState) { //on app creation
        // requestFeature must run before setContentView adds content or Android throws, so the
        // window setup comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//take away title
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//set full screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_sizer);
        // Assigned before main() and the helpers, so anything reading TalvaNo_2.a during setup
        // sees this instance.
        a = this;
        // main() registers every view first, so the shared maps are filled before the three
        // helpers and Loop() run.
        main();
        GameOver.main();
        ColorGameTalvaNo.gameStart();
        ColorGameTalvaNoGui.main();
        Loop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ColorGameTalvaNo.intStart is set to 2 on each pause, before the save, as RalneVo_2 does
        // for ColorGameRalneVo.
        ColorGameTalvaNo.intStart = 2;
        //save high score
        SharedPreferences sharedPref = getSharedPreferences("HighScores", 0);
        SharedPreferences.Editor e = sharedPref.edit();

        // Each hs.get result is unboxed to int, so all fifteen keys must be in ColorGame.hs or a
        // NullPointerException is thrown.
        e.putInt("Colors", ColorGame.hs.get("Colors"));
        e.putInt("Games", ColorGame.hs.get("Games"));
        e.putInt("eOriginal", ColorGame.hs.get("eOriginal"));
        e.putInt("mOriginal", ColorGame.hs.get("mOriginal"));
        e.putInt("hOriginal", ColorGame.hs.get("hOriginal"));
        e.putInt("eShapes", ColorGame.hs.get("eShapes"));
        e.putInt("mShapes", ColorGame.hs.get("mShapes"));
        e.putInt("hShapes", ColorGame.hs.get("hShapes"));
        e.putInt("eSizer", ColorGame.hs.get("eSizer"));
        e.putInt("mSizer", ColorGame.hs.get("mSizer"));
        e.putInt("hSizer", ColorGame.hs.get("hSizer"));
        e.putInt("eMemory", ColorGame.hs.get("eMemory"));
        e.putInt("hMemory", ColorGame.hs.get("hMemory"));
        e.putInt("rAdvanced", ColorGame.hs.get("rAdvanced"));
        e.putInt("sAdvanced", ColorGame.hs.get("sAdvanced"));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onPause does not wait on storage.
        e.apply();
    }

    public void main() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        ImageButton s2b = (ImageButton) findViewById(R.id.s2Button);
        ImageButton s2b1 = (ImageButton) findViewById(R.id.s2Button1);
        ImageButton s2b2 = (ImageButton) findViewById(R.id.s2Button2);
        ImageButton s2b3 = (ImageButton) findViewById(R.id.s2Button3);

        // The s2 group starts at key 1 with the unsuffixed s2Button.
        button.put(1, s2b);
        button.put(2, s2b1);
        button.put(3, s2b2);
        button.put(4, s2b3);

        // i from 1 to 4 covers only the s2 group. Width divided by 2 lets two fit across: a
        // 1080-pixel display gives 540.
        for (int i = 1; i < 5; i += 1) {
            ImageButton bu = button.get(i);
            ss2 = (getWindowManager().getDefaultDisplay().getWidth()) / 2;//getHeight would give you height
            bu.setMinimumHeight(ss2);
            bu.setMinimumWidth(ss2);
            bu.setMaxHeight(ss2);
            bu.setMaxWidth(ss2);
            }

        ImageButton s3b = (ImageButton) findViewById(R.id.s3Button);
        ImageButton s3b1 = (ImageButton) findViewById(R.id.s3Button1);
        ImageButton s3b2 = (ImageButton) findViewById(R.id.s3Button2);
        ImageButton s3b3 = (ImageButton) findViewById(R.id.s3Button3);
        ImageButton s3b4 = (ImageButton) findViewById(R.id.s3Button4);
        ImageButton s3b5 = (ImageButton) findViewById(R.id.s3Button5);
        ImageButton s3b6 = (ImageButton) findViewById(R.id.s3Button6);
        ImageButton s3b7 = (ImageButton) findViewById(R.id.s3Button7);
        ImageButton s3b8 = (ImageButton) findViewById(R.id.s3Button8);

        // The s3 group goes on at key 5, right after the s2 keys end at 4.
        button.put(5, s3b);
        button.put(6, s3b1);
        button.put(7, s3b2);
        button.put(8, s3b3);
        button.put(9, s3b4);
        button.put(10, s3b5);
        button.put(11, s3b6);
        button.put(12, s3b7);
        button.put(13, s3b8);

        // Nine buttons, keys 5 to 13, each a third of the width: 1080 gives 360. Integer division
        // drops the remainder, so 1081 also gives 360.
        for (int i = 5; i < 14; i += 1) {
            ImageButton bu = button.get(i);
            ss3 = (getWindowManager().getDefaultDisplay().getWidth()) / 3;//getHeight would give you height
            bu.setMinimumHeight(ss3);
            bu.setMinimumWidth(ss3);
            bu.setMaxHeight(ss3);
            bu.setMaxWidth(ss3);
        }

        ImageButton s4b = (ImageButton) findViewById(R.id.s4Button);
        ImageButton s4b1 = (ImageButton) findViewById(R.id.s4Button1);
        ImageButton s4b2 = (ImageButton) findViewById(R.id.s4Button2);
        ImageButton s4b3 = (ImageButton) findViewById(R.id.s4Button3);
        ImageButton s4b4 = (ImageButton) findViewById(R.id.s4Button4);
        ImageButton s4b5 = (ImageButton) findViewById(R.id.s4Button5);
        ImageButton s4b6 = (ImageButton) findViewById(R.id.s4Button6);
        ImageButton s4b7 = (ImageButton) findViewById(R.id.s4Button7);
        ImageButton s4b8 = (ImageButton) findViewById(R.id.s4Button8);
        ImageButton s4b9 = (ImageButton) findViewById(R.id.s4Button9);
        ImageButton s4b10 = (ImageButton) findViewById(R.id.s4Button10);
        ImageButton s4b11 = (ImageButton) findViewById(R.id.s4Button11);
        ImageButton s4b12 = (ImageButton) findViewById(R.id.s4Button12);
        ImageButton s4b13 = (ImageButton) findViewById(R.id.s4Button13);
        ImageButton s4b14 = (ImageButton) findViewById(R.id.s4Button14);
        ImageButton s4b15 = (ImageButton) findViewById(R.id.s4Button15);

        // The s4 keys run 14 to 29, sixteen buttons.
        button.put(14, s4b);
        button.put(15, s4b1);
        button.put(16, s4b2);
        button.put(17, s4b3);
        button.put(18, s4b4);
        button.put(19, s4b5);
        button.put(20, s4b6);
        button.put(21, s4b7);
        button.put(22, s4b8);
        button.put(23, s4b9);
        button.put(24, s4b10);
        button.put(25, s4b11);
        button.put(26, s4b12);
        button.put(27, s4b13);
        button.put(28, s4b14);
        button.put(29, s4b15);

        // The bound 30 is exclusive, so key 29 (s4Button15) is the last one sized; at 1080 pixels
        // each cell is 270.
        for (int i = 14; i < 30; i += 1) {
            ImageButton bu = button.get(i);
            ss4 = (getWindowManager().getDefaultDisplay().getWidth()) / 4;//getHeight would give you height
            bu.setMinimumHeight(ss4);
            bu.setMinimumWidth(ss4);
            bu.setMaxHeight(ss4);
            bu.setMaxWidth(ss4);
        }

        ImageButton s5b = (ImageButton) findViewById(R.id.s5Button);
        ImageButton s5b1 = (ImageButton) findViewById(R.id.s5Button1);
        ImageButton s5b2 = (ImageButton) findViewById(R.id.s5Button2);
        ImageButton s5b3 = (ImageButton) findViewById(R.id.s5Button3);
        ImageButton s5b4 = (ImageButton) findViewById(R.id.s5Button4);
        ImageButton s5b5 = (ImageButton) findViewById(R.id.s5Button5);
        ImageButton s5b6 = (ImageButton) findViewById(R.id.s5Button6);
        ImageButton s5b7 = (ImageButton) findViewById(R.id.s5Button7);
        ImageButton s5b8 = (ImageButton) findViewById(R.id.s5Button8);
        ImageButton s5b9 = (ImageButton) findViewById(R.id.s5Button9);
        ImageButton s5b10 = (ImageButton) findViewById(R.id.s5Button10);
        ImageButton s5b11 = (ImageButton) findViewById(R.id.s5Button11);
        ImageButton s5b12 = (ImageButton) findViewById(R.id.s5Button12);
        ImageButton s5b13 = (ImageButton) findViewById(R.id.s5Button13);
        ImageButton s5b14 = (ImageButton) findViewById(R.id.s5Button14);
        ImageButton s5b15 = (ImageButton) findViewById(R.id.s5Button15);
        ImageButton s5b16 = (ImageButton) findViewById(R.id.s5Button16);
        ImageButton s5b17 = (ImageButton) findViewById(R.id.s5Button17);
        ImageButton s5b18 = (ImageButton) findViewById(R.id.s5Button18);
        ImageButton s5b19 = (ImageButton) findViewById(R.id.s5Button19);
        ImageButton s5b20 = (ImageButton) findViewById(R.id.s5Button20);
        ImageButton s5b21 = (ImageButton) findViewById(R.id.s5Button21);
        ImageButton s5b22 = (ImageButton) findViewById(R.id.s5Button22);
        ImageButton s5b23 = (ImageButton) findViewById(R.id.s5Button23);
        ImageButton s5b24 = (ImageButton) findViewById(R.id.s5Button24);

        // The s5 keys run 30 to 54, twenty-five buttons.
        button.put(30, s5b);
        button.put(31, s5b1);
        button.put(32, s5b2);
        button.put(33, s5b3);
        button.put(34, s5b4);
        button.put(35, s5b5);
        button.put(36, s5b6);
        button.put(37, s5b7);
        button.put(38, s5b8);
        button.put(39, s5b9);
        button.put(40, s5b10);
        button.put(41, s5b11);
        button.put(42, s5b12);
        button.put(43, s5b13);
        button.put(44, s5b14);
        button.put(45, s5b15);
        button.put(46, s5b16);
        button.put(47, s5b17);
        button.put(48, s5b18);
        button.put(49, s5b19);
        button.put(50, s5b20);
        button.put(51, s5b21);
        button.put(52, s5b22);
        button.put(53, s5b23);
        button.put(54, s5b24);

        // The bound 55 stops after key 54; 1080 / 5 gives 216. Each loop works out its size again
        // on every pass and gets the same value.
        for (int i = 30; i < 55; i += 1) {
            ImageButton bu = button.get(i);
            ss5 = (getWindowManager().getDefaultDisplay().getWidth()) / 5;//getHeight would give you height
            bu.setMinimumHeight(ss5);
            bu.setMinimumWidth(ss5);
            bu.setMaxHeight(ss5);
            bu.setMaxWidth(ss5);
        }

        // ColorGame.backGround and ColorGame.info are keyed by name, so these puts replace entries
        // an earlier screen left under the same keys.
        ImageView bg = (ImageView) findViewById(R.id.BackGround);
        ColorGame.backGround.put("BackGround", bg);

        TextView ct = (TextView) findViewById(R.id.Counter);
        TextView tt = (TextView) findViewById(R.id.Timer);
        ColorGame.info.put("Counter", ct);
        ColorGame.info.put("Timer", tt);

        ImageView cbg = (ImageView) findViewById(R.id.CounterBG);
        ImageView tbg = (ImageView) findViewById(R.id.TimerBG);
        ImageView ebg = (ImageView) findViewById(R.id.Edge);
        ColorGame.backGround.put("Counter", cbg);
        ColorGame.backGround.put("Timer", tbg);
        ColorGame.backGround.put("Edge", ebg);

        // Claw and Hippo take ss2, the largest cell size, and start hidden. This screen stores no
        // Sponge entry, so a Sponge stored by an earlier screen stays in ColorGame.backGround.
        ImageView c = (ImageView) findViewById(R.id.Claw);
        ColorGame.backGround.put("Claw", c);
        c.setMaxWidth(ss2);
        c.setMinimumWidth(ss2);
        c.setVisibility(View.INVISIBLE);

        ImageView h = (ImageView) findViewById(R.id.Hippo);
        ColorGame.backGround.put("Hippo", h);
        h.setMaxWidth(ss2);
        h.setMinimumWidth(ss2);
        h.setVisibility(View.INVISIBLE);

        ImageView go = (ImageView) findViewById(R.id.GameOver);
        ColorGame.backGround.put("GameOver", go);
        go.setVisibility(View.INVISIBLE);

        // Back and PlayOn go under keys 100 and 101 in ColorGame.button, above every grid key
        // here, and start hidden.
        Button ba = (Button) findViewById(R.id.Back);
        Button po = (Button) findViewById(R.id.PlayOn);
        ColorGame.button.put(100, ba);
        ColorGame.button.put(101, po);
        ba.setVisibility(View.INVISIBLE);
        po.setVisibility(View.INVISIBLE);
    }

    public static void Loop() {
        // Resets the shared counter; the thread stops once ColorGame.mainLoop reaches 10 or more.
        ColorGame.mainLoop = 0;
        // The generation counter is shared with RalneVo_2.Loop, so a new loop from either screen
        // makes any running loop thread exit at its next check.
        final int gen = ++ColorGame.loopGen;

        new Thread(new Runnable() { //a new thread

            @Override
            public void run() { //start run() method
                // The condition is checked before the sleep, so a thread retired during its sleep
                // still makes one more Looper call.
                while (10 > ColorGame.mainLoop && gen == ColorGame.loopGen) {
                    try {
                        // The delay in milliseconds is read from ColorGameTalvaNo.sleep on each
                        // pass; an interrupt is swallowed and only ends the wait early.
                        Thread.sleep(ColorGameTalvaNo.sleep);
                    } catch (Exception e) {
                    }
                    // Looper runs on this background thread, not on the UI thread.
                    ColorGameTalvaNo.Looper();
                }
            }
        }).

                start();
    }
}
