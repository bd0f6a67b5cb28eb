package com.prilalio.antonioe.realgasprototype;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class SplashCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Tab1Activity activity;

    SplashCheckListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Saves the checkbox state as "ShowSplash" in the private "RealGas" preferences.
        // apply updates memory at once and writes to disk in the background.
        SharedPreferences myPreferences=activity.getSharedPreferences("RealGas", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor =myPreferences.edit();
        myEditor.putBoolean("ShowSplash", isChecked);
        myEditor.apply();

    }

}
