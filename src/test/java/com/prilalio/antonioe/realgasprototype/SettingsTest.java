/*
 * Opens PrefsActivity with the Intent that MyActivity's Settings item starts. Each unit list is
 * checked for its value shown as a summary and for the value written to the default preferences,
 * where the tabs read it. The DefaultValues switch is checked the same way.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The Settings screen, opened from MyActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void unitChoicesShowAsSummariesAndAreStoredForTheTabs() {
        App.skipSplash();
        PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class, new App().chooseSettings()).setup().get();
        // Every summary is the setSelectUnity text, a dash and the unit, so the defaults end in
        // -€, -L and -km.
        String label = prefs.getString(R.string.setSelectUnity) + "-";
        assertEquals(label + "€", prefs.findPreference("SetCurrency").getSummary().toString());
        assertEquals(label + "L", prefs.findPreference("SetQuantity").getSummary().toString());
        assertEquals(label + "km", prefs.findPreference("SetDistance").getSummary().toString());

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(prefs);
        String[][] choices = {{"SetCurrency", "$"}, {"SetQuantity", "gal"}, {"SetDistance", "mi"}};
        for (String[] choice : choices) {
            Preference unit = prefs.findPreference(choice[0]);
            // Calling onClick by reflection runs the preference's own click handling, which opens
            // its choice dialog.
            ReflectionHelpers.callInstanceMethod(unit, "onClick");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Position 1 in each list is the second choice, expected here to be $, gal or mi.
            dialog.getListView().performItemClick(null, 1, 1);
            // The preference posts its dismiss on the dialog's window, which Robolectric leaves detached.
            dialog.dismiss();
            App.idle();
            assertEquals(label + choice[1], unit.getSummary().toString());
            assertEquals(choice[1], stored.getString(choice[0], null));
        }

        // One click turns DefaultValues from its default off to on.
        ReflectionHelpers.callInstanceMethod(prefs.findPreference("DefaultValues"), "onClick");
        assertTrue(stored.getBoolean("DefaultValues", false));
    }
}
