// Stand-in for the ad SDK's banner view. Ad services are not rebuilt here: this view only lets
// NumberUtils.showAd place a banner and load a request, and loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit ID are ignored here, though the SDK stores both.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad request; the stand-in fetches nothing. */
    public void loadAd(AdRequest request) {
    }
}
