package com.prilalio.antonioe.realgasprototype;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Wraps LocationManager to read a last known position. It is built directly with a Context. onBind
 * returns null, and the listener callbacks are empty, so incoming updates never change latitude or
 * longitude.
 */
public class LocationHelper extends Service implements LocationListener {

    final Context context;

    // flag for GPS status
    boolean gpsEnabled = false;

    // flag for network status
    boolean networkEnabled = false;

    // flag for location availability
    boolean locationAvailable = false;

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    // Declaring a Location Manager
    protected LocationManager locationManager;

    // Location
    Location lastLocation;

    /**
     * Runs the lookup at once, so a new instance already holds whatever last known fix the
     * providers had.
     */
    public LocationHelper(Context context) {
        this.context = context;
        getLocation();
    }

    // Latitude
    double latitude; // latitude

    // Longitude
    double longitude; // longitude

    /**
     * The network provider is tried first. GPS is used only when the network gave no last known
     * fix. Each provider used is registered for updates every minute or 10 m until
     * stopUpdates. Any exception, such as missing location permission, is swallowed, and
     * the previous lastLocation is returned, possibly null.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // locationAvailable is only ever set to true, never back to false.
            if (!gpsEnabled && !networkEnabled) {
                // no network provider is enabled
            } else {

                locationAvailable = true;

                // First get location from Network Provider
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    Log.d("Network", "Network");
                    if (locationManager != null) {

                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {

                    // Skips GPS when the network already gave a fix, so GPS is not registered in
                    // that case.
                    if (lastLocation == null) {

                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {

                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }

                        }

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when no provider had a last known fix.
        return lastLocation;
    }

    /**
     * Stop using GPS listener Calling this method will stop using GPS in your
     * app
     * */
    public void stopUpdates() {
        // Does nothing if getLocation never obtained a manager.
        if (locationManager != null) {
            locationManager.removeUpdates(this);

        }
    }

    /**
     * Function to get latitude
     * */
    public double getLatitude() {
        // Falls back to the cached field, which stays 0.0 until a fix has been seen. The same
        // holds for getLongitude.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }

        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     * */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Function to check whether a location provider is enabled
     * */
    public boolean canGetLocation() {

        // True once either provider was enabled during getLocation. It does not mean a fix was
        // obtained.
        return this.locationAvailable;
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * launch Settings Options
     * */
    public void showSettingsAlert() {
        // The context must be able to show a dialog. Settings opens the location settings; Cancel
        // only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle(R.string.gpsSettings);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.gpsQuestion);

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new OpenSettingsListener(LocationHelper.this));

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new CancelDialogListener(LocationHelper.this));

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Incoming positions are ignored here.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
