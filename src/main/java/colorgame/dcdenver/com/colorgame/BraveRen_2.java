/*
 * Sets up a full-screen activity for the rotator mode: it looks up forty image buttons plus the
 * counter, timer, color, game-over, back and play-on views, and stores them in static maps here
 * and in ColorGame so code outside the activity can reach them. onCreate fills those maps, runs
 * the GameOver, rotator and rotator-GUI setup calls in that order, then starts a background thread
 * that repeatedly sleeps and calls ColorGameAdvancedRotator.Looper. ColorGame.mainLoop and
 * ColorGame.loopGen are the shared state that decide when that thread ends. onPause copies the
 * high scores held in ColorGame.hs into the HighScores preferences.
 */
package colorgame.dcdenver.com.colorgame;

import BraveRen.ColorGameAdvancedRotator;
import BraveRen.ColorGameAdvancedRotatorGui;
import BraveRen.GameOver;

import android.app.Activity;
import android.content.Context;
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

public class BraveRen_2 extends Activity{
	/**
	 * Points to the most recently created instance, since each onCreate overwrites it.
	 */
	public static Activity a;
	public static Context c;
	/**
	 * Keys 1 to 40 hold advButton through advButton39; a later onCreate replaces the entries under
	 * the same keys rather than adding more.
	 */
	public static HashMap<Integer, ImageButton> button = new HashMap<Integer, ImageButton>();
	
	protected void onCreate(Bundle savedInstanceState) 
    {
		// Window features must be requested before setContentView, which is why these window calls
		// come before the layout is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rotator_advanced);
	    a = this;
	    c = getApplicationContext();

	    // main runs first so this class's button map and ColorGame's view maps hold the new views
	    // before the game setup calls and the loop start.
	    main();
	    GameOver.main();
        ColorGameAdvancedRotator.gameStart();
        ColorGameAdvancedRotatorGui.main();
        Loop();
    }
	
	@Override
    protected void onPause()
    {
        super.onPause();
        ColorGameAdvancedRotator.intStart = 2;
        final String MY_PREFS_NAME = "HighScores";
        SharedPreferences sharedPref = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPref.edit();
        // Each get unboxes an Integer, so any of these keys missing from ColorGame.hs throws a
        // NullPointerException here.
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
        // apply commits the edits to memory at once and writes them to disk in the background, so
        // onPause does not wait on storage.
        e.apply();

    }
	
