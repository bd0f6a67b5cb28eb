/*
 * Caches one list row's five TextViews so RefillAdapter looks them up once per inflated row.
 */
package com.prilalio.antonioe.realgasprototype;

import android.widget.TextView;

public class ViewHolder {
    public TextView dateView;
    public TextView distanceView;
    public TextView quantityView;
    public TextView partialView;
    public TextView priceView;
}
