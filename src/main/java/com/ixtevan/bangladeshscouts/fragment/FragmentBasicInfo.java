/*
 * Shows the signed-in member's basic profile as read-only text and lets them open an edit screen.
 * When the view is created, the fragment binds its widgets and then requests the member's details
 * over the network with Volley. The response is parsed into a UserDetails object and cached in
 * preferences. That object is then copied into the text views by setData. When the edit screen
 * returns RESULT_OK, the same request runs again so the screen shows the saved changes.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.ActivityBasicInfoEdit;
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

/**
 * The fragment is its own click listener, so onClick must tell views apart by id; only the edit
 * icon is registered.
 */
public class FragmentBasicInfo extends Fragment implements View.OnClickListener  {

    /**
     * Host activity, captured in onCreateView.
     */
    Context mContext;

    /**
     * Holds the profile parsed by getUserDetails and is read by setData; it stays null until a
     * response with at least one result element arrives, and setData draws nothing while it is
     * null.
     */
    UserDetails userProfileDetails;

    /**
     * Each pair holds the English value and the value from the matching _bn field, filled from the
     * same UserDetails object.
     */
    private TextView tvFullName, tvFullNameBn;
    private TextView tvFathersName, tvFathersNameBn;
    private TextView tvMothersName, tvMothersNameBn;
    private TextView tvGender;
    private TextView tvReligion;
    private TextView tvDOE;
    private TextView tvBloodGroup;
    private TextView tvNationId,tvPassportNo,tvBirthId;
    private TextView tvMobileNum,tvPhoneNum,tvEmergencyPhoneNo;
    private TextView tvEmailAddress;
    private TextView tvOccupation;
    private ImageView ivBasicInfoEdit;
    private TextView tvPresentAddress,tvPermanentAddress;

    /**
     * Inflates without attaching to the container (the fragment manager attaches it), binds the
     * widgets, then starts the profile request; the order matters because the response handler
     * writes into these widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_basic_information_screen,container,false);
        mContext = getActivity();

        initUI(v);
        getUserDetails();

        return v;
    }

    /**
     * Every widget field is looked up here once per view creation; any id missing from the layout
     * leaves that field null and setData would then fail on it.
     */
    private void initUI(View v) {

        ivBasicInfoEdit = (ImageView) v.findViewById(R.id.iv_basic_info_edit);
        tvFullName = (TextView)v.findViewById(R.id.tv_full_name);
        tvFullNameBn = (TextView)v.findViewById(R.id.tv_full_name_bn);
        tvFathersName = (TextView)v.findViewById(R.id.tv_fathers_name);
        tvFathersNameBn = (TextView)v.findViewById(R.id.tv_fathers_name_bn);
        tvMothersName = (TextView)v.findViewById(R.id.tv_mothers_name);
        tvMothersNameBn = (TextView)v.findViewById(R.id.tv_mothers_name_bn);
        tvGender = (TextView)v.findViewById(R.id.tv_gender);
        tvReligion = (TextView)v.findViewById(R.id.tv_religion);
        tvDOE = (TextView)v.findViewById(R.id.tv_doe);
        tvBloodGroup = (TextView)v.findViewById(R.id.tv_blood_group);
        tvNationId = (TextView)v.findViewById(R.id.tv_nation_id);
        tvPassportNo= (TextView)v.findViewById(R.id.tv_passport_no);
        tvBirthId= (TextView)v.findViewById(R.id.tv_birth_id);
        tvMobileNum = (TextView)v.findViewById(R.id.tv_mobile_num);
        tvPhoneNum = (TextView)v.findViewById(R.id.tv_phone_num);
        tvEmergencyPhoneNo = (TextView)v.findViewById(R.id.tv_emergency_phone_no);
        tvEmailAddress = (TextView)v.findViewById(R.id.tv_email_address);
        tvOccupation = (TextView)v.findViewById(R.id.tv_occupation);
        tvPresentAddress = (TextView)v.findViewById(R.id.tv_present_address);
        tvPermanentAddress = (TextView)v.findViewById(R.id.tv_permanent_address);

        // Only the edit icon gets a listener; the rest of the screen is display-only.
        ivBasicInfoEdit.setOnClickListener(this);
    }

