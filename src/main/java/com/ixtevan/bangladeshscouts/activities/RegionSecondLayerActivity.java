/*
 * Saves the region id from the intent to preferences and titles the toolbar from the TITLE extra.
 * It then sets up an offices tab and a districts tab backed by RegionTabAdapter, which receives
 * the region id directly. TabLayout and ViewPager listeners keep the selected tab and page in
 * step. Search, home and up behave as on the other directory screens.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.RegionTabAdapter;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

/**
 * One region: its offices (designations and address) and its districts, as two tabs. The region
 * id from REGION_ID is saved under the preference "regionId", which the screens below it read.
 */
public class RegionSecondLayerActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Taken from the REGION_ID extra; null if the extra is absent.
     */
    private String regionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_layer);

        regionId = getIntent().getStringExtra("REGION_ID");
        // Saved before the tabs are built so that fragments and later screens reading "regionId"
        // see this region and not one opened earlier.
        CommonTask.savePreferences(this, "regionId", regionId);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getIntent().getStringExtra("TITLE"));

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Both tabs are added before the adapter is built because RegionTabAdapter receives the
        // tab count, here 2, at construction.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_tab_offices));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_tab_districts));
        viewPager.setAdapter(new RegionTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), regionId));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Paired with the pager listener above so taps move the pager and swipes move the tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionSecondLayerActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP closes the screens above an existing DirectoryMainActivity rather than
                // stacking a new one.
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Applied right after finish() so it replaces the default exit animation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
