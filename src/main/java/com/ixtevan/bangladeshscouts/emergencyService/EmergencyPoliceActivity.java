/*
 * Shows the police emergency screen. onCreate installs the toolbar with a fixed title and binds
 * the views, and two click handlers then reveal the result section or open the dialer with the
 * displayed police number.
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

public class EmergencyPoliceActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar, txt_police_phone_number;
    LinearLayout lin_result_part,lin_phone_dial_view;
    Button btn_search_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_police);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        // The title is a literal string rather than a resource, so it is not translated with the
        // app's strings.
        txttoolbar.setText("Emergency Police");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line before.
        // The single space hides the default activity label.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lin_result_part = findViewById(R.id.lin_result_part);
        lin_phone_dial_view = findViewById(R.id.lin_phone_dial_view);
        btn_search_submit = findViewById(R.id.btn_search_submit);
        // This layout uses its own id for the number view, txt_police_phone_number, so it cannot
        // share the plain txt_phone_number lookup.
        txt_police_phone_number = findViewById(R.id.txt_police_phone_number);

        initListenerContents();
    }

    private void initListenerContents() {
        btn_search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only makes the result section visible, and taps after the first change nothing.
                lin_result_part.setVisibility(View.VISIBLE);
            }
        });

        lin_phone_dial_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber=txt_police_phone_number.getText().toString();
                // The dialer opens with the number filled in, and the user still has to press
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber, null));
                startActivity(callIntent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back via the up arrow just finishes, returning to the screen that launched this
                // one.
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
