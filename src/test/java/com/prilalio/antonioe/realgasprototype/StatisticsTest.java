/*
 * Checks the Statistics tab, the third one, after three refills are stored straight into DataStore
 * and the units are set to gal, mi and $. Each minimum and maximum is a tappable view that opens
 * the same detail dialog as the History list, with map and delete. The refill that opened is
 * identified by its quantity. Geocoding comes from AddressGeocoderShadow.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Statistics tab and its drill-down from a minimum or maximum to that refill. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressGeocoderShadow.class)
public class StatisticsTest {

    private Activity statistics;

    /** Three refills stored after the Refill tab's open; partials 8, 5 and 12.5, prices per unit 1.5, 1.55 and 1.6. */
    @Before
    public void start() {
        App.skipSplash();
        App app = new App();
        App.store(2024, 1, 10, 40, 500, 60, 0, 0);
        App.store(2024, 2, 10, 30, 600, 46.5, 0, 0);
        App.store(2024, 3, 10, 50, 400, 80, 40.4168, -3.7038);
        // The units are set before the tab opens, so its labels use them, but the stored numbers
        // are not converted: 500 km shows as 500.0 mi.
        App.setting("SetQuantity", "gal");
        App.setting("SetDistance", "mi");
        App.setting("SetCurrency", "$");
        statistics = app.tab(2);
    }

    private String text(int id) {
        return App.text(statistics, id);
    }

    /** Taps a minimum or maximum and returns the detail dialog it opens. */
    private Dialog detail(int id) {
        statistics.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void averageMinimumAndMaximumShowWithTheSettingsUnits() {
        // The average is the mean of the partials, (8 + 5 + 12.5) / 3 = 8.5, not total quantity
        // over total distance, which would be 12000 / 1500 = 8.0.
        assertEquals("8.5 gal/100mi", text(R.id.tvConsMedVal));
        assertEquals("5.0 gal/100mi", text(R.id.tvConsMinVal));
        assertEquals("12.5 gal/100mi", text(R.id.tvConsMaxVal));
        // The average price per unit is (1.5 + 1.55 + 1.6) / 3 = 1.55.
        assertEquals("1.55 $/gal", text(R.id.tvPrecMedVal));
        assertEquals("1.5 $/gal", text(R.id.tvPrecMinVal));
        assertEquals("1.6 $/gal", text(R.id.tvPrecMaxVal));
        // The average payment is (60 + 46.5 + 80) / 3 = 62.1666…, shown to two places as 62.17.
        assertEquals("62.17 $", text(R.id.tvRepMedVal));
        assertEquals("46.5 $", text(R.id.tvRepMinVal));
        assertEquals("80.0 $", text(R.id.tvRepMaxVal));
        assertEquals("40.0 gal", text(R.id.tvVolMedVal));
        assertEquals("30.0 gal", text(R.id.tvVolMinVal));
        assertEquals("50.0 gal", text(R.id.tvVolMaxVal));
        assertEquals("500.0 mi", text(R.id.tvDisMedVal));
        assertEquals("400.0 mi", text(R.id.tvDisMinVal));
        assertEquals("600.0 mi", text(R.id.tvDisMaxVal));
    }

    @Test
    public void extremesOpenTheirRefillsDetail() {
        // Each pair is a minimum or maximum view and the quantity of the refill it must open. For
        // example, the 400 distance minimum belongs to the 50 refill, and the 1.5 price minimum
        // belongs to the 40 refill.
        int[][] extremes = {{R.id.tvConsMinVal, 30}, {R.id.tvConsMaxVal, 50}, {R.id.tvPrecMinVal, 40},
                {R.id.tvPrecMaxVal, 50}, {R.id.tvRepMinVal, 30}, {R.id.tvRepMaxVal, 50},
                {R.id.tvVolMinVal, 30}, {R.id.tvVolMaxVal, 50}, {R.id.tvDisMinVal, 50}, {R.id.tvDisMaxVal, 30}};
        for (int[] extreme : extremes) {
            TextView quantity = detail(extreme[0]).findViewById(R.id.txtLitros);
            assertEquals(extreme[1] + ".0 gal", quantity.getText().toString());
        }
        // Storing null removes the currency key, and the dialog built on the next tap falls back
        // to €.
        App.setting("SetCurrency", null);
        Dialog detail = detail(R.id.tvConsMaxVal);
        assertEquals(statistics.getString(R.string.dlgDetailsTitle), shadowOf(detail).getTitle().toString());
        // The price per unit is 80 / 50 = 1.6.
        assertEquals("1.6 €", ((TextView) detail.findViewById(R.id.txtPrecioCalculado)).getText().toString());
        assertEquals("40.4168 -3.7038, \r\nMadrid, Spain", ((TextView) detail.findViewById(R.id.txtPosition)).getText().toString());
    }

    @Test
    public void mapOfAnExtremeOpensItsPositionOrSaysThereIsNone() {
        detail(R.id.tvConsMaxVal).findViewById(R.id.imgMap).performClick();
        Intent map = App.nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=40.4168,-3.7038", map.getDataString());

        // The lowest consumption is the February refill, which is stored at 0,0, so the tap gives
        // a toast and no map.
        detail(R.id.tvConsMinVal).findViewById(R.id.imgMap).performClick();
        assertEquals(statistics.getString(R.string.gpsNoAddress), ShadowToast.getTextOfLatestToast());
        assertEquals(null, App.nextStarted());
    }

    @Test
    public void deletingAnExtremeAsksFirstAndYesShowsTheStatisticsWithoutIt() {
        detail(R.id.tvConsMaxVal).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertEquals(statistics.getString(R.string.ResetDBCancelMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(3, App.stored().size());

        detail(R.id.tvConsMaxVal).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(statistics.getString(R.string.DeleteOneRegistryConfirm), ShadowToast.getTextOfLatestToast());
        assertEquals(2, App.stored().size());
        // With the 12.5 refill gone, the maximum is January's 8.0 and the mean is (8 + 5) / 2 =
        // 6.5, and both show without the tab being reopened.
        assertEquals("8.0 gal/100mi", text(R.id.tvConsMaxVal));
        assertEquals("6.5 gal/100mi", text(R.id.tvConsMedVal));
    }
}
