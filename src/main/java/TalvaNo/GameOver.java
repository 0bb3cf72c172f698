/*
 * Handles the two buttons of the game-over view, indexes 100 and 101 of ColorGame.button, with
 * this object as their listener, so those entries must exist before the constructor runs. Ending
 * the game passes the level count to ColorGameTalvaNo.GameOver and opens EndScreen. Continuing
 * spends 100 from the "Colors" entry of ColorGame.hs, hides the view and enables the 54 grid
 * buttons again. onClick also needs the "GameOver" entry of ColorGame.backGround.
 */
package TalvaNo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.TalvaNo_2;

public class GameOver implements View.OnClickListener {
    public static void main() {
        new GameOver();
    }

    public GameOver() {
        Button endGame = ColorGame.button.get(100);
        Button payContinue = ColorGame.button.get(101);

        endGame.setOnClickListener(this);
        payContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ImageView gameOver = ColorGame.backGround.get("GameOver");
        Button endGame = ColorGame.button.get(100);
        Button payContinue = ColorGame.button.get(101);

        // Both buttons are disabled first, so a second tap while the screen changes cannot run
        // either path again.
        if (v == endGame) {
            endGame.setEnabled(false);
            payContinue.setEnabled(false);

            ImageButton button2 = TalvaNo_2.button.get(2);
            ImageButton button10 = TalvaNo_2.button.get(10);
            ImageButton button20 = TalvaNo_2.button.get(20);
            ImageButton button40 = TalvaNo_2.button.get(40);

            // Only levels 2 to 5 are passed on; any other value skips GameOver and goes straight
            // to EndScreen.
            if (ColorGameTalvaNo.levels == 2) {
                ColorGameTalvaNo.GameOver(2);
            }
            else if (ColorGameTalvaNo.levels == 3) {
                ColorGameTalvaNo.GameOver(3);
            }
            else if (ColorGameTalvaNo.levels == 4) {
                ColorGameTalvaNo.GameOver(4);
            }
            else if (ColorGameTalvaNo.levels == 5) {
                ColorGameTalvaNo.GameOver(5);
            }

            // EndScreen is started through TalvaNo_2.a after every end-game tap, whatever the
            // level, and finish is then called on it.
            TalvaNo_2.a.startActivity(new Intent(TalvaNo_2.a.getApplicationContext(), EndScreen.class));
            TalvaNo_2.a.finish();
        }

        if (v == payContinue) {
            int colors = ColorGame.hs.get("Colors").intValue();
            // Continuing costs 100. With 250 stored, the entry becomes 150 and play resumes; with
            // 99, nothing changes and the ButtonFail sound plays.
            if(colors >= 100) {
                ColorGame.hs.put("Colors", colors - 100);

                endGame.setEnabled(false);
                payContinue.setEnabled(false);

                gameOver.setVisibility(View.INVISIBLE);

                endGame.setVisibility(View.INVISIBLE);
                payContinue.setVisibility(View.INVISIBLE);

                // Indexes 1 to 54 cover every grid button, including hidden ones.
                for (int i = 1; i < 55; i++) {
                    ImageButton button = TalvaNo_2.button.get(i);
                    button.setEnabled(true);
                }
            }else{
                MediaPlayer ButtonFail = ColorGame.sound.get("ButtonFail");
                ButtonFail.start();
            }
        }
    }
}
