/*
 * Robolectric tests of the public service request form, reached without logging in. The first test
 * walks from the login screen's public service button to the tree plantation form, sends a request
 * to a scout region and then sends again with the server down; the second checks the form's checks
 * in order. idleUntil polls for results that arrive later, and showsText finds a message shown in
 * the view tree instead of a toast.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;


import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.ActivityPublicServicePlantation;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts its own activities; the second builds the form from its own intent without the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicServiceRequestTest {

    @Test
    public void loggedOutVisitorSendsARequestToAScoutRegion() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(R.id.btnPublicService).performClick();
        // The services screen is built from the intent the login screen's button started.
        PublicService services = Robolectric.buildActivity(PublicService.class, shadowOf(login).getNextStartedActivity()).setup().get();
        services.findViewById(R.id.linear_tree_plantation).performClick();
        Intent toForm = shadowOf(services).getNextStartedActivity();
        // The tree plantation entry sends "3" as the session id; the second test puts the same
        // extras on its own intent.
        assertEquals("3", toForm.getStringExtra("EXTRA_SESSION_ID"));
        ActivityPublicServicePlantation form = Robolectric.buildActivity(ActivityPublicServicePlantation.class, toForm).setup().get();
        assertEquals("Tree Plantation", ((TextView) form.findViewById(R.id.txttoolbar)).getText().toString());

        ((EditText) form.findViewById(R.id.et_tree_plan_name)).setText("Rahim");
        ((EditText) form.findViewById(R.id.et_tree_plan_phone_no)).setText("01711000000");
        ((EditText) form.findViewById(R.id.et_tree_plan_email)).setText("rahim@example.com");
        ((RadioButton) form.findViewById(R.id.rb_scout_region)).setChecked(true);
        Spinner regions = form.findViewById(R.id.sp_sc_religion);
        // Waits for the region list to load with more than one entry before choosing one.
        idleUntil(() -> regions.getAdapter() != null && regions.getAdapter().getCount() > 1);
        // Index 1 is chosen without animation, and the selected view's text is polled until it
        // shows "Dhaka".
        regions.setSelection(1, false);
        idleUntil(() -> "Dhaka".contentEquals(((TextView) regions.getSelectedView()).getText()));
        // Idling the main looper lets the selection listener run before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // A send to the headquarters, refused for the missing address, keeps the region picked for a later one.
        ((RadioButton) form.findViewById(R.id.rb_national_headquarter)).setChecked(true);
        // The send to headquarters is refused for the empty address, and the region picked above
        // is kept for the next send.
        form.findViewById(R.id.btn_send).performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_valid_address), ShadowToast.getTextOfLatestToast());
        ((RadioButton) form.findViewById(R.id.rb_scout_region)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_tree_plan_address)).setText("Road 1, Dhanmondi");
        ((EditText) form.findViewById(R.id.et_tree_plan_description)).setText("Saplings for the school yard");
        form.findViewById(R.id.btn_send).performClick();

        Dialog alert = idleUntil(ShadowDialog::getLatestDialog);
        assertEquals("Your request has been received", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // A successful send clears the form's fields.
        assertEquals("", ((EditText) form.findViewById(R.id.et_tree_plan_name)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.et_tree_plan_description)).getText().toString());

        // A request that fails on the way is reported, not passed over.
        TestServer.down();
        ((EditText) form.findViewById(R.id.et_tree_plan_name)).setText("Rahim");
        ((EditText) form.findViewById(R.id.et_tree_plan_phone_no)).setText("01711000000");
        ((EditText) form.findViewById(R.id.et_tree_plan_address)).setText("Road 1, Dhanmondi");
        ((EditText) form.findViewById(R.id.et_tree_plan_description)).setText("Saplings for the school yard");
        form.findViewById(R.id.btn_send).performClick();
        // The earlier alert is still the latest dialog until a new one opens, so it is skipped
        // while polling.
        Dialog error = idleUntil(() -> ShadowDialog.getLatestDialog() != alert ? ShadowDialog.getLatestDialog() : null);
        assertEquals(form.getString(R.string.toast_network_error), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void requestChecksNamePhoneRegionAndEmailBeforeSending() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityPublicServicePlantation.class)
                .putExtra("EXTRA_SESSION_ID", "3").putExtra("EXTRA_SESSION_NAME", "Tree Plantation");
        ActivityPublicServicePlantation form = Robolectric.buildActivity(ActivityPublicServicePlantation.class, in).setup().get();
        View send = form.findViewById(R.id.btn_send);

        // The checks run in this order: name, phone, region when a scout region is chosen, then
        // email.
        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_name), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tree_plan_name)).setText("Rahim");
        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tree_plan_phone_no)).setText("01711000000");

        ((RadioButton) form.findViewById(R.id.rb_scout_region)).setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lin_region).getVisibility());
        send.performClick();
        // The missing division is reported in a Snackbar, not a toast, so the layout's view tree
        // is searched for the message.
        idleUntil(() -> showsText(form.findViewById(R.id.constraintLayout), form.getString(R.string.toast_please_input_your_division)));

        ((RadioButton) form.findViewById(R.id.rb_national_headquarter)).setChecked(true);
        // Choosing headquarters hides the region row, so the region check no longer applies.
        assertEquals(View.GONE, form.findViewById(R.id.lin_region).getVisibility());
        ((EditText) form.findViewById(R.id.et_tree_plan_email)).setText("rahim@");
        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_valid_email), ShadowToast.getTextOfLatestToast());
        // No dialog was ever opened, so none of these sends went to the server.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** True when a TextView under root shows text (a Snackbar's message, for one). */
    static boolean showsText(View root, String text) {
        // contentEquals compares the TextView's CharSequence, so styled text matches too; the
        // search goes depth first through every child.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
