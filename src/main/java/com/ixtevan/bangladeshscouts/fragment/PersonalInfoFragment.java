/*
 * Shows the signed-in member's personal details: the view inflates and binds its text views, and a
 * Volley GET request fetches the member record by the ID stored in preferences. The response
 * listener parses the "result" JSON array into a UserDetails object held in userProfileDetails,
 * passes it to CommonTask.saveObject, and then calls setDataCall to fill the views. The text views
 * must be bound before the response arrives, because setDataCall writes to them without checking
 * them. The request queue is created lazily and shut down in onDestroy, and the listener returns
 * early once the fragment has no activity.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoFragment extends Fragment {

    /**
     * Bound once in initUI and written only by setDataCall; they stay null until onCreateView has
     * run.
     */
    TextView tvBsId, tvScoutFullName, tvScoutSection, tvScoutUnitName, tvScoutGroupName, tvScoutUpazilaOffice, tvScoutDistrictOffice, tvScoutRegionOffice;
    TextView tv_scout_role;
    Context mContext;
    /**
     * Null until a response with at least one element is parsed; each element of the result array
     * replaces it, so it holds the last element after parsing.
     */
    UserDetails userProfileDetails;
    /**
     * Created on first use in getUserDetails and reused for later requests; onDestroy stops it and
     * sets it back to null.
     */
    RequestQueue requestQueue;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * even though it does nothing.
     */
    public PersonalInfoFragment() {
    }

    @Override
    public void onDestroy() {
        // The super call comes first, then any in-flight requests are stopped so their callbacks
        // are not delivered after the fragment is gone.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            // Clearing the reference means a later getUserDetails call builds a fresh queue
            // instead of adding to a stopped one.
            requestQueue = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);

        // Views are bound before the request is sent, so setDataCall finds non-null text views
        // when the response arrives.
        initUI(view);

        // The request runs asynchronously; the view is returned at once with empty text views,
        // which are filled later by the response listener.
        getUserDetails();

        return view;
    }

    /**
     * Looks up each text view by ID in the inflated layout; a missing ID would leave its field
     * null and make setDataCall throw when it writes to it.
     */
    private void initUI(View view) {
        tvBsId = view.findViewById(R.id.tv_bs_id);
        tvScoutFullName = view.findViewById(R.id.tv_scout_full_name);
        tvScoutSection = view.findViewById(R.id.tv_scout_section);
        tvScoutUnitName = view.findViewById(R.id.tv_scout_unit_name);
        tvScoutGroupName = view.findViewById(R.id.tv_scout_group_name);
        tvScoutUpazilaOffice = view.findViewById(R.id.tv_scout_upazila_office);
        tvScoutDistrictOffice = view.findViewById(R.id.tv_scout_district_office);
        tvScoutRegionOffice = view.findViewById(R.id.tv_scout_region_office);
        tv_scout_role = view.findViewById(R.id.tv_scout_role);

    }

    /**
     * Copies the parsed profile into the text views; if no profile has been parsed yet, nothing
     * changes and the layout's default text stays.
     */
    private void setDataCall() {

        if (userProfileDetails != null) {

            // The role label is derived from three values together, the member ID, the section ID
            // and the English role type name, rather than read from a single field.
            String scoutRole = CommonTask.getScoutRole(userProfileDetails.getMember_id(), userProfileDetails.getSc_section_id(), userProfileDetails.getRole_type_name_en());

            Log.e("userProfileDetails", "" + userProfileDetails.toString());

            // Turns the numeric section ID into a display name by looking it up in the list
            // DataUtil.getScoutsSection returns.
            String scoutSection = DataUtil.getCommonScoutsSection(DataUtil.getScoutsSection(), userProfileDetails.getSc_section_id());
            // Each value goes through optStringNullCheckValue before display, so an absent value
            // is shown in that helper's normalised form.
            tvBsId.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getScout_id()));
            tvScoutFullName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getFirst_name()));
            tvScoutSection.setText(CommonTask.optStringNullCheckValue(scoutSection));
            tvScoutUnitName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getUnit_name()));
            tvScoutGroupName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getGrp_name()));
            tvScoutDistrictOffice.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getDis_name_en()));
            tvScoutUpazilaOffice.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getUpa_name_en()));
            tvScoutRegionOffice.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getRegion_name_en()));
            // The role string is set as returned, without the null-check wrapper used on the other
            // fields.
            tv_scout_role.setText(scoutRole);
        }

    }

    /**
     * The URL is the base user-details endpoint with the stored member ID appended; StringRequest
     * with only a URL and two listeners sends a GET.
     */
    private void getUserDetails() {
        String userDetailsURL = URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID);
        StringRequest stringRequest = new StringRequest(userDetailsURL,
                response -> {
                    // Volley delivers the response on the main thread, possibly after the fragment
                    // has been detached; without an activity the preference read and the save
                    // below cannot run, so the response is dropped.
                    if (getActivity() == null) return;
                    Log.e("responseProfile", response + "ScoutHome");
                    Log.e("profileURL", "http://api.members.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                    try {
                        // A body that is not a JSON object, or has no "result" array, throws here
                        // and goes to the catch block, leaving the views unchanged.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        Log.e("ResultProfile", "" + jsonArray);
                        // An empty array skips the loop, so userProfileDetails keeps its earlier
                        // value and setDataCall shows that or nothing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A new object for every element means only the last element's values
                            // survive; with two elements the first is built, saved and then
                            // discarded.
                            userProfileDetails = new UserDetails();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing, which aborts
                            // the whole loop and skips setDataCall; every key read this way must
                            // be present in each element.
                            userProfileDetails.setId(CommonFunction.stringNullCheck(obj.getString("id")));
                            userProfileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(obj.getString("blood_donate_interested")));
                            userProfileDetails.setLast_donate_date(CommonFunction.stringNullCheck(obj.getString("last_donate_date")));
                            // scout_id feeds the ID text view; together with first_name,
                            // sc_section_id, unit_name, grp_name and the English region, district
                            // and upazila names, it is one of the fields this screen displays.
                            userProfileDetails.setScout_id(CommonFunction.stringNullCheck(obj.getString("scout_id")));
                            // member_id is one of the three inputs to the role label computed in
                            // setDataCall.
                            userProfileDetails.setMember_id(CommonFunction.stringNullCheck(obj.getString("member_id")));
                            userProfileDetails.setUsername(CommonFunction.stringNullCheck(obj.getString("username")));
                            userProfileDetails.setFirst_name(CommonFunction.stringNullCheck(obj.getString("first_name")));
                            userProfileDetails.setFather_name(CommonFunction.stringNullCheck(obj.getString("father_name")));
                            userProfileDetails.setMother_name(CommonFunction.stringNullCheck(obj.getString("mother_name")));

                            Log.e("firstName", obj.getString("first_name"));
                            userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(obj.getString("full_name_bn")));
                            userProfileDetails.setDob(CommonFunction.stringNullCheck(obj.getString("dob")));
                            userProfileDetails.setGender(CommonFunction.stringNullCheck(obj.getString("gender")));
                            userProfileDetails.setNid(CommonFunction.stringNullCheck(obj.getString("nid")));
                            userProfileDetails.setBirth_id(CommonFunction.stringNullCheck(obj.getString("birth_id")));
                            userProfileDetails.setPhone(CommonFunction.stringNullCheck(obj.getString("phone")));
                            userProfileDetails.setEmail(CommonFunction.stringNullCheck(obj.getString("email")));
                            userProfileDetails.setJoin_date(CommonFunction.stringNullCheck(obj.getString("join_date")));
                            // sc_section_id drives both the section name lookup and the role
                            // calculation.
                            userProfileDetails.setSc_section_id(CommonFunction.stringNullCheck(obj.getString("sc_section_id")));
                            userProfileDetails.setCreated_on(CommonFunction.stringNullCheck(obj.getString("created_on")));
                            userProfileDetails.setLast_login(CommonFunction.stringNullCheck(obj.getString("last_login")));
                            userProfileDetails.setLastlogin(CommonFunction.stringNullCheck(obj.getString("lastlogin")));
                            userProfileDetails.setIs_verify(CommonFunction.stringNullCheck(obj.getString("is_verify")));
                            userProfileDetails.setSc_badge_id(CommonFunction.stringNullCheck(obj.getString("sc_badge_id")));
                            userProfileDetails.setSc_role_id(CommonFunction.stringNullCheck(obj.getString("sc_role_id")));
                            userProfileDetails.setProfile_img(CommonFunction.stringNullCheck(obj.getString("profile_img")));
                            userProfileDetails.setQr_img(CommonFunction.stringNullCheck(obj.getString("qr_img")));
                            userProfileDetails.setOccupation_id(CommonFunction.stringNullCheck(obj.getString("occupation_id")));
                            userProfileDetails.setOccp_others(CommonFunction.stringNullCheck(obj.getString("occp_others")));
                            userProfileDetails.setIs_interested(CommonFunction.stringNullCheck(obj.getString("is_interested")));
                            userProfileDetails.setPhone_emergency(CommonFunction.stringNullCheck(obj.getString("phone_emergency")));
                            userProfileDetails.setBlood_group(CommonFunction.stringNullCheck(obj.getString("blood_group")));
                            userProfileDetails.setIs_request(CommonFunction.stringNullCheck(obj.getString("is_request")));
                            userProfileDetails.setSc_region_id(CommonFunction.stringNullCheck(obj.getString("sc_region_id")));
                            userProfileDetails.setSc_district_id(CommonFunction.stringNullCheck(obj.getString("sc_district_id")));
                            userProfileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(obj.getString("sc_upa_tha_id")));
                            userProfileDetails.setSc_group_id(CommonFunction.stringNullCheck(obj.getString("sc_group_id")));
                            userProfileDetails.setSc_unit_id(CommonFunction.stringNullCheck(obj.getString("sc_unit_id")));
                            // full_name_bn is assigned a second time here with the same value read
                            // on the earlier line, so the stored result does not change.
                            userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(obj.getString("full_name_bn")));
                            userProfileDetails.setFather_name_bn(CommonFunction.stringNullCheck(obj.getString("father_name_bn")));
                            userProfileDetails.setMother_name_bn(CommonFunction.stringNullCheck(obj.getString("mother_name_bn")));
                            userProfileDetails.setPhone2(CommonFunction.stringNullCheck(obj.getString("phone2")));
                            userProfileDetails.setPassport_no(CommonFunction.stringNullCheck(obj.getString("passport_no")));
                            userProfileDetails.setReligion_id(CommonFunction.stringNullCheck(obj.getString("religion_id")));
                            userProfileDetails.setSc_cub(CommonFunction.stringNullCheck(obj.getString("sc_cub")));
                            userProfileDetails.setSc_scout(CommonFunction.stringNullCheck(obj.getString("sc_scout")));
                            userProfileDetails.setSc_rover(CommonFunction.stringNullCheck(obj.getString("sc_rover")));
                            userProfileDetails.setPre_village_house(CommonFunction.stringNullCheck(obj.getString("pre_village_house")));
                            userProfileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(obj.getString("pre_village_house_bn")));
                            userProfileDetails.setPre_road_block(CommonFunction.stringNullCheck(obj.getString("pre_road_block")));
                            userProfileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(obj.getString("pre_road_block_bn")));
                            userProfileDetails.setPre_division_id(CommonFunction.stringNullCheck(obj.getString("pre_division_id")));
                            userProfileDetails.setPre_district_id(CommonFunction.stringNullCheck(obj.getString("pre_district_id")));
                            userProfileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(obj.getString("pre_upa_tha_id")));
                            userProfileDetails.setPre_post_office(CommonFunction.stringNullCheck(obj.getString("pre_post_office")));
                            userProfileDetails.setPer_village_house(CommonFunction.stringNullCheck(obj.getString("per_village_house")));
                            userProfileDetails.setPer_road_block(CommonFunction.stringNullCheck(obj.getString("per_road_block")));
                            userProfileDetails.setPer_division_id(CommonFunction.stringNullCheck(obj.getString("per_division_id")));
                            userProfileDetails.setPer_district_id(CommonFunction.stringNullCheck(obj.getString("per_district_id")));
                            userProfileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(obj.getString("per_upa_tha_id")));
                            userProfileDetails.setPer_post_office(CommonFunction.stringNullCheck(obj.getString("per_post_office")));
                            userProfileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(obj.getString("curr_institute_id")));
                            userProfileDetails.setCurr_class(CommonFunction.stringNullCheck(obj.getString("curr_class")));
                            userProfileDetails.setCurr_role_no(CommonFunction.stringNullCheck(obj.getString("curr_role_no")));
                            userProfileDetails.setCurr_org(CommonFunction.stringNullCheck(obj.getString("curr_org")));
                            userProfileDetails.setCurr_desig(CommonFunction.stringNullCheck(obj.getString("curr_desig")));
                            userProfileDetails.setOccupation_name(CommonFunction.stringNullCheck(obj.getString("occupation_name")));
                            userProfileDetails.setBg_name_en(CommonFunction.stringNullCheck(obj.getString("bg_name_en")));
                            userProfileDetails.setPre_div_name(CommonFunction.stringNullCheck(obj.getString("pre_div_name")));
                            userProfileDetails.setPer_div_name(CommonFunction.stringNullCheck(obj.getString("per_div_name")));
                            userProfileDetails.setPre_district_name(CommonFunction.stringNullCheck(obj.getString("pre_district_name")));
                            userProfileDetails.setPer_district_name(CommonFunction.stringNullCheck(obj.getString("per_district_name")));
                            userProfileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(obj.getString("pre_up_th_name")));
                            userProfileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(obj.getString("per_up_th_name")));
                            userProfileDetails.setPre_po_name(CommonFunction.stringNullCheck(obj.getString("pre_po_name")));
                            userProfileDetails.setPer_po_name(CommonFunction.stringNullCheck(obj.getString("per_po_name")));
                            userProfileDetails.setRegion_name(CommonFunction.stringNullCheck(obj.getString("region_name")));
                            userProfileDetails.setDis_name(CommonFunction.stringNullCheck(obj.getString("dis_name")));
                            userProfileDetails.setDis_name_en(CommonFunction.stringNullCheck(obj.getString("dis_name_en")));
                            userProfileDetails.setUpa_name(CommonFunction.stringNullCheck(obj.getString("upa_name")));
                            userProfileDetails.setGrp_name(CommonFunction.stringNullCheck(obj.getString("grp_name")));
                            userProfileDetails.setGrp_address(CommonFunction.stringNullCheck(obj.getString("grp_address")));
                            userProfileDetails.setUnit_name(CommonFunction.stringNullCheck(obj.getString("unit_name")));
                            userProfileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(obj.getString("badge_type_name_bn")));
                            userProfileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(obj.getString("role_type_name_bn")));
                            // This is the only key read with optString, which returns an empty
                            // string instead of throwing, so a missing role type name does not
                            // abort parsing; it still reaches the role calculation as an empty
                            // value.
                            userProfileDetails.setRole_type_name_en(CommonFunction.stringNullCheck(obj.optString("role_type_name_en")));
                            userProfileDetails.setInstitute_name(CommonFunction.stringNullCheck(obj.getString("institute_name")));
                            userProfileDetails.setMember_type_name(CommonFunction.stringNullCheck(obj.getString("member_type_name")));
                            userProfileDetails.setUpa_name_en(CommonFunction.stringNullCheck(obj.getString("upa_name_en")));
                            userProfileDetails.setRegion_name_en(CommonFunction.stringNullCheck(obj.getString("region_name_en")));
                            // The save runs inside the loop after each element is fully parsed; if
                            // a later element throws, the objects already built have already been
                            // passed to saveObject.
                            CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, userProfileDetails);
                        }


                        // Runs once after the loop, so the views show only the final parsed
                        // object; it is not reached when parsing throws.
                        setDataCall();
                    } catch (JSONException e) {
                        // A parse failure is only printed; the screen keeps whatever it showed
                        // before and no retry is made.
                        e.printStackTrace();
                    }

                }, error -> {
            // Request errors are ignored
        });

        //Creating request queue
        if (requestQueue == null) {
            // Volley.newRequestQueue starts a new queue bound to the activity; it is built only
            // when none exists, so repeated calls share one queue until onDestroy clears it.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Adding the request schedules it on the queue's worker threads; the listeners above run
        // later on the main thread.
        requestQueue.add(stringRequest);
    }
}
