/*
 * Exercises the scout's member screens against the test server: Personal Information, My Profile
 * with a photo upload, Basic Information with its edit form and validation, Scout Information and
 * Blood Donation. Each test logs in with LoginFlow.asScout, opens a screen from the drawer and
 * waits with idleUntil for fetched text. Edits are checked twice: on screen, and in the stored
 * profile read back with profileOnServer. Robolectric only records activities started for a
 * result, so the test builds each one from the recorded intent and hands its result back with
 * receiveResult.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static com.ixtevan.bangladeshscouts.LoginFlow.openDrawerItem;
import static com.ixtevan.bangladeshscouts.LoginFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtevan.bangladeshscouts.activity.ActivityBasicInfoEdit;
import com.ixtevan.bangladeshscouts.activity.ActivityImageChange;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.utils.CommonContents;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    /**
     * The application context gives the content resolver that the photo stream is registered on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A spinner tells its listener of a new selection on layout, as on a device, not at once on setSelection. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Clearing the property keeps the device-like spinner mode from reaching other test
        // classes in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void personalInformationShowsTheFetchedMember() {
        MainNavActivity main = LoginFlow.asScout();
        openDrawerItem(main, "Personal Information");

        // Once the exact id shows, the other fields are read without waiting further.
        idleUntil(() -> text(main, R.id.tv_bs_id).equals("DH0001"));
        assertEquals("Abdur Rahim", text(main, R.id.tv_scout_full_name));
        assertEquals("Scout", text(main, R.id.tv_scout_section));
        assertEquals("Scout Unit", text(main, R.id.tv_scout_unit_name));
        assertEquals("Dhanmondi Government Boys' High School Group", text(main, R.id.tv_scout_group_name));
    }

    @Test
    public void myProfileShowsTheMemberAndANewPhotoIsUploadedAndShown() throws Exception {
        MainNavActivity main = LoginFlow.asScout();
        openDrawerItem(main, "My Profile");
        idleUntil(() -> text(main, R.id.tv_profile_username).equals("rahim.scout"));
        assertEquals("BS ID   DH0001", text(main, R.id.tv_scout_num));
        // This screen writes the date as day, short month name, year; Basic Information uses
        // numeric months.
        assertEquals("14-Mar-2006", text(main, R.id.tv_profile_doe));

        // The photo area starts ActivityImageChange for a result with request code 4200; the test
        // builds that activity from the recorded intent.
        main.findViewById(R.id.lin_change_image).performClick();
        ShadowActivity.IntentForResult change = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(4200, change.requestCode);
        ActivityImageChange picker = Robolectric.buildActivity(ActivityImageChange.class, change.intent).setup().get();
        picker.findViewById(R.id.btn_image_change_pick).performClick();
        // Pick starts an ACTION_GET_CONTENT request. Its result is supplied below with a content
        // URI whose bytes are registered on the shadow content resolver.
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/photo.png");
        shadowOf(context.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC")));
        // The picker receives the URI as if the member had chosen it, so the upload reads the
        // registered bytes through the content resolver.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        picker.findViewById(R.id.btn_image_change_upload).performClick();
        // The picker finishes only after the upload is answered; isFinishing is polled like any
        // other value.
        idleUntil(picker::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String file = result.getStringExtra(CommonContents.PROFILE_IMAGE_URL);
        // The file name returned in PROFILE_IMAGE_URL must be the one the server now stores as
        // profile_img.
        assertEquals(file, profileOnServer().getString("profile_img"));
        // Handing the picker's result back to MainNavActivity lets the profile screen load the new
        // photo.
        shadowOf(main).receiveResult(change.intent, Activity.RESULT_OK, result);
        // Glide keeps the request it is loading into the photo view; it now names the new file.
        View civ = main.findViewById(R.id.civ_profile);
        // The tag must mention IMAGE_URL followed by the returned file name.
        assertTrue(civ.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains(URLs.IMAGE_URL + file));
    }

    @Test
    public void basicInformationIsShownEditedAndShownAgain() throws Exception {
        MainNavActivity main = LoginFlow.asScout();
        openDrawerItem(main, "Basic Information");
        idleUntil(() -> text(main, R.id.tv_full_name).equals("Abdur Rahim"));
        // This screen writes the date as day-month-year in numbers.
        assertEquals("14-03-2006", text(main, R.id.tv_doe));
        assertEquals("Islam", text(main, R.id.tv_religion));

        main.findViewById(R.id.iv_basic_info_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        // Request code 420 is expected for the edit form; its intent is used to build the form
        // below.
        assertEquals(420, edit.requestCode);
        ActivityBasicInfoEdit form = Robolectric.buildActivity(ActivityBasicInfoEdit.class, edit.intent).setup().get();
        // The upazila and occupation spinners fill from later answers, so the test waits until
        // both upazila spinners and occupation show the stored choices.
        idleUntil(() -> selected(form, R.id.sp_upazilla).equals("Dhanmondi") && selected(form, R.id.sp_upazilla_permanent).equals("Dhanmondi")
                && selected(form, R.id.sp_occupation).equals("Student"));
        assertEquals("Dhaka", selected(form, R.id.sp_division));
        assertEquals("Dhaka", selected(form, R.id.sp_district));
        assertEquals("Abdur Rahim", ((EditText) form.findViewById(R.id.et_personal_info_full_name_eng)).getText().toString());

        ((EditText) form.findViewById(R.id.et_personal_info_full_name_eng)).setText("Abdur Rahim Khan");
        // Only the English full name changes; every other field is sent as loaded.
        form.findViewById(R.id.btn_update_basic_save).performClick();
        idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject stored = profileOnServer();
        assertEquals("Abdur Rahim Khan", stored.getString("first_name"));
        // pre_upa_tha_id and religion_id of "1" show that the spinner choices were sent as ids.
        assertEquals("1", stored.getString("pre_upa_tha_id"));
        assertEquals("1", stored.getString("religion_id"));

        // The form's result goes back to MainNavActivity, after which the screen must show the new
        // name.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idleUntil(() -> text(main, R.id.tv_full_name).equals("Abdur Rahim Khan"));
    }

    @Test
    public void theBasicInformationFormRequiresItsFieldsAndRefusesThePlaceholders() throws InterruptedException {
        LoginFlow.asScout();
        // Built with no intent, the form is checked alone; the permanent upazila showing means its
        // lookups have come.
        ActivityBasicInfoEdit form = Robolectric.buildActivity(ActivityBasicInfoEdit.class).setup().get();
        idleUntil(() -> selected(form, R.id.sp_upazilla_permanent).equals("Dhanmondi"));
        // The form asks for each upazila list twice; the member picks once both have come.
        LoginFlow.settle();
        Spinner religion = form.findViewById(R.id.sp_religion);
        Spinner upazila = form.findViewById(R.id.sp_upazilla);
        EditText name = form.findViewById(R.id.et_personal_info_full_name_eng);

        // Each step leaves exactly one field wrong: the empty name, then religion at position 0,
        // then upazila at position 0. The earlier field is restored before each next step.
        name.setText("");
        saveShows(form, R.string.toast_please_input_your_fname_en);
        name.setText("Abdur Rahim");
        religion.setSelection(0);
        saveShows(form, R.string.toast_please_input_your_religion);
        religion.setSelection(1);
        upazila.setSelection(0);
        saveShows(form, R.string.toast_please_input_your_upazila);
        // None of the refused saves finishes the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void scoutInformationShowsTheCachedMemberWithItsSection() {
        MainNavActivity main = LoginFlow.asScout();
        openDrawerItem(main, "Scout Information");

        // No waiting is needed: this screen reads the profile cached during login, so its text is
        // there at once.
        assertEquals("DH0001", text(main, R.id.tv_scouts_id));
        assertEquals("Scout", text(main, R.id.tv_scouts_section_type));
        assertEquals("Youth Member", text(main, R.id.tv_member_type));
        assertEquals("Scout Unit", text(main, R.id.tv_unit_name));
        assertEquals("Dhanmondi", text(main, R.id.tv_upazila_name));
    }

    @Test
    public void bloodDonationShowsTheStatusAndSendsThePickedDate() throws Exception {
        MainNavActivity main = LoginFlow.asScout();
        openDrawerItem(main, "Blood Donation");
        // Blood Donation also fills at once from the cached profile, with no request awaited.
        assertEquals("O+", text(main, R.id.tv_blood_group));
        assertEquals("Yes", text(main, R.id.tv_blood_donated));
        assertEquals("2024-01-10", text(main, R.id.tv_blood_last_donated));

        main.findViewById(R.id.iv_edit_blood_donation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioNo).performClick();
        dialog.findViewById(R.id.et_donation_date).performClick();
        // Tapping the date field opens a DatePickerDialog, which is then the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 becomes month 03 both on screen and in the
        // stored value.
        picker.updateDate(2025, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date listener runs on the looper, so it is idled to fill the field before Done is
        // tapped.
        shadowOf(main.getMainLooper()).idle();
        dialog.findViewById(R.id.btnDoneDialog).performClick();

        // The success toast marks the server's answer. The screen then shows the date as
        // day/month/year, while the server stores it as year-month-day.
        idleUntil(() -> "Information Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No", text(main, R.id.tv_blood_donated));
        assertEquals("05/03/2025", text(main, R.id.tv_blood_last_donated));
        JSONObject stored = profileOnServer();
        assertEquals("No", stored.getString("blood_donate_interested"));
        assertEquals("2025-03-05", stored.getString("last_donate_date"));

        // Edited again, the dialog starts from what was saved, so a new date alone keeps "No".
        main.findViewById(R.id.iv_edit_blood_donation).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The radio choice and the date field are filled from what the first save stored.
        assertTrue(((RadioButton) again.findViewById(R.id.radioNo)).isChecked());
        assertEquals("05/03/2025", ((EditText) again.findViewById(R.id.et_donation_date)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" while there is no selection or the item is not an AreaDivision, so idleUntil can
     * poll it before the list arrives.
     */
    private static String selected(Activity activity, int id) {
        Object item = ((Spinner) activity.findViewById(id)).getSelectedItem();
        return item instanceof AreaDivision ? ((AreaDivision) item).getName() : "";
    }

    /** Taps Save once the form's spinner listeners have run, and waits for the Snackbar that tells what is missing. */
    private static void saveShows(ActivityBasicInfoEdit form, int message) {
        // 200 ms of looper time lets the spinner listeners, which fire on layout in this mode,
        // record the last setSelection before Save reads it.
        shadowOf(form.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestApplication.forgetSnackbars();
        form.findViewById(R.id.btn_update_basic_save).performClick();
        // The Snackbar appears only after a looper pass, so idleUntil polls the decor view tree
        // for its message.
        idleUntil(() -> shows(form.getWindow().getDecorView(), form.getString(message)));
    }

    /**
     * Walks the view tree depth first; true only if a snackbar_text view holds exactly the given
     * message.
     */
    private static boolean shows(View view, String snackbar) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString().equals(snackbar);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), snackbar)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The scout's profile as the replacement server now holds it. */
    private static JSONObject profileOnServer() throws Exception {
        // Fetches USER_DETAILS for member 1 directly from the server. The "\\A" delimiter makes
        // Scanner return the whole body as one token, and the profile is the first entry of its
        // result array.
        try (InputStream in = new URL(URLs.USER_DETAILS + "1").openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("result").getJSONObject(0);
        }
    }
}
