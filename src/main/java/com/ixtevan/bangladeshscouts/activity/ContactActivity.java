/*
 * Shows the national headquarters contact layout under a custom toolbar title. The web site line
 * opens the address from the member_contact_website string with an ACTION_VIEW intent.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

/**
 * The scout home's contact tile: how to reach Bangladesh Scouts' national headquarters. The web
 * site line opens in the browser.
 */
public class ContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txtToolbar = toolbar.findViewById(R.id.txttoolbar);
        txtToolbar.setText(getResources().getString(R.string.member_contact_title));
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only the custom txttoolbar text appears.
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.tv_contact_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from a string resource, so changing the site needs no code change;
                // Android picks the app that handles the view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.member_contact_website))));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Slides in from the left and out to the right on the way back, the reverse of the
            // slide used to move forward.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
