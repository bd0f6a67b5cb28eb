/*
 * Starts MyActivity once and checks the tab indicators, the Refill child activity and the Settings
 * menu Intent.
 */
package com.prilalio.antonioe.realgasprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: MyActivity, the launcher, with its three tabs and the Settings menu item. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void startShowsThreeTabsAndSettingsOpensPrefs() {
        App app = new App();
        MyActivity activity = app.main;
        TabHost tabHost = activity.getTabHost();
        String[] titles = {"Refill", "Historical", "Statistics"};
        assertEquals(3, tabHost.getTabWidget().getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each title is read from the android.R.id.title view inside its indicator, in tab
            // order.
            TextView title = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
        // Tab 0 is current right after setup, so the local activity manager's current activity is
        // the Refill tab.
        Tab1Activity refill = (Tab1Activity) activity.getLocalActivityManager().getCurrentActivity();
        assertNotNull(refill.findViewById(R.id.btnSubmit));
        assertNotNull(refill.findViewById(R.id.txtLitros));

        // Only the target class of the Intent is checked, not its extras or flags.
        assertEquals(PrefsActivity.class.getName(), app.chooseSettings().getComponent().getClassName());
    }
}
