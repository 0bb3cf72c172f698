/*
 * Attaches one shared click listener to grid buttons 1 through 25 of RalneVo_2.button and passes
 * each tapped button to ColorGameRalneVo.checkClick.
 */
package RalneVo;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.RalneVo_2;

public class ColorGameRalneVoGui implements View.OnClickListener { public static void main() { new ColorGameRalneVoGui(); }  public ColorGameRalneVoGui() {

    for (int i = 1; i < 26; i++) {
        ImageButton b = RalneVo_2.button.get(i);
        b.setOnClickListener(this);
    }
}

    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton)v;

        // Every click sets intStart to 1 before the check runs.
        ColorGameRalneVo.intStart = 1;
        ColorGameRalneVo.checkClick(b);
    }
}
