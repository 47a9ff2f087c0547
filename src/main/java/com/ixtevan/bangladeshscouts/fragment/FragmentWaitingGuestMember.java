/*
 * Shows the signed-in user's own submitted profile on a waiting screen, with a status message that
 * depends on the server's is_request value. onCreateView inflates the layout, stores two boolean
 * settings and calls initUI. initUI binds every view, loads the cached scout section list and
 * queues a Volley request through getUserDetails. The response handler parses the JSON into a
 * UserDetails object, saves it locally and calls setData, which fills the views. The back key
 * closes the hosting activity, and the submitted-info button opens FragmentSubmitInfo when the
 * device is online.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only profile screen that gets its data from one asynchronous request. Every view must be
 * bound in initUI before that request's response is delivered, because setData writes straight
 * into the fields.
 */
public class FragmentWaitingGuestMember extends Fragment implements View.OnClickListener {
    /**
     * These text views are bound in initUI and filled only by setData, so they show layout
     * defaults until a parsed profile arrives.
     */
    private TextView tvDateOfJoining, tvFullName, tvFullNameBn, tvFathersName, tvFathersNameBn, tvMothersName, tvMothersNameBn, tvGender, tvReligion, tvDOE, tvBloodGroup;
    private TextView tvNationId, tvPassportNo, tvBirthId, tvMobileNum, tvPhoneNum, tvEmergencyPhoneNo, tvEmailAddress, tvDistrictName, tvPresentAddress, tvPermanentAddress;
    private TextView tvScoutsExp, tvScoutsCubExp, tvScoutsRoverExp;
    private TextView tvOccupation, tvApplicationType, tvMemberType, tvScoutsSectionType, tvScoutsBadge, tvScoutsRole, tvUnitName, tvGroupName, tvUpazilaName, tvReligionName;
    private TextView tvCurrentInstitute, tvCurrentClass, tvCurrentRollNo, tvScoutsDate;
    /**
     * Clickable button-like text that leads to the submit-info screen; setData shows or hides it
     * depending on is_request.
     */
    TextView tvSubmittedInfo;
    /**
     * Status message and contact message, whose text setData picks from string resources by the
     * is_request value.
     */
    TextView tvMgs, tvContactMgs;

