/*
 * Fragment that changes an account password: the user enters identity, old password, new password
 * and confirmation, and tapping send POSTs them as form fields to URLs.PASSWORD_CHANGE. No checks
 * run here, so empty or mismatched values go straight to the server. A reply with status "true"
 * shows a success toast; otherwise the server's result text, a parse message or the Volley error
 * is shown. The request queue is created on the first tap and cancelled and stopped in onDestroy.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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

public class VerifyCode extends Fragment {
    TextView btnSend;
    EditText identity,new_confirm,oldPassword,newPassword;
    /**
     * Created anew in onCreateView, so each rebuilt view gets its own dialog.
     */
    ProgressDialog pd;
    /**
     * Null until the first tap; passwordChangeRequest creates it and onDestroy stops it only if it
     * exists.
     */
    RequestQueue queue;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState){
        pd = new ProgressDialog(getContext());

        View view = inflater.inflate(R.layout.password_change,container,false);

        new_confirm = view.findViewById(R.id.new_confirm);
        identity = view.findViewById(R.id.identity);
        // The new-password field has layout id newPassowrd and the old-password field has id old.
        newPassword = view.findViewById(R.id.newPassowrd);
        oldPassword = view.findViewById(R.id.old);

        btnSend = view.findViewById(R.id.btnSend);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordChangeRequest();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            // A filter that returns true cancels every pending request, so Volley delivers no
            // response to listeners of a destroyed fragment.
            queue.cancelAll(request -> true);
            queue.stop();
        }
    }

    private void passwordChangeRequest() {
        // Progress message shown while the password change is sent.
        pd.setMessage("Changing Password . . .");
        pd.show();
        // One RequestQueue is reused across taps; repeated taps still send separate requests.
        if (queue == null) {
            // Built from the host activity's context, which getContext() returns while the
            // fragment is attached.
            queue = Volley.newRequestQueue(getContext());
        }
        String getResponseUrl = URLs.PASSWORD_CHANGE;
        Log.e("<<<", getResponseUrl);

        StringRequest getRequest = new StringRequest(Request.Method.POST, getResponseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // response
                Log.e("responseChange", response);
                // hide() keeps the dialog, and the next tap shows it again with show().
                pd.hide();

                try {
                    JSONObject res = new JSONObject(response);
                    // A missing "result" or "status" throws into the catch, which prints it and
                    // shows a toast.
                    String result  = res.getString("result");
                    String status = res.getString("status");
                    // Success is the string "true", which a JSON boolean true also yields through
                    // getString.
                    if(status.equals("true")){
                        Toast.makeText(getContext(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
                    }else{
                        // For any status other than "true", the server's result text is shown
                        // unchanged.
                        Toast.makeText(getContext(),""+result, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Unexpected response from server", Toast.LENGTH_LONG).show();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Log.d("ErrorResponse", "" + error);
                pd.hide();
                // The raw Volley error text is appended to the message.
                Toast.makeText(getContext(), "Error occured "+error, Toast.LENGTH_SHORT).show();
            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Form keys identity, old, new and new_confirm go to the server; new and
                // new_confirm are both sent, and no comparison of them happens here.
                params.put("identity", identity.getText().toString());
                params.put("new_confirm", new_confirm.getText().toString());
                params.put("new", newPassword.getText().toString());
                params.put("old", oldPassword.getText().toString());
                // only the keys are logged, the values hold passwords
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


}
