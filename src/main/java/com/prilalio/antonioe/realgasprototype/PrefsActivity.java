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
    ListPreference localListPreference1 = (ListPreference)findPreference("SetCurrency");
    SetCurrencyListener localSetCurrencyListener = new SetCurrencyListener(this);
    localListPreference1.setOnPreferenceChangeListener(localSetCurrencyListener);
    ListPreference localListPreference2 = (ListPreference)findPreference("SetQuantity");
    SetQuantityListener localSetQuantityListener = new SetQuantityListener(this);
    localListPreference2.setOnPreferenceChangeListener(localSetQuantityListener);
    ListPreference localListPreference3 = (ListPreference)findPreference("SetDistance");
    SetDistanceListener localSetDistanceListener = new SetDistanceListener(this);
    localListPreference3.setOnPreferenceChangeListener(localSetDistanceListener);
  }

  /**
   * Shows each unit's current value as its summary. The fallbacks €, L and km must match the ones
   * Tab1Activity uses, or the two screens disagree before the user picks a unit.
   */
  private void updateSummaries()
  {
    ListPreference localListPreference1 = (ListPreference)findPreference("SetCurrency");
    ListPreference localListPreference2 = (ListPreference)findPreference("SetQuantity");
    ListPreference localListPreference3 = (ListPreference)findPreference("SetDistance");
    SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    String str1 = getString(R.string.setSelectUnity) + "-" + localSharedPreferences.getString("SetCurrency", "€");
    localListPreference1.setSummary(str1);
    String str2 = getString(R.string.setSelectUnity) + "-" + localSharedPreferences.getString("SetQuantity", "L");
    localListPreference2.setSummary(str2);
    String str3 = getString(R.string.setSelectUnity) + "-" + localSharedPreferences.getString("SetDistance", "km");
    localListPreference3.setSummary(str3);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    addPreferencesFromResource(R.layout.settings);
    // Summaries are filled before the listeners attach. The keys must exist in R.layout.settings,
    // since a missing one gives null from findPreference.
    updateSummaries();
    bindPreferenceListeners();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Finishing on stop means returning here always rebuilds the screen through onCreate.
    finish();
  }
}
