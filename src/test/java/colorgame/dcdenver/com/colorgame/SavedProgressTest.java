/*
 * Plays an Easy Original game to its end and buys the Claw in the store. It then simulates a new
 * process by stopping the host and clearing ColorGame.hs. A new menu and store must rebuild the
 * counts, best scores and purchases from the HighScores preferences alone.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    @Test
    public void whatAGameAndTheStoreWroteIsWhatANewLaunchShows() throws Exception {
        // Seeds 2000 Colors and an Advanced Shades best of 6 before the menu opens.
        StoreTest.prefs().edit().putInt("Colors", 2000).putInt("sAdvanced", 6).commit();
        Activity game = Host.play(Host.menu(), R.id.button, R.id.button7, LansaTec_2.class);
        Host.until(() -> LansaTec.ColorGameLansaTec.COLOR != null, 2000);
        // Two right taps and a wrong one give 2 points, which become the eOriginal best read back
        // after the relaunch.
        EndScreenTest.tapRight(game);
        EndScreenTest.tapRight(game);
        Host.tap(EndScreenTest.wrong(), 10);
        assertTrue(Host.until(() -> game.findViewById(R.id.Back).isShown(), 5000));
        Host.tap(game.findViewById(R.id.Back), 10);
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
        Activity end = Host.current();
        Host.tap(end.findViewById(R.id.Back), 10);
        // Back from EndScreen must reach the menu, and the end screen must be destroyed.
        assertTrue(Host.until(() -> Host.current() instanceof ColorGame && end.isDestroyed(), 5000));
        Activity menu = Host.current();
        Host.tap(menu.findViewById(R.id.button5), 10);
        assertTrue(Host.until(() -> Host.current() instanceof Store, 5000));
        // Store row 0 is the Claw; buying it turns its button to Claw: ON.
        Activity claw = StoreTest.open(Host.current(), 0, TheClaw.class);
        Host.tap(claw.findViewById(R.id.Buy), 10);
        assertEquals("Claw: ON", ((Button) claw.findViewById(R.id.Buy)).getText().toString());
        StoreTest.back(StoreTest.back(claw, Store.class), ColorGame.class);

        // A new launch in a new process: the statics are gone, the preferences are kept.
        Host.stop();
        // Clearing hs drops the in-memory scores, so every value asserted next must come from
        // preferences.
        ColorGame.hs.clear();
        menu = Host.menu();
        assertEquals("2回", Host.text(menu, R.id.ColorsText));
        assertEquals("2 Games", Host.text(menu, R.id.Games));
        assertEquals(2, (int) ColorGame.hs.get("eOriginal"));
        assertEquals(6, (int) ColorGame.hs.get("sAdvanced"));
        // The hMemory mode, not played here, and the unbought Hippo both read 1, while the bought
        // Claw reads 2.
        assertEquals(1, (int) ColorGame.hs.get("hMemory"));
        assertEquals(2, (int) ColorGame.hs.get("Claw"));
        assertEquals(1, (int) ColorGame.hs.get("Hippo"));
        Host.tap(menu.findViewById(R.id.button5), 10);
        assertTrue(Host.until(() -> Host.current() instanceof Store, 5000));
        assertEquals(" Claw: ON ", StoreTest.row(Host.current(), 0, R.id.price));
        assertEquals("2回", Host.text(Host.current(), R.id.ColorsText));
    }
}
