/*
 * Checks the end of a game through Robolectric. The first test plays Original: Easy from the menu,
 * scores three points and taps a wrong block, then goes Back to EndScreen. It checks the end
 * screen's texts and its share intent, and the stats the menu shows afterwards. The second test
 * fills EndScreen's static fields directly for each of thirteen styles and checks that Play Again
 * opens the matching game screen. Both helpers read the grid through the statics of LansaTec_2 and
 * ColorGameLansaTec.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LansaTec.ColorGameLansaTec;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** Taps a block of the background's colour in Original: Easy and waits for the next deal. */
    static void tapRight(Activity game) throws Exception {
        // A point is recognised by roundsMade rising by exactly one within 5000 ms, so a tap that
        // scores nothing fails the assertion.
        int before = ColorGameLansaTec.roundsMade;
        // Looks at indexes 1 to 16 of the grid map and taps the first block, in that order, whose
        // colour matches COLOR.
        for (int i = 1; i < 17; i++) {
            ImageButton b = LansaTec_2.button.get(i);
            if (ColorGameLansaTec.buttonColor.get(b) == ColorGameLansaTec.COLOR) {
                Host.tap(b, 10);
                assertTrue(Host.until(() -> ColorGameLansaTec.roundsMade == before + 1, 5000));
                return;
            }
        }
        throw new AssertionError("no block of " + ColorGameLansaTec.COLOR);
    }

    /**
     * Returns the first block of indexes 1 to 16 whose colour differs from COLOR; the first test
     * uses it for the tap that ends play.
     */
    static ImageButton wrong() {
        for (int i = 1; i < 17; i++) {
            ImageButton b = LansaTec_2.button.get(i);
            if (ColorGameLansaTec.buttonColor.get(b) != ColorGameLansaTec.COLOR) {
                return b;
            }
        }
        throw new AssertionError("every block is " + ColorGameLansaTec.COLOR);
    }

    @Test
    public void aFinishedGameShowsItsEndScreen() throws Exception {
        // Starts from a saved Easy best of 2, 10 Colors and 4 games, so the end screen and the
        // menu can be checked against known sums.
        StoreTest.prefs().edit().putInt("eOriginal", 2).putInt("Colors", 10).putInt("Games", 4).commit();
        // Opens the menu, then Original (button) and Easy (button7), and expects LansaTec_2 on
        // top.
        Activity game = Host.play(Host.menu(), R.id.button, R.id.button7, LansaTec_2.class);
        Host.until(() -> ColorGameLansaTec.COLOR != null, 2000);
        for (int i = 0; i < 3; i++) {
            tapRight(game);
        }
        // After three points the wrong tap brings up the Back button, and Back leads to EndScreen.
        Host.tap(wrong(), 10);
        assertTrue(Host.until(() -> game.findViewById(R.id.Back).isShown(), 5000));
        Host.tap(game.findViewById(R.id.Back), 10);
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 5000));
        Activity end = Host.current();

        assertEquals("Original: Easy", Host.text(end, R.id.Style));
        assertEquals("3", Host.text(end, R.id.Points));
        // Best still shows the old 2 although 3 points beat it; the saved best is 3 by the time
        // the menu is back.
        assertEquals("2", Host.text(end, R.id.Best));
        assertEquals("+3回", Host.text(end, R.id.Colors));
        ImageButton pic = end.findViewById(R.id.picScore);
        // The score picture is the bitmap held in EndScreen's static field.
        assertSame(EndScreen.bitmap, ((BitmapDrawable) pic.getDrawable()).getBitmap());
        Host.tap(pic, 10);
        // Host.outside records intents sent out of the app; the first one is the share chooser
        // wrapping an ACTION_SEND.
        Intent chooser = Host.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the picture is saved among the device's images, and the share hands on that image
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));

        Host.tap(end.findViewById(R.id.Back), 10);
        assertTrue(Host.until(() -> Host.current() instanceof ColorGame && end.isDestroyed(), 5000));
        // Back at the menu the counts are summed: 10 + 3 = 13 Colors and 4 + 1 = 5 games, and the
        // saved Easy best went from 2 to 3.
        assertEquals("13回", Host.text(Host.current(), R.id.ColorsText));
        assertEquals("5 Games", Host.text(Host.current(), R.id.Games));
        assertEquals(3, StoreTest.prefs().getInt("eOriginal", 0));
    }

    @Test
    public void playAgainOpensTheModeTheStyleNames() throws Exception {
        Host.menu();
        Object[][] cases = {
                {"Original: Easy", LansaTec_2.class}, {"Original: Medium", RalneVo_2.class},
                {"Original: Hard", PrileTra_2.class}, {"Shapes: Easy", JalviRex_2.class},
                {"Shapes: Medium", AlviVio_2.class}, {"Shapes: Hard", GalnoNor_2.class},
                {"Sizer: Easy", GalmeTo_2.class}, {"Sizer: Medium", VelreLix_2.class},
                {"Sizer: Hard", TalvaNo_2.class}, {"Memory: Regular", TelbeLix_2.class},
                {"Memory: Reverse", SyvoZa_2.class}, {"Advanced: Rotator", BraveRen_2.class},
                {"Advanced: Shades", JalvoTra_2.class},
        };
        for (Object[] c : cases) {
            String style = (String) c[0];
            EndScreen.Style = style;
            EndScreen.roundsMade = 5;
            EndScreen.Best = 7;
            // The colour statics differ by style: "null" for Memory, "135" for Shades and "Red"
            // for the rest, while COLOR2 is always "RedBlock".
            EndScreen.COLOR = style.startsWith("Memory") ? "null" : style.endsWith("Shades") ? "135" : "Red";
            EndScreen.COLOR1 = EndScreen.COLOR3 = EndScreen.COLOR4 = "null";
            EndScreen.COLOR2 = "RedBlock";
            Activity end = Host.start(new Intent(Host.current(), EndScreen.class));
            assertEquals(style, Host.text(end, R.id.Style));
            assertEquals("5", Host.text(end, R.id.Points));
            // With 5 points the Colors bonus reads +10 for the Advanced styles and +5 for all
            // others.
            assertEquals(style.startsWith("Advanced") ? "+10回" : "+5回", Host.text(end, R.id.Colors));
            Host.tap(end.findViewById(R.id.PlayAgain), 10);
            // Play Again must finish EndScreen and leave an instance of the case's class on top;
            // the style serves as the failure message.
            assertTrue(style, Host.until(() -> end.isDestroyed(), 5000));
            assertEquals(style, c[1], Host.current().getClass());
            // Sets ColorGame.mainLoop to 10, finishes the game screen that Play Again opened and
            // lets 250 ms pass before the next style.
            ColorGame.mainLoop = 10;
            Host.current().finish();
            Host.run(250);
        }
    }
}
