/*
 * Drives the scout-ID verification screen in two tests. One reaches the screen from the scout home
 * tile, searches a known ID, then checks the card it fills and the dial intent its mobile icon
 * starts. The other builds the screen alone: a too-short ID gets an error on its field, and an
 * unknown ID shows only the no-result panel.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.activity.UserVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoutVerificationTest {

    @Test
    public void scoutHomeTileVerifiesAScoutIdAndDialsTheScout() {
        MainNavActivity main = LoginFlow.asScout();
        main.findViewById(R.id.lin_user_verification).performClick();
        // The tile's recorded intent is replayed into a newly built activity, since Robolectric
        // does not launch started activities by itself.
        UserVerifyActivity verify = Robolectric.buildActivity(UserVerifyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) verify.findViewById(R.id.et_scout_id)).setText("DH0001");
        verify.findViewById(R.id.btn_search).performClick();
        // The card becomes visible only once the search's answer has been handled, so the test
        // waits on that before reading any field.
        idleUntil(() -> verify.findViewById(R.id.card_view).getVisibility() == View.VISIBLE);
        assertEquals("Abdur Rahim", text(verify, R.id.tv_scout_name));
        assertEquals("DH0001", text(verify, R.id.txt_scout_id));
        assertEquals("Scout", text(verify, R.id.txt_section_type));
        assertEquals("Dhaka", text(verify, R.id.txt_region_name));
        assertEquals(View.GONE, verify.findViewById(R.id.lin_no_result).getVisibility());

        // The mobile icon must open the dialer with the number as a tel: URI, not place the call.
        verify.findViewById(R.id.iv_scout_mobile).performClick();
        Intent dial = shadowOf(verify).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000001", dial.getData().toString());
    }

    @Test
    public void anIdMustHaveSixCharactersAndAnUnknownOneFindsNoResult() {
        UserVerifyActivity verify = Robolectric.buildActivity(UserVerifyActivity.class).setup().get();
        EditText id = verify.findViewById(R.id.et_scout_id);
        id.setText("DH001");
        verify.findViewById(R.id.btn_search).performClick();
        // DH001 has five characters, one short of the six the screen asks for, so the result area
        // stays hidden.
        assertEquals("Please enter at least 6 characters.", id.getError().toString());
        assertEquals(View.GONE, verify.findViewById(R.id.lin_result).getVisibility());

        // ZZ9999 has six characters, so it gets past the length rule and is searched, but it
        // matches no scout.
        id.setText("ZZ9999");
        verify.findViewById(R.id.btn_search).performClick();
        idleUntil(() -> verify.findViewById(R.id.lin_no_result).getVisibility() == View.VISIBLE);
        assertEquals("No result found", text(verify, R.id.txt_no_result_found));
        assertEquals(View.GONE, verify.findViewById(R.id.card_view).getVisibility());
        // No screen may have been started, as neither search ended in a result to act on.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /**
     * Reads a field's displayed text as a String, for comparing with assertEquals.
     */
    private static String text(UserVerifyActivity verify, int id) {
        return ((TextView) verify.findViewById(id)).getText().toString();
    }
}
