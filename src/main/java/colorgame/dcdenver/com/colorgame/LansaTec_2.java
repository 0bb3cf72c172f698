/*
 * Hosts one game screen for the LansaTec game code, sharing its views and state through static
 * maps instead of passing references. onCreate attaches the easy_original layout and exposes the
 * activity in a. main() then registers the sixteen tile buttons and the background, counter, timer
 * and overlay views in shared maps, before the LansaTec setup methods run. Loop() then starts a
 * background thread that calls ColorGameLansaTec.Looper() repeatedly. onPause writes the shared
 * score map to the "HighScores" preferences so the scores survive the app being closed.
 */
package colorgame.dcdenver.com.colorgame;

import LansaTec.ColorGameLansaTec;
import LansaTec.ColorGameLansaTecGui;
import LansaTec.GameOver;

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

public class LansaTec_2 extends Activity {
	/**
	 * Tile buttons keyed 1 to 16, filled by main(); static, so each new instance of this screen
	 * overwrites the same entries.
	 */
	public static HashMap<Integer, ImageButton> button = new HashMap<Integer, ImageButton>();
	public static Activity a;
	/**
	 * Tile edge length in pixels, a quarter of the display width, also read when sizing the
	 * overlay images below.
	 */
	public static int ss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easy_original);
		a = this;
        main();
        GameOver.main();
        ColorGameLansaTec.gameStart();
        ColorGameLansaTecGui.main();
        Loop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// ColorGameLansaTec.intStart is set to 2 every time this screen goes to the background.
		ColorGameLansaTec.intStart=2;
		SharedPreferences sharedPref = LansaTec_2.this.getSharedPreferences(
		        "HighScores", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedPref.edit();
		// Each get is unboxed to an int for putInt. The same fifteen keys are written here as in
		// TelbeLix_2.onPause. apply updates the in-memory preferences at once and writes to disk
		// in the background.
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

public void main() {
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ImageButton b = (ImageButton) findViewById(R.id.eButton);
		ImageButton b1 = (ImageButton) findViewById(R.id.eButton1);
		ImageButton b2 = (ImageButton) findViewById(R.id.eButton2);
		ImageButton b3 = (ImageButton) findViewById(R.id.eButton3);
		ImageButton b4 = (ImageButton) findViewById(R.id.eButton4);
		ImageButton b5 = (ImageButton) findViewById(R.id.eButton5);
		ImageButton b6 = (ImageButton) findViewById(R.id.eButton6);
		ImageButton b7 = (ImageButton) findViewById(R.id.eButton7);
		ImageButton b8 = (ImageButton) findViewById(R.id.eButton8);
		ImageButton b9 = (ImageButton) findViewById(R.id.eButton9);
		ImageButton b10 = (ImageButton) findViewById(R.id.eButton10);
		ImageButton b11 = (ImageButton) findViewById(R.id.eButton11);
		ImageButton b12 = (ImageButton) findViewById(R.id.eButton12);
		ImageButton b13 = (ImageButton) findViewById(R.id.eButton13);
		ImageButton b14 = (ImageButton) findViewById(R.id.eButton14);
		ImageButton b15 = (ImageButton) findViewById(R.id.eButton15);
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
		for (int i=1; i<17; i++) {
			ImageButton bu = button.get(i);
			// Recomputed on each pass but always the same value: a 1080-pixel-wide display gives
			// 270, so four tiles span the width.
			ss = getWindowManager().getDefaultDisplay().getWidth() / 4;
			// Setting both the minimum and the maximum pins each tile to an ss by ss square.
			bu.setMinimumHeight(ss);
			bu.setMinimumWidth(ss);
			bu.setMaxHeight(ss);
			bu.setMaxWidth(ss);
		}
		ImageView bg = (ImageView) findViewById(R.id.BackGround);
		ColorGame.backGround.put("BackGround", bg);
		TextView ct = (TextView) findViewById(R.id.Counter);
		TextView tt = (TextView) findViewById(R.id.Timer);
		ColorGame.info.put("Counter", ct);
		ColorGame.info.put("Timer", tt);
		ColorGame.backGround.put("Counter", (ImageView) findViewById(R.id.CounterBG));
		ColorGame.backGround.put("Timer", (ImageView) findViewById(R.id.TimerBG));
		ColorGame.backGround.put("Edge", (ImageView) findViewById(R.id.Edge));
		ImageView c = (ImageView) findViewById(R.id.Claw);
		ColorGame.backGround.put("Claw", c);
		// Only the width of these overlay images is pinned to the tile size. They start invisible
		// and are found again through ColorGame.backGround.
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
		Button ba = (Button) findViewById(R.id.Back);
		Button po = (Button) findViewById(R.id.PlayOn);
		// Back and PlayOn go in ColorGame.button under keys 100 and 101, outside the 1 to 16 tile
		// range. Both start hidden.
		ColorGame.button.put(100, ba);
		ColorGame.button.put(101, po);
		ba.setVisibility(View.INVISIBLE);
		po.setVisibility(View.INVISIBLE);
	}

	public static void Loop() {
		// The loop counter is reset and the generation number is bumped, so a restarted screen
		// begins a fresh run.
		ColorGame.mainLoop = 0;
		// gen is captured per call. If Loop() runs again, loopGen moves on and the older thread
		// exits after its current sleep. For example, the first call captures 1, and a second call
		// sets loopGen to 2, ending the first thread.
		final int gen = ++ColorGame.loopGen;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// The thread also stops once something raises ColorGame.mainLoop to 10 or
					// more.
					while (10 > ColorGame.mainLoop && gen == ColorGame.loopGen) {
						try {
							// The pause comes from ColorGameLansaTec.sleep. An interrupt is
							// swallowed, so the thread simply runs Looper early.
							Thread.sleep(ColorGameLansaTec.sleep);
						} catch (Exception e) {}
						// Looper runs on this background thread, not on the UI thread.
						ColorGameLansaTec.Looper();
					}
				}
			});  thread.start();
	}
}
