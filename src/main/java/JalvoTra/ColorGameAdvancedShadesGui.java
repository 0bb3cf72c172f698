package JalvoTra;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.JalvoTra_2;

public class ColorGameAdvancedShadesGui implements View.OnClickListener
{
	public static void main()
	{
		new ColorGameAdvancedShadesGui();
	}
	
	//Constructor registers this class to listen for player clicks on the game buttons
	public ColorGameAdvancedShadesGui()
	{
		for (int j = 1; j < 26; j++)
		{
			ImageButton button = JalvoTra_2.button.get(j);
			button.setOnClickListener(this);
		}
	}
	
	//Passes the button the player clicked on to the game logic
	@Override
	public void onClick(View view)
	{
		ImageButton button = (ImageButton) view;
		ColorGameAdvancedShades.intStart = 1; 
		ColorGameAdvancedShades.checkClick(button);
	}
}
