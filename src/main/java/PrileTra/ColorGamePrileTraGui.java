/*
 * Registers one shared click listener on the grid buttons at indices 1 through 25 of
 * PrileTra_2.button. Each click sets ColorGamePrileTra.intStart to 1 and hands the clicked button
 * to checkClick.
 */
package PrileTra;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.PrileTra_2;

public class ColorGamePrileTraGui implements View.OnClickListener{
    public static void main(){
        new ColorGamePrileTraGui();
    }
    public ColorGamePrileTraGui(){
        for(int i=1; i < 26; i++){
            ImageButton p = PrileTra_2.button.get(i);
            p.setOnClickListener(this);
        }
    }
    @Override public void onClick(View v){
        // The cast holds because this listener is only attached to ImageButtons from
        // PrileTra_2.button.
        ImageButton p = (ImageButton) v;
        ColorGamePrileTra.intStart = 1;
        ColorGamePrileTra.checkClick(p);
    }
}
