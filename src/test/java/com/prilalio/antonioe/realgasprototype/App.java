/*
 * Shared fixture for the Robolectric tests. Each new App builds and runs MyActivity, and the
 * static helpers seed preferences and the DataStore database, run the main looper, and read which
 * activity was started. Preferences and the database belong to the Robolectric application, so
 * anything stored before a new App is seen by the activity it starts, and every App built in the
 * same test sees the same data. The tab, menu and submit helpers act on main and then idle the
 * looper, so posted work finishes before the test reads the screen.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** Test helper: the app as its users run it, MyActivity launched with its tabs under Robolectric. */
final class App {
    /**
     * setup() runs the whole start-up lifecycle, so the tabs and the first child activity exist
     * when the constructor returns, and any start dialog is already showing.
     */
    final ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
    final MyActivity main = controller.get();

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the splash as seen, so a start shows no splash dialog. */
    static void skipSplash() {
        // "RealGas" and "ShowSplash" are the file and key the splash check box writes. Call this
        // before new App, because the splash is decided at start.
        context().getSharedPreferences("RealGas", 0).edit().putBoolean("ShowSplash", false).commit();
    }

    static void setting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(key, value).commit();
    }

    static void store(int year, int month, int day, double quantity, double distance, double price,
            double latitude, double longitude) {
        // Every call passes 1 as the first Registry argument and an empty string field. The month
        // is 1-based. The partial is quantity*100/distance, so 40 over 500 gives 8.0. Because
        // these are doubles, a distance of 0 gives Infinity or NaN.
        new DataStore(context()).insertEntry(new Registry(1, year, month, day, quantity, distance, price,
                quantity * 100 / distance, "", latitude, longitude));
    }

    static List<Registry> stored() {
        return new DataStore(context()).getAllEntries();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(context()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Selects a tab in the TabHost and returns the activity it runs. */
    Activity tab(int index) {
        // Idling runs whatever the tab switch posts to the main looper before the current child
        // activity is read.
        main.getTabHost().setCurrentTab(index);
        idle();
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /** Picks Settings in MyActivity's options menu and returns the Intent it starts. */
    Intent chooseSettings() {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        return nextStarted();
    }

    Tab1Activity refill() {
        return (Tab1Activity) tab(0);
    }

    /** Types the three inputs on the Refill tab and presses Submit. */
    static void submit(Tab1Activity refill, String quantity, String distance, String price) {
        ((TextView) refill.findViewById(R.id.txtLitros)).setText(quantity);
        ((TextView) refill.findViewById(R.id.txtKilometros)).setText(distance);
        ((TextView) refill.findViewById(R.id.txtPrecio)).setText(price);
        refill.findViewById(R.id.btnSubmit).performClick();
        idle();
    }
}
