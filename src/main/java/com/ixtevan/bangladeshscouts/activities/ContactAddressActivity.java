/*
 * Shows the contact details of one office. onCreate looks up the toolbar and views, then setData
 * takes the Address parcelable the starting intent carries and copies five of its fields into text
 * views. The search icon opens the search panel, and the home icon returns to the directory's main
 * screen. The toolbar's up arrow closes this screen with a slide animation.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryModel.Address;

import io.paperdb.Paper;

public class ContactAddressActivity extends AppCompatActivity{
    BaseApiService mApiService;
    ProgressDialog progressDialog;
    Context context;
    String userId,name,address, email,phone;
    Toolbar toolbar;
    TextView txttoolbar,tv_office, tv_phone,tv_address,tv_email,tv_website_or_social_media;
    ImageView iv_home,iv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_address);
        context = this;
        mApiService = UtilsApi.getOthersAPIService();
        // Paper must be initialised with a Context before it reads or writes any storage, so this
        // runs early in onCreate.
        Paper.init(context);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txttoolbar = (TextView) findViewById(R.id.txttoolbar);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        setSupportActionBar(toolbar);
        // The title is set to a single space so the action bar's own title shows nothing and
        // txttoolbar carries the heading.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_office_address));

        tv_office = (TextView) findViewById(R.id.tv_office);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_website_or_social_media = (TextView) findViewById(R.id.tv_website_or_social_media);

        // setData writes into the five text views, so it has to run after they are looked up;
        // called earlier, those fields would still be null.
        setData();

        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ContactAddressActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                // With CLEAR_TOP, if a DirectoryMainActivity is already in the task, the
                // activities stacked above it (this one included) are removed rather than a new
                // copy being piled on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }
        });

    }

    /**
     * The caller must put a Parcelable Address under the exact key "Address"; the getters' values
     * go straight into setText, one field per view.
     */
    private void setData() {

        Bundle bundle = getIntent().getExtras();
        Address mUser = bundle.getParcelable("Address");

        tv_address.setText(mUser.getOfficeAddress());
        tv_phone.setText(mUser.getOfficePhone());
        tv_email.setText(mUser.getOfficeEmail());
        tv_office.setText(mUser.getOfficeName());
        tv_website_or_social_media.setText(mUser.getOfficeUrl());

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow turned on by setDisplayHomeAsUpEnabled in
            // onCreate.
            case android.R.id.home:
                finish();
                // overridePendingTransition has to follow finish directly so the slide animations
                // replace the default close transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
