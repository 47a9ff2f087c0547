package com.ixtevan.bangladeshscouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavParentMenu;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

/**
 * Test helper, the shared "log in" path: logs in through ActivityLogin against the replacement
 * server (stubs/server, started by TestServer) as its seeded scout (group_id 9) or guest
 * (group_id 10, is_request 0) and returns the MainNavActivity the login starts, set up and showing
 * its first screen, once the lookups it fetches (common_dmsr) are cached.
 */
public final class LoginFlow {
    public static final String SCOUT = "rahim.scout", SCOUT_PASSWORD = "scout1234";
    public static final String GUEST = "karim.guest", GUEST_PASSWORD = "guest1234";

    private LoginFlow() {
    }

    /** Also waits for the profile the scout home fetches and caches, so no answer comes after the test moves on. */
    public static MainNavActivity asScout() {
        MainNavActivity main = logIn(SCOUT, SCOUT_PASSWORD);
        idleUntil(() -> CommonTask.getObject(main, CommonContents.USER_DETAILS_OBJ, UserDetails.class));
        return main;
    }

    public static MainNavActivity asGuest() {
        return logIn(GUEST, GUEST_PASSWORD);
    }

    public static MainNavActivity logIn(String identity, String password) {
        ActivityLogin login = submit(identity, password);
        Intent next = idleUntil(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
        MainNavActivity main = Robolectric.buildActivity(MainNavActivity.class, next).setup().get();
        idleUntil(() -> CommonTask.getObjectsList(main, CommonContents.DIVISION_LIST, AreaDivision.class));
        return main;
    }

    /** Opens ActivityLogin, types the identity and password and taps Login; the answer is not awaited. */
    public static ActivityLogin submit(String identity, String password) {
        try {
            TestServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(identity);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Taps the drawer group titled name, as the member would. */
    public static void openDrawerItem(MainNavActivity main, String name) {
        ExpandableListView list = main.findViewById(R.id.expand_list_view_menu_item);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (((NavParentMenu) adapter.getGroup(i)).getName().equals(name)) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No drawer item " + name);
    }

    /** The screen MainNavActivity shows now. */
    public static Fragment shown(MainNavActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Runs the main looper (where Volley and Retrofit answer, from real network threads) and moves
     * its clock on, until check gives something other than null or false; fails after about 15 s.
     */
    public static <T> T idleUntil(Supplier<T> check) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Nothing arrived in time");
    }

    /** Runs the main looper until no Volley request is in flight and nothing is left to deliver. */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                busy |= (t instanceof NetworkDispatcher || t instanceof CacheDispatcher) && t.getState() != Thread.State.WAITING;
            }
            quiet = busy ? 0 : quiet + 1;
        }
    }
}
