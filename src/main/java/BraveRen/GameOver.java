/*
 * Handles the two buttons stored at keys 100 and 101 of ColorGame.button with one shared listener.
 * Quit ends the game and switches from BraveRen_2.a to EndScreen. Pay takes 100 from the "Colors"
 * entry of ColorGame.hs to hide the overlay and re-enable buttons 1 to 40 of BraveRen_2.button, or
 * plays a fail sound if there are too few.
 */
package BraveRen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.BraveRen_2;

public class GameOver implements View.OnClickListener 
{
	public static void main()
	{
		new GameOver();
	}
	
	/**
	 * Both buttons get this same listener, so onClick tells them apart by comparing the clicked
	 * view with the same map entries.
	 */
	public GameOver()
	{
		Button quit = ColorGame.button.get(100);
		Button pay = ColorGame.button.get(101);
		quit.setOnClickListener(this);
		pay.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		ImageView gameOver = ColorGame.backGround.get("GameOver");
		Button quit = ColorGame.button.get(100);
		Button pay = ColorGame.button.get(101);

		if (view == quit)
		{
			// Both buttons are disabled before leaving, so a second tap cannot run the end path or
			// the pay path again.
			quit.setEnabled(false);
			pay.setEnabled(false);
			ColorGameAdvancedRotator.GameOver();

			//Load end screen
			Intent intent = new Intent(BraveRen_2.a.getApplicationContext(), EndScreen.class); 
			BraveRen_2.a.startActivity(intent);

			BraveRen_2.a.finish();
		}
		
		if (view == pay)
		{
			int colors = ColorGame.hs.get("Colors");
			// With 130 colors the player pays, keeps 30 and play resumes; with 99 only the fail
			// sound plays and nothing else changes.
			if (colors >= 100)
			{
				colors = colors - 100;
				ColorGame.hs.put("Colors", colors);

				quit.setEnabled(false);
				pay.setEnabled(false);
				gameOver.setVisibility(View.INVISIBLE);
				quit.setVisibility(View.INVISIBLE);
				pay.setVisibility(View.INVISIBLE);
				
				// j runs from 1 to 40 inclusive, so every key in that range must be present.
				for (int j = 1; j < 41; j++)
				{
					ImageButton b = BraveRen_2.button.get(j);
					b.setEnabled(true);
				}
			}
			else
			{
				String soundName = "ButtonFail";						
				MediaPlayer soundPlayer = ColorGame.sound.get(soundName);
				soundPlayer.start();
			}
		}
	}
}
