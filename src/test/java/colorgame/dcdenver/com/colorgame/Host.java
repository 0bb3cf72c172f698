package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, shared by the start and the tests: Robolectric stands in for Android here.
 * It gives the raw sounds media info (Robolectric has no decoder, so MediaPlayer.create would return null) and acts as
 * Android's activity manager: it builds each activity that the app starts, and pauses, stops and destroys each one that
 * called finish(), while letting real time pass for the app's threads and the same time for the main looper.
 */
public class Host {
    /** The activities that are up, the newest last. */
    public static List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** Intents the app started that name no activity of its own (store pages, share choosers). */
    public static List<Intent> outside = new ArrayList<>();

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public static Activity launch() throws Exception {
        // Every sound reports 100 ms long with no preparation delay, so MediaPlayer.create returns
        // a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /** Launches the app and waits out the splash and the intro until the menu takes taps. */
    public static Activity menu() throws Exception {
        launch();
        return ready();
    }

    /** Starts the menu itself (no splash), as a new menu after a restart, and waits until it takes taps. */
    public static Activity reopen() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), ColorGame.class));
        return ready();
    }

    /** Waits until the menu is on top with its Store and Settings buttons enabled, as they are once the intro is done. */
    static Activity ready() throws Exception {
        assertTrue(until(() -> current() instanceof ColorGame && current().findViewById(R.id.button5).isEnabled()
                && current().findViewById(R.id.button6).isEnabled(), 30000));
        return current();
    }

    /** Taps a category on the ready menu, then one of its modes, and waits until the mode's screen is on top. */
    public static Activity play(Activity menu, int category, int mode, Class<? extends Activity> game) throws Exception {
        tap(menu.findViewById(category), 300);
        assertEquals(View.VISIBLE, menu.findViewById(mode).getVisibility());
        tap(menu.findViewById(mode), 0);
        assertTrue(until(() -> game.isInstance(current()), 30000));
        return current();
    }

    /** The text a TextView (or Button) of the activity shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the game-over overlay is shown: Game Over, Play On and Back. */
    public static boolean overlay(Activity game) {
        return game.findViewById(R.id.GameOver).getVisibility() == View.VISIBLE
                && game.findViewById(R.id.PlayOn).getVisibility() == View.VISIBLE
                && game.findViewById(R.id.Back).getVisibility() == View.VISIBLE;
    }

    /** Builds an activity of the app from the intent that names it and brings it up. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent must name its component. Class.forName throws for a class the app doesn't
        // have.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    /** Lets the given time pass, in steps of 10 ms, doing the activity manager's work after each step. */
    public static Activity run(long millis) throws Exception {
        // Each step sleeps 10 ms of real time for the app's threads, then moves the main looper on
        // by the same 10 ms. Times are rounded up to steps of 10: 5 ms runs one step, 0 runs none.
        for (long passed = 0; passed < millis; passed += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            manage();
        }
        return current();
    }

    /** Lets time pass until the condition holds, at most the given time; returns whether it held. */
    public static boolean until(java.util.function.BooleanSupplier condition, long millis) throws Exception {
        // The condition is checked before each step. The result is read once more, so it counts if
        // it came true in the last step.
        for (long passed = 0; passed < millis && !condition.getAsBoolean(); passed += 10) {
            run(10);
        }
        return condition.getAsBoolean();
    }

    /** Builds the activities started since the last step and ends those that finished. */
    public static void manage() throws Exception {
        Intent next;
        // Drains every start since the last call. Intents with no component or another package's
        // go to outside.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else {
                outside.add(next);
            }
        }
        // Iterates over a copy, since removing from running while walking it would throw.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                running.remove(controller);
                controller.pause().stop().destroy();
            }
        }
        // Runs what pausing and destroying posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity on top. */
    public static Activity current() {
        // Throws when no activity is running.
        return running.get(running.size() - 1).get();
    }

    /** A tap on a view, then the given time. */
    public static Activity tap(View view, long millis) throws Exception {
        // performClick calls the click listener only. It sends no touch events, so touch listeners
        // need touch().
        view.performClick();
        return run(millis);
    }

    /** Presses a view (ACTION_DOWN) or lets it go (ACTION_UP), as a finger does. */
    public static void touch(View view, int action) {
        // A single-pointer event at (1, 1) with down time and event time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** Stops the game loop threads and brings every activity down. */
    public static void stop() throws Exception {
        // The real 250 ms gives the loop threads time to see mainLoop before their activities are
        // destroyed.
        ColorGame.mainLoop = 10;
        Thread.sleep(250);
        // Destroys every activity still held, finishing or not.
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
        outside.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the end screen and checks what it shows and what was saved. */
    public static Activity ended(String style, int points, int best, String key, int high, int colors, int games) throws Exception {
        assertTrue(Host.until(() -> Host.current() instanceof EndScreen, 60000));
        Activity end = Host.current();
        assertEquals(style, Host.text(end, R.id.Style));
        assertEquals(points + "", Host.text(end, R.id.Points));
        assertEquals(best + "", Host.text(end, R.id.Best));
        assertEquals(high, (int) ColorGame.hs.get(key));
        assertEquals(colors, (int) ColorGame.hs.get("Colors"));
        assertEquals(games, (int) ColorGame.hs.get("Games"));
        return end;
    }
}
