/*
 * Tests the Advanced Rotator game. Its 40 blocks sit at indexes 1 to 40 of BraveRen_2.button,
 * their colours are in ColorGameAdvancedRotator.buttonColor, and COLOR is the one to find. OUTER
 * and INNER list the two rings in the order their colours move, and turned checks that every
 * colour moved one step along its ring. The games are started and Play On is taken through the
 * MemAdv helpers.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import BraveRen.ColorGameAdvancedRotator;

@RunWith(RobolectricTestRunner.class)
public class RotatorTest {
    /** The two rings in the order the colours move along them. */
    static final int[] OUTER = {1, 2, 3, 4, 5, 10, 14, 18, 22, 26, 30, 35, 40, 39, 38, 37, 36, 31, 27, 23, 19, 15, 11, 6};
    /**
     * OUTER's 24 entries and INNER's 16 together cover each index from 1 to 40 exactly once.
     */
    static final int[] INNER = {7, 12, 16, 20, 24, 28, 32, 33, 34, 29, 25, 21, 17, 13, 9, 8};

    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** The one block of the named colour (checking there is exactly one), or (want false) a block of another. */
    static ImageButton block(boolean want) {
        // With want true, exactly one block must have the colour. With want false, the first other
        // block in index order is returned, and an empty list makes get(0) throw.
        List<ImageButton> found = new ArrayList<>();
        for (int i = 1; i < 41; i++) {
            ImageButton b = BraveRen_2.button.get(i);
            if (ColorGameAdvancedRotator.COLOR.equals(ColorGameAdvancedRotator.buttonColor.get(b)) == want) {
                found.add(b);
            }
        }
        if (want) {
            assertEquals(1, found.size());
        }
        return found.get(0);
    }

    static String[] colors() {
        // Slot 0 stays null, so the array indexes match the 1-based grid indexes.
        String[] c = new String[41];
        for (int i = 1; i < 41; i++) {
            c[i] = ColorGameAdvancedRotator.buttonColor.get(BraveRen_2.button.get(i));
        }
        return c;
    }

    static void turned(String[] before) {
        String[] after = colors();
        for (int[] ring : new int[][] {OUTER, INNER}) {
            for (int i = 0; i < ring.length; i++) {
                // The colour at position i must now be at position i + 1, wrapping from the last
                // position to the first; for example, the outer colour at 6 moves to 1.
                assertEquals(before[ring[i]], after[ring[(i + 1) % ring.length]]);
            }
        }
    }

    @Test
    public void rotatorScoresFindsFailsPlaysOnAndEndsWhenAPeriodHasNoFind() throws Exception {
        Activity game = MemAdv.start(R.id.button4, R.id.button12, BraveRen_2.class, 500, "rAdvanced", 3);
        for (int i = 1; i <= 2; i++) {
            Host.tap(block(true), 20);
            assertEquals(i + "", Host.text(game, R.id.Counter));
        }
        Host.tap(block(false), 20);
        MemAdv.overlayShown(game);
        MemAdv.playOn(game, 500);
        Host.tap(block(true), 20);
        assertEquals("3", Host.text(game, R.id.Counter));
        Host.ended("Advanced: Rotator", 3, 3, "rAdvanced", 6, 406, 2);
    }

    @Test
    public void ringsTurnAtEachHundredAndAPlayOnRestartsThePeriod() throws Exception {
        Activity game = MemAdv.start(R.id.button4, R.id.button12, BraveRen_2.class, 500, "rAdvanced", 1);
        Host.tap(block(true), 20);
        String[] before = colors();
        // By the time Counter has fallen to 400, both rings must have turned one step.
        assertTrue(Host.until(() -> ColorGameAdvancedRotator.Counter <= 400, 30000));
        turned(before);
        // The wrong tap comes late in the period, once Counter is below 90. Right after Play On,
        // Counter is above 400 again, so the period restarted.
        assertTrue(Host.until(() -> ColorGameAdvancedRotator.Counter < 90, 30000));
        Host.tap(block(false), 20);
        MemAdv.overlayShown(game);
        MemAdv.playOn(game, 500);
        Host.tap(block(true), 20);
        assertTrue(ColorGameAdvancedRotator.Counter > 400);
        before = colors();
        assertTrue(Host.until(() -> ColorGameAdvancedRotator.Counter <= 400, 30000));
        turned(before);
        // A second wrong tap ends the game on EndScreen.
        Host.tap(block(false), 20);
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 20000));
    }
}
