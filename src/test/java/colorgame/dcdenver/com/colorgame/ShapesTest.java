/*
 * Plays the three Shapes modes through the menu as a player would, and reads each mode's screen
 * through a Screen built over that mode's static fields: the grid map, the kind of each block, the
 * wanted COLOR plus SHAPE and roundsMade. The statics outlive a single test, so setUp zeroes each
 * mode's score and intStart first. Each test seeds the HighScores preferences through saved(),
 * starts a mode, and taps right or wrong blocks. It then checks the timer, the Game Over overlay,
 * what Play On costs, and what the end records. tearDown calls Host.stop after every test.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import AlviVio.ColorGameAlviVio;
import GalnoNor.ColorGameGalnoNor;
import JalviRex.ColorGameJalviRex;

/** The three Shapes modes, started from the menu as a player starts them (Shapes, then Easy/Medium/Hard). */
@RunWith(RobolectricTestRunner.class)
public class ShapesTest {
    /** What a player reads off one mode's screen: the grid, each block's kind, the wanted kind and the score. */
    static class Screen {
        /**
         * Keyed from 1 up to its size. block and count walk that range, so a gap in the keys would
         * give a null button and throw.
         */
        final Map<Integer, ImageButton> grid;
        /**
         * The kind string is compared against wanted.get(), and "ALL" marks the golden block.
         */
        final Map<ImageButton, String> kinds;
        /**
         * A Supplier, so each call reads the wanted colour and shape the mode holds at that
         * moment, which changes from round to round.
         */
        final Supplier<String> wanted;
        /**
         * Reads the mode's static roundsMade live, so right() can wait for it to move.
         */
        final IntSupplier score;

        Screen(Map<Integer, ImageButton> grid, Map<ImageButton, String> kinds, Supplier<String> wanted, IntSupplier score) {
            this.grid = grid;
            this.kinds = kinds;
            this.wanted = wanted;
            this.score = score;
        }

        /** A shown block that is (or is not) the wanted colour and shape; never the golden block. */
        ImageButton block(boolean right) {
            // Walks the keys in order and returns the first visible block whose match against
            // wanted equals right. The golden block is skipped either way, because tapping it
            // would score ten and break right()'s one-point wait. Returns null when nothing fits,
            // which callers assert against.
            for (int i = 1; i <= grid.size(); i++) {
                ImageButton b = grid.get(i);
                String kind = kinds.get(b);
                if (b.getVisibility() == View.VISIBLE && kind.equals(wanted.get()) == right && !kind.equals("ALL")) {
                    return b;
                }
            }
            return null;
        }

        /**
         * The number of visible blocks of the wanted kind. The hard-mode test uses it to see how
         * many taps remain before the grid is dealt anew.
         */
        int count() {
            int n = 0;
            for (int i = 1; i <= grid.size(); i++) {
                if (grid.get(i).getVisibility() == View.VISIBLE && kinds.get(grid.get(i)).equals(wanted.get())) {
                    n++;
                }
            }
            return n;
        }

        /** Taps the right block and waits for the point. */
        void right() throws Exception {
            // The score is taken before the tap, so the wait below checks for exactly one point. A
            // golden +10 would time out.
            int before = score.getAsInt();
            ImageButton b = block(true);
            assertNotNull("the wanted shape is dealt", b);
            Host.tap(b, 0);
            assertTrue(Host.until(() -> score.getAsInt() == before + 1, 10000));
        }

        /**
         * Does not wait for any result, because a wrong tap does different things: at score 0 it
         * only resets the timer, later it brings up the overlay or ends the game. Callers check
         * which.
         */
        void wrong() throws Exception {
            ImageButton b = block(false);
            assertNotNull(b);
            Host.tap(b, 50);
        }
    }

    /**
     * Easy reads ColorGameJalviRex and the JalviRex_2 grid, Medium reads ColorGameAlviVio, and
     * Hard reads ColorGameGalnoNor.
     */
    static final Screen EASY = new Screen(JalviRex_2.button, ColorGameJalviRex.buttonColor,
            () -> ColorGameJalviRex.COLOR + ColorGameJalviRex.SHAPE, () -> ColorGameJalviRex.roundsMade);
    static final Screen MEDIUM = new Screen(AlviVio_2.button, ColorGameAlviVio.buttonColor,
            () -> ColorGameAlviVio.COLOR + ColorGameAlviVio.SHAPE, () -> ColorGameAlviVio.roundsMade);
    static final Screen HARD = new Screen(GalnoNor_2.button, ColorGameGalnoNor.buttonColor,
            () -> ColorGameGalnoNor.COLOR + ColorGameGalnoNor.SHAPE, () -> ColorGameGalnoNor.roundsMade);

