/*
 * Handles the two game-over buttons stored at keys 100 and 101 of ColorGame.button. The first ends
 * the run: it disables both buttons, calls ColorGamePrileTra.GameOver, opens EndScreen and
 * finishes the current activity. The second buys a continue for 100 "Colors" points from
 * ColorGame.hs. It hides the game-over image and both buttons and re-enables the 25 grid buttons.
 * With too few points it only plays the fail sound.
 */
package PrileTra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.PrileTra_2;

public class GameOver implements View.OnClickListener{

    public static void main(){

        new GameOver();
    }

    public GameOver(){
        Button p4 = ColorGame.button.get(100);
        Button p5 = ColorGame.button.get(101);
        p4.setOnClickListener(this);
        p5.setOnClickListener(this);
    }
    @Override public void onClick(View v){

        ImageView go = ColorGame.backGround.get("GameOver");
        Button p4 = ColorGame.button.get(100);
        Button p5 = ColorGame.button.get(101);
        if (v == p4){
            p4.setEnabled(false);
            p5.setEnabled(false);
            ColorGamePrileTra.GameOver();
            Intent intent = new Intent(PrileTra_2.a.getApplicationContext(),EndScreen.class);
            PrileTra_2.a.startActivity(intent);
            // Finishing the activity removes it from the back stack, so going back from EndScreen
            // does not return to this game.
            PrileTra_2.a.finish();
        }
        if (v == p5) {
            int points = ColorGame.hs.get("Colors");
            // With 250 points the player continues and 150 remain, while 99 points only plays the
            // fail sound.
            if (points >= 100) {
                ColorGame.hs.put("Colors", (points - 100));
                p4.setEnabled(false);
                p5.setEnabled(false);
                go.setVisibility(View.INVISIBLE);
                p4.setVisibility(View.INVISIBLE);
                p5.setVisibility(View.INVISIBLE);

                // re-enable the game's buttons
                for(int i=1; i < 26; i++) {
                    ImageButton j = PrileTra_2.button.get(i);
                    j.setEnabled(true);
                }

            } else {
                MediaPlayer failSound = ColorGame.sound.get("ButtonFail");
                failSound.start();
            }
        }

    }

}
