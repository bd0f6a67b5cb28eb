/*
 * Click handler that opens the activity's dialog with id 999 through Activity.showDialog, which
 * obtains that dialog from onCreateDialog.
 */
package com.prilalio.antonioe.realgasprototype;

import android.view.View;

class DateClickListener implements View.OnClickListener {

    final Tab1Activity activity;

    DateClickListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(999);
    }

}
