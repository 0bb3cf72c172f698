/*
 * Registers one shared click listener on the 54 image buttons, indexes 1 to 54 of
 * TalvaNo_2.button, and sends each click on to ColorGameTalvaNo.checkClick with intStart set to 1.
 */
package TalvaNo;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.TalvaNo_2;

public class ColorGameTalvaNoGui implements View.OnClickListener {
    public static void main() {
        new ColorGameTalvaNoGui();
    }

    public ColorGameTalvaNoGui() {
        for (int i = 1; i < 55; i++) {
            ImageButton button = TalvaNo_2.button.get(i);

            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ImageButton button = (ImageButton) v;

        ColorGameTalvaNo.intStart = 1;
        ColorGameTalvaNo.checkClick(button);
    }
}
