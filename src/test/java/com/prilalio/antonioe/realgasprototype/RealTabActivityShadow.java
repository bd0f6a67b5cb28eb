package com.prilalio.antonioe.realgasprototype;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;

/** Replaces ShadowTabActivity (whose getTabHost() returns a detached TabHost) with a pass-through shadow. */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends ParentAwareShadowActivity {}
