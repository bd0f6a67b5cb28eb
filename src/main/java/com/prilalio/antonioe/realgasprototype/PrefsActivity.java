/*
 * Shows the preference screen built from the settings resource. Each of its three list
 * preferences, SetCurrency, SetQuantity and SetDistance, is labeled with its current value, read
 * from the default shared preferences. onCreate fills the summaries first and then attaches a
 * change listener, a separate class built with this activity, to each preference. The activity
 * finishes itself whenever it stops.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
public class PrefsActivity
        extends PreferenceActivity
{
  private void bindPreferenceListeners()
  {
    PreferenceManager.getDefaultSharedPreferences(this);
    // findPreference returns null when the loaded resource has no preference with this key, and
    // the next line would then throw. The three keys must match the resource and the keys in
    // updateSummaries.
    ListPreference currencyPreference = (ListPreference)findPreference("SetCurrency");
    currencyPreference.setOnPreferenceChangeListener(new SetCurrencyListener(this));
    ListPreference quantityPreference = (ListPreference)findPreference("SetQuantity");
    quantityPreference.setOnPreferenceChangeListener(new SetQuantityListener(this));
    ListPreference distancePreference = (ListPreference)findPreference("SetDistance");
    distancePreference.setOnPreferenceChangeListener(new SetDistanceListener(this));
  }

  private void updateSummaries()
  {
    ListPreference currencyPreference = (ListPreference)findPreference("SetCurrency");
    ListPreference quantityPreference = (ListPreference)findPreference("SetQuantity");
    ListPreference distancePreference = (ListPreference)findPreference("SetDistance");
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Each summary is the localized prefix, a dash, and the stored value. When nothing is stored,
    // the value falls back to €, L or km, the same defaults Tab1Activity uses for its labels.
    currencyPreference.setSummary(getString(R.string.setSelectUnity) + "-" + sharedPreferences.getString("SetCurrency", "€"));
    quantityPreference.setSummary(getString(R.string.setSelectUnity) + "-" + sharedPreferences.getString("SetQuantity", "L"));
    distancePreference.setSummary(getString(R.string.setSelectUnity) + "-" + sharedPreferences.getString("SetDistance", "km"));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before updateSummaries and bindPreferenceListeners, since both look up preferences
    // that this call adds.
    addPreferencesFromResource(R.layout.settings);
    updateSummaries();
    bindPreferenceListeners();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Finishing on stop means that leaving this screen, for example with Home, drops it from the
    // back stack instead of returning to it later.
    finish();
  }
}
