// Stand-in for the ad SDK's ad request and its builder. DEVICE_ID_EMULATOR is the id that marks
// the emulator as a test device. No ad is ever requested.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {

        /**
         * The id is ignored here, unlike the ads SDK's builder, which records it as a test device.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
