package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;


import com.ixtevan.bangladeshscouts.activity.ActivityPublicServicePlantation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicServiceRequestTest {

    @Test
    public void requestChecksNamePhoneRegionAndEmailBeforeSending() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityPublicServicePlantation.class)
                .putExtra("EXTRA_SESSION_ID", "3").putExtra("EXTRA_SESSION_NAME", "Tree Plantation");
        ActivityPublicServicePlantation form = Robolectric.buildActivity(ActivityPublicServicePlantation.class, in).setup().get();
        View send = form.findViewById(R.id.btn_send);

        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_name), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tree_plan_name)).setText("Rahim");
        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tree_plan_phone_no)).setText("01711000000");

        ((RadioButton) form.findViewById(R.id.rb_scout_region)).setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lin_region).getVisibility());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(form.findViewById(R.id.constraintLayout), form.getString(R.string.toast_please_input_your_division)));

        ((RadioButton) form.findViewById(R.id.rb_national_headquarter)).setChecked(true);
        assertEquals(View.GONE, form.findViewById(R.id.lin_region).getVisibility());
        ((EditText) form.findViewById(R.id.et_tree_plan_email)).setText("rahim@");
        send.performClick();
        assertEquals(form.getString(R.string.toast_please_input_your_valid_email), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** True when a TextView under root shows text (a Snackbar's message, for one). */
    static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
