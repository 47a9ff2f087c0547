/*
 * Shows the signed-in user's scout dashboard. onCreateView inflates the layout, binds eight text
 * views, sets fixed text in two of them and starts an asynchronous GET for the user's details,
 * keyed by the stored ID preference. The response listener reads the "result" array of the
 * returned JSON object, row by row, into a new User held in the static profileDetails. It then
 * copies region, district, upazila, group, unit, section, name and scout ID from the last row into
 * the views, turning the section code into a label with get_scout_section. Network errors are
 * logged and, while the fragment is attached, shown as a toast.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

public class TabDashboard extends Fragment {

    /**
     * Static, so it is shared by every instance and readable from other classes without a fragment
     * reference. It stays null until the first row of a response is parsed, and each parsed row
     * replaces it with a fresh User.
     */
    public static User profileDetails ;
    TextView tvRegionOffice, tvDistrictOffice, tvUPazilaOffice, tvGroupName, tvUnitName, tvScoutSeciton, tvName, tvBSID;
    /**
     * Holds the "result" array from the latest successful parse. It is written only inside the
     * response listener.
     */
    private JSONArray result;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.tabdashboard, container, false);

        tvRegionOffice = v.findViewById(R.id.tvRegionOffice);
        tvDistrictOffice = v.findViewById(R.id.tvDistrictOffice);
        tvUPazilaOffice = v.findViewById(R.id.tvUPazilaOffice);
        tvGroupName = v.findViewById(R.id.tvGroupName);
        tvUnitName = v.findViewById(R.id.tvUnitName);
        tvScoutSeciton = v.findViewById(R.id.tvScoutSeciton);
        tvName = v.findViewById(R.id.tvName);
        tvBSID = v.findViewById(R.id.tvBSID);
        TabProfile tabProfile = new TabProfile();

        // These two views keep this fixed text until a successful, non-empty response overwrites
        // them with the region and district names.
        tvRegionOffice.setText("ffwf1");
        tvDistrictOffice.setText("ffwf2");
        // The views must be bound before this call, because the response listener writes to them.
        // The request is sent on every onCreateView, so each recreation of the view fetches the
        // details again.
        getUserDetials();



        return v;
    }



    /**
     * The URL is URLs.USER_DETAILS with the stored ID preference appended. Volley's three-argument
     * StringRequest constructor sends a GET and delivers both callbacks on the main thread, so the
     * listeners can update views directly.
     */
    private void getUserDetials() {
    StringRequest profileDetailsRequest = new StringRequest(URLs.USER_DETAILS + CommonFunction.getPreferences(getContext(), CommonKey.ID), new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The reply can arrive after the fragment is detached, when getContext() is null. The
            // preference lookup below and the view updates need an attached fragment, so the
            // response is dropped.
            if (getContext() == null) return;
            Log.e("responseProfile", "" + response);
            Log.e("profileURL", "http://backend.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getContext(), CommonKey.ID));
            try {
                // The body must be a JSON object with a "result" array. Non-JSON text or a missing
                // key throws JSONException, which is caught below, and the views are left as they
                // were.
                JSONObject jsonProfileDetails = new JSONObject(response);
                result = jsonProfileDetails.getJSONArray("result");
                Log.e("ResultProfile", "" + result);
                // With an empty array no view is touched, and profileDetails keeps whatever an
                // earlier load stored, or null.
                if (result.length() == 0) {
                    return;
                }
                {
                    // Every row replaces profileDetails, so only the last row reaches the views.
                    // For example, with two rows the second row's values are displayed.
                    for (int i = 0; i < result.length(); i++) {
                         profileDetails = new User();
                        JSONObject profileObject = result.getJSONObject(i);

                        // getString throws when a key is absent, so one missing key in any row
                        // ends the whole parse. The User is then left partly filled and no view is
                        // updated.
                        profileDetails.setFirst_name(CommonFunction.stringNullCheck(profileObject.getString("first_name")));
                        profileDetails.setId(CommonFunction.stringNullCheck(profileObject.getString("id")));
                        profileDetails.setDob(CommonFunction.stringNullCheck(profileObject.getString("dob")));
                        profileDetails.setGender(CommonFunction.stringNullCheck(profileObject.getString("gender")));
                        profileDetails.setBlood_group(CommonFunction.stringNullCheck(profileObject.getString("bg_name_en")));
                        profileDetails.setNid(CommonFunction.stringNullCheck(profileObject.getString("nid")));
                        profileDetails.setBirth_id(CommonFunction.stringNullCheck(profileObject.getString("birth_id")));
                        profileDetails.setOccupation_name(CommonFunction.stringNullCheck(profileObject.getString("occupation_name")));
                        profileDetails.setJoin_date(CommonFunction.stringNullCheck(profileObject.getString("join_date")));
                        profileDetails.setLast_login(CommonFunction.stringNullCheck(profileObject.getString("last_login")));
                        profileDetails.setPhone(CommonFunction.stringNullCheck(profileObject.getString("phone")));
                        profileDetails.setEmail(CommonFunction.stringNullCheck(profileObject.getString("email")));
                        profileDetails.setReligion_id(CommonFunction.stringNullCheck(profileObject.getString("religion_id")));

                        Log.e("gender", profileObject.getString("gender"));
                        Log.e("gender", profileObject.getString("gender"));
                        Log.e("email>>>>", profileObject.getString("email"));

                        profileDetails.setFather_name(CommonFunction.stringNullCheck(profileObject.getString("father_name")));

                        profileDetails.setPre_div_name(CommonFunction.stringNullCheck(profileObject.getString("pre_div_name")));
                        profileDetails.setPre_district_name(CommonFunction.stringNullCheck(profileObject.getString("pre_district_name")));
                        profileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(profileObject.getString("pre_up_th_name")));

                        profileDetails.setPer_div_name(CommonFunction.stringNullCheck(profileObject.getString("per_div_name")));
                        profileDetails.setPer_district_name(CommonFunction.stringNullCheck(profileObject.getString("per_district_name")));
                        profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(profileObject.getString("per_up_th_name")));
                        profileDetails.setPer_village_house(CommonFunction.stringNullCheck(profileObject.getString("per_village_house")));
                        profileDetails.setPre_village_house(CommonFunction.stringNullCheck(profileObject.getString("pre_village_house")));
                        profileDetails.setPer_road_block(CommonFunction.stringNullCheck(profileObject.getString("per_road_block")));
                        profileDetails.setPre_road_block(CommonFunction.stringNullCheck(profileObject.getString("pre_road_block")));

                        profileDetails.setMother_name(CommonFunction.stringNullCheck(profileObject.getString("mother_name")));

                        profileDetails.setPer_district_name(CommonFunction.stringNullCheck(profileObject.getString("per_district_name")));
                        profileDetails.setPer_div_name(CommonFunction.stringNullCheck(profileObject.getString("per_div_name")));
                        profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(profileObject.getString("per_up_th_name")));

                        profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(profileObject.getString("per_up_th_name")));

                        profileDetails.setPre_post_office(CommonFunction.stringNullCheck(profileObject.getString("pre_post_office")));
                        profileDetails.setPer_post_office(CommonFunction.stringNullCheck(profileObject.getString("per_post_office")));

                        profileDetails.setUnit_name(CommonFunction.stringNullCheck(profileObject.getString("unit_name")));

                        profileDetails.setBadge_name_bn(CommonFunction.stringNullCheck(profileObject.getString("badge_type_name_bn")));

                        profileDetails.setGrp_name(CommonFunction.stringNullCheck(profileObject.getString("grp_name")));
                        profileDetails.setUpa_name(CommonFunction.stringNullCheck(profileObject.getString("upa_name")));
                        profileDetails.setDis_name(CommonFunction.stringNullCheck(profileObject.getString("dis_name")));
                        profileDetails.setRegion_name(CommonFunction.stringNullCheck(profileObject.getString("region_name")));

                        // This scout_id value is what tvBSID displays.
                        profileDetails.setScout_id(CommonFunction.stringNullCheck(profileObject.getString("scout_id")));

                        profileDetails.setBadge_name_bn(CommonFunction.stringNullCheck(profileObject.getString("badge_type_name_bn")));
                        // The section code stored here is later translated by get_scout_section
                        // for tvScoutSeciton.
                        profileDetails.setSc_section_id(CommonFunction.stringNullCheck(profileObject.getString("sc_section_id")));

                    }



                    // This runs once after the loop. Because the array had at least one row,
                    // profileDetails is non-null here and holds the last row.
                    tvRegionOffice.setText(profileDetails.getRegion_name());
                    tvDistrictOffice.setText(profileDetails.getDis_name());
                    tvUPazilaOffice.setText(profileDetails.getUpa_name());
                    tvGroupName.setText(profileDetails.getGrp_name());
                    tvUnitName.setText(profileDetails.getUnit_name());
                    // Translates the stored code into a label; for example, "3" becomes "Rover
                    // Scouts" and an unknown code leaves the view blank.
                    tvScoutSeciton.setText(get_scout_section(profileDetails.getSc_section_id()));
                    tvName.setText(profileDetails.getFirst_name());
                    tvBSID.setText(profileDetails.getScout_id());










                }

            } catch (JSONException e) {
                // A parse failure only prints the stack trace. The user sees no message, and the
                // fixed placeholder text set in onCreateView stays visible.
                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // This covers timeouts, connection failures and non-2xx HTTP responses. The toast is
            // skipped when detached because it needs a context.
            Log.e("profileError", "" + error);
            if (getContext() != null) {
                Toast.makeText(getContext(), "Could not load profile details", Toast.LENGTH_SHORT).show();
            }
        }
    });
    // The request is only queued, so this method returns before any response arrives. getContext()
    // is non-null here because the call comes from onCreateView.
    CommonTask.getRequestQueue(getContext()).add(profileDetailsRequest);
}

    /**
     * Maps the section codes "1" to "7" by exact string comparison. Any other value, such as "0",
     * "10" or " 1", returns the empty string, and a null code throws NullPointerException because
     * equals is called on it.
     */
    String get_scout_section(String code)
    {
        String get_scout_section="";
        if(code.equals("1"))
        {
            get_scout_section="Cub Scouts";
        }
        else if(code.equals("2"))
        {
            get_scout_section="Scouts";
        }
        else if(code.equals("3"))
        {
            get_scout_section="Rover Scouts";
        }
        else if(code.equals("4"))
        {
            get_scout_section="Scouter's";
        }
        else if(code.equals("5"))
        {
            get_scout_section="Non Warrant";
        }
        else if(code.equals("6"))
        {
            get_scout_section="Professional Scout Executive";
        }
        else if(code.equals("7"))
        {
            get_scout_section="Support Staff";
        }
        return get_scout_section;
    }







}
