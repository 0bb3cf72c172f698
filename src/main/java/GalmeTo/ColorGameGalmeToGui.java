/*
 * Attaches one shared click listener to board image buttons held in GalmeTo_2.button; each click
 * sets ColorGameGalmeTo.intStart to 1, then passes the pressed button to
 * ColorGameGalmeTo.checkClick.
 */
package GalmeTo;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.GalmeTo_2;

public class ColorGameGalmeToGui implements  View.OnClickListener {

    public static void main() {

        new ColorGameGalmeToGui();
    }
//Constructor
    public ColorGameGalmeToGui() {

        // Covers keys 1 through 29 only; key 0 and keys above 29 get no listener here.
        for (int i = 1; i < 30; i++) {
            ImageButton b = GalmeTo_2.button.get(i);
            b.setOnClickListener(this);
        }
    }
   //Button Pressed
    @Override
    public void onClick(View v) {

        ImageButton b = (ImageButton) v;
       ColorGameGalmeTo.intStart = 1 ;
        ColorGameGalmeTo.checkClick(b);
    }
}
