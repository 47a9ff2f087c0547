/*
 * Collects sign-up details, checks them on the device, and POSTs them as form fields to
 * URLs.URL_REGISTER with Volley. The submit listener runs its checks in a fixed order and stops at
 * the first failure, focusing that field; signupRequest runs only when every check passes. The
 * chosen gender lives in a static field set by the radio listeners and read both by the check and
 * by getParams. A reply with status "true" opens the login screen, any other status shows the
 * server's result text, and parse or network failures show one generic toast.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.ActivityLogin;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Input fields whose text is read twice: once by the submit checks and again by getParams when
     * the request body is built.
     */
    EditText editTextFullName, editTextEmail, editTextDateofBirth, editTextMobileNo, editTextPassword,
            editTextPasswordreType;

    TextView tvSubmit,tvAlreadyHaveAccount;
    /**
     * Each radio listener sets gender only when its own button ends up checked, so gender holds
     * the last button tapped.
     */
    RadioButton radioMale, radioFemale, radioOthers;
    CheckBox checkBoxTerms;
    /**
     * Static, so it belongs to the class, not the instance. It is cleared when the screen is newly
     * created and kept across a recreation, so it matches the restored radio buttons. An empty
     * string means no gender has been picked.
     */
    static String gender = "";
    /**
     * One dialog per activity instance, shown on each submit, hidden by both listeners and
     * dismissed in onDestroy.
     */
    private ProgressDialog pd;
    /**
     * Null until the first submit; signupRequest creates it and onDestroy stops it only if it
     * exists.
     */
    private RequestQueue queue;

    Context context;

    Button signupButton;
    EditText signUpName, signUpEmail, signUpPassword;
    private Snackbar snackbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        
        pd = new ProgressDialog(this);
        if (savedInstanceState == null) {
            gender = "";
        }
        editTextFullName = findViewById(R.id.editTextFullName);

        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        editTextDateofBirth = findViewById(R.id.editTextDateofBirth);
        editTextMobileNo = findViewById(R.id.editTextMobileNo);
        editTextPassword = findViewById(R.id.editTextPassword);
        editTextPasswordreType = findViewById(R.id.editTextPasswordreType);

        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        radioMale = (RadioButton) findViewById(R.id.radioMale);
        radioFemale = (RadioButton) findViewById(R.id.radioFemale);
        radioOthers = (RadioButton) findViewById(R.id.radioOthers);
        // Must be set before the date field can be tapped, because that listener passes it to
        // CommonFunction.datePicker.
        context = this;

        tvAlreadyHaveAccount = findViewById(R.id.tvAlreadyHaveAccount);
        tvAlreadyHaveAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, ActivityLogin.class));
            }
        });

        editTextDateofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field and the context are handed to the picker; the dob check and the dob
                // parameter read whatever text the field holds when submit is tapped.
                CommonFunction.datePicker(editTextDateofBirth, context);
            }
        });

        radioMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioMale.isChecked()) {
                    gender = "Male";
                }
            }
        });

        radioOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioOthers.isChecked()) {
                    gender = "Others";
                }
            }
        });

        radioFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioFemale.isChecked()) {
                    gender = "Female";
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: gender first, then name, then the password match, then the empty
                // checks. With both password fields empty the match check passes, since "" equals
                // "", and the later empty-password check catches it.
                if (gender.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Gender", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(editTextFullName.getText().toString().trim())) {
                    editTextFullName.setError("Please enter your Name");
                    editTextFullName.requestFocus();
                    return;
                } else if (!editTextPassword.getText().toString().equals(editTextPasswordreType.getText().toString())) {
                    editTextPasswordreType.setError("Your Password is not matched");
                    editTextPasswordreType.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
                    editTextEmail.setError("Please enter your Email ID");
                    editTextEmail.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextDateofBirth.getText().toString().trim())) {
                    editTextDateofBirth.setError("Please enter your Date of Birth");
                    editTextDateofBirth.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextMobileNo.getText().toString().trim())) {
                    editTextMobileNo.setError("Please enter your Mobile Number");
                    editTextMobileNo.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextPassword.getText().toString().trim())) {
                    editTextPassword.setError("Please enter Password");
                    editTextPassword.requestFocus();
                    return;
                }else if(editTextPassword.getText().toString().trim().length() < 8){
                    editTextPassword.setError("Please enter Password at least 8 character");
                    editTextPassword.requestFocus();
                    return;
                } else {
                    signupRequest();
                }
            }

        });
    }

    /**
     * One RequestQueue is created on the first submit and reused. Each tap sends its own POST.
     */
    private void signupRequest() {
        // The dialog stays up until one of the two listeners below hides it.
        pd.setMessage("Signing Up . . .");
        pd.show();
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        String getResponseUrl = URLs.URL_REGISTER;
        Log.e("<<<", getResponseUrl);

        // Volley calls getParams when it builds the POST body, so the field values are read at
        // send time, not when this object is created.
        StringRequest getRequest = new StringRequest(Request.Method.POST, getResponseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // response
                pd.hide();

                try {
                    JSONObject res = new JSONObject(response);
                    // getString throws if "result" or "status" is missing. The catch below
                    // prints the trace and tells the user.
                    String result  = res.getString("result");
                    String status = res.getString("status");
                    // Status is compared as the string "true"; a JSON boolean true also comes back
                    // as "true" from getString, so both forms count as success.
                    if(status.equals("true")){
                        // finish() is not called, so this screen stays on the back stack under the
                        // login screen.
                        startActivity(new Intent(RegisterActivity.this, ActivityLogin.class));
                    }else{
                        Toast.makeText(getApplicationContext(),result, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Sign up failed, please try again", Toast.LENGTH_LONG).show();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Log.d("ErrorResponse", "" + error);
                pd.hide();
                // Timeouts, lost connections and HTTP error codes all reach this listener and get
                // the same message.
                Toast.makeText(getApplicationContext(), "Sign up failed, please try again", Toast.LENGTH_LONG).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("full_name", editTextFullName.getText().toString());
                // The email field is sent under the key identity, the same key the password
                // screens send.
                params.put("identity", editTextEmail.getText().toString());
                params.put("dob", editTextDateofBirth.getText().toString());
                params.put("phone", editTextMobileNo.getText().toString());
                params.put("password", editTextPassword.getText().toString());
                // Holds "Male", "Female" or "Others"; the submit check has already refused the
                // empty string.
                params.put("gender", gender);

                // only the keys are logged, the values hold the password
                Log.e("params", "" + params.keySet());
                return params;
            }

        };

        int socketTimeout = CommonContents.REQUEST_TIMEOUT_MS;
        // 30 s timeout and no retry, so a stuck request ends and a slow one is not sent twice.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1);
        getRequest.setRetryPolicy(policy);
        queue.add(getRequest);

    }

    @Override
    protected void onDestroy() {
        // Dismissing releases the dialog window, which the hide() calls in the listeners leave
        // attached to this activity.
        if (pd != null) {
            pd.dismiss();
        }
        if (queue != null) {
            // Stops the queue's worker threads once the screen is gone.
            queue.stop();
        }
        super.onDestroy();
    }

}
