/*
 * Shows minimum, average and maximum values of consumption, unit price, cost, volume and distance
 * over all stored refills, and opens the refill behind a tapped minimum or maximum. Each resume
 * re-inflates the layout, binds the fifteen value TextViews, attaches click listeners to the ten
 * min and max views, then fills all of them via showStatistics; that order matters because the
 * later steps use the bound fields. Each getStatistics call returns an array whose element 0 is
 * displayed and whose element 1 onClick passes as a registry id to showDetails. fillDetailFields
 * stores the shown refill's coordinates in fields that openMap reads.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Tab3Activity extends Activity implements View.OnClickListener {
    /**
     * Used by onClick to query each statistic again and closed in onDestroy; showStatistics and
     * fillDetailFields open their own DataStore instances.
     */
    final DataStore database = new DataStore(this); // Open database
    /**
     * All view fields stay null until bindViews runs in onResume; onCreate does not bind them.
     */
    private TextView consumptionMinView, consumptionMaxView;
    private TextView consumptionAvgView;
    private TextView priceMinView, priceMaxView;
    private TextView priceAvgView;
    private TextView costMinView, costMaxView;
    private TextView costAvgView;
    private TextView volumeMinView, volumeMaxView;
    private TextView volumeAvgView;
    private TextView distanceMinView, distanceMaxView;
    private TextView distanceAvgView;
    /**
     * Set by fillDetailFields and read by openMap; zero in either means no stored location.
     */
    double latitude;
    double longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3activity);
    }

    /**
     * showStatistics Calculates al statistics values and shows it on activity view
     */
    final void showStatistics()
    {
        DataStore database = new DataStore(this);

        // Unit labels fall back to L, km and the euro sign when the settings are unset.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences( this );
        String currency = sharedPreferences.getString("SetCurrency", "€");
        String quantityUnit = sharedPreferences.getString("SetQuantity", "L");
        String distUnit = sharedPreferences.getString("SetDistance", "km");

        // Each call passes a column or expression and an aggregate name, AVG, MIN or MAX; only
        // element 0, the value, is shown here, followed by units such as "L/100km".
        String avgconsumption = database.getStatistics("partial", "AVG")[0] + " " + quantityUnit + "/100" + distUnit;
        String mincons = database.getStatistics("partial", "MIN")[0] + " " + quantityUnit + "/100" + distUnit;
        String maxcons = database.getStatistics("partial", "MAX")[0] + " " + quantityUnit + "/100" + distUnit;
        // The prize/quantity expression gives price per unit volume, so these lines read as
        // currency per quantity unit, e.g. "€/L".
        String avgprice = database.getStatistics("prize/quantity", "AVG")[0] + " " + currency + "/" + quantityUnit;
        String minprice = database.getStatistics("prize/quantity", "MIN")[0] + " " + currency + "/" + quantityUnit;
        String maxprice = database.getStatistics("prize/quantity", "MAX")[0] + " " + currency + "/" + quantityUnit;
        String avgcost = database.getStatistics("prize", "AVG")[0] + " " + currency;
        String mincost = database.getStatistics("prize", "MIN")[0] + " " + currency;
        String maxcost = database.getStatistics("prize", "MAX")[0] + " " + currency;
        String avgvolume = database.getStatistics("quantity", "AVG")[0] + " " + quantityUnit;
        String minvolume = database.getStatistics("quantity", "MIN")[0] + " " + quantityUnit;
        String maxvolume = database.getStatistics("quantity", "MAX")[0] + " " + quantityUnit;
        String avgdistance = database.getStatistics("distance", "AVG")[0] + " " + distUnit;
        String mindistance = database.getStatistics("distance", "MIN")[0] + " " + distUnit;
        String maxdistance = database.getStatistics("distance", "MAX")[0] + " " + distUnit;

        // Depends on bindViews having run; called before it, these setText calls would hit null
        // fields.
        consumptionAvgView.setText(avgconsumption);
        consumptionMinView.setText(mincons);
        consumptionMaxView.setText(maxcons);

        priceAvgView.setText(avgprice);
        priceMinView.setText(minprice);
        priceMaxView.setText(maxprice);

        costAvgView.setText(avgcost);
        costMinView.setText(mincost);
        costMaxView.setText(maxcost);

        volumeAvgView.setText(avgvolume);
        volumeMinView.setText(minvolume);
        volumeMaxView.setText(maxvolume);

        distanceAvgView.setText(avgdistance);
        distanceMinView.setText(mindistance);
        distanceMaxView.setText(maxdistance);
    };

    /**
     * Shows a dialog to confirm to delete a registrty
     * @param registryId The registry to delete
     */
    final void confirmDelete(final int registryId)
    {
        // Nothing is deleted until a button is pressed: yes passes registryId to
        // DeleteRegistryListener, no goes to ResetDbCancelListener.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.ResetDBTitle));
        alert.setMessage(getString(R.string.DeleteOneRegistry));
        alert.setNegativeButton(getString(R.string.ResetDBNO), new ResetDbCancelListener(this));
        alert.setPositiveButton(getString(R.string.ResetDBYES), new DeleteRegistryListener(this, registryId));
        alert.show();
    }

    /*
    Fills the detail fields of a dialog with a registry's data
     */
    private void fillDetailFields(Dialog dialog, String id)
    {
        DataStore database = new DataStore(this);

        // Unit labels here use the same keys and defaults as showStatistics.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences( this );

        TextView fecha = (TextView)dialog.findViewById(R.id.txtFecha);
        TextView litros = (TextView)dialog.findViewById(R.id.txtLitros);
        TextView kilometros = (TextView)dialog.findViewById(R.id.txtKilometros);
        TextView precio = (TextView)dialog.findViewById(R.id.txtPrecio);
        TextView precio_por_litro = (TextView)dialog.findViewById(R.id.txtPrecioCalculado);
        TextView position_text = (TextView)dialog.findViewById(R.id.txtPosition);

        // The id arrives as a string from getStatistics element 1; a null or non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        Registry registry;

        // Database row cursor
        registry = database.getRegistry(Integer.parseInt(id));

        // Price per unit volume, e.g. 60 over 40 gives 1.5; a zero quantity gives Infinity or NaN.
        double price_litro = registry.getPrice() / registry.getQuantity();
        NumberUtils.formatDate(registry.getYear(), registry.getMonth(), registry.getDay());

        // Device short date format, so the dialog date follows the user's locale.
        DateFormat fmtDateAndTime = android.text.format.DateFormat.getDateFormat(this);

        // Unpadded day/month/year such as "7/2/" plus the year, which the dd/MM/yyyy pattern still
        // reads as 7 February.
        String fecha_cadena =  registry.getDay() + "/" +
                registry.getMonth() + "/" + registry.getYear();

        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date = formatter.parse(fecha_cadena);
        } catch (java.text.ParseException e) {
        }

        // Get latitude/longitude
        latitude = registry.getLatitude();
        // Stored in fields so the map icon's later openMap call uses this refill's coordinates.
        longitude = registry.getLongitude();

        //Datos a mostrar
        fecha.setText("" + fmtDateAndTime.format(date));
        litros.setText("" + registry.getQuantity() + " " + sharedPreferences.getString("SetQuantity", "L"));
        kilometros.setText("" + registry.getDistance() + " " + sharedPreferences.getString("SetDistance", "km"));
        precio.setText("" + registry.getPrice() + " " +  sharedPreferences.getString("SetCurrency", "€"));
        precio_por_litro.setText("" + NumberUtils.round(price_litro,2) + " " + sharedPreferences.getString("SetCurrency","€"));

        // Get location address from latitude longitude
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try
        {
            Log.i("SetValuesToDialog", "latitute :" + latitude);
            Log.i("SetValuesToDialog", "longitude :" + longitude);

            // Zero coordinates skip the geocoder and show the no-address text.
            if ( latitude != 0 && longitude != 0 ) {
                // At most one address is requested; the result may be null or empty.
                addresses = gcd.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // First address line, a line break, locality and country; the first part is
                    // empty when the address has no lines.
                    String res = String.format(
                            "%s, \r\n%s, %s",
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
            // An IOException leaves the position text unchanged and is only logged.
            e.printStackTrace();
        }
    }

    /**
     * showDetails Displays the details of a refill
     * @param id
     */
    private void showDetails(String id) {
        // The id is element 1 of a getStatistics result, chosen by onClick for the tapped extreme.
        Dialog dlgDetails = new Dialog(Tab3Activity.this);

        dlgDetails.setContentView(R.layout.detail);

        dlgDetails.setTitle(getString(R.string.dlgDetailsTitle));

        Log.i("showDetails", "ID " + id);

        // Fields are filled before the icons get listeners, so coordinates are set before the map
        // icon can be used.
        fillDetailFields(dlgDetails,  id);

        dlgDetails.show();

        // Deletes the registry from details dialog
        ImageView imgDelete = (ImageView) dlgDetails.findViewById(R.id.imgDelete);
        // The delete listener gets the same string id and the dialog.
        imgDelete.setOnClickListener(new StatsDeleteListener(this, id, dlgDetails));

        //Opens maps to show location
        ImageView imgLocation = (ImageView) dlgDetails.findViewById(R.id.imgMap);
        imgLocation.setOnClickListener(new StatsMapListener(this));
    }

    /**
     * bind TextViews to variables
     */
    private void bindViews()
    {
        //Bind textviews to objecs
        consumptionAvgView = (TextView) this.findViewById(R.id.tvConsMedVal);
        // Each id must exist in the tab3activity layout, or the matching field stays null and
        // showStatistics fails on it.
        consumptionMinView = (TextView) this.findViewById(R.id.tvConsMinVal);
        consumptionMaxView = (TextView) this.findViewById(R.id.tvConsMaxVal);
        priceAvgView = (TextView) this.findViewById(R.id.tvPrecMedVal);
        priceMaxView = (TextView) this.findViewById(R.id.tvPrecMaxVal);
        priceMinView = (TextView) this.findViewById(R.id.tvPrecMinVal);
        costAvgView = (TextView) this.findViewById(R.id.tvRepMedVal);
        costMinView = (TextView) this.findViewById(R.id.tvRepMinVal);
        costMaxView = (TextView) this.findViewById(R.id.tvRepMaxVal);
        volumeAvgView = (TextView) this.findViewById(R.id.tvVolMedVal);
        volumeMinView = (TextView) this.findViewById(R.id.tvVolMinVal);
        volumeMaxView = (TextView) this.findViewById(R.id.tvVolMaxVal);
        distanceAvgView = (TextView) this.findViewById(R.id.tvDisMedVal);
        distanceMinView = (TextView) this.findViewById(R.id.tvDisMinVal);
        distanceMaxView = (TextView) this.findViewById(R.id.tvDisMaxVal);
    }

    /**
     * Sets the click listener for the Stats TextViews
     */
    private void setClickListeners()
    {
        // Goes to details for the key value (highs/lows)
        consumptionMinView.setOnClickListener(this);
        // Only the ten min and max views are wired; the five average views have no listener
        // because an average has no single refill behind it.
        consumptionMaxView.setOnClickListener(this);
        priceMaxView.setOnClickListener(this);
        priceMinView.setOnClickListener(this);
        costMinView.setOnClickListener(this);
        costMaxView.setOnClickListener(this);
        volumeMinView.setOnClickListener(this);
        volumeMaxView.setOnClickListener(this);
        distanceMinView.setOnClickListener(this);
        distanceMaxView.setOnClickListener(this);
    }

    /**
     * openMap Opens map activity to show a position
     */
    final void openMap()
    {
        // Same rule as in the details dialog: a zero latitude or longitude shows a toast rather
        // than opening the map.
        if ( latitude != 0 && longitude != 0 ) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("geo:0,0?q=" + latitude + "," + longitude));
            try {
                // A missing app for geo: intents makes startActivity throw; the exception is
                // caught and logged.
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

    //Click handler for StatsClick
    @Override
    public void onClick(View v)
    {
        // Ids with no case, such as the average views, fall through and do nothing.
        switch (v.getId())
        {
            // Show details for the position of the value
            case R.id.tvConsMinVal:
            {
                // Queries the statistic again at tap time, so element 1 names the refill holding
                // the current extreme, not the one from the last display.
                showDetails( database.getStatistics("partial", "MIN")[1] );
                break;
            }
            case R.id.tvConsMaxVal:
            {
                showDetails( database.getStatistics("partial", "MAX")[1] );
                break;
            }
            case R.id.tvPrecMinVal:
            {
                showDetails( database.getStatistics("prize/quantity", "MIN")[1] );
                break;
            }
            case R.id.tvPrecMaxVal:
            {
                showDetails( database.getStatistics("prize/quantity", "MAX")[1] );
                break;
            }
            case R.id.tvRepMinVal:
            {
                showDetails( database.getStatistics("prize", "MIN")[1] );
                break;
            }
            case R.id.tvRepMaxVal:
            {
                showDetails( database.getStatistics("prize", "MAX")[1] );
                break;
            }
            case R.id.tvVolMinVal:
            {
                showDetails( database.getStatistics("quantity", "MIN")[1] );
                break;
            }
            case R.id.tvVolMaxVal:
            {
                showDetails( database.getStatistics("quantity", "MAX")[1] );
                break;
            }
            case R.id.tvDisMinVal:
            {
                showDetails( database.getStatistics("distance", "MIN")[1] );
                break;
            }
            case R.id.tvDisMaxVal:
            {
                showDetails( database.getStatistics("distance", "MAX")[1] );
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-inflating replaces every view, so bindViews and setClickListeners must run again
        // before showStatistics writes to the fields.
        setContentView(R.layout.tab3activity);
        bindViews();
        setClickListeners();

        showStatistics();

        // Show ad's
        NumberUtils.showAd(this, (LinearLayout) this.findViewById(R.id.AdsLayout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the field DataStore; the local instances from showStatistics and
        // fillDetailFields are not closed here.
        database.close();
    }
}
