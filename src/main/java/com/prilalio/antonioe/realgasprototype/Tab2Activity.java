/*
 * Lists every stored refill and shows one refill's details in a dialog. On create and on each
 * resume, the layout is set again and setupList runs: loadRefills turns every DataStore entry into
 * a RefillItem with formatted text and unit labels, then a RefillAdapter shows those items in the
 * ListView. Tapping a row calls showDetails with that refill's id. fillDetailFields reads the
 * registry, fills the dialog, and stores its coordinates in the latitude and longitude fields,
 * which openMap reads later. The DataStore opened as a field is closed in onDestroy.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Tab2Activity extends Activity {

    /**
     * Passed to RefillAdapter as its activity; RefillClickListener casts that back to
     * Tab2Activity, so it must hold this instance.
     */
    public Tab2Activity activity = null; // Refill list activity
    /**
     * One DataStore per activity, created with the instance, shared by loadRefills and
     * fillDetailFields and closed in onDestroy.
     */
    final DataStore database = new DataStore(this); // Open database
    /**
     * Raw list of RefillItem handed to the adapter by reference; loadRefills empties and refills
     * this same list.
     */
    public ArrayList refills = new ArrayList(); // Refills list
    /**
     * Written by fillDetailFields and read by openMap, so the map shows the refill whose details
     * were filled last; zero in either counts as no location.
     */
    private double latitude;
    private double longitude;
    ListView refillList;
    RefillAdapter adapter;

    /**
     * Loads the list view data and sets the adapter on the list
     */
    final void setupList() {
        activity = this;  //Activity as reference
        loadRefills();
        Resources resources = this.getResources();

        // Get listview component
        refillList = (ListView) this.findViewById(R.id.RefillList);

        // Define an adapter
        adapter = new RefillAdapter(activity, refills, resources);
        // When refills is empty the adapter still reports one row and shows the no-data text in
        // it.
        refillList.setAdapter(adapter);
    }

    /**
     * loadRefills Loads the data from the database
     */
    private void loadRefills()
    {
        /* Load date and refills from database */
        List registries = database.getAllEntries(); /* Load logs from database */

        // Clearing first keeps repeated calls from onCreate and onResume from adding every row
        // twice.
        refills.clear();  // Clear current refills

        for (Object item : registries.toArray())
        {
            // Each entry is cast to Registry; any other type in the list would throw
            // ClassCastException here.
            Registry registry = (Registry)item;

            // Creates a new refill item an set it's properties
            RefillItem invRefill = new RefillItem();

            // Uses the device's short date format, so the shown date follows the user's locale
            // settings.
            DateFormat fmtDateAndTime = android.text.format.DateFormat.getDateFormat(this);


            // Builds the date without zero padding, e.g. day 7 and month 2 give "7/2/" followed by
            // the year, which the dd/MM/yyyy pattern reads as 7 February.
            String fecha = registry.getDay() + "/" + registry.getMonth() + "/" + registry.getYear();

            Date date = null;
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            try {
                date = formatter.parse(fecha);
            } catch (java.text.ParseException e) {
            }

            // This id goes to RefillClickListener through the adapter and comes back to
            // showDetails as its argument.
            invRefill.setId(registry.getId());
            invRefill.setDate(""+ fmtDateAndTime.format(date));
            invRefill.setQuantity(""+registry.getQuantity());
            invRefill.setDistance(""+registry.getDistance());
            // Partial and price go through NumberUtils.round with 2; quantity and distance are
            // shown as stored.
            invRefill.setPartial("" + NumberUtils.round(registry.getPartial(), 2));
            invRefill.setPrice("" + NumberUtils.round(registry.getPrice(), 2));

            // Unit labels fall back to L, km and the euro sign when the settings have never been
            // saved.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

            invRefill.setQuantityUnit(sharedPreferences.getString("SetQuantity", "L"));
            invRefill.setDistanceUnit(sharedPreferences.getString("SetDistance", "km"));
            invRefill.setCurrency(sharedPreferences.getString("SetCurrency", "\u20ac"));

            refills.add(invRefill); //Adds a new refill
        }
    }

    /**
     * Asks for confirmation before deleting a registry
     * @param position
     */
    final void confirmDelete(final int position)
    {
        // Nothing is deleted until the user picks a button: yes hands position to
        // ConfirmDeleteListener, no goes to CancelDeleteListener.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.ResetDBTitle));
        alert.setMessage(getString(R.string.DeleteOneRegistry));
        alert.setNegativeButton(getString(R.string.ResetDBNO), new CancelDeleteListener(this));
        alert.setPositiveButton(getString(R.string.ResetDBYES), new ConfirmDeleteListener(this, position));
        alert.show();
    }

    /**
     * openMap Opens map activity to show a position
     */
    final void openMap()
    {
        // A zero latitude or longitude is treated as no stored location and shows a toast instead
        // of opening the map.
        if ( latitude != 0 && longitude != 0 ) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("geo:0,0?q=" + latitude + "," + longitude));
            try {
                // If no installed app handles the geo: intent, startActivity throws; the exception
                // is caught and only logged.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            String gpsNoAddress = getString(R.string.gpsNoAddress);
            Toast.makeText(getBaseContext(), gpsNoAddress, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showDetails Displays the details of a refill
     * @param position
     */
    public void showDetails(final int position) {
        // The position argument is the refill id from RefillClickListener, used with
        // database.getRegistry rather than as a list index.
        Dialog dlgDetails = new Dialog(Tab2Activity.this);
        dlgDetails.setContentView(R.layout.detail);
        dlgDetails.setTitle(getString(R.string.dlgDetailsTitle));

        // Fields are filled before the icons get listeners, so latitude and longitude are already
        // set when the map icon can be tapped.
        fillDetailFields(dlgDetails,  position);

        dlgDetails.show();

        // Deletes the registry from details dialog
        ImageView imgDelete = (ImageView) dlgDetails.findViewById(R.id.imgDelete);
        // The delete listener receives the same id and the dialog.
        imgDelete.setOnClickListener(new DetailDeleteListener(this, position, dlgDetails));

        //Opens maps to show location
        ImageView imgLocation = (ImageView) dlgDetails.findViewById(R.id.imgMap);
        imgLocation.setOnClickListener(new DetailMapListener(this));

        TextView lblPrecioCalculado = (TextView) dlgDetails.findViewById(R.id.lblPrecioCalculado);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Labels the per-unit price with the chosen quantity unit, e.g. the Precio text followed
        // by "/L".
        lblPrecioCalculado.setText(getString(R.string.Precio) + "/" + sharedPreferences.getString("SetQuantity", "L"));
    }

    /* Just filling the fields with data from the database */
    /* Fills al fields in dialog */
    private void fillDetailFields(Dialog dialog, int position)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        TextView fecha = (TextView)dialog.findViewById(R.id.txtFecha);
        TextView litros = (TextView)dialog.findViewById(R.id.txtLitros);
        TextView kilometros = (TextView)dialog.findViewById(R.id.txtKilometros);
        TextView precio = (TextView)dialog.findViewById(R.id.txtPrecio);
        TextView precio_por_litro = (TextView)dialog.findViewById(R.id.txtPrecioCalculado);
        TextView position_text = (TextView)dialog.findViewById(R.id.txtPosition );

        Registry registry = database.getRegistry(position);

        // Price per unit volume, e.g. price 60 and quantity 40 give 1.5; a zero quantity gives
        // Infinity or NaN in double division.
        double price_litro = registry.getPrice() / registry.getQuantity();
        NumberUtils.formatDate(registry.getYear(), registry.getMonth(), registry.getDay());

        DateFormat fmtDateAndTime = android.text.format.DateFormat.getDateFormat(this);

        String fecha_cadena =  registry.getDay() + "/" + registry.getMonth() + "/" + registry.getYear();

        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try{
            date = formatter.parse(fecha_cadena);
        } catch (java.text.ParseException e){ }

        // Get latitude/longitude
        latitude = registry.getLatitude();
        // Kept in fields rather than locals so openMap, run later from the dialog's map icon, sees
        // these coordinates.
        longitude = registry.getLongitude();

        // Text fields
        fecha.setText("" + fmtDateAndTime.format(date));
        litros.setText("" + registry.getQuantity() + " " + sharedPreferences.getString("SetQuantity", "L"));
        kilometros.setText("" + registry.getDistance() + " " + sharedPreferences.getString("SetDistance", "km"));
        precio.setText("" + registry.getPrice() + " " + sharedPreferences.getString("SetCurrency", "€"));
        precio_por_litro.setText("" + NumberUtils.round(price_litro, 2) + " " + sharedPreferences.getString("SetCurrency", "€"));

        // Convert coordinates to address
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try
        {
            Log.i("SetValuesToDialog", "latitute :" + latitude);
            Log.i("SetValuesToDialog", "longitude :" + longitude);

            // Zero coordinates skip the geocoder and show the no-address text.
            if ( latitude != 0 && longitude != 0 ) {
                // Asks for at most one address for the point; the result may be null or empty.
                addresses = gcd.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Shows first address line, a line break, locality and country; the first part
                    // is empty when getMaxAddressLineIndex is -1, meaning no lines.
                    String res = String.format("%s, \r\n%s, %s",
                            address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "", // Si tiene linea
                            address.getLocality(),
                            address.getCountryName());
                    // Muestramos la información
                    position_text.setText("" + res);
                } else {
                    position_text.setText(getString(R.string.gpsNoAddress));
                }
            }
            else
            {
                String gpsNoAddress = getString(R.string.gpsNoAddress);
                position_text.setText(gpsNoAddress);
            }
        }
        catch (IOException e) {
            // On IOException the position text keeps whatever the layout gave it; the error is
            // only logged.
            e.printStackTrace();
        }
    }

    /**
     * Executes on activity creation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab2activity);

        //Setup List
        setupList();
        // Keeps the soft keyboard hidden when the tab opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-inflating and rebuilding on every resume makes changes made elsewhere show on return;
        // on first start the list is built twice, once here and once in onCreate.
        setContentView(R.layout.tab2activity);
        setupList();

        // Show ads
        NumberUtils.showAd(this, (LinearLayout) this.findViewById(R.id.AdsLayout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the field DataStore.
        database.close();
    }
}
