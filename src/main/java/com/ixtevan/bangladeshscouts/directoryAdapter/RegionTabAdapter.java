/*
 * Supplies the fragments for a region pager. Position 0 builds a RegionOfficeFragment and position
 * 1 a RegionDistrictFragment, each created new whenever the pager asks for that page. The page
 * count comes from the constructor rather than from the switch, so it has to match these cases.
 * Any other position returns null.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixtevan.bangladeshscouts.directoryFragment.RegionDistrictFragment;
import com.ixtevan.bangladeshscouts.directoryFragment.RegionOfficeFragment;

public class RegionTabAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    private String regionId;

    public RegionTabAdapter(FragmentManager fm, int NumOfTabs, String regionId) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.regionId = regionId;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentStatePagerAdapter calls getItem only when it has no existing or restored
        // fragment for a position.
        switch (position) {

            case 0:
                RegionOfficeFragment regionOfficeFragment = new RegionOfficeFragment();
                Log.e("RegionId", regionId);
                return regionOfficeFragment;
            case 1:
                RegionDistrictFragment regionDistrictFragment = new RegionDistrictFragment();
                return regionDistrictFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
