/*
 * Shadows every Activity so that getParent also sees the parent the platform set while attaching a
 * child. RealActivityGroupShadow and RealTabActivityShadow extend it, so ActivityGroup and
 * TabActivity keep the same fallback.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** ShadowActivity.getParent() only returns what setParent() stored; fall back to the real Activity.mParent set by attach(). */
@Implements(android.app.Activity.class)
public class ParentAwareShadowActivity extends ShadowActivity {
    @RealObject private Activity real;

    @Implementation
    @Override
    protected Activity getParent() {
        Activity p = super.getParent();
        // A parent stored through setParent wins. Otherwise the mParent field is read by
        // reflection, and it stays null for a top-level activity such as MyActivity.
        return p != null ? p : (Activity) ReflectionHelpers.getField(real, "mParent");
    }
}
