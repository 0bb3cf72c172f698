package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

/** What the Memory and Advanced tests share: starting a mode from the menu as a player does, reading the screen. */
class MemAdv {
    /** Saves the player's Colors and best score for the mode, launches the game and taps the menu's mode buttons. */
    static Activity start(int modeButton, int subButton, Class<? extends Activity> type, int colors, String key, int best) throws Exception {
        // Written and committed before launch, so the game reads these values when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", 0).edit()
                .putInt("Colors", colors).putInt(key, best).commit();
        return Host.play(Host.menu(), modeButton, subButton, type);
    }

    /** Waits for Play On, then checks the whole game-over overlay is shown with it. */
    static void overlayShown(Activity game) throws Exception {
        // Play On is waited for, then the whole overlay is checked at once.
        assertTrue(Host.until(() -> game.findViewById(R.id.PlayOn).getVisibility() == View.VISIBLE, 20000));
        assertTrue(Host.overlay(game));
    }

    /** Takes Play On for 100 Colors: the overlay goes. */
    static void playOn(Activity game, int colorsBefore) throws Exception {
        Host.tap(game.findViewById(R.id.PlayOn), 50);
        // Play On costs 100 Colors, taken at the tap.
        assertEquals(colorsBefore - 100, (int) ColorGame.hs.get("Colors"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.GameOver).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.PlayOn).getVisibility());
    }
}
