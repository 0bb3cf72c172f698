/*
 * Starts the app from its launcher activity and checks that the ColorGame menu follows the splash.
 * On that menu the seven main buttons must be visible and enabled and button7 hidden. The
 * first-launch counters must read 1, and the promotion dialog must be open with its get button
 * showing.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    @Test
    public void launcherReachesTheMainMenuAfterTheSplash() throws Exception {
        assertTrue(Host.launch() instanceof ColorGameSplash);
        // Host.run(6500) returns whichever activity is current after that long, so the splash must
        // have handed over to the menu within that time.
        Activity menu = Host.run(6500);
        assertTrue(menu instanceof ColorGame);
        int[] ids = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
        for (int id : ids) {
            Button b = menu.findViewById(id);
            assertEquals(View.VISIBLE, b.getVisibility());
            assertTrue(b.isEnabled());
        }
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.button7).getVisibility());
        // On a fresh install, the colours text and the games text both show a count of 1.
        assertEquals("1回", Host.text(menu, R.id.ColorsText));
        assertEquals("1 Games", Host.text(menu, R.id.Games));
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.get).getVisibility());
    }
}
