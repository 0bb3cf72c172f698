/*
 * Sends each tap on grid buttons 1 to 16 of JalviRex_2.button to ColorGameJalviRex.checkClick,
 * after setting ColorGameJalviRex.intStart to 1.
 */
package JalviRex;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.JalviRex_2;

public class ColorGameJalviRexGui implements View.OnClickListener{


    public static void main(){
        new ColorGameJalviRexGui();
    }

    public ColorGameJalviRexGui(){
        for(int i = 1; i<17; i++) {
            ImageButton b = JalviRex_2.button.get(i);
            b.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton)v;
        ColorGameJalviRex.intStart=1;
        ColorGameJalviRex.checkClick(b);
    }
}
