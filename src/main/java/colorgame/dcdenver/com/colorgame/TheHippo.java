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
 * Loaded when the hippo item is selected in the Store
 */
public class TheHippo extends Activity {
    /*
	 * Loads the activity in full screen, creates the buttons, and if the Hippo
	 * is bought, sets the text of the buy button.If the hippo is not bought, and
	 * we have enough colors, we allow the user to buy the hippo.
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
		setContentView(R.layout.the_hippo);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final Button backButton = (Button) findViewById(R.id.Back);
		final int unitHeight = getWindowManager().getDefaultDisplay().getHeight();
		backButton.setMaxHeight(unitHeight / 6);
		backButton.setMinimumHeight(unitHeight / 6);

		final Button buy = (Button) findViewById(R.id.Buy);

        //load different text for the button depending on whether hippo bought or not
		if (ColorGame.hs.get("Hippo") == 2) {
			buy.setBackgroundColor(Color.rgb(53, 203, 6));
			buy.setText("Hippo: ON");
		} else if (ColorGame.hs.get("Hippo") == 3) {
			buy.setBackgroundColor(Color.rgb(173, 5, 5));
			buy.setText("Hippo: OFF");
		}

        //if not bought, it can be bought when we have enough colors; once bought, it toggles on and off
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ColorGame.hs.get("Hippo") == 1) {
					if (ColorGame.hs.get("Colors") >= 2500) {
						int colors = ColorGame.hs.get("Colors");
						ColorGame.hs.put("Colors", colors - 2500);
						ColorGame.hs.put("Hippo", 2);

						buy.setBackgroundColor(Color.rgb(53, 203, 6));
						buy.setText("Hippo: ON");
					}
				}else if(ColorGame.hs.get("Hippo") == 2){
                    ColorGame.hs.put("Hippo", 3);
                    buy.setBackgroundColor(Color.rgb(173, 5, 5));
                    buy.setText("Hippo: OFF");
                } else if(ColorGame.hs.get("Hippo") == 3){
                    ColorGame.hs.put("Hippo", 2);
                    buy.setBackgroundColor(Color.rgb(53, 203, 6));
                    buy.setText("Hippo: ON");
                }

				SharedPreferences sharedPref = getSharedPreferences("HighScores", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt("Colors",ColorGame.hs.get("Colors"));
				editor.putInt("Hippo", ColorGame.hs.get("Hippo"));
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
