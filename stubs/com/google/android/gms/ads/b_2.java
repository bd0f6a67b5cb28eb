// Stand-in for the ad SDK's ad request (shipped name com.google.android.gms.ads.b_2); a holds the
// id that marks the emulator as a test device.
package com.google.android.gms.ads;

public class b_2 {

    public static final String a = "EMULATOR";
}