    /**
     * Copies the cached profile into the widgets on the main thread, where Volley delivers
     * responses; doing nothing on null covers both the empty-result case and a parse that never
     * reached an element.
     */
    private void setData() {

        if (userProfileDetails!=null){
            // The full-name row shows the first_name value, while the Bangla row shows
            // full_name_bn.
            tvFullName.setText(userProfileDetails.getFirst_name());
            tvFullNameBn.setText(userProfileDetails.getFull_name_bn());
            tvFathersName.setText(userProfileDetails.getFather_name());
            tvFathersNameBn.setText(userProfileDetails.getFather_name_bn());
            tvMothersName.setText(userProfileDetails.getMother_name());
            tvMothersNameBn.setText(userProfileDetails.getMother_name_bn());
            tvGender.setText(userProfileDetails.getGender());
            // The stored value is a religion id, not a name, so it is resolved against the list
            // from DataUtil.getAllReligion; a missing id is passed through optStringNullCheckValue
            // before the lookup.
            tvReligion.setText(DataUtil.getCommonReligion(DataUtil.getAllReligion(), CommonTask.optStringNullCheckValue(userProfileDetails.getReligion_id())));
            // The server date is reparsed from the yyyy-MM-dd pattern and shown in the dd-MM-yyyy
            // pattern, so the day comes first on screen.
            String dob = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", userProfileDetails.getDob());
            tvDOE.setText(dob);
            tvBloodGroup.setText(userProfileDetails.getBg_name_en());
            tvNationId.setText(userProfileDetails.getNid());
            tvPassportNo.setText(userProfileDetails.getPassport_no());
            tvBirthId.setText(userProfileDetails.getBirth_id());
            tvMobileNum.setText(userProfileDetails.getPhone());
            tvPhoneNum.setText(userProfileDetails.getPhone2());
            tvEmergencyPhoneNo.setText(userProfileDetails.getPhone_emergency());
            tvEmailAddress.setText(userProfileDetails.getEmail());
            tvOccupation.setText(userProfileDetails.getOccupation_name());
            // Joins the present address parts with bare commas in a fixed order: division,
            // district, up_th name, village/house, road/block, post office; empty parts are not
            // skipped, so a member with only division and district filled gets a value that ends
            // in a run of commas.
            tvPresentAddress.setText(userProfileDetails.getPre_div_name() + ","
                    + userProfileDetails.getPre_district_name() + "," + userProfileDetails.getPre_up_th_name()
                    + "," + userProfileDetails.getPre_village_house() + "," + userProfileDetails.getPre_road_block() + "," + userProfileDetails.getPre_post_office());
            // Same six-part join for the permanent address, followed by a newline and a space,
            // which adds an extra line below the text in the view.
            tvPermanentAddress.setText(userProfileDetails.getPer_div_name() + "," + userProfileDetails.getPer_district_name()
                    + "," + userProfileDetails.getPer_up_th_name() + "," + userProfileDetails.getPer_village_house()
                    + "," + userProfileDetails.getPer_road_block() + "," + userProfileDetails.getPer_post_office()+"\n ");
        }
    }

    /**
     * Opens the edit screen with request code 420; that number must stay the same as the one
     * checked in onActivityResult, or a finished edit will not trigger a reload.
     */
    @Override
    public void onClick(View view) {

        if(view.getId()==R.id.iv_basic_info_edit){
            Intent in = new Intent(getActivity(), ActivityBasicInfoEdit.class);
            // The request is started on the host activity, not on the fragment, and getActivity()
            // is used without a null check, so this assumes the fragment is attached when the icon
            // is tapped.
            getActivity().startActivityForResult(in, 420);
        }
    }

    /**
     * Reloads the profile from the server instead of reading the returned intent, so the edit
     * screen only needs to signal success; the result must carry a non-null intent, because a bare
     * RESULT_OK with no data is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        android.util.Log.e("RESULT_OK", requestCode + "FragmentBasicInfo");
        // 420 is the request code used when opening the edit screen
        if (requestCode == 420 && data != null) {
            // Cancelled or failed edits fall through with no reload, leaving the current values on
            // screen.
            if (resultCode == Activity.RESULT_OK) {
                android.util.Log.d("FragmentBasicInfo", "(FragmentBasicInfo)got result" + "(INTENT_REQUEST_CODE_LOGIN)");
                getUserDetails();
            }
        }
    }

    /**
     * Fetches the member record for the id saved in preferences, parses it into a fresh
     * UserDetails, caches it, and redraws; it is called from both onCreateView and
     * onActivityResult, so every call replaces whatever is on screen.
     */
    private void getUserDetails() {

        // The stored member id is appended straight to the base URL, so URLs.USER_DETAILS must end
        // at the point where the id belongs, such as after an id= query key.
        String Url = URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID);

