/*
 * Serves as the menu of emergency services. onCreate installs the toolbar with a title from string
 * resources and looks up six tappable rows. initListenerContents gives each row a click that
 * starts one dedicated activity, leaving this screen in the back stack so back or up returns here.
 * The up arrow on this screen closes it.
 */
package com.ixtevan.bangladeshscouts.emergencyService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

public class EmergencyServiceActivity extends AppCompatActivity {
    private Context context;
    private Toolbar toolbar;
    LinearLayout   lin_emgncy_fire_service, linear_emergency_police, linear_earthquake,linear_emergency_rescue,linearGasWaterElectricity,linearContact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The heading view is searched inside the toolbar, so the layout must nest txttoolbar in
        // it.
        TextView txt_header = (TextView) toolbar.findViewById(R.id.txttoolbar);
        // Reading from resources lets the heading follow the device language.
        txt_header.setText(getResources().getString(R.string.txt_emergency_service));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // The null check guards against a theme or toolbar setup that leaves no support action
        // bar.
        if (getSupportActionBar() != null) {
            // setDisplayOptions with one flag replaces every display option bit at once, so title
            // display is switched off and only home-as-up stays on. The next line sets that same
            // flag again.
            getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // All six ids must exist in activity_emergency, or the matching setOnClickListener call
        // throws.
        lin_emgncy_fire_service = (LinearLayout) this.findViewById(R.id.lin_emgncy_fire_service);
        linear_emergency_police = (LinearLayout) this.findViewById(R.id.linear_emergency_police);
        linear_earthquake = (LinearLayout) this.findViewById(R.id.linear_earthquake);
        linear_emergency_rescue = (LinearLayout) this.findViewById(R.id.linear_emergency_rescue);
        linearGasWaterElectricity = (LinearLayout) this.findViewById(R.id.linearGasWaterElectricity);
        linearContact = (LinearLayout) this.findViewById(R.id.linearContact);

        initListenerContents();
    }

    private void initListenerContents() {
        // Each handler builds an explicit intent for one activity class and starts it without
        // extras, so the target screen gets no data from here.
        lin_emgncy_fire_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EmergencyFireActivity.class);
                startActivity(intent);
            }
        });

        linear_emergency_police.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EmergencyPoliceActivity.class);
                startActivity(intent);
            }
        });

        linear_earthquake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EarthQuakeActivity.class);
                startActivity(intent);
            }
        });

        linear_emergency_rescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EmergencyRescueActivity.class);
                startActivity(intent);
            }
        });

        linearGasWaterElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EmergencyGasWaterElectricityActivity.class);
                startActivity(intent);
            }
        });

        linearContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyServiceActivity.this, EmergencyContractActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above, and any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish this application activity
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