    /** A fresh process: the modes' scores start at 0 and their timers stand still. */
    @Before
    public void setUp() {
        ColorGameJalviRex.roundsMade = 0;
        ColorGameJalviRex.intStart = 0;
        ColorGameAlviVio.roundsMade = 0;
        ColorGameAlviVio.intStart = 0;
        ColorGameGalnoNor.roundsMade = 0;
        ColorGameGalnoNor.intStart = 0;
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that failed.
        Host.stop();
    }

    /** The player's saved Colors and best score of the mode. */
    static void saved(int colors, String key, int best) {
        // commit writes synchronously, so the values are stored before the app is launched and
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", Context.MODE_PRIVATE).edit()
                .putInt("Colors", colors).putInt(key, best).commit();
    }

    /** Launches the game, taps Shapes and the level, waits for the mode's screen and lets it settle. */
    static Activity start(int level, Class<? extends Activity> screen) throws Exception {
        // R.id.button1 is the Shapes entry and level is the Easy, Medium or Hard button. The
        // activity that Host.run gives back after 200 ms becomes the game handle.
        Host.play(Host.menu(), R.id.button1, level, screen);
        return Host.run(200);
    }

    /** Takes Play On (the player has enough Colors): the overlay goes and the grid takes taps again. */
    static void playOn(Activity game, Screen s) throws Exception {
        Host.tap(game.findViewById(R.id.PlayOn), 100);
        assertFalse(Host.overlay(game));
        assertTrue(s.grid.get(1).isEnabled());
    }