        // The Volley StringRequest constructor with only a URL and two listeners issues a GET;
        // both callbacks run on the main thread.
        StringRequest stringRequest = new StringRequest(Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment has been detached; the
                        // preference and cache helpers below need the activity as a context, so
                        // the handler stops here instead of passing null.
                        if (getActivity() == null) return;
                        Log.e("responseProfile", response + "ScoutHome");

                        Log.e("profileURL", "https://service.scouts.gov.bd/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));

                        JSONArray resultProfile;
                        try {
                            // The body must be a JSON object with a "result" array; any other
                            // shape throws JSONException and skips every step below, including
                            // setData.
                            JSONObject resObj = new JSONObject(response);
                            resultProfile = resObj.getJSONArray("result");

                            Log.e("ResultProfile", "" + resultProfile);

                            // Each element builds a new UserDetails and overwrites the field and
                            // the cached copy, so when the array has several entries the last one
                            // is the one shown; with an empty array the loop never runs and the
                            // previous object, or null, is kept.
                            for (int i = 0; i < resultProfile.length(); i++) {

                                userProfileDetails = new UserDetails();

                                JSONObject jsonList = resultProfile.getJSONObject(i);

                                // getString throws when a key is absent, which aborts the whole
                                // parse at that field; for a JSON null it returns the text "null",
                                // which is why every value is passed through stringNullCheck
                                // before it is stored.
                                userProfileDetails.setId(CommonFunction.stringNullCheck(jsonList.getString("id")));
                                userProfileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(jsonList.getString("blood_donate_interested")));
                                userProfileDetails.setLast_donate_date(CommonFunction.stringNullCheck(jsonList.getString("last_donate_date")));
                                userProfileDetails.setScout_id(CommonFunction.stringNullCheck(jsonList.getString("scout_id")));
                                userProfileDetails.setMember_id(CommonFunction.stringNullCheck(jsonList.getString("member_id")));
                                userProfileDetails.setUsername(CommonFunction.stringNullCheck(jsonList.getString("username")));
                                userProfileDetails.setFirst_name(CommonFunction.stringNullCheck(jsonList.getString("first_name")));
                                userProfileDetails.setFather_name(CommonFunction.stringNullCheck(jsonList.getString("father_name")));
                                userProfileDetails.setMother_name(CommonFunction.stringNullCheck(jsonList.getString("mother_name")));
                                Log.e("firstName", jsonList.getString("first_name"));
                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonList.getString("full_name_bn")));
                                userProfileDetails.setDob(CommonFunction.stringNullCheck(jsonList.getString("dob")));
                                userProfileDetails.setGender(CommonFunction.stringNullCheck(jsonList.getString("gender")));
                                userProfileDetails.setNid(CommonFunction.stringNullCheck(jsonList.getString("nid")));
                                userProfileDetails.setBirth_id(CommonFunction.stringNullCheck(jsonList.getString("birth_id")));
                                userProfileDetails.setPhone(CommonFunction.stringNullCheck(jsonList.getString("phone")));
                                userProfileDetails.setEmail(CommonFunction.stringNullCheck(jsonList.getString("email")));
                                userProfileDetails.setJoin_date(CommonFunction.stringNullCheck(jsonList.getString("join_date")));
                                userProfileDetails.setSc_section_id(CommonFunction.stringNullCheck(jsonList.getString("sc_section_id")));
                                userProfileDetails.setCreated_on(CommonFunction.stringNullCheck(jsonList.getString("created_on")));
                                userProfileDetails.setLast_login(CommonFunction.stringNullCheck(jsonList.getString("last_login")));
                                userProfileDetails.setLastlogin(CommonFunction.stringNullCheck(jsonList.getString("lastlogin")));
                                userProfileDetails.setIs_verify(CommonFunction.stringNullCheck(jsonList.getString("is_verify")));
                                userProfileDetails.setSc_badge_id(CommonFunction.stringNullCheck(jsonList.getString("sc_badge_id")));
                                userProfileDetails.setSc_role_id(CommonFunction.stringNullCheck(jsonList.getString("sc_role_id")));
                                userProfileDetails.setProfile_img(CommonFunction.stringNullCheck(jsonList.getString("profile_img")));
                                userProfileDetails.setQr_img(CommonFunction.stringNullCheck(jsonList.getString("qr_img")));
                                userProfileDetails.setOccupation_id(CommonFunction.stringNullCheck(jsonList.getString("occupation_id")));
                                userProfileDetails.setOccp_others(CommonFunction.stringNullCheck(jsonList.getString("occp_others")));
                                userProfileDetails.setIs_interested(CommonFunction.stringNullCheck(jsonList.getString("is_interested")));
                                userProfileDetails.setPhone_emergency(CommonFunction.stringNullCheck(jsonList.getString("phone_emergency")));
                                userProfileDetails.setBlood_group(CommonFunction.stringNullCheck(jsonList.getString("blood_group")));
                                userProfileDetails.setIs_request(CommonFunction.stringNullCheck(jsonList.getString("is_request")));
                                userProfileDetails.setSc_region_id(CommonFunction.stringNullCheck(jsonList.getString("sc_region_id")));
                                userProfileDetails.setSc_district_id(CommonFunction.stringNullCheck(jsonList.getString("sc_district_id")));
                                userProfileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(jsonList.getString("sc_upa_tha_id")));
                                userProfileDetails.setSc_group_id(CommonFunction.stringNullCheck(jsonList.getString("sc_group_id")));
                                userProfileDetails.setSc_unit_id(CommonFunction.stringNullCheck(jsonList.getString("sc_unit_id")));
                                // full_name_bn is assigned a second time here with the same value,
                                // which leaves the result unchanged.
                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonList.getString("full_name_bn")));
                                userProfileDetails.setFather_name_bn(CommonFunction.stringNullCheck(jsonList.getString("father_name_bn")));
                                userProfileDetails.setMother_name_bn(CommonFunction.stringNullCheck(jsonList.getString("mother_name_bn")));
                                userProfileDetails.setPhone2(CommonFunction.stringNullCheck(jsonList.getString("phone2")));
                                userProfileDetails.setPassport_no(CommonFunction.stringNullCheck(jsonList.getString("passport_no")));
                                userProfileDetails.setReligion_id(CommonFunction.stringNullCheck(jsonList.getString("religion_id")));
                                userProfileDetails.setSc_cub(CommonFunction.stringNullCheck(jsonList.getString("sc_cub")));
                                userProfileDetails.setSc_scout(CommonFunction.stringNullCheck(jsonList.getString("sc_scout")));
                                userProfileDetails.setSc_rover(CommonFunction.stringNullCheck(jsonList.getString("sc_rover")));
                                userProfileDetails.setPre_village_house(CommonFunction.stringNullCheck(jsonList.getString("pre_village_house")));
                                userProfileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(jsonList.getString("pre_village_house_bn")));
                                userProfileDetails.setPre_road_block(CommonFunction.stringNullCheck(jsonList.getString("pre_road_block")));
                                userProfileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(jsonList.getString("pre_road_block_bn")));
                                userProfileDetails.setPre_division_id(CommonFunction.stringNullCheck(jsonList.getString("pre_division_id")));
                                userProfileDetails.setPre_district_id(CommonFunction.stringNullCheck(jsonList.getString("pre_district_id")));
                                userProfileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(jsonList.getString("pre_upa_tha_id")));
                                userProfileDetails.setPre_post_office(CommonFunction.stringNullCheck(jsonList.getString("pre_post_office")));
                                userProfileDetails.setPer_village_house(CommonFunction.stringNullCheck(jsonList.getString("per_village_house")));
                                userProfileDetails.setPer_road_block(CommonFunction.stringNullCheck(jsonList.getString("per_road_block")));
                                userProfileDetails.setPer_division_id(CommonFunction.stringNullCheck(jsonList.getString("per_division_id")));
                                userProfileDetails.setPer_district_id(CommonFunction.stringNullCheck(jsonList.getString("per_district_id")));
                                userProfileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(jsonList.getString("per_upa_tha_id")));
                                userProfileDetails.setPer_post_office(CommonFunction.stringNullCheck(jsonList.getString("per_post_office")));
                                userProfileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(jsonList.getString("curr_institute_id")));
                                userProfileDetails.setCurr_class(CommonFunction.stringNullCheck(jsonList.getString("curr_class")));
                                userProfileDetails.setCurr_role_no(CommonFunction.stringNullCheck(jsonList.getString("curr_role_no")));
                                userProfileDetails.setCurr_org(CommonFunction.stringNullCheck(jsonList.getString("curr_org")));
                                userProfileDetails.setCurr_desig(CommonFunction.stringNullCheck(jsonList.getString("curr_desig")));
                                userProfileDetails.setOccupation_name(CommonFunction.stringNullCheck(jsonList.getString("occupation_name")));
                                userProfileDetails.setBg_name_en(CommonFunction.stringNullCheck(jsonList.getString("bg_name_en")));
                                userProfileDetails.setPre_div_name(CommonFunction.stringNullCheck(jsonList.getString("pre_div_name")));
                                userProfileDetails.setPer_div_name(CommonFunction.stringNullCheck(jsonList.getString("per_div_name")));
                                userProfileDetails.setPre_district_name(CommonFunction.stringNullCheck(jsonList.getString("pre_district_name")));
                                userProfileDetails.setPer_district_name(CommonFunction.stringNullCheck(jsonList.getString("per_district_name")));
                                userProfileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(jsonList.getString("pre_up_th_name")));
                                userProfileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(jsonList.getString("per_up_th_name")));
                                userProfileDetails.setPre_po_name(CommonFunction.stringNullCheck(jsonList.getString("pre_po_name")));
                                userProfileDetails.setPer_po_name(CommonFunction.stringNullCheck(jsonList.getString("per_po_name")));
                                userProfileDetails.setRegion_name(CommonFunction.stringNullCheck(jsonList.getString("region_name")));
                                userProfileDetails.setDis_name(CommonFunction.stringNullCheck(jsonList.getString("dis_name")));
                                userProfileDetails.setDis_name_en(CommonFunction.stringNullCheck(jsonList.getString("dis_name_en")));
                                userProfileDetails.setUpa_name(CommonFunction.stringNullCheck(jsonList.getString("upa_name")));
                                userProfileDetails.setGrp_name(CommonFunction.stringNullCheck(jsonList.getString("grp_name")));
                                userProfileDetails.setGrp_address(CommonFunction.stringNullCheck(jsonList.getString("grp_address")));
                                userProfileDetails.setUnit_name(CommonFunction.stringNullCheck(jsonList.getString("unit_name")));
                                userProfileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(jsonList.getString("badge_type_name_bn")));
                                userProfileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(jsonList.getString("role_type_name_bn")));
                                userProfileDetails.setInstitute_name(CommonFunction.stringNullCheck(jsonList.getString("institute_name")));
                                userProfileDetails.setMember_type_name(CommonFunction.stringNullCheck(jsonList.getString("member_type_name")));
                                userProfileDetails.setUpa_name_en(CommonFunction.stringNullCheck(jsonList.getString("upa_name_en")));
                                userProfileDetails.setRegion_name_en(CommonFunction.stringNullCheck(jsonList.getString("region_name_en")));

                                // The is_request flag is also stored as its own preference so
                                // other screens can read it without loading the whole object.
                                CommonFunction.savePreferences(getActivity(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonFunction.stringNullCheck(jsonList.getString("is_request")));

                                // Persists the parsed object under USER_DETAILS_OBJ inside the
                                // loop, so the cache is written before setData runs and is kept
                                // even if a later element fails to parse.
                                CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, userProfileDetails);
                            }

                            // Called once after the loop, so the widgets show the last parsed
                            // element, or the earlier object when the array is empty.
                            setData();

                        } catch (JSONException e) {
                            // A parse failure is only printed; the screen keeps what it showed
                            // before, and for the first load that means empty fields.
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        // The request is sent through the shared queue from CommonTask; because it runs
        // asynchronously, onCreateView returns the view before any data has been filled in.
        CommonTask.getRequestQueue(getActivity()).add(stringRequest);

    }

}
