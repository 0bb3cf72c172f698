package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The three Sizer modes as a player meets them: the menu button that starts each, and what its screen shows. */
enum Sizer {
    EASY(R.id.button7, GalmeTo_2.class, "Sizer: Easy", "eSizer"),
    MEDIUM(R.id.button8, VelreLix_2.class, "Sizer: Medium", "mSizer"),
    HARD(R.id.button9, TalvaNo_2.class, "Sizer: Hard", "hSizer");

    static final int[] FIRST = {0, 0, 1, 5, 14, 30};
    final int menuButton;
    final Class<? extends Activity> activity;
    final String style, key;

    Sizer(int menuButton, Class<? extends Activity> activity, String style, String key) {
        this.menuButton = menuButton;
        this.activity = activity;
        this.style = style;
        this.key = key;
    }

    HashMap<Integer, ImageButton> buttons() {
        return this == EASY ? GalmeTo_2.button : this == MEDIUM ? VelreLix_2.button : TalvaNo_2.button;
    }

    HashMap<ImageButton, String> colors() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.buttonColor : this == MEDIUM ? VelreLix.ColorGameVelreLix.buttonColor : TalvaNo.ColorGameTalvaNo.buttonColor;
    }

    String color() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.COLOR : this == MEDIUM ? VelreLix.ColorGameVelreLix.COLOR : TalvaNo.ColorGameTalvaNo.COLOR;
    }

    int rounds() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.roundsMade : this == MEDIUM ? VelreLix.ColorGameVelreLix.roundsMade : TalvaNo.ColorGameTalvaNo.roundsMade;
    }

    int levels() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.levels : this == MEDIUM ? VelreLix.ColorGameVelreLix.levels : TalvaNo.ColorGameTalvaNo.levels;
    }

    int intStart() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.intStart : this == MEDIUM ? VelreLix.ColorGameVelreLix.intStart : TalvaNo.ColorGameTalvaNo.intStart;
    }

    int time() {
        return this == EASY ? GalmeTo.ColorGameGalmeTo.Time : this == MEDIUM ? VelreLix.ColorGameVelreLix.Time : TalvaNo.ColorGameTalvaNo.Time;
    }

    /** The block at row r (from the bottom) and column c of the grid shown. */
    ImageButton at(int r, int c) {
        return buttons().get(FIRST[levels()] + r * levels() + c);
    }

    /** The first shown, enabled block of the colour in index order, or null. */
    ImageButton block(String colour) {
        for (int i = FIRST[levels()]; i < FIRST[levels()] + levels() * levels(); i++) {
            ImageButton b = buttons().get(i);
            if (b.getVisibility() == View.VISIBLE && b.isEnabled() && colour.equals(colors().get(b))) {
                return b;
            }
        }
        return null;
    }

    /** A shown block that is neither the colour, golden nor a sponge. */
    ImageButton wrong() {
        for (int i = FIRST[levels()]; i < FIRST[levels()] + levels() * levels(); i++) {
            ImageButton b = buttons().get(i);
            String c = colors().get(b);
            if (b.getVisibility() == View.VISIBLE && !c.equals(color()) && !c.equals("ALL") && !c.equals("Sponge")) {
                return b;
            }
        }
        return null;
    }

    /** Sets the saved stats as earlier games and Store purchases leave them, then starts the app and this mode from the menu. */
    Activity start(int colors, int best, int claw, int hippo, int sponge) throws Exception {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", 0).edit();
        e.putInt("Colors", colors).putInt("Games", 1).putInt(key, best).putInt("Claw", claw).putInt("Hippo", hippo).putInt("Sponge", sponge).commit();
        // A launch starts a fresh process on a device; here the statics outlive the last test, and no game start resets the score
        GalmeTo.ColorGameGalmeTo.roundsMade = VelreLix.ColorGameVelreLix.roundsMade = TalvaNo.ColorGameTalvaNo.roundsMade = 0;
        Host.play(Host.menu(), R.id.button2, menuButton, activity);
        return Host.run(200);
    }

    /** Deals a new grid, as the mode does after each point. */
    void deal() {
        if (this == EASY) {
            GalmeTo.ColorGameGalmeTo.sizeChosen();
        } else if (this == MEDIUM) {
            VelreLix.ColorGameVelreLix.sizeChosen();
        } else {
            TalvaNo.ColorGameTalvaNo.sizeChosen();
        }
    }

    /** Taps a block of the colour (the golden one if none) and waits for the point; true if it came. */
    boolean score() throws Exception {
        int before = rounds();
        if (block(color()) == null && block("ALL") == null) {
            deal(); // a test's sponge took the only block of the colour: deal anew as the mode does
        }
        ImageButton b = block(color()) != null ? block(color()) : block("ALL");
        Host.tap(b, 10);
        return Host.until(() -> rounds() > before, 5000);
    }

    /** Scores until a new grid is dealt (one tap; in the hard mode, every block of the colour). */
    void clear() throws Exception {
        int taps = 0;
        for (int i = FIRST[levels()]; i < FIRST[levels()] + levels() * levels(); i++) {
            taps += buttons().get(i).getVisibility() == View.VISIBLE && color().equals(colors().get(buttons().get(i))) ? 1 : 0;
        }
        for (int i = 0; i < (this == HARD ? Math.max(taps, 1) : 1); i++) {
            assertTrue(score());
        }
    }

    boolean overlay() {
        return activity.isInstance(Host.current()) && Host.current().findViewById(R.id.GameOver).getVisibility() == View.VISIBLE
                && Host.current().findViewById(R.id.PlayOn).getVisibility() == View.VISIBLE;
    }
}
