/*
 * Shows one directory member's profile. onCreate reads the "UserId" intent extra and, if the
 * network is up, fetches the profile through Retrofit; setData fills the views once the response
 * reports success. The fetched ProfileData is shared state: the dialing, messaging, sharing and
 * e-mail handlers read it and do nothing while it is null. A non-cancelable ProgressDialog covers
 * the request, each branch of both callbacks dismisses it, and onDestroy cancels a pending call.
 * Rows for the official contacts and the scout id start hidden and are shown only when their
 * values are non-empty.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryModel.ProfileData;
import com.ixtevan.bangladeshscouts.directoryModel.ProfileDetailsResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are looked up once in onCreate, while profileData, call and progressDialog are assigned
 * later by getProfileDetails and showLoader.
 */
public class ProfileDetailsActivity extends AppCompatActivity {

    Context context;
    Toolbar toolbar;
    TextView txttoolbar, tv_officer_name, tv_officer_name_bn, tv_professional_designation,tv_scout_designation, tv_blood_group,
            tv_mobile, tv_mobile_official, tv_email, tv_email_official, tv_office, tv_phone_office, tv_address, tv_about, tv_scout_id,
            tv_working_area, tv_gender, tv_responsibility;
    ImageView iv_search, iv_home, iv_dialer_mobile, iv_dialer_mobile_official, iv_message_from_mobile,
            iv_message_from_mobile_official, iv_send_mail, iv_social_share, iv_social_share_official, iv_profile_image;
    BaseApiService mApiService;
    ProgressDialog progressDialog;
    /**
     * Stays null until a response with status "success" arrives, so every contact handler guards
     * on it.
     */
    private ProfileData profileData;
    /**
     * Kept as a field so onDestroy can cancel the request if it is still in flight.
     */
    private Call<ProfileDetailsResponse> call;
    String userId;
    LinearLayout lin_email_official_body, lin_email_view, lin_mobile_view_official,lin_mobile_view, lin_scout_id_view;
    /**
     * Starts empty and is set at most once, in setData, when an image name is found; an empty
     * value means Glide is never asked to load anything.
     */
    private String url= "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);

        context = this;
        // This service instance is the one getProfileDetails uses for the profile request.
        mApiService = UtilsApi.getOthersAPIService();
        // Paper must be initialised with a context before Paper.book() can be read.
        Paper.init(context);
        ArrayList arrayList_officials = Paper.book().read("officials");

        //......................................... Toolbar..............................................................
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        //TextView of Toolbar
        txttoolbar = (TextView) findViewById(R.id.txttoolbar);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        // The id of the profile to show; getProfileDetails passes it unchanged to the API.
        userId = getIntent().getStringExtra("UserId");
        Log.e("UserId", userId);
        // setSupportActionBar has to run before getSupportActionBar, which otherwise returns no
        // bar. The blank title leaves txttoolbar as the only visible heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");

        // The up arrow arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txttoolbar.setText(getResources().getString(R.string.txt_profile_details));

        //...................................... TextView Initialization ...........................................................

        tv_officer_name = findViewById(R.id.tv_officer_name);
        tv_officer_name_bn = findViewById(R.id.tv_officer_name_bn);
        tv_professional_designation = findViewById(R.id.tv_professional_designation);
        tv_scout_designation = findViewById(R.id.tv_scout_designation);

        tv_office = findViewById(R.id.tv_office);
        tv_phone_office = findViewById(R.id.tv_phone_office);

        tv_mobile = findViewById(R.id.tv_mobile);
        tv_mobile_official = findViewById(R.id.tv_mobile_official);

        tv_email = findViewById(R.id.tv_email);
        tv_email_official = findViewById(R.id.tv_email_official);

        tv_address = findViewById(R.id.tv_address);
        tv_about = findViewById(R.id.tv_about);

        tv_working_area = findViewById(R.id.tv_working_area);
        tv_scout_id = findViewById(R.id.tv_scout_id);

        tv_gender = findViewById(R.id.tv_gender);
        tv_responsibility = findViewById(R.id.tv_responsibility);
        tv_blood_group = findViewById(R.id.tv_blood_group);

        //......................................... ImageView ........................................................

        iv_dialer_mobile = findViewById(R.id.iv_dialer_mobile);
        iv_dialer_mobile_official = findViewById(R.id.iv_dialer_mobile_official);

        iv_message_from_mobile = findViewById(R.id.iv_message_from_mobile);
        iv_message_from_mobile_official = findViewById(R.id.iv_message_from_mobile_official);

        iv_send_mail = findViewById(R.id.iv_send_mail);
        iv_profile_image = findViewById(R.id.iv_profile_image);
        iv_social_share = findViewById(R.id.iv_social_share);
        iv_social_share_official = findViewById(R.id.iv_social_share_official);
        lin_mobile_view_official = findViewById(R.id.lin_mobile_view_official);
        lin_email_official_body = findViewById(R.id.lin_email_official_body);
        lin_email_view = findViewById(R.id.lin_email_view);
        lin_mobile_view = findViewById(R.id.lin_mobile_view);
        lin_scout_id_view = findViewById(R.id.lin_scout_id_view);

