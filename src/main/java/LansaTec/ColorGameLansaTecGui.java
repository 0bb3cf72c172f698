package LansaTec;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.LansaTec_2;

public class ColorGameLansaTecGui implements View.OnClickListener
{

    //!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    //--------------------------main method-------------------------------------
    public static void main()
    {
        new ColorGameLansaTecGui();
    }

    //----------------------------------constructor------------------------------
    //!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    public ColorGameLansaTecGui()
    {

        //----------------------action listeners-------------------------------------

        //this set up action listeners to all the buttons
        for (int i = 1; i < 17; i++)
        {
            //this finds the button from the hashmap
            ImageButton b = LansaTec_2.button.get(i);
            //this makes this listener handle the button's clicks
            b.setOnClickListener(this);
        }
    }

    //------------------------------action listeners--------------------------------
    //!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    @Override
    public void onClick(View v)
    {
        ImageButton b = (ImageButton) v;
        ColorGameLansaTec.intStart = 1;
        ColorGameLansaTec.checkClick(b);
    }
}
