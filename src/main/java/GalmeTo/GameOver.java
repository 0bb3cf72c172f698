/*
 * Handles the two overlay buttons stored at keys 100 and 101 of ColorGame.button. The first
 * disables both, calls ColorGameGalmeTo.GameOver with 2, 3 or 4 depending on which board button is
 * visible, then opens EndScreen and finishes the GalmeTo_2 activity. The second spends 100 from
 * the "Colors" count in ColorGame.hs to hide the overlay and re-enable board buttons 1 to 29, or
 * plays a fail sound when the count is short.
 */
package GalmeTo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.GalmeTo_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

public class GameOver implements View.OnClickListener{

    public static void main(){

        new GameOver();
    }

    public GameOver(){

        Button panic = ColorGame.button.get(100);
        Button power = ColorGame.button.get(101);

        panic.setOnClickListener(this);
        power.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){

        ImageView go = ColorGame.backGround.get("GameOver");
        Button panic = ColorGame.button.get(100);
        Button power = ColorGame.button.get(101);

        if(v == panic){

            panic.setEnabled(false);
            power.setEnabled(false);

            ImageButton b2 = GalmeTo_2.button.get(2);
            ImageButton b3 = GalmeTo_2.button.get(10);
            ImageButton b4 = GalmeTo_2.button.get(20);

            // Checks run in order, so a visible button 2 picks 2 even if buttons 10 or 20 are also
            // visible; when none of the three is visible, GameOver is not called but EndScreen
            // still opens.
            if(b2.getVisibility() == View.VISIBLE)
                ColorGameGalmeTo.GameOver(2);
            else
            if(b3.getVisibility() == View.VISIBLE)
                ColorGameGalmeTo.GameOver(3);
            else
            if(b4.getVisibility() == View.VISIBLE)
                ColorGameGalmeTo.GameOver(4);

            GalmeTo_2.a.startActivity(new Intent(GalmeTo_2.a.getApplicationContext(), EndScreen.class));
            GalmeTo_2.a.finish();
        }

        if(v == power){

            int p = ColorGame.hs.get("Colors");

            // With exactly 100 the purchase still goes through and leaves 0.
            if(p >= 100){

                ColorGame.hs.put("Colors",p-100);

                panic.setEnabled(false);
                power.setEnabled(false);

                go.setVisibility(View.INVISIBLE);
                panic.setVisibility(View.INVISIBLE);
                power.setVisibility(View.INVISIBLE);

                for(int i = 1; i < 30; i++) {

                    GalmeTo_2.button.get(i).setEnabled(true);
                }
            }
            else{
               MediaPlayer F = ColorGame.sound.get("ButtonFail");
                F.start();
            }
        }
    }
}
