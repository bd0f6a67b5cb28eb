/*
 * Handles a tap on a refill row by asking the adapter's Tab2Activity to show details for the
 * refill id stored as position.
 */
package com.prilalio.antonioe.realgasprototype;

import android.view.View;

class RefillClickListener implements View.OnClickListener {
    final RefillAdapter adapter;
    private int position;

    RefillClickListener(RefillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((Tab2Activity) adapter.activity).showDetails(position);
    }
}