    static Activity endScreen() throws Exception {
        // Allows up to 60 s, because the end can wait for a whole timer period to run out.
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 60000));
        return Host.current();
    }

    @Test
    public void shapesEasyPlaysFailsPlaysOnAndEndsWhenAPeriodPassesWithoutAPoint() throws Exception {
        // 150 Colors is enough for one Play On. A best of 2 is set so the 4 points scored here
        // beat it.
        saved(150, "eShapes", 2);
        Activity game = start(R.id.button7, JalviRex_2.class);
        assertTrue(game instanceof JalviRex_2);
        EASY.wrong();
        assertEquals("a wrong tap at score 0 only resets the timer", "000", Host.text(game, R.id.Timer));
        assertEquals(0, ColorGameJalviRex.intStart);
        for (int i = 0; i < 3; i++) {
            EASY.right();
        }
        assertEquals("3", Host.text(game, R.id.Counter));
        // The timer counts down from a period of 500, so once it has started its text drops below
        // 500.
        assertTrue("the first point starts the timer", Host.until(() -> Integer.parseInt(Host.text(game, R.id.Timer)) < 500, 5000));
        // At score 3 a wrong tap is no longer forgiven and brings up the overlay.
        EASY.wrong();
        assertTrue(Host.until(() -> Host.overlay(game), 10000));
        playOn(game, EASY);
        assertEquals(50, (int) ColorGame.hs.get("Colors"));
        EASY.right();
        // A period in which a point was made shortens the next one by 5%: 500 × 0.95 = 475.
        assertTrue("a period with a point passes, 5% shorter", Host.until(() -> ColorGameJalviRex.Time == 475, 60000));
        assertFalse(Host.overlay(game));
        // The numbers fit the end adding one Color per point to the 50 left after Play On (50 + 4
        // = 54), and the best rising from 2 to 4.
        Host.ended("Shapes: Easy", 4, 2, "eShapes", 4, 54, 2);
    }

    @Test
    public void shapesMediumPlaysFailsPlaysOnAndEndsOnTheSecondWrongTap() throws Exception {
        // A best of 9 is higher than the 3 points this game reaches, so the recorded best stays 9.
        saved(150, "mShapes", 9);
        Activity game = start(R.id.button8, AlviVio_2.class);
        assertTrue(game instanceof AlviVio_2);
        MEDIUM.wrong();
        assertEquals("000", Host.text(game, R.id.Timer));
        MEDIUM.right();
        MEDIUM.right();
        MEDIUM.wrong();
        assertTrue(Host.until(() -> Host.overlay(game), 10000));
        playOn(game, MEDIUM);
        MEDIUM.right();
        // Play On has already been used, so this second wrong tap goes straight to the end with no
        // overlay.
        MEDIUM.wrong();
        Host.ended("Shapes: Medium", 3, 9, "mShapes", 9, 53, 2);
    }

    @Test
    public void shapesHardPlaysFailsPlaysOnAndEnds() throws Exception {
        // A best of 1 is beaten by 3 points, so the recorded best becomes 3.
        saved(150, "hShapes", 1);
        Activity game = start(R.id.button9, GalnoNor_2.class);
        assertTrue(game instanceof GalnoNor_2);
        HARD.wrong();
        assertEquals("000", Host.text(game, R.id.Timer));
        HARD.right();
        HARD.right();
        HARD.wrong();
        assertTrue(Host.until(() -> Host.overlay(game), 10000));
        playOn(game, HARD);
        HARD.right();
        HARD.wrong();
        Host.ended("Shapes: Hard", 3, 1, "hShapes", 3, 53, 2);
    }

    @Test
    public void withFewerThan100ColorsPlayOnOnlyPlaysTheFailSoundAndBackEnds() throws Exception {
        Activity game = start(R.id.button8, AlviVio_2.class);
        MEDIUM.right();
        MEDIUM.wrong();
        assertTrue(Host.until(() -> Host.overlay(game), 10000));
        Host.tap(game.findViewById(R.id.PlayOn), 100);
        // The refused Play On leaves the overlay up and the grid disabled, and takes no Colors.
        assertTrue(Host.overlay(game));
        assertFalse(MEDIUM.grid.get(1).isEnabled());
        assertEquals(1, (int) ColorGame.hs.get("Colors"));
        Host.tap(game.findViewById(R.id.Back), 0);
        Activity end = endScreen();
        assertEquals("Shapes: Medium", Host.text(end, R.id.Style));
        assertEquals("1", Host.text(end, R.id.Points));
        assertEquals(1, (int) ColorGame.hs.get("mShapes"));
        // Colors goes from 1 to 2 for the game's single point.
        assertEquals(2, (int) ColorGame.hs.get("Colors"));
        assertEquals(2, (int) ColorGame.hs.get("Games"));
    }

    /**
     * True only when every Hard block is visible. The hard mode hides each tapped block, so a full
     * grid means a fresh deal.
     */
    static boolean dealt() {
        for (int i = 1; i <= HARD.grid.size(); i++) {
            if (HARD.grid.get(i).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void shapesHardHidesTappedBlocksAndDealsAnewOnceNoneIsLeft() throws Exception {
        Activity game = start(R.id.button9, GalnoNor_2.class);
        // Scores up to 40 times until a deal shows at least two wanted blocks, so that hiding one
        // can be seen without a redeal.
        for (int i = 0; i < 40 && HARD.count() < 2; i++) {
            HARD.right();
            // Tapping the only wanted block must bring a full new grid that holds at least one
            // wanted block.
            assertTrue("the only one tapped: dealt anew", dealt() && HARD.count() >= 1);
        }
        int left = HARD.count();
        assertTrue(left >= 2);
        // Picked before right() taps it, because right() taps this same first matching block.
        ImageButton first = HARD.block(true);
        HARD.right();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(left - 1, HARD.count());
        // The remaining left − 1 taps clear the colour. The last of them should trigger a new
        // deal.
        for (int i = 1; i < left; i++) {
            HARD.right();
        }
        assertTrue("none left: dealt anew", dealt() && HARD.count() >= 1);
        // The current period's length is captured so the next line can wait until that period is
        // over.
        int time = ColorGameGalnoNor.Time;
        assertTrue(Host.until(() -> ColorGameGalnoNor.Time < time, 60000));
        Host.run(300);
        // Clearing the grid counts as a point for the period, so no overlay appears.
        assertFalse("a period in which the grid was cleared passes", Host.overlay(game));
        assertEquals(1, ColorGameGalnoNor.intStart);
        // The following period has no tap at all, so it fails.
        assertTrue("a period with no tap fails", Host.until(() -> Host.overlay(game), 60000));
        Host.run(500);
        // After a further 500 ms the game is still current and the overlay still shows, because
        // the first failure offers Play On instead of ending.
        assertTrue("once: the overlay offers Play On", Host.current() == game && Host.overlay(game));
    }

    /**
     * Returns the first block of kind "ALL" in key order, or null.
     */
    static ImageButton golden(Screen s) {
        for (int i = 1; i <= s.grid.size(); i++) {
            if ("ALL".equals(s.kinds.get(s.grid.get(i)))) {
                return s.grid.get(i);
            }
        }
        return null;
    }

    @Test
    public void fromScore15AGoldenBlockScoresTenOnceAGame() throws Exception {
        Activity game = start(R.id.button7, JalviRex_2.class);
        ColorGameJalviRex.gColor = true; // a game has a golden round at random, one in five: this one has
        // Scores up to 80 times until the score reaches 15 and a golden block is shown, since the
        // test holds that golden blocks appear only from score 15.
        for (int i = 0; i < 80 && (ColorGameJalviRex.roundsMade < 15 || golden(EASY) == null); i++) {
            EASY.right();
        }
        ImageButton gold = golden(EASY);
        assertNotNull(gold);
        int before = ColorGameJalviRex.roundsMade;
        // The golden block is tapped directly, because block() never returns it. Its reward is the
        // 10-point jump checked next.
        Host.tap(gold, 0);
        assertTrue(Host.until(() -> ColorGameJalviRex.roundsMade == before + 10, 10000));
        assertEquals("" + (before + 10), Host.text(game, R.id.Counter));
        // One more round after the golden tap shows no new golden block and no failure.
        EASY.right();
        assertNull("one golden block a game", golden(EASY));
        assertFalse(Host.overlay(game));
    }
}
