/*
 * Presents an editable scout application form, pre-filled from the signed-in user's server
 * profile, and posts it back as one form request. Cascading spinners get their options from the
 * server through a shared Volley queue: division to district to upazila, section to badge and
 * role, and scout region to district to upazila to group to unit. Spinner listeners and checkboxes
 * write the chosen ids into string fields, with an empty string meaning nothing chosen, and the
 * validator and getParams read those fields later. The stored IS_REQUEST preference decides
 * whether freshly loaded lists re-select the profile's saved values. getUserDetails must answer
 * before setData can restore anything.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.CommonSpinnerAdapter;
import com.ixtevan.bangladeshscouts.adapter.CurrentInstituteAdapter;
import com.ixtevan.bangladeshscouts.adapter.ScoutUnitsAdapter;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.InstitutionItem;
import com.ixtevan.bangladeshscouts.model.SPModel;
import com.ixtevan.bangladeshscouts.model.ScoutUnit;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form fragment that is also its own click listener for the welcome banner, both date fields, the
 * institute field and the save button. Volley delivers every response listener here on the main
 * thread, so spinners and fields are updated directly from those callbacks.
 */
public class FragmentGuestBasicScoutEdit extends Fragment implements View.OnClickListener {

    Context context;
    /**
     * Loading dialog for list fetches. showProgressDialog creates it on first use, and it is reset
     * to null on dismiss or cancel so that the next call builds a new one.
     */
    ProgressDialog mProgressDialog;
    private CoordinatorLayout constraintLayout;
    private RadioGroup rgGender, rgScoutsMember;
    private RadioButton rbMale, rbFemale, rbOthers, rbScoutsMember, rbInterestedScoutsMember;
    private Spinner spReligion, spBlood, spDivision, spDistrict, spUpazilla, spMemberType,
            spScoutSectionType, spScoutBadge, spScoutRole,
            spScoutRegion, spScoutDistrict, spScoutUpazila, spScoutGroup;
    /**
     * Panels toggled by listeners: linScoutBadgeRole and linScoutsAllCheckbox by the membership
     * radio group, the linOthersInfo family by the member type spinner, and linWelcomeLayout by
     * the welcome timer and a tap.
     */
    private LinearLayout linWelcomeLayout, linScoutBadgeRole, linScoutsAllCheckbox,
            linOthersInfo, linOthersInfoOne, linOthersInfoTwo;
    /**
     * Scout spinner adapters. Each fetch response replaces the region, district, upazila and group
     * adapters with new instances, so any other reference to an older adapter points at one that
     * is no longer attached.
     */
    private CommonSpinnerAdapter scoutRegionAdapter, scoutDistrictAdapter, scoutUpazilaAdapter,
            scoutGroupAdapter;
    /**
     * Scout-side option lists. Each fetch method replaces its list with a new instance whose first
     * row is a placeholder, and the matching listener checks the list's size before reading a
     * selection.
     */
    List<AreaDivision> scoutRegionList;
    List<AreaDivision> scoutDistrictList;
    List<AreaDivision> scoutUpazilaList;
    List<AreaDivision> scoutGroupList;

    private CommonSpinnerAdapter religionAdapter, bloodAdapter, divisionAdapter, districtAdapter,
            upazillaAdapter, memberTypeAdapter, scoutSectionAdapter, scoutBadgeAdapter, scoutRoleAdapter;

    /**
     * Religion options come from DataUtil. The area and scout lists below hold AreaDivision rows
     * whose index 0 is a placeholder with a sentinel id.
     */
    List<SPModel> religionListList;
    List<AreaDivision> areaDivisionList;
    List<AreaDivision> areaDistrictList;
    List<AreaDivision> areaUpazillaList;
    List<AreaDivision> memberTypeList;
    List<AreaDivision> scoutSectionList;
    List<AreaDivision> scoutBadgeList;
    List<AreaDivision> scoutRoleList;
    /**
     * Server profile of the signed-in user. It stays null until getUserDetails parses its
     * response, and the restore methods check it before reading.
     */
    UserDetails profileDetails;
    RecyclerView rcScoutUnit;
    /**
     * Units of the currently selected scout group, rebuilt by getScoutUnit for each group choice.
     */
    ArrayList<ScoutUnit> scoutUnitList;
    ScoutUnitsAdapter scoutUnitsAdapter;
    TextView tvScoutUnit;
    /**
     * Institute search results for the dialog, replaced on every accepted search response.
     */
    List<InstitutionItem> instituteList;
    private CurrentInstituteAdapter currentInstituteAdapter;
    /**
     * Institute search dialog. A new one is built on each tap of the institute field, and this
     * field points at the latest one.
     */
    private Dialog dialog;
    /**
     * Most recent search text sent. A response whose query differs from this is dropped, so a slow
     * answer to an earlier keystroke cannot overwrite newer results.
     */
    private String instituteQuery = "";
    /**
     * Single request queue for the fragment. getRequestQueue creates it on first use, and
     * onDestroy cancels and stops it.
     */
    private RequestQueue volleyQueue;
    /**
     * RecyclerView inside the current institute dialog. It is rebound each time the dialog opens,
     * so getAllInstituteName fills the list that is visible.
     */
    RecyclerView rvSearchResult;
    Button btnSaveSend;
    /**
     * Public check boxes whose listeners copy their state into scCub, scExperience and scRover as
     * "Yes" or "No".
     */
    public AppCompatCheckBox cbClubScouts,
            cbScoutsExperience,
            cbRoverScouts;
    /**
     * Separate progress dialog used only while the form is being submitted. It is hidden, not
     * dismissed, when the response arrives.
     */
    private ProgressDialog pd;
    /**
     * Container for the unit list, shown only when the chosen group has units.
     */
    public RelativeLayout relScoutUnit;

    /**
     * Form text fields. Validation tests most of them for empty text, and getParams sends every
     * one of them as typed, except the institute name field, whose id is sent instead.
     */
    EditText etPersonalInfoFullNameEng,
            etPersonalInfoFullNameBang,
            etPersonalInfoFathersNameEng,
            etPersonalInfoFathersNamebang,
            etPersonalInfoMothersNameEng,
            etPersonalInfoMothersNameBang,
            etPersonalInfoDOE,
            etPersonalInfoMobileNo,
            etPersonalInfoEmail,
            etPersonalInfoHouseNo,
            etPersonalInfoHouseNoBn,
            etPersonalInfoRoadNo,
            etPersonalInfoRoadNoBn,
            etPersonalPostalCode,
            etScoutsInfoDOE,
            etScoutsOthersInstituteName,
            etScoutsOthersPresentClass,
            etScoutsOthersPresentRoll,
            etScoutsOthersPresentOrganize,
            etScoutsOthersPresentDesign;

    /**
     * Form state read by validation and getParams. Spinner ids use an empty string for nothing
     * chosen, because every listener maps its placeholder row to "" and the validator tests for
     * "". isInterested starts at "0" and the three check flags start at "No"; these are the values
     * sent when neither the user nor a restore changes those controls. The *Value fields hold
     * display names, used to find a spinner position from a saved id.
     */
    private String religionId = "", bloodId = "", divisionId = "", districtId = "", upazillaId = "", memberTypeId = "",
            scoutSectionTypeId = "", scoutBadgeId = "", scoutRoleId = "", scoutRegionId = "", scoutDistrictId = "",
            scoutUpazilaId = "", scoutGroupId = "", scoutUnitId = "", instituteId = "", genderSelect = "", scoutsMember = "", isInterested = "0",
            scCub = "No", scExperience = "No", scRover = "No", religionValue = "", sectionValue = "", badgeValue = "", roleValue = "",
            regionValue = "", districtValue = "", upazilaValue = "";

