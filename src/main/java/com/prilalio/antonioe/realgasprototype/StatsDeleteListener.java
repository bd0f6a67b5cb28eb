/*
 * Click handler that parses the stored string as a registry id, asks Tab3Activity to confirm
 * deleting that entry, then dismisses its dialog.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Dialog;
import android.view.View;

class StatsDeleteListener implements View.OnClickListener {

    final Tab3Activity activity;
    final String value;
    final Dialog dialog;

    StatsDeleteListener(Tab3Activity activity, String value, Dialog dialog) {
        this.activity = activity;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // value must be a decimal integer; otherwise parseInt throws NumberFormatException before
        // the dialog is dismissed.
        activity.confirmDelete(Integer.parseInt(value));

        dialog.dismiss();

    }

}
