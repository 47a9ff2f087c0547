/*
 * Lets a member change their password by posting four form fields to the password-change endpoint.
 * onCreateView binds the inputs and wires the send button to passwordChangeRequest, which shows a
 * progress dialog, creates a Volley queue on first use and posts the form. The response callbacks
 * hide the dialog and toast either a success message or the server's "result" text. onDestroy
 * cancels and stops the queue, so pending requests deliver no callbacks once the fragment is
 * destroyed.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

public class PasswordChange extends Fragment {

    /**
     * Form inputs. Their text is read in getParams when Volley builds the request body, not when
     * the button is pressed.
     */
    EditText identity,new_confirm,newPassword,oldPassword;
    ProgressDialog pd;
    TextView btnSend;
    /**
     * Created on the first send and reused after that; onDestroy stops it and resets it to null.
     */
    RequestQueue queue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pd=new ProgressDialog(getContext());

        View rootView = inflater.inflate(R.layout.password_change, container, false);
        new_confirm=rootView.findViewById(R.id.new_confirm);
        identity =rootView.findViewById(R.id.identity);
        newPassword=rootView.findViewById(R.id.newPassowrd);
        oldPassword=rootView.findViewById(R.id.old);
        btnSend=rootView.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordChangeRequest();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            // A predicate that accepts every request cancels all pending ones, so none of their
            // listeners are called.
            queue.cancelAll(request -> true);
            queue.stop();
            // Resetting to null lets a later send build a fresh queue instead of adding to a
            // stopped one.
            queue = null;
        }
    }


    private void passwordChangeRequest() {


        // The dialog stays up until one of the two listeners hides it.
        pd.setMessage("Changing Password . . .");
        pd.show();

        if (queue == null) {
            queue = Volley.newRequestQueue(getContext());
        }
        StringRequest stringRequest;

        String urlget = URLs.PASSWORD_CHANGE;
        Log.e("<<<",urlget);
        stringRequest = new StringRequest(Request.Method.POST, urlget,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseChange",response);
                        pd.hide();
                        try {
                            JSONObject jsonBody = new JSONObject(response);

                            // Both fields are required. If either is missing, getString throws and
                            // the catch block shows an error toast.
                            String Rs = jsonBody.getString("result");
                            String tatus = jsonBody.getString("status");


                            // The status is compared as text. getString turns a JSON boolean true
                            // into "true", so both a boolean and a string status match.
                            if (tatus.equals("true")) {
                                Toast.makeText(getContext(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
                            }else {
                                // On failure, the server's "result" text becomes the toast
                                // message.
                                Toast.makeText(getContext(), ""+Rs, Toast.LENGTH_LONG).show();
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Error occured "+e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts and HTTP error codes. The dialog is hidden here as well, so it
                // does not stay up after a failed request.
                Log.d("ErrorResponse", ""+error);
                pd.hide();
                Toast.makeText(getContext(), "Error occured "+error,
                        Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body, so the keys must match the field
                // names the endpoint reads.
                Map<String, String> params = new HashMap<String, String>();
                params.put("identity",identity.getText().toString());
                params.put("new_confirm",new_confirm.getText().toString());
                params.put("new",newPassword.getText().toString());
                params.put("old",oldPassword.getText().toString());

                // Only the parameter names are logged, never the passwords
                Log.e("params",""+params.keySet());
                return params;
            }
        };

        // Zero retries means a single attempt with the timeout from CommonContents, so a slow
        // password change is not sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                CommonContents.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the request to the queue starts it; both listeners run later on the main thread.
        queue.add(stringRequest);


    }


}
