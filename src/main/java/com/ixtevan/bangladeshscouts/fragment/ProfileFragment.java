/*
 * Loads the signed-in user's profile from the server and shows it, and lets the user open a
 * separate screen to change the profile picture. initUI binds the views, uses the stored group ID
 * to decide whether the scout number is shown, and then starts the details request. The response
 * callback decodes the record list, stores the first record and its request flag in preferences,
 * and passes it to setData, which fills the text views and loads the picture. The progress dialog
 * helpers share the one mProgressDialog field, and every dismiss or cancel resets it to null.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.ActivityImageChange;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Created lazily by showProgressDialog and set back to null whenever it is dismissed or
     * cancelled, so the next show builds a new dialog.
     */
    ProgressDialog mProgressDialog;
    CircleImageView civProfile;
    TextView tvScoutNum, tvProfileName, tvProfileUserName, tvProfileDoe,
            tvProfileLastLogin, tvProfileGender, tvProfileMobileNo;
    LinearLayout linChangeImage, linChangePassword, linScoutsIdCard;
    /**
     * Holds the first record from the latest successful details response, and is also filled from
     * the stored object by initIntentValue.
     */
    UserDetails userProfileDetails;
    /**
     * Stored group ID read in initUI; it only decides whether the scout number row is visible.
     */
    String groupID="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        initUI(view);
        return view;
    }

    private void initIntentValue() {
        // Reads the stored object only when the stored request flag equals "1", ignoring case;
        // otherwise the field keeps its current value.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
            userProfileDetails = CommonTask.getObject(getActivity(), CommonContents.USER_DETAILS_OBJ, UserDetails.class);
            Log.e("profileDetails",userProfileDetails+"profileDetails");
        }
    }

    private void initUI(View view) {
        groupID= CommonTask.optStringNullCheckValue(CommonFunction.getPreferences(getActivity(), CommonKey.GROUP_ID));
        civProfile = view.findViewById(R.id.civ_profile);
        tvScoutNum = view.findViewById(R.id.tv_scout_num);
        tvProfileName = view.findViewById(R.id.tv_profile_name);
        tvProfileUserName = view.findViewById(R.id.tv_profile_username);
        tvProfileDoe = view.findViewById(R.id.tv_profile_doe);
        tvProfileLastLogin = view.findViewById(R.id.tv_profile_last_login);
        tvProfileGender = view.findViewById(R.id.tv_profile_gender);
        tvProfileMobileNo = view.findViewById(R.id.tv_profile_mobile_no);
        //Photo Changes
        linChangeImage = view.findViewById(R.id.lin_change_image);
        linChangeImage.setOnClickListener(this);

        Log.e("groupID>>",groupID+"groupID");
        // Group "10" hides the scout number and "9" shows it, while an empty value or any other
        // value leaves the visibility from the layout.
        if (groupID!=null && !groupID.equalsIgnoreCase("")){
            if (groupID.equalsIgnoreCase("10")){
                tvScoutNum.setVisibility(View.GONE);
            }else if(groupID.equalsIgnoreCase("9")) {

                tvScoutNum.setVisibility(View.VISIBLE);
            }
        }
        // The request starts only after every view above is bound, because setData writes into
        // these fields when the response arrives.
        getUserDetails();
    }

    private void setData(UserDetails userDetails) {
        if (userDetails != null) {
            Log.e("userDetails>>","" + userDetails.toString());
            // The fixed label is always written, so it still shows when the scout ID text is
            // empty.
            tvScoutNum.setText("BS ID   " + CommonTask.optStringNullCheckValue(userDetails.getScout_id()));
            tvProfileName.setText(CommonTask.optStringNullCheckValue(userDetails.getFirst_name()));
            tvProfileUserName.setText(CommonTask.optStringNullCheckValue(userDetails.getUsername()));
            // Converts year-month-day into two-digit day, short month name and four-digit year;
            // what is shown for input that does not match the pattern depends on
            // formatDateFromstring.
            String dobText = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd-MMM-yyyy", userDetails.getDob());
            tvProfileDoe.setText(dobText);
            // The 24-hour time becomes 12-hour time with an AM/PM marker, so hour 14 and minute 5
            // are shown as "2:05 PM".
            String lastLoginText = CommonTask.formatDateFromstring("yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy h:mm a", userDetails.getLastlogin());
            tvProfileLastLogin.setText(lastLoginText);
            tvProfileGender.setText(CommonTask.optStringNullCheckValue(userDetails.getGender()));
            tvProfileMobileNo.setText(CommonTask.optStringNullCheckValue(userDetails.getPhone()));
            loadUserImage(CommonTask.optStringNullCheckValue(userDetails.getProfile_img()));
        }
    }

    private void loadUserImage(String userImgUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.user_img);
        options.error(R.mipmap.user_img);

        // The relative image path is appended to the image base URL, and both memory and disk
        // caching are skipped, so a picture replaced under the same path is downloaded again. The
        // user placeholder shows while the image loads and also when loading fails.
        Glide.with(getActivity())
                .load(URLs.IMAGE_URL + userImgUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.placeholderOf(R.mipmap.user_img)
                        .error(R.mipmap.user_img)).into(civProfile);
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_change_image:
                Intent intent = new Intent(getActivity(), ActivityImageChange.class);
                // The request is started on the host activity, so the result goes to the
                // activity's onActivityResult and reaches this fragment's method only if the
                // activity passes it on.
                getActivity().startActivityForResult(intent, CommonContents.INTENT_REQUEST_CODE_IMAGE_URL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("RESULT_OK",requestCode+"ProfileFragment");
        // Only the image-change request code is handled, and only when the result is OK and
        // carries data; the new path is loaded directly without fetching the whole profile again.
        if (requestCode == CommonContents.INTENT_REQUEST_CODE_IMAGE_URL) {
            Log.d("ProfileFragment", "(ProfileFragment)got result(INTENT_REQUEST_CODE_USER_LOGOUT)");
            if (data != null && resultCode == Activity.RESULT_OK) {
                Log.d("ProfileFragment", "(ProfileFragment)got for result(INTENT_REQUEST_CODE_USER_LOGOUT)(RESULT_OK)");
                String profileUrl = data.getStringExtra(CommonContents.PROFILE_IMAGE_URL);
                Log.e("<<profileUrl","http://api.portal.example/profile_img/"+profileUrl);
                if (profileUrl != null) {
                    loadUserImage(profileUrl);
                }
            }
        }
    }
    private void getUserDetails() {
        showProgressDialog();
        // The stored user ID is appended straight onto the details URL.
        final StringRequest request = new StringRequest(URLs.USER_DETAILS
        + CommonFunction.getPreferences(getContext(), CommonKey.ID), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Stops when the fragment is no longer attached, because getContext and the bound
                // views would not be usable.
                if (getActivity() == null) return;
                Log.e("responseProfile", s + "MainNav");
                Log.e("profileURL","http://api.portal.example/api/appusers/user_details/?id="
                        + CommonFunction.getPreferences(getContext(), CommonKey.ID));
                try {
                    JSONObject userDetails = new JSONObject(s);
                    dismissProgressDialog();
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type so that Gson builds UserDetails
                    // objects from the "result" array text.
                    Type listType = new TypeToken<List<UserDetails>>() {
                    }.getType();
                    List<UserDetails> category_modelList = gson.fromJson(userDetails.getString("result"), listType);
                    Log.e("category_modelList", "" + category_modelList.toString());
                    // An empty list leaves the views and the stored values unchanged.
                    if (category_modelList.isEmpty()) return;
                    // Only the first record is used: its request flag and the whole object are
                    // written to preferences first, and then the record is shown.
                    CommonFunction.savePreferences(getContext(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonTask.optStringNullCheckValue(category_modelList.get(0).getIs_request()));

                    CommonTask.saveObject(getContext(), CommonContents.USER_DETAILS_OBJ, category_modelList.get(0));
                    userProfileDetails=category_modelList.get(0);
                    Log.e("<<<userProfileDetails",userProfileDetails.toString()+">>>>");
                    setData(userProfileDetails);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before the attach check, so it closes even when the
                // fragment has already been detached.
                dismissProgressDialog();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
            }
        });
        CommonTask.getRequestQueue(getContext()).add(request);

    }
    /**
     * Creates the dialog on first use or after a dismiss, then shows it only if it is not already
     * showing, so repeated calls never stack dialogs.
     */
    public ProgressDialog showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading));
            mProgressDialog.setIndeterminate(false);
            // The back button can cancel the dialog but a touch outside it cannot, and a cancel
            // clears the field through the listener below.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                }
            });
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }
    /**
     * Safe to call repeatedly: once the field is null or the dialog is hidden, it does nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
