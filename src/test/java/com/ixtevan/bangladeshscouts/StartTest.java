/*
 * Covers the logged-out start. The splash screen fills Paper's offline directory books from the
 * replacement server, and after one second of looper time opens the landing screen, whose login
 * button opens the login screen. A second test checks that the login form shows errors for an
 * empty username and for a short password, and neither starts a screen nor opens a dialog.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.LandingActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDistrict;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs once for the class; TestServer.start starts a server only if scouts.server is not yet
     * set, so an already running one is reused.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void splashOfLoggedOutUserRefreshesDirectoryLandsThenOpensLogin() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waits at most 400 × 25 ms, ten seconds of real time, for the OfflineTCContact book. It
        // idles the main looper on each pass so that answers posted to it get handled, and the
        // loop ends as soon as the book exists.
        for (int i = 0; i < 400 && Paper.book().read("OfflineTCContact") == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each book must exist and hold at least one entry; the key is the assertion message, so a
        // failure names the book.
        for (String key : new String[]{"NHQDesignation", "RegionDesignation", "DistrictDesignation", "UpazilaDesignation",
                "District", "Upazila", "OfflineContact", "OfflineTCList", "OfflineTCContact"}) {
            List<?> list = Paper.book().read(key);
            assertFalse(key, list == null || list.isEmpty());
        }
        List<OfflineDistrict> districts = Paper.book().read("District");
        // Checks the second stored district by its English name, so the order in which districts
        // are stored matters to this test.
        assertEquals("Gazipur", districts.get(1).getDisNameEn());
        // Moves the main looper's clock on by one second so the splash's delayed step runs; it
        // must then have started LandingActivity and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        landing.findViewById(R.id.btn_landing_login).performClick();
        Intent login = shadowOf(landing).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void loginChecksItsInputBeforeSendingAnything() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        TextView userError = login.findViewById(R.id.tvUserNameError);
        TextView passError = login.findViewById(R.id.tvPasswordError);

        // With both fields empty, the username check fails first, showing its error view and a
        // toast.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(View.VISIBLE, userError.getVisibility());
        assertEquals(login.getString(R.string.toast_please_input_your_username), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.editTextUserName)).setText("scout@example.com");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("short");
        // With a username set, the five-character password fails the next check, whose error shows
        // the txt_login_password string.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(View.VISIBLE, passError.getVisibility());
        assertEquals(login.getString(R.string.txt_login_password), passError.getText().toString());
        // Neither failed click may start an activity or show a dialog.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
