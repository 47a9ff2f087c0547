package com.robohorse.gpversionchecker;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a Play-store version checker, which no registry here serves. It asks no store and
 * always reports that no newer version exists, so it never shows an update dialog.
 */
public class GPVersionChecker {

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public GPVersionChecker create() {
            Log.d("GPVersionChecker", activity.getPackageName() + ": no newer version");
            return new GPVersionChecker();
        }
    }
}
