/*
 * Robolectric tests that walk the scout directory from its main screen down through national
 * headquarters, regions, districts, upazilas, groups, training centres and project office staff to
 * a profile. Most levels run once against the test server and once offline. Small helpers open the
 * screen each tap started, lay out a list so its rows exist, and read the names in it. Offline
 * runs first let the splash screen fill the Paper cache, then report no active network so the
 * screens read that cache. The last test feeds hand-written contacts to the offline officials list
 * to pin down which contacts each level keeps.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.activities.ContactAddressActivity;
import com.ixtevan.bangladeshscouts.activities.DirectoryMainActivity;
import com.ixtevan.bangladeshscouts.activities.DistrictOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.EmployeeListActivity;
import com.ixtevan.bangladeshscouts.activities.GroupLayerActivity;
import com.ixtevan.bangladeshscouts.activities.GroupOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.NHQOfficeActivity;
import com.ixtevan.bangladeshscouts.activities.NHQOfficialsListActivity;
import com.ixtevan.bangladeshscouts.activities.OfflineContactActivity;
import com.ixtevan.bangladeshscouts.activities.OfflineOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.ProfileDetailsActivity;
import com.ixtevan.bangladeshscouts.activities.RegionDistrictLayerActivity;
import com.ixtevan.bangladeshscouts.activities.RegionOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.RegionSecondLayerActivity;
import com.ixtevan.bangladeshscouts.activities.RegionUpazilaLayerActivity;
import com.ixtevan.bangladeshscouts.activities.SearchPanelActivity;
import com.ixtevan.bangladeshscouts.activities.TCOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.TrainingCenterListActivity;
import com.ixtevan.bangladeshscouts.activities.UpazilaOfficialListActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineContact;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/**
 * The scout directory, from its main screen as the scout home opens it, against the replacement
 * server; offline with the network reported down and the cache filled by the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    /** Retrofit answers on the main thread, as on a device (TestApplication). */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    // ---- helpers

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, idling the main looper and then sleeping 20ms each round, so
        // about six seconds of real time pass before the final check fails with timed out; the
        // real sleep gives the server time to answer between idles.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume, so its loading has begun when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, which must be of the given type, opened. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the Intent off the shadow's queue, so each started screen
        // is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return follow(from, type);
    }

    private static DirectoryMainActivity directory() {
        return open(DirectoryMainActivity.class, new Intent());
    }

    /** The list, once its adapter has come, laid out so that its rows exist. */
    private static RecyclerView list(View root, int id) throws InterruptedException {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null);
        // RecyclerView makes its row views only in a layout pass, so without this measure and
        // layout at 1080 by 4000 pixels getChildCount would stay at zero.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Reads only rows that were laid out, not the adapter's full count, so a list taller than
        // 4000 pixels would lose its later names.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /** Taps row i of the list where its adapter listens: the category row or the official row. */
    private static void tapRow(RecyclerView rv, int i) {
        View row = rv.getChildAt(i);
        // Category rows carry lin_category_body and official rows carry lin_profile_body;
        // whichever one exists takes the click.
        View body = row.findViewById(R.id.lin_category_body);
        (body != null ? body : row.findViewById(R.id.lin_profile_body)).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment tab(AppCompatActivity a, int position) {
        // Tabs are taken by their position in the fragment manager's list, so tab 0 is the offices
        // tab and tab 1 the child list only while they are added in that order.
        return a.getSupportFragmentManager().getFragments().get(position);
    }

    private static void networkDown() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the launcher online until it has replaced the directory cache, then takes the network down. */
    private static void cacheBySplashThenOffline() throws InterruptedException {
        Paper.init(RuntimeEnvironment.getApplication());
        // Emptying the book first means the wait below passes only once the splash has written the
        // training-centre contacts afresh.
        Paper.book().destroy();
        open(SplashScreenActivity.class, new Intent());
        waitFor(() -> Paper.book().contains("OfflineTCContact"));
        // The network goes down only after the cache is full, so the splash itself ran online.
        networkDown();
    }

    private static ProfileDetailsActivity profileOf(Activity list, RecyclerView rv, int row, String name) throws InterruptedException {
        tapRow(rv, row);
        ProfileDetailsActivity profile = follow(list, ProfileDetailsActivity.class);
        // The profile loads after the screen opens, so the test waits for the expected name.
        waitFor(() -> text(profile, R.id.tv_officer_name).equals(name));
        return profile;
    }

    // ---- the jobs

    @Test
    public void nationalHeadquartersOnlineToProfileAndItsActions() throws Exception {
        NHQOfficeActivity nhq = tap(directory(), R.id.lin_nhq_directory, NHQOfficeActivity.class);
        RecyclerView designations = list(nhq.getWindow().getDecorView(), R.id.recyclerviewDistrictOfficeList);
        // Online designation rows show their official count in brackets; the offline list in the
        // same place shows names only.
        assertEquals(Arrays.asList("সভাপতি (1)", "প্রধান জাতীয় কমিশনার (1)"), names(designations));

        tapRow(designations, 0);
        NHQOfficialsListActivity officials = follow(nhq, NHQOfficialsListActivity.class);
        RecyclerView rv = list(officials.getWindow().getDecorView(), R.id.recyclerviewNHQOfficialList);
        assertEquals(Arrays.asList("Md. Anisur Rahman (মোঃ আনিসুর রহমান)"), names(rv));

        ProfileDetailsActivity profile = profileOf(officials, rv, 0, "Md. Anisur Rahman");
        assertEquals("president@example.com", text(profile, R.id.tv_email));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_officer_name_bn).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lin_mobile_view_official).getVisibility());

        profile.findViewById(R.id.iv_dialer_mobile).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the mobile number, while the SMS checked next goes to a
        // different number.
        assertEquals("tel:01700000101", dial.getDataString());

        profile.findViewById(R.id.iv_message_from_mobile_official).performClick();
        // Message, share and mail each start a chooser, so the real Intent is read from its
        // EXTRA_INTENT.
        Intent sms = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("029550000", sms.getStringExtra("address"));

        profile.findViewById(R.id.iv_social_share).performClick();
        Intent share = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("01700000101", share.getStringExtra(Intent.EXTRA_TEXT));

        // Both addresses set: a dialog asks which one; its second button mails the personal one.
        profile.findViewById(R.id.iv_send_mail).performClick();
        // The dialog is fetched from Robolectric's record of the latest dialog shown.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_signup_with_email).performClick();
        Intent mail = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("president@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A profile closed before its reply drops the reply (its photo would load into a dead screen).
        ActivityController<ProfileDetailsActivity> closed = Robolectric.buildActivity(ProfileDetailsActivity.class,
                new Intent().putExtra("UserId", "1")).create().destroy();
        // A second of real time for the reply, then an idle to deliver it; the name field must
        // still be empty.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(closed.get(), R.id.tv_officer_name));

        // A profile that could not load leaves its contact icons idle.
        networkDown();
        // With the network down the profile never loads, so taps on its dial and mail icons start
        // nothing.
        ProfileDetailsActivity unloaded = open(ProfileDetailsActivity.class, new Intent().putExtra("UserId", "1"));
        unloaded.findViewById(R.id.iv_dialer_mobile).performClick();
        unloaded.findViewById(R.id.iv_send_mail).performClick();
        assertNull(shadowOf(unloaded).getNextStartedActivity());
    }

    @Test
    public void nationalHeadquartersOffline() throws Exception {
        cacheBySplashThenOffline();
        NHQOfficeActivity nhq = tap(directory(), R.id.lin_nhq_directory, NHQOfficeActivity.class);
        RecyclerView designations = list(nhq.getWindow().getDecorView(), R.id.recyclerviewDistrictOfficeList);
        // Offline designations come from the cache without counts.
        assertEquals(Arrays.asList("সভাপতি", "প্রধান জাতীয় কমিশনার"), names(designations));

        // Row 1 is the second designation, so its list holds a different official from the one in
        // the online test.
        tapRow(designations, 1);
        OfflineOfficialListActivity officials = follow(nhq, OfflineOfficialListActivity.class);
        RecyclerView rv = list(officials.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList);
        assertEquals(Arrays.asList("Kamrul Hasan Khan (কামরুল হাসান খান)"), names(rv));

        tapRow(rv, 0);
        // Offline, an official opens OfflineContactActivity rather than ProfileDetailsActivity,
        // with the number read from the cache.
        OfflineContactActivity contact = follow(officials, OfflineContactActivity.class);
        assertEquals("Kamrul Hasan Khan", text(contact, R.id.tv_officer_name));
        assertEquals("01700000102", text(contact, R.id.tv_mobile));
        contact.findViewById(R.id.iv_dialer_mobile).performClick();
        assertEquals("tel:01700000102", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void regionOnline() throws Exception {
        RegionSecondLayerActivity region = tap(directory(), R.id.lin_dhaka_region, RegionSecondLayerActivity.class);
        // Opening a region saves its id as the preference regionId, which the offline officials
        // filter compares against.
        assertEquals("1", CommonTask.getPreferences(region, "regionId"));
        assertEquals("Dhaka Region", text(region, R.id.txttoolbar));

        // Tab 0 holds the region's offices; its contact address row appears further down once
        // loaded.
        View offices = tab(region, 0).getView();
        RecyclerView designations = list(offices, R.id.recyclerviewRegionOfficeList);
        assertEquals(Arrays.asList("Regional Commissioner (1)"), names(designations));
        tapRow(designations, 0);
        RegionOfficialListActivity officials = follow(region, RegionOfficialListActivity.class);
        RecyclerView rv = list(officials.getWindow().getDecorView(), R.id.recyclerviewDistrictOfficialList);
        assertEquals(Arrays.asList("Farida Yasmin"), names(rv));
        profileOf(officials, rv, 0, "Farida Yasmin");

        View address = offices.findViewById(R.id.lin_contact_address_body);
        // The address row stays hidden until its data has come, so the test waits for it to show
        // before tapping.
        waitFor(() -> address.getVisibility() == View.VISIBLE);
        address.performClick();
        ContactAddressActivity contact = follow(region, ContactAddressActivity.class);
        assertEquals("Dhaka Region Office", text(contact, R.id.tv_office));
        assertEquals("029336000", text(contact, R.id.tv_phone));
    }

    @Test
    public void regionOffline() throws Exception {
        cacheBySplashThenOffline();
        RegionSecondLayerActivity region = tap(directory(), R.id.lin_chattagram_region, RegionSecondLayerActivity.class);
        RecyclerView designations = list(tab(region, 0).getView(), R.id.recyclerviewRegionOfficeList);
        // The Chattogram region's cache holds two designations; row 1 opens the second one's
        // officials.
        assertEquals(Arrays.asList("Regional Commissioner", "Regional Secretary"), names(designations));
        tapRow(designations, 1);
        OfflineOfficialListActivity officials = follow(region, OfflineOfficialListActivity.class);
        assertEquals(Arrays.asList("Jamal Uddin Chowdhury (জামাল উদ্দিন চৌধুরী)"), names(list(officials.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList)));

        // Tab 1 lists the region's districts from the same cache.
        RecyclerView districts = list(tab(region, 1).getView(), R.id.recyclerviewRegionDistrictList);
        assertEquals(Arrays.asList("Chattogram", "Cox's Bazar"), names(districts));
    }

    @Test
    public void districtUpazilaAndGroupLevelsOnline() throws Exception {
        RegionSecondLayerActivity region = tap(directory(), R.id.lin_dhaka_region, RegionSecondLayerActivity.class);
        // Tab 1 of a region lists its districts; the first, Dhaka, opens the district screen.
        RecyclerView districts = list(tab(region, 1).getView(), R.id.recyclerviewRegionDistrictList);
        assertEquals(Arrays.asList("Dhaka", "Gazipur", "Narayanganj"), names(districts));

        tapRow(districts, 0);
        RegionDistrictLayerActivity district = follow(region, RegionDistrictLayerActivity.class);
        assertEquals("Dhaka", text(district, R.id.txttoolbar));
        // A district screen repeats the pattern: tab 0 holds designations and tab 1 holds
        // upazilas.
        RecyclerView designations = list(tab(district, 0).getView(), R.id.recyclerviewDistrictOfficeList);
        assertEquals(Arrays.asList("District Commissioner (1)"), names(designations));
        tapRow(designations, 0);
        DistrictOfficialListActivity districtOfficials = follow(district, DistrictOfficialListActivity.class);
        profileOf(districtOfficials, list(districtOfficials.getWindow().getDecorView(), R.id.recyclerviewDistrictOfficialList), 0, "Shahidul Islam");

        RecyclerView upazilas = list(tab(district, 1).getView(), R.id.recyclerviewUpazilaList);
        assertEquals(Arrays.asList("Dhanmondi", "Mirpur"), names(upazilas));
        tapRow(upazilas, 0);
        RegionUpazilaLayerActivity upazila = follow(district, RegionUpazilaLayerActivity.class);
        // Kept so the upazila office address can be looked up in the same tab after the officials
        // list.
        View upazilaOffices = tab(upazila, 0).getView();
        RecyclerView upazilaDesignations = list(upazilaOffices, R.id.recyclerviewUpazilaOfficeList);
        assertEquals(Arrays.asList("Upazila Commissioner (1)"), names(upazilaDesignations));
        tapRow(upazilaDesignations, 0);
        UpazilaOfficialListActivity upazilaOfficials = follow(upazila, UpazilaOfficialListActivity.class);
        profileOf(upazilaOfficials, list(upazilaOfficials.getWindow().getDecorView(), R.id.recyclerviewUpazilaOfficialList), 0, "Nurun Nahar");
        View upazilaAddress = upazilaOffices.findViewById(R.id.lin_contact_address_body);
        waitFor(() -> upazilaAddress.getVisibility() == View.VISIBLE);

        // An upazila's tab 1 lists its groups; a group screen has no tabs, so its list is read
        // from the window.
        RecyclerView groups = list(tab(upazila, 1).getView(), R.id.recyclerviewGroupList);
        assertEquals(Arrays.asList("Dhanmondi Government Boys' High School Group"), names(groups));
        tapRow(groups, 0);
        GroupLayerActivity group = follow(upazila, GroupLayerActivity.class);
        RecyclerView groupDesignations = list(group.getWindow().getDecorView(), R.id.recyclerviewGroupOfficeList);
        assertEquals(Arrays.asList("Group Secretary (1)"), names(groupDesignations));
        tapRow(groupDesignations, 0);
        GroupOfficialListActivity groupOfficials = follow(group, GroupOfficialListActivity.class);
        profileOf(groupOfficials, list(groupOfficials.getWindow().getDecorView(), R.id.recyclerviewDistrictOfficialList), 0, "Tanvir Ahmed");

        View groupAddress = group.findViewById(R.id.lin_contact_address_body);
        waitFor(() -> groupAddress.getVisibility() == View.VISIBLE);
        groupAddress.performClick();
        assertEquals("Road 2, Dhanmondi, Dhaka", text(follow(group, ContactAddressActivity.class), R.id.tv_address));
    }

    @Test
    public void districtAndUpazilaLevelsOffline() throws Exception {
        cacheBySplashThenOffline();
        RegionSecondLayerActivity region = tap(directory(), R.id.lin_dhaka_region, RegionSecondLayerActivity.class);
        RecyclerView districts = list(tab(region, 1).getView(), R.id.recyclerviewRegionDistrictList);
        tapRow(districts, 0);
        RegionDistrictLayerActivity district = follow(region, RegionDistrictLayerActivity.class);
        // Opening a district saves districtId, which the offline filter compares against.
        assertEquals("1", CommonTask.getPreferences(district, "districtId"));
        RecyclerView designations = list(tab(district, 0).getView(), R.id.recyclerviewDistrictOfficeList);
        assertEquals(Arrays.asList("District Commissioner"), names(designations));
        tapRow(designations, 0);
        // Online, each level opens its own officials screen type; offline, all of them open
        // OfflineOfficialListActivity.
        OfflineOfficialListActivity officials = follow(district, OfflineOfficialListActivity.class);
        assertEquals(Arrays.asList("Shahidul Islam (শহিদুল ইসলাম)"), names(list(officials.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList)));

        RecyclerView upazilas = list(tab(district, 1).getView(), R.id.recyclerviewUpazilaList);
        assertEquals(Arrays.asList("Dhanmondi", "Mirpur"), names(upazilas));
        tapRow(upazilas, 0);
        RegionUpazilaLayerActivity upazila = follow(district, RegionUpazilaLayerActivity.class);
        RecyclerView upazilaDesignations = list(tab(upazila, 0).getView(), R.id.recyclerviewUpazilaOfficeList);
        assertEquals(Arrays.asList("Upazila Commissioner"), names(upazilaDesignations));
        tapRow(upazilaDesignations, 0);
        OfflineOfficialListActivity upazilaOfficials = follow(upazila, OfflineOfficialListActivity.class);
        assertEquals(Arrays.asList("Nurun Nahar (নুরুন নাহার)"), names(list(upazilaOfficials.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList)));
        // The group tab has no offline source: it stays empty.
        assertNull(((RecyclerView) tab(upazila, 1).getView().findViewById(R.id.recyclerviewGroupList)).getAdapter());
    }

    @Test
    public void trainingCentresOnline() throws Exception {
        TrainingCenterListActivity centres = tap(directory(), R.id.lin_training_center_directory, TrainingCenterListActivity.class);
        // The toolbar text is asserted exactly as the screen sets it, lower-case t included.
        assertEquals("training Center", text(centres, R.id.txttoolbar));
        RecyclerView rv = list(centres.getWindow().getDecorView(), R.id.recyclerviewTrainingCenterList);
        assertEquals(Arrays.asList("National Scout Training Centre, Mouchak", "Rover Scout Training Centre, Bahadurpur"), names(rv));
        tapRow(rv, 0);
        TCOfficialListActivity officials = follow(centres, TCOfficialListActivity.class);
        profileOf(officials, list(officials.getWindow().getDecorView(), R.id.recyclerviewTCOfficialList), 0, "Habibur Rahman");
    }

    @Test
    public void trainingCentresOffline() throws Exception {
        cacheBySplashThenOffline();
        TrainingCenterListActivity centres = tap(directory(), R.id.lin_training_center_directory, TrainingCenterListActivity.class);
        RecyclerView rv = list(centres.getWindow().getDecorView(), R.id.recyclerviewTrainingCenterList);
        assertEquals(2, rv.getChildCount());
        // The first centre's officials come from OfflineTCContact, which the splash filled with
        // one official.
        tapRow(rv, 0);
        OfflineOfficialListActivity officials = follow(centres, OfflineOfficialListActivity.class);
        assertEquals(Arrays.asList("Habibur Rahman (হাবিবুর রহমান)"), names(list(officials.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList)));
    }

    @Test
    public void projectOfficeStaff() throws Exception {
        EmployeeListActivity staff = tap(directory(), R.id.lin_project_office_directory, EmployeeListActivity.class);
        RecyclerView rv = list(staff.getWindow().getDecorView(), R.id.recyclerviewEmployeeList);
        assertEquals(Arrays.asList("Md. Rafiqul Islam", "Shirin Akter", "Abdul Karim"), names(rv));
        assertEquals("Project Office", text(staff, R.id.txttoolbar));
        // Row 1 proves that the tapped row's own official opens, not the first one.
        profileOf(staff, rv, 1, "Shirin Akter");
    }

    @Test
    public void searchByNameFromAListScreen() throws Exception {
        NHQOfficeActivity nhq = tap(directory(), R.id.lin_nhq_directory, NHQOfficeActivity.class);
        SearchPanelActivity search = tap(nhq, R.id.iv_search, SearchPanelActivity.class);
        ((TextView) search.findViewById(R.id.edt_name)).setText("farida");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView rv = list(search.getWindow().getDecorView(), R.id.recyclerviewSearchList);
        assertEquals(Arrays.asList("Farida Yasmin"), names(rv));
        assertEquals(View.GONE, search.findViewById(R.id.lin_filter_body).getVisibility());
        profileOf(search, rv, 0, "Farida Yasmin");
    }

    @Test
    public void searchSpinnersCascadeAndFilter() throws Exception {
        SearchPanelActivity search = open(SearchPanelActivity.class, new Intent());
        Spinner region = search.findViewById(R.id.sp_scouts_region);
        Spinner district = search.findViewById(R.id.sp_scouts_district);
        Spinner upazila = search.findViewById(R.id.sp_scouts_upazilla);
        Spinner group = search.findViewById(R.id.sp_group);
        // The two-argument setSelection avoids the extra listener call made by Robolectric's
        // one-argument form. Each pick makes the next spinner reload, which shows as its count
        // changing.
        region.setSelection(1, false);
        waitFor(() -> district.getCount() == 4);
        district.setSelection(1, false);
        waitFor(() -> upazila.getCount() == 3);
        upazila.setSelection(1, false);
        // The group spinner ends with two entries, with the one group at position 1.
        waitFor(() -> group.getCount() == 2);
        assertEquals("Dhanmondi Government Boys' High School Group",
                ((com.ixtevan.bangladeshscouts.directoryModel.GroupList) group.getItemAtPosition(1)).getName());

        search.findViewById(R.id.btn_search).performClick();
        RecyclerView rv = list(search.getWindow().getDecorView(), R.id.recyclerviewSearchList);
        // Filtering by the first upazila finds its two officials.
        assertEquals(Arrays.asList("Nurun Nahar", "Tanvir Ahmed"), names(rv));

        // Another region drops the district, upazila and group picked in the first.
        region.setSelection(2, false);
        waitFor(() -> district.getCount() == 3);
        // Clearing the adapter makes list wait for the new results rather than return the old
        // adapter at once.
        rv.setAdapter(null);
        search.findViewById(R.id.btn_search).performClick();
        // The second region's search finds only its own official, so the district, upazila and
        // group picked under the first region no longer apply.
        assertEquals(Arrays.asList("Jamal Uddin Chowdhury"), names(list(search.getWindow().getDecorView(), R.id.recyclerviewSearchList)));
    }

    @Test
    public void searchNeedsAtLeastOneField() throws Exception {
        SearchPanelActivity search = open(SearchPanelActivity.class, new Intent());
        ((TextView) search.findViewById(R.id.edt_name)).setText("   ");
        search.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = search.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please fill up at least one field!!!", snack.getText().toString());
        // Real time and an idle after the refusal; the list still has no adapter, so no search
        // ran.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) search.findViewById(R.id.recyclerviewSearchList)).getAdapter());

        // A mobile number alone is enough.
        ((TextView) search.findViewById(R.id.edt_mobile)).setText("01800000104");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(Arrays.asList("Jamal Uddin Chowdhury"), names(list(search.getWindow().getDecorView(), R.id.recyclerviewSearchList)));
    }

    @Test
    public void splashReplacesTheCachedLists() throws Exception {
        Paper.init(RuntimeEnvironment.getApplication());
        // Seeding an empty list keeps the key present, so read gives a list from the start and the
        // wait passes only once the splash has replaced it.
        Paper.book().write("OfflineTCContact", new ArrayList<>());
        open(SplashScreenActivity.class, new Intent());
        waitFor(() -> !Paper.book().<List<?>>read("OfflineTCContact").isEmpty());
        // The training centres' officials are cached apart from the other contacts.
        List<OfflineContact> tc = Paper.book().read("OfflineTCContact");
        assertEquals(1, tc.size());
        assertEquals("Habibur Rahman", tc.get(0).getName());
        // The other contacts go under OfflineContact, ten of them here.
        assertEquals(10, Paper.book().<List<?>>read("OfflineContact").size());
    }

    // ---- the rules the lists rest on

    /** Opens the offline officials list of one level for a cache holding the given contacts. */
    private static List<String> offlineOfficials(String flag, String designationId, String json) throws InterruptedException {
        Paper.init(RuntimeEnvironment.getApplication());
        // The tc flag fills OfflineTCContact and every other flag fills OfflineContact, matching
        // where the splash puts each kind; the contacts text uses single quotes and bare keys,
        // which Gson's default parsing accepts.
        Paper.book().write(flag.equals("tc") ? "OfflineTCContact" : "OfflineContact",
                new Gson().<ArrayList<OfflineContact>>fromJson(json, new TypeToken<ArrayList<OfflineContact>>() {}.getType()));
        // FlagStatus chooses the level and designationId the designation whose officials are
        // listed.
        Intent intent = new Intent().putExtra("FlagStatus", flag).putExtra("designationId", designationId);
        OfflineOfficialListActivity a = open(OfflineOfficialListActivity.class, intent);
        return names(list(a.getWindow().getDecorView(), R.id.recyclerviewOfflineOfficialList));
    }

    @Test
    public void offlineOfficialsKeepOnlyTheLevelOpened() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The saved region, district and upazila ids 1, 2 and 3 are the level the offline list
        // filters for.
        CommonTask.savePreferences(c, "regionId", "1");
        CommonTask.savePreferences(c, "districtId", "2");
        CommonTask.savePreferences(c, "upazilaId", "3");
        // Eight contacts, mostly of designation 5, set up so that each level should keep a
        // different one.
        String contacts = "[{name:'region',sc_region_id:'1',sc_district_id:'null',scout_desig_id:'5'},"
                + "{name:'other region',sc_region_id:'9',scout_desig_id:'5'},"
                + "{name:'district',sc_region_id:'1',sc_district_id:'2',sc_upzaila_id:'',scout_desig_id:'5'},"
                + "{name:'upazila',sc_region_id:'1',sc_district_id:'2',sc_upzaila_id:'3',scout_desig_id:'5'},"
                + "{name:'group',sc_region_id:'1',sc_district_id:'2',sc_upzaila_id:'3',sc_group_id:'4',scout_desig_id:'5'},"
                + "{name:'other designation',sc_region_id:'1',scout_desig_id:'6'},"
                + "{name:'nhq',office_type_name:'nhq',scout_desig_id:'5'},"
                + "{name:'centre',tc_id:'5',scout_desig_id:'8'}]";
        // For region 1 and designation 5 only region survives: a district id of the text null
        // counts as none, district, upazila and group each carry district 2, and other designation
        // has id 6.
        assertEquals(Arrays.asList("region"), offlineOfficials("region", "5", contacts));
        // district is kept and upazila dropped, so an empty upazila id counts as none.
        assertEquals(Arrays.asList("district"), offlineOfficials("district", "5", contacts));
        assertEquals(Arrays.asList("upazila"), offlineOfficials("upazila", "5", contacts));
        // nhq keeps only the contact whose office_type_name is nhq.
        assertEquals(Arrays.asList("nhq"), offlineOfficials("nhq", "5", contacts));
        // For tc, the 5 passed as designationId picks centre, whose tc_id is 5 while its
        // designation is 8, so at this level the id matches the centre rather than the
        // designation.
        assertEquals(Arrays.asList("centre"), offlineOfficials("tc", "5", contacts));
        // The group level keeps nobody, not even the contact filed under group 4, just as the
        // offline group tab has no source.
        assertEquals(Arrays.asList(), offlineOfficials("group", "5", contacts));
    }
}
