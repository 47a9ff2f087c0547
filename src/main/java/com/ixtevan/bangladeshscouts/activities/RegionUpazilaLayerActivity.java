package com.ixtevan.bangladeshscouts.activities;

import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryFragment.GroupFragment;
import com.ixtevan.bangladeshscouts.directoryFragment.UpazilaOfficeFragment;

/**
 * One upazila: its offices (designations and address) and its scout groups, as two tabs. The
 * upazila id was saved under the preference "upazilaId" by the list that opened this screen.
 */
public class RegionUpazilaLayerActivity extends RegionDistrictLayerActivity {

    @Override
    protected String nameExtra() {
        return "UPAZILA_NAME";
    }

    @Override
    protected int placesTab() {
        return R.string.txt_tab_groups;
    }

    @Override
    protected Fragment tab(int position) {
        return position == 0 ? new UpazilaOfficeFragment() : new GroupFragment();
    }
}
