/*
 * Robolectric tests that drive the account screens end to end: registering from the login screen,
 * the form's own checks, password recovery through a texted code, changing the password from two
 * different drawers, and logging out. A server started once for the whole class by TestServer
 * answers the requests, and LoginFlow supplies the shared steps for logging in and for idling
 * until an asynchronous reply shows up. That server keeps its accounts between tests, so each test
 * that registers makes a fresh e-mail through newEmail. Each test checks success by logging in
 * again with assertLogsIn.
 */
package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.ActivityRecoverPassword;
import com.ixtevan.bangladeshscouts.activity.ActivityRegistration;
import com.ixtevan.bangladeshscouts.activity.LandingActivity;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.fragment.FragmentChangePassword;
import com.ixtevan.bangladeshscouts.fragment.PasswordChange;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.VerifyCodeActivity;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import webapi.ApiServer;

/** Accounts: register, recover and change the password, log out, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Shared counter that gives each generated e-mail a distinct number within one run.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void registerFromTheLoginScreenThenTheNewAccountLogsIn() {
        String email = newEmail();
        ActivityRegistration registration = openFromLogin(R.id.tvRegisterAsNew, ActivityRegistration.class);
        fillRegistration(registration, "Nadia Islam", email, "01711000000", "secret123", "secret123");
        registration.findViewById(R.id.rb_female).performClick();
        registration.findViewById(R.id.btn_submit).performClick();
        // LoginFlow.idleUntil is given a supplier, and its result here is the Intent of the next
        // screen, which must be the login screen; the registration screen then finishes.
        Intent next = LoginFlow.idleUntil(() -> shadowOf(registration).getNextStartedActivity());
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(registration.isFinishing());

        assertLogsIn(email, "secret123");
        // The name typed on the form ends up in the preference first_name once the new account has
        // logged in.
        assertEquals("Nadia Islam", CommonTask.getPreferences(registration, "first_name"));
    }

    @Test
    public void registrationChecksItsFormAndShowsTheServersRefusal() {
        // Built directly instead of through the login screen, since only the local checks and the
        // server's refusal are under test.
        ActivityRegistration registration = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        fillRegistration(registration, "", "a@example.com", "017", "secret123", "secret123");
        registration.findViewById(R.id.btn_submit).performClick();
        // An empty full name is refused with its own toast even though the other fields are valid.
        assertEquals(registration.getString(R.string.toast_your_full_name), ShadowToast.getTextOfLatestToast());

        fillRegistration(registration, "Nadia", "a@example.com", "017", "short", "short");
        registration.findViewById(R.id.btn_submit).performClick();
        // A five-letter password such as short is refused, with the toast text taken from the
        // txt_login_password string.
        assertEquals(registration.getString(R.string.txt_login_password), ShadowToast.getTextOfLatestToast());

        fillRegistration(registration, "Nadia", "a@example.com", "017", "secret123", "secret124");
        registration.findViewById(R.id.btn_submit).performClick();
        assertEquals(registration.getString(R.string.toast_please_input_your_retype_pass), ShadowToast.getTextOfLatestToast());
        // A mismatched retype empties the retype field, so the next fillRegistration call must
        // type it again.
        assertEquals("", text(registration, R.id.et_reg_retype_pass));
        // Advancing the clock half a second and finding no started screen shows that none of the
        // three refusals sent the form on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(registration).getNextStartedActivity());

        // the seeded guest's e-mail is taken
        fillRegistration(registration, "Karim", "karim@example.com", "017", "secret123", "secret123");
        registration.findViewById(R.id.btn_submit).performClick();
        // This refusal comes from the server, so the test idles until its exact message is the
        // latest toast.
        LoginFlow.idleUntil(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void recoverThePasswordWithTheCodeThenTheNewPasswordLogsIn() {
        String email = register();
        ActivityRecoverPassword recover = openFromLogin(R.id.tvForgetPassword, ActivityRecoverPassword.class);
        ((EditText) recover.findViewById(R.id.et_user_name_or_email)).setText(email);
        recover.findViewById(R.id.btn_send).performClick();
        Intent next = LoginFlow.idleUntil(() -> shadowOf(recover).getNextStartedActivity());
        assertEquals(VerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        // The number is the one every registration here puts on the form; lastTextTo reads the
        // last message the server sent to it.
        String code = ApiServer.lastTextTo("01711000000");
        assertEquals(6, code.length());
        assertFalse(ShadowToast.getTextOfLatestToast().contains(code)); // the code is sent to the phone only

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
        // Picks a code certain to differ from the real one: 000000, unless the real code happens
        // to be 000000, in which case 111111.
        fillVerify(verify, email, "000000".equals(code) ? "111111" : "000000", "renewed123");
        verify.findViewById(R.id.btnSend).performClick();
        LoginFlow.idleUntil(() -> "The verification code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());

        fillVerify(verify, email, code, "renewed123");
        verify.findViewById(R.id.btnSend).performClick();
        Intent nav = LoginFlow.idleUntil(() -> shadowOf(verify).getNextStartedActivity());
        // A correct code opens NavActivity, which is built from that Intent so its setup runs
        // before the new password is tried on the login screen.
        assertEquals(NavActivity.class.getName(), nav.getComponent().getClassName());
        Robolectric.buildActivity(NavActivity.class, nav).setup();

        assertLogsIn(email, "renewed123");
    }

    @Test
    public void changeThePasswordFromTheMainDrawerThenTheNewPasswordLogsIn() throws Exception {
        String email = register();
        // Logs in with the password the registration set and returns the main screen with its
        // drawer.
        MainNavActivity main = LoginFlow.logIn(email, "secret123");
        LoginFlow.openDrawerItem(main, "Change Password");
        // LoginFlow.shown gives the fragment now displayed, which must be the change-password one.
        FragmentChangePassword change = (FragmentChangePassword) LoginFlow.shown(main);

        // The first two attempts fail on the screen's own checks, which run within the click, so
        // their toasts are read without idling; only the wrong old password reaches the server.
        fillChange(change, "secret123", "short", "short");
        assertEquals(main.getString(R.string.toast_please_change_new_pass), ShadowToast.getTextOfLatestToast());
        fillChange(change, "secret123", "changed123", "changed124");
        assertEquals(main.getString(R.string.toast_please_change_retype_pass), ShadowToast.getTextOfLatestToast());
        fillChange(change, "wrongold123", "changed123", "changed123");
        LoginFlow.idleUntil(() -> "The user name or old password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        fillChange(change, "secret123", "changed123", "changed123");
        LoginFlow.idleUntil(() -> "Password Changed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertLogsIn(email, "changed123");

        // The server fails after the member has left the screen: the error is dropped.
        TestServer.down();
        // The request goes out and the fragment is popped at once, so its activity is null before
        // any reply.
        fillChange(change, "changed123", "changed456", "changed456");
        main.getSupportFragmentManager().popBackStackImmediate();
        assertNull(change.getActivity());
        // Real time for the failing call to finish, then an idle to run whatever reply it queued.
        // The latest toast is still the earlier success, so text starting with Error would mean
        // the dropped error was shown.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void changeThePasswordFromTheResetDrawerThenTheNewPasswordLogsIn() {
        String email = register();
        // Built with no Intent, as when the reset drawer is opened on its own.
        NavActivity nav = Robolectric.buildActivity(NavActivity.class).setup().get();
        nav.findViewById(R.id.ll_changePassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordChange change = (PasswordChange) nav.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Identity, old, new and confirmation fields, filled in that order from values.
        EditText[] fields = {change.getView().findViewById(R.id.identity), change.getView().findViewById(R.id.old),
                change.getView().findViewById(R.id.newPassowrd), change.getView().findViewById(R.id.new_confirm)};
        String[] values = {email, "secret123", "changed123", "changed123"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        change.getView().findViewById(R.id.btnSend).performClick();
        LoginFlow.idleUntil(() -> "Password Changed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertLogsIn(email, "changed123");
    }

    @Test
    public void logOutFromTheMainDrawerThenTheNextStartLands() {
        MainNavActivity main = LoginFlow.asScout();
        assertTrue(CommonTask.getBooleanSetting(main, CommonContents.isLoggedIn, false));
        // Waits until the user details object has been stored, so its absence after logout proves
        // the logout removed it.
        LoginFlow.idleUntil(() -> CommonTask.getObject(main, CommonContents.USER_DETAILS_OBJ, UserDetails.class));
        main.findViewById(R.id.ll_menu_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CommonTask.getObject(main, CommonContents.USER_DETAILS_OBJ, UserDetails.class));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Read with a default of true, so false can only come from a stored false, not from a
        // missing key.
        assertFalse(CommonTask.getBooleanSetting(main, CommonContents.isLoggedIn, true));

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Moves the looper clock on one second, so any start the splash delays within that second
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent start = shadowOf(splash).getNextStartedActivity();
        // With the logged-in flag false, the splash sends the user to LandingActivity.
        assertEquals(LandingActivity.class.getName(), start.getComponent().getClassName());
    }

    /** Logs in through the login screen and sees it open the main navigation. */
    private static void assertLogsIn(String identity, String password) {
        ActivityLogin login = LoginFlow.submit(identity, password);
        Intent next = LoginFlow.idleUntil(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Registers a new account through the registration screen; returns its e-mail (password secret123). */
    private static String register() {
        // The next screen starts only once the server accepts the account, so the returned e-mail
        // is ready for logging in.
        String email = newEmail();
        ActivityRegistration registration = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
        fillRegistration(registration, "Test Member", email, "01711000000", "secret123", "secret123");
        registration.findViewById(R.id.btn_submit).performClick();
        LoginFlow.idleUntil(() -> shadowOf(registration).getNextStartedActivity());
        return email;
    }

    private static String newEmail() {
        return "member" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.com";
    }

    /**
     * Taps the link on a login screen, checks that the Intent it started targets screen, and
     * builds screen from that Intent so its extras arrive.
     */
    private static <T extends Activity> T openFromLogin(int link, Class<T> screen) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void fillRegistration(Activity a, String name, String email, String mobile, String pass, String retype) {
        int[] ids = {R.id.et_reg_full_name, R.id.et_reg_email, R.id.et_reg_doe, R.id.et_reg_mobile_no, R.id.et_reg_pass,
                R.id.et_reg_retype_pass};
        // Values pair with ids by position; the date field always gets 15/03/2001.
        String[] values = {name, email, "15/03/2001", mobile, pass, retype};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void fillVerify(Activity a, String identity, String code, String password) {
        ((EditText) a.findViewById(R.id.identity)).setText(identity);
        ((EditText) a.findViewById(R.id.verify_code)).setText(code);
        ((EditText) a.findViewById(R.id.newPassowrd)).setText(password);
        ((EditText) a.findViewById(R.id.new_confirm)).setText(password);
    }

    /** Types old, new and confirmation into the change-password screen and taps Save. */
    private static void fillChange(FragmentChangePassword f, String old, String password, String confirm) {
        ((EditText) f.getView().findViewById(R.id.et_change_old_pass)).setText(old);
        ((EditText) f.getView().findViewById(R.id.et_change_new_pass)).setText(password);
        ((EditText) f.getView().findViewById(R.id.et_change_new_confirm_pass)).setText(confirm);
        // Clicks Save right after typing, so callers can read local-check toasts at once and wait
        // only for server replies.
        f.getView().findViewById(R.id.btn_change_save).performClick();
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
