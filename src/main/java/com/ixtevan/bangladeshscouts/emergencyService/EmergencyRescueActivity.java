/*
 * Shows the rescue emergency screen with a toolbar title and up navigation. Its only click handler
 * reveals the result section.
 */
package com.ixtevan.bangladeshscouts.emergencyService;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

public class EmergencyRescueActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar, txt_phone_number;
    LinearLayout lin_result_part,lin_phone_dial_view;
    Button btn_search_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_rescue);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        // A literal title in Bengali script rather than a string resource.
        txttoolbar.setText("জরুরি উদ্ধার কাজ");
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, since before that the support action bar is null.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only these two views are looked up, so the layout must provide lin_result_part and
        // btn_search_submit. No dial handler is attached on this screen.
        lin_result_part = findViewById(R.id.lin_result_part);
        btn_search_submit = findViewById(R.id.btn_search_submit);

        initListenerContents();
    }

    private void initListenerContents() {
        btn_search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the result section, and it reads no input.
                lin_result_part.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing on the up arrow returns to the previous screen in the back stack.
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
