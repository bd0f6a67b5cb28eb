/*
 * Click handler for a delete button: it hands the stored registry id to the activity's
 * confirmDelete and then dismisses the dialog it was built with.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Dialog;
import android.view.View;

class DetailDeleteListener implements View.OnClickListener {

    final Tab2Activity activity;
    final int registryId;
    final Dialog dialog;

    DetailDeleteListener(Tab2Activity activity, int registryId, Dialog dialog) {
        this.activity = activity;
        this.registryId = registryId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        activity.confirmDelete(registryId);

        dialog.dismiss();

    }

}
