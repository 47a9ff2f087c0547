/*
 * Sends a password-reset request for the identity the user typed and, when the server reports
 * success, opens VerifyCodeActivity. The button calls sendPassowrd, which shows a progress dialog,
 * posts the identity as a form field through a lazily created Volley queue, and reports the
 * server's reply or any failure as a toast. onDestroy dismisses the dialog and stops the queue.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassword extends AppCompatActivity {


    /**
     * identity is declared as TextView but bound to an EditText, a TextView subclass, so getText
     * reads the typed value.
     */
    TextView identity,btnSend;
    ProgressDialog pd;
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);

        pd = new ProgressDialog(ForgetPassword.this);

        identity = (EditText)findViewById(R.id.identity);

        btnSend = (TextView)findViewById(R.id.btnSend);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no input check, so an empty identity is posted as is.
                sendPassowrd();

            }
        });

    }

    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void sendPassowrd() {

        pd.setMessage("Signing Up . . .");
        pd.show();
        // The queue is created on the first send and reused by later taps.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        Log.e("<<<", "http://service.portal.example/api/appusers/change_password");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLs.FORGET_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pd.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            String status = jsonObject.getString("status");

                            // Status is compared as the string "true". On success a toast is shown
                            // and VerifyCodeActivity is started while this activity stays on the
                            // back stack; otherwise the server's result text is shown.
                            if (status.equals("true")) {

                                Toast.makeText(ForgetPassword.this, "A Veryfiy Code Allready Send to your Phone", Toast.LENGTH_LONG).show();

                                startActivity(new Intent(ForgetPassword.this,VerifyCodeActivity.class));
                            } else {
                                Toast.makeText(ForgetPassword.this, "" + result, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // A malformed reply surfaces to the user as a toast with the exception
                            // message.
                            e.printStackTrace();
                            Toast.makeText(ForgetPassword.this, "Error occured " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.hide();
                        Log.d("ErrorResponse", String.valueOf(error));
                        Toast.makeText(ForgetPassword.this, "Error occured " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("identity", identity.getText().toString());


                Log.e("params", "" + params);
                return params;
            }
        };
        int socketTimeout = CommonContents.REQUEST_TIMEOUT_MS;
        // Zero retries with the shared timeout mean a single attempt before the error listener
        // runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }
}
