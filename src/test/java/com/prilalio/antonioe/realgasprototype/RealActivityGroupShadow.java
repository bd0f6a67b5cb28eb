package com.prilalio.antonioe.realgasprototype;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;

/** Replaces ShadowActivityGroup (fake getCurrentActivity) with a pass-through shadow. */
@Implements(ActivityGroup.class)
public class RealActivityGroupShadow extends ParentAwareShadowActivity {}
