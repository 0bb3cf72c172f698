/*
 * Opens each of the thirteen sub-modes from the menu and checks the category title, which group of
 * sub-mode buttons shows, the game type the menu records and the game screen that comes up.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPickerTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    @Test
    public void eachSubModeOpensItsGame() throws Exception {
        Object[][] cases = {
                {R.id.button, "Original", R.id.button7, "eOriginal", LansaTec_2.class},
                {R.id.button, "Original", R.id.button8, "mOriginal", RalneVo_2.class},
                {R.id.button, "Original", R.id.button9, "hOriginal", PrileTra_2.class},
                {R.id.button1, "Shapes", R.id.button7, "eShapes", JalviRex_2.class},
                {R.id.button1, "Shapes", R.id.button8, "mShapes", AlviVio_2.class},
                {R.id.button1, "Shapes", R.id.button9, "hShapes", GalnoNor_2.class},
                {R.id.button2, "Sizer", R.id.button7, "eSizer", GalmeTo_2.class},
                {R.id.button2, "Sizer", R.id.button8, "mSizer", VelreLix_2.class},
                {R.id.button2, "Sizer", R.id.button9, "hSizer", TalvaNo_2.class},
                {R.id.button3, "Memory Mode", R.id.button10, "eMemory", TelbeLix_2.class},
                {R.id.button3, "Memory Mode", R.id.button11, "hMemory", SyvoZa_2.class},
                {R.id.button4, "Advanced", R.id.button12, "rAdvanced", BraveRen_2.class},
                {R.id.button4, "Advanced", R.id.button13, "sAdvanced", JalvoTra_2.class},
        };
        boolean first = true;
        for (Object[] c : cases) {
            // Only the first case goes through the splash; the later ones start the menu directly,
            // after the previous case was stopped.
            Activity menu = first ? Host.menu() : Host.reopen();
            first = false;
            Host.tap(menu.findViewById((Integer) c[0]), 50);
            TextView type = menu.findViewById(R.id.GameType);
            assertEquals(c[1], type.getText().toString());
            assertEquals(View.VISIBLE, type.getVisibility());
            // Memory (button3) uses group 1 and Advanced (button4) group 2; the other three
            // categories use group 0, buttons 7 to 9, and the groups not in use must stay
            // invisible.
            int kind = c[0].equals(R.id.button3) ? 1 : c[0].equals(R.id.button4) ? 2 : 0;
            int[][] groups = {{R.id.button7, R.id.button8, R.id.button9}, {R.id.button10, R.id.button11},
                    {R.id.button12, R.id.button13}};
            for (int g = 0; g < 3; g++) {
                for (int id : groups[g]) {
                    assertEquals(g == kind ? View.VISIBLE : View.INVISIBLE, menu.findViewById(id).getVisibility());
                }
            }
            Button sub = menu.findViewById((Integer) c[2]);
            Host.tap(sub, 10);
            // The pick finishes the menu; the game is on top only after the following run lets
            // Host build it.
            assertTrue(Host.until(() -> menu.isFinishing(), 20000));
            assertEquals(c[3], ColorGameGui.gameType);
            // The menu hides its category and sub-mode buttons as it leaves.
            for (int id : new int[]{R.id.button, R.id.button4, R.id.button6, (Integer) c[2]}) {
                assertEquals(View.INVISIBLE, menu.findViewById(id).getVisibility());
            }
            Host.run(50);
            assertEquals(c[4], Host.current().getClass());
            // Stopping between cases ends the loop threads and every activity, so each case starts
            // with no activity up.
            Host.stop();
        }
    }
}
