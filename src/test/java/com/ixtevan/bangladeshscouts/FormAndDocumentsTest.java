/*
 * Logs in as a scout, taps the home screen's forms tile and builds the forms activity from the
 * captured intent. It checks that the toolbar title is the public service string and that an
 * action bar is set, then that selecting the home item finishes the activity.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixtevan.bangladeshscouts.activity.FormAndDocumentsActivity;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FormAndDocumentsTest {

    @Test
    public void scoutHomeTileOpensFormsWithItsToolbarAndUpCloses() {
        MainNavActivity main = LoginFlow.asScout();
        main.findViewById(R.id.lin_forms_and_docs).performClick();
        FormAndDocumentsActivity forms = Robolectric.buildActivity(FormAndDocumentsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(forms.getString(R.string.txt_public_service),
                ((TextView) forms.findViewById(R.id.txttoolbar)).getText().toString());
        assertNotNull(forms.getSupportActionBar());

        // A RoboMenuItem with android.R.id.home gives the same item id the toolbar's up arrow
        // sends, so this exercises the up-arrow branch of onOptionsItemSelected.
        forms.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(forms.isFinishing());
    }
}
