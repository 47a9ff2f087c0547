/*
 * Fetches the stored member's details each time the view is created and fills five text views from
 * them. The request goes through the queue returned by CommonTask. The response listener turns
 * each entry of the result array into a User and assigns it to the static profileDetails, which
 * outlives this fragment. If the array is empty or parsing fails, profileDetails keeps its
 * previous value and the views are not set; errors are only logged.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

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
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's profile (GET user_details). The loaded profile stays in the static profileDetails,
 * which the edit screens read for their preselections; it is an empty User until a load.
 */
public class TabProfile extends Fragment {

    /**
     * Static, so every instance shares it; each successful load replaces the whole object rather
     * than changing its fields.
     */
    public static User profileDetails = new User();
    TextView tvProfileName, tvProfileScoutId, tvProfileGroup, tvProfilePhone, tvProfileEmail;

    public TabProfile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_profile, container, false);
        tvProfileName = rootView.findViewById(R.id.tvProfileName);
        tvProfileScoutId = rootView.findViewById(R.id.tvProfileScoutId);
        tvProfileGroup = rootView.findViewById(R.id.tvProfileGroup);
        tvProfilePhone = rootView.findViewById(R.id.tvProfilePhone);
        tvProfileEmail = rootView.findViewById(R.id.tvProfileEmail);
        getUserDetails();
        return rootView;
    }

    /**
     * Builds the request, then adds it to the queue; the response updates profileDetails first and
     * the views after.
     */
    private void getUserDetails() {
        // The URL is the base user-details URL with the member ID from preferences appended.
        StringRequest stringRequest = new StringRequest(URLs.USER_DETAILS + CommonFunction.getPreferences(getContext(), CommonKey.ID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // No status field is checked here; a missing result key throws
                            // JSONException, which is caught and printed below.
                            JSONArray result = new JSONObject(response).getJSONArray("result");
                            // An empty array returns before touching profileDetails or the views,
                            // so an earlier profile, or the empty default, stays.
                            if (result.length() == 0) {
                                return;
                            }
                            // Each entry replaces profileDetails, so with several entries the last
                            // one wins; with two entries, the second is what the views show.
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject dataObj = result.getJSONObject(i);
                                User user = new User();
                                user.setId(CommonFunction.optStringNullCheck(dataObj, "id"));
                                user.setFirst_name(CommonFunction.optStringNullCheck(dataObj, "first_name"));
                                user.setScout_id(CommonFunction.optStringNullCheck(dataObj, "scout_id"));
                                user.setPhone(CommonFunction.optStringNullCheck(dataObj, "phone"));
                                user.setEmail(CommonFunction.optStringNullCheck(dataObj, "email"));
                                user.setGender(CommonFunction.optStringNullCheck(dataObj, "gender"));
                                user.setDob(CommonFunction.optStringNullCheck(dataObj, "dob"));
                                user.setOccupation_name(CommonFunction.optStringNullCheck(dataObj, "occupation_name"));
                                // Some JSON keys differ from the setters: the division name comes
                                // from pre_div_name, and badge and role come from the keys ending
                                // in _bn.
                                user.setDiv_name(CommonFunction.optStringNullCheck(dataObj, "pre_div_name"));
                                user.setRegion_name(CommonFunction.optStringNullCheck(dataObj, "region_name"));
                                user.setDis_name(CommonFunction.optStringNullCheck(dataObj, "dis_name"));
                                user.setDistrict_name(CommonFunction.optStringNullCheck(dataObj, "district_name"));
                                user.setUpa_name(CommonFunction.optStringNullCheck(dataObj, "upa_name"));
                                user.setUp_th_name(CommonFunction.optStringNullCheck(dataObj, "up_th_name"));
                                user.setGrp_name(CommonFunction.optStringNullCheck(dataObj, "grp_name"));
                                user.setUnit_name(CommonFunction.optStringNullCheck(dataObj, "unit_name"));
                                user.setBadge_name_bn(CommonFunction.optStringNullCheck(dataObj, "badge_type_name_bn"));
                                user.setRole_name(CommonFunction.optStringNullCheck(dataObj, "role_type_name_bn"));
                                profileDetails = user;
                            }
                            // The views are filled from the static field after the loop, so they
                            // show the last entry parsed.
                            tvProfileName.setText(profileDetails.getFirst_name());
                            tvProfileScoutId.setText(profileDetails.getScout_id());
                            tvProfileGroup.setText(profileDetails.getGrp_name());
                            tvProfilePhone.setText(profileDetails.getPhone());
                            tvProfileEmail.setText(profileDetails.getEmail());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures only reach the log; the text views keep whatever the layout
                        // gave them.
                        Log.d("ErrorResponse", "" + error);
                    }
                });
        // The request is added to the shared queue; this fragment never stops that queue.
        CommonTask.getRequestQueue(getContext()).add(stringRequest);
    }
}
