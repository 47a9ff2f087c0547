/*
 * Collects a new account's full name, email, date of birth, mobile number, password and gender,
 * checks them on the device, and posts them to the registration endpoint. onCreate builds the
 * toolbar, binds the views and wires the gender radio group. A tap on submit runs
 * doAllFieldValidation, which stops at the first bad field with a toast and otherwise hands the
 * values to signupRequest. The gender choice lives in the genderSelect field: the radio listener
 * updates it, and it is read when the request body is built. A reply whose status is true opens
 * the login screen and closes this one, and any other reply shows a toast.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener; onClick dispatches on view id for the submit button, the
 * date field and the login button.
 */
public class ActivityRegistration extends AppCompatActivity implements View.OnClickListener {


    EditText etFullName, etEmail, etDateofBirth, etMobileNo, etPassword, etPasswordreType;
    Button btnAccountLpgin, btnSubmit, btnUserManual;
    CheckBox checkBoxRemember;
    CoordinatorLayout coordinatorLayout;
    /**
     * Snapshots of the form text; doAllFieldValidation overwrites them on every submit attempt,
     * and they start empty.
     */
    String userFullName = "", userEmail = "", userPass = "", userRetypePass = "", userMobileNo = "";
    private Toolbar toolbar;
    private RadioGroup rgGender;
    private RadioButton rbMale, rbFemale, rbOthers, rbScoutsMember, rbInterestedScoutsMember;
    private RadioGroup rgScoutsMember;
    /**
     * Sent as the gender parameter. It stays "Male" until the radio group reports another choice,
     * and an id outside the three known buttons leaves it unchanged.
     */
    String genderSelect = "Male";
    private Context context;
    String userDOB;
    /**
     * One queue per activity: it is created in onCreate, signupRequest adds to it, and onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_screen);
        // context must be set before any click can arrive, since the date field's handler passes
        // it on to the date picker.
        context = this;
        requestQueue = Volley.newRequestQueue(this);
        initToolBar();
        initUI();
        radioButtonAction();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so queued requests are no longer sent once
            // the screen is destroyed.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initToolBar() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // The heading goes in the toolbar's txttoolbar text view. The toolbar's own title is
        // blanked below so the two don't both show.
        TextView txt_toolbar = toolbar.findViewById(R.id.txttoolbar);
        txt_toolbar.setText(getResources().getString(R.string.txt_reg_name));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            // Shows the up arrow; its taps arrive in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    private void initUI() {
        etFullName = findViewById(R.id.et_reg_full_name);
        etEmail = findViewById(R.id.et_reg_email);
        etDateofBirth = findViewById(R.id.et_reg_doe);
        etMobileNo = findViewById(R.id.et_reg_mobile_no);
        etPassword = findViewById(R.id.et_reg_pass);
        etPasswordreType = findViewById(R.id.et_reg_retype_pass);
        btnAccountLpgin = findViewById(R.id.btn_account_login);
        btnSubmit = findViewById(R.id.btn_submit);
        checkBoxRemember = findViewById(R.id.checkBoxRemember);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        rgGender = findViewById(R.id.rg_gender);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        rbOthers = findViewById(R.id.rb_others);


        // The date field itself is clickable, so tapping it opens the picker; submit and login
        // share the same onClick.
        etDateofBirth.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnAccountLpgin.setOnClickListener(this);
    }

    private void radioButtonAction() {
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_male) {
                    genderSelect = "Male";
                } else if (checkedId == R.id.rb_female) {
                    genderSelect = "Female";
                } else if (checkedId == R.id.rb_others) {
                    genderSelect = "Others";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                doAllFieldValidation();
                break;
            case R.id.et_reg_doe:
                // The picker opens from the field rather than from a separate button. The field's
                // text is what doAllFieldValidation later reads as the date of birth.
                CommonTask.datePicker(etDateofBirth, context);
                break;
            case R.id.btn_account_login:
                // The login screen starts without finish, so back returns here with the form
                // intact.
                startActivity(new Intent(ActivityRegistration.this, ActivityLogin.class));
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: with name and email both
     * empty, just the name toast appears. Empty fields get a red hint, which shows only while the
     * field is empty.
     */
    private void doAllFieldValidation() {

        userFullName = etFullName.getText().toString();
        userEmail = etEmail.getText().toString();
        userMobileNo = etMobileNo.getText().toString();
        userDOB = etDateofBirth.getText().toString();
        userPass = etPassword.getText().toString();
        userRetypePass = etPasswordreType.getText().toString();


        if (CommonTask.isNullOrEmpty(userFullName)) {
            etFullName.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_your_full_name), Toast.LENGTH_SHORT).show();

        } else if (CommonTask.isNullOrEmpty(userEmail)) {
            etEmail.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_your_email), Toast.LENGTH_SHORT).show();

        } else if (CommonTask.isNullOrEmpty(userDOB)) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_doe), Toast.LENGTH_SHORT).show();

        } else if (CommonTask.isNullOrEmpty(userMobileNo)) {
            etMobileNo.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_mobile_no), Toast.LENGTH_SHORT).show();

        } else if (CommonTask.isNullOrEmpty(userPass)) {
            etPassword.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_pass), Toast.LENGTH_SHORT).show();

        } else if (userPass.length() < 8) {
            Toast.makeText(getApplicationContext(), getString(R.string.txt_login_password), Toast.LENGTH_SHORT).show();

        } else if (CommonTask.isNullOrEmpty(userRetypePass)) {
            etPasswordreType.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_retypepass), Toast.LENGTH_SHORT).show();


        } else if (userPass.equals(userRetypePass)) {
            // Connectivity is checked before sending; when offline, only a snackbar appears and
            // nothing is queued.
            if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setActionTextColor(Color.RED)
                        .show();
            } else {
                signupRequest(userFullName, userEmail, userMobileNo, userDOB, userPass);
            }
        } else {
            etPasswordreType.setHintTextColor(Color.RED);
            etPasswordreType.setText("");
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_retype_pass), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a form-encoded POST. The values are captured as finals for getParams, except gender,
     * which is read from genderSelect whenever Volley asks for the body.
     */
    private void signupRequest(final String userFName, final String userEmailAddress, final String userMobile, final String userDOB, final String userPassWard) {

        RequestQueue queue = requestQueue;
        final String url = URLs.URL_REGISTER;
        Log.e("<<<", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject jsonObj = null;
                        try {
                            // The body must be a JSON object holding result and status. A missing
                            // key or a non-JSON body throws and ends in the generic failure toast.
                            jsonObj = new JSONObject(response);
                            String result = jsonObj.getString("result");
                            String status = jsonObj.getString("status");
                            // status is compared as text, so only "true" counts as success. On
                            // success the login screen opens and finish drops this screen from the
                            // back stack.
                            if (status.equals("true")) {
                                startActivity(new Intent(ActivityRegistration.this, ActivityLogin.class));
                                finish();


                            } else {

                                // On refusal the server's result text is shown as is.
                                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Registration failed. Please try again.", Toast.LENGTH_LONG).show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // String.valueOf turns a null message into "null", since Log rejects a
                        // null message.
                        Log.d("ErrorResponse", String.valueOf(error.getMessage()));
                        Toast.makeText(getApplicationContext(), "Registration failed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("full_name", userFName);
                params.put("identity", userEmailAddress);
                params.put("dob", userDOB);
                params.put("phone", userMobile);
                params.put("password", userPassWard);
                params.put("gender", genderSelect);
                // Only the key names are logged, not the values.
                Log.e("params", params.keySet() + "");
                return params;
            }

        };

        // Zero retries with a 1.0 multiplier: the POST is sent once, and a timeout goes to the
        // error listener instead of being resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                CommonContents.REQUEST_TIMEOUT_MS,
                0,
                1.0f));
        queue.add(stringRequest);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                // Up closes this screen and returns to whatever opened it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a non-cancellable error dialog that back or outside taps won't close. Only the ok
     * button closes it; its empty handler still dismisses, as AlertDialog buttons do.
     */
    public void showAlert(String content) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.show();
    }
}
