package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The app's start: MyActivity, the launcher, with its three tabs and the Settings menu item. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void startShowsThreeTabsAndSettingsOpensPrefs() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        TabHost tabHost = activity.getTabHost();
        String[] titles = {"Refill", "Historical", "Statistics"};
        assertEquals(3, tabHost.getTabWidget().getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView title = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
        Tab1Activity refill = (Tab1Activity) activity.getLocalActivityManager().getCurrentActivity();
        assertNotNull(refill.findViewById(R.id.btnSubmit));
        assertNotNull(refill.findViewById(R.id.txtLitros));

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent started = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(PrefsActivity.class.getName(), started.getComponent().getClassName());
    }
}
