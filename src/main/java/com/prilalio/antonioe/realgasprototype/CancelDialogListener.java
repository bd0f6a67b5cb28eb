/*
 * Dialog button handler that cancels the dialog it is attached to;
 * LocationHelper.showSettingsAlert sets it as the Cancel button.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final LocationHelper service;

    CancelDialogListener(LocationHelper service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }

}
