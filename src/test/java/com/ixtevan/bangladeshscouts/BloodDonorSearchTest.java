package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.PublicServiceRequestTest.showsText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.ixtevan.bangladeshscouts.activity.ActivityBloodDonation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BloodDonorSearchTest {

    @Test
    public void searchNeedsABloodGroupThenADivision() {
        ActivityBloodDonation search = Robolectric.buildActivity(ActivityBloodDonation.class).setup().get();
        View root = search.findViewById(R.id.constraintLayout);
        search.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(root, search.getString(R.string.toast_please_input_your_group)));

        ((Spinner) search.findViewById(R.id.sp_blood)).setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(root, search.getString(R.string.toast_please_input_your_division)));
    }
}
