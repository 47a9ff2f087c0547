/*
 * Resets a password with a verification code: identity, code, new password and confirmation are
 * POSTed as form fields to URLs.VERYFY_CODE when send is tapped. A reply with status "true" opens
 * NavActivity; otherwise the server's result, the parse error or the Volley error is shown. One
 * queue is created on the first tap, and onDestroy cancels every pending request before stopping
 * it, then dismisses the dialog.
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
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.NavActivity;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends AppCompatActivity {
    TextView btnSend;
    EditText identity,verify_code,newPassowrd,new_confirm;
    ProgressDialog pd;
    /**
     * Null until the first tap; sendPassowrd creates it and onDestroy stops it only if it exists.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_code_activity);
        // One dialog per activity instance; each response dismisses it and the next tap shows it
        // again.
        pd = new ProgressDialog(this);

        identity = findViewById(R.id.identity);
        verify_code = findViewById(R.id.verify_code);
        newPassowrd = findViewById(R.id.newPassowrd);
        new_confirm = findViewById(R.id.new_confirm);

        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPassowrd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before stopping keeps pending responses from reaching listeners of this
        // finished activity; the dialog is dismissed afterwards so no window stays attached.
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    private void sendPassowrd() {
        pd.setMessage("Changing Password . . .");
        pd.show();
        // Created lazily on the first tap and reused for later taps, each of which still sends its
        // own request.
        if (queue == null) queue = Volley.newRequestQueue(this);
        Log.e("<<<", URLs.VERYFY_CODE);

        StringRequest getRequest = new StringRequest(Request.Method.POST, URLs.VERYFY_CODE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // response
                Log.e("responseChange", response);
                // Dismissed before parsing, so the dialog closes even when the body fails to parse.
                pd.dismiss();

                try {
                    JSONObject res = new JSONObject(response);
                    String result  = res.getString("result");
                    String status = res.getString("status");
                    // Success is the string "true", which a JSON boolean true also yields through
                    // getString.
                    if(status.equals("true")){
                        // NavActivity opens on top; this screen is not finished, so Back returns
                        // to the filled-in form.
                        startActivity(new Intent(VerifyCodeActivity.this, NavActivity.class));
                    }else{
                        // For any status other than "true", the server's result text is shown
                        // unchanged.
                        Toast.makeText(VerifyCodeActivity.this,""+result, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures show the exception text, for instance when the result or
                    // status key is missing.
                    Toast.makeText(VerifyCodeActivity.this, "Error occured "+e, Toast.LENGTH_SHORT).show();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Log.d("ErrorResponse", "" + error);
                pd.dismiss();
                Toast.makeText(VerifyCodeActivity.this, "Error occured "+error, Toast.LENGTH_SHORT).show();
            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("identity", identity.getText().toString());
                params.put("verify_code", verify_code.getText().toString());
                params.put("new", newPassowrd.getText().toString());
                // All four values are sent untrimmed, and no comparison of new and new_confirm
                // happens on this screen.
                params.put("new_confirm", new_confirm.getText().toString());
                // only the keys are logged, the values hold passwords
                Log.e("params", "" + params.keySet());
                return params;
            }

        };

        // Same timeout constant as the other account screens, so every one of these requests gives
        // up after the same wait.
        int socketTimeout = CommonContents.REQUEST_TIMEOUT_MS;
        // 30 s timeout and no retry, so a stuck request ends and a slow one is not sent twice.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1);
        getRequest.setRetryPolicy(policy);
        queue.add(getRequest);
    }
}
