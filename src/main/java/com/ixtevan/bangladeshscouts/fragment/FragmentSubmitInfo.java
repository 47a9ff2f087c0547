/*
 * Shows the signed-in user's submitted application as a read-only summary in place of the waiting
 * view. onCreateView records two status flags and calls initUI, which binds every view and then
 * sends a Volley request for the user's details, keyed by the stored ID. The response callback
 * parses the "result" array into the shared userProfileDetails field, saves it, and calls setData,
 * which fills the text views and picks the status messages. Because the callback writes into the
 * bound views, getUserDetails must run only after they are all found. Tapping the update text
 * swaps in the edit fragment.
 */
package com.ixtevan.bangladeshscouts.fragment;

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
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so one onClick handles every view registered in initUI
 * and tells them apart by view ID.
 */
public class FragmentSubmitInfo extends Fragment implements View.OnClickListener {

    /**
     * Containers whose visibility is set once in initUI: the waiting view and permanent address
     * are hidden and the submitted-info block is shown.
     */
    LinearLayout linWaitingView, linMySubmittedInfo, linBasicInfo, linScoutInfo, linPermanentAddress;
    TextView tvSubmittedInfo, tvTitleInfo, tvApplicationUpdate, tvMgs, tvContactMgs;
    /**
     * Scout section lookup list read from local storage in initUI. It stays null if that read
     * throws, and setData then skips the section lookup.
     */
    List<AreaDivision> scoutSectionList;
    /**
     * Profile built by the response callback and read by setData. It is null until a response with
     * at least one "result" element has been parsed.
     */
    UserDetails userProfileDetails;
    /**
     * Starts empty, so the section text view shows an empty string when the lookup list is missing
     * or empty.
     */
    String sectionValue = "";
    /**
     * Detail text views that setData fills from userProfileDetails, each bound by ID in initUI.
     */
    private TextView tvFullName, tvFullNameBn, tvFathersName, tvFathersNameBn, tvMothersName,
            tvMothersNameBn, tvGender, tvReligion, tvDOE, tvBloodGroup, tvNationId, tvPassportNo, tvBirthId,
            tvMobileNum, tvPhoneNum, tvEmergencyPhoneNo, tvEmailAddress, tvOccupation, tvPresentAddress, tvPermanentAddress,
            tvApplicationType, tvScoutsCubExp, tvScoutsExp, tvScoutsRoverExp, tvScoutsDate, tvMemberType, tvScoutsSectionType,
            tvDateOfJoining, tvScoutsBadge, tvScoutsRole, tvUnitName, tvGroupName, tvUpazilaName, tvDistrictName, tvReligionName,
            tvCurrentInstitute, tvCurrentClass, tvCurrentRollNo;

