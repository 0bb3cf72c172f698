/*
 * Registers this one listener on buttons 1 to 25 of AlviVio_2.button, and hands each clicked
 * button to ColorGameAlviVio.checkClick after setting intStart to 1.
 */
package AlviVio;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.AlviVio_2;

public class ColorGameAlviVioGui implements View.OnClickListener {

    public static void main() {new ColorGameAlviVioGui(); }
    public ColorGameAlviVioGui() {

        // Starting at 1 leaves index 0 without this listener.
        for(int i = 1; i < 26; i++) {
            ImageButton b = AlviVio_2.button.get(i);
            b.setOnClickListener(this);
        }}
    @Override
    public void onClick(View v) {
        // The cast holds because this listener is only attached to ImageButtons.
        ImageButton b = (ImageButton) v;
        ColorGameAlviVio.intStart = 1;
        ColorGameAlviVio.checkClick(b);
    }
}
