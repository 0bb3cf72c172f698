/*
 * Makes one object the click listener for board buttons 1 to 54 of VelreLix_2.button; each click
 * sets ColorGameVelreLix.intStart to 1, then passes the pressed button to
 * ColorGameVelreLix.checkClick.
 */
package VelreLix;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.VelreLix_2;

public class ColorGameVelreLixGui implements View.OnClickListener {

    public static void main() {
        new ColorGameVelreLixGui();
    }

    public ColorGameVelreLixGui() {
        // VelreLixStuff

        for(int i = 1; i < 55; i++){
            ImageButton b = VelreLix_2.button.get(i);
            b.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton)v;

            ColorGameVelreLix.intStart = 1;
            ColorGameVelreLix.checkClick(b);

    }

}
