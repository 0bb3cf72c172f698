package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the game as a tap on its icon does, waits out the splash and the menu's intro, prints what the
 * main menu shows and saves a picture of it to target/screen.png. Run it with: mvn -q test -Dtest=ColorGameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorGameStart {
    @Test
    public void start() throws Exception {
        Host.launch();
        // 6500 ms of app time covers the splash and the menu's intro before the screen is read.
        Activity menu = Host.run(6500);
        System.out.println("Color Game is showing " + menu.getClass().getSimpleName() + ":");
        print(menu.getWindow().getDecorView());
        View screen = menu.getWindow().getDecorView();
        // The decor view must be laid out by now. createBitmap throws on a width or height of 0.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved a picture of the screen to target/screen.png");
        Host.stop();
    }

    /**
     * Depth first. A view that isn't visible hides its whole subtree. Button is a TextView, so it
     * is told apart inside that branch.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            String kind = view instanceof Button ? "button" : "text";
            System.out.println("  " + kind + " \"" + ((TextView) view).getText() + "\"" + (view.isEnabled() ? "" : " (disabled)"));
        }
    }
}
