/*
 * Drives Tab1Activity, the first tab, through new App. It checks the splash and location dialogs,
 * the date picker, storing refills with a position, the consumption labels, input errors, default
 * values, unit labels, the ad banner and the database column upgrade. Each test sets preferences
 * or shadow state before building its App, because MyActivity reads them when it starts. Results
 * are read from views, toasts, dialogs and DataStore.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Refill tab's jobs, run through MyActivity as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class RefillTabTest {

    @Test
    public void splashShowsUntilUncheckedAndOkClosesIt() {
        // Without skipSplash, the start shows the splash dialog.
        new App();
        AlertDialog splash = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(App.context().getString(R.string.SplashInfo), shadowOf(splash).getTitle().toString());
        CheckBox box = splash.findViewById(R.id.cb_ShowSplash);
        assertTrue(box.isChecked());
        box.performClick();
        // Unchecking the box writes the preference at once, before OK is pressed.
        assertFalse(App.context().getSharedPreferences("RealGas", 0).getBoolean("ShowSplash", true));
        splash.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertFalse(splash.isShowing());

        new App();
        // The second start shows no new dialog, so the latest alert is still the first splash.
        assertSame(splash, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noLocationProviderAsksToOpenTheSettings() {
        App.skipSplash();
        // With location off in the shadow LocationManager, the start asks about location settings.
        // The splash is skipped, so this alert is the latest one.
        shadowOf(App.context().getSystemService(LocationManager.class)).setLocationEnabled(false);
        new App();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(App.context().getString(R.string.gpsSettings), shadowOf(alert).getTitle().toString());
        assertEquals(App.context().getString(R.string.gpsQuestion), shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.nextStarted().getAction());

        // A second start still finds location off and asks again. This time No only closes the
        // alert.
        new App();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(alert.isShowing());
        assertEquals(null, App.nextStarted());
    }

    @Test
    public void refillIsStoredWithTheLastKnownPosition() {
        App.skipSplash();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        Tab1Activity refill = new App().refill();
        // The last known location is set after the tab opens but before submit, so the position is
        // read when the refill is stored.
        shadowOf(refill.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        App.submit(refill, "40", "500", "60");
        Registry stored = App.stored().get(0);
        // A delta of 0 means the doubles must be stored unchanged.
        assertEquals(40.4168, stored.getLatitude(), 0);
        assertEquals(-3.7038, stored.getLongitude(), 0);
    }

    @Test
    public void pickedDateShowsAndIsStoredWithTheNextRefill() {
        App.skipSplash();
        Tab1Activity refill = new App().refill();
        refill.findViewById(R.id.txtFecha).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());

        // DatePicker months start at 0, so 2 is March, which is stored as month 3 below.
        picker.updateDate(2024, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        String shown = android.text.format.DateFormat.getDateFormat(refill)
                .format(new GregorianCalendar(2024, 2, 7).getTime());
        assertEquals(shown, App.text(refill, R.id.txtFecha));
        App.submit(refill, "40", "500", "60");
        Registry stored = App.stored().get(0);
        assertEquals(2024, stored.getYear());
        assertEquals(3, stored.getMonth());
        assertEquals(7, stored.getDay());
    }

    @Test
    public void submitStoresTheRefillAndShowsPartialAndAverageConsumption() {
        App.skipSplash();
        Tab1Activity refill = new App().refill();
        App.submit(refill, "40", "500", "60");
        // For the first refill, 40 * 100 / 500 = 8.0 is both the partial and the average, since it
        // is the only refill.
        assertTrue(App.text(refill, R.id.lblPartial).contains(": 8.0 "));
        assertTrue(App.text(refill, R.id.lblConsum).contains(": 8.0 "));
        assertEquals(1, App.stored().size());
        assertEquals(60, App.stored().get(0).getPrice(), 0);

        App.submit(refill, "30", "600", "45");
        assertTrue(App.text(refill, R.id.lblPartial).contains(": 5.0 "));
        // The partial is 30 * 100 / 600 = 5.0. The average 6.5 is the mean of the partials 8.0 and
        // 5.0, not 70 * 100 / 1100 ≈ 6.36.
        assertTrue(App.text(refill, R.id.lblConsum).contains(": 6.5 "));
        assertEquals(2, App.stored().size());
        // Without the DefaultValues setting the inputs are emptied for the next refill, in green.
        assertEquals("", App.text(refill, R.id.txtLitros));
        // #8BC34A is the colour of the emptied inputs.
        assertEquals(Color.parseColor("#8BC34A"), ((TextView) refill.findViewById(R.id.txtPrecio)).getCurrentTextColor());
    }

    @Test
    public void emptyOrNonNumericInputShowsTheErrorAndStoresNothing() {
        App.skipSplash();
        Tab1Activity refill = new App().refill();
        String error = refill.getString(R.string.ErrInputValues);
        App.submit(refill, "", "500", "60");
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // Resetting drops the first toast, so the next assertion proves that a new error toast was
        // shown.
        ShadowToast.reset();
        App.submit(refill, "40", "500", "sixty");
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reaches the database.
        assertTrue(App.stored().isEmpty());
    }

    @Test
    public void defaultValuesFillTheInputsWithRoundedAveragesInGrey() {
        App.skipSplash();
        // DefaultValues is the boolean that the Settings screen toggles.
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putBoolean("DefaultValues", true).commit();
        Tab1Activity refill = new App().refill();
        App.submit(refill, "40", "500", "60");
        App.submit(refill, "30", "600", "45");
        App.submit(refill, "30", "400", "50");
        // These are the means of the three refills rounded to two places: (40+30+30)/3 = 33.33,
        // (500+600+400)/3 = 500.0 and (60+45+50)/3 = 51.67.
        assertEquals("33.33", App.text(refill, R.id.txtLitros));
        assertEquals("500.0", App.text(refill, R.id.txtKilometros));
        assertEquals("51.67", App.text(refill, R.id.txtPrecio));
        // #999999 grey marks values that were filled in rather than typed.
        assertEquals(Color.parseColor("#999999"), ((TextView) refill.findViewById(R.id.txtLitros)).getCurrentTextColor());

        // A new start fills the inputs again from the stored refills, not from the previous
        // screen.
        refill = new App().refill();
        assertEquals("33.33", App.text(refill, R.id.txtLitros));
        assertEquals("51.67", App.text(refill, R.id.txtPrecio));
    }

    @Test
    public void unitLabelsFollowTheSettingsOnReturn() {
        App.skipSplash();
        App app = new App();
        Tab1Activity refill = app.refill();
        assertEquals(refill.getString(R.string.Litros) + " (L)", App.text(refill, R.id.lblQuantity));
        assertEquals(refill.getString(R.string.Precio) + " (€)", App.text(refill, R.id.lblPrice));
        assertEquals(refill.getString(R.string.KilometrosExpl) + " (km)", App.text(refill, R.id.lblDistanceExplanation));

        App.setting("SetQuantity", "gal");
        App.setting("SetDistance", "mi");
        App.setting("SetCurrency", "$");
        // The unit settings are picked up on pause and resume, without a restart.
        app.controller.pause().resume();
        assertEquals(refill.getString(R.string.Litros) + " (gal)", App.text(refill, R.id.lblQuantity));
        // lblDistance combines the Kilometros text with the chosen distance unit.
        assertEquals(refill.getString(R.string.Kilometros) + " (mi)", App.text(refill, R.id.lblDistance));
        assertEquals(refill.getString(R.string.Precio) + " ($)", App.text(refill, R.id.lblPrice));
        assertEquals(refill.getString(R.string.KilometrosExpl) + " (mi)", App.text(refill, R.id.lblDistanceExplanation));
    }

    @Test
    public void everyTabShowsTheBannerInItsAdsLayout() {
        App.skipSplash();
        App app = new App();
        for (int tab = 0; tab < 3; tab++) {
            // Every tab, not only the first, adds exactly one AdView to its own AdsLayout.
            LinearLayout ads = app.tab(tab).findViewById(R.id.AdsLayout);
            assertEquals(1, ads.getChildCount());
            assertTrue(ads.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void openingTheRefillTabAddsTheMissingColumnsOnce() {
        App.skipSplash();
        // Opening the database before any activity creates the Registry table as DataStore defines
        // it, and the next line shows it has no latitude column.
        new DataStore(App.context()).getWritableDatabase().close();
        assertFalse(columns().contains("latitude"));
        // Starting the app opens the Refill tab, which adds the latitude and longitude columns.
        new App();
        List<String> opened = columns();
        assertTrue(opened.contains("latitude"));
        assertTrue(opened.contains("longitude"));
        App.store(2024, 3, 7, 40, 500, 60, 0, 0);

        // A second start neither adds the columns again nor drops the stored row.
        new App();
        assertEquals(opened, columns());
        assertEquals(1, App.stored().size());
    }

    private static List<String> columns() {
        SQLiteDatabase db = new DataStore(App.context()).getReadableDatabase();
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(Registry)", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
            }
        }
        db.close();
        return names;
    }
}
