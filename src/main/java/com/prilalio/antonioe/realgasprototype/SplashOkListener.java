/*
 * Dialog button handler with an empty body: pressing the button triggers nothing beyond the
 * dialog's own handling of the click.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.DialogInterface;

class SplashOkListener implements DialogInterface.OnClickListener {

    final Tab1Activity activity;

    SplashOkListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {



    }

}
