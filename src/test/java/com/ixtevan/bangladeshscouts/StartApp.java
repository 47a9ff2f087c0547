/*
 * Starts the replacement server first, so scouts.server is set before the app reads it. It then
 * runs the splash screen for forty 25 ms steps of real and looper time and builds the activity
 * named by the splash's next intent. Finally it walks that activity's view tree depth-first,
 * printing each visible non-empty text.
 */
package com.ixtevan.bangladeshscouts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): runs the app in its host, Robolectric, against the replacement
 * server. It launches the launcher screen, lets its one-second delay pass, follows the screen it
 * opens and prints that screen's name and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Replacement server: " + TestServer.start());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Each step sleeps 25 ms of real time, giving work on other threads time to finish.
        // idleFor also moves the main looper's clock by 25 ms, so forty steps add up to the
        // one-second delay.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved from the intent's component name, so whichever screen the splash
        // chooses can be built.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Reached: " + screen.getSimpleName());
        print(reached.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText shows its hint instead. Any other TextView shows its text, and an
            // empty one is skipped by the check below.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
