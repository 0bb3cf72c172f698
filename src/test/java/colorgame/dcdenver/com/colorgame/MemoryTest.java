/*
 * Drives both Memory modes from the menu. watch taps through the items shown, and tile finds a
 * grid block by the item it shows. One scenario plays rounds to a failure and checks the scoring,
 * Play On and the items the end screen shows around the miss. The other checks that each mode asks
 * in its own order by tapping the item the opposite order would want.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.function.IntSupplier;

import SyvoZa.ColorGameSyvoZa;
import TelbeLix.ColorGameTelbeLix;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** The first of the 16 tiles showing the item, or (want false) one not showing it. */
    static ImageButton tile(HashMap<Integer, ImageButton> tiles, HashMap<ImageButton, String> shown, String item, boolean want) {
        // A tile with no item never equals the item, so with want false it matches.
        for (int i = 1; i < 17; i++) {
            if (item.equals(shown.get(tiles.get(i))) == want) {
                return tiles.get(i);
            }
        }
        // Null when no tile fits; otherOrderFails relies on this to keep playing until a grid
        // shows the other order's item.
        return null;
    }

    /** Taps the Memory tile until it hides and the grid is dealt; returns how many items it showed. */
    static int watch(Activity game) throws Exception {
        View memory = game.findViewById(R.id.Memory);
        // Counts from 1 because the loop's start makes the first tap: round n shows n items, so n
        // taps hide the Memory tile.
        int shown = 1;
        for (Host.tap(memory, 10); memory.getVisibility() == View.VISIBLE; Host.tap(memory, 10)) {
            shown++;
        }
        // The grid counts as dealt once eButton15 shows.
        assertEquals(View.VISIBLE, game.findViewById(R.id.eButton15).getVisibility());
        return shown;
    }

    static String counter(Activity game) {
        return Host.text(game, R.id.Counter);
    }

    /**
     * Plays three rounds right (the third with a wrong tap, the game-over overlay and Play On), then misses the first
     * item of round four: the game ends on the end screen with the items around the missed one.
     */
    static void playRoundsFailPlayOnAndEnd(int sub, Class<? extends Activity> type, HashMap<Integer, ImageButton> tiles,
            HashMap<ImageButton, String> shown, HashMap<Integer, String> items, boolean reverse, String style, String key) throws Exception {
        // Starts with 500 Colors and a best of 2 for the mode.
        Activity game = MemAdv.start(R.id.button3, sub, type, 500, key, 2);
        assertEquals(View.VISIBLE, game.findViewById(R.id.Memory).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.eButton).getVisibility());
        for (int round = 1; round <= 3; round++) {
            assertEquals(round, watch(game));
            for (int i = 0; i < round; i++) {
                // Regular asks items in the order shown and reverse from the newest: in round 3,
                // reverse asks items 2, 1, 0.
                String item = items.get(reverse ? round - 1 - i : i);
                // The wrong tap comes at the second item of round 3, after 1 + 2 + 1 right taps,
                // so the counter reads 4.
                if (round == 3 && i == 1) {
                    Host.tap(tile(tiles, shown, item, false), 10);
                    MemAdv.overlayShown(game);
                    // While the overlay is up, tile 1 takes no taps.
                    assertFalse(tiles.get(1).isEnabled());
                    assertEquals("4", counter(game));
                    MemAdv.playOn(game, 500);
                }
                // After Play On the same item is still asked, and now it is tapped right.
                Host.tap(tile(tiles, shown, item, true), 10);
            }
        }
        // Three full rounds score 1 + 2 + 3 = 6.
        assertEquals("6", counter(game));
        assertEquals(4, watch(game));
        String[] seq = {items.get(0), items.get(1), items.get(2), items.get(3)};
        // Misses the first item asked in round 4: items[0] in regular, items[3] in reverse.
        Host.tap(tile(tiles, shown, seq[reverse ? 3 : 0], false), 10);
        // Shows 6 points and the old best 2; the saved best becomes 6 and Colors 500 - 100 + 6 =
        // 406.
        Activity end = Host.ended(style, 6, 2, key, 6, 406, 2);
        assertEquals("null", EndScreen.COLOR);
        assertEquals("null", EndScreen.COLOR1);
        // COLOR2 to COLOR4 hold the missed item and the two asked after it, in asking order.
        assertEquals(seq[reverse ? 3 : 0], EndScreen.COLOR2);
        assertEquals(seq[reverse ? 2 : 1], EndScreen.COLOR3);
        assertEquals(seq[reverse ? 1 : 2], EndScreen.COLOR4);
        assertEquals(View.VISIBLE, end.findViewById(R.id.imageView3).getVisibility());
    }

    @Test
    public void regularPlaysRoundsFailsPlaysOnAndEnds() throws Exception {
        playRoundsFailPlayOnAndEnd(R.id.button10, TelbeLix_2.class, TelbeLix_2.button, ColorGameTelbeLix.buttonColor,
                ColorGameTelbeLix.COLOR, false, "Memory: Regular", "eMemory");
    }

    @Test
    public void reversePlaysRoundsFailsPlaysOnAndEnds() throws Exception {
        playRoundsFailPlayOnAndEnd(R.id.button11, SyvoZa_2.class, SyvoZa_2.button, ColorGameSyvoZa.buttonColor,
                ColorGameSyvoZa.COLOR, true, "Memory: Reverse", "hMemory");
    }

    /**
     * Plays right until a dealt grid shows, besides the item asked for, a different item that the other order would ask
     * for at this point; tapping that one is a failure: the overlay comes and the score stays. Back ends the game.
     */
    static void otherOrderFails(int sub, Class<? extends Activity> type, HashMap<Integer, ImageButton> tiles,
            HashMap<ImageButton, String> shown, HashMap<Integer, String> items, IntSupplier asked, IntSupplier other) throws Exception {
        // Here the preset key is Games, so only the games count and Colors are preset.
        Activity game = MemAdv.start(R.id.button3, sub, type, 500, "Games", 1);
        for (int step = 0; step < 300; step++) {
            if (game.findViewById(R.id.Memory).getVisibility() == View.VISIBLE) {
                watch(game);
            }
            String want = items.get(asked.getAsInt());
            ImageButton wrong = tile(tiles, shown, items.get(other.getAsInt()), true);
            // The wrong tile must differ from the asked item, because both orders can name the
            // same one: in regular round 3 with order 1, the other order gives 3 - 1 - 1 = 1.
            if (wrong != null && !want.equals(shown.get(wrong))) {
                String score = counter(game);
                Host.tap(wrong, 10);
                MemAdv.overlayShown(game);
                // A failing tap leaves the score as it was.
                assertEquals(score, counter(game));
                Host.tap(game.findViewById(R.id.Back), 10);
                assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 20000));
                return;
            }
            Host.tap(tile(tiles, shown, want, true), 10);
        }
        fail("no grid showed an item of the other order");
    }

    @Test
    public void regularAsksTheOldestItemFirst() throws Exception {
        // Regular asks items[order], and the opposite order mirrors it as level - 1 - order, so
        // with level 4, order 0 stands against 3.
        otherOrderFails(R.id.button10, TelbeLix_2.class, TelbeLix_2.button, ColorGameTelbeLix.buttonColor, ColorGameTelbeLix.COLOR,
                () -> ColorGameTelbeLix.order, () -> ColorGameTelbeLix.level - 1 - ColorGameTelbeLix.order);
    }

    @Test
    public void reverseAsksTheNewestItemFirst() throws Exception {
        // Reverse asks items[order1 - 1], mirrored as level - order1: with level 4 and order1 4,
        // the asked item is 3 and the other is 0.
        otherOrderFails(R.id.button11, SyvoZa_2.class, SyvoZa_2.button, ColorGameSyvoZa.buttonColor, ColorGameSyvoZa.COLOR,
                () -> ColorGameSyvoZa.order1 - 1, () -> ColorGameSyvoZa.level - ColorGameSyvoZa.order1);
    }
}
