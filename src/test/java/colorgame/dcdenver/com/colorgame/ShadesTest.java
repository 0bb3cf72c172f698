/*
 * Tests the Advanced Shades game. Its 25 blocks sit at JalvoTra_2.button indexes 1 to 25, and each
 * block's grey level is stored as a decimal string in ColorGameAdvancedShades.buttonColor; COLOR
 * is the level painted on the background. block finds a matching or non-matching block in index
 * order. The two tests cover scoring, a miss before the first point, Play On with and without
 * enough Colors, a new grey for each period, and the end of the game.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import JalvoTra.ColorGameAdvancedShades;

@RunWith(RobolectricTestRunner.class)
public class ShadesTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** A block of the background's grey, or (want false) one of another grey. */
    static ImageButton block(boolean want) {
        // Returns the first fitting block in index order, and throws AssertionError instead of
        // returning null when none fits.
        for (int i = 1; i < 26; i++) {
            ImageButton b = JalvoTra_2.button.get(i);
            if (ColorGameAdvancedShades.COLOR.equals(ColorGameAdvancedShades.buttonColor.get(b)) == want) {
                return b;
            }
        }
        throw new AssertionError("no such block");
    }

    static String counter(Activity game) {
        return Host.text(game, R.id.Counter);
    }

    @Test
    public void shadesScoresGreysFailsPlaysOnAndEnds() throws Exception {
        // After two points and a wrong tap, Play On is taken, one more point is scored, and a
        // second wrong tap ends the game at 3 rounds.
        Activity game = MemAdv.start(R.id.button4, R.id.button13, JalvoTra_2.class, 500, "sAdvanced", 4);
        for (int i = 1; i <= 2; i++) {
            Host.tap(block(true), 20);
            assertEquals(i + "", counter(game));
        }
        Host.tap(block(false), 20);
        MemAdv.overlayShown(game);
        MemAdv.playOn(game, 500);
        Host.tap(block(true), 20);
        assertEquals("3", counter(game));
        Host.tap(block(false), 20);
        Activity end = Host.ended("Advanced: Shades", 3, 4, "sAdvanced", 6, 406, 2);
        assertEquals("+6回", Host.text(end, R.id.Colors));
    }

    /**
     * The background shows the grey the blocks are matched against, all 13 greys are dealt, a new period brings a new
     * grey; a miss before the first score only stops the timer; Play On needs 100 Colors, Back ends the game.
     */
    @Test
    public void onlyABlockOfTheBackgroundsGreyScores() throws Exception {
        // Starts with only 50 Colors, so the Play On later in this test is refused.
        Activity game = MemAdv.start(R.id.button4, R.id.button13, JalvoTra_2.class, 50, "sAdvanced", 1);
        View background = game.findViewById(R.id.BackGround);
        Set<String> greys = new HashSet<>(ColorGameAdvancedShades.buttonColor.values());
        assertEquals(13, greys.size());
        // COLOR holds one grey level, and the background must use it in all three channels; a
        // level of 128 would give Color.rgb(128, 128, 128).
        int g = Integer.parseInt(ColorGameAdvancedShades.COLOR);
        assertEquals(Color.rgb(g, g, g), ((ColorDrawable) background.getBackground()).getColor());
        // A miss at score 0 only stops the timer at 000; no point is lost and Play On stays
        // hidden.
        Host.tap(block(false), 20);
        assertEquals("000", Host.text(game, R.id.Timer));
        assertEquals("0", counter(game));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.PlayOn).getVisibility());
        Host.tap(block(true), 20);
        assertEquals("1", counter(game));
        String first = ColorGameAdvancedShades.COLOR;
        // Waits up to 60000 for the next period to bring a different grey, then checks that the
        // background changed with it.
        assertTrue(Host.until(() -> !first.equals(ColorGameAdvancedShades.COLOR), 60000));
        int h = Integer.parseInt(ColorGameAdvancedShades.COLOR);
        assertNotEquals(g, h);
        assertEquals(Color.rgb(h, h, h), ((ColorDrawable) background.getBackground()).getColor());
        Host.tap(block(true), 20);
        assertEquals("2", counter(game));
        Host.tap(block(false), 20);
        MemAdv.overlayShown(game);
        assertEquals("2", counter(game));
        // With only 50 Colors the tap on Play On is refused: the button stays shown and the
        // balance stays 50, so Back ends the game.
        Host.tap(game.findViewById(R.id.PlayOn), 20);
        assertEquals(View.VISIBLE, game.findViewById(R.id.PlayOn).getVisibility());
        assertEquals(50, (int) ColorGame.hs.get("Colors"));
        Host.tap(game.findViewById(R.id.Back), 20);
        Host.ended("Advanced: Shades", 2, 1, "sAdvanced", 4, 54, 2);
    }
}
