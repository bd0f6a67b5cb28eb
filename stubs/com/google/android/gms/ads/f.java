// Stand-in for the ad SDK's banner view (shipped name com.google.android.gms.ads.f). Ad services
// are not rebuilt here: this view only lets NumberUtils.showAd place a banner and load a request,
// and loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad request; the stand-in fetches nothing. */
    public void a(b_2 request) {
    }
}
