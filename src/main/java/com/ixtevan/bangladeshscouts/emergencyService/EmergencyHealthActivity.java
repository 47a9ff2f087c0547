/*
 * Displays the health emergency layout, with no toolbar setup or click handling.
 */
package com.ixtevan.bangladeshscouts.emergencyService;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.bangladeshscouts.R;

public class EmergencyHealthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_health);
    }
}
