/*
 * Handles game-over buttons 100 and 101 of the SyvoZa game: button 100 ends the game and opens the
 * end screen, and button 101 buys a continue for 100 of the stored Colors value.
 */
package SyvoZa;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.SyvoZa_2;

public class GameOver implements View.OnClickListener{
    public static void main() {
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
        final Button ba = ColorGame.button.get(100);
        final Button po = ColorGame.button.get(101);
        // mainLoop is set to 20 on a click of either button, before the branch.
        ColorGame.mainLoop = 20;
        if(v == ba){
            // Both buttons are disabled first so another tap can't start the end sequence twice;
            // the activity then opens EndScreen and finishes itself.
            ba.setEnabled(false);
            po.setEnabled(false);
            ColorGameSyvoZa.GameOver();
            SyvoZa_2.a.startActivity(new Intent(SyvoZa_2.a
                    .getApplicationContext(), EndScreen.class));
            SyvoZa_2.a.finish();
        }
        if (v == po) {
            int p = ColorGame.hs.get("Colors");
            // With 250 stored, the continue leaves 150, hides the overlay and both buttons, and
            // re-enables board buttons 1 to 16. With 99, nothing changes and only the fail sound
            // plays.
            if (p >= 100) {
                int a = p - 100;
                ColorGame.hs.put("Colors", a);
                ba.setEnabled(false);
                po.setEnabled(false);
                go.setVisibility(View.INVISIBLE);
                ba.setVisibility(View.INVISIBLE);
                po.setVisibility(View.INVISIBLE);
                for (int i = 1; i < 17; i++){
                    ImageButton b = SyvoZa_2.button.get(i);
                    b.setEnabled(true);
                }
            } else {
                MediaPlayer f = ColorGame.sound.get("ButtonFail");
                f.start();
            }
        }
    }
}
