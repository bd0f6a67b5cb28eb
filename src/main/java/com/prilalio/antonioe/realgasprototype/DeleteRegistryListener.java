/*
 * Dialog button handler that deletes the entry at a fixed position through the activity's
 * database, refreshes its statistics and shows a short confirmation toast.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteRegistryListener implements DialogInterface.OnClickListener {
    /**
     * Set once at construction; onClick ignores the button index i and passes this value to
     * deleteEntry.
     */
    final int position;
    final Tab3Activity activity;

    DeleteRegistryListener(Tab3Activity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i){
        activity.database.deleteEntry((position));
        // Runs only after deleteEntry returns, so statistics are shown after the removal.
        activity.showStatistics();
        String confirmMessage = activity.getString(R.string.DeleteOneRegistryConfirm);
        Toast.makeText(activity.getBaseContext(), confirmMessage,Toast.LENGTH_SHORT).show();
    }
}
