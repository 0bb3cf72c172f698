/*
 * Registers one shared click listener on buttons 1 to 25 of GalnoNor_2.button; each click sets
 * ColorGameGalnoNor.intStart to 1, then passes the clicked button to ColorGameGalnoNor.checkClick.
 */
package GalnoNor;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.GalnoNor_2;

public class ColorGameGalnoNorGui implements View.OnClickListener {

    public static void main() {
        new ColorGameGalnoNorGui();
    }


    public ColorGameGalnoNorGui() {
        for (int i = 1; i < 26; i++) {
            final ImageButton b = GalnoNor_2.button.get(i);
            b.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton) v;
        ColorGameGalnoNor.intStart = 1;
        ColorGameGalnoNor.checkClick(b);
    }
}
