package TelbeLix;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.TelbeLix_2;

public class ColorGameTelbeLixGui implements View.OnClickListener {

    /**
     * Assign listeners to all the buttons Handle button presses
     */
    public static void main() {
        new ColorGameTelbeLixGui();
    }

    public ColorGameTelbeLixGui() {
        // assign click listeners to all the buttons

        for (int i = 1; i < 17; i++) {
            ImageButton b = TelbeLix_2.button.get(i);
            b.setOnClickListener(this);
        }

        final ImageButton m = TelbeLix_2.button.get(17);
        m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (ColorGameTelbeLix.order == ColorGameTelbeLix.level) {
                    for (int i = 1; i < 17; i++) {
                        ImageButton b = TelbeLix_2.button.get(i);
                        b.setVisibility(View.VISIBLE);
                    }
                    ColorGameTelbeLix.order = 0;
                    m.setVisibility(View.INVISIBLE);
                    ColorGameTelbeLix.buttonChoice();

                } else if (ColorGameTelbeLix.order == ColorGameTelbeLix.level - 1) {
                    ColorGameTelbeLix.itemChoice();

                } else {
                    ColorGameTelbeLix.oldItems();
                }

            }
        });
    }

    /**
     * onclick listener for generic buttons all we have to know is which button
     * was pressed - the new click response is handled in a new function
     */
    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton) v;
        ColorGameTelbeLix.checkClick(b);
    }

}
