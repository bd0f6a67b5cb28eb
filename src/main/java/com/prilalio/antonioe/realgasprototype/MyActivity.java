package com.prilalio.antonioe.realgasprototype;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Host screen with three tabs, each running its own activity inside the tab content.
 */
public class MyActivity
        extends TabActivity
{
    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_my);
        // The view this ID resolves to in activity_my must be a TabHost, or the cast throws.
        TabHost localTabHost = (TabHost)findViewById(android.R.id.tabhost);
        TabHost.TabSpec localTabSpec1 = localTabHost.newTabSpec(getString(R.string.tabRefill));
        TabHost.TabSpec localTabSpec2 = localTabHost.newTabSpec(getString(R.string.tabHistorical));
        TabHost.TabSpec localTabSpec3 = localTabHost.newTabSpec(getString(R.string.tabStatistics));
        localTabSpec1.setIndicator(getString(R.string.tabRefill));
        localTabSpec1.setContent(new Intent(this, Tab1Activity.class));
        localTabSpec2.setIndicator(getString(R.string.tabHistorical));
        localTabSpec2.setContent(new Intent(this, Tab2Activity.class));
        localTabSpec3.setIndicator(getString(R.string.tabStatistics));
        localTabSpec3.setContent(new Intent(this, Tab3Activity.class));
        // Tabs show in the order they are added: tabRefill, tabHistorical, tabStatistics.
        localTabHost.addTab(localTabSpec1);
        localTabHost.addTab(localTabSpec2);
        localTabHost.addTab(localTabSpec3);
        // Runs after all addTab calls, so every indicator exists. An indicator with no child under
        // this ID gives null from findViewById, and setTextColor then throws.
        int m = 0;
        int n = localTabHost.getTabWidget().getChildCount();
        while (m < n)
        {
            TextView localTextView = (TextView)localTabHost.getTabWidget().getChildAt(m).findViewById(android.R.id.title);
            localTextView.setTextColor(Color.parseColor("#FFFFFF"));

            m += 1;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
        getMenuInflater().inflate(R.menu.my, paramMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        boolean bool = true;
        switch (paramMenuItem.getItemId())
        {
            default:
                bool = super.onOptionsItemSelected(paramMenuItem);
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, PrefsActivity.class));
        }
        return bool;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getSharedPreferences("localPreferences", MODE_PRIVATE);
    }
}
