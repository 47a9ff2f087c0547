/*
 * Shows the signed-in user's blood group, donation interest and last donation date from a cached
 * UserDetails object, and lets the user edit the interest and date in a modal dialog. onCreateView
 * loads the cached object and fills the labels, and the edit icon opens the dialog. The dialog's
 * Done button captures the date field and posts interest and date through Volley. On a "true"
 * status the cached object is updated and saved again. The fields interest and lastdoanteDate are
 * shared by the dialog handlers, getParams and the response listener, so each of them sees
 * whatever the dialog last set.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabProfile;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBloodDonation extends Fragment implements View.OnClickListener {

    private Toolbar toolbar;
    Context mContext;

    TextView tvBloodGroup, tvBloodDonated, tvBloodLastDonated;
    ImageView ivEditBloodDonation;

    /**
     * Both start empty and are written by openDialog and its listeners, then read by the request
     * body and the success handler.
     */
    String interest="",lastdoanteDate="";

    ProgressDialog pd;

    UserDetails userProfileDetails;

    /**
     * Display text for the blood group, computed once in setDataCall and reused as the dialog's
     * label.
     */
    String bloodGroup = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_donation_screen, container, false);
        mContext = getActivity();

        initUI(view);

        try {

            // Loading and filling sit inside one try, so any exception from either is only logged,
            // and the view is still returned showing its layout defaults.
            userProfileDetails = CommonTask.getObject(getActivity(), CommonContents.USER_DETAILS_OBJ, UserDetails.class);
            setDataCall();
        }catch (Exception e){
            Log.d("Exception", e.toString());
        }


        return view;
    }


    private void initUI(View view) {

        tvBloodGroup = view.findViewById(R.id.tv_blood_group);
        tvBloodDonated = view.findViewById(R.id.tv_blood_donated);
        tvBloodLastDonated = view.findViewById(R.id.tv_blood_last_donated);

        ivEditBloodDonation = view.findViewById(R.id.iv_edit_blood_donation);
        ivEditBloodDonation.setOnClickListener(this);
    }

    private void setDataCall() {

        // With no cached details the labels keep their layout text and bloodGroup stays empty.
        if (userProfileDetails != null) {
            // The stored value is looked up against the full list from
            // DataUtil.getAllBloodGroupes() to get the text that is shown.
            bloodGroup = DataUtil.getBloodGroup(DataUtil.getAllBloodGroupes(), CommonTask.optStringNullCheckValue(userProfileDetails.getBlood_group()));;
            tvBloodGroup.setText(bloodGroup);
            tvBloodDonated.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getBlood_donate_interested()));
            tvBloodLastDonated.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getLast_donate_date()));

        }

    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        if (viewID == R.id.iv_edit_blood_donation) {
           openDialog();
        }


    }
    private void bloodDonationRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLs.BLOOD_SETTING,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // early avoids toasts and saves with no context.
                        if (getActivity() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("jsonObject blood", jsonObject + "");
                            String result = jsonObject.getString("result");
                            String status = jsonObject.getString("status");
                            // Status is compared as the string "true"; any other value shows the
                            // server's result text instead.
                            if (status.equals("true")) {
                                Toast.makeText(getContext(), "Information Successfully Uploaded", Toast.LENGTH_LONG).show();
                                // The cache is updated only on success, so the next screen load
                                // reads the new values from it.
                                if (userProfileDetails != null) {
                                    userProfileDetails.setBlood_donate_interested(interest);
                                    userProfileDetails.setLast_donate_date(lastdoanteDate);
                                    CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, userProfileDetails);
                                }
                            } else {
                                Toast.makeText(getContext(), result, Toast.LENGTH_LONG).show();
                            }

                            // This runs after both branches, so the labels show the submitted
                            // values even when the status is not "true".
                            tvBloodDonated.setText(interest);
                            tvBloodLastDonated.setText(lastdoanteDate);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", String.valueOf(error));
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // The values are read from the fields when Volley builds the body, not when the
                // request is created.
                Map<String, String> params = new HashMap<>();

                params.put("last_donate_date", lastdoanteDate);
                params.put("blood_donate_interested", interest);
                // The user id comes from shared preferences, not from the cached UserDetails.
                params.put("user_id", CommonFunction.getPreferences(getContext(), CommonKey.ID));
                Log.e("paramsblood", params + "");
                return params;

            }
        };

        // 30 s timeout, no retry
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.0f));
        // The request goes on the queue that CommonTask returns.
        CommonTask.getRequestQueue(getContext()).add(stringRequest);//add volley
    }
    /**
     * Held as a field so the listeners can dismiss it; each call to openDialog replaces it with a
     * new dialog.
     */
    private Dialog dialog;

    private void openDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_blood_donation);
        // With cancelling off, back and outside touches do nothing; only the cross or Done buttons
        // close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        Button btnDialogCross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btnDoneDialog = (Button) dialog.getWindow().findViewById(R.id.btnDoneDialog);
        TabProfile tabProfile = new TabProfile();
        TextView btnBloodGroupType = (TextView) dialog.getWindow().findViewById(R.id.tv_blood_group_Name);
        EditText dialogLastDataDonation = (EditText) dialog.getWindow().findViewById(R.id.et_donation_date);
        RadioButton yes = (RadioButton) dialog.getWindow().findViewById(R.id.radioYes);
        RadioButton no = (RadioButton) dialog.getWindow().findViewById(R.id.radioNo);
        if (userProfileDetails != null) {
            btnBloodGroupType.setText(bloodGroup);

            dialogLastDataDonation.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getLast_donate_date()));
        }

        dialogLastDataDonation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.datePicker(dialogLastDataDonation, getContext());
            }
        });
        // This seeds the date from the prefilled text. Done reads the field again, because the
        // date picker may change it.
        lastdoanteDate = dialogLastDataDonation.getText().toString();

        // A radio button is preselected only when the cached value is exactly "Yes" or "No".
        // Otherwise neither is checked and interest keeps its earlier value, which is "" at first.
        if (userProfileDetails != null && "Yes".equals(userProfileDetails.getBlood_donate_interested())) {
            yes.setChecked(true);
            interest = "Yes";

        } else if (userProfileDetails != null && "No".equals(userProfileDetails.getBlood_donate_interested())) {
            no.setChecked(true);
            interest = "No";

        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yes.isChecked()) {
                    interest = "Yes";

                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (no.isChecked()) {
                    interest = "No";

                }
            }
        });


        btnDoneDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the date again in case the picker changed it after the dialog opened.
                lastdoanteDate = dialogLastDataDonation.getText().toString();
                // The request is only queued here; its body reads interest and lastdoanteDate
                // later, so dismissing right away does not affect what is sent.
                bloodDonationRequest();
               dialog.dismiss();
            }
        });

        btnDialogCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending or saving, though radio clicks may already have changed
                // interest.
                dialog.dismiss();
            }
        });


        dialog.show();

    }

}
