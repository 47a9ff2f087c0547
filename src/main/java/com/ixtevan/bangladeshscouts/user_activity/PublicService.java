/*
 * Shows the public-service menu, where each of seven service tiles opens
 * ActivityPublicServicePlantation with a string session ID and a display name as extras, so one
 * detail screen serves every service. Two buttons lead to login and registration instead. onCreate
 * sets the layout first, then builds the toolbar, then wires the views, because both helpers look
 * up views that only exist after setContentView. The toolbar's up arrow simply finishes this
 * screen.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.activity.ActivityPublicServicePlantation;
import com.ixtevan.bangladeshscouts.activity.ActivityRegistration;

public class PublicService extends AppCompatActivity {

   private Context context;
     /**
      * Service tiles, each bound in initUI to a view id and given its own click listener; the
      * disaster tile is the one looked up with id linear_about.
      */
     LinearLayout linear_naturalDisester,linearReliefDistribution,linearAwareness,linear_tree_plantation,linearVaccination,linear_education,linearSenitation;
    Button btnLogin, btnRegister;
    private Toolbar toolbar;

    RelativeLayout login_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_service_activity);

        // Both helpers call findViewById, so they must run after setContentView above or every
        // lookup returns null.
        initToolBar();
        initUI();
    }

    private void initUI() {
        // The disaster tile is found by the layout id linear_about, not by an id matching the
        // field name, so renaming that id in the layout means changing this lookup.
        this.linear_naturalDisester = findViewById(R.id.linear_about);
        this.linearVaccination = findViewById(R.id.linearVaccination);
        this.linear_education = findViewById(R.id.linear_education);
        this.linearAwareness = findViewById(R.id.linearAwareness);
        this.linear_tree_plantation = findViewById(R.id.linear_tree_plantation);
        this.linearReliefDistribution = findViewById(R.id.linearReliefDistribution);
        this.linearSenitation = findViewById(R.id.linearSenitation);
        this.btnLogin = findViewById(R.id.btnLogin);
        this.btnRegister = findViewById(R.id.btnRegister);

        login_view = findViewById(R.id.login_view);

        // Login replaces this screen: finish() removes it from the back stack, so Back from the
        // login screen does not come here, and the slide animation is set right after starting the
        // new activity.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityLogin.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Registration, unlike login, leaves this screen on the back stack, so Back from
        // registration returns here.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublicService.this, ActivityRegistration.class);
                startActivity(intent);
            }
        });

        // IDs go in as String extras such as "1", so the receiving screen must read them with
        // getStringExtra; getIntExtra would not find an int and would return its default.
        // EXTRA_SESSION_NAME carries the title text for that screen.
        linear_naturalDisester.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "1");
                intent.putExtra("EXTRA_SESSION_NAME", "Disaster Alart Service");
                startActivity(intent);
            }
        });

        linearReliefDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "2");
                intent.putExtra("EXTRA_SESSION_NAME", "Relief Distribution");
                startActivity(intent);
            }
        });

        linear_tree_plantation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "3");
                intent.putExtra("EXTRA_SESSION_NAME", "Tree Plantation");
                startActivity(intent);
            }
        });


        linearVaccination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "4");
                intent.putExtra("EXTRA_SESSION_NAME", "Vaccination");
                startActivity(intent);
            }
        });

        linear_education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "5");
                intent.putExtra("EXTRA_SESSION_NAME", "Education Service");
                startActivity(intent);
            }
        });

        // Each tile's ID is written by hand here rather than taken from its position: sanitation
        // sends "7" and awareness sends "8".
        linearSenitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "7");
                intent.putExtra("EXTRA_SESSION_NAME", "Sanitation");
                startActivity(intent);
            }
        });


        linearAwareness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublicService.this, ActivityPublicServicePlantation.class);
                intent.putExtra("EXTRA_SESSION_ID", "8");
                intent.putExtra("EXTRA_SESSION_NAME", "Awareness Program");
                startActivity(intent);
            }
        });
    }


    //******************* SetUp Back Arrow To Action Bar ******************//
    private void initToolBar() {
        // The header text goes into txttoolbar inside the toolbar, and the built-in title is
        // blanked below so the two texts do not both show.
        toolbar = findViewById(R.id.toolbar);
        TextView txtHeader = toolbar.findViewById(R.id.txttoolbar);
        txtHeader.setText(getResources().getString(R.string.txt_public_service));

        // The toolbar must become the support action bar before getSupportActionBar() can return
        // it in the check below.
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            // setDisplayOptions with a single flag replaces all display flags, leaving only
            // home-as-up on and the built-in title flag off.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The up arrow reports android.R.id.home; finishing returns to whatever screen lies below
     * rather than to a fixed parent, and every other item goes to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
