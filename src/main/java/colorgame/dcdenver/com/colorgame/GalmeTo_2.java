/*
 * Runs one full-screen game screen built from the easy_sizer layout. onCreate looks up the views,
 * puts the grid buttons into this class's static button map and other views into the shared maps
 * on ColorGame, then starts GameOver, ColorGameGalmeTo and ColorGameGalmeToGui and launches a
 * background loop. The grid buttons come in three sets, sized to a half, a third and a quarter of
 * the display width, and those sizes stay in public static fields. The loop thread calls
 * ColorGameGalmeTo.Looper at a fixed sleep interval until ColorGame.mainLoop reaches 10 or a newer
 * loop replaces it. onPause copies fifteen values from ColorGame.hs into the HighScores
 * preferences.
 */
package colorgame.dcdenver.com.colorgame;

import GalmeTo.ColorGameGalmeTo;
import GalmeTo.ColorGameGalmeToGui;
import GalmeTo.GameOver;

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

public class GalmeTo_2 extends Activity 
{
    /**
     * Edge lengths in pixels for the three button sets, set in main to the display width divided
     * by 2, 3 and 4. Because they are static, they outlive this activity and keep the last values
     * computed.
     */
    public static int ss2, ss3, ss4;
	/**
	 * Set to the running instance in onCreate, before main and the game classes run.
	 */
	public static Activity a;
	/**
	 * Static, so it is shared by every instance. Keys 1 to 29 are written in main, and a later
	 * call overwrites the same keys instead of adding new ones.
	 */
	public static HashMap<Integer, ImageButton> button = new HashMap<Integer, ImageButton>();
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // requestFeature has to be called before setContentView adds content, so the title-bar and
        // full-screen setup comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_sizer);
        a = this;
        // main fills the button map and the ColorGame view maps before GameOver, ColorGameGalmeTo
        // and the Gui class are started. Loop runs last, so the timed thread begins only after all
        // of that setup.
        main();
		GameOver.main();
        ColorGameGalmeTo.gameStart();
		ColorGameGalmeToGui.main();
        GalmeTo_2.Loop();
    }
	
	@Override
    protected void onPause()
	{
		super.onPause();
		ColorGameGalmeTo.intStart = 2;
		
		// Copies fifteen values from ColorGame.hs into the private HighScores preferences under
		// the same key names. apply stores them in memory at once and writes to disk in the
		// background, so onPause does not wait on storage.
		SharedPreferences sharedPref = getSharedPreferences("HighScores", MODE_PRIVATE);
		SharedPreferences.Editor e = sharedPref.edit();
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
		e.apply();
	}
	
	public void main()
	{
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ImageButton s2b = (ImageButton) findViewById(R.id.s2Button);
        ImageButton s2b1 = (ImageButton) findViewById(R.id.s2Button1);
        ImageButton s2b2 = (ImageButton) findViewById(R.id.s2Button2);
        ImageButton s2b3 = (ImageButton) findViewById(R.id.s2Button3);
		
        button.put(1, s2b);
        button.put(2, s2b1);
        button.put(3, s2b2);
        button.put(4, s2b3);
		
		// Keys 1 to 4 get square edges of half the width; for a 1080 pixel display, ss2 is 540.
		// Setting both the minimum and the maximum to the same value pins each button to that
		// square.
		for(int i = 1; i < 5; i++)
		{
			ImageButton bu = button.get(i);
			GalmeTo_2.ss2 = getWindowManager().getDefaultDisplay().getWidth() / 2;
			bu.setMinimumHeight(GalmeTo_2.ss2);
			bu.setMinimumWidth(GalmeTo_2.ss2);
			bu.setMaxHeight(GalmeTo_2.ss2);
			bu.setMaxWidth(GalmeTo_2.ss2);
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
		
        button.put(5, s3b);
        button.put(6, s3b1);
        button.put(7, s3b2);
        button.put(8, s3b3);
        button.put(9, s3b4);
        button.put(10, s3b5);
        button.put(11, s3b6);
        button.put(12, s3b7);
        button.put(13, s3b8);
		
		// Keys 5 to 13, nine buttons, use a third of the width. Integer division drops the
		// remainder, so a 1000 pixel display gives 333.
		for(int i = 5; i < 14; i++)
		{
			ImageButton bu = button.get(i);
			GalmeTo_2.ss3 = getWindowManager().getDefaultDisplay().getWidth() / 3;
			bu.setMinimumHeight(GalmeTo_2.ss3);
			bu.setMinimumWidth(GalmeTo_2.ss3);
			bu.setMaxHeight(GalmeTo_2.ss3);
			bu.setMaxWidth(GalmeTo_2.ss3);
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
		
		// Keys 14 to 29, sixteen buttons, use a quarter of the width, which is 270 on a 1080 pixel
		// display.
		for(int i = 14; i < 30; i++)
		{
			ImageButton bu = button.get(i);
			GalmeTo_2.ss4 = getWindowManager().getDefaultDisplay().getWidth() / 4;
			bu.setMinimumHeight(GalmeTo_2.ss4);
			bu.setMinimumWidth(GalmeTo_2.ss4);
			bu.setMaxHeight(GalmeTo_2.ss4);
			bu.setMaxWidth(GalmeTo_2.ss4);
		}
		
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
		
		ImageView c = (ImageView) findViewById(R.id.Claw);
		ColorGame.backGround.put("Claw", c);
		// ss2 must already be set by the first loop. If this were moved above it, the claw would
		// take the value left by an earlier instance, or 0 on first launch.
		c.setMaxWidth(GalmeTo_2.ss2);
		c.setMinimumWidth(GalmeTo_2.ss2);
		c.setVisibility(View.INVISIBLE);
		
		ImageView h = (ImageView) findViewById(R.id.Hippo);
		ColorGame.backGround.put("Hippo", h);
		h.setMaxWidth(GalmeTo_2.ss2);
		h.setMinimumWidth(GalmeTo_2.ss2);
		h.setVisibility(View.INVISIBLE);
		
		ImageView go = (ImageView) findViewById(R.id.GameOver);
		ColorGame.backGround.put("GameOver", go);
		go.setVisibility(View.INVISIBLE);
		
		Button ba = (Button) findViewById(R.id.Back);
		Button po = (Button) findViewById(R.id.PlayOn);
		
		// Back and PlayOn go into ColorGame.button under keys 100 and 101, above the grid keys,
		// and both start hidden.
		ColorGame.button.put(100, ba);
		ColorGame.button.put(101, po);
		
		ba.setVisibility(View.INVISIBLE);
		po.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Starts a new background thread that repeatedly sleeps for ColorGameGalmeTo.sleep
	 * milliseconds and then calls ColorGameGalmeTo.Looper, so Looper runs off the UI thread.
	 */
	public static void Loop()
	{
		ColorGame.mainLoop = 0;
		// Each call bumps the shared generation counter. A thread started earlier sees a different
		// loopGen on its next check and exits, so only the newest loop keeps running.
		final int gen = ++ColorGame.loopGen;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// The thread ends when ColorGame.mainLoop reaches 10 or a later Loop call changes
				// loopGen. Resetting mainLoop to 0 above is what lets a fresh loop run at all.
				while(10 > ColorGame.mainLoop && gen == ColorGame.loopGen)
				{
					try 
					{
						// Any exception from sleep, including an interrupt, is swallowed, so
						// Looper is still called on that pass.
						Thread.sleep(ColorGameGalmeTo.sleep);
					}
					catch (Exception e) {}
					
					ColorGameGalmeTo.Looper();
				}
			}				
		}
		).start();
	}	
}
