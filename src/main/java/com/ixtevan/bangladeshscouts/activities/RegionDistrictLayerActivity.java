/*
 * Builds a two-tab screen whose title, second-tab label and fragments come from three hook
 * methods, nameExtra, placesTab and tab. RegionUpazilaLayerActivity overrides these hooks to show
 * an upazila instead of a district. A TabLayout and a ViewPager are wired to follow each other,
 * and the pager's adapter asks tab for a new fragment per position. Search, home and up act as on
 * the other directory screens.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryFragment.DistrictOfficeFragment;
import com.ixtevan.bangladeshscouts.directoryFragment.UpazilaFragment;

/**
 * One district: its offices (designations and address) and its upazilas, as two tabs. The district
 * id was saved under the preference "districtId" by the list that opened this screen.
 */
public class RegionDistrictLayerActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the region screen, holding the toolbar, tab_layout and view_pager ids
        // used below.
        setContentView(R.layout.activity_region_layer);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called during onCreate, so a subclass override takes effect before the title is set.
        txttoolbar.setText(getIntent().getStringExtra(nameExtra()));

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Tabs are added before the adapter is set so getCount reports both of them from the
        // start.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_tab_offices));
        tabLayout.addTab(tabLayout.newTab().setText(placesTab()));
        // FragmentStatePagerAdapter may drop a page's fragment and call getItem again later, so
        // getItem must hand back a fresh fragment each time rather than a kept one.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tab(position);
            }

            @Override
            public int getCount() {
                // Follows the tab count, which is 2 after the two addTab calls above.
                return tabLayout.getTabCount();
            }
        });
        // Swiping the pager moves the selected tab, and the next line makes tapping a tab move the
        // pager; both listeners are needed for the two to stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        initListenerContents();
    }

    /** The extra that holds this place's name, shown as the title. */
    protected String nameExtra() {
        return "DISTRICT_NAME";
    }

    /** The label of the second tab, the places one level down. */
    protected int placesTab() {
        return R.string.txt_tab_upazilas;
    }

    /** The offices first, then the places one level down. */
    protected Fragment tab(int position) {
        // Position 0 gives the offices fragment; every other position, here only 1, gives the
        // places list.
        return position == 0 ? new DistrictOfficeFragment() : new UpazilaFragment();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionDistrictLayerActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
