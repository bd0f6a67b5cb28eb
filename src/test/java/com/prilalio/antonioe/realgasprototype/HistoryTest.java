/*
 * Checks the Historical tab, Tab2Activity. Refills are stored straight into DataStore and then tab
 * 1 is opened, so the list is built from what is already in the database. Rows come from the
 * adapter's getView, and tapping one opens a detail dialog whose fields are read through its decor
 * view. The dialog's map and delete buttons are checked by the Intent and toast they produce.
 * Stored positions resolve through AddressGeocoderShadow to a fixed address.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.GregorianCalendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Historical tab's list, detail, map and delete, with refills stored as the Refill tab stores them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressGeocoderShadow.class)
public class HistoryTest {

    private App app;

    /** The app starts on the Refill tab, whose open adds the position columns, before refills are stored. */
    @Before
    public void start() {
        App.skipSplash();
        app = new App();
    }

    private Tab2Activity history() {
        return (Tab2Activity) app.tab(1);
    }

    private static ListView list(Tab2Activity history) {
        return history.findViewById(R.id.RefillList);
    }

    private static View row(Tab2Activity history, int position) {
        // No convertView is passed, so each call returns a new view bound to that position rather
        // than a recycled one.
        return list(history).getAdapter().getView(position, null, list(history));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The month is 1-based, as in App.store, and is lowered by one for GregorianCalendar, whose
     * months start at 0. The format follows the activity's locale, so the expected text matches
     * the screen.
     */
    private static String date(Tab2Activity history, int year, int month, int day) {
        return android.text.format.DateFormat.getDateFormat(history)
                .format(new GregorianCalendar(year, month - 1, day).getTime());
    }

    /** Taps the row and returns the detail dialog it opens. */
    private static Dialog detail(Tab2Activity history, int position) {
        row(history, position).performClick();
        // getLatestDialog returns the last dialog shown, so the click must open exactly one
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void refillsAreListedNewestFirstWithTheirUnits() {
        // The refills are stored out of date order, so the assertions below prove sorting by date
        // rather than by insertion order.
        App.store(2024, 3, 7, 40, 500, 60, 0, 0);
        App.store(2025, 1, 2, 30, 600, 45, 0, 0);
        App.store(2024, 11, 30, 35, 700, 52.5, 0, 0);
        Tab2Activity history = history();
        assertEquals(3, list(history).getAdapter().getCount());
        assertEquals(date(history, 2025, 1, 2), text(row(history, 0), R.id.txtFecha));
        assertEquals(date(history, 2024, 11, 30), text(row(history, 1), R.id.txtFecha));
        assertEquals(date(history, 2024, 3, 7), text(row(history, 2), R.id.txtFecha));
        View newest = row(history, 0);
        assertEquals("600.0 km", text(newest, R.id.txtDistance));
        assertEquals("30.0 L", text(newest, R.id.txtQuantity));
        // The partial is 30 * 100 / 600 = 5.0, computed by App.store at insert time.
        assertEquals("5.0 L/ 100km", text(newest, R.id.txtPartial));
        assertEquals("45.0 €", text(newest, R.id.txtPrize));
    }

    @Test
    public void emptyHistoryShowsTheNoDataRow() {
        Tab2Activity history = history();
        // With no rows the adapter still holds one item, the HistNoData message, so a count of 1
        // does not mean one refill.
        assertEquals(1, list(history).getAdapter().getCount());
        assertEquals(history.getString(R.string.HistNoData), text(row(history, 0), R.id.txtFecha));
    }

    @Test
    public void tappingARowShowsThatRefillsDetail() {
        // Only the March refill has a position, and because it is the newer one it is row 0.
        App.store(2024, 3, 7, 40, 500, 60, 40.4168, -3.7038);
        App.store(2024, 2, 1, 30, 600, 45, 0, 0);
        Tab2Activity history = history();
        Dialog detail = detail(history, 0);
        assertEquals(history.getString(R.string.dlgDetailsTitle), shadowOf(detail).getTitle().toString());
        View fields = detail.getWindow().getDecorView();
        assertEquals(date(history, 2024, 3, 7), text(fields, R.id.txtFecha));
        assertEquals("40.0 L", text(fields, R.id.txtLitros));
        assertEquals("500.0 km", text(fields, R.id.txtKilometros));
        assertEquals("60.0 €", text(fields, R.id.txtPrecio));
        assertEquals(history.getString(R.string.Precio) + "/L", text(fields, R.id.lblPrecioCalculado));
        // The price per unit is 60 / 40 = 1.5.
        assertEquals("1.5 €", text(fields, R.id.txtPrecioCalculado));
        // The shadow's address line, then a comma and CRLF, then the locality and country.
        assertEquals("40.4168 -3.7038, \r\nMadrid, Spain", text(fields, R.id.txtPosition));

        fields = detail(history, 1).getWindow().getDecorView();
        assertEquals("30.0 L", text(fields, R.id.txtLitros));
        // A stored position of 0,0 shows the gpsNoAddress text instead of a geocoded line.
        assertEquals(history.getString(R.string.gpsNoAddress), text(fields, R.id.txtPosition));
    }

    @Test
    public void mapOpensTheStoredPositionOrSaysThereIsNone() {
        App.store(2024, 3, 7, 40, 500, 60, 40.4168, -3.7038);
        App.store(2024, 2, 1, 30, 600, 45, 0, 0);
        Tab2Activity history = history();
        detail(history, 0).findViewById(R.id.imgMap).performClick();
        Intent map = App.nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The centre is 0,0 and the stored latitude and longitude are the query.
        assertEquals("geo:0,0?q=40.4168,-3.7038", map.getDataString());

        detail(history, 1).findViewById(R.id.imgMap).performClick();
        // For the 0,0 refill a toast replaces the map, and no activity is started.
        assertEquals(history.getString(R.string.gpsNoAddress), ShadowToast.getTextOfLatestToast());
        assertEquals(null, App.nextStarted());
    }

    @Test
    public void deleteAsksFirstAndOnlyYesRemovesTheRefill() {
        App.store(2024, 3, 7, 40, 500, 60, 0, 0);
        App.store(2024, 2, 1, 30, 600, 45, 0, 0);
        Tab2Activity history = history();
        Dialog detail = detail(history, 0);
        detail.findViewById(R.id.imgDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The detail dialog closes as soon as delete is tapped, before the confirmation is
        // answered.
        assertFalse(detail.isShowing());
        assertEquals(history.getString(R.string.ResetDBTitle), shadowOf(confirm).getTitle().toString());
        assertEquals(history.getString(R.string.DeleteOneRegistry), shadowOf(confirm).getMessage().toString());
        // No keeps both rows and only shows the cancel toast.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertEquals(history.getString(R.string.ResetDBCancelMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(2, App.stored().size());

        // A new detail dialog is opened, because the delete tap closed the first one.
        detail(history, 0).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(history.getString(R.string.DeleteOneRegistryConfirm), ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.stored().size());
        // The March refill was row 0, so the one left is February's, month 2.
        assertEquals(2, App.stored().get(0).getMonth());
        // The list refreshes after Yes without the tab being reopened.
        assertEquals(1, list(history).getAdapter().getCount());
        assertEquals("30.0 L", text(row(history, 0), R.id.txtQuantity));
    }
}
