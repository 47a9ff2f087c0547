/*
 * Looks up a scout by a six-character id and shows that member's details or a no-result message.
 * The search button hides the keyboard, checks the id length and calls verifyScoutId, which shows
 * a progress dialog and sends a GET through a queue created on first use. The JSON reply fills a
 * card of text views and the profile image. It also stores the phone number in stPhone, so the
 * phone icon can open the dialer with it. The progress dialog is hidden on every reply, error or
 * parse failure, and onDestroy releases both it and the queue.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserVerifyActivity extends AppCompatActivity{

    private Toolbar toolbar;
    private Context context;
    /**
     * Created once in onCreate and reused for every search. hide keeps it for the next lookup, and
     * dismiss in onDestroy releases it.
     */
    private ProgressDialog pd;
    /**
     * Null until the first valid search; verifyScoutId creates it then and reuses it afterwards.
     */
    private RequestQueue requestQueue;
    Button btn_search;
    EditText et_scout_id;
    LinearLayout rootView;
    RelativeLayout footerRl;
    TextView txt_region_name, txt_father_name, txt_mother_name,
             txt_district_name,txt_upazila_name,txt_unit_name,txt_scout_mobile,
             tv_scout_name,txt_scout_id,txt_group_name,txt_scout_email,txt_blood_group,
            txt_no_result_found,txt_section_type,txt_scout_role;

    LinearLayout lin_no_result,lin_result;
    CardView card_view;
    ImageView iv_profile_image,iv_scout_mobile;

    /**
     * scout_id holds the last submitted text. stPhone holds the phone of the last successful
     * lookup and stays empty until one succeeds.
     */
    String scout_id ="";
    String stPhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verify);

        pd = new ProgressDialog(this);

        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView txt_toolbar = toolbar.findViewById(R.id.txttoolbar);
        txt_toolbar.setText("User Verification");
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        btn_search = findViewById(R.id.btn_search);
        et_scout_id = findViewById(R.id.et_scout_id);
        txt_no_result_found = findViewById(R.id.txt_no_result_found);


        tv_scout_name = findViewById(R.id.tv_scout_name);
        txt_scout_id = findViewById(R.id.txt_scout_id);
        txt_group_name = findViewById(R.id.txt_group_name);
        txt_scout_mobile = findViewById(R.id.txt_scout_mobile);
        txt_scout_email = findViewById(R.id.txt_scout_email);
        txt_father_name = findViewById(R.id.txt_father_name);
        txt_mother_name = findViewById(R.id.txt_mother_name);
        txt_district_name = findViewById(R.id.txt_district_name);
        txt_blood_group = findViewById(R.id.txt_blood_group);
        txt_unit_name = findViewById(R.id.txt_unit_name);
        txt_section_type = findViewById(R.id.txt_section_type);
        txt_scout_role = findViewById(R.id.txt_scout_role);
        txt_upazila_name = findViewById(R.id.txt_upazila_name);
        txt_region_name = findViewById(R.id.txt_region_name);

        lin_no_result = findViewById(R.id.lin_no_result);
        lin_result = findViewById(R.id.lin_result);
        card_view = findViewById(R.id.card_view);
        iv_profile_image = findViewById(R.id.iv_profile_image);
        iv_scout_mobile = findViewById(R.id.iv_scout_mobile);

        footerRl = findViewById(R.id.footerRl);
        rootView = findViewById(R.id.rootView);

        // Listeners are set only after every view is found, because they use these fields.
        initListenerContent();
    }

    private void initListenerContent(){

        iv_scout_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // ACTION_DIAL opens the dialer with the number filled in but doesn't place the
                // call. Before any successful lookup the number is empty.
                intent = new Intent(Intent.ACTION_DIAL,Uri.fromParts("tel", stPhone, null));
                v.getContext().startActivity(intent);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it doesn't cover the result; this happens even
                // when the id is rejected.
                hideKeyboard();
                scout_id = et_scout_id.getText().toString();
                Log.e("sctId",scout_id);

                // The id must be exactly 6 characters, spaces included. "12345" gets the
                // at-least-6 error and "1234567" the no-more-than-6 error; only 6-character input
                // reaches verifyScoutId.
                if (Objects.equals(scout_id, "")) {
                    et_scout_id.setError("This field is required.");
                } else if (et_scout_id.getText().length() < 6) {
                    et_scout_id.setError("Please enter at least 6 characters.");
                }else if (et_scout_id.getText().length() > 6) {
                    et_scout_id.setError("Please enter no more than 6 characters.");
                }else {
                    verifyScoutId(scout_id);
                }
            }
        });

    }

    /**
     * The request is built from just a URL and listeners, which Volley sends as a GET. The id is
     * appended to USER_VERIFICATION after Uri.encode percent-escapes anything not allowed in a
     * URL.
     */
    private void verifyScoutId(String scoutId) {
        pd.setMessage("Please Wait. . .");
        pd.show();
        String verifyUrl = URLs.USER_VERIFICATION + Uri.encode(scoutId);
        StringRequest verifyRequest = new StringRequest(verifyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getScoutInfo",""+response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // status is read with getBoolean. If it is missing or can't be read as a
                    // boolean, the catch hides the dialog and nothing on screen changes.
                    boolean status = jo.getBoolean("status");
                    pd.hide();
                    // The result area is shown for both outcomes; the branch below chooses between
                    // the details card and the no-result panel.
                    lin_result.setVisibility(View.VISIBLE);

                    if (status){

                        // Every key read below is required. A missing one throws and the catch
                        // only hides the dialog, so fields already set keep this reply's values
                        // while the rest keep earlier ones.
                        JSONObject jaScoutInfo = jo.getJSONObject("result");
                        Log.e("jaScoutInfo",""+jaScoutInfo.toString()+status);

                        String scoutName = jaScoutInfo.getString("first_name");
                        tv_scout_name.setText(scoutName);

                        String scoutID = jaScoutInfo.getString("scout_id");
                        txt_scout_id.setText(scoutID);

                        String bloodName = jaScoutInfo.getString("bg_name_en");
                        txt_blood_group.setText(bloodName);

                        String districtName = jaScoutInfo.getString("dis_name_en");
                        txt_district_name.setText(districtName);

                        String fatherName = jaScoutInfo.getString("father_name");
                        txt_father_name.setText(fatherName);

                        String motherName = jaScoutInfo.getString("mother_name");
                        txt_mother_name.setText(motherName);

                        String groupName = jaScoutInfo.getString("grp_name");
                        txt_group_name.setText(groupName);

                        String scoutEmail = jaScoutInfo.getString("email");
                        txt_scout_email.setText(scoutEmail);

                        String scoutMobile = jaScoutInfo.getString("phone");
                        txt_scout_mobile.setText(scoutMobile);

                        String unitName = jaScoutInfo.getString("unit_name");
                        txt_unit_name.setText(unitName);

                        String regionName = jaScoutInfo.getString("region_name_en");
                        txt_region_name.setText(regionName);

                        String sectionName = jaScoutInfo.getString("sc_section_id");
                        // sc_section_id is read twice: once turned into a section label, and once
                        // passed to CommonTask.getScoutRole along with member_id and
                        // member_type_name.
                        String sName = CommonTask.getScoutSectionString(sectionName);
                        txt_section_type.setText(sName);

                        String scoutType = jaScoutInfo.getString("member_id");
                        String sectionId = jaScoutInfo.getString("sc_section_id");
                        String onlineType = jaScoutInfo.getString("member_type_name");

                        String scoutRole = CommonTask.getScoutRole(scoutType,sectionId,onlineType);
                        txt_scout_role.setText(scoutRole);

                        String separate = jaScoutInfo.getString("region_type");

                        // Upazila is shown only when region_type is "divisional" in any letter
                        // case. Other regions get "Not Applicable" and upa_name_en is not read, so
                        // it may be absent for them.
                        if (separate.equalsIgnoreCase("divisional")){
                            String upazilaName = jaScoutInfo.getString("upa_name_en");
                            txt_upazila_name.setText(upazilaName);
                        }else {
                            txt_upazila_name.setText("Not Applicable");
                        }

                        String phone = jaScoutInfo.getString("phone");
                        stPhone = phone;

                        String profile_img = jaScoutInfo.getString("profile_img");
                        // The image URL is IMAGE_URL followed by profile_img. The default user
                        // image shows while loading and again if loading fails.
                        String imgUrl = URLs.IMAGE_URL + profile_img;
                        Picasso.with(getApplicationContext())
                                .load(imgUrl)
                                .placeholder(R.mipmap.user_img)
                                .error(R.mipmap.user_img)
                                .into(iv_profile_image);


                        card_view.setVisibility(View.VISIBLE);
                        lin_no_result.setVisibility(View.GONE);

                    }else {

                        // A failed lookup hides the card, so details from an earlier search don't
                        // linger.
                        card_view.setVisibility(View.GONE);
                        lin_no_result.setVisibility(View.VISIBLE);
                        txt_no_result_found.setText("No result found");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Error",e.toString());
                    pd.hide();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error1",error.toString());
                // Network or server errors only hide the dialog; the previous result stays on
                // screen.
                pd.hide();
            }

        });

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue queue2 = requestQueue;
        queue2.add(verifyRequest);



    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus. The catch swallows the
            // resulting exception and leaves the keyboard as it is.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
        }
    }



    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (pd != null) {
            // Dismissing rather than hiding frees the dialog's window so it doesn't outlive the
            // activity.
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                finish();
                // Run right after finish so the screen leaves with the slide animation pair.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
