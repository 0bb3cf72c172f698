/*
 * Runs one game screen. onCreate goes full screen and loads the medium_original layout. main()
 * then puts its 25 image buttons in the static button map and its labels and overlay images in
 * ColorGame's shared maps. Next GameOver.main, ColorGameRalneVo.gameStart and
 * ColorGameRalneVoGui.main run, and Loop starts a background thread that calls
 * ColorGameRalneVo.Looper after a delay on each pass. The static a, button and ss fields hold
 * state that code outside the class can read, and main fills them before those helpers run.
 * onPause writes each listed ColorGame.hs entry to the HighScores preferences.
 */
package colorgame.dcdenver.com.colorgame;

import RalneVo.ColorGameRalneVo;
import RalneVo.ColorGameRalneVoGui;
import RalneVo.GameOver;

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

public class RalneVo_2 extends Activity {
    /**
     * Set in onCreate to the current instance; static, so code outside this class can reach the
     * activity created most recently.
     */
    public static Activity a;
    /**
     * Grid buttons keyed 1 to 25; static, so a second onCreate overwrites the same keys instead of
     * adding new ones.
     */
    public static HashMap<Integer, ImageButton> button = new HashMap<>();
    /**
     * Side length in pixels of each grid cell, also used for the Claw, Hippo and Sponge widths.
     */
    public static int ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) { //on app creation
        // requestFeature must run before setContentView adds content or Android throws, so the
        // window setup comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//take away title
        getWindow().setFlags(//set full screen
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medium_original);
        // Assigned before main() and the game helpers, so anything reading RalneVo_2.a during
        // setup sees this instance.
        a = this;
        // main() registers the views first, so they are already in the shared maps when the three
        // helpers and Loop() run.
        main();
        GameOver.main();
        ColorGameRalneVo.gameStart();
        ColorGameRalneVoGui.main();
        Loop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ColorGameRalneVo.intStart = 2;
        //save high score
        SharedPreferences sharedPref = getSharedPreferences("HighScores", 0);
        SharedPreferences.Editor e = sharedPref.edit();

        // Each hs.get result is unboxed to int, so every one of these fifteen keys must be in
        // ColorGame.hs or a NullPointerException is thrown.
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

        ImageButton b = (ImageButton) findViewById(R.id.mhButton);
        ImageButton b1 = (ImageButton) findViewById(R.id.mhButton1);
        ImageButton b2 = (ImageButton) findViewById(R.id.mhButton2);
        ImageButton b3 = (ImageButton) findViewById(R.id.mhButton3);
        ImageButton b4 = (ImageButton) findViewById(R.id.mhButton4);
        ImageButton b5 = (ImageButton) findViewById(R.id.mhButton5);
        ImageButton b6 = (ImageButton) findViewById(R.id.mhButton6);
        ImageButton b7 = (ImageButton) findViewById(R.id.mhButton7);
        ImageButton b8 = (ImageButton) findViewById(R.id.mhButton8);
        ImageButton b9 = (ImageButton) findViewById(R.id.mhButton9);
        ImageButton b10 = (ImageButton) findViewById(R.id.mhButton10);
        ImageButton b11 = (ImageButton) findViewById(R.id.mhButton11);
        ImageButton b12 = (ImageButton) findViewById(R.id.mhButton12);
        ImageButton b13 = (ImageButton) findViewById(R.id.mhButton13);
        ImageButton b14 = (ImageButton) findViewById(R.id.mhButton14);
        ImageButton b15 = (ImageButton) findViewById(R.id.mhButton15);
        ImageButton b16 = (ImageButton) findViewById(R.id.mhButton16);
        ImageButton b17 = (ImageButton) findViewById(R.id.mhButton17);
        ImageButton b18 = (ImageButton) findViewById(R.id.mhButton18);
        ImageButton b19 = (ImageButton) findViewById(R.id.mhButton19);
        ImageButton b20 = (ImageButton) findViewById(R.id.mhButton20);
        ImageButton b21 = (ImageButton) findViewById(R.id.mhButton21);
        ImageButton b22 = (ImageButton) findViewById(R.id.mhButton22);
        ImageButton b23 = (ImageButton) findViewById(R.id.mhButton23);
        ImageButton b24 = (ImageButton) findViewById(R.id.mhButton24);

        // Keys start at 1, not 0: key n holds the view whose id suffix is n-1, and key 1 is
        // mhButton with no suffix.
        button.put(1, b);
        button.put(2, b1);
        button.put(3, b2);
        button.put(4, b3);
        button.put(5, b4);
        button.put(6, b5);
        button.put(7, b6);
        button.put(8, b7);
        button.put(9, b8);
        button.put(10, b9);
        button.put(11, b10);
        button.put(12, b11);
        button.put(13, b12);
        button.put(14, b13);
        button.put(15, b14);
        button.put(16, b15);
        button.put(17, b16);
        button.put(18, b17);
        button.put(19, b18);
        button.put(20, b19);
        button.put(21, b20);
        button.put(22, b21);
        button.put(23, b22);
        button.put(24, b23);
        button.put(25, b24);

        // i runs 1 to 25 to match the keys; a missing key would give null and fail on
        // setMinimumHeight.
        for (int i = 1; i < 26; i += 1) {
            ImageButton bu = button.get(i);
            // Integer division of the display width in pixels by 5, so five cells fit across: a
            // 1080-pixel display gives 216. Setting min and max to the same value fixes the size.
            ss = (getWindowManager().getDefaultDisplay().getWidth()) / 5;//getHeight would give you height
            bu.setMinimumHeight(ss);
            bu.setMinimumWidth(ss);
            bu.setMaxHeight(ss);
            bu.setMaxWidth(ss);
        }

        ImageView bg = (ImageView) findViewById(R.id.BackGround);
        // ColorGame.backGround and ColorGame.info are keyed by name, so this screen replaces any
        // entries an earlier screen left under the same keys.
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

        // Claw, Hippo and Sponge are one cell wide and start hidden.
        ImageView c = (ImageView) findViewById(R.id.Claw);
        ColorGame.backGround.put("Claw", c);
        c.setMaxWidth(ss);
        c.setMinimumWidth(ss);
        c.setVisibility(View.INVISIBLE);

        ImageView h = (ImageView) findViewById(R.id.Hippo);
        ColorGame.backGround.put("Hippo", h);
        h.setMaxWidth(ss);
        h.setMinimumWidth(ss);
        h.setVisibility(View.INVISIBLE);

        ImageView s = (ImageView) findViewById(R.id.Sponge);
        ColorGame.backGround.put("Sponge", s);
        s.setMaxWidth(ss);
        s.setMinimumWidth(ss);
        s.setVisibility(View.INVISIBLE);

        ImageView go = (ImageView) findViewById(R.id.GameOver);
        ColorGame.backGround.put("GameOver", go);
        go.setVisibility(View.INVISIBLE);

        // Back and PlayOn go under keys 100 and 101 in ColorGame.button, above every grid key, and
        // start hidden like the game-over image.
        Button ba = (Button) findViewById(R.id.Back);
        Button po = (Button) findViewById(R.id.PlayOn);
        ColorGame.button.put(100, ba);
        ColorGame.button.put(101, po);
        ba.setVisibility(View.INVISIBLE);
        po.setVisibility(View.INVISIBLE);
    }
    public static void Loop() {
        // Resets the shared counter the thread checks; the thread stops once ColorGame.mainLoop
        // reaches 10 or more.
        ColorGame.mainLoop = 0;
        // Each call takes a new generation number, and a thread whose captured gen no longer
        // matches ColorGame.loopGen exits. Calling Loop again therefore retires the earlier
        // thread, including one started by TalvaNo_2.Loop, which raises the same counter.
        final int gen = ++ColorGame.loopGen;

        new Thread(new Runnable() { //a new thread

            @Override
            public void run() { //start run() method
                // The condition is checked before the sleep, so a thread retired during its sleep
                // still makes one more Looper call.
                while (10 > ColorGame.mainLoop && gen == ColorGame.loopGen) {
                    try {
                        // The delay in milliseconds is read from ColorGameRalneVo.sleep on each
                        // pass, so a change takes effect on the next tick; an interrupt is
                        // swallowed and only cuts the wait short.
                        Thread.sleep(ColorGameRalneVo.sleep);
                    } catch (Exception e) {}
                    // Looper runs on this background thread, not on the UI thread.
                    ColorGameRalneVo.Looper();
                }
            }
        }).start();
    }
}
