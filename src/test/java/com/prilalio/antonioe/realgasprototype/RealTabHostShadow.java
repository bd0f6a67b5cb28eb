package com.prilalio.antonioe.realgasprototype;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's fake ShadowTabHost so the real TabHost code (incl. Intent content via LocalActivityManager) runs. */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {}
