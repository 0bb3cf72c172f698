/*
 * Wires the two game-over buttons, keys 100 and 101 of ColorGame.button, to one click handler. The
 * first ends the game by passing the board size to ColorGameVelreLix.GameOver, then starting
 * EndScreen and finishing through VelreLix_2.a. The second spends 100 from the "Colors" value in
 * ColorGame.hs to hide the overlay and re-enable the board. Both buttons must already be in the
 * map before the constructor runs.
 */
package VelreLix;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.VelreLix_2;

public class GameOver implements View.OnClickListener {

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
    public void onClick(View v){

        ImageView go = ColorGame.backGround.get("GameOver");
        Button ba = ColorGame.button.get(100);
        Button po = ColorGame.button.get(101);

        if(v == ba){
            ba.setEnabled(false);
            po.setEnabled(false);



            // Determine the board size from which buttons are visible

            ImageButton b2 = VelreLix_2.button.get(2);
            ImageButton b3 = VelreLix_2.button.get(10);
            ImageButton b4 = VelreLix_2.button.get(20);
            ImageButton b5 = VelreLix_2.button.get(40);

            // Probe keys 2, 10, 20 and 40 each fall in one size group (1-4, 5-13, 14-29, 30-54),
            // so the first visible one gives size 2 to 5; if none is visible, GameOver is skipped
            // but EndScreen still opens.
            if (b2.getVisibility() == View.VISIBLE){
                ColorGameVelreLix.GameOver(2);
            } else if(b3.getVisibility() == View.VISIBLE){
                ColorGameVelreLix.GameOver(3);
            } else if(b4.getVisibility() == View.VISIBLE){
                ColorGameVelreLix.GameOver(4);
            } else if(b5.getVisibility() == View.VISIBLE){
                ColorGameVelreLix.GameOver(5);
            }

            VelreLix_2.a.startActivity(new Intent(VelreLix_2.a.getApplicationContext(), EndScreen.class));
            VelreLix_2.a.finish();
        }

        if(v == po){

            int p = ColorGame.hs.get("Colors");

            // With 250 the value drops to 150 and play resumes; with 99 it stays 99 and only the
            // fail sound plays.
            if(p >= 100){
                ColorGame.hs.put("Colors", p - 100);

                ba.setEnabled(false);
                po.setEnabled(false);
                go.setVisibility(View.INVISIBLE);
                ba.setVisibility(View.INVISIBLE);
                po.setVisibility(View.INVISIBLE);

                for(int i = 1; i < 55; i++){
                    ImageButton bu = VelreLix_2.button.get(i);
                    bu.setEnabled(true);
                }
            }else{
                MediaPlayer failSound = ColorGame.sound.get("ButtonFail");
                failSound.start();
            }

        }

    }
}
