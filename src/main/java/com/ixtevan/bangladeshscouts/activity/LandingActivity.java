/*
 * A single button opens ActivityLogin with a slide from the right.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.bangladeshscouts.R;

/**
 * The screen a logged-out user lands on after the splash; it leads to the login screen.
 */
public class LandingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        findViewById(R.id.btn_landing_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so pressing back on the login screen returns here.
                startActivity(new Intent(LandingActivity.this, ActivityLogin.class));
                // Called straight after startActivity so the slide replaces the default
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
