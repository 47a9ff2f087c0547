/*
 * Shows the test layout and nothing else: no views are looked up and no listeners set.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.bangladeshscouts.R;

public class Test extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
    }
}