        // These optional rows are hidden up front, and setData reveals each one only when its
        // value is non-empty. If no data ever arrives, they stay hidden.
        lin_email_official_body.setVisibility(View.GONE);
        lin_mobile_view_official.setVisibility(View.GONE);
        lin_scout_id_view.setVisibility(View.GONE);
        // The request is made only when a connection is reported, so the loader appears only in
        // that case.
        if (NetworkManager.isInternetAvailable(this)) {
            getProfileDetails();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(this)) {
            Log.e("InternetTag", "Net is not connected");
        }
        // Listeners are attached whether or not a request was started; the null checks inside them
        // cover the time before data arrives.
        initListenerContents();

    }

    /**
     * Wires the contact icons to the intent helpers below, plus the toolbar search and home icons.
     */
    private void initListenerContents() {
        // These handlers read profileData, which is assigned only in the success branch of
        // getProfileDetails; until then they do nothing.
        iv_message_from_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                messagefromMobile(profileData.getPhone());
            }
        });

        iv_message_from_mobile_official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                messagefromMobile(profileData.getPhoneOfficial());
            }
        });

        iv_social_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                socialSharing(profileData.getPhone());
            }
        });

        iv_social_share_official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                socialSharing(profileData.getPhoneOfficial());
            }
        });

        iv_dialer_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                Intent i = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", profileData.getPhone(), null));
                v.getContext().startActivity(i);
            }
        });

        iv_dialer_mobile_official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                Intent i = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", profileData.getPhoneOfficial(), null));
                v.getContext().startActivity(i);
            }
        });

        iv_send_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileData == null) return;
                String email = profileData.getEmailOfficial();
                String email1 = profileData.getEmail();
                // The address that is set is used directly. For example, an empty official address
                // with a personal one set goes straight to sendEmail with the personal address.
                if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(email1)){

                    sendEmail(email1);

                } else if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(email1)){

                    sendEmail(email);

                } else {

                    // Reached when both addresses are set or both are empty. It lets the user pick
                    // which one to write to.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileDetailsActivity.this);
                    View view1 = getLayoutInflater().inflate(R.layout.layout_email_dialog_view, null);
                    builder.setView(view1);
                    builder.setCancelable(true);

                    // Despite their ids, the first button sends to the official address and the
                    // second to the personal one.
                    Button btn_signup_with_phone = view1.findViewById(R.id.btn_signup_with_phone);
                    Button btn_signup_with_email = view1.findViewById(R.id.btn_signup_with_email);

                    TextView dialog_title = view1.findViewById(R.id.dialog_title);
                    dialog_title.setText("Select Option");

                    // The dialog is created and shown before the button listeners are attached.
                    // Holding it in a final local lets each listener dismiss it after starting the
                    // e-mail intent.
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    btn_signup_with_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendEmail(profileData.getEmailOfficial());
                            alertDialog.dismiss();
                        }
                    });

                    btn_signup_with_email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendEmail(profileData.getEmail());
                            alertDialog.dismiss();
                        }
                    });

                }
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens on top of this screen, so back returns here.
                Intent intent = new Intent(ProfileDetailsActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                // With CLEAR_TOP, if DirectoryMainActivity is already in the task, the activities
                // above it, this one included, are finished rather than a second copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent with the single recipient in the EXTRA_EMAIL array and an empty
     * subject and body. It shows a chooser with an empty title so the user picks the app.
     */
    private void sendEmail(String email) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, ""));

    }

    /**
     * Shares the given text, which the callers pass as a phone number, as both subject and body of
     * a plain-text ACTION_SEND. The chooser is titled "Share using".
     */
    private void socialSharing(String text) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareSub = text;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(sharingIntent, "Share using"));

    }

    /**
     * The recipient phone number goes in the "address" extra. The body starts empty.
     */
    private void messagefromMobile(String mobile) {

        // The chooser lets the user pick a messaging app; the MIME type narrows the list to apps
        // that handle SMS/MMS views.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("vnd.android-dir/mms-sms"); // message type
        sendIntent.putExtra("address", mobile); // phone number
        sendIntent.putExtra("sms_body", ""); // message body
        startActivity(Intent.createChooser(sendIntent, "SMS:"));

    }

    /**
     * Shows the loader, enqueues the request for userId, and on a success status stores the result
     * and calls setData. Every other outcome only dismisses the loader, adding a toast for a
     * non-2xx HTTP response or a log line otherwise.
     */
    private void getProfileDetails() {

        showLoader("Loading", "Please wait.......");

        // Stored in the field so onDestroy can cancel it.
        call = mApiService.getProfileDetails(userId);
        call.enqueue(new Callback<ProfileDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailsResponse> call, Response<ProfileDetailsResponse> response) {

                // isSuccessful covers only the HTTP status. The body's own status string is
                // checked separately below.
                if (response.isSuccessful()) {
                    ProfileDetailsResponse userDataResponse = response.body();
                    Log.e("ProfileDetailsResponse", "" + userDataResponse);
                    // The null check comes first so a missing body falls to the else branch
                    // instead of calling getStatus.
                    if (userDataResponse != null && userDataResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();

                        Log.e("ProfileDetailsResponse", "" + userDataResponse.toString());

                        // Assigning profileData here is what activates the click handlers set up
                        // in initListenerContents.
                        profileData = userDataResponse.getResult();
                        setData();

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(userDataResponse));
                    }
                } else {
                    // Shown only for non-2xx HTTP responses. A 2xx response whose status is not
                    // "success" is only logged.
                    Toast.makeText(ProfileDetailsActivity.this, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailsResponse> call, Throwable t) {

                // Reached for transport errors such as no connection or a timeout, where no HTTP
                // response exists.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Requires profileData to be non-null and is called only from the success branch. Retrofit on
     * Android delivers that callback on the main thread, so the views can be touched directly.
     */
    private void setData() {

        String scoitId = profileData.getScoutID();

        String shareStr = "http://service.scouts.gov.bd/user-verify?scoutID=" + scoitId;
        // The id is the visible text of an HTML anchor that points to the verification URL.
        // LinkMovementMethod below makes it tappable.
        String linkText = String.format("<a href=\"%s\">" + scoitId + "</a> ", shareStr);
        tv_scout_id.setText(Html.fromHtml(linkText));
        tv_scout_id.setMovementMethod(LinkMovementMethod.getInstance());
        // The link text is set even for an empty id, but its row becomes visible only when the id
        // is non-empty.
        if (!TextUtils.isEmpty(scoitId)) {
            lin_scout_id_view.setVisibility(View.VISIBLE);
        }

        // Hides the Bangla name line when it is empty. setText still runs, which has no visible
        // effect on a hidden view.
        if (TextUtils.isEmpty(profileData.getNameBn())) {
            tv_officer_name_bn.setVisibility(View.GONE);
        }

        tv_officer_name_bn.setText(profileData.getNameBn());
        tv_officer_name.setText(profileData.getName());

        tv_professional_designation.setText(profileData.getProfeDesig());
        tv_scout_designation.setText(profileData.getCommitteeDesignationNameEn());

        tv_email.setText(profileData.getEmail());
        tv_email_official.setText(profileData.getEmailOfficial());

        tv_address.setText(profileData.getAddress());
        tv_about.setText(profileData.getOthersInfo());

        tv_mobile.setText(profileData.getPhone());
        tv_mobile_official.setText(profileData.getPhoneOfficial());

        tv_working_area.setText(profileData.getWorkingArea());
        tv_responsibility.setText(profileData.getResponsibility());

        tv_gender.setText(profileData.getGender());
        tv_blood_group.setText(profileData.getBg_name_en());


        String email = profileData.getEmailOfficial();
        String email1 = profileData.getEmail();
        String phone = profileData.getPhoneOfficial();
        String phone1 = profileData.getPhone();

        // Official rows start hidden and are shown when set. Personal rows start visible and are
        // hidden when empty. For example, a profile with only a personal phone shows one mobile
        // row.
        if (!TextUtils.isEmpty(email)) {
            lin_email_official_body.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(email1)) {
            lin_email_view.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phone)) {
            lin_mobile_view_official.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(phone1)) {
            lin_mobile_view.setVisibility(View.GONE);
        }

        // Picks the image source. If getScoutId yields a non-empty value, the image comes from
        // getProfileImg on BASE_URL_PROFILE; otherwise it comes from getImageFile on
        // BASE_URL_IMAGE. If the chosen field is empty, url stays "".
        if (!CommonTask.optStringNullCheckValue(profileData.getScoutId()).equalsIgnoreCase("")) {
            if (!CommonTask.optStringNullCheckValue(profileData.getProfileImg()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_PROFILE + profileData.getProfileImg();
            }
        } else {
            if (!CommonTask.optStringNullCheckValue(profileData.getImageFile()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_IMAGE + profileData.getImageFile();
            }
        }

        // With no image name found, the ImageView keeps whatever its layout defines.
        if (!url.equalsIgnoreCase("")) {
            Log.e("ImageUrl", url);
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Log the error message
                            Log.e("TAG_Glide", "Error loading image", e);
                            // Returning false in both callbacks leaves Glide to finish its normal
                            // handling, displaying the image or the error state; the listener only
                            // adds logging.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iv_profile_image);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here. All other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The transition is overridden right after finish so the exit uses these slide
                // animations.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so the user cannot dismiss it by tapping
     * outside or pressing back. The message joins title and msg with ", ".
     */
    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(ProfileDetailsActivity.this);
        progressDialog.setMessage(title + ", " + msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels the request so its callback no longer proceeds as a normal response for a
        // finished screen.
        if (call != null) {
            call.cancel();
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
