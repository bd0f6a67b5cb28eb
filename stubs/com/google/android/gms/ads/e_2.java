// Stand-in for the ad SDK's banner size (shipped name com.google.android.gms.ads.e_2); only the
// size that NumberUtils.showAd names.
package com.google.android.gms.ads;

public class e_2 {

    public static final e_2 a = new e_2();
}
