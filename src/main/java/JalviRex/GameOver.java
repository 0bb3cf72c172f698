/*
 * Handles the buttons under keys 100 and 101 of ColorGame.button, which the constructor attaches
 * to this listener. Key 100 ends the run: it calls ColorGameJalviRex.GameOver, opens EndScreen
 * from the JalviRex_2.a activity and finishes that activity. Key 101 spends 100 from the "Colors"
 * count in ColorGame.hs to hide the game-over overlay and re-enable grid keys 1 to 16, or plays
 * ButtonFail when fewer than 100 remain.
 */
package JalviRex;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.JalviRex_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

public class GameOver implements View.OnClickListener{

    public static void main(){
        new GameOver();
    }

    public GameOver(){
        Button ba = ColorGame.button.get(100);
        Button po = ColorGame.button.get(101);
        ba.setOnClickListener(this);
        po.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        ImageView go = ColorGame.backGround.get("GameOver");
        Button ba = ColorGame.button.get(100);
        Button po = ColorGame.button.get(101);
        if(v == ba){
            ba.setEnabled(false);
            po.setEnabled(false);
            ColorGameJalviRex.GameOver();
            JalviRex_2.a.startActivity(new Intent(JalviRex_2.a.getApplicationContext(), EndScreen.class));
            JalviRex_2.a.finish();
        }
        if(v == po){
            int p = ColorGame.hs.get("Colors");
            // Example: a count of 250 becomes 150 and play resumes; a count of 99 stays unchanged
            // and only the fail sound plays.
            if(p >= 100) {
                ColorGame.hs.put("Colors", (p - 100));
                ba.setEnabled(false);
                po.setEnabled(false);
                go.setVisibility(View.INVISIBLE);
                ba.setVisibility(View.INVISIBLE);
                po.setVisibility(View.INVISIBLE);
                for(int i = 1; i<17; i++) {
                    ImageButton bu = JalviRex_2.button.get(i);
                    bu.setEnabled(true);
                }
            }
            else{
                MediaPlayer f = ColorGame.sound.get("ButtonFail");
                f.start();
            }
        }
    }
}
