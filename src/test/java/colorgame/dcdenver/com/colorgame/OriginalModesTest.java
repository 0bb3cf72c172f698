/*
 * Plays the three Original modes from the menu through Robolectric. It checks scoring, deals, the
 * timed periods, Play On, the end screen and the Claw, Hippo and Sponge power-ups. A Mode reaches
 * its game class's public statics by reflection, such as COLOR, buttonColor, roundsMade, Time,
 * intStart, Counter and OLD_COLOR. It reads the grid map from the screen class in the same way.
 * play writes the saved stats, launches the mode and stores the Mode and Activity in fields that
 * every later helper reads, so play comes first in each test and in each pass of a loop. Looping
 * tests call Host.stop between passes, and tearDown stops the last one.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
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
        /**
         * The Activity expected on top after the menu; it also holds the static grid map named
         * button.
         */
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

        /**
         * Reads a public static by name, so get(null) needs no instance. Reflective failures
         * become unchecked exceptions, so lambdas passed to Host.until can call this.
         */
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

    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** Saves what earlier games and purchases left, launches the app and starts the mode from the menu. */
    Activity play(Mode m, int colors, int best, String powerUp) throws Exception {
        // Writes the "HighScores" preferences (mode 0, private) before the app is launched.
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", 0).edit();
        saved.putInt("Colors", colors).putInt(m.key, best);
        // Only the named power-up key is written, with the value 2.
        if (powerUp != null) {
            saved.putInt(powerUp, 2);
        }
        saved.commit();
        m.set("roundsMade", 0); // a new process: no score left over from a game another test left unfinished
        mode = m;
        game = Host.play(Host.menu(), R.id.button, m.menuButton, m.screen);
        // Waits up to 5000 ms for a dealt colour that differs from OLD_COLOR, so the first tap
        // compares against the colour actually shown.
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
    Map<Integer, ImageButton> grid() {
        try {
            // The grid map is a static named button in the screen class, keyed by index from 1.
            return (Map<Integer, ImageButton>) mode.screen.getField("button").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The block at a grid index (1 is the bottom-left, then left to right, rows going upward). */
    ImageButton at(int index) {
        return grid().get(index);
    }

    /** The grid index of the first block of the colour. */
    int firstOfColour() throws Exception {
        // Scans indexes 1 up to the grid's size and returns 0 when no block has the colour.
        for (int i = 1; i <= grid().size(); i++) {
            if (color().equals(colors().get(at(i)))) {
                return i;
            }
        }
        return 0;
    }

    /** A block the player sees: of the background's colour (right) or of another plain colour. */
    ImageButton block(boolean right) {
        for (ImageButton b : grid().values()) {
            String c = colors().get(b);
            // Golden ("ALL"), sponge and "null" blocks are excluded, as are hidden or disabled
            // ones. Comparing right with the match selects the colour for true and any other plain
            // colour for false; null comes back if nothing qualifies.
            boolean plain = !"ALL".equals(c) && !"Sponge".equals(c) && !"null".equals(c);
            if (b.getVisibility() == View.VISIBLE && b.isEnabled() && plain && right == color().equals(c)) {
                return b;
            }
        }
        return null;
    }

    /** Taps a block of the colour and waits for the point. */
    void tapRight() throws Exception {
        // The score is read before the tap so the wait below sees exactly one point from it.
        int before = score();
        Host.until(() -> block(true) != null, 15000); // a golden deal may hold no block of the colour: wait for the next
        ImageButton b = block(true);
        assertNotNull("no block of " + color(), b);
        b.performClick();
        assertTrue(Host.until(() -> score() == before + 1, 5000));
        dealtWithoutEqualNeighbours();
    }

    /** A deal (but for the one with the golden block) leaves no two blocks side by side or one above another alike. */
    void dealtWithoutEqualNeighbours() throws Exception {
        // side is the grid's edge; for example, 16 blocks give 4.
        int side = (int) Math.sqrt(grid().size());
        for (int i = 1; i <= grid().size(); i++) {
            String c = colors().get(at(i));
            // Blocks that are "null" or "Sponge" are skipped, and a grid holding a golden "ALL"
            // block is not checked at all.
            boolean plain = !"null".equals(c) && !"Sponge".equals(c) && !colors().containsValue("ALL");
            // Compares with the right-hand neighbour unless i ends a row. With side 4, i = 4 is
            // skipped because index 5 starts the next row up.
            if (plain && i % side != 0) {
                assertTrue(mode.style + " " + i + " " + c, !c.equals(colors().get(at(i + 1))));
            }
            // Compares with the block one row up while that row exists. With 16 blocks, i = 12
            // checks 16 and i = 13 checks nothing.
            if (plain && i + side <= grid().size()) {
                assertTrue(mode.style + " " + i + " " + c, !c.equals(colors().get(at(i + side))));
            }
        }
    }

    /** Plays rounds, fails on a wrong tap, plays on for 100 Colors, fails again and checks what EndScreen gets. */
    void playsFailsPlaysOnAndEnds(Mode m) throws Exception {
        play(m, 150, 2, null);
        for (int round = 1; round <= 3; round++) {
            tapRight();
            // After each tap the Counter text shows the points so far.
            assertEquals("" + round, Host.text(game, R.id.Counter));
        }
        block(false).performClick();
        // The first failure leaves the game screen open, showing its overlay.
        assertTrue(Host.until(() -> Host.overlay(game), 5000));
        assertTrue(game.isFinishing() == false);
        Host.tap(game.findViewById(R.id.PlayOn), 100);
        // Play On spent 100 of the 150 Colors and hid the Game Over view again.
        assertEquals(50, (int) ColorGame.hs.get("Colors"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.GameOver).getVisibility());
        tapRight();
        String last = color();
        block(false).performClick();
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 8000));
        // Four points against the old best of 2; the 54 is the 50 Colors left plus the 4 points.
        Host.ended(m.style, 4, 2, m.key, 4, 54, 2);
        // EndScreen keeps the colour that was showing at the final wrong tap.
        assertEquals(last, EndScreen.COLOR);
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

    /** The game loop threads of the screen that are alive. */
    static long loops(Class<?> screen) {
        // Counts live threads that have a stack frame in a nested or anonymous class of the
        // screen, whose class names start with the screen's name followed by $.
        return Thread.getAllStackTraces().values().stream().filter(frames -> java.util.Arrays.stream(frames)
                .anyMatch(f -> f.getClassName().startsWith(screen.getName() + "$"))).count();
    }

    @Test
    public void aGameLeftWithBackAndStartedAgainRunsOneLoop() throws Exception {
        play(EASY, 1, 1, null);
        game.onBackPressed(); // the menu finished when the game started: Back leaves the app, then it is launched again
        // Host.manage leaves no activity running.
        Host.manage();
        assertTrue(Host.running.isEmpty());
        game = Host.play(Host.menu(), R.id.button, EASY.menuButton, EASY.screen);
        // Exactly one loop thread runs after the relaunch and still one 500 ms later, so the loop
        // of the game left with Back does not run alongside the new one.
        assertTrue(Host.until(() -> loops(LansaTec_2.class) == 1, 2000));
        Host.run(500);
        assertEquals(1, loops(LansaTec_2.class));
    }

    /** Taps right blocks until the condition holds (a power-up shows), at most the given number of taps. */
    void tapRightUntil(java.util.function.BooleanSupplier shown, int taps) throws Exception {
        // Stops as soon as the condition holds, which can be before any tap.
        for (int i = 0; i < taps && !shown.getAsBoolean(); i++) {
            tapRight();
        }
        assertTrue(mode.style + ": not shown after " + taps + " taps", shown.getAsBoolean());
    }

    Object counter() {
        return mode.get("Counter");
    }

    @Test
    public void aPeriodWithoutACorrectTapFailsAndEachPeriodIsShorter() throws Exception {
        // Only Easy and Medium are looped here; Hard's periods are tested on their own below.
        for (Mode m : new Mode[]{EASY, MEDIUM}) {
            play(m, 1, 1, null);
            tapRight();
            // One right tap passes the first period, and when that period ends Time has dropped to
            // 475.
            assertTrue(Host.until(() -> (Integer) m.get("Time") == 475, 30000));
            assertFalse(Host.overlay(game));
            // With no tap in the second period, the overlay comes when it ends. By then Time is
            // 437 and intStart is 2, and the same game screen is still on top.
            assertTrue(Host.until(() -> Host.overlay(game), 30000));
            assertEquals(437, m.get("Time"));
            assertEquals(2, m.get("intStart"));
            assertTrue(m.screen.isInstance(Host.current()));
            Host.stop();
        }
    }

    @Test
    public void hardFailsAPeriodThatDoesNotClearTheColour() throws Exception {
        play(HARD, 1, 1, null);
        // clearing the colour hides each block tapped, then deals a new grid, and the period is passed
        int blocksOfColour = 0;
        // Counts the colour's blocks in the first deal, to compare with the score once they are
        // all cleared.
        for (ImageButton b : grid().values()) {
            blocksOfColour += color().equals(colors().get(b)) ? 1 : 0;
        }
        boolean dealt = false;
        // In Hard a tapped block hides. The loop ends on the tap after which the tapped block is
        // visible again, which means a new grid was dealt.
        while (!dealt) {
            ImageButton b = block(true);
            tapRight();
            dealt = b.getVisibility() == View.VISIBLE;
        }
        // One point was scored per block of the colour.
        assertEquals(blocksOfColour, score());
        // a block tapped after that is hidden too; when the period ends it comes back, of the colour it shows
        String shown = color();
        ImageButton hidden = null;
        // Taps until a tapped block stays hidden, that is, a tap in the new grid that did not
        // bring another deal.
        while (hidden == null) {
            ImageButton b = block(true);
            tapRight();
            hidden = b.getVisibility() == View.VISIBLE ? null : b;
        }
        // When this period ends (Time 475) it passes without an overlay, and every block shows
        // again.
        assertTrue(Host.until(() -> (Integer) HARD.get("Time") == 475, 30000));
        assertFalse(Host.overlay(game));
        for (ImageButton b : grid().values()) {
            assertEquals(View.VISIBLE, b.getVisibility());
        }
        // The hidden block returns with the colour that was showing when it was tapped.
        assertEquals(shown, colors().get(hidden));
        // a period in which the colour is not cleared fails: the first failure offers Play On
        assertTrue(Host.until(() -> Host.overlay(game), 30000));
        // Another 500 ms later the Hard screen is still on top with its overlay.
        Host.run(500);
        assertTrue(Host.current() instanceof PrileTra_2);
        assertTrue(Host.overlay(game));
    }

    @Test
    public void aWrongTapAtScoreZeroOnlyResetsTheTimer() throws Exception {
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            play(m, 1, 1, null);
            // A wrong tap before any point gives no overlay after 1500 ms. intStart is 0, Counter
            // is back at 500, the Timer reads 000, and the next right tap still scores.
            block(false).performClick();
            Host.run(1500);
            assertFalse(Host.overlay(game));
            assertEquals(0, m.get("intStart"));
            assertEquals(500, counter());
            assertEquals("000", Host.text(game, R.id.Timer));
            tapRight();
            Host.stop();
        }
    }

    @Test
    public void playOnNeedsAHundredColorsAndBackEnds() throws Exception {
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            // 99 Colors is one short of Play On's 100, and the best of 5 is above the 2 points
            // this pass scores.
            play(m, 99, 5, null);
            tapRight();
            tapRight();
            block(false).performClick();
            assertTrue(Host.until(() -> Host.overlay(game), 5000));
            // Play On does nothing here: the overlay stays and Colors remain 99.
            Host.tap(game.findViewById(R.id.PlayOn), 300);
            assertTrue(Host.overlay(game));
            assertEquals(99, (int) ColorGame.hs.get("Colors"));
            // Back ends the game. EndScreen gets 2 points and the unbeaten best of 5, the saved
            // best stays 5, and the points are added to Colors: 99 + 2 = 101.
            Host.tap(game.findViewById(R.id.Back), 300);
            assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
            assertEquals(m.style, EndScreen.Style);
            assertEquals(2, EndScreen.roundsMade);
            assertEquals(5, EndScreen.Best);
            assertEquals(5, (int) ColorGame.hs.get(m.key));
            assertEquals(101, (int) ColorGame.hs.get("Colors"));
            Host.stop();
        }
    }

    @Test
    public void theClawGrabsTheFirstBlockOfTheColourForTwoPoints() throws Exception {
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            play(m, 1, 1, "Claw");
            View claw = game.findViewById(R.id.Claw);
            // Makes up to 600 right taps until the Claw view appears.
            tapRightUntil(() -> claw.getVisibility() == View.VISIBLE, 600);
            int score = score();
            // The claw's target is the lowest-indexed block of the colour. It is disabled at once
            // and hidden within 3000 ms, while Counter stays frozen.
            ImageButton grabbed = at(firstOfColour());
            Object frozen = counter();
            assertFalse(grabbed.isEnabled());
            assertTrue(Host.until(() -> grabbed.getVisibility() == View.INVISIBLE, 3000));
            assertEquals(frozen, counter());
            // The grab is worth two points. Afterwards the claw hides and intStart is 1, and a
            // right tap still scores.
            assertTrue(Host.until(() -> score() == score + 2, 5000));
            assertEquals(View.INVISIBLE, claw.getVisibility());
            assertEquals(1, m.get("intStart"));
            tapRight();
            Host.stop();
        }
    }

    @Test
    public void theHippoCrushesAColumnForTwoPoints() throws Exception {
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            play(m, 1, 1, "Hippo");
            View hippo = game.findViewById(R.id.Hippo);
            tapRightUntil(() -> hippo.getVisibility() == View.VISIBLE, 600);
            int score = score();
            int side = (int) Math.sqrt(grid().size());
            // The 0-based column of the first block of the colour. For example, side 4 and index 7
            // give column 2, so indexes 3, 7, 11 and 15 must all hide.
            int column = (firstOfColour() - 1) % side;
            assertTrue(Host.until(() -> {
                for (int i = column + 1; i <= grid().size(); i += side) {
                    if (at(i).getVisibility() == View.VISIBLE) {
                        return false;
                    }
                }
                return true;
            }, 3000));
            assertTrue(Host.until(() -> score() == score + 2, 5000));
            tapRight();
            Host.stop();
        }
    }

    ImageButton sponge() {
        for (ImageButton b : grid().values()) {
            if ("Sponge".equals(colors().get(b))) {
                return b;
            }
        }
        return null;
    }

    /** Points the sponge at the index would take: its own and one for each of up to 8 neighbours of the colour. */
    int spongePoints(int index) throws Exception {
        int side = (int) Math.sqrt(grid().size());
        // The 0-based row and column of the index. For example, index 6 with side 4 is row 1,
        // column 1, whose neighbours are 1, 2, 3, 5, 7, 9, 10 and 11.
        int row = (index - 1) / side;
        int col = (index - 1) % side;
        int points = 1;
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                // Cells off the grid and the sponge itself are skipped; r * side + c + 1 turns a
                // row and column back into an index.
                if (r >= 0 && r < side && c >= 0 && c < side && (r != row || c != col)
                        && color().equals(colors().get(at(r * side + c + 1)))) {
                    points++;
                }
            }
        }
        return points;
    }

    @Test
    public void aSpongeHeldTwoSecondsSoaksUpItsNeighboursAndAnEarlyReleaseNothing() throws Exception {
        for (Mode m : new Mode[]{EASY, MEDIUM, HARD}) {
            play(m, 1, 1, "Sponge");
            View soaking = game.findViewById(R.id.Sponge);
            tapRightUntil(() -> sponge() != null && (Integer) counter() > 300, 600);
            ImageButton held = sponge();
            int index = 0;
            for (int i = 1; i <= grid().size(); i++) {
                index = at(i) == held ? i : index;
            }
            // The expected total is computed before the press, while the neighbours still show
            // their colours.
            int score = score() + spongePoints(index);
            // Held down, the Sponge view shows after 500 ms. Within 5000 ms the score reaches the
            // expected total and the view hides, and letting go afterwards adds nothing.
            Host.touch(held, MotionEvent.ACTION_DOWN);
            Host.run(500);
            assertEquals(View.VISIBLE, soaking.getVisibility());
            assertTrue(m.style, Host.until(() -> score() == score && soaking.getVisibility() == View.INVISIBLE, 5000));
            Host.touch(held, MotionEvent.ACTION_UP);
            Host.run(300);
            assertEquals(score, score());

            // A second sponge with Counter above 350 is released after 500 ms. It gives no points
            // over the next 2500 ms, the view stays hidden, and the block is still a sponge.
            tapRightUntil(() -> sponge() != null && (Integer) counter() > 350, 600);
            ImageButton released = sponge();
            int before = score();
            Host.touch(released, MotionEvent.ACTION_DOWN);
            Host.run(500);
            Host.touch(released, MotionEvent.ACTION_UP);
            Host.run(2500);
            assertEquals(m.style, before, score());
            assertEquals(View.INVISIBLE, soaking.getVisibility());
            assertEquals("Sponge", colors().get(released));
            tapRight();
            Host.stop();
        }
    }
}
