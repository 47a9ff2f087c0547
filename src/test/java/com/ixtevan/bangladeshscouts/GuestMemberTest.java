/*
 * Runs the app's guest screens under Robolectric against a live HTTP server and also talks to that
 * server directly. Direct calls register a fresh guest (newGuest), optionally post a complete
 * application for it (guestWhoApplied), and afterwards read back the stored user record
 * (userDetails), so a test can check what the app sent. The UI side logs in through LoginFlow,
 * fills the form with type and pick, and reads validation messages with save. Because answers come
 * back while the test runs, most steps wait with idleUntil, and pick and settle mix real sleeps
 * with advancing the paused main looper so replies can land before the next check.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static com.ixtevan.bangladeshscouts.LoginFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.fragment.FragmentGuestBasicScoutEdit;
import com.ixtevan.bangladeshscouts.fragment.FragmentSubmitInfo;
import com.ixtevan.bangladeshscouts.fragment.FragmentWaitingGuestMember;
import com.ixtevan.bangladeshscouts.fragment.HomeFragment;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.SPModel;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The guest's membership application against the replacement server: applying (HomeFragment),
 * its status (FragmentWaitingGuestMember), what was sent (FragmentSubmitInfo) and its update
 * (FragmentGuestBasicScoutEdit). Each test registers its own guest (group_id 10, is_request 0),
 * as the shared server keeps what a test sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestMemberTest {

    @Test
    public void aGuestAppliesForMembership() {
        // The password must match the one newGuest registers with.
        MainNavActivity main = LoginFlow.logIn(newGuest(), "guest1234");
        // For a guest who has not applied yet, the fragment shown after login is the application
        // form.
        HomeFragment form = (HomeFragment) shown(main);
        View v = form.getView();

        // The names, birth date, phone and gender come from the guest's registration.
        idleUntil(() -> text(v, R.id.et_personal_info_full_name_eng).equals("Nadia Islam"));
        // Fields the registration does not supply are typed one by one; type advances the looper a
        // little after each, so work the edit posts runs before the next field.
        type(v, R.id.et_personal_info_fname_bang, "নাদিয়া ইসলাম");
        type(v, R.id.et_personal_info_fathers_name_eng, "Rafiq Islam");
        type(v, R.id.et_personal_info_fathers_name_bang, "রফিক ইসলাম");
        type(v, R.id.et_personal_info_mothers_name_eng, "Salma Islam");
        type(v, R.id.et_personal_info_mothers_name_bang, "সালমা ইসলাম");
        pick(v, R.id.sp_religion, "Islam");
        pick(v, R.id.sp_blood, "B+");
        type(v, R.id.et_personal_info_house_no, "House 5");
        type(v, R.id.et_personal_info_house_no_bn, "বাড়ি ৫");
        type(v, R.id.et_personal_info_road, "Road 7");
        type(v, R.id.et_personal_info_road_bn, "রোড ৭");
        type(v, R.id.edt_personal_info_postal_code, "1205");
        // Address choices go from division down to upazila; each pick waits until its name is in
        // the spinner's list, so a list that is filled only after the choice above it is still
        // found.
        pick(v, R.id.sp_division, "Dhaka");
        pick(v, R.id.sp_district, "Dhaka");
        pick(v, R.id.sp_upazilla, "Mirpur");
        // Typed as day/month/year.
        type(v, R.id.et_scout_info_doe, "15/01/2020");
        pick(v, R.id.sp_member_type, "Student");
        pick(v, R.id.sp_section_type, "Cub");
        pick(v, R.id.sp_scout_badge, "Shapla Cub Award");
        pick(v, R.id.sp_scout_role, "Sixer");
        // The scout region, district and upazila follow the same top-down order before the group
        // is chosen.
        pick(v, R.id.sp_scout_region, "Dhaka");
        pick(v, R.id.sp_scout_district, "Dhaka");
        pick(v, R.id.sp_scout_upazila, "Dhanmondi");
        // The groups' loading message goes once they have come, so that one can be picked.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(v, R.id.sp_scout_group, "Dhanmondi Government Boys' High School Group");
        // The unit list is waited on until it has an adapter and exactly two rows; tapping the
        // second row's name chooses that unit.
        RecyclerView units = v.findViewById(R.id.rv_scout_unit);
        idleUntil(() -> units.getAdapter() != null && units.getChildCount() == 2);
        units.getChildAt(1).findViewById(R.id.tv_item_name).performClick();

        // Tapping the institute field opens a search dialog; typing into its box narrows the
        // results until exactly one row is left, and tapping that row fills the field with the
        // institute's full name.
        v.findViewById(R.id.et_scouts_others_institute_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_search)).setText("Motijheel");
        RecyclerView found = dialog.findViewById(R.id.recyclerview);
        idleUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).findViewById(R.id.lin_item).performClick();
        assertEquals("Motijheel Government Boys' High School", text(v, R.id.et_scouts_others_institute_name));
        type(v, R.id.et_scout_others_present_class, "Nine");
        type(v, R.id.et_scout_others_present_roll, "12");

        // Saving moves the app to the waiting fragment and shows a success toast; the wait ends
        // only once the fragment has changed.
        v.findViewById(R.id.btn_save_send).performClick();
        idleUntil(() -> shown(main) instanceof FragmentWaitingGuestMember);
        assertEquals("Information updated successfully", ShadowToast.getTextOfLatestToast());

        // The app's stored user id selects the record on the server, so the checks below read what
        // the server kept rather than what the screen shows.
        JsonObject sent = userDetails(CommonFunction.getPreferences(main, CommonKey.ID));
        // is_request goes from 0 at registration to 1 once the application is sent.
        assertEquals("1", sent.get("is_request").getAsString());
        // The birth date registered as 01/08/2004 comes back as 2004-08-01, in year-month-day
        // order.
        assertEquals("2004-08-01", sent.get("dob").getAsString());
        assertEquals("Rafiq Islam", sent.get("father_name").getAsString());
        assertEquals("1", sent.get("religion_id").getAsString());
        assertEquals("Mirpur", sent.get("pre_up_th_name").getAsString());
        assertEquals("Student", sent.get("member_type_name").getAsString());
        assertEquals("Sixer", sent.get("role_type_name_bn").getAsString());
        assertEquals("Dhanmondi Government Boys' High School Group", sent.get("grp_name").getAsString());
        assertEquals("Scout Unit", sent.get("unit_name").getAsString());
        assertEquals("Motijheel Government Boys' High School", sent.get("institute_name").getAsString());
    }

    @Test
    public void theWaitingScreenShowsTheStateTheServerReports() {
        // An applicant lands on the waiting fragment with the sent message and a visible link to
        // the information that was sent.
        MainNavActivity main = LoginFlow.logIn(guestWhoApplied(), "guest1234");
        View v = shown(main).getView();
        assertTrue(shown(main) instanceof FragmentWaitingGuestMember);
        assertEquals(main.getString(R.string.txt_personal_info_send), text(v, R.id.tv_mgs));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_submitted_info).getVisibility());

        // The scouts office turns the application down; the screen shows the state its own fetch
        // brought and saves it ...
        call("profile/online_application", "user_id=" + CommonFunction.getPreferences(main, CommonKey.ID) + "&is_request=2");
        LoginFlow.openDrawerItem(main, "Online Application");
        assertTrue(shown(main) instanceof FragmentWaitingGuestMember);
        View now = shown(main).getView();
        idleUntil(() -> text(now, R.id.tv_mgs).equals(main.getString(R.string.txt_personal_info_please_cancel)));
        // The state that fetch brought is also saved in preferences under IS_REQUEST, here as the
        // string 2.
        assertEquals("2", CommonFunction.getPreferences(main, CommonContents.IS_REQUEST));

        // ... and the next start of the app shows it, not the state saved at login.
        View again = shown(Robolectric.buildActivity(MainNavActivity.class).setup().get()).getView();
        idleUntil(() -> text(again, R.id.tv_mgs).equals(main.getString(R.string.txt_personal_info_please_cancel)));
        // In the declined state the link to the sent information is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.tv_submitted_info).getVisibility());
    }

    @Test
    public void theGuestSeesWhatWasSent() {
        MainNavActivity main = LoginFlow.logIn(guestWhoApplied(), "guest1234");
        // Holds the test until the app has stored the scout section list, before the info screen
        // is opened.
        idleUntil(() -> CommonTask.getObjectsList(main, CommonContents.SCOUT_SECTION_LIST, AreaDivision.class));
        View info = openSubmittedInfo(main);

        // Each value checked comes from the application guestWhoApplied posted, not from anything
        // typed in the form.
        assertEquals("Rafiq Islam", text(info, R.id.tv_fathers_name));
        assertEquals("Cub", text(info, R.id.tv_scouts_section_type));
        assertEquals("Student", text(info, R.id.tv_member_type));
        assertEquals("Shapla Cub Award", text(info, R.id.tv_scout_badge));
        assertEquals("Patiya Model High School Group", text(info, R.id.tv_group_name));
        assertEquals("Scout Unit", text(info, R.id.tv_unit_name));
        assertEquals("Motijheel Government Boys' High School", text(info, R.id.tv_current_institute));
        // The present address is joined with commas and no spaces, in the order division,
        // district, upazila, house, road, postal code.
        assertEquals("Dhaka,Dhaka,Mirpur,House 5,Road 7,1205", text(info, R.id.tv_present_address));
    }

    @Test
    public void theGuestUpdatesTheApplication() {
        MainNavActivity main = LoginFlow.logIn(guestWhoApplied(), "guest1234");
        // The update link on the info screen replaces it with the edit form.
        openSubmittedInfo(main).findViewById(R.id.tv_application_update).performClick();
        idleUntil(() -> shown(main) instanceof FragmentGuestBasicScoutEdit);
        View form = shown(main).getView();

        // Prefilled from the stored application, down to the scout group.
        idleUntil(() -> text(form, R.id.et_personal_info_fathers_name_eng).equals("Rafiq Islam"));
        // Waiting on the group spinner and then settling lets the remaining prefill answers arrive
        // before the other spinners are read.
        idleUntil(() -> selected(form, R.id.sp_scout_group).equals("Patiya Model High School Group"));
        settle();
        assertEquals("রোড ৭", text(form, R.id.et_personal_info_road_bn));
        assertEquals("Mirpur", selected(form, R.id.sp_upazilla));
        assertEquals("Student", selected(form, R.id.sp_member_type));
        assertEquals("Shapla Cub Award", selected(form, R.id.sp_scout_badge));
        assertEquals("Chattagram", selected(form, R.id.sp_scout_region));
        assertEquals("Chattogram", selected(form, R.id.sp_scout_district));
        // The application is also kept as a UserDetails object in app storage, read back here with
        // the father's name already present.
        assertEquals("Rafiq Islam", CommonTask.getObject(main, CommonContents.USER_DETAILS_OBJ, UserDetails.class).getFather_name());

        // Only the father's English name and the upazila change; the checks below show the other
        // values survive the save unchanged.
        type(form, R.id.et_personal_info_fathers_name_eng, "Rafiqul Islam");
        pick(form, R.id.sp_upazilla, "Savar");
        form.findViewById(R.id.btn_save_send).performClick();
        idleUntil(() -> shown(main) instanceof FragmentWaitingGuestMember);

        View info = openSubmittedInfo(main);
        assertEquals("Rafiqul Islam", text(info, R.id.tv_fathers_name));
        assertEquals("Dhaka,Dhaka,Savar,House 5,Road 7,1205", text(info, R.id.tv_present_address));
        assertEquals("Patiya Model High School Group", text(info, R.id.tv_group_name));
        assertEquals("Motijheel Government Boys' High School", text(info, R.id.tv_current_institute));
        // The two dates come out in different shapes, day-month-year with dashes and
        // year-month-day, though guestWhoApplied sent both as day/month/year.
        assertEquals("01-08-2004", text(info, R.id.tv_doe));
        assertEquals("2020-01-15", text(info, R.id.tv_scouts_date));
    }

    @Test
    public void theFormAsksForEachRequiredFieldAndTakesNoPlaceholder() {
        // A new guest, so the form rather than the waiting screen is shown.
        MainNavActivity main = LoginFlow.logIn(newGuest(), "guest1234");
        View v = shown(main).getView();
        idleUntil(() -> text(v, R.id.et_personal_info_full_name_eng).equals("Nadia Islam"));

        // A guest who has not applied gets the welcome over the form after 3 s; a tap puts it away.
        View welcome = v.findViewById(R.id.lin_welcome_layout);
        idleUntil(() -> welcome.getVisibility() == View.VISIBLE);
        welcome.performClick();
        assertEquals(View.GONE, welcome.getVisibility());

        // Each save reports one message, the first field still missing in form order, starting
        // with the Bangla first name.
        assertEquals(main.getString(R.string.toast_please_input_your_fname_bn), save(v));
        type(v, R.id.et_personal_info_fname_bang, "নাদিয়া ইসলাম");
        type(v, R.id.et_personal_info_fathers_name_eng, "Rafiq Islam");
        type(v, R.id.et_personal_info_fathers_name_bang, "রফিক ইসলাম");
        type(v, R.id.et_personal_info_mothers_name_eng, "Salma Islam");
        type(v, R.id.et_personal_info_mothers_name_bang, "সালমা ইসলাম");
        // A malformed address is rejected before the religion is checked.
        type(v, R.id.et_personal_info_email_address, "nadia@");
        assertEquals(main.getString(R.string.toast_please_input_valid_email), save(v));
        // Clearing the e-mail lets validation move on, so an empty address is accepted.
        type(v, R.id.et_personal_info_email_address, "");
        // The birth date, gender and phone came with the profile; the religion's placeholder is no choice.
        assertEquals(main.getString(R.string.toast_please_input_your_religion), save(v));
        pick(v, R.id.sp_religion, "Islam");
        type(v, R.id.et_personal_info_house_no, "House 5");
        type(v, R.id.et_personal_info_house_no_bn, "বাড়ি ৫");
        type(v, R.id.et_personal_info_road, "Road 7");
        type(v, R.id.et_personal_info_road_bn, "রোড ৭");
        // With the address lines filled, the division is asked for next, then the district once a
        // division is picked.
        assertEquals(main.getString(R.string.toast_please_input_your_division), save(v));
        pick(v, R.id.sp_division, "Dhaka");
        assertEquals(main.getString(R.string.toast_please_input_your_district), save(v));

        // None of the failed saves reached the server: is_request is still 0 and the form is still
        // the shown fragment.
        assertEquals("0", userDetails(CommonFunction.getPreferences(main, CommonKey.ID)).get("is_request").getAsString());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    // ---- helpers ----

    /** From the waiting screen, taps its link and waits for FragmentSubmitInfo to show the stored application. */
    private static View openSubmittedInfo(MainNavActivity main) {
        // Waits for both the fragment and its view, since the view is used right after.
        idleUntil(() -> shown(main) instanceof FragmentWaitingGuestMember && shown(main).getView() != null);
        shown(main).getView().findViewById(R.id.tv_submitted_info).performClick();
        // A non-empty full name marks that the stored application has been loaded into the screen.
        idleUntil(() -> shown(main) instanceof FragmentSubmitInfo && !text(shown(main).getView(), R.id.tv_full_name).isEmpty());
        return shown(main).getView();
    }

    /** Registers a guest and sends an application for it as the form does; gives the guest's e-mail. */
    private static String guestWhoApplied() {
        String email = newGuest();
        // Logging in directly gives the new guest's id under result.id, which the application must
        // carry as user_id.
        String id = JsonParser.parseString(call("appusers/login", "identity=" + email + "&password=guest1234")).getAsJsonObject()
                .getAsJsonObject("result").get("id").getAsString();
        // Bangla values go through enc; English spaces are written by hand as +, the form encoding
        // of a space.
        call("profile/online_application", "user_id=" + id + "&is_request=1&first_name=Nadia+Islam&full_name_bn=" + enc("নাদিয়া ইসলাম")
                + "&father_name=Rafiq+Islam&father_name_bn=" + enc("রফিক ইসলাম") + "&mother_name=Salma+Islam&mother_name_bn="
                + enc("সালমা ইসলাম") + "&gender=Female&dob=01/08/2004&blood_group=3&phone=01900000000&religion_id=1"
                + "&pre_village_house=House+5&pre_village_house_bn=" + enc("বাড়ি ৫") + "&pre_road_block=Road+7&pre_road_block_bn="
                + enc("রোড ৭") + "&pre_division_id=1&pre_district_id=1&pre_upa_tha_id=2&pre_post_office=1205&is_interested=0"
                + "&sc_cub=Yes&sc_scout=No&sc_rover=No&curr_institute_id=2&curr_class=Nine&curr_role_no=12&join_date=15/01/2020"
                + "&member_id=1&sc_section_id=1&sc_badge_id=1&sc_role_id=1&sc_region_id=2&sc_district_id=4&sc_upa_tha_id=4"
                + "&sc_group_id=3&sc_unit_id=4");
        // The e-mail is returned because the tests log in with it.
        return email;
    }

    private static String enc(String value) {
        // Encodes for a form-urlencoded body: a space becomes + and each Bangla character becomes
        // its UTF-8 bytes as percent escapes.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String newGuest() {
        // System.nanoTime makes each address new, so runs against the same server never meet a
        // guest registered earlier.
        String email = "guest" + System.nanoTime() + "@example.com";
        call("appusers/registration", "identity=" + email + "&password=guest1234&full_name=Nadia+Islam&dob=01/08/2004"
                + "&phone=01900000000&gender=Female");
        return email;
    }

    private static JsonObject userDetails(String id) {
        // A GET, since form is null; the record is the first element of the result array, and an
        // empty array throws instead of giving null.
        return JsonParser.parseString(call("appusers/user_details/?id=" + id, null)).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** GET (form null) or POST (form-encoded) to the replacement server's /api/ route. */
    private static String call(String route, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + "/api/" + route).openConnection();
            // setDoOutput(true) makes HttpURLConnection send a POST; with no form the request
            // stays a GET.
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for an error status, so a failing request ends as the
            // IllegalStateException below rather than as an empty answer.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Wrapping the checked exceptions lets callers, lambdas included, use call without a
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if root
        // has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the form's send button and gives the text of the message it shows. */
    private static String save(View form) {
        TestApplication.forgetSnackbars();
        form.findViewById(R.id.btn_save_send).performClick();
        ViewGroup coordinator = form.findViewById(R.id.constraintLayout);
        // The layout holds two children before a message appears; once a third is added, the last
        // child is taken as the message bar.
        idleUntil(() -> coordinator.getChildCount() > 2);
        View bar = coordinator.getChildAt(coordinator.getChildCount() - 1);
        String message = text(bar, com.google.android.material.R.id.snackbar_text);
        // Removing the bar brings the count back to two, so the next save waits for its own bar
        // instead of reading this one.
        coordinator.removeView(bar);
        return message;
    }

    private static String selected(View root, int id) {
        Object item = ((Spinner) root.findViewById(id)).getSelectedItem();
        // Gives an empty string for no selection or an item that is not an AreaDivision, so a
        // wrong choice shows as an assertion mismatch rather than an exception.
        return item instanceof AreaDivision ? ((AreaDivision) item).getName() : "";
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
        // Advances the paused main looper by 20 ms so work the edit posted runs before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Once the spinner's list holds name and the answers still on their way have come, selects it as a member would. */
    private static void pick(View root, int id, String name) {
        Spinner spinner = root.findViewById(id);
        // position gives null until the name is listed, and that null keeps the wait going.
        idleUntil(() -> position(spinner, name));
        settle();
        // (The one-argument setSelection of Robolectric's spinner calls the listener an extra time.)
        spinner.setSelection(position(spinner, name), false);
        // Runs what the selection posted to the main looper before pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Integer position(Spinner spinner, String name) {
        // The adapter null check sits in the loop condition, so a spinner with no adapter yet
        // gives null instead of throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            // Items are read as SPModel titles or AreaDivision names; an item of any other type
            // throws ClassCastException.
            if (name.equals(item instanceof SPModel ? ((SPModel) item).getSp_title() : ((AreaDivision) item).getName())) {
                return i;
            }
        }
        return null;
    }

    /** Lets the server's answers in flight arrive, as the time a member takes to look at the screen. */
    private static void settle() {
        // Eight rounds of a 25 ms real sleep and then 20 ms of looper time give about 200 ms of
        // wall time and 160 ms of simulated time; the real sleeps give requests running off the
        // main thread time to finish.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
