/*
 * Hosts a three-tab screen in which each tab runs its own activity, Tab1Activity, Tab2Activity and
 * Tab3Activity, inside the TabHost from the activity_my layout. It also supplies an options menu
 * whose settings item opens PrefsActivity. onCreate adds all three tabs before recoloring their
 * titles, because the recoloring loop reads the tab widget's child count.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

public class MyActivity
        extends TabActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // If the layout has no view with android.R.id.tabhost, findViewById returns null and the
        // newTabSpec call below throws.
        TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
        // Each tab uses the same localized string for its tag and for its indicator text.
        TabHost.TabSpec refillTab = tabHost.newTabSpec(getString(R.string.tabRefill));
        TabHost.TabSpec historicalTab = tabHost.newTabSpec(getString(R.string.tabHistorical));
        TabHost.TabSpec statisticsTab = tabHost.newTabSpec(getString(R.string.tabStatistics));
        refillTab.setIndicator(getString(R.string.tabRefill));
        refillTab.setContent(new Intent(this, Tab1Activity.class));
        historicalTab.setIndicator(getString(R.string.tabHistorical));
        historicalTab.setContent(new Intent(this, Tab2Activity.class));
        statisticsTab.setIndicator(getString(R.string.tabStatistics));
        statisticsTab.setContent(new Intent(this, Tab3Activity.class));
        tabHost.addTab(refillTab);
        tabHost.addTab(historicalTab);
        tabHost.addTab(statisticsTab);
        // Read after the three addTab calls, so count is 3 and every tab title is set to white.
        int count = tabHost.getTabWidget().getChildCount();
        for (int i = 0; i < count; i++)
        {
            // Relies on each indicator holding a TextView with android.R.id.title, which is where
            // setIndicator with a text label puts the label.
            TextView title = (TextView)tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            title.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The settings item starts PrefsActivity and reports true. Every other item returns
        // whatever the superclass answers. The case order inside the switch does not change this.
        boolean handled = true;
        switch (item.getItemId())
        {
            default:
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, PrefsActivity.class));
        }
        return handled;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getSharedPreferences("localPreferences", MODE_PRIVATE);
    }
}
