/*
 * Routes the two end-screen buttons: one returns to ColorGame, the other starts the activity tied
 * to the mode label in EndScreen.Style. The constructor registers this object as click listener on
 * buttons fetched from ColorGame.button, so those buttons and EndScreen.a must be set before it
 * runs. Each branch starts the next activity and then finishes EndScreen.a.
 */
package colorgame.dcdenver.com.colorgame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class EndScreenGui implements OnClickListener
{
	/**
	 * Takes no arguments and only constructs an instance, whose constructor attaches the
	 * listeners.
	 */
	public static void main()
	{
		new EndScreenGui();
	}
	public EndScreenGui()
	{
		Button ba = ColorGame.button.get(102);
		Button pa = ColorGame.button.get(103);
		
		ba.setOnClickListener(this);
		pa.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) 
	{
		// The same two buttons are fetched again and compared by identity with the clicked view,
		// so v must be the exact Button instance stored under 102 or 103.
		Button ba = ColorGame.button.get(102);
		Button pa = ColorGame.button.get(103);		
		if ( v == ba )
		{
			// The intent is built from the application context of EndScreen.a, and finish() then
			// closes the end screen behind the new activity.
			EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), ColorGame.class));
			EndScreen.a.finish();
		}	
		if ( v == pa )
		{
			// Each of the thirteen labels maps to one activity class; for example, Style "Sizer:
			// Medium" starts VelreLix_2. If Style matches no label, the click does nothing and the
			// end screen stays open.
			if(EndScreen.Style == "Original: Easy") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), LansaTec_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Original: Medium") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), RalneVo_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Original: Hard") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), PrileTra_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Shapes: Easy") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), JalviRex_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Shapes: Medium") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), AlviVio_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Shapes: Hard") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), GalnoNor_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Sizer: Easy") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), GalmeTo_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Sizer: Medium") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), VelreLix_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Sizer: Hard") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), TalvaNo_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Memory: Regular") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), TelbeLix_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Memory: Reverse") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), SyvoZa_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Advanced: Rotator") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), BraveRen_2.class));
				EndScreen.a.finish();
			}
			else if (EndScreen.Style == "Advanced: Shades") 
			{
				EndScreen.a.startActivity(new Intent(EndScreen.a.getApplicationContext(), JalvoTra_2.class));
				EndScreen.a.finish();
			}
		}
	}
}
