/*
 * Opens the developer console from the menu with a hidden tap sequence, then types lines into it
 * and checks the log, the saved scores and the menu's Colors text.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevConsoleTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /**
     * Puts a line in the command field and sends Enter down and up, as a keyboard does, so the
     * console runs it.
     */
    static void type(Activity console, String line) {
        EditText cmd = console.findViewById(R.id.Command);
        cmd.setText(line);
        cmd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        cmd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void hiddenSequenceOpensTheConsoleWhoseCommandsGiveColorsAndSetHighScores() throws Exception {
        Activity menu = Host.menu();
        Host.tap(menu.findViewById(R.id.button6), 50);
        // a wrong tap (imageButton3 third) starts the sequence over
        int[] sequence = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3,
                R.id.imageButton, R.id.imageButton2, R.id.imageButton4, R.id.imageButton3,
                R.id.imageButton4, R.id.imageButton2, R.id.imageButton};
        for (int id : sequence) {
            // Every tap must leave the menu on top; the console opens only after the last tap.
            assertTrue(Host.current() == menu);
            Host.tap(menu.findViewById(id), 50);
        }
        assertTrue(Host.until(() -> Host.current() instanceof DevConsole, 5000));
        Activity console = Host.current();
        TextView log = console.findViewById(R.id.Log);

        // Reads the Colors total before the give, so the check below holds whatever the total was.
        int colors = ColorGame.hs.get("Colors");
        type(console, "/give colors 500");
        assertTrue(log.getText().toString().endsWith("\n/give colors 500\nSuccessfully Given 500 Colors!"));
        assertEquals(colors + 500, (int) ColorGame.hs.get("Colors"));
        // The menu stays under the console, so its Colors text shows the new total, with the 回
        // sign, straight away.
        assertEquals((colors + 500) + "回", Host.text(menu, R.id.ColorsText));
        assertEquals("", ((EditText) console.findViewById(R.id.Command)).getText().toString());

        String[] keys = {"eOriginal", "mOriginal", "hOriginal", "eShapes", "mShapes", "hShapes", "eSizer", "mSizer",
                "hSizer", "eMemory", "hMemory", "rAdvanced", "sAdvanced"};
        for (int i = 0; i < keys.length; i++) {
            // Each key is typed in lower case with the amount 40 + i, so eOriginal gets 40 and
            // sAdvanced, the thirteenth, gets 52.
            type(console, "/give " + keys[i].toLowerCase() + " " + (40 + i));
            assertEquals(keys[i], 40 + i, (int) ColorGame.hs.get(keys[i]));
            assertTrue(log.getText().toString().contains("HighScore To " + (40 + i) + " Rounds!"));
        }

        String before = log.getText().toString();
        type(console, "hello");
        // A line that is not a command is only echoed to the log and changes no score.
        assertEquals(before + "\nhello", log.getText().toString());
        assertEquals(colors + 500, (int) ColorGame.hs.get("Colors"));

        // a mistyped amount is refused in the log, and the console stays open
        type(console, "/give colors 5oo");
        assertTrue(log.getText().toString().endsWith("\n/give colors 5oo\nInvalid Amount!"));
        assertEquals(colors + 500, (int) ColorGame.hs.get("Colors"));
        assertEquals("", ((EditText) console.findViewById(R.id.Command)).getText().toString());
    }
}
