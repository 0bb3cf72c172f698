/*
 * Handles the two buttons of the game-over overlay, keys 100 and 101 in ColorGame.button. The
 * first calls ColorGameRalneVo.GameOver, starts the EndScreen activity from RalneVo_2.a and
 * finishes RalneVo_2.a. The second spends 100 from the "Colors" count in ColorGame.hs to hide the
 * overlay image and both buttons and re-enable grid buttons 1 to 25, or plays the "ButtonFail"
 * sound when fewer than 100 remain.
 */
package RalneVo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.RalneVo_2;

public class GameOver implements View.OnClickListener { public static void main() { new GameOver(); }  public GameOver() {

        Button b1 = ColorGame.button.get(100);
        Button b2 = ColorGame.button.get(101);
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        ImageView gameOver = ColorGame.backGround.get("GameOver");
        final Button b1 = ColorGame.button.get(100);
        final Button b2 = ColorGame.button.get(101);



        if (v == b1) {  //EndScreen
            // Both buttons are disabled first, so further taps on them fire no more clicks while
            // the activity switches.
            b1.setEnabled(false);
            b2.setEnabled(false);

            ColorGameRalneVo.GameOver();
            Intent intent = new Intent(RalneVo_2.a.getApplicationContext(), EndScreen.class);
            RalneVo_2.a.startActivity(intent);
            RalneVo_2.a.finish();
        }

        if (v == b2) {  //Back to Game and cost 100 coins
            int coins = ColorGame.hs.get("Colors");
            // Exactly 100 is enough: 100 leaves 0, while 99 goes to the fail sound and changes
            // nothing.
            if (coins >= 100) {
                ColorGame.hs.put("Colors", coins - 100);
                b1.setEnabled(false);
                b2.setEnabled(false);
                gameOver.setVisibility(View.INVISIBLE);
                b1.setVisibility(View.INVISIBLE);
                b2.setVisibility(View.INVISIBLE);

                for (int i = 1; i < 26; i++) {
                    ImageButton b = RalneVo_2.button.get(i);
                    b.setEnabled(true);
                }
            } else {
                MediaPlayer m = ColorGame.sound.get("ButtonFail");
                m.start();

            }
        }
    }
}
