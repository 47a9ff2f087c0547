/*
 * Validates a password-change form and posts it to the server. onCreateView binds the fields, and
 * initUI also reads the stored username from preferences. A Save click runs doChangePassword,
 * which checks the lengths and that the two new entries match before requestResetPass sends the
 * old, new and confirm values through Volley. On a "true" status the three password fields are
 * cleared; otherwise the server's result text or the error is shown in a toast.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChangePassword extends Fragment implements View.OnClickListener {

    private Toolbar toolbar;

    Context mContext;

    Button btnChangeSave;
    Button btnChangeCancel;
    TextView btnSend;

    EditText etChangeUsername;
    String username;
    EditText etChangeOldPass;
    EditText etChangeNewPass;
    EditText etChangeNewConfirmPass;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_password_change, container, false);
        mContext = getActivity();

        initUI(view);



        return view;
    }

    private void initUI(View view){

        btnChangeSave = view.findViewById(R.id.btn_change_save);
        btnChangeCancel = view.findViewById(R.id.btn_change_cancel);

        etChangeUsername = view.findViewById(R.id.et_change_username);
        etChangeOldPass = view.findViewById(R.id.et_change_old_pass);
        etChangeNewPass = view.findViewById(R.id.et_change_new_pass);
        etChangeNewConfirmPass = view.findViewById(R.id.et_change_new_confirm_pass);
        // Read once when the view is built; it is sent as the "identity" parameter.
        username=CommonTask.getPreferences(getContext(), CommonKey.USER_NAME);
        Log.e("username",username);
        btnChangeSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        if (viewID == R.id.btn_change_save) {
            doChangePassword();

        }
    }




    private void doChangePassword(){
        // EditText.length() counts characters, so "abcdefgh" (8) passes and "abc" (3) fails. The
        // checks run in order: old, new, then match, and the first failure stops the rest.
        if (etChangeOldPass.length() < 8 ){
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_old_pass), Toast.LENGTH_SHORT).show();
            // A red hint is visible only while the field is empty.
            etChangeOldPass.setHintTextColor(Color.RED);

            return;
        }else if (etChangeNewPass.length() < 8 ){
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_new_pass), Toast.LENGTH_SHORT).show();
            etChangeNewPass.setHintTextColor(Color.RED);
            return;
        }else if (etChangeNewPass.getText().toString().equals(etChangeNewConfirmPass.getText().toString())){


            requestResetPass();



        }else {
            // The confirm field is cleared so its red hint shows and the user must type it again.
            Toast.makeText(mContext, getResources().getString(R.string.toast_please_change_retype_pass), Toast.LENGTH_SHORT).show();
            etChangeNewConfirmPass.setHintTextColor(Color.RED);
            etChangeNewConfirmPass.setText("");
        }
    }



    private void requestResetPass() {
        Log.e("<<<", "https://service.scouts.gov.bd/api/appusers/change_password");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLs.PASSWORD_CHANGE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skips handling when the fragment is no longer attached to an activity.
                        if (getActivity() == null) return;
                        Log.e("responseChange", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            String status = jsonObject.getString("status");
                            // Status is compared as the string "true".
                            if (status.equals("true")) {
                                Toast.makeText(getActivity(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
                                // Only the password fields are cleared; the username field is left
                                // as it is.
                                etChangeOldPass.setText("");
                                etChangeNewPass.setText("");
                                etChangeNewConfirmPass.setText("");
                            } else {
                                Toast.makeText(getActivity(), result + "", Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            // Malformed JSON or a missing "result" or "status" key shows the
                            // exception message in a toast.
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Error occured " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Log.d("ErrorResponse", String.valueOf(error));
                Toast.makeText(getActivity(), "Error occured " + error, Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("identity", username);
                params.put("new_confirm", etChangeNewConfirmPass.getText().toString());
                params.put("new", etChangeNewPass.getText().toString());
                params.put("old", etChangeOldPass.getText().toString());
                // Only the key names are logged, not the values.
                Log.e("paramsConfirmPass", params.keySet() + "");
                return params;
            }
        };
        // 30 s timeout, no retry
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.0f));
        // The request goes on the queue that CommonTask returns.
        CommonTask.getRequestQueue(getActivity()).add(stringRequest);


    }
}
