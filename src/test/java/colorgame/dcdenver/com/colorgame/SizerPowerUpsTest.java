/*
 * Checks the Claw, Hippo and Sponge power-ups in each of the three Sizer modes through
 * Robolectric. Each test starts a mode with Sizer.start and stores 2 only for the power-up under
 * test. It then plays with Sizer's helpers, which read the mode's statics and its grid, and waits
 * on the score, the timer and block visibility. playUntilAPowerUp clears grids until intStart
 * reads 3, and due works out the points a sponge should bring.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Store's power-ups, ON, in each Sizer mode: the claw, the hippo and the sponge (held, and let go early). */
@RunWith(RobolectricTestRunner.class)
public class SizerPowerUpsTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** Plays correct taps until a power-up freezes the timer; returns the first shown block of the colour then. */
    static ImageButton playUntilAPowerUp(Sizer m) throws Exception {
        // Clears up to 1000 grids until intStart reads 3. It then returns the first visible block
        // of the colour, scanning rows from the bottom and each row left to right.
        for (int i = 0; i < 1000 && m.intStart() != 3; i++) {
            m.clear();
        }
        assertEquals(3, m.intStart());
        for (int r = 0; r < m.levels() * m.levels(); r++) {
            ImageButton b = m.at(r / m.levels(), r % m.levels());
            if (b.getVisibility() == View.VISIBLE && m.color().equals(m.colors().get(b))) {
                return b;
            }
        }
        throw new AssertionError("no block of the colour");
    }

    @Test
    public void theClawGrabsTheFirstBlockOfTheColourForTwoWhileTheTimerStands() throws Exception {
        for (Sizer m : Sizer.values()) {
            // Only the claw count is 2; hippo and sponge stay at 1.
            m.start(1, 1, 2, 1, 1);
            ImageButton grabbed = playUntilAPowerUp(m);
            int before = m.rounds();
            assertEquals(View.VISIBLE, Host.current().findViewById(R.id.Claw).getVisibility());
            TextView timer = Host.current().findViewById(R.id.Timer);
            String time = timer.getText().toString();
            // The timer text does not change while the grabbed block vanishes. Two points arrive
            // within 10 s, after which intStart is back to 1.
            assertTrue(Host.until(() -> grabbed.getVisibility() == View.INVISIBLE, 5000));
            assertEquals(time, timer.getText().toString());
            assertTrue(Host.until(() -> m.rounds() == before + 2, 10000));
            assertEquals(1, m.intStart());
            Host.stop();
        }
    }

    @Test
    public void theHippoCrushesTheColumnOfTheFirstBlockOfTheColourForTwo() throws Exception {
        for (Sizer m : Sizer.values()) {
            m.start(1, 1, 1, 2, 1);
            ImageButton first = playUntilAPowerUp(m);
            int before = m.rounds(), n = m.levels(), col = 0;
            for (int c = 0; c < n; c++) {
                for (int r = 0; r < n; r++) {
                    col = m.at(r, c) == first ? c : col;
                }
            }
            final int column = col;
            assertTrue(Host.until(() -> {
                for (int r = 0; r < n; r++) {
                    // A block's index is FIRST[n] + r * n + column; for example, n 4, row 1,
                    // column 2 gives 14 + 4 + 2 = 20.
                    if (m.buttons().get(Sizer.FIRST[n] + r * n + column).getVisibility() == View.VISIBLE) {
                        return false;
                    }
                }
                // The whole column must be hidden while the score is still unchanged, before the
                // two points arrive.
                return m.rounds() == before;
            }, 5000));
            assertTrue(Host.until(() -> m.rounds() == before + 2, 10000));
            Host.stop();
        }
    }

    @Test
    public void theSpongeNeverTakesTheOnlyBlockOfTheColour() throws Exception {
        for (Sizer m : Sizer.values()) {
            m.start(1, 1, 1, 1, 2);
            // Clears 200 grids per mode; after each one a block of the colour or a golden one must
            // remain tappable.
            for (int round = 0; round < 200; round++) {
                m.clear();
                assertTrue(m.style, m.block(m.color()) != null || m.block("ALL") != null);
            }
            Host.stop();
        }
    }

    /** The sponge's due: one, plus each of its up to 8 neighbours (rows from the bottom) of the colour. */
    static int due(Sizer m, int row, int col) {
        int due = 1;
        // Row and column ranges are clamped to the grid, so a corner block has at most 3
        // neighbours and a due of at most 4.
        for (int r = Math.max(0, row - 1); r <= Math.min(m.levels() - 1, row + 1); r++) {
            for (int c = Math.max(0, col - 1); c <= Math.min(m.levels() - 1, col + 1); c++) {
                due += (r != row || c != col) && m.color().equals(m.colors().get(m.at(r, c))) ? 1 : 0;
            }
        }
        return due;
    }

    @Test
    public void aSpongeHeldTwoSecondsSoaksItsNeighboursOfTheColourAndAnEarlyReleaseNothing() throws Exception {
        for (Sizer m : Sizer.values()) {
            m.start(1, 1, 1, 1, 2);
            // Each attempt waits for a grid of this size: 4 in Easy, 5 in Medium and Hard.
            int size = m == Sizer.EASY ? 4 : 5;
            boolean soaked = false;
            for (int attempt = 0; attempt < 5 && !soaked; attempt++) {
                int period = m.time();
                // Retries first wait for a new period (Time changes); the first attempt skips that
                // wait.
                assertTrue(attempt == 0 || Host.until(() -> m.time() != period, 30000));
                while (m.levels() != size) {
                    m.clear();
                }
                // The position varies per attempt: attempt 0 is (0, 1), attempt 1 is (1, 3), and
                // attempt 2 in a size-4 grid is (2, 1).
                int time = m.time(), before = m.rounds(), row = attempt % size, col = (attempt * 2 + 1) % size;
                ImageButton sponge = m.at(row, col);
                // The block becomes a sponge by writing the colour map directly.
                m.colors().put(sponge, "Sponge");
                int due = due(m, row, col);
                Host.touch(sponge, MotionEvent.ACTION_DOWN);
                Host.run(1000);
                // After 1000 ms of holding, no points have come yet.
                assertEquals(before, m.rounds());
                Host.until(() -> m.rounds() >= before + due || m.time() != time, 10000);
                Host.touch(sponge, MotionEvent.ACTION_UP);
                Host.run(100);
                // An attempt counts only if the period did not end meanwhile, and then exactly the
                // due was added.
                if (m.time() == time) {
                    assertEquals(before + due, m.rounds());
                    soaked = true;
                }
            }
            assertTrue(soaked);
            // A sponge at (0, 0) released after 500 ms yields nothing over the next 2500 ms.
            ImageButton sponge = m.at(0, 0);
            m.colors().put(sponge, "Sponge");
            int before = m.rounds();
            Host.touch(sponge, MotionEvent.ACTION_DOWN);
            Host.run(500);
            Host.touch(sponge, MotionEvent.ACTION_UP);
            Host.run(2500);
            assertEquals(before, m.rounds());
            Host.stop();
        }
    }
}
