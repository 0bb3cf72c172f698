/*
 * Wires the SyvoZa board's clicks: buttons 1 to 16 each pass their click to
 * ColorGameSyvoZa.checkClick, and button 17 moves the round forward based on order and level. The
 * constructor does all the wiring; main only creates an instance.
 */
package SyvoZa;

import android.view.View;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.SyvoZa_2;

public class ColorGameSyvoZaGui implements View.OnClickListener {
    public static void main() {
        new ColorGameSyvoZaGui();
    }
    public ColorGameSyvoZaGui () {
        for (int i = 1; i < 17; i++) {
            ImageButton b = SyvoZa_2.button.get(i);
            b.setOnClickListener(this);
        }
        final ImageButton m = SyvoZa_2.button.get(17);
        m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When order has reached level, all 16 buttons are shown again, order restarts at
                // 0, button 17 hides and buttonChoice starts the next set. When order is one short
                // of level, itemChoice is called; in any other case, oldItems.
                if (ColorGameSyvoZa.order == ColorGameSyvoZa.level){
                    for (int i = 1; i < 17; i++){
                        ImageButton b = SyvoZa_2.button.get(i);
                        b.setVisibility(View.VISIBLE);
                    }
                    ColorGameSyvoZa.order = 0;
                    m.setVisibility(View.INVISIBLE);
                    ColorGameSyvoZa.buttonChoice();
                }
                else if(ColorGameSyvoZa.order == ColorGameSyvoZa.level - 1){
                    ColorGameSyvoZa.itemChoice();
                }else{
                    ColorGameSyvoZa.oldItems();
                }
            }
        });


    }
    @Override
    public void onClick(View v) {
        ImageButton b = (ImageButton)v;
        ColorGameSyvoZa.checkClick(b);
    }
}