    /**
     * Containers found by id in initUI; only linPermanentAddress has its visibility changed in
     * this class.
     */
    LinearLayout linWaitingView, linMySubmittedInfo;
    LinearLayout linBasicInfo, linScoutInfo, linPermanentAddress;
    /**
     * Starts as an empty string, so the section view is blank when the cached section list is null
     * or empty and no lookup happens.
     */
    String sectionValue = "";
    /**
     * Holds the last record parsed from the response and stays null until the first successful
     * parse; setData does nothing while it is null.
     */
    UserDetails userProfileDetails;
    /**
     * Id/name pairs read from local storage in initUI, used to turn the numeric section id into
     * display text.
     */
    List<AreaDivision> scoutSectionList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_waiting_screen, container, false);
        ((MainNavActivity) getActivity())
                .txttoolbar.setText(getResources().getString(R.string.app_name_bn));
        // Both flags are written every time this view is created, before any data loads, so they
        // hold even if the profile request later fails.
        CommonTask.setBooleanSetting(getContext(), CommonContents.WELCOME_STATUS, false);
        CommonTask.setBooleanSetting(getContext(), CommonContents.SUBMIT_STATUS, true);
        initUI(view);

        // The root view must be focusable and focused to receive key events; without these two
        // calls the key listener below would never fire.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, so one back press finishes the activity once.
                // Returning true consumes the event, so the back stack is not popped; any other
                // key returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    ((MainNavActivity) getActivity()).finish();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Order matters: views are bound first, then click listeners are set, then the request starts,
     * so the async response always finds non-null views.
     */
    private void initUI(View view) {
        // Reads the cached section list under SCOUT_SECTION_TYPE; setData uses it later to map the
        // profile's section id.
        scoutSectionList = CommonTask.getObjectsList(getActivity(), CommonContents.SCOUT_SECTION_TYPE, AreaDivision.class);

        linWaitingView = view.findViewById(R.id.lin_waiting_view);
        linMySubmittedInfo = view.findViewById(R.id.lin_my_submitted_info);
        linBasicInfo = view.findViewById(R.id.lin_main_basic_info);
        linScoutInfo = view.findViewById(R.id.lin_main_scout_info);
        linPermanentAddress = view.findViewById(R.id.lin_permanent_address);
        // The permanent address block is hidden here, although setData still fills its text view.
        linPermanentAddress.setVisibility(View.GONE);

        tvSubmittedInfo = view.findViewById(R.id.tv_submitted_info);
        tvMgs = view.findViewById(R.id.tv_mgs);
        tvContactMgs = view.findViewById(R.id.tv_contact_mgs);
        tvFullName = view.findViewById(R.id.tv_full_name);
        tvFullNameBn = view.findViewById(R.id.tv_full_name_bn);
        tvFathersName = view.findViewById(R.id.tv_fathers_name);
        tvFathersNameBn = view.findViewById(R.id.tv_fathers_name_bn);
        tvMothersName = view.findViewById(R.id.tv_mothers_name);
        tvMothersNameBn = view.findViewById(R.id.tv_mothers_name_bn);
        tvGender = view.findViewById(R.id.tv_gender);
        tvReligion = view.findViewById(R.id.tv_religion);
        tvDOE = view.findViewById(R.id.tv_doe);
        tvBloodGroup = view.findViewById(R.id.tv_blood_group);
        tvNationId = view.findViewById(R.id.tv_nation_id);
        tvPassportNo = view.findViewById(R.id.tv_passport_no);
        tvBirthId = view.findViewById(R.id.tv_birth_id);
        tvMobileNum = view.findViewById(R.id.tv_mobile_num);
        tvPhoneNum = view.findViewById(R.id.tv_phone_num);
        tvEmergencyPhoneNo = view.findViewById(R.id.tv_emergency_phone_no);
        tvEmailAddress = view.findViewById(R.id.tv_email_address);
        tvOccupation = view.findViewById(R.id.tv_occupation);
        tvPresentAddress = view.findViewById(R.id.tv_present_address);
        tvPermanentAddress = view.findViewById(R.id.tv_permanent_address);
        tvApplicationType = view.findViewById(R.id.tv_application_type);
        tvScoutsCubExp = view.findViewById(R.id.tv_club_scouts_exp);
        tvScoutsExp = view.findViewById(R.id.tv_scouts_exp);
        tvScoutsRoverExp = view.findViewById(R.id.tv_rover_scouts_exp);
        tvScoutsDate = view.findViewById(R.id.tv_scouts_date);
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

        // Both views use this fragment as their listener, but onClick handles only the
        // tv_submitted_info id, so a click on the container alone does nothing.
        linMySubmittedInfo.setOnClickListener(this);
        tvSubmittedInfo.setOnClickListener(this);

        // Starts the network fetch; the results reach the screen only later, inside the Volley
        // response callback.
        getUserDetails();
        initSegmentButonComponent();
    }

    private void initSegmentButonComponent() {
    }

    /**
     * Short toast helper shown over the hosting activity.
     */
    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; any id other than tv_submitted_info is ignored.
        if (view.getId() == R.id.tv_submitted_info) {
            // When the network check fails, the user is sent to the settings helper and no
            // fragment transaction happens.
            if (!NetworkManager.isInternetAvailable(getContext())) {
                CommonTask.goSettingPageHomepage(getContext());
            } else {
                // Replaces the content frame with the submit-info screen and adds the step to the
                // back stack, so back returns to this waiting screen.
                Fragment frg = new FragmentSubmitInfo();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.flContent, frg)
                        .addToBackStack(null)
                        .commit();
            }
        }

    }

    /**
     * Builds a GET request for the stored user id and queues it. Parsing and the UI update run in
     * the success callback on the main thread.
     */
    private void getUserDetails() {
        // The URL is the USER_DETAILS base with the id saved in preferences under CommonKey.ID
        // appended directly, so the base must already end where the id belongs.
        String userProfileDetailsUrl = URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID);
        // The single-argument-URL StringRequest constructor sends a GET and hands the raw body
        // string to the listener.
        StringRequest stringRequest = new StringRequest(userProfileDetailsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has left its activity; stopping here
                // avoids calling getActivity and getResources on a detached fragment.
                if (getActivity() == null) return;
                Log.e("responseProfile", response + "ScoutHome");
                Log.e("profileURL", "http://api.profiles.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                try {
                    // The body must be a JSON object with a "result" array; otherwise a
                    // JSONException is thrown and caught below, so setData is skipped and the
                    // screen keeps its layout defaults.
                    JSONObject responseObject = new JSONObject(response);
                    JSONArray resultObj = responseObject.getJSONArray("result");
                    Log.e("ResultProfile", resultObj + "");
                    // Each array element creates a new UserDetails and overwrites the field, so
                    // with several records only the last one is shown and stays saved. With an
                    // empty array the field keeps its previous value, null on first load.
                    for (int i = 0; i < resultObj.length(); i++) {
                        userProfileDetails = new UserDetails();
                        JSONObject profileObj = resultObj.getJSONObject(i);
                        // org.json getString throws when a key is absent, so every key read below
                        // must be present in each record; one missing key stops the whole parse
                        // before setData runs.
                        userProfileDetails.setId(CommonFunction.stringNullCheck(profileObj.getString("id")));
                        userProfileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(profileObj.getString("blood_donate_interested")));
                        userProfileDetails.setLast_donate_date(CommonFunction.stringNullCheck(profileObj.getString("last_donate_date")));
                        userProfileDetails.setScout_id(CommonFunction.stringNullCheck(profileObj.getString("scout_id")));
                        userProfileDetails.setMember_id(CommonFunction.stringNullCheck(profileObj.getString("member_id")));
                        userProfileDetails.setUsername(CommonFunction.stringNullCheck(profileObj.getString("username")));
                        userProfileDetails.setFirst_name(CommonFunction.stringNullCheck(profileObj.getString("first_name")));
                        userProfileDetails.setFather_name(CommonFunction.stringNullCheck(profileObj.getString("father_name")));
                        userProfileDetails.setMother_name(CommonFunction.stringNullCheck(profileObj.getString("mother_name")));
                        Log.e("firstName", profileObj.getString("first_name") + "");
                        userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(profileObj.getString("full_name_bn")));
                        userProfileDetails.setDob(CommonFunction.stringNullCheck(profileObj.getString("dob")));
                        userProfileDetails.setGender(CommonFunction.stringNullCheck(profileObj.getString("gender")));
                        userProfileDetails.setNid(CommonFunction.stringNullCheck(profileObj.getString("nid")));
                        userProfileDetails.setBirth_id(CommonFunction.stringNullCheck(profileObj.getString("birth_id")));
                        userProfileDetails.setPhone(CommonFunction.stringNullCheck(profileObj.getString("phone")));
                        userProfileDetails.setEmail(CommonFunction.stringNullCheck(profileObj.getString("email")));
                        userProfileDetails.setJoin_date(CommonFunction.stringNullCheck(profileObj.getString("join_date")));
                        userProfileDetails.setSc_section_id(CommonFunction.stringNullCheck(profileObj.getString("sc_section_id")));
                        userProfileDetails.setCreated_on(CommonFunction.stringNullCheck(profileObj.getString("created_on")));
                        userProfileDetails.setLast_login(CommonFunction.stringNullCheck(profileObj.getString("last_login")));
                        userProfileDetails.setLastlogin(CommonFunction.stringNullCheck(profileObj.getString("lastlogin")));
                        userProfileDetails.setIs_verify(CommonFunction.stringNullCheck(profileObj.getString("is_verify")));
                        userProfileDetails.setSc_badge_id(CommonFunction.stringNullCheck(profileObj.getString("sc_badge_id")));
                        userProfileDetails.setSc_role_id(CommonFunction.stringNullCheck(profileObj.getString("sc_role_id")));
                        userProfileDetails.setProfile_img(CommonFunction.stringNullCheck(profileObj.getString("profile_img")));
                        userProfileDetails.setQr_img(CommonFunction.stringNullCheck(profileObj.getString("qr_img")));
                        userProfileDetails.setOccupation_id(CommonFunction.stringNullCheck(profileObj.getString("occupation_id")));
                        userProfileDetails.setOccp_others(CommonFunction.stringNullCheck(profileObj.getString("occp_others")));
                        userProfileDetails.setIs_interested(CommonFunction.stringNullCheck(profileObj.getString("is_interested")));
                        userProfileDetails.setPhone_emergency(CommonFunction.stringNullCheck(profileObj.getString("phone_emergency")));
                        userProfileDetails.setBlood_group(CommonFunction.stringNullCheck(profileObj.getString("blood_group")));
                        userProfileDetails.setIs_request(CommonFunction.stringNullCheck(profileObj.getString("is_request")));
                        userProfileDetails.setSc_region_id(CommonFunction.stringNullCheck(profileObj.getString("sc_region_id")));
                        userProfileDetails.setSc_district_id(CommonFunction.stringNullCheck(profileObj.getString("sc_district_id")));
                        userProfileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(profileObj.getString("sc_upa_tha_id")));
                        userProfileDetails.setSc_group_id(CommonFunction.stringNullCheck(profileObj.getString("sc_group_id")));
                        userProfileDetails.setSc_unit_id(CommonFunction.stringNullCheck(profileObj.getString("sc_unit_id")));
                        // The Bangla full name is set a second time from the same key, so the
                        // resulting value matches the earlier assignment.
                        userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(profileObj.getString("full_name_bn")));
                        userProfileDetails.setFather_name_bn(CommonFunction.stringNullCheck(profileObj.getString("father_name_bn")));
                        userProfileDetails.setMother_name_bn(CommonFunction.stringNullCheck(profileObj.getString("mother_name_bn")));
                        userProfileDetails.setPhone2(CommonFunction.stringNullCheck(profileObj.getString("phone2")));
                        userProfileDetails.setPassport_no(CommonFunction.stringNullCheck(profileObj.getString("passport_no")));
                        userProfileDetails.setReligion_id(CommonFunction.stringNullCheck(profileObj.getString("religion_id")));
                        userProfileDetails.setSc_cub(CommonFunction.stringNullCheck(profileObj.getString("sc_cub")));
                        userProfileDetails.setSc_scout(CommonFunction.stringNullCheck(profileObj.getString("sc_scout")));
                        userProfileDetails.setSc_rover(CommonFunction.stringNullCheck(profileObj.getString("sc_rover")));
                        userProfileDetails.setPre_village_house(CommonFunction.stringNullCheck(profileObj.getString("pre_village_house")));
                        userProfileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(profileObj.getString("pre_village_house_bn")));
                        userProfileDetails.setPre_road_block(CommonFunction.stringNullCheck(profileObj.getString("pre_road_block")));
                        userProfileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(profileObj.getString("pre_road_block_bn")));
                        userProfileDetails.setPre_division_id(CommonFunction.stringNullCheck(profileObj.getString("pre_division_id")));
                        userProfileDetails.setPre_district_id(CommonFunction.stringNullCheck(profileObj.getString("pre_district_id")));
                        userProfileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(profileObj.getString("pre_upa_tha_id")));
                        userProfileDetails.setPre_post_office(CommonFunction.stringNullCheck(profileObj.getString("pre_post_office")));
                        userProfileDetails.setPer_village_house(CommonFunction.stringNullCheck(profileObj.getString("per_village_house")));
                        userProfileDetails.setPer_road_block(CommonFunction.stringNullCheck(profileObj.getString("per_road_block")));
                        userProfileDetails.setPer_division_id(CommonFunction.stringNullCheck(profileObj.getString("per_division_id")));
                        userProfileDetails.setPer_district_id(CommonFunction.stringNullCheck(profileObj.getString("per_district_id")));
                        userProfileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(profileObj.getString("per_upa_tha_id")));
                        userProfileDetails.setPer_post_office(CommonFunction.stringNullCheck(profileObj.getString("per_post_office")));
                        userProfileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(profileObj.getString("curr_institute_id")));
                        userProfileDetails.setCurr_class(CommonFunction.stringNullCheck(profileObj.getString("curr_class")));
                        userProfileDetails.setCurr_role_no(CommonFunction.stringNullCheck(profileObj.getString("curr_role_no")));
                        userProfileDetails.setCurr_org(CommonFunction.stringNullCheck(profileObj.getString("curr_org")));
                        userProfileDetails.setCurr_desig(CommonFunction.stringNullCheck(profileObj.getString("curr_desig")));
                        userProfileDetails.setOccupation_name(CommonFunction.stringNullCheck(profileObj.getString("occupation_name")));
                        userProfileDetails.setBg_name_en(CommonFunction.stringNullCheck(profileObj.getString("bg_name_en")));
                        userProfileDetails.setPre_div_name(CommonFunction.stringNullCheck(profileObj.getString("pre_div_name")));
                        userProfileDetails.setPer_div_name(CommonFunction.stringNullCheck(profileObj.getString("per_div_name")));
                        userProfileDetails.setPre_district_name(CommonFunction.stringNullCheck(profileObj.getString("pre_district_name")));
                        userProfileDetails.setPer_district_name(CommonFunction.stringNullCheck(profileObj.getString("per_district_name")));
                        userProfileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(profileObj.getString("pre_up_th_name")));
                        userProfileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(profileObj.getString("per_up_th_name")));
                        userProfileDetails.setPre_po_name(CommonFunction.stringNullCheck(profileObj.getString("pre_po_name")));
                        userProfileDetails.setPer_po_name(CommonFunction.stringNullCheck(profileObj.getString("per_po_name")));
                        userProfileDetails.setRegion_name(CommonFunction.stringNullCheck(profileObj.getString("region_name")));
                        userProfileDetails.setDis_name(CommonFunction.stringNullCheck(profileObj.getString("dis_name")));
                        userProfileDetails.setDis_name_en(CommonFunction.stringNullCheck(profileObj.getString("dis_name_en")));
                        userProfileDetails.setUpa_name(CommonFunction.stringNullCheck(profileObj.getString("upa_name")));
                        userProfileDetails.setGrp_name(CommonFunction.stringNullCheck(profileObj.getString("grp_name")));
                        userProfileDetails.setGrp_address(CommonFunction.stringNullCheck(profileObj.getString("grp_address")));
                        userProfileDetails.setUnit_name(CommonFunction.stringNullCheck(profileObj.getString("unit_name")));
                        userProfileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(profileObj.getString("badge_type_name_bn")));
                        userProfileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(profileObj.getString("role_type_name_bn")));
                        userProfileDetails.setInstitute_name(CommonFunction.stringNullCheck(profileObj.getString("institute_name")));
                        userProfileDetails.setMember_type_name(CommonFunction.stringNullCheck(profileObj.getString("member_type_name")));
                        // The raw is_request value is also stored in preferences under
                        // AFTER_PROFILE_IS_REQUEST, separately from the saved object, for each
                        // record.
                        CommonFunction.savePreferences(getActivity(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonFunction.stringNullCheck(profileObj.getString("is_request")));
                        // The object is saved inside the loop, so the stored USER_DETAILS_OBJ
                        // always matches the record that ends up displayed.
                        CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, userProfileDetails);

                    }
                    // Runs once after the loop, and only when no JSONException was thrown.
                    setData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        CommonTask.getRequestQueue(getActivity()).add(stringRequest);
    }

    /**
     * Copies the parsed profile into the views. It is called only from the response callback,
     * after initUI has bound every view it touches.
     */
    private void setData() {
        if (userProfileDetails != null) {
            // Only "1" and "2" change the messages: "1" shows the sent message and the
            // submitted-info button, "2" shows the cancel message and hides that button. Any other
            // value leaves both texts and the button as the layout set them.
            if (userProfileDetails.getIs_request().equalsIgnoreCase("1")) {
                tvMgs.setText(getResources().getString(R.string.txt_personal_info_send));
                tvContactMgs.setText(getResources().getString(R.string.txt_personal_info_please_contact_scouts_admin));
                tvSubmittedInfo.setVisibility(View.VISIBLE);
            } else if (userProfileDetails.getIs_request().equalsIgnoreCase("2")) {
                tvMgs.setText(getResources().getString(R.string.txt_personal_info_please_cancel));
                tvContactMgs.setText(getResources().getString(R.string.txt_personal_info_please_contact_scouts_admin));
                tvSubmittedInfo.setVisibility(View.GONE);
            }
            // A lookup runs only when the cached list has entries. For example, a section id of
            // "2" is mapped through DataUtil.getCommonValue to the matching entry's display value.
            if (scoutSectionList != null && scoutSectionList.size() > 0) {
                sectionValue = DataUtil.getCommonValue(scoutSectionList, userProfileDetails.getSc_section_id());
            }
            Log.e("sectionValue", sectionValue + ">>>");
            tvFullName.setText(userProfileDetails.getFirst_name());
            tvFullNameBn.setText(userProfileDetails.getFull_name_bn());
            tvFathersName.setText(userProfileDetails.getFather_name());
            tvFathersNameBn.setText(userProfileDetails.getFather_name_bn());
            tvMothersName.setText(userProfileDetails.getMother_name());
            tvMothersNameBn.setText(userProfileDetails.getMother_name_bn());
            tvGender.setText(userProfileDetails.getGender());
            // The religion id is first passed through optStringNullCheckValue, then matched
            // against the full list from DataUtil.getAllReligion to get its display name.
            tvReligion.setText(DataUtil.getCommonReligion(DataUtil.getAllReligion(), CommonTask.optStringNullCheckValue(userProfileDetails.getReligion_id())));
            // The date is converted from the yyyy-MM-dd pattern to dd-MM-yyyy, so a server value
            // of 2001-04-15 becomes 15-04-2001.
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
            // The present address joins division, district, upazila/thana, village/house,
            // road/block and post office with commas in that order. Empty parts still add their
            // comma, for example "Dhaka,Gazipur,,,,".
            tvPresentAddress.setText(userProfileDetails.getPre_div_name() + "," + userProfileDetails.getPre_district_name() + "," + userProfileDetails.getPre_up_th_name() + "," + userProfileDetails.getPre_village_house() + "," + userProfileDetails.getPre_road_block() + "," + userProfileDetails.getPre_post_office());
            // Same order as the present address, plus a trailing newline and space; it goes into a
            // view whose section initUI hides.
            tvPermanentAddress.setText(userProfileDetails.getPer_div_name() + "," + userProfileDetails.getPer_district_name() + "," + userProfileDetails.getPer_up_th_name() + "," + userProfileDetails.getPer_village_house() + "," + userProfileDetails.getPer_road_block() + "," + userProfileDetails.getPer_post_office() + "\n ");
            // Only the exact string "0" is shown as a scouts member; any other value, including an
            // empty one, is shown as an interested member.
            if (userProfileDetails.getIs_interested().equalsIgnoreCase("0")) {
                tvApplicationType.setText(getResources().getString(R.string.txt_scouts_member));
            } else {
                tvApplicationType.setText(getResources().getString(R.string.txt_interested_scouts_member));
            }
            tvScoutsExp.setText(userProfileDetails.getSc_scout());
            tvScoutsCubExp.setText(userProfileDetails.getSc_cub());
            tvScoutsRoverExp.setText(userProfileDetails.getSc_rover());
            tvScoutsDate.setText(userProfileDetails.getJoin_date());
            tvMemberType.setText(userProfileDetails.getMember_type_name());
            // Shows the value resolved above, or the empty default when no lookup ran.
            tvScoutsSectionType.setText(sectionValue);
            tvScoutsBadge.setText(userProfileDetails.getBadge_type_name_bn());
            tvScoutsRole.setText(userProfileDetails.getRole_type_name_bn());
            tvUnitName.setText(userProfileDetails.getUnit_name());
            tvGroupName.setText(userProfileDetails.getGrp_name());
            tvUpazilaName.setText(userProfileDetails.getUpa_name());
            tvDistrictName.setText(userProfileDetails.getDis_name());
            // This view is filled with the region name from the response.
            tvReligionName.setText(userProfileDetails.getRegion_name());
            tvCurrentInstitute.setText(userProfileDetails.getInstitute_name());
            tvCurrentClass.setText(userProfileDetails.getCurr_class());
            tvCurrentRollNo.setText(userProfileDetails.getCurr_role_no());
        }
    }
}
