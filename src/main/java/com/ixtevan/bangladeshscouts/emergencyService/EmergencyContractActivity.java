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

/**
 * Emergency contact screen. Built like the fire screen: the submit button reveals lin_result_part, and the dial row
 * hands the text of txt_phone_number to the dialer.
 */
public class EmergencyContractActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar, txt_phone_number;
    LinearLayout lin_result_part,lin_phone_dial_view;
    Button btn_search_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        txttoolbar.setText("Emergency Contact");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lin_result_part = findViewById(R.id.lin_result_part);
        lin_phone_dial_view = findViewById(R.id.lin_phone_dial_view);
        btn_search_submit = findViewById(R.id.btn_search_submit);
        txt_phone_number = findViewById(R.id.txt_phone_number);

        initListenerContents();
    }

    private void initListenerContents() {
        btn_search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_result_part.setVisibility(View.VISIBLE);
            }
        });

        lin_phone_dial_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber=txt_phone_number.getText().toString();
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber, null));
                startActivity(callIntent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
