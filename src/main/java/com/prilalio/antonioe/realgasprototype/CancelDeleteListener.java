/*
 * Dialog button handler that deletes nothing and only shows a short toast with the
 * ResetDBCancelMessage string, resolved through the Tab2Activity it was built with.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final Tab2Activity activity;

    CancelDeleteListener(Tab2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String CancelMessage = activity.getString(R.string.ResetDBCancelMessage);

        Toast.makeText(activity.getBaseContext(), CancelMessage, Toast.LENGTH_SHORT).show();

    }

}
