/*
 * Sends a username or email to the password-recovery endpoint and, when the server reports
 * success, opens the verification-code screen. onCreate creates the progress dialog and Volley
 * queue that sendRecoverPass uses, and onDestroy dismisses the dialog and stops the queue. onClick
 * routes all three taps: send validates the field and connectivity before posting, one text link
 * opens login and closes this screen, and the other opens registration while keeping this screen
 * on the back stack.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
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
import com.ixtevan.bangladeshscouts.user_activity.VerifyCodeActivity;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecoverPassword extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shown while the recovery request runs and hidden in both the success and error callbacks.
     */
    private ProgressDialog pd;

    /**
     * userFullName receives the typed identity during validation.
     */
    String userFullName = "";
    String userEmail = "";
    String userPass = "";
    String userRetypePass = "";
    String userMobileNo = "";
    String userDOB;
    String genderSelect = "Male";
     TextView tvLogin, tvRegistration;

     Button btnUserManual;

     Button btnSubmit;
     Button btnSend;
     CheckBox checkBoxRemember;
     private Toolbar toolbar;
     CoordinatorLayout coordinatorLayout;

    EditText etUserName;

    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        pd = new ProgressDialog(this);
        // showAlert builds its dialog from this context. The field is declared further down the
        // class.
        context=this;

        requestQueue = Volley.newRequestQueue(this);
        initToolBar();
        initUI();

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here stops its window from outliving the activity, and stopping
        // the queue halts request dispatch.
        if (pd != null) {
            pd.dismiss();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        TextView txtToolbar = toolbar.findViewById(R.id.txttoolbar);
        txtToolbar.setText(getResources().getString(R.string.txt_user_recover_pass));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initUI() {
        coordinatorLayout =findViewById(R.id.constraintLayout);
        tvLogin = findViewById(R.id.tv_registeras_new);
        tvRegistration = findViewById(R.id.tv_login);
        etUserName=findViewById(R.id.et_user_name_or_email);
        btnSend=findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegistration.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            doAllFieldValidation();
        }
         else if (id == R.id.tv_login) {
            Intent LoginIntent = new Intent(ActivityRecoverPassword.this, ActivityLogin.class);
            startActivity(LoginIntent);
            finish();
        } else if (id == R.id.tv_registeras_new) {
            Intent RegisterIntent = new Intent(ActivityRecoverPassword.this, ActivityRegistration.class);
            startActivity(RegisterIntent);


        }

    }

    /**
     * An empty field shows a toast, a missing connection shows a snackbar, and only otherwise is
     * the request sent.
     */
    private void doAllFieldValidation() {
        userFullName = etUserName.getText().toString();

        if (CommonTask.isNullOrEmpty(userFullName)) {
            etUserName.setHintTextColor(Color.RED);
            Toast.makeText(getApplicationContext(), getString(R.string.toast_your_email),
                    Toast.LENGTH_SHORT).show();
        }
        else if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(coordinatorLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(Color.RED)
                    .show();
        } else {
            sendRecoverPass();
        }

    }


    private void sendRecoverPass() {
        // The dialog is shown before the request is queued. It is hidden before parsing in
        // onResponse and in onErrorResponse, so a malformed reply still clears it.
        pd.setMessage("Recover password. . .");
        pd.show();


        RequestQueue MyRequestQueue = requestQueue;
        String url=URLs.FORGET_PASSWORD;
        Log.e("<<<", url);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseChange", response);

                pd.hide();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String result = jsonObject.getString("result");
                    String status = jsonObject.getString("status");

                    // On success, VerifyCodeActivity is started without finishing this screen.
                    // Otherwise the server's result text is shown as a toast.
                    if (status.equals("true")){

                        Toast.makeText(ActivityRecoverPassword.this, "A Veryfiy Code Allready Send to your Phone", Toast.LENGTH_LONG).show();

                        startActivity(new Intent(ActivityRecoverPassword.this, VerifyCodeActivity.class));
                    }

                    else {

                        Toast.makeText(ActivityRecoverPassword.this, ""+result, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", String.valueOf(error));
                pd.hide();

                // The toast includes the VolleyError's string form.
                Toast.makeText(ActivityRecoverPassword.this, "Error occured "+error, Toast.LENGTH_SHORT).show();



                //Failure Callback
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                //Creating Map String Params
                Map<String, String> params = new HashMap<String, String>();

                //Adding All values to Params
                params.put("identity",etUserName.getText().toString());

                Log.e("params", "" + params);



                return params;
            }

        };
        // The timeout comes from CommonContents, and zero retries means the POST is sent only
        // once.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                CommonContents.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyRequestQueue.add(MyStringRequest);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private  Context context;
    /**
     * The dialog title is always "Error"; only the message varies.
     */
    public void showAlert(String message){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("Error");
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
}
