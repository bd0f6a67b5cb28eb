package com.prilalio.antonioe.realgasprototype;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Replaces ShadowTabHost.ShadowTabSpec with a pass-through shadow. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpecShadow {}
