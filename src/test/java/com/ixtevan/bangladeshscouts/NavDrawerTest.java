package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ixtevan.bangladeshscouts.fragment.FragmentBloodDonation;
import com.ixtevan.bangladeshscouts.fragment.LandingFragment;
import com.ixtevan.bangladeshscouts.fragment.PasswordChange;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditBasicInfo;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditScoutInformation;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EventsList;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabProfile;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabScoutInformationView;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavDrawerTest {

    private Fragment shown(NavActivity nav) {
        shadowOf(Looper.getMainLooper()).idle();
        return nav.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void drawerOpensOnLandingAndEachRowOpensItsScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("id", "1").putString("first_name", "Rahim").putString("photo", "rahim.jpg").commit();
        NavActivity nav = Robolectric.buildActivity(NavActivity.class).setup().get();
        assertTrue(shown(nav) instanceof LandingFragment);
        assertEquals("Rahim", ((TextView) nav.findViewById(R.id.txt_user_profile_name)).getText().toString());

        int[] rows = {R.id.ll_item_home, R.id.ll_apps_related, R.id.ll_accept_gratefulness, R.id.ll_communication,
                R.id.ll_changePassword, R.id.ll_manageDashboard, R.id.ll_blood_setting, R.id.ll_training, R.id.ll_events};
        Class<?>[] screens = {TabProfile.class, EditBasicInfo.class, TabProfile.class, EditScoutInformation.class,
                PasswordChange.class, TabScoutInformationView.class, FragmentBloodDonation.class, TabTraining.class, EventsList.class};
        for (int i = 0; i < rows.length; i++) {
            nav.findViewById(rows[i]).performClick();
            assertEquals(screens[i], shown(nav).getClass());
        }

        ExpandableListView list = nav.findViewById(R.id.expand_list_view_menu_item);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        assertTrue(shown(nav) instanceof LandingFragment);
    }
}
