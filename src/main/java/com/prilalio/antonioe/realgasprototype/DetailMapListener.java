/*
 * Click handler that only calls Tab2Activity's openMap, passing no registry id or position of its
 * own.
 */
package com.prilalio.antonioe.realgasprototype;

import android.view.View;

class DetailMapListener implements View.OnClickListener {

    final Tab2Activity activity;

    DetailMapListener(Tab2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.openMap();

    }

}
