/*
 * Drives the refill-entry tab. It binds the quantity, distance, price and date fields, fills the
 * three numeric inputs either empty or with averages taken from a DataStore, and shows the current
 * unit settings in their labels. Submission, date picking and the splash dialog go to separate
 * listener classes built with this activity. The activity leaves its inputs, date parts,
 * coordinates and several helper methods package-visible, where those classes can reach them.
 * onCreate's order matters: views are bound before anything writes to them, and the DataStore
 * gains its missing columns before refreshDefaults queries it. The DataStore lives as long as the
 * activity and is closed in onDestroy.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

public class Tab1Activity
        extends Activity
{
    TextView consumptionLabel;
    LocationHelper locationHelper;
    TextView partialLabel;
    private Button submitButton;

    private TextView quantityLabel;
    private TextView distanceLabel;
    private TextView priceLabel;
    private TextView distanceExplanationLabel;
    TextView quantityInput;
    TextView distanceInput;
    TextView priceInput;
    TextView dateInput;
    /**
     * Year, month and day are kept as decimal strings with a 1-based month. refreshDefaults sets
     * them and onCreateDialog parses them, so each must hold an integer string by the time the
     * date dialog is built.
     */
    String year;
    String month;
    String day;
    /**
     * Set only by updateLocation. Both become 0.0 whenever the helper reports that no location can
     * be obtained.
     */
    double latitude;
    double longitude;
    private boolean initialized = false;
    /**
     * Built with the activity before onCreate runs. addMissingColumns() in onCreate has to come before any
     * query, including the default-value reads in refreshDefaults.
     */
    final DataStore registry = new DataStore(this);


    /**
     * Created together with the activity, and passed to the date picker in onCreateDialog.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    /**
     * Called once for each input, with the keys quantity, distance and prize. The key picks which
     * stored value the DataStore averages.
     */
    private double loadDefaultValue(String key)
    {
        // Rounds with NumberUtils.round to 2 before the value is shown in an input.
        double value = NumberUtils.round(this.registry.getAverage(key), 2);
        Log.d("LoadDefaultQuantity", "Default quantity :" + value);
        return value;
    }

    /**
     * The splash appears only while the ShowSplash flag in the private RealGas preferences is
     * true. The flag defaults to true, so it shows whenever the flag has never been written. The
     * checkbox and OK handlers are separate classes built with this activity.
     */
    private void showSplashIfNecessary()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("RealGas", MODE_PRIVATE);
        boolean bPrefsSplash = sharedPreferences.getBoolean("ShowSplash", true);
        Log.d("ShowSplashIfNecessary", "bPrefsSplash :" + bPrefsSplash);
        if (bPrefsSplash)
        {
            View layout = getLayoutInflater().inflate(R.layout.splash, null);
            CheckBox checkBox = (CheckBox) layout.findViewById(R.id.cb_ShowSplash);
            checkBox.setOnCheckedChangeListener(new SplashCheckListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.SplashInfo));
            builder.setView(layout);
            builder.setPositiveButton("OK", new SplashOkListener(this));
            builder.create().show();
        }
    }

    /**
     * Checks location availability once at startup and shows the helper's settings alert if it is
     * unavailable, then stops updates. updateLocation later builds a fresh helper instead of
     * reusing this one.
     */
    private void initLocationHelper()
    {
        this.locationHelper = new LocationHelper(this);
        if (!this.locationHelper.canGetLocation())
        {
            this.locationHelper.showSettingsAlert();
        }
        this.locationHelper.stopUpdates();
    }

    /**
     * Resets the form. The date is set to today in the device's date format. The three inputs get
     * either averages or empty text, depending on the DefaultValues setting. The unit labels are
     * set from the current unit settings.
     */
    final void refreshDefaults()
    {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
        this.dateInput.setText(dateFormat.format(calendar.getTime()));
        // Calendar.MONTH is 0-based, so March is stored here as "3"; onCreateDialog subtracts the
        // 1 again.
        this.year = String.valueOf(calendar.get(Calendar.YEAR));
        this.month = String.valueOf(1 + calendar.get(Calendar.MONTH));
        this.day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean bValue = sharedPreferences.getBoolean("DefaultValues", false);
        Log.d("setDefaults", "DefaultValues: "+ bValue);
        String color;
        // DefaultValues is false unless set. Prefilled averages are drawn in grey, and an empty
        // form in green.
        if (sharedPreferences.getBoolean("DefaultValues", false))
        {
            color  = "#999999";
            this.quantityInput.setText(String.valueOf(loadDefaultValue("quantity")));
            this.distanceInput.setText(String.valueOf(loadDefaultValue("distance")));
            this.priceInput.setText(String.valueOf(loadDefaultValue("prize")));
        }
        else
        {
            color  = "#8BC34A";
            this.quantityInput.setText("");
            this.distanceInput.setText("");
            this.priceInput.setText("");
        }
        this.quantityInput.setTextColor(Color.parseColor(color));
        this.distanceInput.setTextColor(Color.parseColor(color));
        this.priceInput.setTextColor(Color.parseColor(color));
        // Each label joins a localized name with the chosen unit. With nothing stored, the price
        // label ends in " (€)".
        this.quantityLabel.setText(getString(R.string.Litros) + " (" + sharedPreferences.getString("SetQuantity", "L") + ")");
        this.distanceLabel.setText(getString(R.string.Kilometros) + " (" + sharedPreferences.getString("SetDistance", "km") + ")");
        this.priceLabel.setText(getString(R.string.Precio) + " (" + sharedPreferences.getString("SetCurrency", "€") + ")");
        this.distanceExplanationLabel.setText(getString(R.string.KilometrosExpl) + " (" + sharedPreferences.getString("SetDistance", "km") + ")");
    }

    /**
     * Returns true only if all three inputs pass NumberUtils.isNumeric. If any fails, it shows one
     * long toast.
     */
    final boolean validateInputs()
    {
        // Non-short-circuit: every field is validated
        boolean values = NumberUtils.isNumeric(this.quantityInput.getText().toString());
        values &= NumberUtils.isNumeric(this.distanceInput.getText().toString());
        values &= NumberUtils.isNumeric(this.priceInput.getText().toString());
        if (!values)
        {
            Toast.makeText(getBaseContext(), getString(R.string.ErrInputValues), Toast.LENGTH_LONG).show();
        }
        return values;
    }

    final double getAverageConsumption()
    {
        // The registry's average consumption after NumberUtils.round with 2.
        double average = NumberUtils.round(this.registry.getAveragePartial(), 2);
        Log.d("getFullAverageConsum", "Number of registries :"+ average);
        return average;
    }

    private void bindSubmitButton()
    {
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void bindViews()
    {
        this.submitButton = ((Button)findViewById(R.id.btnSubmit));
        this.quantityLabel = ((TextView)findViewById(R.id.lblQuantity));
        this.distanceLabel = ((TextView)findViewById(R.id.lblDistance));
        this.priceLabel = ((TextView)findViewById(R.id.lblPrice));
        this.distanceExplanationLabel = ((TextView)findViewById(R.id.lblDistanceExplanation));
        this.quantityInput = ((TextView)findViewById(R.id.txtLitros));
        this.distanceInput = ((TextView)findViewById(R.id.txtKilometros));
        this.priceInput = ((TextView)findViewById(R.id.txtPrecio));
        this.dateInput = ((TextView)findViewById(R.id.txtFecha));
        this.consumptionLabel = ((TextView)findViewById(R.id.lblConsum));
        this.partialLabel = ((TextView)findViewById(R.id.lblPartial));
    }

    /**
     * Builds a new LocationHelper on every call, replacing the one from initLocationHelper, and
     * stops its updates once the coordinates are read. Each call therefore takes a fresh reading
     * without leaving updates running.
     */
    final void updateLocation()
    {
        this.locationHelper = new LocationHelper(this);
        if (this.locationHelper.canGetLocation())
        {
            this.latitude = this.locationHelper.getLatitude();
            this.longitude = this.locationHelper.getLongitude();
        }
        else
        {
            this.latitude = 0.0D;
            this.longitude = 0.0D;
        }
        Log.d("GPS", "The Location is - Lat: " + this.latitude + " Long: " + this.longitude);
        this.locationHelper.stopUpdates();
    }

    public void bindDateField()
    {
        this.dateInput.setOnClickListener(new DateClickListener(this));
    }

    /**
     * bindViews runs first because every later step uses its fields. addMissingColumns must
     * precede refreshDefaults, and the ad is placed into AdsLayout last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab1activity);
        bindViews();
        showSplashIfNecessary();
        this.registry.addMissingColumns();
        initLocationHelper();
        bindSubmitButton();
        bindDateField();
        refreshDefaults();
        NumberUtils.showAd(this, (LinearLayout)findViewById(R.id.AdsLayout));
    }

    /**
     * Only id 999 builds a dialog, a date picker opened on the stored year, month and day. Any
     * other id returns null. Integer.parseInt throws if one of those strings is not an integer.
     * The activity keeps a dialog built here and reuses it on later showDialog calls for the same
     * id, so a later change to the date fields does not reach that dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
            default:
                break;
            case 999:
                int iYear = Integer.parseInt(this.year);
                int iMonth = Integer.parseInt(this.month);
                int iDay = Integer.parseInt(this.day);
                Log.d("Dialog", "iMonth :" + iMonth);
                dialog = new DatePickerDialog(this, this.dateSetListener, iYear, iMonth - 1, iDay);
        }
        return dialog;
    }

    /**
     * Re-reads the unit settings so the labels reflect changes made in PrefsActivity once this tab
     * is shown again. These four lines repeat the label code at the end of refreshDefaults.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.quantityLabel.setText(getString(R.string.Litros) + " (" + sharedPreferences.getString("SetQuantity", "L") + ")");
        this.distanceLabel.setText(getString(R.string.Kilometros) + " (" + sharedPreferences.getString("SetDistance", "km") + ")");
        this.priceLabel.setText(getString(R.string.Precio) + " (" + sharedPreferences.getString("SetCurrency", "€") + ")");
        this.distanceExplanationLabel.setText(getString(R.string.KilometrosExpl) + " (" + sharedPreferences.getString("SetDistance", "km") + ")");
    }

    /**
     * Closes the DataStore that was created with the activity. Nothing in this class queries it
     * after this point.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.registry.close();
    }
}
