/*
 * Checks the scout home screen that LoginFlow.asScout returns. Afterwards the UserDetails stored
 * under CommonContents.USER_DETAILS_OBJ must have the first name Abdur Rahim. Clicking each of six
 * tiles must start the activity paired with it, which the test reads back from the shadow's record
 * of started intents.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtevan.bangladeshscouts.activities.DirectoryMainActivity;
import com.ixtevan.bangladeshscouts.activity.ActivityBloodDonation;
import com.ixtevan.bangladeshscouts.activity.ContactActivity;
import com.ixtevan.bangladeshscouts.activity.FormAndDocumentsActivity;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.activity.UserVerifyActivity;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoutHomeTest {
    /**
     * The Robolectric application; CommonTask.getObject reads the cached profile back through this
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theScoutHomeCachesTheProfileAndItsTilesOpenTheirScreens() {
        MainNavActivity main = LoginFlow.asScout();
        UserDetails cached = CommonTask.getObject(context, CommonContents.USER_DETAILS_OBJ, UserDetails.class);
        assertEquals("Abdur Rahim", cached.getFirst_name());

        // Each row pairs a tile's view id with the activity class its click must start. The loop
        // casts both cells back, so every row must keep an Integer first and a Class second.
        Object[][] tiles = {{R.id.lin_scout_service, PublicService.class}, {R.id.lin_blood_donation, ActivityBloodDonation.class},
                {R.id.lin_forms_and_docs, FormAndDocumentsActivity.class}, {R.id.lin_user_verification, UserVerifyActivity.class},
                {R.id.lin_scout_contact, ContactActivity.class}, {R.id.lin_scout_directory, DirectoryMainActivity.class}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each tile's check
            // sees only the intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            if (tile[1] == ContactActivity.class) {
                // Robolectric only records started intents, so the contact screen is built here
                // from its intent to check the text of its txttoolbar.
                ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, started).setup().get();
                assertEquals("Contact", ((TextView) contact.findViewById(R.id.txttoolbar)).getText().toString());
            }
        }
    }
}
