// Stand-in for the ad SDK's request builder (shipped name com.google.android.gms.ads.d_2): b adds
// a test device id, a builds the request. No ad is ever requested.
package com.google.android.gms.ads;

public class d_2 {

    public d_2 b(String testDeviceId) {
        return this;
    }

    public b_2 a() {
        return new b_2();
    }
}
