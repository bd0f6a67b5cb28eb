/*
 * Click handler that only calls Tab3Activity's openMap, passing no id or coordinates.
 */
package com.prilalio.antonioe.realgasprototype;

import android.view.View;

class StatsMapListener implements View.OnClickListener {

    final Tab3Activity activity;

    StatsMapListener(Tab3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.openMap();

    }

}
