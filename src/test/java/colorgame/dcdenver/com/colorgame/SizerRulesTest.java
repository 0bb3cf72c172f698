/*
 * Checks each Sizer mode's rules in turn by starting it with Host.stop between modes: the timer
 * period, how wrong taps are handled, the price of Play On, and the hard mode's deal. count
 * tallies the visible blocks of a colour across the grid currently shown. It is the measure the
 * hard-mode tests use to see when the colour has been cleared.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import TalvaNo.ColorGameTalvaNo;

/** The rules the Sizer modes rest on: the timer, wrong taps, Play On's price and the hard mode's clear-the-colour rule. */
@RunWith(RobolectricTestRunner.class)
public class SizerRulesTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    static int count(Sizer m, String colour) {
        int n = 0;
        for (int r = 0; r < m.levels(); r++) {
            for (int c = 0; c < m.levels(); c++) {
                n += m.at(r, c).getVisibility() == View.VISIBLE && colour.equals(m.colors().get(m.at(r, c))) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void aPeriodWithoutACorrectTapFailsOnceThenBackEnds() throws Exception {
        for (Sizer m : Sizer.values()) {
            m.start(1, 1, 1, 1, 1);
            // One cleared grid starts the timer, so the first period ends with a point.
            m.clear();
            int score = m.rounds();
            // That period passes and shortens the next to 475. The period after it has no point,
            // so it fails, and the length then reads 437.
            assertTrue(Host.until(() -> m.time() == 475, 30000));
            assertFalse(m.overlay());
            assertTrue(Host.until(m::overlay, 30000));
            assertEquals(437, m.time());
            // The overlay does not end the game by itself within 1.5 s; only Back does.
            assertTrue(m.activity.isInstance(Host.run(1500)));
            Host.tap(Host.current().findViewById(R.id.Back), 0);
            assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
            assertEquals(score, EndScreen.roundsMade);
            // Games rises to 2, starting from the 1 that start saved.
            assertEquals(2, (int) ColorGame.hs.get("Games"));
            Host.stop();
        }
    }

    @Test
    public void aWrongTapIsForgivenAtScoreZeroOnlyAndPlayOnNeedsAHundredColors() throws Exception {
        for (Sizer m : Sizer.values()) {
            // 50 Colors is below the 100 that Play On needs.
            m.start(50, 1, 1, 1, 1);
            ImageButton wrong = m.wrong();
            // At score zero a wrong tap leaves the timer stopped at "000", shows no overlay and
            // does not disable the block.
            Host.tap(wrong, 1500);
            assertEquals(0, m.intStart());
            assertEquals("000", Host.text(Host.current(), R.id.Timer));
            assertFalse(m.overlay());
            assertTrue(wrong.isEnabled());
            assertTrue(m.score());
            Host.tap(m.wrong(), 0);
            assertTrue(Host.until(m::overlay, 5000));
            // A refused Play On leaves the overlay up and the 50 Colors untouched.
            Host.tap(Host.current().findViewById(R.id.PlayOn), 500);
            assertTrue(m.overlay());
            assertEquals(50, (int) ColorGame.hs.get("Colors"));
            Host.stop();
        }
    }

    @Test
    public void hardHidesEachTappedBlockDealsOnceTheColourIsClearedAndStillRecordsTheEnd() throws Exception {
        Sizer m = Sizer.HARD;
        m.start(1, 1, 1, 1, 1);
        // One index per grid size, each inside the range that Sizer.FIRST sets. For example, level
        // 3 spans indices 5 to 13 and the probe is 10; level 5 spans 30 to 54 and the probe is 40.
        int[] probe = {0, 0, 2, 10, 20, 40};
        // Clears grids, up to 300 times, until the probe block is of the colour and at least two
        // of the colour are shown. Each full clear leaves Switches true.
        for (int i = 0; i < 300 && !(count(m, m.color()) >= 2 && m.color().equals(m.colors().get(m.buttons().get(probe[m.levels()])))); i++) {
            m.clear();
            assertTrue(ColorGameTalvaNo.Switches);
        }
        ImageButton tapped = m.buttons().get(probe[m.levels()]);
        int level = m.levels(), left = count(m, m.color());
        assertTrue(m.color().equals(m.colors().get(tapped)) && left >= 2);
        Host.tap(tapped, 0);
        int score = m.rounds() + 1;
        assertTrue(Host.until(() -> m.rounds() == score, 5000));
        assertEquals(View.INVISIBLE, tapped.getVisibility());
        // A single hard-mode tap hides its block without a new deal, so the level stays the same
        // and the count drops by one.
        assertEquals(level, m.levels());
        assertEquals(left - 1, count(m, m.color()));
        Host.tap(m.wrong(), 0);
        assertTrue(Host.until(m::overlay, 5000));
        Host.tap(Host.current().findViewById(R.id.Back), 0);
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
        assertEquals(score, EndScreen.roundsMade);
        // The hard mode still saves the score as its best, above the best of 1 that start seeded.
        assertEquals(score, (int) ColorGame.hs.get("hSizer"));
    }

    @Test
    public void hardFailsAPeriodWithACorrectTapThatLeavesTheColour() throws Exception {
        Sizer m = Sizer.HARD;
        m.start(1, 1, 1, 1, 1);
        // Plays whole periods, up to 10, each passing without a failure, until a deal shows at
        // least two blocks of the colour.
        for (int period = 0; period < 10 && count(m, m.color()) < 2; period++) {
            int time = m.time();
            m.clear();
            assertTrue(Host.until(() -> m.time() < time, 30000));
            assertFalse(m.overlay());
        }
        // One correct tap leaves the colour on the grid, so Switches stays false and the period
        // fails anyway.
        assertTrue(m.score());
        assertNotNull(m.block(m.color()));
        assertFalse(ColorGameTalvaNo.Switches);
        assertTrue(Host.until(m::overlay, 30000));
    }
}
