/*
 * Serves as the directory's start menu, a screen of tappable rows that each open another part of
 * the directory. onCreate sets up the toolbar, looks up every row layout and then attaches the
 * click handlers. Thirteen region rows all open RegionSecondLayerActivity, and they differ only in
 * the TITLE and REGION_ID extras they send. The headquarters, project office and training center
 * rows open their own activities, and one row opens a website outside the app. The up arrow closes
 * the screen with a slide animation.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

public class DirectoryMainActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar;

    /**
     * The row layouts are split over three declarations. These are the region rows plus the NHQ,
     * project, training and website rows, and each one gets a click handler in
     * initListenerContents.
     */
    LinearLayout lin_nhq_directory,lin_khulna_region,lin_comilla_region,lin_dinajpur_region,lin_mymensingh_region,lin_project_office_directory,lin_scout_main_site_link;
    LinearLayout lin_training_center_directory,lin_barishal_region,lin_sylhet_region,lin_dhaka_region,lin_chattagram_region,lin_rajshahi_region;
    LinearLayout lin_rover_region, lin_railway_region, lin_sea_region, lin_air_region;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txttoolbar = (TextView) findViewById(R.id.txttoolbar);

        setSupportActionBar(toolbar);
        // A single space empties the action bar's built-in title, so only txttoolbar's text shows
        // as the heading.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_scouts_directory));

        lin_nhq_directory = (LinearLayout) findViewById(R.id.lin_nhq_directory);
        lin_project_office_directory = (LinearLayout) findViewById(R.id.lin_project_office_directory);
        lin_training_center_directory = (LinearLayout) findViewById(R.id.lin_training_center_directory);

        lin_dhaka_region = (LinearLayout) findViewById(R.id.lin_dhaka_region);
        lin_chattagram_region = (LinearLayout) findViewById(R.id.lin_chattagram_region);
        lin_rajshahi_region = (LinearLayout) findViewById(R.id.lin_rajshahi_region);
        lin_rover_region = (LinearLayout) findViewById(R.id.lin_rover_region);
        lin_khulna_region = (LinearLayout) findViewById(R.id.lin_khulna_region);
        lin_barishal_region = (LinearLayout) findViewById(R.id.lin_barishal_region);
        lin_sylhet_region = (LinearLayout) findViewById(R.id.lin_sylhet_region);
        lin_comilla_region = (LinearLayout) findViewById(R.id.lin_comilla_region);
        lin_dinajpur_region = (LinearLayout) findViewById(R.id.lin_dinajpur_region);
        lin_mymensingh_region = (LinearLayout) findViewById(R.id.lin_mymensingh_region);
        lin_railway_region = (LinearLayout) findViewById(R.id.lin_railway_region);
        lin_sea_region = (LinearLayout) findViewById(R.id.lin_sea_region);
        lin_air_region = (LinearLayout) findViewById(R.id.lin_air_region);

        // Every row field must be assigned before initListenerContents runs, because it calls
        // setOnClickListener on each of them. A row missing from the layout would leave its field
        // null.
        lin_scout_main_site_link = (LinearLayout) findViewById(R.id.lin_scout_main_site_link);

        // Handlers are attached only after all lookups so that no row is reached while still
        // unassigned.
        initListenerContents();

    }

    /**
     * Each region handler builds an explicit intent for RegionSecondLayerActivity with two String
     * extras. For example, tapping the Khulna row sends TITLE "Khulna Region" and REGION_ID "4".
     * The id is stored as a String, so it must be read back with getStringExtra.
     */
    private void initListenerContents() {

        lin_khulna_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                // The TITLE text is passed on unchanged for the next screen to use. It is a
                // literal here, not a string resource, so it is not translated.
                intent.putExtra("TITLE", "Khulna Region");
                intent.putExtra("REGION_ID", "4");
                startActivity(intent);
            }
        });

        // This row's field is spelled comilla, but the title it sends is "Cumilla Region" with id
        // "7". What reaches the next screen is the extra, not the field name.
        lin_comilla_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Cumilla Region");
                intent.putExtra("REGION_ID", "7");
                startActivity(intent);
            }
        });

        lin_dinajpur_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Dinajpur Region");
                intent.putExtra("REGION_ID", "8");
                startActivity(intent);
            }
        });
        lin_mymensingh_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Mymensingh Region");
                intent.putExtra("REGION_ID", "9");
                startActivity(intent);
            }
        });

        // The region handlers are not written in id order. Barishal sends "5" and Sylhet "6",
        // while Dhaka, Chattagram and Rajshahi further down send "1" to "3".
        lin_barishal_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Barishal Region");
                intent.putExtra("REGION_ID", "5");
                startActivity(intent);
            }
        });

        lin_sylhet_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Sylhet Region");
                intent.putExtra("REGION_ID", "6");
                startActivity(intent);
            }
        });

        // Dhaka carries "1", the lowest id used here. Together the thirteen region rows use each
        // id from "1" to "13" exactly once.
        lin_dhaka_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Dhaka Region");
                intent.putExtra("REGION_ID", "1");
                startActivity(intent);
            }
        });
        lin_chattagram_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Chattagram Region");
                intent.putExtra("REGION_ID", "2");
                startActivity(intent);
            }
        });
        lin_rajshahi_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Rajshahi Region");
                intent.putExtra("REGION_ID", "3");
                startActivity(intent);
            }
        });

        // Rover, railway, sea and air are treated as regions too and open the same screen. They
        // take ids "10" through "13", after the eight geographic regions.
        lin_rover_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Rover Region");
                intent.putExtra("REGION_ID", "10");
                startActivity(intent);
            }
        });

        lin_railway_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Railway Region");
                intent.putExtra("REGION_ID", "11");
                startActivity(intent);
            }
        });

        lin_sea_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Sea Region");
                intent.putExtra("REGION_ID", "12");
                startActivity(intent);
            }
        });
        lin_air_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, RegionSecondLayerActivity.class);
                intent.putExtra("TITLE", "Air Region");
                intent.putExtra("REGION_ID", "13");
                startActivity(intent);
            }
        });

        // The headquarters row sends no extras, so NHQOfficeActivity has nothing from this screen
        // to branch on.
        lin_nhq_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, NHQOfficeActivity.class);
                startActivity(intent);
            }
        });

        // The project office row opens the employee list with PARENT "project". Its target differs
        // from the training center row below, which uses its own list activity.
        lin_project_office_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, EmployeeListActivity.class);
                intent.putExtra("PARENT", "project");
                startActivity(intent);
            }
        });

        lin_training_center_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DirectoryMainActivity.this, TrainingCenterListActivity.class);
                // The value is sent exactly as written, with a space and a capital C. Any
                // comparison against it has to use the same text.
                intent.putExtra("PARENT", "training Center");
                startActivity(intent);
            }
        });

        lin_scout_main_site_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an implicit ACTION_VIEW intent, so Android hands the link to whatever
                // installed app handles web links. If no app can handle it, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://service.scouts.gov.bd/"));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate. Any other menu item falls through to the
            // default handling.
            case android.R.id.home:
                finish();
                // Called straight after finish so this screen closes with the slide pair instead
                // of the default transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
