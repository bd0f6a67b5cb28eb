package com.prilalio.antonioe.realgasprototype;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class SplashCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Tab1Activity activity;

    SplashCheckListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Saves the checkbox state as "ShowSplash" in the "RealGas" preferences, mode 0 (private).
        // apply updates memory at once and writes to disk in the background.
        SharedPreferences myPreferences=activity.getSharedPreferences("RealGas", 0);
        SharedPreferences.Editor myEditor =myPreferences.edit();
        myEditor.putBoolean("ShowSplash", isChecked);
        myEditor.apply();

    }

}
