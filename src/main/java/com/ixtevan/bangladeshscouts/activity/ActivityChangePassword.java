/*
 * A password-change screen that checks four text fields on the device and, if they pass, POSTs
 * them with Volley to the change endpoint, then reports the server's answer in a toast. onCreate
 * binds the views and routes both buttons to onClick; Save runs doChangePassword, which only calls
 * requestResetPass after every check passes. The request reads the fields when Volley builds its
 * body, and both response callbacks hide the shared progress dialog. The queue is created on first
 * use and, with the dialog, shut down in onDestroy.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class ActivityChangePassword extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    TextView btnSend;
    ProgressDialog pd;
    /**
     * Set to the activity in onCreate, so the dialog and validation toasts are tied to this window
     * rather than the application.
     */
    Context mContext;
    /**
     * Null until the first Save that passes validation; later taps reuse the same queue.
     */
    private RequestQueue queue;

    Button btnChangeSave,btnChangeCancel;
    EditText etChangeUsername,etChangeOldPass,etChangeNewPass,etChangeNewConfirmPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        mContext = this;
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog still showing from outliving the activity's window, and
        // stopping the queue halts its dispatchers so queued requests are no longer processed.
        if (pd != null) {
            pd.dismiss();
        }
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void initUI() {
        // One dialog is built here and reused by every request; requestResetPass only changes its
        // message and shows it.
        pd = new ProgressDialog(mContext);

        btnChangeSave = (Button) findViewById(R.id.btn_change_save);
        btnChangeCancel = (Button) findViewById(R.id.btn_change_cancel);
        btnChangeSave.setOnClickListener(this);
        btnChangeCancel.setOnClickListener(this);

        etChangeUsername = (EditText) findViewById(R.id.et_change_username);
        etChangeOldPass = (EditText) findViewById(R.id.et_change_old_pass);
        etChangeNewPass = (EditText) findViewById(R.id.et_change_new_pass);
        etChangeNewConfirmPass = (EditText) findViewById(R.id.et_change_new_confirm_pass);

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides the action.
        if (v.getId()==R.id.btn_change_save){
            doChangePassword();
        }else if (v.getId()==R.id.btn_change_cancel){
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item closes the screen the same way Cancel does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doChangePassword()
    {
        // Checks run in order and stop at the first failure, which shows a toast and turns that
        // field's hint red. For example, a username plus a 7-character old password fails at the
        // old-password check, and the new password is never examined. The confirm field gets no
        // length check; it only has to equal the new password.
        if (etChangeUsername.length() == 0) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_username), Toast.LENGTH_SHORT).show();
            etChangeUsername.setHintTextColor(Color.RED);
        } else if (etChangeOldPass.length() < 8) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_old_pass), Toast.LENGTH_SHORT).show();
            etChangeOldPass.setHintTextColor(Color.RED);
        } else if (etChangeNewPass.length() < 8) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_new_pass), Toast.LENGTH_SHORT).show();
            etChangeNewPass.setHintTextColor(Color.RED);
        } else {
            String pass = etChangeNewPass.getText().toString();
            String confirmPass = etChangeNewConfirmPass.getText().toString();

            if (pass.equals(confirmPass)) {
                requestResetPass();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_retype_pass), Toast.LENGTH_SHORT).show();
                etChangeNewConfirmPass.setHintTextColor(Color.RED);
                // Clearing the field makes the red hint visible, since a hint shows only while the
                // field is empty.
                etChangeNewConfirmPass.setText("");
            }
        }

    }
    private void requestResetPass() {
        pd.setMessage("Request reset password . . .");
        pd.show();

        if (queue == null) {
            // The application context keeps the queue from holding a reference to this activity.
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        String url = URLs.PASSWORD_CHANGE;

        Log.e("<<<", url);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        final String TAG = "responseChange";
                        // response
                        Log.e(TAG, response);
                        // Hiding first means the dialog goes away whether parsing below succeeds
                        // or throws.
                        pd.hide();

                        // A missing "result" or "status" key, or a non-JSON body, throws here and
                        // is logged, then reported as an error toast.
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String resultMgs = jsonObj.getString("result");
                            String status = jsonObj.getString("status");

                            // getString turns a JSON boolean true into "true", so this matches
                            // whether the server sends a boolean or the string "true".
                            if(status.equals("true")){
                                Toast.makeText(getApplicationContext(),"Password Changed Successfully", Toast.LENGTH_LONG).show();
                            }else{
                                // The server's "result" text is shown as-is for any status other
                                // than "true".
                                Toast.makeText(getApplicationContext(),""+resultMgs, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Error occured "+e,Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("ErrorResponse", String.valueOf(error));
                        // Reached on network failure, timeout or an error HTTP status, so the
                        // dialog must also be hidden here.
                        pd.hide();
                        Toast.makeText(getApplicationContext(),"Error occured "+error,Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley calls this when it builds the form body, so the fields are read at send
                // time, not when Save was tapped. The new password goes out twice, as "new" and
                // "new_confirm".
                Map<String, String>  params = new HashMap<String, String>();
                params.put("identity", etChangeUsername.getText().toString());
                params.put("new_confirm", etChangeNewConfirmPass.getText().toString());
                params.put("new", etChangeNewPass.getText().toString());
                params.put("old", etChangeOldPass.getText().toString());
                // Only the key names are logged, not the password values.
                Log.e("paramsConfirmPass", params.keySet()+"");

                return params;
            }
        };

        // 30 s timeout and no retry, so a stuck request ends and a slow one is not sent twice.
        int socketTimeout = CommonContents.REQUEST_TIMEOUT_MS;
        // The second argument is the retry count; DEFAULT_BACKOFF_MULT has no effect with zero
        // retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        // Volley delivers both callbacks on the main thread, so they can touch the dialog and show
        // toasts directly.
        queue.add(postRequest);
    }
}
