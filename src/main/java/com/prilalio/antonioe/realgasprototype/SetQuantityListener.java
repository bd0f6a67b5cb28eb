/*
 * Preference change handler that writes the setSelectUnity string, a dash and the chosen value
 * into the summary of the SetQuantity list preference, found by key.
 */
package com.prilalio.antonioe.realgasprototype;

import android.preference.ListPreference;
import android.preference.Preference;

class SetQuantityListener implements Preference.OnPreferenceChangeListener {

    final PrefsActivity activity;

    SetQuantityListener(PrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        ListPreference myListPreference = (ListPreference) activity.findPreference("SetQuantity");
        myListPreference.setSummary(activity.getString(R.string.setSelectUnity) + "-" + newValue);

        // Returning true accepts the change; returning false would keep the old value stored.
        return true;

    }

}
