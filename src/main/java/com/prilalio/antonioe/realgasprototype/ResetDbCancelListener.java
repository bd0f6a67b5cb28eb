/*
 * Dialog button handler that changes no data and only shows a short toast with the reset-cancel
 * message.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;
import android.widget.Toast;

class ResetDbCancelListener implements DialogInterface.OnClickListener {
    final Tab3Activity activity;

    ResetDbCancelListener(Tab3Activity activity){

        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text comes from the activity's resources, not the dialog's.
        String confirmMessage = activity.getString(R.string.ResetDBCancelMessage);
        Toast.makeText(activity.getBaseContext(), confirmMessage, Toast.LENGTH_SHORT).show();
    }
}
