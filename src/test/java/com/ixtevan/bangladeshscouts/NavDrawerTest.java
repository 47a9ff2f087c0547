/*
 * Robolectric tests drive the drawer activity through its rows and screens while a local HTTP
 * server answers the app's API calls. The helpers at the top form the shared path: api posts forms
 * or sends GETs straight to the server, login and newMember set up a member and store the same
 * preference keys the app reads, and drawer builds the activity that then reads them. Each test
 * opens a row with open, waits with waitFor or toastSays while background loads finish, then
 * checks the views and, through profile, what the server saved. A before/after pair switches
 * Robolectric's spinner selection mode on for each test and clears it afterwards.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.fragment.FragmentBloodDonation;
import com.ixtevan.bangladeshscouts.fragment.LandingFragment;
import com.ixtevan.bangladeshscouts.fragment.LogOut;
import com.ixtevan.bangladeshscouts.fragment.PasswordChange;
import com.ixtevan.bangladeshscouts.fragment.UpcommingEventsDetails;
import com.ixtevan.bangladeshscouts.fragment.UpcommingTrainingDetails;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.user_activity.VerifyCodeActivity;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditBasicInfo;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditScoutInformation;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EventsList;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabProfile;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabScoutInformationView;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabTraining;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import webapi.ApiServer;

/** The second drawer (NavActivity) and its screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NavDrawerTest {

    /** A form POST (or a GET when form is null) to the replacement server's /api/. */
    private static JSONObject api(String path, String form) throws Exception {
        // The address is TestServer.start()'s base plus "/api/" plus path, so path may carry its
        // own query string, as profile's "user_details/?id=" does.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + "/api/" + path).openConnection();
        if (form != null) {
            // Asking for output before writing makes HttpURLConnection send a POST; with form null
            // nothing is written and the request stays a GET.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // No Content-Type is set here, and the form goes as given, so callers URL-encode
                // any value that needs it, as newMember does for the name.
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an error status, so a failed call fails the test
        // instead of returning a body; the body must be a single JSON object or JSONObject throws.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Logs in on the server and keeps what the login screen keeps; the member's id. */
    private static String login(String identity, String password) throws Exception {
        // The "result" object must hold id, username, first_name and profile_img; a missing key
        // throws JSONException before anything is stored.
        JSONObject user = api("appusers/login", "identity=" + identity + "&password=" + password).getJSONObject("result");
        // commit() writes synchronously, so an activity built right after this call already reads
        // the stored member.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(CommonKey.ID, user.getString("id")).putString(CommonKey.USER_NAME, user.getString("username"))
                .putString(CommonKey.FIRST_NAME, user.getString("first_name")).putString(CommonKey.PHOTO, user.getString("profile_img")).commit();
        // Tests compare this id with the loaded profile's getId() and pass it to profile to read
        // what the server saved.
        return user.getString("id");
    }

    /** Registers a member of its own for a test that changes a profile; its e-mail (password "member1234"). */
    private static String newMember(String name) throws Exception {
        // System.nanoTime() in the address gives each call a fresh identity, so repeated
        // registrations don't reuse one.
        String email = "m" + System.nanoTime() + "@example.com";
        // The registration reply is ignored; the fixed phone 01800000000 is the number the
        // recovery test later reads its code from.
        api("appusers/registration", "full_name=" + URLEncoder.encode(name, "UTF-8") + "&identity=" + email
                + "&dob=01/02/2005&phone=01800000000&password=member1234&gender=Male");
        return email;
    }

    private static JSONObject profile(String id) throws Exception {
        // user_details answers with an array and the first entry is taken; an empty array throws
        // JSONException.
        return api("appusers/user_details/?id=" + id, null).getJSONArray("result").getJSONObject(0);
    }

    /**
     * Spinners tell their listener of a selection the way a device does (at layout, once per
     * change), not at once on every setSelection call as Robolectric does by default.
     */
    @Before
    public void realSpinnerSelection() {
        // The property is set before each test because the spinner listeners that load dependent
        // lists must fire once per change for pick to work.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Cleared after each test so the setting does not reach other test classes run in the same
        // JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs settle up to 100 times and stops as soon as done is true; if done turns true after
        // 3 rounds the loop ends at i = 3.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        // A condition never met fails here after the 100 rounds instead of hanging the test.
        assertTrue(done.getAsBoolean());
    }

    private static Fragment shown(NavActivity nav) throws InterruptedException {
        // Settling first lets pending fragment transactions commit before flContent is read; the
        // result is null when nothing is shown there.
        settle();
        return nav.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static Fragment open(NavActivity nav, int row) throws InterruptedException {
        // row is a drawer row's view id; the click swaps the screen shown in flContent.
        nav.findViewById(row).performClick();
        return shown(nav);
    }

    private static String text(NavActivity nav, int id) {
        // A missing id gives a NullPointerException rather than an empty string.
        return ((TextView) nav.findViewById(id)).getText().toString();
    }

    private static void type(NavActivity nav, int id, String value) {
        ((EditText) nav.findViewById(id)).setText(value);
    }

    private static int count(NavActivity nav, int id) {
        Adapter adapter = ((AdapterView<?>) nav.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as 0, so waitFor conditions can poll before a screen
        // has filled its list.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Picks the entry with this text in a spinner once its list has loaded. */
    private static void pick(NavActivity nav, int id, String item) throws InterruptedException {
        Spinner spinner = nav.findViewById(id);
        // Settling first lets the spinner's list arrive from the server before the position is
        // looked up.
        settle();
        spinner.setSelection(position(spinner, item));
        // The second settle lets the selection listener's work run, and the assert then checks the
        // entry is still the chosen one.
        settle();
        assertEquals(item, spinner.getSelectedItem());
    }

    private static int position(Spinner spinner, String item) {
        // Items are compared with equals, so the adapter must hold the plain strings; the adapter
        // is re-checked on each pass.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        // -1 when the text is absent or there is no adapter; pick's assert then reports the wanted
        // item.
        return -1;
    }

    private static String rowText(NavActivity nav, int list, int position, int id) {
        ListView listView = nav.findViewById(list);
        // Building the row with getView and a null convertView reads a row's text even when that
        // row is not laid out on screen.
        return ((TextView) listView.getAdapter().getView(position, null, listView).findViewById(id)).getText().toString();
    }

    private static void toastSays(String text) throws InterruptedException {
        // Matches the latest toast exactly, trailing spaces included, as in "Your response has
        // been saved ".
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static NavActivity drawer() {
        // setup() runs the activity through create, start and resume, so any member stored by
        // login must be stored before this call.
        return Robolectric.buildActivity(NavActivity.class).setup().get();
    }

    @Test
    public void recoveredPasswordOpensTheDrawerOnLandingAndEachRowOpensItsScreen() throws Exception {
        String email = newMember("Nur Islam");
        login(email, "member1234");
        // The server sends a recovery code to the member's phone, which ApiServer.lastTextTo then
        // reads back.
        api("appusers/forgot_password", "identity=" + email);
        String code = ApiServer.lastTextTo("01800000000");
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.identity)).setText(email);
        ((EditText) verify.findViewById(R.id.verify_code)).setText(code);
        ((EditText) verify.findViewById(R.id.newPassowrd)).setText("member5678");
        ((EditText) verify.findViewById(R.id.new_confirm)).setText("member5678");
        // Submitting the code and new password starts the next activity once the server answers,
        // hence the wait below.
        verify.findViewById(R.id.btnSend).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, and the drawer is built from it
        // so whatever it carries reaches NavActivity.
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(NavActivity.class.getName(), next.getComponent().getClassName());

        NavActivity nav = Robolectric.buildActivity(NavActivity.class, next).setup().get();
        assertTrue(shown(nav) instanceof LandingFragment);
        // The header name comes from the first_name stored by login.
        assertEquals("Nur Islam", text(nav, R.id.txt_user_profile_name));

        // The rows of screens that load lists are opened by the tests of their jobs below.
        assertTrue(open(nav, R.id.ll_item_home) instanceof TabProfile);
        // The profile loads in the background, so the name is polled rather than read at once.
        waitFor(() -> text(nav, R.id.tvProfileName).equals("Nur Islam"));
        assertTrue(open(nav, R.id.ll_accept_gratefulness) instanceof TabProfile);
        assertTrue(open(nav, R.id.ll_blood_setting) instanceof FragmentBloodDonation);
        assertTrue(open(nav, R.id.ll_changePassword) instanceof PasswordChange);

        ExpandableListView menu = nav.findViewById(R.id.expand_list_view_menu_item);
        assertEquals("ITEM1", menu.getExpandableListAdapter().getGroup(0));
        // Expanding and idling the main looper lays out the group's children before one is
        // clicked.
        menu.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Flat position 0 is the group header, so position 1 is the first child of group 0.
        menu.performItemClick(null, 1, menu.getItemIdAtPosition(1));
        assertTrue(shown(nav) instanceof LandingFragment);
        assertEquals("Sub ITEM2", text(nav, R.id.txttoolbar));
    }

    @Test
    public void homeRowLoadsTheMembersProfileForTheEditScreens() throws Exception {
        // LoginFlow's fixture scout has a fixed profile on the server, which the values below
        // expect.
        login(LoginFlow.SCOUT, LoginFlow.SCOUT_PASSWORD);
        NavActivity nav = drawer();
        assertEquals("Abdur Rahim", text(nav, R.id.txt_user_profile_name));
        // The header photo is the member's image from the server, not the placeholder.
        ImageView photo = nav.findViewById(R.id.circleImageView);
        // The photo counts as loaded once the ImageView holds Picasso's drawable; the class is
        // matched by simple name.
        waitFor(() -> photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        open(nav, R.id.ll_item_home);
        waitFor(() -> text(nav, R.id.tvProfileScoutId).equals("DH0001"));
        assertEquals("Abdur Rahim", text(nav, R.id.tvProfileName));
        // TabProfile keeps the loaded profile in a static field, which the edit screens read.
        assertEquals("Dhaka", TabProfile.profileDetails.getRegion_name());
        assertEquals("Dhaka", TabProfile.profileDetails.getDiv_name());
        assertEquals("President's Scout Award", TabProfile.profileDetails.getBadge_name_bn());
        assertEquals("Patrol Leader", TabProfile.profileDetails.getRole_name());

        // The basic information screen starts on the profile's division.
        open(nav, R.id.ll_apps_related);
        Spinner division = nav.findViewById(R.id.spinnerdivision);
        waitFor(() -> "Dhaka".equals(division.getSelectedItem()));
    }

    @Test
    public void scoutInformationOfNoKnownMemberStaysEmpty() throws Exception {
        // The static is cleared so a profile loaded by an earlier test is not shown; no member is
        // stored here, so nothing is loaded.
        TabScoutInformationView.profileDetails = null;
        NavActivity nav = drawer();
        open(nav, R.id.ll_manageDashboard);
        // An extra settle lets any pending load finish before the empty field is checked.
        settle();
        assertEquals("", text(nav, R.id.tvRegion));
    }

    @Test
    public void scoutInformationIsShownEditedAndShownAgain() throws Exception {
        String id = login(newMember("Shafiq Ahmed"), "member1234");
        NavActivity nav = drawer();
        open(nav, R.id.ll_manageDashboard);
        // Waits until the static profile is this member's, not one left from an earlier test.
        waitFor(() -> TabScoutInformationView.profileDetails != null && id.equals(TabScoutInformationView.profileDetails.getId()));
        assertEquals("", text(nav, R.id.tvRegion));

        nav.findViewById(R.id.editScoutInformation).performClick();
        assertTrue(shown(nav) instanceof EditScoutInformation);
        // The picks run from member type and section down to unit, each one chosen before the
        // spinner whose list follows it.
        pick(nav, R.id.spinnerMemberType, "Youth Member");
        pick(nav, R.id.spinnerScoutSelectionType, "Scout");
        pick(nav, R.id.sPinnerScoutBage, "President's Scout Award");
        pick(nav, R.id.spinnerScoutRole, "Patrol Leader");
        pick(nav, R.id.spinnerScoutScoutRegion, "Chattagram");
        pick(nav, R.id.spinnerScoutDistrict, "Chattogram");
        pick(nav, R.id.spinnerScoutThana, "Patiya");
        pick(nav, R.id.spinnerScoutGroup, "Patiya Model High School Group");
        pick(nav, R.id.spinnerScoutUnit, "Scout Unit");
        // The join date is typed as day/month/year and comes back below as 2018-01-15.
        type(nav, R.id.scoutJoinDate, "15/01/2018");
        type(nav, R.id.classNo, "9");
        nav.findViewById(R.id.cubScoutradioButtonYes).performClick();
        nav.findViewById(R.id.ScoutradioButtonYes).performClick();
        nav.findViewById(R.id.roberScoutradioButtonNo).performClick();
        nav.findViewById(R.id.relativesendLayoutSend).performClick();

        toastSays("Infomation Updated Successfully");
        // A successful save returns to the view screen, which then shows the saved values.
        assertTrue(shown(nav) instanceof TabScoutInformationView);
        waitFor(() -> text(nav, R.id.tvRegion).equals("Chattagram"));
        assertEquals("Chattogram", text(nav, R.id.tvDistrictScout));
        assertEquals("Patiya", text(nav, R.id.tvUpazilaSc));
        assertEquals("Patiya Model High School Group", text(nav, R.id.tvgroupName));
        assertEquals("Scout Unit", text(nav, R.id.tvUnitName));
        assertEquals("Scout", text(nav, R.id.tvSectionType));
        assertEquals("Youth Member", text(nav, R.id.tvMembertype));
        assertEquals("President's Scout Award", text(nav, R.id.tvScoutStage));
        assertEquals("2018-01-15", text(nav, R.id.tvDateofJoining));
        // Role, scout experience and class are not on the view screen, so they are checked in what
        // the server saved.
        JSONObject saved = profile(id);
        assertEquals("Patrol Leader", saved.getString("role_type_name_bn"));
        assertEquals("Yes", saved.getString("sc_scout"));
        assertEquals("9", saved.getString("curr_class"));
    }

    @Test
    public void scoutInformationIsSentOnlyWithEveryRequiredField() throws Exception {
        String id = login(newMember("Mita Das"), "member1234");
        NavActivity nav = drawer();
        // This row opens the edit screen straight away, so the send button is there without first
        // viewing the profile.
        open(nav, R.id.ll_communication);
        View send = nav.findViewById(R.id.relativesendLayoutSend);
        // Sending an empty form fails on the first check, the scout role; each later send below
        // fails on the next missing field.
        send.performClick();
        assertEquals("Please give Proper Scout Role", ShadowToast.getTextOfLatestToast());

        // A section needs a member type first: no badge or role list is asked for before it.
        pick(nav, R.id.spinnerScoutSelectionType, "Scout");
        // Picking a section with no member type is refused with a toast.
        assertEquals("please select memeber type", ShadowToast.getTextOfLatestToast());
        pick(nav, R.id.spinnerMemberType, "Youth Member");
        // Cub then Scout: the section is changed once before the badge and role lists are used.
        pick(nav, R.id.spinnerScoutSelectionType, "Cub");
        pick(nav, R.id.spinnerScoutSelectionType, "Scout");
        pick(nav, R.id.sPinnerScoutBage, "President's Scout Award");
        pick(nav, R.id.spinnerScoutRole, "Patrol Leader");
        send.performClick();
        assertEquals("Please give Proper Scout Group", ShadowToast.getTextOfLatestToast());
        pick(nav, R.id.spinnerScoutScoutRegion, "Dhaka");
        pick(nav, R.id.spinnerScoutDistrict, "Dhaka");
        // A group is accepted with no thana picked, since the next send moves on to the join date.
        pick(nav, R.id.spinnerScoutGroup, "Mirpur Open Scout Group");
        send.performClick();
        assertEquals("Please give Proper Join Date", ShadowToast.getTextOfLatestToast());
        type(nav, R.id.scoutJoinDate, "01/03/2019");
        send.performClick();
        assertEquals("Please Select cub Scout experience", ShadowToast.getTextOfLatestToast());
        nav.findViewById(R.id.cubScoutradioButtonNo).performClick();
        send.performClick();
        assertEquals("Please select scout Experience", ShadowToast.getTextOfLatestToast());
        nav.findViewById(R.id.ScoutradioButtonYes).performClick();
        send.performClick();
        assertEquals("Please selelct rober scout experience", ShadowToast.getTextOfLatestToast());
        // The send refused for the last radio answer left the server's group empty, so no refused
        // send reached it.
        assertEquals("", profile(id).getString("sc_group_id"));

        nav.findViewById(R.id.roberScoutradioButtonNo).performClick();
        send.performClick();
        toastSays("Infomation Updated Successfully");
        // After the successful send the server holds the picked group's id.
        assertEquals("2", profile(id).getString("sc_group_id"));
    }

    @Test
    public void basicInformationRowSendsTheEditedBasicInformation() throws Exception {
        String id = login(newMember("Rina Akter"), "member1234");
        NavActivity nav = drawer();
        open(nav, R.id.ll_item_home);
        // Waits for this member's profile because the basic information screen starts from
        // TabProfile's loaded profile.
        waitFor(() -> id.equals(TabProfile.profileDetails.getId()));
        open(nav, R.id.ll_apps_related);

        type(nav, R.id.fullName, "Rina Akter Chowdhury");
        type(nav, R.id.fathersName, "Abul Chowdhury");
        type(nav, R.id.mothersName, "Salma Chowdhury");
        // The birth date is typed as day/month/year and saved as 2004-06-05.
        type(nav, R.id.dateofBirth, "05/06/2004");
        nav.findViewById(R.id.radioFemale).performClick();
        type(nav, R.id.mobileNumber, "01900000001");
        type(nav, R.id.nationalID, "1234567890");
        pick(nav, R.id.spinnerBloodGrop, "B+");
        pick(nav, R.id.spinnerOccupation, "Teacher");
        // Division, district and upazila are picked in that order, each list following the one
        // above it.
        pick(nav, R.id.spinnerdivision, "Dhaka");
        pick(nav, R.id.spinnerdistrict, "Gazipur");
        pick(nav, R.id.spinnerupzila, "Kaliakair");
        nav.findViewById(R.id.relativesendLayout).performClick();

        // No toast is checked here, so the server is polled; BooleanSupplier can't throw checked
        // exceptions, hence the AssertionError wrapper.
        waitFor(() -> {
            try {
                return profile(id).getString("first_name").equals("Rina Akter Chowdhury");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject saved = profile(id);
        assertEquals("Female", saved.getString("gender"));
        assertEquals("2004-06-05", saved.getString("dob"));
        // The blood group is stored as a code, "3" for the B+ picked above.
        assertEquals("3", saved.getString("blood_group"));
        assertEquals("Salma Chowdhury", saved.getString("mother_name"));
    }

    @Test
    public void bloodDonationRowSendsTheDonationSetting() throws Exception {
        String id = login(newMember("Kamal Hossain"), "member1234");
        NavActivity nav = drawer();
        open(nav, R.id.ll_blood_setting);
        nav.findViewById(R.id.iv_edit_blood_donation).performClick();
        // The edit click opens a dialog, and the latest dialog is that one.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioYes).performClick();
        dialog.findViewById(R.id.btnDoneDialog).performClick();
        toastSays("Information Successfully Uploaded");
        assertEquals("Yes", text(nav, R.id.tv_blood_donated));
        assertEquals("Yes", profile(id).getString("blood_donate_interested"));
    }

    @Test
    public void trainingRowListsTrainingsAndSendsInterestInAnUpcomingOne() throws Exception {
        // With no member stored, the training list stays empty.
        NavActivity nobody = drawer();
        open(nobody, R.id.ll_training);
        assertEquals(0, count(nobody, R.id.trainingList)); // nobody logged in: nobody's trainings
        login(LoginFlow.SCOUT, LoginFlow.SCOUT_PASSWORD);
        NavActivity nav = drawer();
        open(nav, R.id.ll_training);
        // The fixture scout has 1 past training and 2 upcoming ones.
        waitFor(() -> count(nav, R.id.trainingList) == 1 && count(nav, R.id.upCommingtrainingList) == 2);
        assertEquals("First Aid Skill Course", rowText(nav, R.id.trainingList, 0, R.id.training_name));
        assertEquals("Completed", rowText(nav, R.id.trainingList, 0, R.id.status));
        assertEquals("Advanced Course (Scout Section)", rowText(nav, R.id.upCommingtrainingList, 1, R.id.training_name));

        ListView upcoming = nav.findViewById(R.id.upCommingtrainingList);
        // Position 1 is the second upcoming training, "Advanced Course (Scout Section)".
        upcoming.performItemClick(null, 1, 1);
        assertTrue(shown(nav) instanceof UpcommingTrainingDetails);
        waitFor(() -> text(nav, R.id.trainer_name).equals("Nasrin Akter"));
        assertEquals("Advanced Course (Scout Section)", text(nav, R.id.training_name));
        assertEquals("Dhaka Region Training Centre, Gazipur", text(nav, R.id.training_center));
        nav.findViewById(R.id.interested).performClick();
        toastSays("Your response has been saved ");
        open(nav, R.id.ll_training);
        // Reopening the row reloads the list, which now also holds the answered training with
        // status Interested.
        waitFor(() -> count(nav, R.id.trainingList) == 2 && rowText(nav, R.id.trainingList, 1, R.id.status).equals("Interested"));
    }

    @Test
    public void eventsRowListsEventsAndSendsInterestInAnUpcomingOne() throws Exception {
        login(LoginFlow.SCOUT, LoginFlow.SCOUT_PASSWORD);
        NavActivity nav = drawer();
        open(nav, R.id.ll_events);
        // At least one event rather than an exact count, so the check does not depend on earlier
        // answers stored on the server.
        waitFor(() -> count(nav, R.id.eventList) >= 1 && count(nav, R.id.upCommingEventList) == 2);
        assertEquals("Cox's Bazar Beach Cleaning", rowText(nav, R.id.eventList, 0, R.id.event_title));
        assertEquals("Attended", rowText(nav, R.id.eventList, 0, R.id.status));
        assertEquals("Dhaka Region Tree Plantation Camp", rowText(nav, R.id.upCommingEventList, 1, R.id.event_title));

        ListView upcoming = nav.findViewById(R.id.upCommingEventList);
        upcoming.performItemClick(null, 1, 1);
        assertTrue(shown(nav) instanceof UpcommingEventsDetails);
        waitFor(() -> text(nav, R.id.event_title2).equals("Dhaka Region Tree Plantation Camp"));
        assertEquals("Ashulia, Savar", text(nav, R.id.event_venu));
        // Answering "not interested" is saved like the interested answer for trainings.
        nav.findViewById(R.id.notinterested).performClick();
        toastSays("Your response has been saved ");

        open(nav, R.id.ll_events);
        // The answered event is found by title, not by position, since this test does not fix the
        // list's order or size.
        waitFor(() -> {
            for (int i = 0; i < count(nav, R.id.eventList); i++) {
                if (rowText(nav, R.id.eventList, i, R.id.event_title).equals("Dhaka Region Tree Plantation Camp")) {
                    return rowText(nav, R.id.eventList, i, R.id.status).equals("Not interested");
                }
            }
            return false;
        });
    }

    @Test
    public void passwordIsChangedAndTheMemberSignsOutFromTheDrawer() throws Exception {
        String email = newMember("Sumon Roy");
        login(email, "member1234");
        NavActivity nav = drawer();
        open(nav, R.id.ll_changePassword);
        type(nav, R.id.identity, email);
        type(nav, R.id.old, "member1234");
        type(nav, R.id.newPassowrd, "member9999");
        type(nav, R.id.new_confirm, "member9999");
        nav.findViewById(R.id.btnSend).performClick();
        toastSays("Password Changed Successfully");
        // The server's login answers status "true" for the new password, so the change was saved
        // there.
        assertEquals("true", api("appusers/login", "identity=" + email + "&password=member9999").getString("status"));

        // Opening the sign-out row shows LogOut, finishes the drawer and starts the login screen.
        assertTrue(open(nav, R.id.linearSigneout) instanceof LogOut);
        assertTrue(nav.isFinishing());
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    }
}
