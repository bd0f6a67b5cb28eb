/*
 * Dialog button handler that opens the system location source settings screen. It starts that
 * screen through the Context held by the LocationHelper that showSettingsAlert passes in.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {

    final LocationHelper service;

    OpenSettingsListener(LocationHelper service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog,int which) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        service.context.startActivity(intent);

    }

}