    /**
     * Builds the view in a fixed order. Empty lists come first, then the adapters, then initUI,
     * which binds views, starts the profile request and fills the spinners with those adapters.
     * radioButtonAction runs last because it needs the radio groups that initUI binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Created here but shown only by sendBasicInfo.
        pd = new ProgressDialog(getContext());
        context = getActivity();
        religionListList = new ArrayList<>();
        areaDistrictList = new ArrayList<>();
        areaUpazillaList = new ArrayList<>();
        scoutRoleList = new ArrayList<>();
        scoutBadgeList = new ArrayList<>();
        scoutDistrictList = new ArrayList<>();
        scoutUpazilaList = new ArrayList<>();
        scoutGroupList = new ArrayList<>();
        instituteList = new ArrayList<>();

        religionListList.clear();
        areaDistrictList.clear();
        scoutRoleList.clear();
        scoutBadgeList.clear();
        scoutDistrictList.clear();
        scoutUpazilaList.clear();
        scoutGroupList.clear();
        instituteList.clear();

        // Must run before initUI, because initDefaultSetDataSpinner inserts placeholder rows into
        // the lists loaded here and hands these adapters to the spinners.
        initSpinnerAdapter();
        initUI(view);

        // Sets genderSelect to "Male" before attaching the gender listener, so the form submits
        // "Male" unless a later restore or a tap changes it.
        radioButtonAction(view);
        return view;
    }

    /**
     * Loads the division, member type, section and scout region lists saved under CommonContents
     * keys, then creates one CommonSpinnerAdapter per spinner. initDefaultSetDataSpinner later
     * inserts into the loaded lists at index 0, so they must be non-null.
     */
    private void initSpinnerAdapter() {
        areaDivisionList = CommonTask.getObjectsList(getActivity(), CommonContents.DIVISION_LIST, AreaDivision.class);
        memberTypeList = CommonTask.getObjectsList(getActivity(), CommonContents.SCOUT_MEMBER_LIST, AreaDivision.class);
        scoutSectionList = CommonTask.getObjectsList(getActivity(), CommonContents.SCOUT_SECTION_LIST, AreaDivision.class);
        scoutRegionList = CommonTask.getObjectsList(getActivity(), CommonContents.SCOUT_RELIGION_LIST, AreaDivision.class);
        religionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.RELIGION);
        bloodAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.BLOOD_GROUP);
        divisionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
        districtAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
        upazillaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
        memberTypeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.MEMBER_TYPE);
        scoutSectionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_SECTION_TYPE);
        scoutBadgeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_BADGE);
        scoutRoleAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_ROLE);
        scoutRegionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
        scoutDistrictAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_DISTRICT);
        scoutUpazilaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_UPOZILA);
        scoutGroupAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_GROUP);

    }

    /**
     * Binds every view, starts the profile request and fills the spinners before any listener
     * fires. Finally it schedules delayed work: the welcome banner and, for IS_REQUEST values "1"
     * and "2", a second chance to restore the profile once the network answer may have arrived.
     */
    private void initUI(View itemView) {
        constraintLayout = itemView.findViewById(R.id.constraintLayout);
        relScoutUnit = itemView.findViewById(R.id.rel_scout_unit);
        linWelcomeLayout = itemView.findViewById(R.id.lin_welcome_layout);
        linScoutBadgeRole = itemView.findViewById(R.id.lin_scout_badge_role);
        linScoutsAllCheckbox = itemView.findViewById(R.id.lin_scouts_all_checkbox);
        linOthersInfo = itemView.findViewById(R.id.lin_others_info);
        linOthersInfoOne = itemView.findViewById(R.id.lin_others_info_one);
        linOthersInfoTwo = itemView.findViewById(R.id.lin_others_info_two);

        etPersonalInfoFullNameEng = itemView.findViewById(R.id.et_personal_info_full_name_eng);
        etPersonalInfoFullNameBang = itemView.findViewById(R.id.et_personal_info_fname_bang);
        etPersonalInfoFathersNameEng = itemView.findViewById(R.id.et_personal_info_fathers_name_eng);
        etPersonalInfoFathersNamebang = itemView.findViewById(R.id.et_personal_info_fathers_name_bang);
        etPersonalInfoMothersNameEng = itemView.findViewById(R.id.et_personal_info_mothers_name_eng);
        etPersonalInfoMothersNameBang = itemView.findViewById(R.id.et_personal_info_mothers_name_bang);
        etPersonalInfoDOE = itemView.findViewById(R.id.et_personal_info_doe);
        etPersonalInfoMobileNo = itemView.findViewById(R.id.et_personal_info_mobile_no);
        etPersonalInfoEmail = itemView.findViewById(R.id.et_personal_info_email_address);
        etPersonalInfoHouseNo = itemView.findViewById(R.id.et_personal_info_house_no);
        etPersonalInfoHouseNoBn = itemView.findViewById(R.id.et_personal_info_house_no_bn);
        etPersonalInfoRoadNo = itemView.findViewById(R.id.et_personal_info_road);
        etPersonalInfoRoadNoBn = itemView.findViewById(R.id.et_personal_info_road_bn);
        etPersonalPostalCode = itemView.findViewById(R.id.edt_personal_info_postal_code);
        tvScoutUnit = itemView.findViewById(R.id.tv_scout_unit);
        rcScoutUnit = itemView.findViewById(R.id.rv_scout_unit);

        cbClubScouts = itemView.findViewById(R.id.cb_club_scouts);
        cbScoutsExperience = itemView.findViewById(R.id.cb_scouts_experience);
        cbRoverScouts = itemView.findViewById(R.id.cb_rover_scouts);

        etScoutsInfoDOE = itemView.findViewById(R.id.et_scout_info_doe);
        etScoutsOthersInstituteName = itemView.findViewById(R.id.et_scouts_others_institute_name);
        etScoutsOthersPresentClass = itemView.findViewById(R.id.et_scout_others_present_class);
        etScoutsOthersPresentRoll = itemView.findViewById(R.id.et_scout_others_present_roll);
        etScoutsOthersPresentOrganize = itemView.findViewById(R.id.et_scout_others_present_organization);
        etScoutsOthersPresentDesign = itemView.findViewById(R.id.et_scout_others_present_designation);

        rgGender = itemView.findViewById(R.id.rg_gender);
        rgScoutsMember = itemView.findViewById(R.id.rg_scouts_member);
        rbMale = itemView.findViewById(R.id.rb_male);
        rbFemale = itemView.findViewById(R.id.rb_female);
        rbOthers = itemView.findViewById(R.id.rb_others);
        rbScoutsMember = itemView.findViewById(R.id.rb_scouts_member);
        rbInterestedScoutsMember = itemView.findViewById(R.id.rb_interested_scouts_member);
        btnSaveSend = itemView.findViewById(R.id.btn_save_send);

        spReligion = itemView.findViewById(R.id.sp_religion);
        spBlood = itemView.findViewById(R.id.sp_blood);
        spDivision = itemView.findViewById(R.id.sp_division);
        spDistrict = itemView.findViewById(R.id.sp_district);
        spUpazilla = itemView.findViewById(R.id.sp_upazilla);
        spMemberType = itemView.findViewById(R.id.sp_member_type);
        spScoutSectionType = itemView.findViewById(R.id.sp_section_type);
        spScoutBadge = itemView.findViewById(R.id.sp_scout_badge);
        spScoutRole = itemView.findViewById(R.id.sp_scout_role);
        spScoutRegion = itemView.findViewById(R.id.sp_scout_region);
        spScoutDistrict = itemView.findViewById(R.id.sp_scout_district);
        spScoutUpazila = itemView.findViewById(R.id.sp_scout_upazila);
        spScoutGroup = itemView.findViewById(R.id.sp_scout_group);


        // Only queues the request. The response arrives later on the main thread, so
        // profileDetails is still null for the rest of this method.
        getUserDetails();
        // Spinners get adapters before initActivityActions attaches listeners, and the listeners
        // exist before any response handler calls setData. Restoring a saved selection therefore
        // runs through the same listener code as a user's choice.
        initDefaultSetDataSpinner();
        initActivityActions();
        // Defaults to true, so the banner appears unless the setting was stored as false.
        boolean welcomeStatus = CommonTask.getBooleanSetting(getActivity(), CommonContents.WELCOME_STATUS, true);

        if (welcomeStatus) {

            // The banner becomes visible three seconds after the view is built. Tapping it hides
            // it again through onClick.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    linWelcomeLayout.setVisibility(View.VISIBLE);
                    // This method will be executed once the timer is over
                }
            }, 3000);


        } else {
            linWelcomeLayout.setVisibility(View.GONE);
        }

        // Both branches schedule the same netWorkAvailable call one second later. Any other
        // IS_REQUEST value, including "0", schedules nothing.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // If the profile response has not arrived within that second, setData finds
                    // profileDetails null and does nothing. For these values getUserDetails also
                    // calls setData itself when the profile arrives.
                    netWorkAvailable();
                    // This method will be executed once the timer is over
                }
            }, 1000);
        } else if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("2")) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    netWorkAvailable();
                    // This method will be executed once the timer is over
                }
            }, 1000);
        }

        // All five registrations go to onClick, which dispatches on the view id.
        linWelcomeLayout.setOnClickListener(this);
        etPersonalInfoDOE.setOnClickListener(this);
        etScoutsInfoDOE.setOnClickListener(this);
        etScoutsOthersInstituteName.setOnClickListener(this);
        btnSaveSend.setOnClickListener(this);
    }

    /**
     * Gives the always-available spinners their first rows. Religion and blood groups come from
     * DataUtil. Division, member type, section and scout region get a placeholder row at index 0
     * whose sentinel id ("999", "99999", "999999", "99999") the matching listener turns into an
     * empty id. Each spinner starts on its first row through setSelection(0).
     */
    private void initDefaultSetDataSpinner() {
        // Replaces the empty list created in onCreateView; the religion listener later reads this
        // same instance.
        religionListList = DataUtil.getAllReligion();
        spReligion.setAdapter(religionAdapter);
        religionAdapter.setData(religionListList);
        spReligion.setSelection(0);

        spBlood.setAdapter(bloodAdapter);
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());
        spBlood.setSelection(0);
        AreaDivision areaDivV = new AreaDivision();
        areaDivV.setId("999");
        areaDivV.setName("--Select Division--");
        areaDivisionList.add(0, areaDivV);
        spDivision.setAdapter(divisionAdapter);
        divisionAdapter.setData(areaDivisionList);
        spDivision.setSelection(0);
        AreaDivision areaDivM = new AreaDivision();
        areaDivM.setId("99999");
        areaDivM.setName("--Select Member Type--");
        memberTypeList.add(0, areaDivM);
        spMemberType.setAdapter(memberTypeAdapter);
        memberTypeAdapter.setData(memberTypeList);
        spMemberType.setSelection(0);
        AreaDivision areaDivS = new AreaDivision();
        areaDivS.setId("999999");
        areaDivS.setName("--Select Section--");
        scoutSectionList.add(0, areaDivS);
        spScoutSectionType.setAdapter(scoutSectionAdapter);
        scoutSectionAdapter.setData(scoutSectionList);
        spScoutSectionType.setSelection(0);

        AreaDivision areaDivR = new AreaDivision();
        areaDivR.setId("99999");
        areaDivR.setName("--Select Scout Region--");
        scoutRegionList.add(0, areaDivR);
        // Recreated here, so the scout region adapter built in initSpinnerAdapter is never
        // attached.
        scoutRegionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
        spScoutRegion.setAdapter(scoutRegionAdapter);
        scoutRegionAdapter.setData(scoutRegionList);
        spScoutRegion.setSelection(0);

        // Only IS_REQUEST "0" pre-fills the text fields and seeds the dependent spinners with one
        // placeholder row each. For other values these spinners stay empty until a selection in
        // their parent spinner triggers a fetch. The scout district spinner is seeded in neither
        // branch and is filled only by getScoutDistrict.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
            // Does nothing while profileDetails is null, which is the case on first creation.
            // getUserDetails repeats this call for IS_REQUEST "0" when the profile arrives.
            initSetDataForUser();
            AreaDivision areaDivD = new AreaDivision();
            areaDivD.setId("9999");
            areaDivD.setName("--Select District--");
            // The list is empty at this point, so add puts the placeholder at index 0; the
            // district listener maps its id "9999" to an empty districtId.
            areaDistrictList.add(areaDivD);
            spDistrict.setAdapter(districtAdapter);
            districtAdapter.setData(areaDistrictList);
            spDistrict.setSelection(0);

            AreaDivision areaDivU = new AreaDivision();
            areaDivU.setId("99999");
            areaDivU.setName("--Select One--");
            areaUpazillaList.add(areaDivU);
            spUpazilla.setAdapter(upazillaAdapter);
            upazillaAdapter.setData(areaUpazillaList);
            spUpazilla.setSelection(0);

            // The scout upazila and scout group placeholders both use "9999999", the id their
            // listeners test for.
            AreaDivision areaDivSU = new AreaDivision();
            areaDivSU.setId("9999999");
            areaDivSU.setName("--Select One--");
            scoutUpazilaList.add(areaDivSU);
            spScoutUpazila.setAdapter(scoutUpazilaAdapter);
            scoutUpazilaAdapter.setData(scoutUpazilaList);
            spScoutUpazila.setSelection(0);

            AreaDivision areaSgD = new AreaDivision();
            areaSgD.setId("9999999");
            areaSgD.setName("--Select Scout Group--");
            scoutGroupList.add(areaSgD);
            spScoutGroup.setAdapter(scoutGroupAdapter);
            scoutGroupAdapter.setData(scoutGroupList);
            spScoutGroup.setSelection(0);

            AreaDivision areaDivSB = new AreaDivision();
            areaDivSB.setId("999999");
            areaDivSB.setName("--Select Badge--");
            scoutBadgeList.add(areaDivSB);
            spScoutBadge.setAdapter(scoutBadgeAdapter);
            scoutBadgeAdapter.setData(scoutBadgeList);
            spScoutBadge.setSelection(0);

            AreaDivision areaDivSR = new AreaDivision();
            areaDivSR.setId("99999");
            areaDivSR.setName("--Select Role--");
            scoutRoleList.add(areaDivSR);
            spScoutRole.setAdapter(scoutRoleAdapter);
            scoutRoleAdapter.setData(scoutRoleList);
            spScoutRole.setSelection(0);
        }
    }


    /**
     * Restores profile values only when a connection is reported. Otherwise it hands off to
     * CommonTask.goSettingPageHomepage and leaves the form unchanged.
     */
    private void netWorkAvailable() {
        if (!NetworkManager.isInternetAvailable(context)) {
            CommonTask.goSettingPageHomepage(getContext());
        } else {
            setData();
        }
    }

    /**
     * Copies the profile's names, birth date, phone, e-mail, gender, join date and present address
     * into the form. It touches no spinner, so it is the only restore step used for IS_REQUEST
     * "0".
     */
    private void initSetDataForUser() {

        if (profileDetails != null) {
            Log.e("profileDetails", "" + profileDetails + ">>>");
            etPersonalInfoFullNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getFirst_name()));
            etPersonalInfoFullNameBang.setText(CommonTask.optStringNullCheckValue(profileDetails.getFull_name_bn()));
            etPersonalInfoFathersNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getFather_name()));
            etPersonalInfoFathersNamebang.setText(CommonTask.optStringNullCheckValue(profileDetails.getFather_name_bn()));
            etPersonalInfoMothersNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getMother_name()));
            etPersonalInfoMothersNameBang.setText(CommonTask.optStringNullCheckValue(profileDetails.getMother_name_bn()));
            // Dates are read as yyyy-MM-dd and shown as dd/MM/yyyy, so a saved 2004-07-09 appears
            // as 09/07/2004. The field text is later submitted as shown.
            String doeDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy",
                    CommonTask.optStringNullCheckValue(profileDetails.getDob()));
            Log.e("doeDate", "" + doeDate);
            etPersonalInfoDOE.setText(doeDate);
            etPersonalInfoMobileNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPhone()));
            etPersonalInfoEmail.setText(CommonTask.optStringNullCheckValue(profileDetails.getEmail()));
            // The raw value is kept first, so a gender that matches none of the three checks below
            // is submitted unchanged.
            genderSelect = profileDetails.getGender();
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender())
                    .equalsIgnoreCase("Male")) {
                // Checking a button fires the rgGender listener once radioButtonAction has
                // attached it, and that listener sets the same value again.
                rbMale.setChecked(true);
                genderSelect = "Male";
            }
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender())
                    .equalsIgnoreCase("Female")) {
                rbFemale.setChecked(true);
                genderSelect = "Female";
            }
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender())
                    .equalsIgnoreCase("Other")) {
                rbOthers.setChecked(true);
                // The profile stores "Other", but the form submits "Others", the same string the
                // gender listener uses for rb_others.
                genderSelect = "Others";
            }

            String joinDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy",
                    CommonTask.optStringNullCheckValue(profileDetails.getJoin_date()));
            etScoutsInfoDOE.setText(joinDate);
            Log.e("joinDate", "" + joinDate);
            etPersonalInfoHouseNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house()));
            etPersonalInfoHouseNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house_bn()));
            etPersonalInfoRoadNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block()));
            etPersonalInfoRoadNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block_bn()));
            etPersonalPostalCode.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_post_office()));
        }

    }

    /**
     * Restores the full profile into the form, and runs only once a profile is loaded. It first
     * fills the text fields. For IS_REQUEST "1" it then copies saved ids and resolves them to
     * display names. Finally, for any IS_REQUEST, it selects spinner rows by name. Those
     * selections fire the spinner listeners, which set the id fields and fetch the child lists;
     * the handlers for those lists then select the saved child rows.
     */
    private void setData() {


        if (this.profileDetails != null) {
            initSetDataForUser();
            // Only this mode restores saved ids, check flags and the membership radio choice.
            // Other modes reach only the selection block further down.
            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                Log.e("profileDetails", "" + profileDetails + "initSetData");

                // Set directly so that the ids hold the saved values even before the division and
                // district listeners fire for the restored selections.
                if (this.profileDetails.getPre_division_id() != null) {
                    divisionId = CommonTask.optStringNullCheckValue(profileDetails.getPre_division_id());
                    Log.e("Pre_p_th_name", "" + profileDetails.getPre_division_id() + ">>>");

                }
                if (this.profileDetails.getPre_district_id() != null) {
                    districtId = CommonTask.optStringNullCheckValue(profileDetails.getPre_district_id());
                    Log.e("Pre_district_id", "" + profileDetails.getPre_district_id() + ">>>");
                }

                // Traced by value: "1" checks the interested button and sets isInterested to "1";
                // "0" or empty checks the member button and sets "0"; any other value, such as
                // "2", leaves both the radio group and isInterested unchanged. Checking a button
                // fires the rgScoutsMember listener, which also shows or hides the badge and
                // check-box panels.
                if (!CommonTask.optStringNullCheckValue(profileDetails.getIs_interested())
                        .equalsIgnoreCase("0") &&
                        !this.profileDetails.getIs_interested().equalsIgnoreCase("")) {
                    if (this.profileDetails.getIs_interested().equalsIgnoreCase("1")) {
                        rgScoutsMember.check(R.id.rb_interested_scouts_member);
                        isInterested = "1";
                    }
                } else {
                    rgScoutsMember.check(R.id.rb_scouts_member);
                    isInterested = "0";
                }
                if (this.profileDetails.getSc_region_id() != null) {
                    scoutRegionId = CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id());
                    Log.e("region_id", "" + profileDetails.getSc_region_id() + ">>>");
                }

                if (this.profileDetails.getSc_district_id() != null) {
                    scoutDistrictId = CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id());
                    Log.e("district_id", "" + profileDetails.getSc_district_id() + ">>>");
                }

                // Member and section ids are restored together or not at all. If either saved
                // value is empty, both fields stay as they were.
                if (!CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()).equalsIgnoreCase("") &&
                        !CommonTask.optStringNullCheckValue(profileDetails.getMember_id())
                                .equalsIgnoreCase("")) {
                    memberTypeId = CommonTask.optStringNullCheckValue(profileDetails.getMember_id());
                    scoutSectionTypeId = CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id());
                    Log.e("getSc_section_id", "" + scoutSectionTypeId + ">>>");
                }

                // Converts the saved religion id to its display name, which the selection block
                // below passes to getItemPosition. Outside this mode religionValue keeps its
                // previous value.
                if (this.religionListList != null && this.religionListList.size() > 0) {
                    this.religionValue = DataUtil.getCommonReligion(this.religionListList, CommonTask.optStringNullCheckValue(profileDetails.getReligion_id()));
                }

                // The section list already holds the rows loaded in initSpinnerAdapter, so this
                // lookup can succeed before any section fetch.
                if (this.scoutSectionList != null && this.scoutSectionList.size() > 0) {
                    this.sectionValue = DataUtil.getCommonValue(this.scoutSectionList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));
                }

                if (this.scoutRegionList != null && this.scoutRegionList.size() > 0) {
                    this.regionValue = DataUtil.getCommonValue(this.scoutRegionList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id()));
                }

                // The badge, role and scout district lists are usually still empty or placeholders
                // here, because their fetches depend on selections made below. The badge, role and
                // district response handlers repeat this lookup against the loaded lists.
                if (this.scoutBadgeList != null && this.scoutBadgeList.size() > 0) {
                    this.badgeValue = DataUtil.getCommonValue(this.scoutBadgeList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_badge_id()));
                }

                if (this.scoutRoleList != null && this.scoutRoleList.size() > 0) {
                    this.roleValue = DataUtil.getCommonValue(this.scoutRoleList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_role_id()));
                }

                if (this.scoutDistrictList != null && this.scoutDistrictList.size() > 0) {
                    this.districtValue = DataUtil.getCommonValue(this.scoutDistrictList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id()));
                }
                // Sets scoutUpazilaId and a selection from whatever list exists at this point.
                // getScoutUpazila resolves the saved upazila again once the real list loads.
                if (this.scoutUpazilaList != null && this.scoutUpazilaList.size() > 0) {
                    this.upazilaValue = DataUtil.getCommonValue(this.scoutUpazilaList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id()));
                    scoutUpazilaId = CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id());
                    spScoutUpazila.setSelection(this.profileDetails != null ? scoutUpazilaAdapter
                            .getItemPosition(this.upazilaValue) : 0);
                }

                Log.e("sectionValue", "" + sectionValue);
                Log.e("religionValue", "" + religionValue);
                Log.e("badgeValue", "" + badgeValue);


                // setChecked fires each checkbox listener, which keeps scCub, scExperience and
                // scRover in step with the restored state. Unchecking a box that is already
                // unchecked fires nothing, so that flag stays at its default "No".
                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_cub()).equalsIgnoreCase("Yes")) {

                    cbClubScouts.setChecked(true);
                } else {
                    cbClubScouts.setChecked(false);
                }

                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_scout()).equalsIgnoreCase("Yes")) {

                    cbScoutsExperience.setChecked(true);
                } else {
                    cbScoutsExperience.setChecked(false);
                }

                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_rover()).equalsIgnoreCase("Yes")) {
                    cbRoverScouts.setChecked(true);
                } else {
                    cbRoverScouts.setChecked(false);
                }


            }

            {
                // Taken from the profile here. getScoutUnit recomputes it when a group is chosen
                // and keeps it only if that group is the saved one.
                scoutUnitId = CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id());
                // Changing the division or section selection fires its listener, which starts
                // getDistrictPer, or getScoutBadge and getScoutRole. Restoring these rows
                // therefore also loads the saved child lists.
                spReligion.setSelection(this.profileDetails != null ? religionAdapter
                        .getItemPosition(this.religionValue) : 0);

                spBlood.setSelection(this.profileDetails != null ? bloodAdapter
                        .getItemPosition(profileDetails.getBg_name_en()) : 0);

                // The division is matched by its saved name rather than its id; the division
                // listener then sets divisionId from the matched row.
                spDivision.setSelection(this.profileDetails != null ? divisionAdapter
                        .getItemPosition(CommonTask.optStringNullCheckValue(
                                profileDetails.getPre_div_name())) : 0);

                spScoutSectionType.setSelection(this.profileDetails != null ? scoutSectionAdapter
                        .getItemPosition(this.sectionValue) : 0);
                // Selecting the saved region fires the region listener, which calls
                // getScoutDistrict and continues the scout cascade down to groups and units.
                spScoutRegion.setSelection(scoutRegionAdapter.getItemPosition(this.regionValue));
                spMemberType.setSelection(memberTypeAdapter.getItemPosition(
                        CommonTask.optStringNullCheckValue(profileDetails.getMember_type_name())));
                // Restored together with the name shown below, because getParams sends the id, not
                // the text.
                instituteId = CommonTask.optStringNullCheckValue(profileDetails.getCurr_institute_id());
                etScoutsOthersInstituteName.setText(this.profileDetails.getInstitute_name()
                        != null ? this.profileDetails.getInstitute_name() : "");
                etScoutsOthersPresentClass.setText(this.profileDetails.getCurr_class()
                        != null ? this.profileDetails.getCurr_class() : "");
                etScoutsOthersPresentRoll.setText(this.profileDetails.getCurr_role_no()
                        != null ? this.profileDetails.getCurr_role_no() : "");

                etScoutsOthersPresentOrganize.setText(this.profileDetails.getCurr_org()
                        != null ? this.profileDetails.getCurr_org() : "");
                etScoutsOthersPresentDesign.setText(this.profileDetails.getCurr_desig()
                        != null ? this.profileDetails.getCurr_desig() : "");
            }
        }

    }

    /**
     * Wires the two radio groups. The gender buttons set genderSelect to "Male", "Female" or
     * "Others". The membership buttons set isInterested and show or hide the badge, role and
     * check-box panels.
     */
    private void radioButtonAction(View view) {

        genderSelect = "Male";
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int index) {
                if (index == R.id.rb_male) {
                    genderSelect = "Male";
                } else if (index == R.id.rb_female) {
                    genderSelect = "Female";
                } else if (index == R.id.rb_others) {
                    genderSelect = "Others";
                }
            }
        });

        rgScoutsMember.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int index) {
                if (index == R.id.rb_scouts_member) {
                    // scoutsMember holds the label text; the flag that is submitted is
                    // isInterested.
                    scoutsMember = getResources().getString(R.string.txt_scouts_member);
                    isInterested = "0";
                    linScoutsAllCheckbox.setVisibility(View.VISIBLE);
                    linScoutBadgeRole.setVisibility(View.VISIBLE);
                } else if (index == R.id.rb_interested_scouts_member) {
                    scoutsMember = getResources().getString(R.string.txt_interested_scouts_member);
                    isInterested = "1";
                    // Hiding the panels clears neither scoutBadgeId, scoutRoleId nor the check
                    // flags, so getParams sends whatever they held.
                    linScoutsAllCheckbox.setVisibility(View.GONE);
                    linScoutBadgeRole.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Attaches listeners that copy each control's current choice into the form state. Each spinner
     * listener reads the selected row and maps its placeholder id to an empty string. Parent
     * spinners also start the fetch of their child list, so choosing a row drives the cascade of
     * requests.
     */
    private void initActivityActions() {

        cbClubScouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Sent as sc_cub, so the server receives the string "Yes" or "No", not a
                    // boolean.
                    scCub = "Yes";
                } else {
                    scCub = "No";
                }
            }
        });

        cbScoutsExperience.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scExperience = "Yes";
                } else {
                    scExperience = "No";
                }
            }
        });

        cbRoverScouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scRover = "Yes";
                } else {
                    scRover = "No";
                }
            }
        });

        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both the religion and blood listeners treat rows with id "0" as no choice. The
                // validator rejects an empty religionId but never checks bloodId.
                if (religionListList.size() > 0 && religionListList != null) {
                    SPModel data = (SPModel) parent.getItemAtPosition(position);
                    religionId = data.getId();

                    if (religionId.equalsIgnoreCase("0")) {
                        religionId = "";
                    } else {
                        religionId = data.getId();
                    }

                    Log.e("religionId= ", "" + religionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // No size check here. Blood group is optional, so an empty bloodId is submitted as is.
        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SPModel data = (SPModel) parent.getItemAtPosition(position);
                bloodId = data.getId();
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = data.getId();
                }

                Log.e("bloodId= ", "" + bloodId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (areaDivisionList.size() > 0 && areaDivisionList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    divisionId = data.getId();
                    // "999" marks the placeholder. Any real division id immediately fetches its
                    // districts, so each division change costs one request.
                    if (divisionId.equalsIgnoreCase("999")) {
                        divisionId = "";
                    } else {
                        divisionId = data.getId();
                        getDistrictPer(divisionId);
                    }

                    Log.e("divisionId= ", "" + divisionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Between getDistrictPer replacing areaDistrictList and its response the list is
                // empty. Selection events from the old adapter are therefore ignored instead of
                // setting a stale id.
                if (areaDistrictList.size() > 0 && areaDistrictList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    districtId = data.getId();
                    if (districtId.equalsIgnoreCase("9999")) {
                        districtId = "";
                    } else {
                        districtId = data.getId();
                        // Picking a real district fetches its upazilas. The placeholder "9999"
                        // clears districtId and fetches nothing.
                        getUpazilla(districtId);
                    }

                    Log.e("districtId= ", "" + districtId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spUpazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("areaUpazillaList", "" + areaUpazillaList.toString());
                if (areaUpazillaList.size() > 0 && areaUpazillaList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    upazillaId = data.getId();
                    // "99999" is the upazila placeholder id used by both initDefaultSetDataSpinner
                    // and getUpazilla.
                    if (upazillaId.equalsIgnoreCase("99999")) {
                        upazillaId = "";
                    } else {
                        upazillaId = data.getId();
                    }

                    Log.e("upazillaId= ", "" + upazillaId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // memberTypeId is also read by getScoutBadge and getScoutRole when they build their URLs.
        // A member type chosen after the section therefore does not refetch badges or roles; only
        // a new section selection does.
        spMemberType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (memberTypeList.size() > 0 && memberTypeList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    memberTypeId = data.getId();
                    // The placeholder "99999" clears the id and hides the whole extra info panel.
                    if (memberTypeId.equalsIgnoreCase("99999")) {
                        memberTypeId = "";
                        linOthersInfo.setVisibility(View.GONE);
                    } else {
                        memberTypeId = data.getId();
                        // Which extra panel shows depends on the member type id. "1" or "2" shows
                        // the first sub-panel; "8", "9", "10", "12" or "13" shows the second; any
                        // other id hides the whole panel. For example, id "9" leaves linOthersInfo
                        // visible with only linOthersInfoTwo shown.
                        if (memberTypeId.equalsIgnoreCase("1") ||
                                memberTypeId.equalsIgnoreCase("2")) {
                            linOthersInfo.setVisibility(View.VISIBLE);
                            linOthersInfoOne.setVisibility(View.VISIBLE);
                            linOthersInfoTwo.setVisibility(View.GONE);
                        } else if (memberTypeId.equalsIgnoreCase("8") ||
                                memberTypeId.equalsIgnoreCase("9") ||
                                memberTypeId.equalsIgnoreCase("10") ||
                                memberTypeId.equalsIgnoreCase("12") ||
                                memberTypeId.equalsIgnoreCase("13")) {
                            linOthersInfo.setVisibility(View.VISIBLE);
                            linOthersInfoOne.setVisibility(View.GONE);
                            linOthersInfoTwo.setVisibility(View.VISIBLE);
                        } else {
                            linOthersInfo.setVisibility(View.GONE);
                        }
                    }

                    Log.e("memberTypeId= ", "" + memberTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spScoutSectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutSectionList.size() > 0 && scoutSectionList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    scoutSectionTypeId = data.getId();
                    if (scoutSectionTypeId.equalsIgnoreCase("999999")) {
                        scoutSectionTypeId = "";
                    } else {
                        scoutSectionTypeId = data.getId();
                        // Both lists are fetched for the pair made of the current member type and
                        // this section.
                        getScoutBadge(scoutSectionTypeId);
                        getScoutRole(scoutSectionTypeId);


                    }

                    Log.e("scoutSectionTypeId= ", "" + scoutSectionTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The badge placeholder "999999" becomes an empty id. The badge is not validated, so the
        // form can be sent without one.
        spScoutBadge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutBadgeList.size() > 0 && scoutBadgeList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    scoutBadgeId = data.getId();
                    if (scoutBadgeId.equalsIgnoreCase("999999")) {
                        scoutBadgeId = "";
                    } else {
                        scoutBadgeId = data.getId();
                    }

                    Log.e("scoutBadgeId= ", "" + scoutBadgeId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The role placeholder "99999" becomes an empty id. The role, like the badge, is not
        // validated.
        spScoutRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutRoleList.size() > 0 && scoutRoleList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    scoutRoleId = data.getId();
                    if (scoutRoleId.equalsIgnoreCase("99999")) {
                        scoutRoleId = "";
                    } else {
                        scoutRoleId = data.getId();
                    }

                    Log.e("scoutRoleId= ", "" + scoutRoleId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spScoutRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutRegionList.size() > 0 && scoutRegionList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    // "99999" is the region placeholder. A real region fetches scout districts,
                    // which in turn lead to upazila, group and unit fetches as selections land.
                    scoutRegionId = data.getId();
                    if (scoutRegionId.equalsIgnoreCase("99999")) {
                        scoutRegionId = "";
                    } else {
                        scoutRegionId = data.getId();
                        getScoutDistrict(data.getId());
                    }

                    Log.e("scoutRegionId= ", "" + scoutRegionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spScoutDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutDistrictList.size() > 0 && scoutDistrictList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    scoutDistrictId = data.getId();
                    // The scout district placeholder is "999999", the id getScoutDistrict gives
                    // its first row.
                    if (scoutDistrictId.equalsIgnoreCase("999999")) {
                        scoutDistrictId = "";
                    } else {
                        scoutDistrictId = data.getId();
                        getScoutUpazila(scoutDistrictId);
                    }

                    Log.e("scoutDistrcitId= ", "" + scoutDistrictId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spScoutUpazila.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignored while getScoutUpazila has replaced the list and its response is still
                // pending.
                if (scoutUpazilaList.size() > 0 && scoutUpazilaList != null) {
                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                    scoutUpazilaId = data.getId();
                    // the placeholder row of the scout upazila list uses id 9999999
                    if (scoutUpazilaId.equalsIgnoreCase("9999999")) {
                        scoutUpazilaId = "";
                    } else {
                        scoutUpazilaId = data.getId();
                        // The group URL combines the scout district and upazila ids: district "12"
                        // with upazila "34" gives SCOUT_GROUP + "12&upazila=34". getScoutUpazila
                        // also requests groups for its initial selection, so one upazila choice
                        // can issue group requests from both places.
                        String scoutGroupUrl = URLs.SCOUT_GROUP
                                + scoutDistrictId + "&upazila=" + scoutUpazilaId;
                        getScoutGroup(scoutGroupUrl);

                    }

                    Log.e("scoutUpazilaId= ", "" + scoutUpazilaId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Single dispatcher for the clicks registered in initUI; ids that match no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_welcome_layout) {
            linWelcomeLayout.setVisibility(View.GONE);
        } else if (id == R.id.et_personal_info_doe) {
            // CommonTask.datePicker writes the picked date into the given field, and that text is
            // what validation checks and getParams submits.
            CommonTask.datePicker(etPersonalInfoDOE, getActivity());
        } else if (id == R.id.et_scout_info_doe) {
            CommonTask.datePicker(etScoutsInfoDOE, getActivity());
        } else if (id == R.id.et_scouts_others_institute_name) {
            currentInstituteDialog();
        } else if (id == R.id.btn_save_send) {
            isAllFieldsVerifiedOnlineApp();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing a Snackbar anchored to
     * the offending view, so one problem is reported per tap. Text fields must be non-empty.
     * Spinner choices are checked through their id fields, which hold "" while a placeholder is
     * selected. Blood group, postal code, badge, role, scout upazila, unit and the institute
     * fields are not checked. Connectivity is tested first and last, and sendBasicInfo is reached
     * only when every check passes.
     */
    private void isAllFieldsVerifiedOnlineApp() {
        if (!NetworkManager.isInternetAvailable(getActivity())) {
            Snackbar snackbar = Snackbar
                    .make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
            return;
        } else if (etPersonalInfoFullNameEng.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoFullNameEng,
                    getResources().getString(R.string
                            .toast_please_input_your_fname_en)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else if (etPersonalInfoFullNameBang.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoFullNameBang,
                    getResources().getString(R.string
                            .toast_please_input_your_fname_bn)
                    , Snackbar.LENGTH_SHORT).show();
            return;


        } else if (etPersonalInfoFathersNameEng.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoFathersNameEng,
                    getResources().getString(R.string
                            .toast_please_input_your_father_name_en)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else if (etPersonalInfoFathersNamebang.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoFathersNamebang,
                    getResources().getString(R.string
                            .toast_please_input_your_father_name_bn)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else if (etPersonalInfoMothersNameEng.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoMothersNameEng,
                    getResources().getString(R.string
                            .toast_please_input_your_mother_name_en)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else if (etPersonalInfoMothersNameBang.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoMothersNameBang,
                    getResources().getString(R.string
                            .toast_please_input_your_mother_name_bn)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }

        // the e-mail address is optional, but must be valid when given
        if (etPersonalInfoEmail.getText().toString().equalsIgnoreCase("")) {
            // An empty e-mail is accepted; only a non-empty one must pass CommonTask.isValidMail.
            etPersonalInfoEmail.setText("");
        }
        else  if (!CommonTask.isValidMail(etPersonalInfoEmail.getText().toString())) {
            Snackbar.make(etPersonalInfoEmail,
                    getResources().getString(R.string
                            .toast_please_input_valid_email)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (etPersonalInfoDOE.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoDOE,
                    getResources().getString(R.string
                            .toast_please_input_your_doe)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else  if (genderSelect.equalsIgnoreCase("")) {

            Snackbar.make(rgGender,
                    getResources().getString(R.string
                            .toast_please_input_your_gender)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else  if (etPersonalInfoMobileNo.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoMobileNo,
                    getResources().getString(R.string
                            .toast_please_input_your_mobile_no)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.religionId.equalsIgnoreCase("")) {
            Snackbar.make(spReligion,
                    getResources().getString(R.string
                            .toast_please_input_your_religion)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else  if (etPersonalInfoHouseNo.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoHouseNo,
                    getResources().getString(R.string
                            .toast_please_input_your_house_no)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        } else  if (etPersonalInfoHouseNoBn.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoHouseNoBn,
                    getResources().getString(R.string
                            .toast_please_input_your_house_no_bn)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else  if (etPersonalInfoRoadNo.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoRoadNo,
                    getResources().getString(R.string
                            .toast_please_input_your_road_no)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else  if (etPersonalInfoRoadNoBn.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etPersonalInfoRoadNoBn,
                    getResources().getString(R.string
                            .toast_please_input_your_road_no_bn)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.divisionId.equalsIgnoreCase("")) {
            Snackbar.make(spDivision,
                    getResources().getString(R.string
                            .toast_please_input_your_division)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.districtId.equalsIgnoreCase("")) {
            Snackbar.make(spDistrict,
                    getResources().getString(R.string
                            .toast_please_input_your_district)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.upazillaId.equalsIgnoreCase("")) {
            Snackbar.make(spUpazilla,
                    getResources().getString(R.string
                            .toast_please_input_your_upazila)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else  if (etScoutsInfoDOE.getText().toString().equalsIgnoreCase("")) {

            Snackbar.make(etScoutsInfoDOE,
                    getResources().getString(R.string
                            .toast_please_input_your_sc_join_date)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.memberTypeId.equalsIgnoreCase("")) {
            Snackbar.make(spMemberType,
                    getResources().getString(R.string
                            .toast_please_input_your_member_type)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.scoutSectionTypeId.equalsIgnoreCase("")) {
            Snackbar.make(spScoutSectionType,
                    getResources().getString(R.string
                            .toast_please_input_your_sc_section_type)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.scoutRegionId.equalsIgnoreCase("")) {
            Snackbar.make(spScoutRegion,
                    getResources().getString(R.string
                            .toast_please_input_your_sc_region)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.scoutDistrictId.equalsIgnoreCase("")) {
            Snackbar.make(spScoutDistrict,
                    getResources().getString(R.string
                            .toast_please_input_your_sc_district)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (this.scoutGroupId.equalsIgnoreCase("")) {
            Snackbar.make(spScoutGroup,
                    getResources().getString(R.string
                            .toast_please_input_your_sc_group)
                    , Snackbar.LENGTH_SHORT).show();
            return;
        }
        else if (!NetworkManager.isInternetAvailable(getActivity())) {
            Snackbar snackbar = Snackbar
                    .make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        } else {
            sendBasicInfo();
        }

    }
    
    /**
     * Fetches all divisions and rebuilds the division spinner. Like the other list fetchers below,
     * it expects a JSON object whose "result" array holds objects with "id" and "name". It
     * prepends a placeholder row and attaches a new adapter. In IS_REQUEST "1" mode with a loaded
     * profile it selects the saved row by name; otherwise it selects the placeholder. A parse
     * failure or a network error only dismisses the loading dialog and leaves the spinner
     * unchanged.
     */
    private void getDataDivision() {
        // The list is replaced before the request, so until the response arrives the division
        // listener sees an empty list and ignores selections.
        areaDivisionList = new ArrayList<>();
        areaDivisionList.clear();
        final StringRequest req = new StringRequest(URLs.AREA_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("AREA_URL", "http://backend.example/api/common/divisionDivision");

                Log.e("respDivision", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("divisionResult", "" + jaResult);
                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("999");
                    areaDiv.setName("--Select Division--");
                    areaDivisionList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision division = new AreaDivision();

                        // getString throws JSONException for a missing key. That aborts the whole
                        // response and leaves the old adapter in place.
                        division.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        division.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        areaDivisionList.add(division);
                    }

                    Log.e("areaDivisionList", "" + areaDivisionList.toString());
                    // A new adapter per response, so the spinner never mixes rows from an earlier
                    // fetch with new ones.
                    divisionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
                    spDivision.setAdapter(divisionAdapter);
                    divisionAdapter.setData(areaDivisionList);
                    // With a profile in this mode, the saved division is selected by name, which
                    // fires the division listener and fetches its districts.
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            spDivision.setSelection(profileDetails != null ?
                                    divisionAdapter.getItemPosition(CommonTask
                                            .optStringNullCheckValue(profileDetails.getPre_div_name())) : 0);
                        }
                    } else {
                        spDivision.setSelection(0);
                    }
                    }catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads the districts of one division. The division id is appended to DISTRICT_URL, so
     * division "3" requests DISTRICT_URL + "3". The result replaces the district spinner's
     * adapter, with a "9999" placeholder first. In IS_REQUEST "1" mode it re-selects the profile's
     * saved district by name, which fires the district listener and fetches upazilas.
     */
    private void getDistrictPer(String s) {

        areaDistrictList = new ArrayList<>();
        String url = URLs.DISTRICT_URL + s;
        final StringRequest req = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("DISTRICT_URL", "" + url);
                Log.e("responsedis", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("resultDistrict", "" + jaResult);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("9999");
                    areaDiv.setName("--Select District--");
                    areaDistrictList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        AreaDivision district = new AreaDivision();
                        JSONObject joResult = jaResult.getJSONObject(i);

                        district.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        district.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        areaDistrictList.add(district);
                    }
                    districtAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                    spDistrict.setAdapter(districtAdapter);
                    districtAdapter.setData(areaDistrictList);
                    // In this mode every division change tries to select the saved district name
                    // again, searching the list just loaded.
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            spDistrict.setSelection(profileDetails != null ?
                                    districtAdapter.getItemPosition(CommonTask.
                                            optStringNullCheckValue(profileDetails.getPre_district_name()))
                                    : 0);
                        }
                    } else {
                        spDistrict.setSelection(0);
                    }
                    }catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads the upazilas of one district from UPAZILLA_URL plus the district id, with a "99999"
     * placeholder first. In IS_REQUEST "1" mode the saved upazilla id is copied into upazillaId
     * and the saved name is selected; when no name is saved, the placeholder is selected.
     */
    private void getUpazilla(String itemId) {
        areaUpazillaList = new ArrayList<>();
        String url = URLs.UPAZILLA_URL + itemId;
        final StringRequest req = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaResultUpazilla", "" + jaResult);
                    Log.e("urlUpzilla", "" + url);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("99999");
                    areaDiv.setName("--Select One--");
                    areaUpazillaList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision upazilla = new AreaDivision();

                        upazilla.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        upazilla.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        areaUpazillaList.add(upazilla);
                    }
                    upazillaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                    spUpazilla.setAdapter(upazillaAdapter);
                    upazillaAdapter.setData(areaUpazillaList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            // Assigned before the selection so the id holds the saved value. If
                            // the selection event fires, the upazila listener replaces it with the
                            // id of the row actually selected.
                            upazillaId = CommonTask.optStringNullCheckValue(
                                    profileDetails.getPre_upa_tha_id());
                            spUpazilla.setSelection(profileDetails.getPre_up_th_name() != null ?
                                    upazillaAdapter
                                            .getItemPosition(CommonTask.optStringNullCheckValue(
                                                    profileDetails.getPre_up_th_name())) : 0);
                        }
                    } else {
                        spUpazilla.setSelection(0);
                    }
                }
                catch ( final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads member types with a "99999" placeholder. In IS_REQUEST "1" mode it selects the saved
     * member type by name, which fires the member listener and shows the matching extra info
     * panel.
     */
    private void getMemberType() {
        memberTypeList = new ArrayList<>();
        memberTypeList.clear();
        final StringRequest req = new StringRequest(URLs.MEMBER_TYPE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaResultMemberType", "" + jaResult);
                    // Unlike the other fetchers, this one dismisses the loading dialog as soon as
                    // the array is read, before the spinner is rebuilt.
                    dismissProgressDialog();
                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("99999");
                    areaDiv.setName("--Select Member Type--");
                    memberTypeList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision memberType = new AreaDivision();

                        memberType.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        memberType.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        memberTypeList.add(memberType);
                    }
                    memberTypeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.MEMBER_TYPE);
                    spMemberType.setAdapter(memberTypeAdapter);
                    memberTypeAdapter.setData(memberTypeList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            spMemberType.setSelection(profileDetails != null ?
                                    memberTypeAdapter
                                            .getItemPosition(CommonTask
                                                    .optStringNullCheckValue(profileDetails
                                                            .getMember_type_name())) : 0);
                        }
                    } else {
                        spMemberType.setSelection(0);
                    }
                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads scout sections with a "999999" placeholder. In IS_REQUEST "1" mode it recomputes
     * sectionValue and selects it, which fires the section listener and so fetches badges and
     * roles.
     */
    private void getScoutSectionType() {
        scoutSectionList = new ArrayList<>();
        scoutSectionList.clear();
        final StringRequest req = new StringRequest(URLs.SECTIION_TYPE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("SECTIION_TYPE", "http://backend.example/api/common/scout_section/");
                Log.e("response", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaResultMemberType", "" + jaResult);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("999999");
                    areaDiv.setName("--Select Section--");
                    scoutSectionList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutSecType = new AreaDivision();

                        scoutSecType.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutSecType.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutSectionList.add(scoutSecType);
                    }
                    scoutSectionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_SECTION_TYPE);
                    spScoutSectionType.setAdapter(scoutSectionAdapter);
                    scoutSectionAdapter.setData(scoutSectionList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                    if (profileDetails != null) {

                        // Recomputed from the list just loaded, so the selection matches this
                        // response's rows.
                        sectionValue = DataUtil.getCommonValue(scoutSectionList,
                                CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));

                        spScoutSectionType.setSelection(profileDetails != null ? scoutSectionAdapter
                                .getItemPosition(sectionValue) : 0);
                    }
                    } else {
                        spScoutSectionType.setSelection(0);
                    }
                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads the badges for the current member type and the given section: member "2" with section
     * "5" requests SCOUT_BADGE + "2&sectionID=5", and an empty memberTypeId leaves that part of
     * the URL empty. A "999999" placeholder comes first. In IS_REQUEST "1" mode the saved badge is
     * looked up in the loaded list and selected.
     */
    private void getScoutBadge(String selectionId) {
        scoutBadgeList = new ArrayList<>();
        Log.e("BADGE_URL", "http://backend.example/api/common/scout_badge/?memberID="
                + memberTypeId
                + "sectionID=" + selectionId);
        final StringRequest req = new StringRequest(URLs.SCOUT_BADGE
                + memberTypeId
                + "&sectionID=" + selectionId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("BADGE_URL", "http://backend.example/api/common/scout_badge/?memberID="
                        + memberTypeId
                        + "&sectionID=" + selectionId);
                Log.e("BADGE_URL_response", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutBadg", "" + jaResult);
                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("999999");
                    areaDiv.setName("--Select Badge--");
                    scoutBadgeList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutSecBadge = new AreaDivision();

                        scoutSecBadge.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutSecBadge.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutBadgeList.add(scoutSecBadge);
                    }
                    scoutBadgeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_BADGE);
                    spScoutBadge.setAdapter(scoutBadgeAdapter);
                    scoutBadgeAdapter.setData(scoutBadgeList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        // Local variable that shadows the districtValue field; it is only logged.
                        String districtValue = profileDetails != null ? DataUtil.getCommonValue(scoutDistrictList, profileDetails.getSc_district_id()) : "";
                        Log.e("scoutDistrictValue", "" + districtValue + ">>>");
                    if (profileDetails != null) {
                        // badgeValue becomes meaningful only here, because the badge list is empty
                        // until the first badge fetch.
                        badgeValue = DataUtil.getCommonValue(scoutBadgeList,
                                CommonTask.optStringNullCheckValue(profileDetails.getSc_badge_id()));

                        spScoutBadge.setSelection(profileDetails != null ? scoutBadgeAdapter
                                .getItemPosition(badgeValue) : 0);
                    }
                    } else {
                        spScoutBadge.setSelection(0);
                    }

                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads roles for the current member type and the given section, with a "99999" placeholder
     * first. Unlike the other fetchers, it keeps the adapter created in initSpinnerAdapter and
     * only swaps its data.
     */
    private void getScoutRole(String selectionId) {
        scoutRoleList = new ArrayList<>();
        Log.e("getScoutRole", "http://backend.example/api/common/scout_role/?memberID="
                + memberTypeId
                + "&sectionID=" + selectionId);
        final StringRequest req = new StringRequest(URLs.SCOUT_ROLE
                + memberTypeId
                + "&sectionID=" + selectionId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutBadg", "" + jaResult);
                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("99999");
                    areaDiv.setName("--Select Role--");
                    scoutRoleList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutSecRole = new AreaDivision();

                        scoutSecRole.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutSecRole.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutRoleList.add(scoutSecRole);
                    }
                    spScoutRole.setAdapter(scoutRoleAdapter);
                    scoutRoleAdapter.setData(scoutRoleList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        // With no profile loaded, roleValue keeps its previous value instead of
                        // being reset.
                        roleValue = profileDetails != null ? DataUtil.getCommonValue(scoutRoleList,
                                CommonTask.optStringNullCheckValue(profileDetails.getSc_role_id())) : roleValue;

                        Log.e("roleValue", "" + roleValue + ">>>");

                    if (profileDetails != null) {
                        spScoutRole.setSelection(profileDetails != null ? scoutRoleAdapter
                                .getItemPosition(roleValue) : 0);
                    }
                    } else {
                        spScoutRole.setSelection(0);
                    }

                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads all scout regions with a "99999" placeholder. In IS_REQUEST "1" mode it looks up and
     * selects the saved region, and the region listener then fetches the scout districts.
     */
    private void getScoutRegion() {
        scoutRegionList = new ArrayList<>();
        scoutRegionList.clear();
        final StringRequest req = new StringRequest(URLs.AREA_REGION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("getScoutRegion", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutRegion", "" + jaResult);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("99999");
                    areaDiv.setName("--Select Scout Region--");
                    scoutRegionList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutRegion = new AreaDivision();

                        scoutRegion.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutRegion.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutRegionList.add(scoutRegion);
                    }
                    scoutRegionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
                    spScoutRegion.setAdapter(scoutRegionAdapter);
                    scoutRegionAdapter.setData(scoutRegionList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {

                    // In this mode the lookup reads profileDetails directly, so it requires the
                    // profile to be loaded before this response arrives.
                    regionValue = DataUtil.getCommonValue(scoutRegionList,
                            CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id()));

                    Log.e("regionValue", "" + regionValue + ">>>");
                    if (profileDetails != null) {
                        spScoutRegion.setSelection(profileDetails != null ? scoutRegionAdapter
                                .getItemPosition(regionValue) : 0);
                    }
                    } else {
                        spScoutRegion.setSelection(0);
                    }

                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads the scout districts of one region from SCOUT_DISTRICT plus the region id, with a
     * "999999" placeholder first. In IS_REQUEST "1" mode the saved district is selected when the
     * profile has a saved region; this fires the scout district listener, which fetches scout
     * upazilas.
     */
    private void getScoutDistrict(String regionId) {
        scoutDistrictList = new ArrayList<>();
        final StringRequest req = new StringRequest(URLs.SCOUT_DISTRICT
                + regionId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("getScoutDistrict", "" + response);
                Log.e("SCOUT_DISTRICT", "http://backend.example/api/common/scout_districts/?id="
                        + regionId);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutDistrict", "" + jaResult);
                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("999999");
                    areaDiv.setName("--Select Scout District--");
                    scoutDistrictList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutDistrict = new AreaDivision();

                        scoutDistrict.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutDistrict.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutDistrictList.add(scoutDistrict);
                    }
                    scoutDistrictAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_DISTRICT);
                    spScoutDistrict.setAdapter(scoutDistrictAdapter);
                    scoutDistrictAdapter.setData(scoutDistrictList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        // Local copy that shadows the districtValue field.
                        String districtValue = profileDetails != null ? DataUtil.getCommonValue(scoutDistrictList, profileDetails.getSc_district_id()) : "";
                        Log.e("scoutDistrictValue", "" + districtValue + ">>>");
                    if (profileDetails != null) {


                        spScoutDistrict.setSelection(profileDetails.getSc_region_id() != null ?
                                scoutDistrictAdapter
                                        .getItemPosition(districtValue) : 0);
                    }
                    } else {
                        spScoutDistrict.setSelection(0);
                    }
                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads the scout upazilas of one scout district, with a "9999999" placeholder first, and
     * selects the saved one in IS_REQUEST "1" mode. It then requests groups for whatever row ends
     * up selected, so groups load even when no upazila is picked.
     */
    private void getScoutUpazila(String scoutDistId) {
        scoutUpazilaList = new ArrayList<>();
        final StringRequest req = new StringRequest(URLs.SCOUT_UPOZILA_BASE
                + scoutDistId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("SCOUT_UPOZILA", "http://backend.example/api/common/scout_upazila/?id="
                        + scoutDistId);

                Log.e("getScoutUpazila", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutUpazila", "" + jaResult);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("9999999");
                    areaDiv.setName("--Select One--");
                    scoutUpazilaList.add(postion, areaDiv);

                    for (int i = 0; i < jaResult.length(); i++) {
                        JSONObject joResult = jaResult.getJSONObject(i);

                        AreaDivision scoutUpazila = new AreaDivision();

                        scoutUpazila.setId(CommonTask.optStringNullCheckValue(
                                joResult.getString("id")));
                        scoutUpazila.setName(CommonTask.optStringNullCheckValue(
                                joResult.getString("name")));

                        scoutUpazilaList.add(scoutUpazila);
                    }
                    scoutUpazilaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_UPOZILA);
                    spScoutUpazila.setAdapter(scoutUpazilaAdapter);
                    scoutUpazilaAdapter.setData(scoutUpazilaList);
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {

                        // Looked up in the list just loaded, so the saved upazila can be found
                        // even though setData ran before this list existed.
                        String scoutUpazilaValue = profileDetails != null ? DataUtil.getCommonValue(scoutUpazilaList, profileDetails.getSc_upa_tha_id()) : "";
                        Log.e("scoutUpazilaValue", "" + scoutUpazilaValue + ">>>");
                    if (profileDetails != null) {
                        spScoutUpazila.setSelection(profileDetails.getSc_district_id() != null ?
                                scoutUpazilaAdapter
                                        .getItemPosition(scoutUpazilaValue) : 0);
                    }
                    } else {
                        spScoutUpazila.setSelection(0);
                    }
                    // Reads the row just selected above. The placeholder or an empty spinner gives
                    // an empty upazila, so district "12" alone requests SCOUT_GROUP +
                    // "12&upazila=".
                    AreaDivision selectedUpazila = (AreaDivision) spScoutUpazila.getSelectedItem();
                    scoutUpazilaId = selectedUpazila == null || selectedUpazila.getId().equalsIgnoreCase("9999999")
                            ? "" : selectedUpazila.getId();
                    String scoutGroupUrl = URLs.SCOUT_GROUP
                            + scoutDistId + "&upazila=" + scoutUpazilaId;
                    Log.e("scoutGroupUrl", "" + scoutGroupUrl + ">>");
                    getScoutGroup(scoutGroupUrl);

                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Loads scout groups from a URL the caller has already built. It shows the loading dialog
     * while the request runs and dismisses it once the spinner is rebuilt or the request fails.
     * The group listener is attached here rather than in initActivityActions, so no group id is
     * recorded before the first group response.
     */
    private void getScoutGroup(String scoutGroupUrl) {
        scoutGroupList = new ArrayList<>();
        showProgressDialog();
        final StringRequest req = new StringRequest(scoutGroupUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("SCOUT_GROUP", "" + scoutGroupUrl);
                Log.e("getScoutGroup", "" + response);
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutGroup", "" + jaResult);

                    int postion = 0;
                    AreaDivision areaDiv = new AreaDivision();
                    areaDiv.setId("9999999");
                    areaDiv.setName("--Select Scout Group--");
                    scoutGroupList.add(postion, areaDiv);

                    // An empty result still leaves the placeholder row, so the spinner shows at
                    // least one entry.
                    if (jaResult != null && jaResult.length() > 0) {
                        for (int i = 0; i < jaResult.length(); i++) {
                            JSONObject joResult = jaResult.getJSONObject(i);

                            AreaDivision scoutGroup = new AreaDivision();

                            scoutGroup.setId(CommonTask.optStringNullCheckValue(
                                    joResult.getString("id")));
                            scoutGroup.setName(CommonTask.optStringNullCheckValue(
                                    joResult.getString("name")));

                            scoutGroupList.add(scoutGroup);
                        }
                    }
                    scoutGroupAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_GROUP);
                    spScoutGroup.setAdapter(scoutGroupAdapter);
                    scoutGroupAdapter.setData(scoutGroupList);
                    dismissProgressDialog();
                    Log.e("scoutGroupList", scoutGroupList.size() + ">>>>");


                    // The saved group is selected before the listener below is attached. The
                    // spinner reports selections on its next layout, by which point the listener
                    // is in place, so restoring a group also loads its units.
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {

                    if (profileDetails != null) {
                        String scoutGroupValue = DataUtil.getCommonValue(scoutGroupList,
                                CommonTask.optStringNullCheckValue(profileDetails.getSc_group_id()));
                        Log.e("scoutGroupValue", "" + scoutGroupValue + ">>>");
                        spScoutGroup.setSelection(profileDetails.getSc_group_id() != null ? scoutGroupAdapter
                                .getItemPosition(scoutGroupValue) : 0);
                    }
                    } else {
                        spScoutGroup.setSelection(0);
                    }
                    // Always true, because the placeholder was just added; each response therefore
                    // replaces the previous listener.
                    if (scoutGroupList.size() > 0) {

                        spScoutGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (scoutGroupList != null && scoutGroupList.size() > 0 ) {
                                    AreaDivision data = (AreaDivision) parent.getItemAtPosition(position);
                                    scoutGroupId = data.getId();
                                    // the placeholder row of the scout group list uses id 9999999
                                    if (scoutGroupId.equalsIgnoreCase("9999999")) {
                                        scoutGroupId = "";
                                    } else {
                                        scoutGroupId = data.getId();
                                        // A real group loads its units, which also recomputes
                                        // scoutUnitId.
                                        getScoutUnit(scoutGroupId);
                                    }

                                    Log.e("scoutGroupId= ", "" + scoutGroupId);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        // add the request object to the queue to be executed
        final RequestQueue requestQueue= getRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Loads the units of one group into the RecyclerView and lets a tap choose scoutUnitId. Before
     * the request scoutUnitId is reset: it keeps the profile's saved unit only when this group is
     * the profile's group. With saved group "7" and unit "21", choosing "7" gives "21", and
     * choosing "8" gives "" until a unit is tapped.
     */
    private void getScoutUnit(String scoutGroupId) {

        scoutUnitList = new ArrayList<>();
        Log.e("scoutGroupId>>", "" + scoutGroupId);
        scoutUnitId = profileDetails != null && scoutGroupId.equals(profileDetails.getSc_group_id())
                ? CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id()) : "";
        final StringRequest req = new StringRequest(URLs.SCOUT_UNIT
                + scoutGroupId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("getScoutUnit", "http://backend.example/api/common/scout_unit/?id="
                        + scoutGroupId);
                try {
                    dismissProgressDialog();
                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaScoutGroup", "" + jaResult);


                    scoutUnitList.clear();
                    if (jaResult != null && jaResult.length() > 0) {
                        for (int i = 0; i < jaResult.length(); i++) {
                            JSONObject joResult = jaResult.getJSONObject(i);

                            ScoutUnit unit = new ScoutUnit();

                            unit.setId(CommonTask.optStringNullCheckValue(
                                    joResult.getString("id")));
                            unit.setName(CommonTask.optStringNullCheckValue(
                                    joResult.getString("name")));

                            scoutUnitList.add(unit);
                        }
                    }
                    Log.e("scoutUnitList", scoutUnitList.size() + ">>>");

                    scoutUnitsAdapter = new ScoutUnitsAdapter(getActivity(), scoutUnitList);
                    // With units, the list section is shown and the RecyclerView gets the new
                    // adapter. With none, the section is hidden and the label says that no data is
                    // available.
                    if (scoutUnitList != null && scoutUnitList.size() > 0) {
                        relScoutUnit.setVisibility(View.VISIBLE);
                        tvScoutUnit.setText(getResources().getString(R.string.txt_personal_info_scout_unit));
                        rcScoutUnit.setAdapter(scoutUnitsAdapter);
                        // A new layout manager per response. setHasFixedSize tells the
                        // RecyclerView that its own size does not depend on the adapter contents.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                                LinearLayoutManager.VERTICAL, false);
                        rcScoutUnit.setLayoutManager(mLayoutManager);
                        // The same RecyclerView is reused for every group, so the divider is added
                        // only once instead of one per response.
                        if (rcScoutUnit.getItemDecorationCount() == 0) {
                            rcScoutUnit.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
                        }
                        rcScoutUnit.setHasFixedSize(true);
                    } else {
                        relScoutUnit.setVisibility(View.GONE);
                        tvScoutUnit.setText("Data is not available.");
                    }


                    // Tapping a unit stores its id in scoutUnitId, which getParams sends as
                    // sc_unit_id.
                    scoutUnitsAdapter.setOnItemClickListener(new ScoutUnitsAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(View v, ScoutUnit obj) {
                            Log.e("<<ScoutUnit>>>", obj.getId() + ">>>");
                            Log.e("<<getSelectedItem>>>", scoutUnitsAdapter.getSelectedItem() + ">>>");

                            FragmentGuestBasicScoutEdit.this.scoutUnitId = obj.getId();
                        }
                    });


                    Log.e("scoutGroupList", scoutGroupList.size() + ">>>>");
                }
                catch (final JSONException e){
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){
                dismissProgressDialog();
            }
        });
        // add the request object to the queue to be executed
        final RequestQueue requestQueue= getRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Searches institutes by name. The query is URL-encoded with Uri.encode and appended to
     * INSTITUTE_LIST, and the response is a bare JSON array of objects with "id" and "name". Each
     * accepted response builds a new adapter for the dialog's list and filters it by the query. A
     * tap on a result fills the institute field, stores instituteId and closes the dialog. Network
     * errors are ignored.
     */
    private void getAllInstituteName(final String query) {
        instituteList = new ArrayList<>();
        instituteList.clear();
        String url = URLs.INSTITUTE_LIST + Uri.encode(query);
        // Recorded before sending. Typing "ab" sends "a" then "ab", and if the "a" response
        // arrives last, the check in onResponse drops it.
        instituteQuery = query;
        final StringRequest req = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("INSTITUTE", "" + response);
                if (!query.equals(instituteQuery)) {
                    return;
                }
                // Replaced again here so that the rows of this response are not appended to a list
                // an earlier response already filled.
                instituteList = new ArrayList<>();
                try {

                    JSONArray jo = new JSONArray(response);
                    Log.e("joInstitute", "" + jo);

                    for (int i = 0; i < jo.length(); i++) {
                        JSONObject joData = jo.getJSONObject(i);
                        InstitutionItem institutionItem = new InstitutionItem();
                        // getString throws for a missing id or name, which discards the whole
                        // response and leaves the previous results showing.
                        institutionItem.setId(joData.getString("id"));
                        institutionItem.setName(joData.getString("name"));


                        instituteList.add(institutionItem);
                    }

                    currentInstituteAdapter = new CurrentInstituteAdapter();
                    rvSearchResult.setAdapter(currentInstituteAdapter);
                    currentInstituteAdapter.setContactPersonList(getActivity(), instituteList);
                    Log.e("INSTITUTEquery", "" + query);
                    if (instituteList.size() > 0) {
                        // The adapter filters the fetched rows by the same lowercased query that
                        // was sent.
                        currentInstituteAdapter.getFilter().filter(query);
                        currentInstituteAdapter.setOnItemClickListener(new CurrentInstituteAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(View v, InstitutionItem obj) {
                                Log.e("NewHighestBidObj", "" + obj.toString());

                                etScoutsOthersInstituteName.setText(obj.getName());
                                instituteId = obj.getId();
                                // Closes the dialog built by currentInstituteDialog, so dialog
                                // must be the one that shows this list.
                                dialog.dismiss();

                            }
                        });
                    } else {
                        Log.e("Data found", "" + instituteList.toString());

                    }
                }
                catch (final JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error){

            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);

    }

    /**
     * Builds a new, non-cancelable search dialog on each tap of the institute field, so it closes
     * only through the OK and cross buttons or a tap on a result. Every text edit starts a new
     * search for the lowercased text.
     */
    private void currentInstituteDialog() {

        dialog = new Dialog(getActivity());
        // No title bar, so the title text set next is not displayed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Submission Update ");
        dialog.setContentView(R.layout.dialog_inistitute_name_list);
        dialog.setCancelable(false);
        // Applies the slide animation style to this dialog's window only.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        final LinearLayout linSearch = dialog.getWindow().findViewById(R.id.lin_search);

        ImageView btnDialogCross = dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        TextView tvDialogTitle = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        final EditText edtSearch = dialog.getWindow().findViewById(R.id.edt_search);
        // Rebinds the shared field to this dialog's list, where getAllInstituteName puts its
        // results.
        rvSearchResult = dialog.getWindow().findViewById(R.id.recyclerview);
        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(mLayoutManager);
        // Each dialog is new, so this divider is added to a fresh RecyclerView exactly once.
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvSearchResult.setHasFixedSize(true);

        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String query = edtSearch.getText().toString()
                        .toLowerCase();
                // Each edit issues its own request; the instituteQuery check drops responses to
                // earlier text.
                getAllInstituteName(query);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // OK only closes the dialog; the institute is chosen solely by tapping a result.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDialogCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the signed-in user's profile using the id stored under CommonKey.ID. The "result"
     * field is parsed with Gson as a list of UserDetails, and its first entry becomes
     * profileDetails. The profile's is_request value and the object itself are saved for later
     * use. It then restores the form: the text fields only for IS_REQUEST "0", the full setData
     * for "1" or "2". A network error leaves profileDetails null and the form as built.
     */
    private void getUserDetails() {
        final StringRequest req = new StringRequest(URLs.USER_DETAILS + CommonFunction
                .getPreferences(getActivity(), CommonKey.ID), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseProfile", "" + response + "MainNav");
                Log.e("profileURL", "http://backend.example/api/appusers/user_details/?id=" + CommonFunction
                        .getPreferences(getActivity(), CommonKey.ID));
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<UserDetails>>() {
                    }.getType();
                    // "result" holds JSON array text that Gson maps to UserDetails objects; only
                    // the first element is used.
                    List<UserDetails> category_modelList = gson.fromJson(jsonObject.getString("result"),
                            type);
                    Log.e("category_modelList", "" + category_modelList.toString());
                    profileDetails = category_modelList.get(0);
                    Log.e("profileDetails", "" + profileDetails.toString() + ">><<<");

                    // Saved under AFTER_PROFILE_IS_REQUEST, a different key from the IS_REQUEST
                    // preference read below, so this response does not change which restore path
                    // runs.
                    CommonFunction.savePreferences(getActivity(),
                            CommonContents.AFTER_PROFILE_IS_REQUEST, CommonTask.optStringNullCheckValue(
                                    category_modelList.get(0).getIs_request()));

                    // The whole profile object is also cached under USER_DETAILS_OBJ.
                    CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ,
                            category_modelList.get(0));

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
                        initSetDataForUser();
                    } else if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")
                            || CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("2")) {
                        // For these values initUI's one-second timer also calls setData, so when
                        // the profile arrives within that second the restore runs twice.
                        setData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

            }
        });
        final RequestQueue queue= getRequestQueue();
        queue.add(req);
    }

    /**
     * Posts the whole form as one form-encoded request. Volley asks getParams for the body when it
     * sends the request, so the values are those held at that moment. A "status" of "true" shows
     * the server's "result" message and replaces the content area with FragmentWaitingGuestMember
     * on the back stack. Any other status shows the message and keeps the form.
     */
    private void sendBasicInfo() {

        pd.setMessage("Signing Up . . .");
        pd.show();
        RequestQueue queue = getRequestQueue();
        Log.e("<<<", "http://backend.example/api/profile/scout_request_application_basic/");

        StringRequest sr = new StringRequest(Request.Method.POST, URLs.ONLINE_APPLICATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // hide leaves the dialog object in pd for the next submission.
                pd.hide();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    String status = jsonObject.getString("status");
                    // status is compared as the text "true". A missing key throws JSONException,
                    // which is only printed, leaving the form open with pd hidden.
                    if (status.equals("true")) {
                        Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
                        Fragment fragment = new FragmentWaitingGuestMember();
                        FragmentManager fragmentManager = getFragmentManager();
                        // addToBackStack lets the back button return to this form.
                        fragmentManager.beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit();

                    } else {
                        Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure or timeout, pd is hidden and the generic network error
                // toast is shown; the form keeps its contents for another try.
                Log.d("ErrorResponse", String.valueOf(volleyError));
                pd.hide();
                Toast.makeText(getActivity(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Always sent as "1", whatever IS_REQUEST preference is stored.
                params.put("is_request", "1");
                params.put("first_name", etPersonalInfoFullNameEng.getText().toString());
                params.put("full_name_bn", etPersonalInfoFullNameBang.getText().toString());
                params.put("user_id", CommonFunction
                        .getPreferences(getActivity(), CommonKey.ID));
                params.put("father_name", etPersonalInfoFathersNameEng.getText().toString());
                params.put("father_name_bn", etPersonalInfoFathersNamebang.getText().toString());
                params.put("mother_name", etPersonalInfoMothersNameEng.getText().toString());
                params.put("mother_name_bn", etPersonalInfoMothersNameBang.getText().toString());
                params.put("gender", genderSelect);
                // Both dates are sent in the field's display format, dd/MM/yyyy when pre-filled
                // from the profile, not the yyyy-MM-dd they were loaded in.
                params.put("dob", etPersonalInfoDOE.getText().toString());
                params.put("blood_group", bloodId);
                params.put("phone", etPersonalInfoMobileNo.getText().toString());
                params.put("email", etPersonalInfoEmail.getText().toString());
                params.put("religion_id", religionId);
                params.put("pre_village_house", etPersonalInfoHouseNo.getText().toString());
                params.put("pre_village_house_bn", etPersonalInfoHouseNoBn.getText().toString());
                params.put("pre_road_block", etPersonalInfoRoadNo.getText().toString());
                params.put("pre_road_block_bn", etPersonalInfoRoadNoBn.getText().toString());
                // The address ids come from the spinner listeners or the profile restore, never
                // from the spinner text.
                params.put("pre_division_id", divisionId);
                params.put("pre_district_id", districtId);
                params.put("pre_upa_tha_id", upazillaId);
                params.put("pre_post_office", etPersonalPostalCode.getText().toString());
                // "0" when the member button is checked, "1" for the interested button.
                params.put("is_interested", isInterested);
                params.put("sc_cub", scCub);
                params.put("sc_scout", scExperience);
                params.put("sc_rover", scRover);
                // instituteId is set only by the search dialog or the profile restore; typing in
                // the name field does not change it.
                params.put("curr_institute_id", instituteId);
                params.put("curr_class", etScoutsOthersPresentClass.getText().toString());
                params.put("curr_role_no", etScoutsOthersPresentRoll.getText().toString());
                params.put("curr_org", etScoutsOthersPresentOrganize.getText().toString());
                params.put("curr_desig", etScoutsOthersPresentDesign.getText().toString());
                params.put("join_date", etScoutsInfoDOE.getText().toString());
                params.put("member_id", memberTypeId);
                params.put("sc_section_id", scoutSectionTypeId);
                params.put("sc_badge_id", scoutBadgeId);
                params.put("sc_role_id", scoutRoleId);
                params.put("sc_region_id", scoutRegionId);
                params.put("sc_district_id", scoutDistrictId);
                // May be empty, because the scout upazila is not validated.
                params.put("sc_upa_tha_id", scoutUpazilaId);
                params.put("sc_group_id", scoutGroupId);
                // Empty unless a unit was tapped, or restored from the profile for its saved
                // group.
                params.put("sc_unit_id", scoutUnitId);

                Log.e("paramsBAsicInfo", "" + params);
                return params;
            }
        };
        // Zero retries, so a server that reaches the timeout produces an error instead of a second
        // submission.
        sr.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);

    }

    /**
     * Creates the shared loading dialog on first use and shows it unless it is already showing, so
     * overlapping fetches share one dialog. Cancelling it with back dismisses it and drops the
     * reference, and the next call then builds a new one.
     */
    public ProgressDialog showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading));
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // Only the back-key cancel reaches this listener, because touching outside is
            // disabled.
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

        // A second call while the dialog is showing only returns the same dialog.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        return mProgressDialog;

    }

    /**
     * One queue per fragment instance, created lazily. After onDestroy clears it, a later call
     * would create a new one.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getActivity());
        }
        return volleyQueue;
    }

    /**
     * Cancels every queued or running request with a predicate that accepts all of them, so no
     * listener runs against this fragment after destruction. It then stops the queue's threads and
     * clears the field.
     */
    @Override
    public void onDestroy() {
        if (volleyQueue != null) {
            // Cancelled requests get neither a response nor an error callback, so
            // dismissProgressDialog does not run for them.
            volleyQueue.cancelAll(request -> true);
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no dialog exists or it is not showing. Clearing the field means the next
     * showProgressDialog builds a new dialog.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

}
