/*
 * Shows the details of one contact passed in through the launching Intent, with no network
 * request. onCreate takes an OfflineContact parcel from the extras, binds the toolbar and detail
 * views, and hides the official mobile and official email sections. setData then fills the name,
 * designation, phone and email views from that object. initListenerContents lets the user open the
 * dialer or a messaging app with the contact's phone, or return to the directory main screen. The
 * up arrow closes the screen with a slide animation.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineContact;

public class OfflineContactActivity extends AppCompatActivity {
    Context context;
    BaseApiService mApiService;
    ProgressDialog progressDialog;
    /**
     * Contact shown on this screen; set once in onCreate and then read by setData and the click
     * listeners.
     */
    private OfflineContact offlineContact;
    TextView tv_officer_name, tv_professional_designation, tv_scout_designation, tv_mobile,
            tv_mobile_official, tv_email, tv_email_official, tv_officer_name_bn;
    ImageView iv_dialer_mobile, iv_dialer_mobile_official, iv_message_from_mobile,
            iv_message_from_mobile_official, iv_search, iv_home;
    LinearLayout lin_mobile_view_official, lin_email_official_body,
            lin_email_view, lin_scout_id_view, lin_mobile_view;
    String userId;
    Toolbar toolbar;
    TextView txttoolbar;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_contact);

        context = this;
        mApiService = UtilsApi.getOthersAPIService();

        // The launching Intent must carry a Parcelable OfflineContact under "Contact"; every field
        // shown and every dial or SMS action reads from it.
        offlineContact = getIntent().getExtras().getParcelable("Contact");
        Log.e("ContactInfo", offlineContact.toString());

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_profile_details));

        tv_officer_name = findViewById(R.id.tv_officer_name);
        tv_officer_name_bn = findViewById(R.id.tv_officer_name_bn);
        tv_professional_designation = findViewById(R.id.tv_professional_designation);
        tv_scout_designation = findViewById(R.id.tv_scout_designation);

        tv_mobile = findViewById(R.id.tv_mobile);
        tv_mobile_official = findViewById(R.id.tv_mobile_official);
        tv_email = findViewById(R.id.tv_email);
        tv_email_official = findViewById(R.id.tv_email_official);

        iv_dialer_mobile = findViewById(R.id.iv_dialer_mobile);
        iv_dialer_mobile_official = findViewById(R.id.iv_dialer_mobile_official);
        iv_message_from_mobile = findViewById(R.id.iv_message_from_mobile);
        iv_message_from_mobile_official = findViewById(R.id.iv_message_from_mobile_official);

        lin_mobile_view_official = findViewById(R.id.lin_mobile_view_official);
        lin_email_official_body = findViewById(R.id.lin_email_official_body);
        lin_email_view = findViewById(R.id.lin_email_view);
        lin_mobile_view = findViewById(R.id.lin_mobile_view);

        // The contact supplies only one phone and one email, which setData puts into the main
        // views, so the official-number and official-email sections are hidden.
        lin_email_official_body.setVisibility(View.GONE);
        lin_mobile_view_official.setVisibility(View.GONE);

        // setData must run after all findViewById calls because it writes into those views.
        setData();
        initListenerContents();

    }

    private void setData() {

        // TextUtils.isEmpty treats null and "" alike. For either, the Bn-name view keeps the
        // visibility the layout gives it; otherwise it is made visible here.
        if (!TextUtils.isEmpty(offlineContact.getNameBn())) {
            tv_officer_name_bn.setVisibility(View.VISIBLE);
        }

        // The text is set either way; an empty name just leaves the view blank.
        tv_officer_name_bn.setText(offlineContact.getNameBn());
        tv_officer_name.setText(offlineContact.getName());
        tv_professional_designation.setText(offlineContact.getProfeDesig());
        tv_scout_designation.setText(offlineContact.getCommitteeDesignationNameEn());

        // The same phone value is shown here and later used for dialling and SMS, so all three
        // always match.
        tv_mobile.setText(offlineContact.getPhone());
        tv_email.setText(offlineContact.getEmail());
    }

    private void initListenerContents() {

        iv_message_from_mobile.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The phone is read from the contact at click time and passed to
                        // messagefromMobile.
                        messagefromMobile(offlineContact.getPhone());
                    }
                }
        );

        iv_dialer_mobile.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call. Uri.fromParts encodes the number as the
                        // scheme-specific part, so a character such as '#' is escaped rather than
                        // read as URI syntax.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                                offlineContact.getPhone(), null));
                        // The view's context is this activity, so the dialer opens on top of it.
                        v.getContext().startActivity(callIntent);
                    }
                }
        );


        // Going home clears activities above an existing DirectoryMainActivity, so this detail
        // screen leaves the back stack.
        iv_home.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * Opens a messaging app addressed to the given number. The "vnd.android-dir/mms-sms" type sets
     * up the intent, "address" carries the number and "sms_body" starts empty. It is wrapped in a
     * chooser titled "SMS:", so the user picks the app each time.
     */
    private void messagefromMobile(String mobile) {

        Intent sms = new Intent(Intent.ACTION_VIEW);
        sms.setType("vnd.android-dir/mms-sms");
        sms.putExtra("address", mobile);
        sms.putExtra("sms_body", "");
        startActivity(Intent.createChooser(sms, "SMS:"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Set after finish so the slide animation plays as the screen closes rather than
                // as the next one opens.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
