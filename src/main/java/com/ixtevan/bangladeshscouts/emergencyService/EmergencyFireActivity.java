/*
 * Shows an emergency contact screen. onCreate takes its layout and title from the overridable
 * layout() and heading(), then binds the toolbar and views and wires two clicks. The submit button
 * reveals the result section, and tapping the dial row passes the displayed phone number to the
 * dialer.
 */
package com.ixtevan.bangladeshscouts.emergencyService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

public class EmergencyFireActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar, txt_phone_number;
    LinearLayout lin_result_part,lin_phone_dial_view;
    Button btn_search_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        txttoolbar.setText(heading());
        // setSupportActionBar must run before getSupportActionBar, which returns null until a
        // toolbar is installed. The blank title keeps the action bar from showing its own label
        // next to the txttoolbar heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any layout returned by layout() must contain all four ids, or findViewById returns null
        // and initListenerContents throws.
        lin_result_part = findViewById(R.id.lin_result_part);
        lin_phone_dial_view = findViewById(R.id.lin_phone_dial_view);
        btn_search_submit = findViewById(R.id.btn_search_submit);
        txt_phone_number = findViewById(R.id.txt_phone_number);

        initListenerContents();
    }

    /** The layout: the emergency screens built on this one name their own, with the same ids. */
    protected int layout() {
        return R.layout.activity_emergency_fire;
    }

    /**
     * onCreate writes this text into txttoolbar, so overriding it changes only the heading.
     */
    protected String heading() {
        return "Emergency Fire Service";
    }

    private void initListenerContents() {
        btn_search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only changes visibility and reads no input, so repeated taps have no further
                // effect.
                lin_result_part.setVisibility(View.VISIBLE);
            }
        });

        lin_phone_dial_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber=txt_phone_number.getText().toString();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber, null));
                startActivity(callIntent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate arrives as android.R.id.home, and finishing
                // returns to the screen that started this one.
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
