/*
 * Shows the signed-in member's scout profile in a set of text views. onCreateView inflates the
 * layout, then initUI binds the views and reads a cached UserDetails object. If no cached object
 * exists, getUserDetails fetches the profile over the network; either way, setData fills the
 * views. The network path parses the first entry of the response's "result" array, caches it and
 * saves its request flag to preferences, so later openings skip the request. setData may only run
 * after initUI has bound every view it writes to.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentScoutsInfo extends Fragment implements View.OnClickListener {
    private TextView tvScoutsId, tvMemberType, tvScoutsSectionType, tvDateOfJoining, tvScoutsBadge, tvScoutsRole, tvUnitName, tvGroupName, tvUpazilaName,
            tvDistrictName, tvReligionName, tvCurrentInstitute, tvCurrentClass, tvCurrentRollNo;
    TextView tv_scout_group_name;
    private TextView tvOccupation, tvPermanentAddress, tvPresentAddress;

    /**
     * The profile being shown. It is null until the cache read in initUI or the first response
     * entry in getUserDetails supplies one.
     */
    UserDetails userProfileDetails;
    Context mContext;

    public FragmentScoutsInfo() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scout_info_screen, container, false);

        mContext = getActivity();
        // initUI must run before the view is returned, because with a cached profile it calls
        // setData synchronously on the freshly bound views.
        initUI(rootView);
        return rootView;
    }

    private void initUI(View view) {
        tvScoutsId = view.findViewById(R.id.tv_scouts_id);
        tvMemberType = view.findViewById(R.id.tv_member_type);
        tvScoutsSectionType = view.findViewById(R.id.tv_scouts_section_type);
        tvDateOfJoining = view.findViewById(R.id.tv_date_of_joining);
        tvScoutsBadge = view.findViewById(R.id.tv_scout_badge);
        tvScoutsRole = view.findViewById(R.id.tv_scout_role);
        tvUnitName = view.findViewById(R.id.tv_unit_name);
        tvGroupName = view.findViewById(R.id.tv_group_name);
        tvUpazilaName = view.findViewById(R.id.tv_upazila_name);
        tvDistrictName = view.findViewById(R.id.tv_district_name);
        tvReligionName = view.findViewById(R.id.tv_religion_name);
        tvCurrentInstitute = view.findViewById(R.id.tv_current_institute);
        tvCurrentClass = view.findViewById(R.id.tv_current_class);
        tvCurrentRollNo = view.findViewById(R.id.tv_current_roll_no);
        tv_scout_group_name=view.findViewById(R.id.tv_scout_group_name);
        try {
            // Reads the profile cached by getUserDetails. A null result, as after LogOut deletes
            // this key, triggers the network fetch instead.
            userProfileDetails = CommonTask.getObject(getActivity(), CommonContents.USER_DETAILS_OBJ, UserDetails.class);

            if (userProfileDetails == null) {
               getUserDetails();
            } else {
                setData();
            }
        }catch (Exception e){
            // Any failure while reading the cache or starting the request is only logged, and the
            // views keep their inflated content.
            Log.d("Exception",e.toString());
        }

    }

    /**
     * Copies each profile field into its view, passing most through optStringNullCheckValue. The
     * section text comes from mapping the section id through getScoutSectionString.
     */
    private void setData() {
        // This guard lets setData be called before any profile is loaded without throwing.
        if (userProfileDetails != null) {
            String getScoutsSectionType = CommonTask.getScoutSectionString(userProfileDetails.getSc_section_id());

            tvScoutsId.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getScout_id()));
            tvMemberType.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getMember_type_name()));
            tvScoutsSectionType.setText(getScoutsSectionType);
            tvDateOfJoining.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getJoin_date()));
            tvScoutsBadge.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getBadge_type_name_bn()));
            tvScoutsRole.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getRole_type_name_bn()));
            tvUnitName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getUnit_name()));
            tvGroupName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getBg_name_en()));

            // A missing or empty upazila name puts the not-applicable text in the view; otherwise
            // the English upazila name is shown.
            if (userProfileDetails.getUpa_name()==null || userProfileDetails.getUpa_name().equalsIgnoreCase("")){
                tvUpazilaName.setText(getResources().getString(R.string.txt_not_applicable));
            }else {
                tvUpazilaName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getUpa_name_en()));
            }

            tvDistrictName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getDis_name_en()));
            tvReligionName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getRegion_name_en()));
            tvCurrentInstitute.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getInstitute_name()));
            tvCurrentClass.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getCurr_class()));
            tvCurrentRollNo.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getCurr_role_no()));
            tv_scout_group_name.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getGrp_name()));

            // The same test decides visibility: with no upazila name the view is hidden, so the
            // not-applicable text set above is not seen.
            if (userProfileDetails.getUpa_name()!=null && !userProfileDetails.getUpa_name().equalsIgnoreCase("")){
                tvUpazilaName.setVisibility(View.VISIBLE);
            }else {
                tvUpazilaName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            }
    }

    private void getUserDetails() {

            // Appends the stored user ID to the details endpoint. No method is given, so Volley
            // sends a GET.
            StringRequest request = new StringRequest(URLs.USER_DETAILS+CommonFunction.getPreferences(getContext(), CommonKey.ID),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A response arriving after the fragment has left its activity is
                            // dropped, since getContext and setData need a live host.
                            if (getActivity() == null) return;
                            Log.e("responseProfile", response+"MainNav");
                            Log.e("profileURL", "http://api.backend.example/api/appusers/user_details/?id="+CommonFunction.getPreferences(getContext(), CommonKey.ID));
                            try {
                                JSONObject jsonobj = new JSONObject(response);
                                Gson gson = new Gson();
                                Type getFriendListType = new TypeToken<List<UserDetails>>() {
                                }.getType();
                                // The "result" field holds a JSON array of profiles. Gson turns it
                                // into a list using the TypeToken's generic type, and only the
                                // first element is used.
                                List<UserDetails> category_modelList = gson.fromJson(jsonobj.getString("result"), getFriendListType);
                                Log.e("category_modelList", String.valueOf("" + category_modelList.toString()));
                                // An empty list leaves the views as they are and caches nothing,
                                // so the next opening requests again.
                                if (category_modelList.isEmpty()) return;
                                userProfileDetails = category_modelList.get(0);
                                // Stores the profile's request flag under its own preference key,
                                // separate from the cached object.
                                CommonFunction.savePreferences(getContext(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonTask.optStringNullCheckValue(category_modelList.get(0).getIs_request()));

                                // Caching the whole profile lets initUI call setData directly next
                                // time without a request.
                                CommonTask.saveObject(getContext(), CommonContents.USER_DETAILS_OBJ, category_modelList.get(0));

                                setData();


                            } catch (JSONException e) {
                                // Malformed JSON or a missing "result" field is only printed; the
                                // views are left as they were.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                // Network errors have no handling, so the views keep their inflated content.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // Queued on the queue supplied by CommonTask; Volley delivers both callbacks on the
            // main thread.
            CommonTask.getRequestQueue(getContext()).add(request);

    }
}
