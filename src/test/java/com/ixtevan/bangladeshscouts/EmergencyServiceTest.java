/*
 * Drives the emergency flow under Robolectric, which records started activities instead of
 * launching them, so each step reads the captured intent with getNextStartedActivity and builds
 * the next activity from it by hand. From the login screen's emergency button it reaches the menu.
 * For each of six rows it then checks three things: which screen opens, that the screen's result
 * area appears only after its search button is pressed, and that its dial row starts a dial intent
 * for the number it shows.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.emergencyService.EarthQuakeActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyContractActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyFireActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyGasWaterElectricityActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyPoliceActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyRescueActivity;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyServiceTest {

    @Test
    public void loginEmergencyButtonOpensEverySixScreensAndTheirNumbersDial() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(R.id.btnEmergencyService).performClick();
        Intent toMenu = shadowOf(login).getNextStartedActivity();
        assertEquals(EmergencyServiceActivity.class.getName(), toMenu.getComponent().getClassName());
        EmergencyServiceActivity menu = Robolectric.buildActivity(EmergencyServiceActivity.class, toMenu).setup().get();

        // rows and screens are parallel arrays: the row at index i must open the screen at the
        // same index, so the two must change together and keep the same length.
        int[] rows = {R.id.lin_emgncy_fire_service, R.id.linear_emergency_police, R.id.linear_earthquake,
                R.id.linear_emergency_rescue, R.id.linearGasWaterElectricity, R.id.linearContact};
        Class<?>[] screens = {EmergencyFireActivity.class, EmergencyPoliceActivity.class, EarthQuakeActivity.class,
                EmergencyRescueActivity.class, EmergencyGasWaterElectricityActivity.class, EmergencyContractActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            Intent toScreen = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), toScreen.getComponent().getClassName());
            // The cast is unchecked because the array holds Class<?>, while buildActivity needs a
            // Class of an Activity, which every entry here is.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], toScreen).setup().get();

            View result = screen.findViewById(R.id.lin_result_part);
            assertEquals(View.GONE, result.getVisibility());
            screen.findViewById(R.id.btn_search_submit).performClick();
            assertEquals(View.VISIBLE, result.getVisibility());

            ViewGroup dialRow = screen.findViewById(R.id.lin_phone_dial_view);
            // The rescue screen has no lin_phone_dial_view, so findViewById gives null there and
            // the dial check is skipped for that screen only.
            if (screens[i] == EmergencyRescueActivity.class) {
                assertEquals(null, dialRow);
                continue;
            }
            // The number is read from the row's first child, a TextView, and the intent data must
            // be exactly tel: followed by that text; a shown 12345 must give tel:12345.
            String shown = ((TextView) dialRow.getChildAt(0)).getText().toString();
            dialRow.performClick();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + shown, dial.getData().toString());
        }
    }
}