    /**
     * Inflates the shared waiting-screen layout and later switches it into submitted-info mode.
     * The cast requires the host to be MainNavActivity, because its toolbar text is set directly;
     * any other host throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_waiting_screen, container, false);
        ((MainNavActivity) getActivity()).txttoolbar.setText(getResources().getString(R.string.app_name_bn));
        // Both flags are written before initUI starts the network request, so they are stored even
        // if the request fails or never answers.
        CommonTask.setBooleanSetting(getContext(), CommonContents.WELCOME_STATUS, false);
        CommonTask.setBooleanSetting(getContext(), CommonContents.SUBMIT_STATUS, true);
        // initUI binds the views and triggers the request. Its result comes back through the
        // callback later, so the returned view first shows the layout's default texts.
        initUI(v);
        return v;
    }

    /**
     * Binds views, sets the fixed visibilities, registers click listeners and finally starts the
     * profile request. The request must stay last because setData needs every text view assigned.
     */
    private void initUI(View v) {

        // Any failure while reading the stored section list is only logged, so the screen still
        // loads with scoutSectionList left null.
        try {
            scoutSectionList = CommonTask.getObjectsList(getActivity(), CommonContents.SCOUT_SECTION_TYPE, AreaDivision.class);
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }

        linWaitingView = v.findViewById(R.id.lin_waiting_view);
        // The same layout also holds the waiting view. Here it is hidden and the submitted-info
        // block is shown instead.
        linWaitingView.setVisibility(View.GONE);
        linMySubmittedInfo = v.findViewById(R.id.lin_my_submitted_info);
        linMySubmittedInfo.setVisibility(View.VISIBLE);

        //Information View
        linBasicInfo = v.findViewById(R.id.lin_main_basic_info);
        linScoutInfo = v.findViewById(R.id.lin_main_scout_info);
        linPermanentAddress = v.findViewById(R.id.lin_permanent_address);
        // The permanent-address container stays hidden, but setData still writes its text view.
        linPermanentAddress.setVisibility(View.GONE);

        tvSubmittedInfo = v.findViewById(R.id.tv_submitted_info);
        tvTitleInfo = v.findViewById(R.id.tv_title_info);
        tvApplicationUpdate = v.findViewById(R.id.tv_application_update);

        tvMgs = v.findViewById(R.id.tv_mgs);
        tvContactMgs = v.findViewById(R.id.tv_contact_mgs);

        //User Info
        tvFullName = v.findViewById(R.id.tv_full_name);
        tvFullNameBn = v.findViewById(R.id.tv_full_name_bn);
        tvFathersName = v.findViewById(R.id.tv_fathers_name);
        tvFathersNameBn = v.findViewById(R.id.tv_fathers_name_bn);
        tvMothersName = v.findViewById(R.id.tv_mothers_name);
        tvMothersNameBn = v.findViewById(R.id.tv_mothers_name_bn);
        tvGender = v.findViewById(R.id.tv_gender);
        tvReligion = v.findViewById(R.id.tv_religion);
        tvDOE = v.findViewById(R.id.tv_doe);
        tvBloodGroup = v.findViewById(R.id.tv_blood_group);
        tvNationId = v.findViewById(R.id.tv_nation_id);
        tvPassportNo = v.findViewById(R.id.tv_passport_no);
        tvBirthId = v.findViewById(R.id.tv_birth_id);
        tvMobileNum = v.findViewById(R.id.tv_mobile_num);
        tvPhoneNum = v.findViewById(R.id.tv_phone_num);
        tvEmergencyPhoneNo = v.findViewById(R.id.tv_emergency_phone_no);
        tvEmailAddress = v.findViewById(R.id.tv_email_address);
        tvOccupation = v.findViewById(R.id.tv_occupation);
        tvPresentAddress = v.findViewById(R.id.tv_present_address);
        tvPermanentAddress = v.findViewById(R.id.tv_permanent_address);
        tvApplicationType = v.findViewById(R.id.tv_application_type);
        tvScoutsCubExp = v.findViewById(R.id.tv_club_scouts_exp);
        tvScoutsExp = v.findViewById(R.id.tv_scouts_exp);
        tvScoutsRoverExp = v.findViewById(R.id.tv_rover_scouts_exp);
        tvScoutsDate = v.findViewById(R.id.tv_scouts_date);
        tvMemberType = v.findViewById(R.id.tv_member_type);
        tvScoutsSectionType = v.findViewById(R.id.tv_scouts_section_type);
        tvDateOfJoining = v.findViewById(R.id.tv_date_of_joining);
        tvScoutsBadge = v.findViewById(R.id.tv_scout_badge);
        tvScoutsRole = v.findViewById(R.id.tv_scout_role);
        tvUnitName = v.findViewById(R.id.tv_unit_name);
        tvGroupName = v.findViewById(R.id.tv_group_name);
        tvUpazilaName = v.findViewById(R.id.tv_upazila_name);
        tvDistrictName = v.findViewById(R.id.tv_district_name);
        tvReligionName = v.findViewById(R.id.tv_religion_name);
        tvCurrentInstitute = v.findViewById(R.id.tv_current_institute);
        tvCurrentClass = v.findViewById(R.id.tv_current_class);
        tvCurrentRollNo = v.findViewById(R.id.tv_current_roll_no);

        // Three views forward their clicks here, but onClick acts only on tv_application_update.
        // Taps on the other two reach onClick and do nothing.
        linMySubmittedInfo.setOnClickListener(this);
        tvSubmittedInfo.setOnClickListener(this);
        tvApplicationUpdate.setOnClickListener(this);

        // Must follow the findViewById calls above, since its response handler writes into those
        // fields through setData.
        getUserDetails();
        initSegmentButonComponent();
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the application-update text has a branch. Every other registered view falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_application_update) {

            // Replaces whatever is in flContent with the edit screen. addToBackStack(null) lets
            // the back button pop the edit screen and return here.
            FragmentGuestBasicScoutEdit myFragment = new FragmentGuestBasicScoutEdit();
            getFragmentManager().beginTransaction().replace(R.id.flContent, myFragment).addToBackStack(null).commit();
        }
    }

    /**
     * Fetches the user's details with a GET request on the shared request queue. It fills
     * userProfileDetails, saves it, and refreshes the views through setData. Nothing is returned;
     * results arrive only through the listeners.
     */
    private void getUserDetails() {

        // The request URL is URLs.USER_DETAILS followed directly by the ID stored under
        // CommonKey.ID. If the base ends in "?id=", a stored ID of 42 gives "...?id=42".
        StringRequest stringRequest = new StringRequest(URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment has left its activity. The
                        // later calls need getActivity() for preferences, saving and resources, so
                        // the handler stops here in that case.
                        if (getActivity() == null) return;
                        Log.e("responseProfile", response + "ScoutHome");
                        Log.e("profileURL", "https://api.members.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                        try {
                            // Expects a JSON object with a "result" array. If the body is not JSON
                            // or lacks "result", a JSONException goes to the catch below and
                            // setData is skipped.
                            JSONObject object = new JSONObject(response);
                            JSONArray newsArray = object.getJSONArray("result");
                            Log.e("ResultProfile", newsArray + "");

                            // Each element overwrites userProfileDetails with a fresh object and
                            // saves it under the same key, so after the loop the field and the
                            // stored copy both hold the last element. An empty array leaves the
                            // field unchanged: null on first load.
                            for (int i = 0; i < newsArray.length(); i++) {
                                userProfileDetails = new UserDetails();
                                JSONObject jsonObject = newsArray.getJSONObject(i);

                                // getString throws JSONException when a key is absent, so one
                                // missing field aborts the rest of the parse. Elements already
                                // saved by earlier passes stay stored, but setData is not called.
                                userProfileDetails.setId(CommonFunction.stringNullCheck(jsonObject.getString("id")));
                                userProfileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(jsonObject.getString("blood_donate_interested")));
                                userProfileDetails.setLast_donate_date(CommonFunction.stringNullCheck(jsonObject.getString("last_donate_date")));
                                userProfileDetails.setScout_id(CommonFunction.stringNullCheck(jsonObject.getString("scout_id")));
                                userProfileDetails.setMember_id(CommonFunction.stringNullCheck(jsonObject.getString("member_id")));
                                userProfileDetails.setUsername(CommonFunction.stringNullCheck(jsonObject.getString("username")));
                                userProfileDetails.setFirst_name(CommonFunction.stringNullCheck(jsonObject.getString("first_name")));

                                userProfileDetails.setFather_name(CommonFunction.stringNullCheck(jsonObject.getString("father_name")));
                                userProfileDetails.setMother_name(CommonFunction.stringNullCheck(jsonObject.getString("mother_name")));
                                Log.e("firstName", jsonObject.getString("first_name"));

                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("full_name_bn")));
                                userProfileDetails.setDob(CommonFunction.stringNullCheck(jsonObject.getString("dob")));
                                userProfileDetails.setGender(CommonFunction.stringNullCheck(jsonObject.getString("gender")));
                                userProfileDetails.setNid(CommonFunction.stringNullCheck(jsonObject.getString("nid")));
                                userProfileDetails.setBirth_id(CommonFunction.stringNullCheck(jsonObject.getString("birth_id")));
                                userProfileDetails.setPhone(CommonFunction.stringNullCheck(jsonObject.getString("phone")));
                                userProfileDetails.setEmail(CommonFunction.stringNullCheck(jsonObject.getString("email")));
                                userProfileDetails.setJoin_date(CommonFunction.stringNullCheck(jsonObject.getString("join_date")));
                                userProfileDetails.setSc_section_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_section_id")));
                                userProfileDetails.setCreated_on(CommonFunction.stringNullCheck(jsonObject.getString("created_on")));
                                userProfileDetails.setLast_login(CommonFunction.stringNullCheck(jsonObject.getString("last_login")));
                                userProfileDetails.setIs_verify(CommonFunction.stringNullCheck(jsonObject.getString("is_verify")));
                                userProfileDetails.setSc_badge_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_badge_id")));
                                userProfileDetails.setSc_role_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_role_id")));

                                userProfileDetails.setProfile_img(CommonFunction.stringNullCheck(jsonObject.getString("profile_img")));
                                userProfileDetails.setQr_img(CommonFunction.stringNullCheck(jsonObject.getString("qr_img")));
                                userProfileDetails.setOccupation_id(CommonFunction.stringNullCheck(jsonObject.getString("occupation_id")));
                                userProfileDetails.setOccp_others(CommonFunction.stringNullCheck(jsonObject.getString("occp_others")));
                                userProfileDetails.setIs_interested(CommonFunction.stringNullCheck(jsonObject.getString("is_interested")));

                                userProfileDetails.setPhone_emergency(CommonFunction.stringNullCheck(jsonObject.getString("phone_emergency")));
                                userProfileDetails.setBlood_group(CommonFunction.stringNullCheck(jsonObject.getString("blood_group")));
                                userProfileDetails.setIs_request(CommonFunction.stringNullCheck(jsonObject.getString("is_request")));

                                userProfileDetails.setSc_region_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_region_id")));
                                userProfileDetails.setSc_district_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_district_id")));
                                userProfileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_upa_tha_id")));
                                userProfileDetails.setSc_group_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_group_id")));
                                userProfileDetails.setSc_unit_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_unit_id")));

                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("full_name_bn")));
                                userProfileDetails.setFather_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("father_name_bn")));
                                userProfileDetails.setMother_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("mother_name_bn")));
                                userProfileDetails.setPhone2(CommonFunction.stringNullCheck(jsonObject.getString("phone2")));
                                userProfileDetails.setPassport_no(CommonFunction.stringNullCheck(jsonObject.getString("passport_no")));

                                userProfileDetails.setReligion_id(CommonFunction.stringNullCheck(jsonObject.getString("religion_id")));
                                userProfileDetails.setSc_cub(CommonFunction.stringNullCheck(jsonObject.getString("sc_cub")));
                                userProfileDetails.setSc_scout(CommonFunction.stringNullCheck(jsonObject.getString("sc_scout")));
                                userProfileDetails.setSc_rover(CommonFunction.stringNullCheck(jsonObject.getString("sc_rover")));

                                userProfileDetails.setPre_village_house(CommonFunction.stringNullCheck(jsonObject.getString("pre_village_house")));
                                userProfileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(jsonObject.getString("pre_village_house_bn")));
                                userProfileDetails.setPre_road_block(CommonFunction.stringNullCheck(jsonObject.getString("pre_road_block")));
                                userProfileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(jsonObject.getString("pre_road_block_bn")));
                                userProfileDetails.setPre_division_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_division_id")));
                                userProfileDetails.setPre_district_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_district_id")));
                                userProfileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_upa_tha_id")));
                                userProfileDetails.setPre_post_office(CommonFunction.stringNullCheck(jsonObject.getString("pre_post_office")));

                                userProfileDetails.setPer_village_house(CommonFunction.stringNullCheck(jsonObject.getString("per_village_house")));
                                userProfileDetails.setPer_road_block(CommonFunction.stringNullCheck(jsonObject.getString("per_road_block")));
                                userProfileDetails.setPer_division_id(CommonFunction.stringNullCheck(jsonObject.getString("per_division_id")));
                                userProfileDetails.setPer_district_id(CommonFunction.stringNullCheck(jsonObject.getString("per_district_id")));
                                userProfileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("per_upa_tha_id")));
                                userProfileDetails.setPer_post_office(CommonFunction.stringNullCheck(jsonObject.getString("per_post_office")));

                                userProfileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(jsonObject.getString("curr_institute_id")));
                                userProfileDetails.setCurr_class(CommonFunction.stringNullCheck(jsonObject.getString("curr_class")));
                                userProfileDetails.setCurr_role_no(CommonFunction.stringNullCheck(jsonObject.getString("curr_role_no")));
                                userProfileDetails.setCurr_org(CommonFunction.stringNullCheck(jsonObject.getString("curr_org")));
                                userProfileDetails.setCurr_desig(CommonFunction.stringNullCheck(jsonObject.getString("curr_desig")));
                                userProfileDetails.setOccupation_name(CommonFunction.stringNullCheck(jsonObject.getString("occupation_name")));
                                userProfileDetails.setBg_name_en(CommonFunction.stringNullCheck(jsonObject.getString("bg_name_en")));

                                userProfileDetails.setPre_div_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_div_name")));
                                userProfileDetails.setPer_div_name(CommonFunction.stringNullCheck(jsonObject.getString("per_div_name")));
                                userProfileDetails.setPre_district_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_district_name")));
                                userProfileDetails.setPer_district_name(CommonFunction.stringNullCheck(jsonObject.getString("per_district_name")));
                                userProfileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_up_th_name")));
                                userProfileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(jsonObject.getString("per_up_th_name")));
                                userProfileDetails.setPre_po_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_po_name")));
                                userProfileDetails.setPer_po_name(CommonFunction.stringNullCheck(jsonObject.getString("per_po_name")));

                                userProfileDetails.setRegion_name(CommonFunction.stringNullCheck(jsonObject.getString("region_name")));
                                userProfileDetails.setDis_name(CommonFunction.stringNullCheck(jsonObject.getString("dis_name")));
                                userProfileDetails.setDis_name_en(CommonFunction.stringNullCheck(jsonObject.getString("dis_name_en")));
                                userProfileDetails.setUpa_name(CommonFunction.stringNullCheck(jsonObject.getString("upa_name")));
                                userProfileDetails.setGrp_name(CommonFunction.stringNullCheck(jsonObject.getString("grp_name")));
                                userProfileDetails.setGrp_address(CommonFunction.stringNullCheck(jsonObject.getString("grp_address")));

                                userProfileDetails.setUnit_name(CommonFunction.stringNullCheck(jsonObject.getString("unit_name")));
                                userProfileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("badge_type_name_bn")));
                                userProfileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("role_type_name_bn")));
                                userProfileDetails.setInstitute_name(CommonFunction.stringNullCheck(jsonObject.getString("institute_name")));
                                userProfileDetails.setMember_type_name(CommonFunction.stringNullCheck(jsonObject.getString("member_type_name")));

                                // Saves each parsed profile under USER_DETAILS_OBJ, replacing
                                // whatever an earlier element of this loop or an earlier response
                                // stored there.
                                CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, userProfileDetails);
                            }

                            // Runs once after the loop on the main thread, where Volley delivers
                            // responses, so it can update views directly.
                            setData();

                        } catch (JSONException e) {
                            // A parse failure is only printed. The views keep whatever they showed
                            // before, normally the layout defaults.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Network and server errors are ignored, so the screen keeps its layout
                    // defaults with no message to the user.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        CommonTask.getRequestQueue(getActivity()).add(stringRequest);
    }

    /**
     * Copies userProfileDetails into the text views and sets the status messages. Called only from
     * the response handler; if no profile was parsed yet, the null check makes it a no-op.
     */
    private void setData() {

        if (userProfileDetails != null) {
            // The fetched is_request "1" shows the sent message with the submitted label. "2"
            // shows the cancel message and hides the label. Any other value keeps the layout's
            // own texts and visibility.
            if (userProfileDetails.getIs_request().equalsIgnoreCase("1")) {
                tvMgs.setText(getResources().getString(R.string.txt_personal_info_send));
                tvContactMgs.setText(getResources().getString(R.string.txt_personal_info_please_contact_scouts_admin));
                tvSubmittedInfo.setVisibility(View.VISIBLE);
            } else if (userProfileDetails.getIs_request().equalsIgnoreCase("2")) {
                tvMgs.setText(getResources().getString(R.string.txt_personal_info_please_cancel));
                tvContactMgs.setText(getResources().getString(R.string.txt_personal_info_please_contact_scouts_admin));
                tvSubmittedInfo.setVisibility(View.GONE);
            }

            // The lookup runs only for a non-empty list. Otherwise sectionValue keeps its previous
            // value, which is "" on first load.
            if (scoutSectionList != null && scoutSectionList.size() > 0) {
                sectionValue = DataUtil.getCommonValue(scoutSectionList, userProfileDetails.getSc_section_id());
            }
            // Logs the chosen section text with a ">>>" suffix, so an empty result still shows up
            // as ">>>".
            Log.e("sectionValue", sectionValue + ">>>");

            // The full-name view shows only first_name. The Bangla line beside it uses
            // full_name_bn.
            tvFullName.setText(userProfileDetails.getFirst_name());
            tvFullNameBn.setText(userProfileDetails.getFull_name_bn());
            tvFathersName.setText(userProfileDetails.getFather_name());
            tvFathersNameBn.setText(userProfileDetails.getFather_name_bn());
            tvMothersName.setText(userProfileDetails.getMother_name());
            tvMothersNameBn.setText(userProfileDetails.getMother_name_bn());
            tvGender.setText(userProfileDetails.getGender());
            // The stored religion_id goes through optStringNullCheckValue and is then matched
            // against the full list from DataUtil.getAllReligion. The matching text is what gets
            // shown.
            tvReligion.setText(DataUtil.getCommonReligion(DataUtil.getAllReligion(), CommonTask.optStringNullCheckValue(userProfileDetails.getReligion_id())));

            // Sends the raw dob and the two pattern strings, "yyyy-MM-dd" and "dd-MM-yyyy", to
            // CommonTask.formatDateFromstring. Its result is shown as the date of birth.
            String getDOB = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", userProfileDetails.getDob());

            tvDOE.setText(getDOB);
            tvBloodGroup.setText(userProfileDetails.getBg_name_en());
            tvNationId.setText(userProfileDetails.getNid());
            tvPassportNo.setText(userProfileDetails.getPassport_no());
            tvBirthId.setText(userProfileDetails.getBirth_id());
            tvMobileNum.setText(userProfileDetails.getPhone());
            tvPhoneNum.setText(userProfileDetails.getPhone2());
            tvEmergencyPhoneNo.setText(userProfileDetails.getPhone_emergency());
            tvEmailAddress.setText(userProfileDetails.getEmail());
            tvOccupation.setText(userProfileDetails.getOccupation_name());
            // Joins six present-address parts with bare commas in a fixed order: division,
            // district, upazila/thana, village/house, road/block, post office. Parts A to F give
            // "A,B,C,D,E,F", and an empty part leaves adjacent commas, as in "A,,C,D,E,F".
            tvPresentAddress.setText(userProfileDetails.getPre_div_name() + "," + userProfileDetails.getPre_district_name() + "," + userProfileDetails.getPre_up_th_name() + "," + userProfileDetails.getPre_village_house() + "," + userProfileDetails.getPre_road_block() + "," + userProfileDetails.getPre_post_office());
            // Same six-part comma join for the permanent address, with a trailing newline and
            // space appended, so "A,...,F" becomes "A,...,F\n ".
            tvPermanentAddress.setText(userProfileDetails.getPer_div_name() + "," + userProfileDetails.getPer_district_name() + "," + userProfileDetails.getPer_up_th_name() + "," + userProfileDetails.getPer_village_house() + "," + userProfileDetails.getPer_road_block() + "," + userProfileDetails.getPer_post_office() + "\n ");

            // Only an is_interested of exactly "0" (case ignored) picks the scouts-member label.
            // Any other value, including an empty string, picks the interested-member label.
            if (userProfileDetails.getIs_interested().equalsIgnoreCase("0")) {
                tvApplicationType.setText(getResources().getString(R.string.txt_scouts_member));
            } else {
                tvApplicationType.setText(getResources().getString(R.string.txt_interested_scouts_member));
            }

            // The cub, scout and rover values are shown as received from the response, with no
            // lookup or formatting.
            tvScoutsExp.setText(userProfileDetails.getSc_scout());
            tvScoutsCubExp.setText(userProfileDetails.getSc_cub());
            tvScoutsRoverExp.setText(userProfileDetails.getSc_rover());
            // The join date goes to tvScoutsDate unformatted, unlike the date of birth.
            // tvDateOfJoining is bound in initUI but never written here.
            tvScoutsDate.setText(userProfileDetails.getJoin_date());
            tvMemberType.setText(userProfileDetails.getMember_type_name());
            // Shows the text found for sc_section_id in the stored section list, or "" when the
            // list was missing or empty.
            tvScoutsSectionType.setText(sectionValue);
            tvScoutsBadge.setText(userProfileDetails.getBadge_type_name_bn());
            tvScoutsRole.setText(userProfileDetails.getRole_type_name_bn());
            tvUnitName.setText(userProfileDetails.getUnit_name());
            tvGroupName.setText(userProfileDetails.getGrp_name());
            tvUpazilaName.setText(userProfileDetails.getUpa_name());
            tvDistrictName.setText(userProfileDetails.getDis_name());
            // This view is filled from the profile's region_name field.
            tvReligionName.setText(userProfileDetails.getRegion_name());
            tvCurrentInstitute.setText(userProfileDetails.getInstitute_name());
            tvCurrentClass.setText(userProfileDetails.getCurr_class());
            // The roll number comes from the curr_role_no field of the response, copied through
            // the curr_role_no setter.
            tvCurrentRollNo.setText(userProfileDetails.getCurr_role_no());
        }
    }

    private void initSegmentButonComponent() {
    }
}
