package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Loaded when the sponge item is selected in the Store
 */
public class TheSponge extends Activity {
    /*
	 * Loads the activity in full screen, creates the buttons, and if the Sponge
	 * is bought, sets the text of the buy button.If the sponge is not bought, and
	 * we have enough colors, we allow the user to buy the sponge.
	 * 
	 * PRECONDITION: this activity is selected
	 * 
	 * POSTCONDITION: the activity is loaded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.the_sponge);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final Button backButton = (Button) findViewById(R.id.Back);
		final int unitHeight = getWindowManager().getDefaultDisplay().getHeight();
		backButton.setMaxHeight(unitHeight / 6);
		backButton.setMinimumHeight(unitHeight / 6);

		final Button buy = (Button) findViewById(R.id.Buy);

        //load different text for the button depending on whether sponge bought or not
		if (ColorGame.hs.get("Sponge") == 2) {
			buy.setBackgroundColor(Color.rgb(53, 203, 6));
			buy.setText("Sponge: ON");
		} else if (ColorGame.hs.get("Sponge") == 3) {
			buy.setBackgroundColor(Color.rgb(173, 5, 5));
			buy.setText("Sponge: OFF");
		}

        //if not bought, it can be bought when we have enough colors; once bought, it toggles on and off
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ColorGame.hs.get("Sponge") == 1) {
					if (ColorGame.hs.get("Colors") >= 5000) {
						int colors = ColorGame.hs.get("Colors");
						ColorGame.hs.put("Colors", colors - 5000);
						ColorGame.hs.put("Sponge", 2);

						buy.setBackgroundColor(Color.rgb(53, 203, 6));
						buy.setText("Sponge: ON");
					}
				}else if(ColorGame.hs.get("Sponge") == 2){
                    ColorGame.hs.put("Sponge", 3);
                    buy.setBackgroundColor(Color.rgb(173, 5, 5));
                    buy.setText("Sponge: OFF");
                } else if(ColorGame.hs.get("Sponge") == 3){
                    ColorGame.hs.put("Sponge", 2);
                    buy.setBackgroundColor(Color.rgb(53, 203, 6));
                    buy.setText("Sponge: ON");
                }

				SharedPreferences sharedPref = getSharedPreferences("HighScores", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt("Colors",ColorGame.hs.get("Colors"));
				editor.putInt("Sponge", ColorGame.hs.get("Sponge"));
				editor.apply();
			}
		});

        //move on to the Store activity
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Store.class));
				finish();
			}
		});
	}
}
