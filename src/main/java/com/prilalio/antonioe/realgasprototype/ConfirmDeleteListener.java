/*
 * Dialog button handler that removes the Registry row with the stored id, rebuilds the activity's
 * list, then shows a short confirmation toast.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;
import android.widget.Toast;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final Tab2Activity activity;
    final int registryId;

    ConfirmDeleteListener(Tab2Activity activity, int registryId) {
        this.activity = activity;
        this.registryId = registryId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.database.deleteEntry(registryId);

        // Runs after the delete, so the list is built from a table that no longer holds the
        // removed row.
        activity.setupList();

        String CommendDelMess = activity.getString(R.string.DeleteOneRegistryConfirm);

        Toast.makeText(activity.getBaseContext(), CommendDelMess, Toast.LENGTH_SHORT).show();

    }

}
