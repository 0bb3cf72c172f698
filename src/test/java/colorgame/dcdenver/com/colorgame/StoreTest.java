/*
 * Drives the Store, which is reached from the menu's button5. The tests read each ListView row's
 * name and price, open every item screen, and buy power-ups with Colors seeded in HighScores.
 * store, open and back each wait until the new screen is current and the old one destroyed. That
 * lets them chain menu → Store → item → Store → menu, each call using the activity the previous
 * one returned.
 */
package colorgame.dcdenver.com.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", Context.MODE_PRIVATE);
    }

    static Activity store() throws Exception {
        Activity menu = Host.menu();
        Host.tap(menu.findViewById(R.id.button5), 10);
        // Waiting for the menu to be destroyed as well makes later lookups run on the Store that
        // is actually showing.
        assertTrue(Host.until(() -> Host.current() instanceof Store && menu.isDestroyed(), 5000));
        return Host.current();
    }

    static String row(Activity store, int position, int id) {
        ListView list = store.findViewById(R.id.listView);
        // getChildAt counts only the rows that have been laid out, so position must be a row that
        // is shown.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static Activity open(Activity store, int position, Class<?> screen) throws Exception {
        ListView list = store.findViewById(R.id.listView);
        // Clicks the row as the ListView would, passing the row's view, its position and its item
        // id.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        assertTrue(Host.until(() -> screen.isInstance(Host.current()) && store.isDestroyed(), 5000));
        return Host.current();
    }

    static Activity back(Activity screen, Class<?> to) throws Exception {
        Host.tap(screen.findViewById(R.id.Back), 10);
        assertTrue(Host.until(() -> to.isInstance(Host.current()) && screen.isDestroyed(), 20000));
        return Host.current();
    }

    @Test
    public void storeListsTheItemsAndOpensEach() throws Exception {
        prefs().edit().putInt("Colors", 1234).commit();
        Activity store = store();
        assertEquals("1234回", Host.text(store, R.id.ColorsText));
        String[] names = {"The Claw", "The Hippo", "The Sponge"};
        String[] prices = {" 2000回 ", " 2500回 ", " 5000回 "};
        Class<?>[] screens = {TheClaw.class, TheHippo.class, TheSponge.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], row(store, i, R.id.txt));
            assertEquals(prices[i], row(store, i, R.id.price));
            // back returns a new Store instance, so store is reassigned before the next row is
            // opened.
            store = back(open(store, i, screens[i]), Store.class);
        }
        Activity menu = back(store, ColorGame.class);
        assertEquals("1234回", Host.text(menu, R.id.ColorsText));
    }

    @Test
    public void powerUpsAreBoughtOnlyWithEnoughColorsThenToggle() throws Exception {
        // 4999 is one Color short of the Sponge's 5000 price.
        prefs().edit().putInt("Colors", 4999).commit();
        Activity store = store();

        Activity sponge = open(store, 2, TheSponge.class);
        Button buy = sponge.findViewById(R.id.Buy);
        String unbought = buy.getText().toString();
        Host.tap(buy, 10);
        // The failed purchase leaves the button text, the Colors and the Sponge flag of 1
        // unchanged.
        assertEquals(unbought, buy.getText().toString());
        assertEquals(4999, (int) ColorGame.hs.get("Colors"));
        assertEquals(1, (int) ColorGame.hs.get("Sponge"));
        store = back(sponge, Store.class);

        Activity hippo = open(store, 1, TheHippo.class);
        buy = hippo.findViewById(R.id.Buy);
        // The Hippo costs 2500, taking 4999 down to 2499, and its flag becomes 2 (ON). Later taps
        // switch it between 2 and 3 (OFF) at no charge.
        Host.tap(buy, 10);
        assertEquals("Hippo: ON", buy.getText().toString());
        assertEquals(2499, prefs().getInt("Colors", 0));
        assertEquals(2, prefs().getInt("Hippo", 0));
        Host.tap(buy, 10);
        assertEquals("Hippo: OFF", buy.getText().toString());
        assertEquals(3, prefs().getInt("Hippo", 0));
        Host.tap(buy, 10);
        assertEquals("Hippo: ON", buy.getText().toString());
        assertEquals(2, (int) ColorGame.hs.get("Hippo"));
        Host.tap(buy, 10);
        // The fourth tap leaves the Hippo OFF, as the list shows below, and Colors are still 2499.
        assertEquals(2499, prefs().getInt("Colors", 0));
        store = back(hippo, Store.class);

        Activity claw = open(store, 0, TheClaw.class);
        buy = claw.findViewById(R.id.Buy);
        // The Claw costs 2000, taking 2499 down to 499.
        Host.tap(buy, 10);
        assertEquals("Claw: ON", buy.getText().toString());
        assertEquals(499, prefs().getInt("Colors", 0));
        assertEquals(2, prefs().getInt("Claw", 0));
        store = back(claw, Store.class);

        // Bought items show their ON or OFF state in the price column in place of a price.
        assertEquals(" Claw: ON ", row(store, 0, R.id.price));
        assertEquals(" Hippo: OFF ", row(store, 1, R.id.price));
        assertEquals(" 5000回 ", row(store, 2, R.id.price));
        assertEquals("499回", Host.text(store, R.id.ColorsText));
        // a reopened screen shows the state bought
        assertEquals("Hippo: OFF", ((Button) open(store, 1, TheHippo.class).findViewById(R.id.Buy)).getText().toString());
    }
}
