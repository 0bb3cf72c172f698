/*
 * Shows a full-screen splash layout, waits three seconds on a background thread, then opens the
 * ColorGame activity and closes itself.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class ColorGameSplash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView runs, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_game_splash);
        // Hardware volume keys adjust the music stream while this screen shows.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // If the thread is interrupted, the catch skips both following steps.
                    Thread.sleep(3000);
                    startActivity(new Intent(getApplicationContext(), ColorGame.class));
                    // Finishing removes the splash from the back stack, so Back from the game does
                    // not return here.
                    finish();

                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
    }
}
