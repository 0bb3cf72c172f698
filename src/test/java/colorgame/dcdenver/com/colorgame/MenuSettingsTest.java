/*
 * Drives the main menu's Settings view and checks that its Sounds and Grid toggles change their
 * button labels and are written both to the HighScores preferences and to ColorGame.hs. It also
 * checks that a freshly opened menu reads both toggles back. The text, visibility and clicks
 * helpers read the activity's views and the click player's shadowed MediaPlayer state. The single
 * test is one ordered sequence, so each step depends on the toggle values left by the taps before
 * it. Host.stop() runs after each test.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /**
     * Casts the view to Button, so it is only valid for ids the caller knows are buttons; any
     * other view type throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Taps a view and tells whether the click sound started. */
    static boolean clicks(View v) throws Exception {
        Host.run(300);
        v.performClick();
        // The ButtonClick player from ColorGame.sound is checked through its Robolectric shadow,
        // so the result is whether that player reached STARTED after the tap; with Sounds OFF the
        // test expects false.
        return shadowOf(ColorGame.sound.get("ButtonClick")).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void settingsShowTogglesThatSurviveARestart() throws Exception {
        Activity menu = Host.menu();
        // With button6 the menu switches to Settings: its label becomes Back, the five mode
        // buttons hide, and the toggles, image buttons and promotion entry show.
        Host.tap(menu.findViewById(R.id.button6), 50);
        assertEquals("Back", text(menu, R.id.button6));
        for (int id : new int[]{R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            assertEquals(View.INVISIBLE, visibility(menu, id));
        }
        for (int id : new int[]{R.id.button15, R.id.button16, R.id.button17, R.id.imageButton, R.id.imageButton2,
                R.id.imageButton3, R.id.imageButton4, R.id.within_the_lines}) {
            assertEquals(View.VISIBLE, visibility(menu, id));
        }
        // button17 plays the click and shows the QR code; tapping it a second time hides the code
        // again.
        assertTrue(clicks(menu.findViewById(R.id.button17)));
        assertEquals(View.VISIBLE, visibility(menu, R.id.QRCode));
        Host.tap(menu.findViewById(R.id.button17), 50);
        assertEquals(View.INVISIBLE, visibility(menu, R.id.QRCode));

        // One tap each flips Sounds and Grid from ON to OFF. OFF is stored as 2 in both the
        // preferences and hs, and ON as 1, as the end of the test checks.
        Host.tap(menu.findViewById(R.id.button15), 50);
        Host.tap(menu.findViewById(R.id.button16), 50);
        assertEquals("Sounds: OFF", text(menu, R.id.button15));
        assertEquals("Grid: OFF", text(menu, R.id.button16));
        // The same SharedPreferences object is read again at the end, after the menu is reopened,
        // so those reads see what the reopened menu wrote.
        SharedPreferences prefs = menu.getSharedPreferences("HighScores", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("Sounds", 0));
        assertEquals(2, prefs.getInt("Grid", 0));
        assertEquals(2, (int) ColorGame.hs.get("Sounds"));
        assertEquals(2, (int) ColorGame.hs.get("Grid"));
        assertTrue(!clicks(menu.findViewById(R.id.button17)));

        // The promotion dialog's get button must record two ACTION_VIEW intents in Host.outside,
        // each aimed at a store page, in the order checked below.
        Host.tap(menu.findViewById(R.id.within_the_lines), 50);
        ShadowDialog.getLatestDialog().findViewById(R.id.get).performClick();
        Host.run(50);
        assertEquals(2, Host.outside.size());
        for (Intent it : Host.outside) {
            assertEquals(Intent.ACTION_VIEW, it.getAction());
            assertTrue(it.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        }
        assertTrue(Host.outside.get(0).getData().toString().endsWith("withinthelines"));
        assertTrue(Host.outside.get(1).getData().toString().endsWith("colorgame.exampledev.com.colorgame"));

        // A second tap on button6, now labelled Back, restores the mode buttons and hides the
        // settings controls.
        Host.tap(menu.findViewById(R.id.button6), 50);
        assertEquals("Settings", text(menu, R.id.button6));
        assertEquals(View.VISIBLE, visibility(menu, R.id.button2));
        assertEquals(View.INVISIBLE, visibility(menu, R.id.button15));
        assertEquals(View.INVISIBLE, visibility(menu, R.id.imageButton));

        // A new menu reads both settings back; with the grid off, a game deals the plain blocks.
        Host.stop();
        menu = Host.reopen();
        assertEquals("Sounds: OFF", text(menu, R.id.button15));
        assertEquals("Grid: OFF", text(menu, R.id.button16));
        // The drawable of the Easy Original game's eButton is traced back to its resource name; a
        // block_ name without the _grid suffix shows that the plain set was dealt.
        Host.play(menu, R.id.button, R.id.button7, LansaTec_2.class);
        int res = shadowOf(((ImageButton) Host.current().findViewById(R.id.eButton)).getDrawable()).getCreatedFromResId();
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res);
        assertTrue(name, name.startsWith("block_") && !name.endsWith("_grid"));

        // Both back ON, and the clicks sound again.
        Host.stop();
        menu = Host.reopen();
        // Reopens Settings and taps both toggles again, which turns them back ON; both are then
        // stored as 1 and the click sound plays again.
        Host.tap(menu.findViewById(R.id.button6), 50);
        Host.tap(menu.findViewById(R.id.button15), 50);
        Host.tap(menu.findViewById(R.id.button16), 50);
        assertEquals("Sounds: ON", text(menu, R.id.button15));
        assertEquals("Grid: ON", text(menu, R.id.button16));
        assertEquals(1, prefs.getInt("Sounds", 0));
        assertEquals(1, prefs.getInt("Grid", 0));
        assertTrue(clicks(menu.findViewById(R.id.button17)));
    }
}