	public void main()
	{
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		 ImageButton b = (ImageButton) findViewById(R.id.advButton);
		 ImageButton b1 = (ImageButton) findViewById(R.id.advButton1);
		 ImageButton b2 = (ImageButton) findViewById(R.id.advButton2);
		 ImageButton b3 = (ImageButton) findViewById(R.id.advButton3);
		 ImageButton b4 = (ImageButton) findViewById(R.id.advButton4);
		 ImageButton b5 = (ImageButton) findViewById(R.id.advButton5);
		 ImageButton b6 = (ImageButton) findViewById(R.id.advButton6);
		 ImageButton b7 = (ImageButton) findViewById(R.id.advButton7);
		 ImageButton b8 = (ImageButton) findViewById(R.id.advButton8);
		 ImageButton b9 = (ImageButton) findViewById(R.id.advButton9);
		 ImageButton b10 = (ImageButton) findViewById(R.id.advButton10);
		 ImageButton b11 = (ImageButton) findViewById(R.id.advButton11);
		 ImageButton b12 = (ImageButton) findViewById(R.id.advButton12);
		 ImageButton b13 = (ImageButton) findViewById(R.id.advButton13);
		 ImageButton b14 = (ImageButton) findViewById(R.id.advButton14);
		 ImageButton b15 = (ImageButton) findViewById(R.id.advButton15);
		 ImageButton b16 = (ImageButton) findViewById(R.id.advButton16);
		 ImageButton b17 = (ImageButton) findViewById(R.id.advButton17);
		 ImageButton b18 = (ImageButton) findViewById(R.id.advButton18);
		 ImageButton b19 = (ImageButton) findViewById(R.id.advButton19);
		 ImageButton b20 = (ImageButton) findViewById(R.id.advButton20);
		 ImageButton b21 = (ImageButton) findViewById(R.id.advButton21);
		 ImageButton b22 = (ImageButton) findViewById(R.id.advButton22);
		 ImageButton b23 = (ImageButton) findViewById(R.id.advButton23);
		 ImageButton b24 = (ImageButton) findViewById(R.id.advButton24);
		 ImageButton b25 = (ImageButton) findViewById(R.id.advButton25);
		 ImageButton b26 = (ImageButton) findViewById(R.id.advButton26);
		 ImageButton b27 = (ImageButton) findViewById(R.id.advButton27);
		 ImageButton b28 = (ImageButton) findViewById(R.id.advButton28);
		 ImageButton b29 = (ImageButton) findViewById(R.id.advButton29);
		 ImageButton b30 = (ImageButton) findViewById(R.id.advButton30);
		 ImageButton b31 = (ImageButton) findViewById(R.id.advButton31);
		 ImageButton b32 = (ImageButton) findViewById(R.id.advButton32);
		 ImageButton b33 = (ImageButton) findViewById(R.id.advButton33);
		 ImageButton b34 = (ImageButton) findViewById(R.id.advButton34);
		 ImageButton b35 = (ImageButton) findViewById(R.id.advButton35);
		 ImageButton b36 = (ImageButton) findViewById(R.id.advButton36);
		 ImageButton b37 = (ImageButton) findViewById(R.id.advButton37);
		 ImageButton b38 = (ImageButton) findViewById(R.id.advButton38);
		 ImageButton b39 = (ImageButton) findViewById(R.id.advButton39);
		 // Map keys start at 1 while the ids start at an unnumbered advButton, so key n holds
		 // advButton n-1: key 1 is advButton and key 40 is advButton39.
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
		 button.put(26, b25);
		 button.put(27, b26);
		 button.put(28, b27);
		 button.put(29, b28);
		 button.put(30, b29);
		 button.put(31, b30);
		 button.put(32, b31);
		 button.put(33, b32);
		 button.put(34, b33);
		 button.put(35, b34);
		 button.put(36, b35);
		 button.put(37, b36);
		 button.put(38, b37);
		 button.put(39, b38);
		 button.put(40, b39);
		 // Runs for keys 1 through 40, matching every entry put above. Minimum height and width
		 // come from a ninth of the display height, maximum height and width from a fifth of its
		 // width; on a 1080 by 1920 display that is 213 and 216 pixels.
		 for(int i = 1; 41 > i; i++)
		 {
			 ImageButton bu = button.get(i);
			 int sh = getWindowManager().getDefaultDisplay().getHeight();
			 sh /= 9;
			 int sw = getWindowManager().getDefaultDisplay().getWidth();
			 sw /= 5;
			 bu.setMinimumHeight(sh);
			 bu.setMinimumWidth(sh);
			 bu.setMaxHeight(sw);
			 bu.setMaxWidth(sw);
		 }
		 TextView ct = (TextView) findViewById(R.id.Counter);
		 TextView tt = (TextView) findViewById(R.id.Timer);
		 TextView co = (TextView) findViewById(R.id.Color);
		 ColorGame.info.put("Counter", ct);
		 ColorGame.info.put("Timer", tt);
		 ColorGame.info.put("Color", co);
		 ImageView go = (ImageView) findViewById(R.id.GameOver);
		 ColorGame.backGround.put("GameOver",go);
         go.setVisibility(View.INVISIBLE);
		 Button ba = (Button) findViewById(R.id.Back);
		 Button po = (Button) findViewById(R.id.PlayOn);
		 // Keys 100 and 101 hold the back and play-on buttons; both start hidden, as does the
		 // game-over image.
		 ColorGame.button.put(100, ba);
		 ColorGame.button.put(101, po);
		 ba.setVisibility(View.INVISIBLE);
		 po.setVisibility(View.INVISIBLE);
	}
	public static void Loop()
    {
        // Resetting mainLoop to 0 lets the new thread enter its loop; bumping loopGen and
        // capturing it as gen makes any earlier loop thread fail its gen check and exit on its
        // next pass.
        ColorGame.mainLoop = 0;
        final int gen = ++ColorGame.loopGen;
        new Thread(new Runnable()
        {
            public void run()
            {
                // Stops once mainLoop reaches 10 or another Loop call has changed loopGen.
                while(10 > ColorGame.mainLoop && gen == ColorGame.loopGen)
                {
                    // An interrupted or failed sleep is ignored, and Looper still runs for that
                    // pass.
                    try{Thread.sleep(ColorGameAdvancedRotator.sleep);}catch (Exception e){}
                    ColorGameAdvancedRotator.Looper();
                }
            }
        }).start();
    }
}
