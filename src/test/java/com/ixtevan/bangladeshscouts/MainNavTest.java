/*
 * Drives MainNavActivity after a LoginFlow login, checking the scout's header, drawer and fragment
 * switching, back navigation ending in an exit prompt, and the guest drawer whose screen depends
 * on a stored request state. Screens are opened with openDrawerItem and read back with shown.
 * Network answers are awaited with idleUntil, because they reach the main looper from real
 * threads. One test stops the server to reach the error path, and the guest test writes preference
 * keys directly to pick the screen.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static com.ixtevan.bangladeshscouts.LoginFlow.openDrawerItem;
import static com.ixtevan.bangladeshscouts.LoginFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.fragment.FragmentBasicInfo;
import com.ixtevan.bangladeshscouts.fragment.FragmentBloodDonation;
import com.ixtevan.bangladeshscouts.fragment.FragmentChangePassword;
import com.ixtevan.bangladeshscouts.fragment.FragmentScoutHome;
import com.ixtevan.bangladeshscouts.fragment.FragmentScoutsInfo;
import com.ixtevan.bangladeshscouts.fragment.FragmentWaitingGuestMember;
import com.ixtevan.bangladeshscouts.fragment.HomeFragment;
import com.ixtevan.bangladeshscouts.fragment.PersonalInfoFragment;
import com.ixtevan.bangladeshscouts.fragment.ProfileFragment;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavParentMenu;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainNavTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theScoutsDrawerShowsTheMemberAndOpensEachScreen() throws Exception {
        MainNavActivity main = LoginFlow.asScout();

        // The header is filled from the profile asScout waits for; the BS ID label puts three
        // spaces before the id.
        assertEquals("Abdur Rahim", text(main, R.id.txt_user_profile_name));
        assertEquals("BS ID   DH0001", text(main, R.id.tv_bscout_id));
        assertEquals("Scout Member", text(main, R.id.btn_userlogin));
        // Drawer order is asserted exactly, so adding, removing or reordering a menu group breaks
        // this list.
        assertEquals(Arrays.asList("Home", "Personal Information", "My Profile", "Basic Information", "Scout Information",
                "Blood Donation", "Public Service", "Change Password"), groups(main));
        // The section lookup can arrive after login returns, so it is awaited; index 1 must be the
        // Scout section.
        List<AreaDivision> sections = idleUntil(() -> CommonTask.getObjectsList(context, CommonContents.SCOUT_SECTION_TYPE, AreaDivision.class));
        assertEquals("Scout", sections.get(1).getName());
        // logIn already waited for DIVISION_LIST, so it is read without waiting and must hold 8
        // entries.
        assertEquals(8, CommonTask.getObjectsList(context, CommonContents.DIVISION_LIST, AreaDivision.class).size());

        // Each screen with a request is left once its answer shows.
        Object[][] screens = {{"Personal Information", PersonalInfoFragment.class, R.id.tv_bs_id},
                {"My Profile", ProfileFragment.class, R.id.tv_profile_username}, {"Basic Information", FragmentBasicInfo.class, R.id.tv_full_name},
                {"Scout Information", FragmentScoutsInfo.class, R.id.tv_scouts_id}, {"Blood Donation", FragmentBloodDonation.class, R.id.tv_blood_group},
                {"Change Password", FragmentChangePassword.class, 0}, {"Home", FragmentScoutHome.class, 0}};
        // Each row holds the drawer title, the expected fragment class and a view whose text
        // proves the answer arrived; 0 means nothing to wait for. Home is last, so the scout home
        // is showing again before Public Service is tapped.
        for (Object[] screen : screens) {
            openDrawerItem(main, (String) screen[0]);
            assertEquals(screen[1], shown(main).getClass());
            // The toolbar title must equal the drawer title exactly.
            assertEquals(screen[0], main.txttoolbar.getText().toString());
            // Waiting here keeps a late answer from one screen from landing while the next one is
            // shown.
            if ((Integer) screen[2] != 0) {
                idleUntil(() -> text(main, (Integer) screen[2]).length() > 0);
            }
        }
        // Public Service starts a separate activity rather than a fragment, so the recorded
        // started intent is checked instead of shown.
        openDrawerItem(main, "Public Service");
        assertEquals(PublicService.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A profile that cannot be loaded says so and takes its loading message away.
        TestServer.down();
        openDrawerItem(main, "My Profile");
        idleUntil(() -> main.getString(R.string.toast_network_error).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the loading dialog the profile screen opened; it must be closed
        // once the error toast shows, not left up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backPopsThePreviousScreenThenAsksBeforeItExits() {
        MainNavActivity main = LoginFlow.asScout();
        // My Profile then Blood Donation are opened, so back should return first to My Profile,
        // then to the scout home.
        openDrawerItem(main, "My Profile");
        idleUntil(() -> text(main, R.id.tv_profile_username).length() > 0);
        openDrawerItem(main, "Blood Donation");

        main.onBackPressed();
        // The pop runs through the looper, so the looper is idled before shown is read.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ProfileFragment);
        // The returning profile screen shows its fetched name again; waiting for it keeps that
        // answer from arriving during the exit step.
        idleUntil(() -> text(main, R.id.tv_profile_username).length() > 0);
        main.onBackPressed();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shown(main) instanceof FragmentScoutHome);

        // At the home screen back pops nothing; it shows the exit AlertDialog, and the activity
        // keeps running until the positive button is pressed.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        assertFalse(main.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Only the positive button finishes the activity; the looper is idled first so the click's
        // effect has run.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aGuestGetsTheGuestDrawerAndAScreenByTheRequestState() {
        MainNavActivity main = LoginFlow.asGuest();

        // The seeded guest has is_request 0, so it starts on HomeFragment.
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(Arrays.asList("Online Application", "My Profile", "Public Service", "Change Password"), groups(main));
        assertEquals("Guest Member", text(main, R.id.btn_userlogin));
        // The BS ID line is hidden for guests, not just left empty.
        assertEquals(View.GONE, main.findViewById(R.id.tv_bscout_id).getVisibility());

        // A refreshed profile saves the request state; the drawer then opens the waiting screen,
        // for a pending ("1") or an answered ("2") request.
        for (String state : new String[]{"1", "2"}) {
            // AFTER_PROFILE_IS_REQUEST is written directly rather than by a profile refresh.
            // Change Password is opened first, so on each pass Online Application is reached from
            // another screen.
            CommonFunction.savePreferences(context, CommonContents.AFTER_PROFILE_IS_REQUEST, state);
            openDrawerItem(main, "Change Password");
            openDrawerItem(main, "Online Application");
            assertTrue(shown(main) instanceof FragmentWaitingGuestMember);
        }

        // A guest whose request is pending ("1") or answered ("2") starts on the waiting screen.
        for (String state : new String[]{"1", "2"}) {
            // IS_REQUEST is read when MainNavActivity starts. A new activity built with no intent
            // must open the waiting screen for both "1" and "2".
            CommonFunction.savePreferences(context, CommonContents.IS_REQUEST, state);
            MainNavActivity again = Robolectric.buildActivity(MainNavActivity.class).setup().get();
            assertTrue(shown(again) instanceof FragmentWaitingGuestMember);
        }
    }

    /**
     * Throws if id is not a TextView in the activity's view tree.
     */
    private static String text(MainNavActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns group titles in adapter order; child items are not included.
     */
    private static List<String> groups(MainNavActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expand_list_view_menu_item)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((NavParentMenu) adapter.getGroup(i)).getName());
        }
        return names;
    }
}
