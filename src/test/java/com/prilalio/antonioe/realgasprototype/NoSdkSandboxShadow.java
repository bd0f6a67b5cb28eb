/*
 * Shadows a hidden platform class on SDK 34 and above so that LocalActivityManager can launch the
 * tab activities under Robolectric.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityThread.performLaunchActivity (API 34+) calls
 * SdkSandboxActivityAuthority.isSdkSandboxActivityIntent(mSystemContext, intent) and Robolectric's
 * ActivityThread has mSystemContext == null -> NPE when LocalActivityManager starts a child activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
        isInAndroidSdk = false, minSdk = 34)
public class NoSdkSandboxShadow {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Every intent counts as an ordinary activity intent, and the context argument is never
        // read.
        return false;
    }
}
