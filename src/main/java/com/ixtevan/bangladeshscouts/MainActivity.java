/*
 * Shows the activity_login layout when created, and the shown code adds no listeners, state or
 * navigation beyond that.
 */
package com.ixtevan.bangladeshscouts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity     {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
