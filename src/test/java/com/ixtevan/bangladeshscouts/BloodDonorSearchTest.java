/*
 * Robolectric tests of the blood donor search. Opened from the scout home tile, the search filters
 * donors by group and area through four cascading spinners and dials a donor on tap. It refuses a
 * search that lacks a blood group or a division. The choose helper waits for each spinner's list
 * to arrive before picking, because each list loads after the screen or the previous pick.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static com.ixtevan.bangladeshscouts.PublicServiceRequestTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.activity.ActivityBloodDonation;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BloodDonorSearchTest {

    @Test
    public void scoutHomeTileFindsDonorsByAreaAndATapDialsThem() {
        MainNavActivity main = LoginFlow.asScout();
        main.findViewById(R.id.lin_blood_donation).performClick();
        // The search screen is built from the Intent the home tile started.
        ActivityBloodDonation search = Robolectric.buildActivity(ActivityBloodDonation.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Blood donation", ((TextView) search.findViewById(R.id.txttoolbar)).getText().toString());

        choose(search, R.id.sp_blood, 7, "O+");
        choose(search, R.id.sp_division, 1, "Dhaka");
        choose(search, R.id.sp_district, 1, "Dhaka");
        choose(search, R.id.sp_upazilla, 1, "Dhanmondi");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView list = search.findViewById(R.id.rv_blood_search);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Exactly one donor matches O+ in Dhanmondi, Dhaka.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Abdur Rahim", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Address: Dhanmondi, Dhaka", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // Tapping the row opens the dialer with the donor's number rather than placing a call.
        row.findViewById(R.id.lin_blood_search).performClick();
        Intent dial = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000001", dial.getData().toString());

        // Changing only the group keeps the area and finds no donor, which shows the not-found
        // text and hides the list.
        choose(search, R.id.sp_blood, 2, "A-");
        search.findViewById(R.id.btn_search).performClick();
        idleUntil(() -> search.findViewById(R.id.tv_data_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Waits for the spinner's list to arrive, then picks the item at position, which must show name. */
    private static void choose(ActivityBloodDonation search, int spinnerId, int position, String name) {
        Spinner spinner = search.findViewById(spinnerId);
        // Waits until the spinner has more than position items, so a district or upazila list
        // loaded after the previous pick is in place.
        idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position, false);
        // (The one-argument setSelection of Robolectric's spinner calls the listener an extra time.)
        idleUntil(() -> name.contentEquals(((TextView) spinner.getSelectedView()).getText()));
        // A final idle lets the work of the selection listener, such as loading the next spinner,
        // run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchNeedsABloodGroupThenADivision() {
        ActivityBloodDonation search = Robolectric.buildActivity(ActivityBloodDonation.class).setup().get();
        View root = search.findViewById(R.id.constraintLayout);
        search.findViewById(R.id.btn_search).performClick();
        // showsText, from PublicServiceRequestTest, looks for the message on the screen under
        // root.
        idleUntil(() -> showsText(root, search.getString(R.string.toast_please_input_your_group)));

        ((Spinner) search.findViewById(R.id.sp_blood)).setSelection(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Forgets the earlier snackbar, so the division message must come from the second tap.
        TestApplication.forgetSnackbars();
        search.findViewById(R.id.btn_search).performClick();
        idleUntil(() -> showsText(root, search.getString(R.string.toast_please_input_your_division)));
    }
}
