/*
 * Shows the apps_related_screen layout as this activity's whole screen when created, with no
 * further behavior or state.
 */
package com.ixtevan.bangladeshscouts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppsRelatedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_related_screen);
    }
}
