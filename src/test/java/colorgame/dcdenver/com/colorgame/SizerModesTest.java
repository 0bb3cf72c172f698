/*
 * Runs one script against each Sizer mode through playFailPlayOnAndEnd. The mode starts with 150
 * Colors and a best of 2, the player scores three and fails with a wrong tap, and pays for Play On
 * (150 → 50 Colors). One more point and a second wrong tap then end the game. The end records 4
 * points and the mode's final colour.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three Sizer jobs, each played from the menu: rounds, a failure, Play On, the end and what it records. */
@RunWith(RobolectricTestRunner.class)
public class SizerModesTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    static void playFailPlayOnAndEnd(Sizer m) throws Exception {
        m.start(150, 2, 1, 1, 1);
        for (int i = 0; i < 3; i++) {
            assertTrue(m.score());
        }
        assertEquals(3, m.rounds());
        Host.tap(m.wrong(), 0);
        assertTrue(Host.until(m::overlay, 5000));
        Host.tap(Host.current().findViewById(R.id.PlayOn), 100);
        assertFalse(m.overlay());
        assertEquals(50, (int) ColorGame.hs.get("Colors"));
        assertTrue(m.score());
        // The colour is read before the losing tap, and EndScreen.COLOR must match it.
        String colour = m.color();
        Host.tap(m.wrong(), 0);
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
        Host.ended(m.style, 4, 2, m.key, 4, 54, 2);
        assertEquals(colour, EndScreen.COLOR);
    }

    @Test
    public void sizerEasy() throws Exception {
        playFailPlayOnAndEnd(Sizer.EASY);
    }

    @Test
    public void sizerMedium() throws Exception {
        playFailPlayOnAndEnd(Sizer.MEDIUM);
    }

    @Test
    public void sizerHard() throws Exception {
        playFailPlayOnAndEnd(Sizer.HARD);
    }
}
