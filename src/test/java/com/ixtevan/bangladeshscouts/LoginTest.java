/*
 * Checks the login screen end to end against the test server that LoginFlow starts. A correct
 * scout login stores the member's id, group and scout id, marks the session logged in and lands on
 * the scout home, and a later splash start then skips login. A wrong password shows an alert and
 * stays logged out. An empty password is flagged under its field before any answer is awaited.
 */
package com.ixtevan.bangladeshscouts;

import static com.ixtevan.bangladeshscouts.LoginFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.fragment.FragmentScoutHome;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The application context reads the same preferences the activities write, so the assertions
     * see what login stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loggingInOpensTheMainNavigationAndTheNextStartSkipsLogin() {
        MainNavActivity main = LoginFlow.asScout();

        assertEquals("1", CommonFunction.getPreferences(context, CommonKey.ID));
        // Group 9 is the seeded scout's group, so a guest login would fail here.
        assertEquals("9", CommonFunction.getPreferences(context, CommonKey.GROUP_ID));
        assertEquals("DH0001", CommonFunction.getPreferences(context, CommonKey.SCOUT_ID));
        assertTrue(CommonTask.getBooleanSetting(context, CommonContents.isLoggedIn, false));
        assertTrue(LoginFlow.shown(main) instanceof FragmentScoutHome);

        // With isLoggedIn set, a fresh splash must go straight to MainNavActivity. idleUntil moves
        // the looper clock, so a start posted after a delay is still caught.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = idleUntil(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheAlertAndStaysLoggedOut() {
        ActivityLogin login = LoginFlow.submit(LoginFlow.SCOUT, "wrong-password");
        // Only an appcompat AlertDialog counts. Until the refusal arrives the supplier returns
        // null, and idleUntil keeps polling.
        Dialog alert = idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog ? ShadowDialog.getLatestDialog() : null);

        assertEquals("Please Login with correct user name and password", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(CommonTask.getBooleanSetting(context, CommonContents.isLoggedIn, false));
        // The private currentVersion field is read by reflection and must still hold "1.0" after
        // the refused login.
        assertEquals("1.0", ReflectionHelpers.getField(login, "currentVersion"));
    }

    @Test
    public void anEmptyPasswordIsAskedForUnderThePasswordField() {
        // The empty-password error is set by the click itself, so the text is checked at once
        // without running the looper.
        ActivityLogin login = LoginFlow.submit(LoginFlow.SCOUT, "");

        assertEquals(context.getString(R.string.txt_login_password), ((TextView) login.findViewById(R.id.tvPasswordError)).getText().toString());
    }
}
