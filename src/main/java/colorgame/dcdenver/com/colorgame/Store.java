/*
 * Builds the full-screen shop screen, where a list of three items is filled by StoreList, the Back
 * button is sized to a sixth of the display height and the colour balance is shown. The activity
 * and its Back button are published in static fields so that StoreGui can reach them. That is why
 * button.put(1, ba) must run before StoreGui.main(), whose constructor reads key 1. Tapping a row
 * opens that item's screen and finishes the store.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

public class Store extends Activity 
{
	/**
	 * Set to this in onCreate so StoreGui can start activities from, and finish, the most recently
	 * created store.
	 */
	public static Activity a;
	/**
	 * Key 1 holds the Back button, which StoreGui looks up both when wiring and when handling
	 * clicks.
	 */
	public static HashMap<Integer, Button> button = new HashMap<Integer, Button>();
	ListView list;
	/**
	 * The four arrays are parallel: index i describes list row i, and onItemClick assumes
	 * positions 0 to 2 follow this order.
	 */
	String[] web = {
			"The Claw",
			"The Hippo", 
			"The Sponge"
	} ;
	String[] desc = {
			"[CLICK FOR INFO]",
			"[CLICK FOR INFO]",
			"[CLICK FOR INFO]"
	} ;
	String[] price = {
			" 2000回 ",
			" 2500回 ",
			" 5000回 "
	} ;

	Integer[] imageId = {
			R.drawable.claw_icon,
			R.drawable.hippo,
			R.drawable.sponge	
	} ;

	protected void onCreate(Bundle savedInstanceState) 
    {
		// requestFeature must run before setContentView, or Android rejects it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    super.onCreate(savedInstanceState);

		setContentView(R.layout.store);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		a = this;
		// Despite its name, sx is the display height; a 1200 px screen gives the Back button a
		// height of 200.
		int sx = getWindowManager().getDefaultDisplay().getHeight();
		Button ba = (Button) findViewById(R.id.Back);
		ba.setMaxHeight(sx/6);
		ba.setMinimumHeight(sx/6);
		StoreList adapter = new 
		StoreList(Store.this, web, desc, price, imageId);
		ListView l = (ListView) findViewById(R.id.listView);
		l.setAdapter(adapter);
		button.put(1, ba);
		StoreGui.main();



		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Each branch finishes the store, so the item screen replaces it rather than
				// stacking on top.
				if(position==0){
					Intent myIntent = new Intent(getApplicationContext(), TheClaw.class);
					startActivity(myIntent);
					finish();
				}
				if(position==1){
					Intent myIntent2 = new Intent(getApplicationContext(), TheHippo.class);
					startActivity(myIntent2);
					finish();
				}
				if(position==2){
					Intent myIntent3 = new Intent(getApplicationContext(), TheSponge.class);
					startActivity(myIntent3);
					finish();
				}
			}
		});
			
		TextView c = (TextView) findViewById(R.id.ColorsText);
		// Appends the same 回 suffix the price strings use.
		c.setText(ColorGame.hs.get("Colors") + "回");


	}
	
}
