/*
 * Collects a public service request (name, phone, optional email, address, description and, for
 * one of two destinations, a scout region), checks it, and posts it to the server with Volley.
 * onCreate reads the service id and title from the launching intent, builds the toolbar, then
 * loads the region list into the spinner with a GET request. The radio group sets requestTo to "1"
 * or "2" and shows the region row only for "2", while the spinner listener keeps scoutRegionId,
 * which stays empty while the placeholder is chosen. Pressing send copies the fields into the
 * user* fields and validates them in a fixed order. Only when every check passes does
 * serviceRequest post them, and its getParams reads those same fields. One RequestQueue serves
 * both requests and is cancelled and stopped in onDestroy.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.CommonSpinnerAdapter;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.SoftKeyboardStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPublicServicePlantation extends AppCompatActivity implements View.OnClickListener {

    /**
     * titleName is shown in the toolbar and sessionID is sent as service_id; both come from intent
     * extras.
     */
    private String titleName = "";
    private String sessionID = "";
    /**
     * Starts as "1" and becomes "2" when the scout region radio button is chosen. It is sent as
     * request_to and decides both whether a region is required and whether region_id carries a
     * value.
     */
    private String requestTo = "1";
    private Context context;

    private CommonSpinnerAdapter scoutRegionAdapter;

    private RequestQueue requestQueue;

    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String userAddress = "";
    private String userDescription = "";
    /**
     * Empty until the spinner holds a real region, because the placeholder entry maps back to "".
     */
    private String scoutRegionId = "";
    private String userDOB;
    private String genderSelect = "Male";
    Button btnUserManual;
    /**
     * Position 0 is always the placeholder with id "99999", followed by the server rows in
     * response order.
     */
    List<AreaDivision> scoutRegionList;


    Button btnSubmit;
    Button btnSend;
    CheckBox checkBoxRemember;
    private Toolbar toolbar;
    TextView title;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout rootView, footerRl;
    private LinearLayout linRegion;
    private EditText etTreePlanName,
            etTreePlanPhoneNo,
            etTreePlanEmail,
            etTreePlanAddress,
            etTreePlanDescription;


    private Spinner spReligion;

    private RadioButton rbScoutRegion, rbNationalHeadquarter;

    private RadioGroup rgServiceRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service_tree_plantation);

        context = this;
        // This single queue carries both the region GET and the service POST, so onDestroy can
        // cancel both at once.
        requestQueue = Volley.newRequestQueue(this);

        coordinatorLayout = findViewById(R.id.constraintLayout);
        rootView = findViewById(R.id.rootView);


        // Hide the footer while the soft keyboard is open
        SoftKeyboardStateHelper.SoftKeyboardStateListener softkeyListenar = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // footerRl is looked up in initUI, later in onCreate, so these callbacks rely on
                // keyboard events arriving after onCreate has returned.
                footerRl.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                footerRl.setVisibility(View.VISIBLE);
            }
        };
        new SoftKeyboardStateHelper(context, rootView).addSoftKeyboardStateListener(softkeyListenar);

        // getIntentValue must run before initToolBar, because the toolbar text is set from
        // titleName.
        getIntentValue();
        initToolBar();
        initUI();

    }

    @Override
    protected void onDestroy() {
        // The predicate accepts every request, so all pending requests are cancelled and none of
        // their listeners touch views after the activity is gone.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroy();
    }

    private void getIntentValue() {
        if (getIntent() != null) {
            // If an extra is absent, the field becomes null rather than keeping its empty default.
            titleName = getIntent().getStringExtra("EXTRA_SESSION_NAME");
            sessionID = getIntent().getStringExtra("EXTRA_SESSION_ID");
            Log.e("sessionID", sessionID + ">>>>");
        }
    }

    private void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        TextView txtToolbar = toolbar.findViewById(R.id.txttoolbar);
        txtToolbar.setText(titleName);
        setSupportActionBar(toolbar);
        // The title is blanked after setSupportActionBar so that only the custom txttoolbar text
        // is visible.
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initUI() {
        footerRl = findViewById(R.id.footerRl);
        spReligion = findViewById(R.id.sp_sc_religion);

        etTreePlanName = findViewById(R.id.et_tree_plan_name);
        etTreePlanPhoneNo = findViewById(R.id.et_tree_plan_phone_no);
        etTreePlanEmail = findViewById(R.id.et_tree_plan_email);
        etTreePlanAddress = findViewById(R.id.et_tree_plan_address);
        etTreePlanDescription = findViewById(R.id.et_tree_plan_description);
        rgServiceRequest = findViewById(R.id.rg_service_request);
        rbScoutRegion = findViewById(R.id.rb_national_headquarter);
        rbNationalHeadquarter = findViewById(R.id.rb_scout_region);
        linRegion = findViewById(R.id.lin_region);


        btnSend = findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);


        // The request is asynchronous, so the spinner has no adapter until the response arrives.
        getScoutRegion();
        // The listener is attached before the adapter exists. The later setSelection(0) then
        // reports the placeholder, which keeps scoutRegionId at "".
        initActivityActions();
        radioButtonEvent();

    }

    private void radioButtonEvent() {
        rgServiceRequest.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Switching back to headquarter leaves any earlier scoutRegionId in place, but
                // getParams sends an empty region_id whenever requestTo is "1".
                if (checkedId == R.id.rb_national_headquarter) {
                    requestTo = "1";
                    linRegion.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_scout_region) {
                    requestTo = "2";
                    linRegion.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    private void initActivityActions() {
        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because getScoutRegion fills the adapter only with AreaDivision
                // items.
                AreaDivision areaDivision1 = (AreaDivision) parent.getItemAtPosition(position);

                // For example, a region with id "5" keeps "5", while the placeholder's "99999"
                // becomes "" below.
                scoutRegionId = areaDivision1.getId();
                // "99999" marks the placeholder entry
                if (scoutRegionId.equalsIgnoreCase("99999")) {
                    scoutRegionId = "";
                } else {
                    scoutRegionId = areaDivision1.getId();
                }
                Log.e("scoutRegionId= ", "" + scoutRegionId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            doAllFieldValidation();
        }

    }

    /**
     * Checks run in this order: name, phone, region when requestTo is "2", email format, address,
     * description, then network. The first failure shows a message and stops, so at most one
     * message appears per tap.
     */
    private void doAllFieldValidation() {
        userName = etTreePlanName.getText().toString();
        userEmail = etTreePlanEmail.getText().toString();
        userMobile = etTreePlanPhoneNo.getText().toString();
        userAddress = etTreePlanAddress.getText().toString();
        userDescription = etTreePlanDescription.getText().toString();

        if (CommonTask.isNullOrEmpty(userName)) {
            etTreePlanName.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_name),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonTask.isNullOrEmpty(userMobile)) {
            etTreePlanPhoneNo.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_phone),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // A region is required only for the scout region destination, and its snackbar is anchored
        // on the spinner.
        if (requestTo.equalsIgnoreCase("2")) {
            if (scoutRegionId.equalsIgnoreCase("")) {
                Snackbar.make(spReligion,
                        getResources().getString(R.string.toast_please_input_your_division),
                        Snackbar.LENGTH_SHORT).show();
                return;
            }

        }

        // Email is optional. An empty value passes, while a non-empty one such as "abc" must pass
        // isValidMail.
        if (!CommonTask.isNullOrEmpty(userEmail) && !CommonTask.isValidMail(userEmail)) {
            etTreePlanEmail.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_valid_email),
                    Toast.LENGTH_SHORT).show();
        } else if (CommonTask.isNullOrEmpty(userAddress)) {
            etTreePlanAddress.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_valid_address),
                    Toast.LENGTH_SHORT).show();
        } else if (CommonTask.isNullOrEmpty(userDescription)) {
            etTreePlanDescription.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_valid_description),
                    Toast.LENGTH_SHORT).show();
        } else if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(coordinatorLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(Color.RED)
                    .show();
        } else {

            // Reached only after every check passes. The user* fields now hold exactly what
            // getParams will send.
            serviceRequest();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow simply closes this screen.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getScoutRegion() {
        // A new list is built on each call, so rows from an earlier load are never mixed in.
        scoutRegionList = new ArrayList<>();
        scoutRegionList.clear();

        String Url = URLs.AREA_REGION;
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getScoutRegion", "" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Expects an object with a "result" array whose items have "id" and
                            // "name". A missing key throws JSONException, which is caught below
                            // and leaves the spinner without an adapter.
                            JSONArray jaScoutRegion = jsonObject.getJSONArray("result");
                            Log.e("jaScoutRegion", "" + jaScoutRegion);
                            // The placeholder is added before the server rows so that it sits at
                            // position 0.
                            AreaDivision area1 = new AreaDivision();
                            area1.setId("99999");
                            area1.setName("--Select Scout Region--");
                            scoutRegionList.add(area1);

                            for (int i = 0; i < jaScoutRegion.length(); i++) {

                                JSONObject obj = jaScoutRegion.getJSONObject(i);
                                AreaDivision area = new AreaDivision();
                                area.setId(CommonTask.optStringNullCheckValue(obj.getString("id")));
                                area.setName(CommonTask.optStringNullCheckValue(obj.getString("name")));
                                scoutRegionList.add(area);

                            }

                            // The adapter is created only once the list is complete.
                            // setSelection(0) then picks the placeholder and fires onItemSelected.
                            scoutRegionAdapter = new CommonSpinnerAdapter(ActivityPublicServicePlantation.this, CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
                            spReligion.setAdapter(scoutRegionAdapter);
                            scoutRegionAdapter.setData(scoutRegionList);
                            spReligion.setSelection(0);


                        } catch (JSONException e) {
                            // Parse failures are only logged, and network failures reach the empty
                            // error listener, so in both cases the spinner stays empty.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestQueue.add(stringRequest);


    }

    /**
     * Posts the form as request parameters. The JSON reply carries "status" and "result", and
     * result is shown in a Success or Error dialog depending on status.
     */
    private void serviceRequest() {

        RequestQueue MyRequestQueue = requestQueue;
        String url = URLs.SERVICE_URL;
        Log.e("<<<", url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String result = jsonObject.getString("result");
                    String status = jsonObject.getString("status");
                    // org.json's getString turns a boolean true into "true", so both a string and
                    // a boolean status match here.
                    if (status.equals("true")) {
                        // Only the text fields are cleared. The destination radio button and the
                        // region spinner keep their choices.
                        etTreePlanName.setText("");
                        etTreePlanPhoneNo.setText("");
                        etTreePlanEmail.setText("");
                        etTreePlanAddress.setText("");
                        etTreePlanDescription.setText("");
                        showAlert("Success", result);

                    } else {


                        showAlert("Error", result);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", String.valueOf(error));
                // Timeouts, connection failures and HTTP error codes all end here with the generic
                // network message.
                showAlert("Error", getResources().getString(R.string.toast_network_error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                //Creating Map String Params
                Map<String, String> params = new HashMap<String, String>();

                //Adding All values to Params
                params.put("service_id", sessionID);
                params.put("name", userName);
                params.put("request_to", requestTo);
                // For example, requestTo "1" with an earlier region "5" still sends an empty
                // region_id.
                params.put("region_id", requestTo.equals("2") ? scoutRegionId : "");
                params.put("mobile", userMobile);
                params.put("email", userEmail);
                params.put("address", userAddress);
                params.put("problem_details", userDescription);
                Log.e("params", "" + params);


                return params;
            }

        };
        // With zero retries, Volley sends the POST once. A timeout goes straight to the error
        // listener instead of submitting the request a second time.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                CommonContents.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyRequestQueue.add(MyStringRequest);

    }


    /**
     * Builds a non-cancelable dialog whose single "ok" button closes it, so it cannot be dismissed
     * by back or an outside tap.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(title);
        builder1.setMessage(message);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Converts dp to pixels with the screen density. For example, 16dp at density 2.0 gives 32px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

}
