package BraveRen;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.BraveRen_2;

public class ColorGameAdvancedRotatorGui implements View.OnClickListener
{
	public static void main()
	{
		new ColorGameAdvancedRotatorGui();
	}
	
	//Constructor registers this class to listen for player clicks on the game buttons
	public ColorGameAdvancedRotatorGui()
	{
		for (int j = 1; j < 41; j++)
		{
			ImageButton button = BraveRen_2.button.get(j);
			button.setOnClickListener(this);
		}
	}
	
	//Passes the button the player clicked on to the game logic
	@Override
	public void onClick(View view) 
	{
		ImageButton button = (ImageButton) view;
		ColorGameAdvancedRotator.intStart = 1; 
		ColorGameAdvancedRotator.checkClick(button);
	}
}
