package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The three Original modes, each started from the menu as a player does: Original, then Easy, Medium or Hard. */
@RunWith(RobolectricTestRunner.class)
public class OriginalModesTest {
    /** One Original mode: its game class (statics COLOR, buttonColor, roundsMade ...), screen, menu button, names. */
    static class Mode {
        final Class<?> game;
        final Class<? extends Activity> screen;
        final int menuButton;
        final String style;
        final String key;

        Mode(Class<?> game, Class<? extends Activity> screen, int menuButton, String style, String key) {
            this.game = game;
            this.screen = screen;
            this.menuButton = menuButton;
            this.style = style;
            this.key = key;
        }

        Object get(String field) {
            try {
                return game.getField(field).get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        void set(String field, Object value) throws Exception {
            game.getField(field).set(null, value);
        }
    }

    static final Mode EASY = new Mode(LansaTec.ColorGameLansaTec.class, LansaTec_2.class, R.id.button7, "Original: Easy", "eOriginal");
    static final Mode MEDIUM = new Mode(RalneVo.ColorGameRalneVo.class, RalneVo_2.class, R.id.button8, "Original: Medium", "mOriginal");
    static final Mode HARD = new Mode(PrileTra.ColorGamePrileTra.class, PrileTra_2.class, R.id.button9, "Original: Hard", "hOriginal");

    Mode mode;
    Activity game;

    @Before
    public void freshProcess() throws Exception {
        // a new process starts with no score carried over from another game
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            m.set("roundsMade", 0);
        }
    }

    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** Saves what earlier games and purchases left, launches the app and starts the mode from the menu. */
    Activity play(Mode m, int colors, int best, String powerUp) throws Exception {
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", 0).edit();
        saved.putInt("Colors", colors).putInt(m.key, best);
        if (powerUp != null) {
            saved.putInt(powerUp, 2);
        }
        saved.commit();
        mode = m;
        Host.launch();
        assertTrue(Host.until(() -> Host.current() instanceof ColorGame
                && Host.current().findViewById(R.id.button5).isEnabled(), 15000));
        Activity menu = Host.tap(Host.current().findViewById(R.id.button), 100);
        assertEquals(View.VISIBLE, menu.findViewById(m.menuButton).getVisibility());
        Host.tap(menu.findViewById(m.menuButton), 100);
        assertTrue(Host.until(() -> m.screen.isInstance(Host.current()), 15000));
        game = Host.current();
        assertTrue(Host.until(() -> color() != null && !color().equals(m.get("OLD_COLOR")), 5000));
        return game;
    }

    String color() {
        return (String) mode.get("COLOR");
    }

    int score() {
        return (Integer) mode.get("roundsMade");
    }

    @SuppressWarnings("unchecked")
    Map<ImageButton, String> colors() {
        return (Map<ImageButton, String>) mode.get("buttonColor");
    }

    @SuppressWarnings("unchecked")
    Map<Integer, ImageButton> grid() throws Exception {
        return (Map<Integer, ImageButton>) mode.screen.getField("button").get(null);
    }

    /** A block the player sees: of the background's colour (right) or of another plain colour. */
    ImageButton block(boolean right) throws Exception {
        for (ImageButton b : grid().values()) {
            String c = colors().get(b);
            boolean plain = !"ALL".equals(c) && !"Sponge".equals(c) && !"null".equals(c);
            if (b.getVisibility() == View.VISIBLE && b.isEnabled() && plain && right == color().equals(c)) {
                return b;
            }
        }
        return null;
    }

    /** Taps a block of the colour and waits for the point. */
    void tapRight() throws Exception {
        int before = score();
        ImageButton b = block(true);
        assertNotNull("no block of " + color(), b);
        b.performClick();
        assertTrue(Host.until(() -> score() == before + 1, 5000));
    }

    boolean overlay() {
        return game.findViewById(R.id.GameOver).getVisibility() == View.VISIBLE
                && game.findViewById(R.id.Back).getVisibility() == View.VISIBLE
                && game.findViewById(R.id.PlayOn).getVisibility() == View.VISIBLE;
    }

    /** Plays rounds, fails on a wrong tap, plays on for 100 Colors, fails again and checks what EndScreen gets. */
    void playsFailsPlaysOnAndEnds(Mode m) throws Exception {
        play(m, 150, 2, null);
        for (int round = 1; round <= 3; round++) {
            tapRight();
            assertEquals("" + round, ((TextView) game.findViewById(R.id.Counter)).getText().toString());
        }
        block(false).performClick();
        assertTrue(Host.until(this::overlay, 5000));
        assertTrue(game.isFinishing() == false);
        Host.tap(game.findViewById(R.id.PlayOn), 100);
        assertEquals(50, (int) ColorGame.hs.get("Colors"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.GameOver).getVisibility());
        tapRight();
        String last = color();
        block(false).performClick();
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 8000));
        assertEquals(m.style, EndScreen.Style);
        assertEquals(4, EndScreen.roundsMade);
        assertEquals(last, EndScreen.COLOR);
        assertEquals(2, EndScreen.Best);
        assertEquals(4, (int) ColorGame.hs.get(m.key));
        assertEquals(54, (int) ColorGame.hs.get("Colors"));
        assertEquals(2, (int) ColorGame.hs.get("Games"));
    }

    @Test
    public void easyPlaysFailsPlaysOnAndEnds() throws Exception {
        playsFailsPlaysOnAndEnds(EASY);
    }

    @Test
    public void mediumPlaysFailsPlaysOnAndEnds() throws Exception {
        playsFailsPlaysOnAndEnds(MEDIUM);
    }

    @Test
    public void hardPlaysFailsPlaysOnAndEnds() throws Exception {
        playsFailsPlaysOnAndEnds(HARD);
    }
}
