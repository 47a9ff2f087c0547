/*
 * Builds and submits a scout membership application form: personal details, a present address
 * picked through division, district and upazila spinners, and scout details picked through member
 * type, section, badge, role, region, scout district, scout upazila, group and unit. onCreateView
 * binds the top-level spinners to lists cached through CommonTask, or fetches them when the cache
 * lacks any, and then requests the user's saved profile. When the profile arrives the form is
 * prefilled, and each programmatic spinner selection sets off the same listener cascade a user's
 * choice does: every level fetches its child list over Volley and then selects the profile's saved
 * child. Chosen IDs live in string fields where "" means nothing chosen;
 * isAllFieldsVerifiedOnlineApp checks them in a fixed order and sendBasicInfo posts them. All
 * requests share one lazily created queue that onDestroy stops.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own OnClickListener, so onClick tells the welcome banner, both date fields,
 * the institute field and the submit button apart by view id. The CommonContents.IS_REQUEST
 * preference steers many branches. "0" shows the welcome banner and seeds the child spinners with
 * prompt rows. "1" restores saved choices from the profile into the ID fields and spinners.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Container for the scout unit list. getScoutUnit shows it only when the chosen group returns
     * at least one unit.
     */
    public RelativeLayout relScoutUnit;
    private CoordinatorLayout constraintLayout;
    /**
     * Each spinner has a matching adapter and list below. Lookup spinners get a new adapter every
     * time their list is fetched.
     */
    private Spinner spReligion, spBlood, spDivision, spDistrict, spUpazilla,
            spMemberType, spScoutSectionType, spScoutBadge,
            spScoutRole, spScoutRegion, spScoutDistrict, spScoutUpazila, spScoutGroup;
    /**
     * Created in initSpinnerAdapter. Each fetch method replaces the matching adapter with a fresh
     * one bound to the refreshed list, so position lookups must go through the field and never a
     * reference held from before the fetch.
     */
    private CommonSpinnerAdapter religionAdapter, bloodAdapter, divisionAdapter,
            districtAdapter, upazillaAdapter, memberTypeAdapter,
            scoutSectionAdapter, scoutBadgeAdapter, scoutRoleAdapter,
            scoutRegionAdapter, scoutDistrictAdapter, scoutUpazilaAdapter,
            scoutGroupAdapter;

    /**
     * Religion options from DataUtil, held as SPModel items rather than AreaDivision.
     */
    List<SPModel> religionListList;
    /**
     * Lookup lists behind the spinners. Once filled, each starts with a prompt row whose id is a
     * run of nines, and the spinner's listener maps that id to "". The fetch callbacks that refill
     * these lists and the listeners that guard on their size both use these fields.
     */
    List<AreaDivision> areaDivisionList, areaDistrictList, areaUpazillaList,
            scoutBadgeList, scoutRoleList, scoutRegionList, scoutDistrictList,
            scoutUpazilaList, scoutGroupList;
    /**
     * Created here, but initSpinnerAdapter replaces both with the cached copies, or null, before
     * any use.
     */
    List<AreaDivision> memberTypeList = new ArrayList<>();
    List<AreaDivision> scoutSectionList = new ArrayList<>();
    /**
     * Institute search results. getAllInstituteName replaces it on every query and every response.
     */
    List<InstitutionItem> instituteList;
    /**
     * The last text sent to the institute search. A response whose query differs from this is
     * dropped, so older replies cannot overwrite newer results.
     */
    private String instituteQuery = "";
    private RadioButton rbMale, rbFemale, rbOthers, rbScoutsMember, rbInterestedScoutsMember;
    private RadioGroup rgGender, rgScoutsMember;

    EditText etPersonalInfoFullNameEng, etPersonalInfoFullNameBang, etPersonalInfoFathersNameEng, etPersonalInfoFathersNamebang,
            etPersonalInfoMothersNameEng, etPersonalInfoMothersNameBang, etPersonalInfoDOE, etPersonalInfoMobileNo,
            etPersonalInfoEmail, etPersonalInfoHouseNo, etPersonalInfoHouseNoBn, etPersonalInfoRoadNo, etPersonalInfoRoadNoBn, etPersonalPostalCode,
            etScoutsInfoDOE, etScoutsOthersInstituteName, etScoutsOthersPresentClass, etScoutsOthersPresentRoll,
            etScoutsOthersPresentOrganize, etScoutsOthersPresentDesign;
    /**
     * Their checked state is mirrored into scCub, scExperience and scRover by the listeners set in
     * initActivityActions.
     */
    public AppCompatCheckBox cbClubScouts, cbScoutsExperience, cbRoverScouts;
    Button btnSaveSend;
    TextView tvScoutUnit;
    private LinearLayout linWelcomeLayout, linScoutBadgeRole, linScoutsAllCheckbox, linOthersInfo, linOthersInfoOne,
            linOthersInfoTwo;

    /**
     * Result list inside the institute dialog. It is reassigned each time currentInstituteDialog
     * builds a new dialog and filled by getAllInstituteName.
     */
    RecyclerView rvSearchResult;
    private CurrentInstituteAdapter currentInstituteAdapter;
    /**
     * The institute dialog most recently built. Picking a search result dismisses it.
     */
    private Dialog dialog;
    /**
     * Progress dialog for lookups. showProgressDialog creates it lazily, and both
     * dismissProgressDialog and its cancel listener set it back to null.
     */
    ProgressDialog mProgressDialog;

    ScoutUnitsAdapter scoutUnitsAdapter;
    /**
     * Units of the chosen group. getScoutUnit replaces it and hands it to a new ScoutUnitsAdapter.
     */
    ArrayList<ScoutUnit> scoutUnitList;
    RecyclerView rcScoutUnit;

    /**
     * Progress dialog for the submission only. Because it is separate from mProgressDialog, a
     * lookup calling dismissProgressDialog cannot hide it.
     */
    private ProgressDialog pd;
    /**
     * One Volley queue shared by every request in the fragment. It is built on demand by
     * getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue sharedRequestQueue;


    /**
     * Selected IDs, with "" meaning nothing chosen. Spinner listeners write "" when a prompt row
     * is selected, and isAllFieldsVerifiedOnlineApp treats "" as missing for the required ones.
     * scoutUnitId and instituteId come from list taps rather than spinners.
     */
    private String religionId = "", bloodId = "", divisionId = "", districtId = "", upazillaId = "", memberTypeId = "", scoutSectionTypeId = "",
            scoutBadgeId = "", scoutRoleId = "", scoutRegionId = "", scoutDistrictId = "", scoutUpazilaId = "", scoutGroupId = "", scoutUnitId = "", instituteId = "";
    /**
     * genderSelect holds "Male", "Female", "Others" or the profile's own value. isInterested is
     * "0" or "1". The three checkbox flags are "Yes" or "No". sendBasicInfo posts all of these as
     * they stand.
     */
    private String genderSelect = "", scoutsMember = "", isInterested = "0", scCub = "No", scExperience = "No", scRover = "No";
    /**
     * Display values found for the profile's saved ids. Adapters turn them into spinner positions
     * through getItemPosition, so they must match the text the adapters hold.
     */
    private String religionValue = "", sectionValue = "", badgeValue = "", roleValue = "", regionValue = "", districtValue = "", upazilaValue = "";
    /**
     * The host activity, captured in onCreateView. getRequestQueue builds the queue from its
     * application context.
     */
    Context context;
    /**
     * Null until getUserDetails gets a response. Every prefill path checks it first.
     */
    UserDetails profileDetails;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the form and prepares lists, adapters, views and listeners, in an order that
     * matters. The lookups and the profile request started from here finish later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The submission dialog is created once per view here; sendBasicInfo only sets its message
        // and shows it.
        pd = new ProgressDialog(getContext());
        // getRequestQueue reads this field, and getUserDetails inside initUI is the first caller.
        // This assignment must therefore stay above initUI.
        context = getActivity();
        religionListList = new ArrayList<>();
        areaDistrictList = new ArrayList<>();
        areaUpazillaList = new ArrayList<>();
        scoutBadgeList = new ArrayList<>();
        scoutRoleList = new ArrayList<>();
        scoutDistrictList = new ArrayList<>();
        scoutUpazilaList = new ArrayList<>();
        scoutGroupList = new ArrayList<>();
        instituteList = new ArrayList<>();

        religionListList.clear();
        areaDistrictList.clear();
        memberTypeList.clear();
        scoutSectionList.clear();
        scoutRoleList.clear();
        scoutBadgeList.clear();
        scoutDistrictList.clear();
        scoutUpazilaList.clear();
        scoutGroupList.clear();
        instituteList.clear();

        // initSpinnerAdapter must come first, because initUI's initDefaultSetDataSpinner binds
        // these adapters and inserts prompt rows into the lists loaded there. radioButtonAction
        // needs rgGender and rgScoutsMember, which initUI finds. Its "Male" default is overwritten
        // later when the profile response arrives.
        initSpinnerAdapter();
        initUI(view);
        radioButtonAction(view);

        return view;
    }


    /**
     * Loads four lists from the CommonTask cache; any of them may come back null, and initUI
     * checks for that to decide whether to fetch. It then creates one adapter per spinner, each
     * tagged with the ADAPTER_TYPE that CommonSpinnerAdapter is given for that spinner.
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
     * Finds every view and starts the profile request. It fills or fetches the top-level lists,
     * registers listeners and decides whether the welcome banner appears.
     */
    private void initUI(View view) {

        constraintLayout = (CoordinatorLayout) view.findViewById(R.id.constraintLayout);
        relScoutUnit = (RelativeLayout) view.findViewById(R.id.rel_scout_unit);

        linWelcomeLayout = (LinearLayout) view.findViewById(R.id.lin_welcome_layout);
        linScoutBadgeRole = (LinearLayout) view.findViewById(R.id.lin_scout_badge_role);
        linScoutsAllCheckbox = (LinearLayout) view.findViewById(R.id.lin_scouts_all_checkbox);
        linOthersInfo = (LinearLayout) view.findViewById(R.id.lin_others_info);
        linOthersInfoOne = (LinearLayout) view.findViewById(R.id.lin_others_info_one);
        linOthersInfoTwo = (LinearLayout) view.findViewById(R.id.lin_others_info_two);

        etPersonalInfoFullNameEng = (EditText) view.findViewById(R.id.et_personal_info_full_name_eng);
        etPersonalInfoFullNameBang = (EditText) view.findViewById(R.id.et_personal_info_fname_bang);
        etPersonalInfoFathersNameEng = (EditText) view.findViewById(R.id.et_personal_info_fathers_name_eng);
        etPersonalInfoFathersNamebang = (EditText) view.findViewById(R.id.et_personal_info_fathers_name_bang);
        etPersonalInfoMothersNameEng = (EditText) view.findViewById(R.id.et_personal_info_mothers_name_eng);
        etPersonalInfoMothersNameBang = (EditText) view.findViewById(R.id.et_personal_info_mothers_name_bang);
        etPersonalInfoDOE = (EditText) view.findViewById(R.id.et_personal_info_doe);
        etPersonalInfoMobileNo = (EditText) view.findViewById(R.id.et_personal_info_mobile_no);
        etPersonalInfoEmail = (EditText) view.findViewById(R.id.et_personal_info_email_address);
        etPersonalInfoHouseNo = (EditText) view.findViewById(R.id.et_personal_info_house_no);
        etPersonalInfoHouseNoBn = (EditText) view.findViewById(R.id.et_personal_info_house_no_bn);
        etPersonalInfoRoadNo = (EditText) view.findViewById(R.id.et_personal_info_road);
        etPersonalInfoRoadNoBn = (EditText) view.findViewById(R.id.et_personal_info_road_bn);
        etPersonalPostalCode = (EditText) view.findViewById(R.id.edt_personal_info_postal_code);
        tvScoutUnit = (TextView) view.findViewById(R.id.tv_scout_unit);
        rcScoutUnit = (RecyclerView) view.findViewById(R.id.rv_scout_unit);

        cbClubScouts = (AppCompatCheckBox) view.findViewById(R.id.cb_club_scouts);
        cbScoutsExperience = (AppCompatCheckBox) view.findViewById(R.id.cb_scouts_experience);
        cbRoverScouts = (AppCompatCheckBox) view.findViewById(R.id.cb_rover_scouts);
        etScoutsInfoDOE = (EditText) view.findViewById(R.id.et_scout_info_doe);
        etScoutsOthersInstituteName = (EditText) view.findViewById(R.id.et_scouts_others_institute_name);
        etScoutsOthersPresentClass = (EditText) view.findViewById(R.id.et_scout_others_present_class);
        etScoutsOthersPresentRoll = (EditText) view.findViewById(R.id.et_scout_others_present_roll);
        etScoutsOthersPresentOrganize = (EditText) view.findViewById(R.id.et_scout_others_present_organization);
        etScoutsOthersPresentDesign = (EditText) view.findViewById(R.id.et_scout_others_present_designation);

        rgGender = (RadioGroup) view.findViewById(R.id.rg_gender);
        rgScoutsMember = (RadioGroup) view.findViewById(R.id.rg_scouts_member);

        rbMale = (RadioButton) view.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
        rbOthers = (RadioButton) view.findViewById(R.id.rb_others);
        rbScoutsMember = (RadioButton) view.findViewById(R.id.rb_scouts_member);
        rbInterestedScoutsMember = (RadioButton) view.findViewById(R.id.rb_interested_scouts_member);

        btnSaveSend = (Button) view.findViewById(R.id.btn_save_send);

        spReligion = (Spinner) view.findViewById(R.id.sp_religion);
        spBlood = (Spinner) view.findViewById(R.id.sp_blood);
        spDivision = (Spinner) view.findViewById(R.id.sp_division);
        spDistrict = (Spinner) view.findViewById(R.id.sp_district);
        spUpazilla = (Spinner) view.findViewById(R.id.sp_upazilla);
        spMemberType = (Spinner) view.findViewById(R.id.sp_member_type);
        spScoutSectionType = (Spinner) view.findViewById(R.id.sp_section_type);
        spScoutBadge = (Spinner) view.findViewById(R.id.sp_scout_badge);
        spScoutRole = (Spinner) view.findViewById(R.id.sp_scout_role);
        spScoutRegion = (Spinner) view.findViewById(R.id.sp_scout_region);
        spScoutDistrict = (Spinner) view.findViewById(R.id.sp_scout_district);
        spScoutUpazila = (Spinner) view.findViewById(R.id.sp_scout_upazila);
        spScoutGroup = (Spinner) view.findViewById(R.id.sp_scout_group);
        // This only queues a request. Volley delivers the response on the main thread after this
        // method returns, so the spinner setup below always runs before any prefill from the
        // profile.
        getUserDetails();
        // On a first login MainNavActivity's common_dmsr answer is not cached yet: load these lists here.
        boolean listsNotCached = areaDivisionList == null || memberTypeList == null || scoutSectionList == null || scoutRegionList == null;
        // Empty lists stand in for the missing cache so initDefaultSetDataSpinner can insert its
        // prompt rows without null checks. The fetches below then each put a fresh list in the
        // field as soon as they start.
        if (listsNotCached) {
            areaDivisionList = new ArrayList<>();
            memberTypeList = new ArrayList<>();
            scoutSectionList = new ArrayList<>();
            scoutRegionList = new ArrayList<>();
        }
        initDefaultSetDataSpinner();
        // One missing list triggers all four fetches. For example, if the cache holds divisions
        // but not sections, divisions are fetched again too. When all four were cached, no request
        // is made, and the spinners keep the cached copies with their inserted prompt rows.
        if (listsNotCached) {
            getDataDivision();
            getMemberType();
            getScoutSectionType();
            getScoutRegion();
        }
        // Listeners are registered only after every spinner has an adapter bound, so the first
        // selections they report come from the lists set up above.
        initActivityActions();
        // With IS_REQUEST "0" the welcome banner appears 3000 ms later through a Handler on the
        // main looper, and tapping it hides it again in onClick. With any other value it stays
        // hidden.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    linWelcomeLayout.setVisibility(View.VISIBLE);
                }
            }, 3000);
        } else {
            linWelcomeLayout.setVisibility(View.GONE);
        }
        linWelcomeLayout.setOnClickListener(this);
        etPersonalInfoDOE.setOnClickListener(this);
        etScoutsInfoDOE.setOnClickListener(this);
        etScoutsOthersInstituteName.setOnClickListener(this);
        btnSaveSend.setOnClickListener(this);
    }

    /**
     * Binds religion and blood group to DataUtil's lists and gives the four top-level lookup
     * spinners a prompt row. It also gives the child spinners a starting prompt, but only when
     * IS_REQUEST is "0".
     */
    private void initDefaultSetDataSpinner() {
        // The selection in setData looks religion up in this list, so it must be assigned before
        // any profile arrives.
        religionListList = DataUtil.getAllReligion();
        spReligion.setAdapter(religionAdapter);
        religionAdapter.setData(religionListList);
        spReligion.setSelection(0);

        spBlood.setAdapter(bloodAdapter);
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());
        spBlood.setSelection(0);

        // The prompt row goes in at index 0 so it precedes the cached or fetched entries. Its id
        // "999" is the value the division listener treats as no choice. The blocks below follow
        // the same pattern with the ids their listeners check: member type "99999", section
        // "999999" and scout region "99999".
        AreaDivision areaDivision = new AreaDivision();
        areaDivision.setId("999");
        areaDivision.setName("--Select Division--");
        areaDivisionList.add(0, areaDivision);
        spDivision.setAdapter(divisionAdapter);
        divisionAdapter.setData(areaDivisionList);
        spDivision.setSelection(0);


        AreaDivision areaMemberType = new AreaDivision();
        areaMemberType.setId("99999");
        areaMemberType.setName("--Select Member Type--");
        memberTypeList.add(0, areaMemberType);
        spMemberType.setAdapter(memberTypeAdapter);
        memberTypeAdapter.setData(memberTypeList);
        spMemberType.setSelection(0);

        AreaDivision areaSectionType = new AreaDivision();
        areaSectionType.setId("999999");
        areaSectionType.setName("--Select Section--");
        scoutSectionList.add(0, areaSectionType);
        spScoutSectionType.setAdapter(scoutSectionAdapter);
        scoutSectionAdapter.setData(scoutSectionList);
        spScoutSectionType.setSelection(0);

        AreaDivision areaScoutRegion = new AreaDivision();
        areaScoutRegion.setId("99999");
        areaScoutRegion.setName("--Select Scout Region--");
        scoutRegionList.add(0, areaScoutRegion);
        spScoutRegion.setAdapter(scoutRegionAdapter);
        scoutRegionAdapter.setData(scoutRegionList);
        spScoutRegion.setSelection(0);

        // Only with IS_REQUEST "0" do the child spinners get an adapter here, each holding a
        // single prompt row. With "1" they stay unbound until the fetch for the profile's saved
        // parent returns. These lists were created empty in onCreateView, so each ends up with
        // exactly this one row.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
            AreaDivision areaDistrict = new AreaDivision();
            // Each prompt id in this block must equal the sentinel its listener compares against:
            // district "9999", upazila "99999", scout district "999999", scout upazila and group
            // "9999999", badge "999999", role "99999". If one changed without the other, picking
            // the prompt would start a fetch with that id.
            areaDistrict.setId("9999");
            areaDistrict.setName("--Select District--");

            areaDistrictList.add(areaDistrict);
            spDistrict.setAdapter(districtAdapter);
            districtAdapter.setData(areaDistrictList);
            spDistrict.setSelection(0);

            AreaDivision areaUpazila = new AreaDivision();
            areaUpazila.setId("99999");
            areaUpazila.setName("--Select One--");

            areaUpazillaList.add(areaUpazila);
            spUpazilla.setAdapter(upazillaAdapter);
            upazillaAdapter.setData(areaUpazillaList);
            spUpazilla.setSelection(0);

            AreaDivision areaScoutDistrict = new AreaDivision();
            areaScoutDistrict.setId("999999");
            areaScoutDistrict.setName("--Select One--");

            scoutDistrictList.add(areaScoutDistrict);
            spScoutDistrict.setAdapter(scoutDistrictAdapter);
            scoutDistrictAdapter.setData(scoutDistrictList);
            spScoutDistrict.setSelection(0);

            AreaDivision areaScoutUpazila = new AreaDivision();
            areaScoutUpazila.setId("9999999");
            areaScoutUpazila.setName("--Select One--");

            scoutUpazilaList.add(areaScoutUpazila);
            spScoutUpazila.setAdapter(scoutUpazilaAdapter);
            scoutUpazilaAdapter.setData(scoutUpazilaList);
            spScoutUpazila.setSelection(0);

            AreaDivision areaScoutGroup = new AreaDivision();
            areaScoutGroup.setId("9999999");
            areaScoutGroup.setName("--Select Scout Group--");

            scoutGroupList.add(areaScoutGroup);
            spScoutGroup.setAdapter(scoutGroupAdapter);
            scoutGroupAdapter.setData(scoutGroupList);
            spScoutGroup.setSelection(0);


            // These locals shadow the String fields badgeValue and roleValue, so the fields are
            // not touched here.
            AreaDivision badgeValue = new AreaDivision();
            badgeValue.setId("999999");
            badgeValue.setName("--Select Badge--");

            scoutBadgeList.add(badgeValue);
            spScoutBadge.setAdapter(scoutBadgeAdapter);
            scoutBadgeAdapter.setData(scoutBadgeList);
            spScoutBadge.setSelection(0);


            AreaDivision roleValue = new AreaDivision();
            roleValue.setId("99999");
            roleValue.setName("--Select Role--");

            scoutRoleList.add(roleValue);
            spScoutRole.setAdapter(scoutRoleAdapter);
            scoutRoleAdapter.setData(scoutRoleList);
            spScoutRole.setSelection(0);

        }

    }

    /**
     * Refills the form from profileDetails only when NetworkManager reports a connection.
     * Otherwise it calls CommonTask.goSettingPageHomepage and fills nothing.
     */
    private void netWorkAvailable() {
        if (!NetworkManager.isInternetAvailable(context)) {

            CommonTask.goSettingPageHomepage(getContext());
            return;
        }
        setData();
    }

    /**
     * Copies text fields, both dates and gender from profileDetails. It leaves spinners and ID
     * fields to setData, which is why getUserDetails calls only this method when IS_REQUEST is
     * "0".
     */
    private void initSetDataForUser() {
        if (profileDetails != null) {
            Log.e("profileDetails", profileDetails + ">>>");
            etPersonalInfoFullNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getFirst_name()));
            etPersonalInfoFullNameBang.setText(CommonTask.optStringNullCheckValue(profileDetails.getFull_name_bn()));
            etPersonalInfoFathersNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getFather_name()));
            etPersonalInfoFathersNamebang.setText(CommonTask.optStringNullCheckValue(profileDetails.getFather_name_bn()));
            etPersonalInfoMothersNameEng.setText(CommonTask.optStringNullCheckValue(profileDetails.getMother_name()));
            etPersonalInfoMothersNameBang.setText(CommonTask.optStringNullCheckValue(profileDetails.getMother_name_bn()));

            Log.e("doeDate", "" + profileDetails.getDob());
            // The profile stores dates as yyyy-MM-dd and the form shows dd/MM/yyyy, so
            // "2001-03-15" is expected to appear as "15/03/2001". sendBasicInfo later posts the
            // field's text as it stands.
            String doe = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", CommonTask.optStringNullCheckValue(profileDetails.getDob()));

            Log.e("doeDate", "" + doe);
            etPersonalInfoDOE.setText(doe);
            etPersonalInfoMobileNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPhone()));
            etPersonalInfoEmail.setText(CommonTask.optStringNullCheckValue(profileDetails.getEmail()));

            // The raw profile value is stored first and replaced only on a match. For example,
            // "female" checks rbFemale and stores "Female", and "other" stores "Others". A value
            // matching none of the three, such as "", checks no radio and keeps that value in
            // genderSelect. An empty value then fails the gender check in
            // isAllFieldsVerifiedOnlineApp until a radio is tapped.
            genderSelect = profileDetails.getGender();
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender()).equalsIgnoreCase("Male")) {
                rbMale.setChecked(true);
                genderSelect = "Male";
            }
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender()).equalsIgnoreCase("Female")) {
                rbFemale.setChecked(true);
                genderSelect = "Female";
            }
            if (CommonTask.optStringNullCheckValue(profileDetails.getGender()).equalsIgnoreCase("Other")) {
                rbOthers.setChecked(true);
                genderSelect = "Others";
            }

            // The scout joining date goes through the same yyyy-MM-dd to dd/MM/yyyy conversion as
            // the birth date above.
            String joinDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", CommonTask.optStringNullCheckValue(profileDetails.getJoin_date()));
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
     * Prefills the whole form from profileDetails. Under IS_REQUEST "1" it also copies saved IDs,
     * sets the membership radio and checkboxes, and finds display values for the saved ids. The
     * selections at the end run for any IS_REQUEST value. The profile and the list fetches race,
     * so both sides restore: this selects against whatever list is bound now, and each fetch
     * response selects again against its fresh list.
     */
    private void setData() {
        if (profileDetails != null) {
            initSetDataForUser();

            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                Log.e("profileDetails", profileDetails + "initSetData");
                // Saved ids go straight into the ID fields, so the form counts them as chosen even
                // before the matching spinner reports a selection. A later listener call
                // overwrites them with whatever row the spinner actually lands on.
                if (profileDetails.getPre_division_id() != null) {
                    divisionId = CommonTask.optStringNullCheckValue(profileDetails.getPre_division_id());
                    Log.e("Pre_p_th_name", profileDetails.getPre_division_id() + ">>>");
                }
                if (profileDetails.getPre_district_id() != null) {
                    districtId = CommonTask.optStringNullCheckValue(profileDetails.getPre_district_id());
                    Log.e("Pre_district_id", profileDetails.getPre_district_id() + ">>>");
                }

                // A saved is_interested of "0" or "" checks the member radio, and "1" checks the
                // interested radio. Either check runs rgScoutsMember's listener, which shows or
                // hides the badge/role and checkbox panels. Any other value leaves the radio and
                // isInterested unchanged.
                if (CommonTask.optStringNullCheckValue(profileDetails.getIs_interested()).equalsIgnoreCase("0") || profileDetails.getIs_interested().equalsIgnoreCase("")) {
                    rgScoutsMember.check(R.id.rb_scouts_member);
                    isInterested = "0";
                } else if (profileDetails.getIs_interested().equalsIgnoreCase("1")) {
                    rgScoutsMember.check(R.id.rb_interested_scouts_member);
                    isInterested = "1";
                }

                if (profileDetails.getSc_region_id() != null) {
                    scoutRegionId = CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id());
                    Log.e("region_id", profileDetails.getSc_region_id() + ">>>");
                }


                if (profileDetails.getSc_district_id() != null) {
                    scoutDistrictId = CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id());
                    Log.e("district_id", profileDetails.getSc_district_id() + ">>>");
                }

                // Member type and section are copied together: if either saved value is empty,
                // neither field changes. Badge and role lookups build their URLs from both of
                // these ids.
                if (!CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()).equalsIgnoreCase("") &&
                        !CommonTask.optStringNullCheckValue(profileDetails.getMember_id()).equalsIgnoreCase("")) {
                    memberTypeId = CommonTask.optStringNullCheckValue(profileDetails.getMember_id());
                    scoutSectionTypeId = CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id());
                    Log.e("getSc_section_id", scoutSectionTypeId + ">>>");
                }

                // Each lookup runs only when its list has entries. Badge, role, scout district and
                // scout upazila may hold only a prompt row, or nothing, at this point, because
                // their fetches wait on parent selections. The fetch responses repeat these
                // lookups once the lists are filled.
                if (religionListList != null && religionListList.size() > 0) {
                    religionValue = DataUtil.getCommonReligion(religionListList, CommonTask.optStringNullCheckValue(profileDetails.getReligion_id()));
                }

                if (scoutSectionList != null && scoutSectionList.size() > 0) {
                    sectionValue = DataUtil.getCommonValue(scoutSectionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));
                }

                if (scoutRegionList != null && scoutRegionList.size() > 0) {
                    regionValue = DataUtil.getCommonValue(scoutRegionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id()));
                }


                if (scoutBadgeList != null && scoutBadgeList.size() > 0) {
                    badgeValue = DataUtil.getCommonValue(scoutBadgeList, CommonTask.optStringNullCheckValue(profileDetails.getSc_badge_id()));
                }

                if (scoutRoleList != null && scoutRoleList.size() > 0) {
                    roleValue = DataUtil.getCommonValue(scoutRoleList, CommonTask.optStringNullCheckValue(profileDetails.getSc_role_id()));
                }

                if (scoutDistrictList != null && scoutDistrictList.size() > 0) {
                    districtValue = DataUtil.getCommonValue(scoutDistrictList, CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id()));
                }

                if (scoutUpazilaList != null && scoutUpazilaList.size() > 0) {


                    // The saved scout upazila is applied here as well as in getScoutUpazila's
                    // response, so whichever of the two finishes last decides the spinner's
                    // position.
                    upazilaValue = DataUtil.getCommonValue(scoutUpazilaList, CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id()));

                    scoutUpazilaId = CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id());
                    spScoutUpazila.setSelection(profileDetails != null ? (scoutUpazilaAdapter.getItemPosition(upazilaValue)) : 0);
                }


                Log.e("sectionValue", "" + sectionValue);
                Log.e("religionValue", "" + religionValue);
                Log.e("badgeValue", "" + badgeValue);

                // setChecked fires the listeners from initActivityActions whenever the state
                // changes, so scCub follows: a saved "yes" checks the box and sets scCub to "Yes".
                // The same holds for the two checkboxes below.
                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_cub()).equalsIgnoreCase("Yes"))
                    cbClubScouts.setChecked(true);
                else cbClubScouts.setChecked(false);

                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_scout()).equalsIgnoreCase("Yes"))
                    cbScoutsExperience.setChecked(true);
                else cbScoutsExperience.setChecked(false);

                if (CommonTask.optStringNullCheckValue(profileDetails.getSc_rover()).equalsIgnoreCase("Yes"))
                    cbRoverScouts.setChecked(true);
                else cbRoverScouts.setChecked(false);

            }

            // Taken from the profile so that a user who never taps a unit resubmits the saved one.
            // getScoutUnit clears it when a group other than the saved one is chosen.
            scoutUnitId = CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id());

            // A programmatic selection that changes position is reported to the listener too.
            // Selecting the saved division therefore runs getDistrictPer, and selecting the saved
            // scout region runs getScoutDistrict, which starts the two address cascades.
            spReligion.setSelection(profileDetails != null ? (religionAdapter.getItemPosition(religionValue)) : 0);
            spBlood.setSelection(profileDetails != null ? (bloodAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getBg_name_en()))) : 0);
            spDivision.setSelection(profileDetails != null ? (divisionAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_div_name()))) : 0);
            spScoutSectionType.setSelection(profileDetails != null ? (scoutSectionAdapter.getItemPosition(sectionValue)) : 0);
            spScoutRegion.setSelection(profileDetails != null ? (scoutRegionAdapter.getItemPosition(regionValue)) : 0);

            // Fills the fields in the other-info panels; a null profile value becomes "". Which
            // panel is visible is left to the member type listener.
            etScoutsOthersInstituteName.setText(profileDetails.getInstitute_name() != null ? profileDetails.getInstitute_name() : "");
            etScoutsOthersPresentClass.setText(profileDetails.getCurr_class() != null ? profileDetails.getCurr_class() : "");
            etScoutsOthersPresentRoll.setText(profileDetails.getCurr_role_no() != null ? profileDetails.getCurr_role_no() : "");
            etScoutsOthersPresentOrganize.setText(profileDetails.getCurr_org() != null ? profileDetails.getCurr_org() : "");
            etScoutsOthersPresentDesign.setText(profileDetails.getCurr_desig() != null ? profileDetails.getCurr_desig() : "");

        }
    }

    /**
     * Registers the gender and membership radio listeners. They keep genderSelect, scoutsMember
     * and isInterested in step with the radios.
     */
    private void radioButtonAction(View view) {
        // Default before any radio is tapped. initSetDataForUser overwrites it when the profile
        // arrives.
        genderSelect = "Male";
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        genderSelect = "Male";
                        break;

                    case R.id.rb_female:
                        genderSelect = "Female";
                        break;

                    case R.id.rb_others:
                        genderSelect = "Others";
                        break;
                }
            }
        });

        rgScoutsMember.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Membership choice also toggles the checkbox and badge/role panels. Picking the
                // interested option hides them, but the values already chosen in them stay in
                // their fields.
                switch (checkedId) {
                    case R.id.rb_scouts_member:
                        scoutsMember = getResources().getString(R.string.txt_scouts_member);
                        isInterested = "0";
                        linScoutsAllCheckbox.setVisibility(View.VISIBLE);
                        linScoutBadgeRole.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_interested_scouts_member:
                        scoutsMember = getResources().getString(R.string.txt_interested_scouts_member);
                        isInterested = "1";
                        linScoutsAllCheckbox.setVisibility(View.GONE);
                        linScoutBadgeRole.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Wires the three checkboxes to their "Yes"/"No" flags. It also wires every lookup spinner
     * except the scout group, whose listener getScoutGroup attaches once a group list arrives.
     */
    private void initActivityActions() {

        cbClubScouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scCub = "Yes";
                } else scCub = "No";

            }
        });


        cbScoutsExperience.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scExperience = "Yes";
                } else scExperience = "No";

            }
        });

        cbRoverScouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scRover = "Yes";
                } else scRover = "No";

            }
        });


        // The item comes from parent.getItemAtPosition, so it always matches whatever list the
        // spinner's current adapter holds. An id of "0" is treated as no religion chosen.
        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (religionListList.size() > 0 && religionListList != null) {
                    SPModel religionItem = (SPModel) parent.getItemAtPosition(position);
                    religionId = religionItem.getId();
                    if (religionId.equalsIgnoreCase("0")) {
                        religionId = "";
                    } else {
                        religionId = religionItem.getId();
                    }
                    Log.e("religionId= ", "" + religionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Blood group has no list guard, and an id of "0" becomes "". isAllFieldsVerifiedOnlineApp
        // does not require it, so it may be posted as "".
        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SPModel bloodItem = (SPModel) parent.getItemAtPosition(position);
                bloodId = bloodItem.getId();
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = bloodItem.getId();
                }
                Log.e("bloodId= ", "" + bloodId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The sentinel "999" clears divisionId without fetching. Any other id fetches its
        // districts; for example, picking id "3" requests DISTRICT_URL + "3". The size guard fails
        // while a fetch has cleared or replaced the list, so selections made then are ignored.
        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (areaDivisionList.size() > 0 && areaDivisionList != null) {
                    AreaDivision divisionItem = (AreaDivision) parent.getItemAtPosition(position);
                    divisionId = divisionItem.getId();
                    if (divisionId.equalsIgnoreCase("999")) {
                        divisionId = "";
                    } else {
                        divisionId = divisionItem.getId();
                        getDistrictPer(divisionId);
                    }
                    Log.e("divisionId= ", "" + divisionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The sentinel "9999" clears districtId. A real district fetches its upazilas, continuing
        // the present-address cascade started by the division listener.
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (areaDistrictList.size() > 0 && areaDistrictList != null) {
                    AreaDivision districtItem = (AreaDivision) parent.getItemAtPosition(position);
                    districtId = districtItem.getId();
                    if (districtId.equalsIgnoreCase("9999")) {
                        districtId = "";
                    } else {
                        districtId = districtItem.getId();
                        getUpazilla(districtId);
                    }
                    Log.e("districtId= ", "" + districtId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The last present-address level, so nothing more is fetched. The sentinel "99999" clears
        // upazillaId.
        spUpazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("areaUpazillaList", "" + areaUpazillaList.toString());
                if (areaUpazillaList.size() > 0 && areaUpazillaList != null) {
                    AreaDivision upazillaItem = (AreaDivision) parent.getItemAtPosition(position);
                    upazillaId = upazillaItem.getId();
                    if (upazillaId.equalsIgnoreCase("99999")) {
                        upazillaId = "";
                    } else {
                        upazillaId = upazillaItem.getId();
                    }
                    Log.e("upazillaId= ", "" + upazillaId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Besides storing the id, this switches the other-info panels. Ids "1" or "2" show
        // linOthersInfoOne; "8", "9", "10", "12" or "13" show linOthersInfoTwo. For example, "9"
        // shows the outer panel with only its second part, while "5" or the prompt hides the whole
        // panel.
        spMemberType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (memberTypeList.size() > 0 && memberTypeList != null) {
                    AreaDivision memberTypeItem = (AreaDivision) parent.getItemAtPosition(position);
                    memberTypeId = memberTypeItem.getId();
                    if (memberTypeId.equalsIgnoreCase("99999")) {
                        memberTypeId = "";
                        linOthersInfo.setVisibility(View.GONE);
                    } else {
                        memberTypeId = memberTypeItem.getId();

                        if (memberTypeId.equalsIgnoreCase("1") || memberTypeId.equalsIgnoreCase("2")) {
                            linOthersInfo.setVisibility(View.VISIBLE);
                            linOthersInfoOne.setVisibility(View.VISIBLE);
                            linOthersInfoTwo.setVisibility(View.GONE);
                        } else if (memberTypeId.equalsIgnoreCase("8") || memberTypeId.equalsIgnoreCase("9") || memberTypeId.equalsIgnoreCase("10") || memberTypeId.equalsIgnoreCase("12") ||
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


        // A real section fetches both badges and roles. Both URLs also carry the current
        // memberTypeId, so picking section "3" with member type "1" sends memberID "1" and
        // sectionID "3". If the member type is still unset, an empty memberID goes out.
        spScoutSectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutSectionList.size() > 0 && scoutSectionList != null) {
                    AreaDivision scoutSectionItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutSectionTypeId = scoutSectionItem.getId();
                    if (scoutSectionTypeId.equalsIgnoreCase("999999")) {
                        scoutSectionTypeId = "";
                    } else {
                        scoutSectionTypeId = scoutSectionItem.getId();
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

        // Badge has no further level. The sentinel "999999" clears scoutBadgeId, and the field is
        // not required for submission.
        spScoutBadge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutBadgeList.size() > 0 && scoutBadgeList != null) {
                    AreaDivision scoutBadgeItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutBadgeId = scoutBadgeItem.getId();
                    if (scoutBadgeId.equalsIgnoreCase("999999")) {
                        scoutBadgeId = "";
                    } else {
                        scoutBadgeId = scoutBadgeItem.getId();
                    }
                    Log.e("scoutBadgeId= ", "" + scoutBadgeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Role has no further level. The sentinel "99999" clears scoutRoleId, and the field is not
        // required for submission.
        spScoutRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutRoleList.size() > 0 && scoutRoleList != null) {
                    AreaDivision scoutRoleItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutRoleId = scoutRoleItem.getId();
                    if (scoutRoleId.equalsIgnoreCase("99999")) {
                        scoutRoleId = "";
                    } else {
                        scoutRoleId = scoutRoleItem.getId();
                    }
                    Log.e("scoutRoleId= ", "" + scoutRoleId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The sentinel "99999" clears scoutRegionId. A real region fetches its scout districts
        // through getScoutDistrict, starting the scout cascade.
        spScoutRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutRegionList.size() > 0 && scoutRegionList != null) {
                    AreaDivision scoutRegionItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutRegionId = scoutRegionItem.getId();
                    if (scoutRegionId.equalsIgnoreCase("99999")) {
                        scoutRegionId = "";
                    } else {
                        scoutRegionId = scoutRegionItem.getId();
                        getScoutDistrict(scoutRegionId);
                    }
                    Log.e("scoutRegionId= ", "" + scoutRegionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A real scout district fetches its upazilas. getScoutUpazila then also loads the groups
        // for the whole district, so groups are available before any upazila is picked.
        spScoutDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutDistrictList.size() > 0 && scoutDistrictList != null) {
                    AreaDivision scoutDistrictItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutDistrictId = scoutDistrictItem.getId();
                    if (scoutDistrictId.equalsIgnoreCase("999999")) {
                        scoutDistrictId = "";
                    } else {
                        scoutDistrictId = scoutDistrictItem.getId();
                        getScoutUpazila(scoutDistrictId);
                    }
                    Log.e("scoutDistrcitId= ", "" + scoutDistrictId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A real upazila narrows the group list. With district "25" and upazila "140", the request
        // is SCOUT_GROUP + "25&upazila=140". Picking the prompt clears scoutUpazilaId but keeps
        // the groups already loaded.
        spScoutUpazila.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (scoutUpazilaList.size() > 0 && scoutUpazilaList != null) {
                    AreaDivision scoutUpazilaItem = (AreaDivision) parent.getItemAtPosition(position);
                    scoutUpazilaId = scoutUpazilaItem.getId();
                    if (scoutUpazilaId.equalsIgnoreCase("9999999")) {
                        scoutUpazilaId = "";
                    } else {
                        scoutUpazilaId = scoutUpazilaItem.getId();
                        String scoutGroupUrl = URLs.SCOUT_GROUP + scoutDistrictId
                                + "&upazila=" + scoutUpazilaId;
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
     * Dispatches on view id among the five views registered in initUI; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_welcome_layout:
                linWelcomeLayout.setVisibility(View.GONE);
                break;

            case R.id.et_personal_info_doe:
                // Both date fields open CommonTask.datePicker on the tapped field instead of
                // taking typed text.
                CommonTask.datePicker(etPersonalInfoDOE, getActivity());
                break;

            case R.id.et_scout_info_doe:
                CommonTask.datePicker(etScoutsInfoDOE, getActivity());
                break;

            case R.id.et_scouts_others_institute_name:
                currentInstituteDialog();
                break;

            case R.id.btn_save_send:
                isAllFieldsVerifiedOnlineApp();
                break;
        }
    }


    /**
     * Runs the submit checks in a fixed order and stops at the first failure, showing a Snackbar
     * anchored to the failing view. sendBasicInfo runs only when every check passes.
     */
    private void isAllFieldsVerifiedOnlineApp() {
        // With no connection, only the network Snackbar appears and no field is checked.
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
        } else if (etPersonalInfoFullNameEng.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoFullNameEng, getResources().getString(R.string.toast_please_input_your_fname_en), Snackbar.LENGTH_SHORT).show();
        } else if (etPersonalInfoFullNameBang.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoFullNameBang, getResources().getString(R.string.toast_please_input_your_fname_bn), Snackbar.LENGTH_SHORT).show();
        } else if (etPersonalInfoFathersNameEng.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoFathersNameEng, getResources().getString(R.string.toast_please_input_your_father_name_en), Snackbar.LENGTH_SHORT).show();
        } else if (etPersonalInfoFathersNamebang.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoFathersNamebang, getResources().getString(R.string.toast_please_input_your_father_name_bn), Snackbar.LENGTH_SHORT).show();
        } else if (etPersonalInfoMothersNameEng.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoMothersNameEng, getResources().getString(R.string.toast_please_input_your_mother_name_en), Snackbar.LENGTH_SHORT).show();
        } else if (etPersonalInfoMothersNameBang.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(etPersonalInfoMothersNameBang, getResources().getString(R.string.toast_please_input_your_mother_name_bn), Snackbar.LENGTH_SHORT).show();
        } else {
            // An empty email is allowed; a non-empty one must be valid
            if (etPersonalInfoEmail.getText().toString().equalsIgnoreCase("")) {
                // An empty email passes on to the remaining checks. A non-empty one must pass
                // CommonTask.isValidMail, or the method returns here.
                etPersonalInfoEmail.setText("");
            } else if (!CommonTask.isValidMail(etPersonalInfoEmail.getText().toString())) {
                Snackbar.make(etPersonalInfoEmail, getResources().getString(R.string.toast_please_input_valid_email), Snackbar.LENGTH_SHORT).show();
                return;
            }

            // For example, with a division chosen but the district spinner still on its prompt,
            // districtId is "" and the Snackbar appears on spDistrict without any request. Blood
            // group, postal code, scout upazila, badge, role, unit and institute are not checked,
            // so they may be posted as "".
            if (etPersonalInfoDOE.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoDOE, getResources().getString(R.string.toast_please_input_your_doe), Snackbar.LENGTH_SHORT).show();
            } else if (genderSelect.equalsIgnoreCase("")) {
                Snackbar.make(rgGender, getResources().getString(R.string.toast_please_input_your_gender), Snackbar.LENGTH_SHORT).show();
            } else if (etPersonalInfoMobileNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoMobileNo, getResources().getString(R.string.toast_please_input_your_mobile_no), Snackbar.LENGTH_SHORT).show();
            } else if (religionId.equalsIgnoreCase("")) {
                Snackbar.make(spReligion, getResources().getString(R.string.toast_please_input_your_religion), Snackbar.LENGTH_SHORT).show();
            } else if (etPersonalInfoHouseNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoHouseNo, getResources().getString(R.string.toast_please_input_your_house_no), Snackbar.LENGTH_SHORT).show();
            } else if (etPersonalInfoHouseNoBn.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoHouseNoBn, getResources().getString(R.string.toast_please_input_your_house_no_bn), Snackbar.LENGTH_SHORT).show();
            } else if (etPersonalInfoRoadNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoRoadNo, getResources().getString(R.string.toast_please_input_your_road_no), Snackbar.LENGTH_SHORT).show();
            } else if (etPersonalInfoRoadNoBn.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoRoadNoBn, getResources().getString(R.string.toast_please_input_your_road_no_bn), Snackbar.LENGTH_SHORT).show();
            } else if (divisionId.equalsIgnoreCase("")) {
                Snackbar.make(spDivision, getResources().getString(R.string.toast_please_input_your_division), Snackbar.LENGTH_SHORT).show();
            } else if (districtId.equalsIgnoreCase("")) {
                Snackbar.make(spDistrict, getResources().getString(R.string.toast_please_input_your_district), Snackbar.LENGTH_SHORT).show();
            } else if (upazillaId.equalsIgnoreCase("")) {
                Snackbar.make(spUpazilla, getResources().getString(R.string.toast_please_input_your_upazila), Snackbar.LENGTH_SHORT).show();
            } else if (etScoutsInfoDOE.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etScoutsInfoDOE, getResources().getString(R.string.toast_please_input_your_sc_join_date), Snackbar.LENGTH_SHORT).show();
            } else if (memberTypeId.equalsIgnoreCase("")) {
                Snackbar.make(spMemberType, getResources().getString(R.string.toast_please_input_your_member_type), Snackbar.LENGTH_SHORT).show();
            } else if (scoutSectionTypeId.equalsIgnoreCase("")) {
                Snackbar.make(spScoutSectionType, getResources().getString(R.string.toast_please_input_your_sc_section_type), Snackbar.LENGTH_SHORT).show();
            } else if (scoutRegionId.equalsIgnoreCase("")) {
                Snackbar.make(spScoutRegion, getResources().getString(R.string.toast_please_input_your_sc_region), Snackbar.LENGTH_SHORT).show();
            } else if (scoutDistrictId.equalsIgnoreCase("")) {
                Snackbar.make(spScoutDistrict, getResources().getString(R.string.toast_please_input_your_sc_district), Snackbar.LENGTH_SHORT).show();
            } else if (scoutGroupId.equalsIgnoreCase("")) {
                Snackbar.make(spScoutGroup, getResources().getString(R.string.toast_please_input_your_sc_group), Snackbar.LENGTH_SHORT).show();
            } else {

                // Connectivity is checked again right before posting, after all the field checks.
                if (NetworkManager.isInternetAvailable(getActivity())) {
                    sendBasicInfo();
                } else {
                    Snackbar snackbar = Snackbar
                            .make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                            .setAction("RETRY", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }


            }
        }

    }

    /**
     * Fetches the districts of one division and rebuilds the district spinner. The list is cleared
     * before the request, so the district listener's size guard fails until the response refills
     * it.
     */
    private void getDistrictPer(String divisionId) {
        areaDistrictList.clear();
        String districtUrl = URLs.DISTRICT_URL + divisionId;
        StringRequest stringRequest = new StringRequest(districtUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("DISTRICT_URL", "" + districtUrl);
                Log.e("responsedis", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("resultDistrict", "" + dataTwo);

                    // The prompt row always comes first, with id "9999" matching the district
                    // listener's sentinel.
                    AreaDivision areaDistrct = new AreaDivision();
                    areaDistrct.setId("9999");
                    areaDistrct.setName("--Select District--");

                    areaDistrictList.add(areaDistrct);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        AreaDivision areaDistrictItem = new AreaDivision();
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        areaDistrictItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        areaDistrictItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        areaDistrictList.add(areaDistrictItem);
                    }

                    // A new adapter is bound on every response. Under IS_REQUEST "1" the saved
                    // district is found by its name, pre_district_name, and selecting it runs the
                    // district listener, which continues to getUpazilla. Otherwise the prompt row
                    // is selected.
                    districtAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                    spDistrict.setAdapter(districtAdapter);
                    districtAdapter.setData(areaDistrictList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            spDistrict.setSelection(profileDetails != null ? (districtAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_district_name()))) : 0);
                        }
                    } else spDistrict.setSelection(0);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // dismissProgressDialog is harmless when nothing is showing, since it checks
                    // for null and isShowing first. The same holds in every error path below.
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);

    }

    /**
     * Fetches the upazilas of one district and rebuilds the upazila spinner. It follows the same
     * clear, prompt row, adapter and restore steps as getDistrictPer.
     */
    private void getUpazilla(String disId) {
        areaUpazillaList.clear();
        String upazilaUrl = URLs.UPAZILLA_URL + disId;
        StringRequest stringRequest = new StringRequest(upazilaUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaResultUpazilla", "" + dataTwo);
                    Log.e("urlUpzilla", "" + upazilaUrl);

                    AreaDivision areaUpazila = new AreaDivision();
                    areaUpazila.setId("99999");
                    areaUpazila.setName("--Select One--");

                    areaUpazillaList.add(areaUpazila);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision areaUpazillaItem = new AreaDivision();
                        areaUpazillaItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        areaUpazillaItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        areaUpazillaList.add(areaUpazillaItem);
                    }

                    upazillaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                    spUpazilla.setAdapter(upazillaAdapter);
                    upazillaAdapter.setData(areaUpazillaList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            // Under IS_REQUEST "1" the saved upazila id is copied before selecting
                            // by the saved name. The id stays set even if the name is not found in
                            // the new list.
                            upazillaId = CommonTask.optStringNullCheckValue(profileDetails.getPre_upa_tha_id());
                            spUpazilla.setSelection(profileDetails.getPre_up_th_name() != null ? (upazillaAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_up_th_name()))) : 0);
                        }
                    } else spUpazilla.setSelection(0);


                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches badges for the current member type and the given section. The URL is SCOUT_BADGE +
     * memberTypeId + "&sectionID=" + section id, for example member "1" and section "3".
     */
    private void getScoutBadge(String scoutSelectionId) {
        scoutBadgeList.clear();
        String badgeUrl = URLs.SCOUT_BADGE + memberTypeId + "&sectionID=" + scoutSelectionId;
        Log.e("BADGE_URL", "http://api.portal.example/api/common/scout_badge/?memberID=" + memberTypeId + "sectionID=" + scoutSelectionId);
        StringRequest stringRequest = new StringRequest(badgeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("BADGE_URL", "http://api.portal.example/api/common/scout_badge/?memberID=" + memberTypeId + "&sectionID=" + scoutSelectionId);
                Log.e("BADGE_URL_response", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutBadg", "" + dataTwo);

                    // The prompt id "999999" matches the badge listener's sentinel.
                    AreaDivision badgeSelectItem = new AreaDivision();
                    badgeSelectItem.setId("999999");
                    badgeSelectItem.setName("--Select Badge--");

                    scoutBadgeList.add(badgeSelectItem);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision levelItem = new AreaDivision();
                        levelItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        levelItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutBadgeList.add(levelItem);
                    }

                    scoutBadgeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_BADGE);
                    spScoutBadge.setAdapter(scoutBadgeAdapter);
                    scoutBadgeAdapter.setData(scoutBadgeList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            String bv = DataUtil.getCommonValue(scoutDistrictList, profileDetails.getSc_region_id());
                            Log.e("scoutDistrictValue", "" + bv + ">>>");
                            // Under IS_REQUEST "1" the saved badge id is turned into its display
                            // value, and then into a spinner position in the new adapter.
                            badgeValue = DataUtil.getCommonValue(scoutBadgeList, CommonTask.optStringNullCheckValue(profileDetails.getSc_badge_id()));
                            spScoutBadge.setSelection(profileDetails != null ? (scoutBadgeAdapter.getItemPosition(badgeValue)) : 0);
                        }
                    } else spScoutBadge.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches roles for the current member type and the given section, with a URL built like
     * getScoutBadge's. The saved role is restored the same way.
     */
    private void getScoutRole(String sectionCode) {
        scoutRoleList.clear();
        String roleUrl = URLs.SCOUT_ROLE + memberTypeId + "&sectionID=" + sectionCode;
        Log.e("getScoutRole", roleUrl);
        StringRequest stringRequest = new StringRequest(roleUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutBadg", "" + dataTwo);

                    // The prompt id "99999" matches the role listener's sentinel.
                    AreaDivision roleSelectItem = new AreaDivision();
                    roleSelectItem.setId("99999");
                    roleSelectItem.setName("--Select Role--");

                    scoutRoleList.add(roleSelectItem);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision roleItem = new AreaDivision();
                        roleItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        roleItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutRoleList.add(roleItem);
                    }

                    scoutRoleAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_ROLE);
                    spScoutRole.setAdapter(scoutRoleAdapter);
                    scoutRoleAdapter.setData(scoutRoleList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            roleValue = DataUtil.getCommonValue(scoutRoleList, CommonTask.optStringNullCheckValue(profileDetails.getSc_role_id()));
                            Log.e("roleValue", "" + roleValue + ">>>");
                            spScoutRole.setSelection(profileDetails != null ? (scoutRoleAdapter.getItemPosition(roleValue)) : 0);
                        }
                    } else spScoutRole.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the scout districts of one region. Under IS_REQUEST "1" the saved scout district is
     * selected, which runs its listener and so getScoutUpazila.
     */
    private void getScoutDistrict(String regionId) {
        scoutDistrictList.clear();
        String scoutDistrictUrl = URLs.SCOUT_DISTRICT + regionId;
        StringRequest stringRequest = new StringRequest(scoutDistrictUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getScoutDistrict", "" + response);
                Log.e("SCOUT_DISTRICT", scoutDistrictUrl);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutDistrict", "" + dataTwo);

                    // The prompt id "999999" matches the scout district listener's sentinel.
                    AreaDivision roleSelectItem = new AreaDivision();
                    roleSelectItem.setId("999999");
                    roleSelectItem.setName("--Select Scout District--");

                    scoutDistrictList.add(roleSelectItem);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision scoutRelItem = new AreaDivision();
                        scoutRelItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        scoutRelItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutDistrictList.add(scoutRelItem);
                    }

                    scoutDistrictAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_DISTRICT);
                    spScoutDistrict.setAdapter(scoutDistrictAdapter);
                    scoutDistrictAdapter.setData(scoutDistrictList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            String s = DataUtil.getCommonValue(scoutDistrictList, profileDetails.getSc_district_id());
                            Log.e("scoutDistrictValue", "" + s + ">>>");
                            spScoutDistrict.setSelection(profileDetails.getSc_district_id() != null ? (scoutDistrictAdapter.getItemPosition(s)) : 0);
                        }
                    } else spScoutDistrict.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }


    /**
     * Fetches the upazilas of one scout district and then loads that district's groups with no
     * upazila filter.
     */
    private void getScoutUpazila(String scoutDistId) {
        scoutUpazilaList.clear();
        String scoutUpazilaUrl = URLs.SCOUT_UPOZILA_BASE + scoutDistId;
        StringRequest stringRequest = new StringRequest(scoutUpazilaUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("SCOUT_UPOZILA", scoutUpazilaUrl);
                Log.e("getScoutUpazila", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutUpazila", "" + dataTwo);

                    AreaDivision upoSelectItem = new AreaDivision();
                    // The prompt id "9999999" matches the scout upazila listener's sentinel.
                    upoSelectItem.setId("9999999");
                    upoSelectItem.setName("--Select One--");

                    scoutUpazilaList.add(upoSelectItem);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision scoutUpoItem = new AreaDivision();
                        scoutUpoItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        scoutUpoItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutUpazilaList.add(scoutUpoItem);
                    }

                    scoutUpazilaAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_UPOZILA);
                    spScoutUpazila.setAdapter(scoutUpazilaAdapter);
                    scoutUpazilaAdapter.setData(scoutUpazilaList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            String s = DataUtil.getCommonValue(scoutUpazilaList, profileDetails.getSc_upa_tha_id());
                            Log.e("scoutUpazilaValue", "" + s + ">>>");
                            spScoutUpazila.setSelection(profileDetails.getSc_upa_tha_id() != null ? (scoutUpazilaAdapter.getItemPosition(s)) : 0);
                        }
                    } else spScoutUpazila.setSelection(0);

                    // The upazila id is reset and the group URL is built with an empty upazila.
                    // For district "25" it is SCOUT_GROUP + "25&upazila=", which lists groups for
                    // the whole district. A later upazila pick refetches with the upazila filled
                    // in.
                    scoutUpazilaId = "";
                    String scoutGroupUrl = URLs.SCOUT_GROUP + scoutDistId
                            + "&upazila=" + scoutUpazilaId;
                    Log.e("scoutGroupUrl", scoutGroupUrl + ">>");

                    getScoutGroup(scoutGroupUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches groups from a ready-made URL, shows the lookup progress dialog until the response,
     * and rebuilds the group spinner. The list is cleared only when a response parses, so a failed
     * request leaves the previous groups in place.
     */
    private void getScoutGroup(String GroupUrl) {
        showProgressDialog();
        StringRequest stringRequest = new StringRequest(GroupUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("SCOUT_GROUP", GroupUrl);
                Log.e("getScoutGroup", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutGroup", "" + dataTwo);

                    scoutGroupList.clear();
                    AreaDivision groupSelectItem = new AreaDivision();
                    // The prompt id "9999999" matches the group listener's sentinel below.
                    groupSelectItem.setId("9999999");
                    groupSelectItem.setName("--Select Scout Group--");

                    scoutGroupList.add(groupSelectItem);

                    if (dataTwo != null && dataTwo.length() > 0) {
                        for (int i = 0; i < dataTwo.length(); i++) {
                            JSONObject jsonObject = dataTwo.getJSONObject(i);
                            AreaDivision scoutGroupItem = new AreaDivision();
                            scoutGroupItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                            scoutGroupItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                            scoutGroupList.add(scoutGroupItem);
                        }
                    }

                    scoutGroupAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_GROUP);
                    spScoutGroup.setAdapter(scoutGroupAdapter);
                    scoutGroupAdapter.setData(scoutGroupList);
                    dismissProgressDialog();

                    Log.e("scoutGroupList", scoutGroupList.size() + ">>>>");

                    // Under IS_REQUEST "1" the saved group id becomes a display value and then a
                    // position. The listener is attached after this selection, and the position is
                    // reported on a later layout pass, so it still reaches the listener.
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            String ss = DataUtil.getCommonValue(scoutGroupList, CommonTask.optStringNullCheckValue(profileDetails.getSc_group_id()));
                            Log.e("scoutGroupValue", "" + ss + ">>>");
                            spScoutGroup.setSelection(profileDetails.getSc_group_id() != null ? (scoutGroupAdapter.getItemPosition(ss)) : 0);
                        }
                    } else spScoutGroup.setSelection(0);


                    // The list holds at least the prompt row here, so the group listener is
                    // attached, or replaced, on every successful response. Until the first group
                    // response, the spinner has no listener and scoutGroupId stays "", which
                    // blocks submission.
                    if (scoutGroupList.size() > 0) {
                        spScoutGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (scoutGroupList != null && scoutGroupList.size() > 0) {
                                    AreaDivision scoutGroupItem = (AreaDivision) parent.getItemAtPosition(position);
                                    scoutGroupId = scoutGroupItem.getId();
                                    // The sentinel "9999999" clears scoutGroupId. A real group
                                    // loads its units.
                                    if (scoutGroupId.equalsIgnoreCase("9999999")) {
                                        scoutGroupId = "";
                                    } else {
                                        scoutGroupId = scoutGroupItem.getId();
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

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Loads the units of one group into the unit list and decides which unit id is kept.
     */
    private void getScoutUnit(String groupId) {
        scoutUnitList = new ArrayList<>();
        Log.e("scoutGroupId>>", "" + scoutGroupId);
        // The saved unit survives only when the chosen group is the saved group. If the profile's
        // group is "12", picking "12" keeps its unit id, while picking "15" sets it to "" until a
        // unit is tapped.
        scoutUnitId = profileDetails != null && groupId.equals(profileDetails.getSc_group_id())
                ? CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id()) : "";
        String scoutUnitUrl = URLs.SCOUT_UNIT + groupId;
        StringRequest stringRequest = new StringRequest(scoutUnitUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getScoutUnit", "http://api.portal.example/api/common/scout_unit/?id=" + groupId);
                try {
                    // The progress dialog shown by getScoutGroup is normally gone by now, so this
                    // call usually does nothing.
                    dismissProgressDialog();
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutGroup", "" + dataTwo);

                    scoutUnitList.clear();

                    if (dataTwo != null && dataTwo.length() > 0) {
                        for (int i = 0; i < dataTwo.length(); i++) {
                            JSONObject jsonObject = dataTwo.getJSONObject(i);
                            ScoutUnit scoutUnit = new ScoutUnit();
                            scoutUnit.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                            scoutUnit.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                            scoutUnitList.add(scoutUnit);
                        }
                    }


                    Log.e("scoutUnitList", scoutUnitList.size() + ">>>");

                    scoutUnitsAdapter = new ScoutUnitsAdapter(getActivity(), scoutUnitList);

                    if (scoutUnitList != null && scoutUnitList.size() > 0) {
                        relScoutUnit.setVisibility(View.VISIBLE);
                        tvScoutUnit.setText(getResources().getString(R.string.txt_personal_info_scout_unit));
                        rcScoutUnit.setAdapter(scoutUnitsAdapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                        rcScoutUnit.setLayoutManager(layoutManager);
                        // The divider is added only when the list has no decoration yet. Each
                        // group change runs this code again, and adding one every time would stack
                        // dividers.
                        if (rcScoutUnit.getItemDecorationCount() == 0) {
                            rcScoutUnit.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                        }
                        rcScoutUnit.setHasFixedSize(true);
                    } else {
                        relScoutUnit.setVisibility(View.GONE);
                        // With no units the container is hidden and the label explains that no
                        // data is available.
                        tvScoutUnit.setText("Data is not available.");
                    }


                    // Tapping a unit replaces scoutUnitId, the only way a unit other than the
                    // saved one gets chosen.
                    scoutUnitsAdapter.setOnItemClickListener(new ScoutUnitsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, ScoutUnit item) {
                            Log.e("<<ScoutUnit>>>", item.getId() + ">>>");
                            Log.e("<<getSelectedItem>>>", scoutUnitsAdapter.getSelectedItem() + ">>>");
                            scoutUnitId = item.getId();
                        }
                    });

                    Log.e("scoutGroupList", scoutGroupList.size() + ">>>>");


                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Searches institutes by the typed text and shows the matches in the dialog's list.
     */
    private void getAllInstituteName(final String charSequence) {
        instituteList = new ArrayList<>();
        instituteList.clear();
        // The text is URL-encoded before being appended, so "dhaka college" is sent as
        // "dhaka%20college".
        String instituteURL = URLs.INSTITUTE_LIST + Uri.encode(charSequence);
        // Recorded before sending, so the latest keystroke's query always wins.
        instituteQuery = charSequence;
        StringRequest stringRequest = new StringRequest(instituteURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("INSTITUTE", "" + response);
                // A reply for an older query is dropped. If "d" and then "dh" were sent and the
                // "d" reply arrives last, it is ignored and the "dh" results stay.
                if (!charSequence.equals(instituteQuery)) {
                    return;
                }
                instituteList = new ArrayList<>();
                try {
                    // This endpoint returns a top-level JSON array, unlike the others, which wrap
                    // their rows in a "result" key.
                    JSONArray jaInstitute = new JSONArray(response);
                    Log.e("joInstitute", "" + jaInstitute);
                    for (int i = 0; i < jaInstitute.length(); i++) {
                        JSONObject jsonObject = jaInstitute.getJSONObject(i);
                        InstitutionItem institutionItem = new InstitutionItem();
                        institutionItem.setId(jsonObject.getString("id"));
                        institutionItem.setName(jsonObject.getString("name"));
                        instituteList.add(institutionItem);
                    }

                    currentInstituteAdapter = new CurrentInstituteAdapter();
                    rvSearchResult.setAdapter(currentInstituteAdapter);
                    currentInstituteAdapter.setContactPersonList(getActivity(), instituteList);

                    Log.e("INSTITUTEquery", "" + charSequence);

                    if (instituteList.size() > 0) {
                        // The adapter's filter runs with the same text that was sent to the
                        // server.
                        currentInstituteAdapter.getFilter().filter(charSequence);

                        currentInstituteAdapter.setOnItemClickListener(new CurrentInstituteAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, InstitutionItem item) {
                                Log.e("NewHighestBidObj", "" + item.toString());
                                // Picking a result fills the institute field, stores its id for
                                // curr_institute_id and closes the dialog.
                                etScoutsOthersInstituteName.setText(item.getName());
                                instituteId = item.getId();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Log.e("Data found", "" + instituteList.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a fresh search dialog on each tap of the institute field. It rebinds rvSearchResult
     * to the new dialog's list and sends a search on every text change.
     */
    private void currentInstituteDialog() {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Submission Update ");
        dialog.setContentView(R.layout.dialog_inistitute_name_list);
        // Not cancelable, so Back and outside taps do nothing. Only the OK button, the cross or
        // picking a result closes it.
        dialog.setCancelable(false);
        // Set animations while dialog enter and exits
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        LinearLayout linSearch = (LinearLayout) dialog.getWindow().findViewById(R.id.lin_search);

        ImageView btnCross = (ImageView) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        final EditText edtSearch = (EditText) dialog.getWindow().findViewById(R.id.edt_search);
        rvSearchResult = (RecyclerView) dialog.getWindow().findViewById(R.id.recyclerview);

        final Button button = (Button) dialog.getWindow().findViewById(R.id.btn_ok);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        // Every call creates a new dialog and list, so this divider is added once per list.
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvSearchResult.setHasFixedSize(true);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a lowercased query. The instituteQuery check in
                // getAllInstituteName sorts out replies that arrive out of order.
                String charSequence = edtSearch.getText().toString().toLowerCase();
                getAllInstituteName(charSequence);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Requests the profile of the user whose id is stored under CommonKey.ID and builds a
     * UserDetails from it. The response path saves the profile, then prefills the form.
     */
    private void getUserDetails() {
        final String profileURL = URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID);
        StringRequest stringRequest = new StringRequest(profileURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseProfile", response + "ScoutHome");
                Log.e("profileURL", "http://api.portal.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("ResultProfile", "" + dataTwo);

                    // A new UserDetails is built for each row, so if several rows come back, the
                    // last one is what stays in profileDetails. The save and prefill steps run
                    // once per row.
                    for (int i = 0; i < dataTwo.length(); i++) {
                        profileDetails = new UserDetails();
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // loop in the catch below. profileDetails then keeps only the fields set
                        // before that key.
                        profileDetails.setId(CommonFunction.stringNullCheck(jsonObject.getString("id")));
                        profileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(jsonObject.getString("blood_donate_interested")));
                        profileDetails.setLast_donate_date(CommonFunction.stringNullCheck(jsonObject.getString("last_donate_date")));
                        profileDetails.setScout_id(CommonFunction.stringNullCheck(jsonObject.getString("scout_id")));
                        profileDetails.setMember_id(CommonFunction.stringNullCheck(jsonObject.getString("member_id")));
                        profileDetails.setUsername(CommonFunction.stringNullCheck(jsonObject.getString("username")));
                        profileDetails.setFirst_name(CommonFunction.stringNullCheck(jsonObject.getString("first_name")));
                        profileDetails.setFather_name(CommonFunction.stringNullCheck(jsonObject.getString("father_name")));
                        profileDetails.setMother_name(CommonFunction.stringNullCheck(jsonObject.getString("mother_name")));
                        Log.e("firstName", "" + jsonObject.getString("first_name"));
                        profileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("full_name_bn")));
                        profileDetails.setDob(CommonFunction.stringNullCheck(jsonObject.getString("dob")));
                        profileDetails.setGender(CommonFunction.stringNullCheck(jsonObject.getString("gender")));
                        profileDetails.setNid(CommonFunction.stringNullCheck(jsonObject.getString("nid")));
                        profileDetails.setBirth_id(CommonFunction.stringNullCheck(jsonObject.getString("birth_id")));
                        profileDetails.setPhone(CommonFunction.stringNullCheck(jsonObject.getString("phone")));
                        profileDetails.setEmail(CommonFunction.stringNullCheck(jsonObject.getString("email")));
                        profileDetails.setJoin_date(CommonFunction.stringNullCheck(jsonObject.getString("join_date")));
                        profileDetails.setSc_section_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_section_id")));
                        profileDetails.setCreated_on(CommonFunction.stringNullCheck(jsonObject.getString("created_on")));
                        profileDetails.setLast_login(CommonFunction.stringNullCheck(jsonObject.getString("last_login")));
                        profileDetails.setLastlogin(CommonFunction.stringNullCheck(jsonObject.getString("lastlogin")));
                        profileDetails.setIs_verify(CommonFunction.stringNullCheck(jsonObject.getString("is_verify")));
                        profileDetails.setSc_badge_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_badge_id")));
                        profileDetails.setSc_role_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_role_id")));
                        profileDetails.setProfile_img(CommonFunction.stringNullCheck(jsonObject.getString("profile_img")));
                        profileDetails.setQr_img(CommonFunction.stringNullCheck(jsonObject.getString("qr_img")));
                        profileDetails.setOccupation_id(CommonFunction.stringNullCheck(jsonObject.getString("occupation_id")));
                        profileDetails.setOccp_others(CommonFunction.stringNullCheck(jsonObject.getString("occp_others")));
                        profileDetails.setIs_interested(CommonFunction.stringNullCheck(jsonObject.getString("is_interested")));
                        profileDetails.setPhone_emergency(CommonFunction.stringNullCheck(jsonObject.getString("phone_emergency")));
                        profileDetails.setBlood_group(CommonFunction.stringNullCheck(jsonObject.getString("blood_group")));
                        profileDetails.setIs_request(CommonFunction.stringNullCheck(jsonObject.getString("is_request")));
                        profileDetails.setSc_region_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_region_id")));
                        profileDetails.setSc_district_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_district_id")));
                        profileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_upa_tha_id")));
                        profileDetails.setSc_group_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_group_id")));
                        profileDetails.setSc_unit_id(CommonFunction.stringNullCheck(jsonObject.getString("sc_unit_id")));
                        profileDetails.setFull_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("full_name_bn")));
                        profileDetails.setFather_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("father_name_bn")));
                        profileDetails.setMother_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("mother_name_bn")));
                        profileDetails.setPhone2(CommonFunction.stringNullCheck(jsonObject.getString("phone2")));
                        profileDetails.setPassport_no(CommonFunction.stringNullCheck(jsonObject.getString("passport_no")));
                        profileDetails.setReligion_id(CommonFunction.stringNullCheck(jsonObject.getString("religion_id")));
                        profileDetails.setSc_cub(CommonFunction.stringNullCheck(jsonObject.getString("sc_cub")));
                        profileDetails.setSc_scout(CommonFunction.stringNullCheck(jsonObject.getString("sc_scout")));
                        profileDetails.setSc_rover(CommonFunction.stringNullCheck(jsonObject.getString("sc_rover")));
                        profileDetails.setPre_village_house(CommonFunction.stringNullCheck(jsonObject.getString("pre_village_house")));
                        profileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(jsonObject.getString("pre_village_house_bn")));
                        profileDetails.setPre_road_block(CommonFunction.stringNullCheck(jsonObject.getString("pre_road_block")));
                        profileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(jsonObject.getString("pre_road_block_bn")));
                        profileDetails.setPre_division_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_division_id")));
                        profileDetails.setPre_district_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_district_id")));
                        profileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("pre_upa_tha_id")));
                        profileDetails.setPre_post_office(CommonFunction.stringNullCheck(jsonObject.getString("pre_post_office")));
                        profileDetails.setPer_village_house(CommonFunction.stringNullCheck(jsonObject.getString("per_village_house")));
                        profileDetails.setPer_road_block(CommonFunction.stringNullCheck(jsonObject.getString("per_road_block")));
                        profileDetails.setPer_division_id(CommonFunction.stringNullCheck(jsonObject.getString("per_division_id")));
                        profileDetails.setPer_district_id(CommonFunction.stringNullCheck(jsonObject.getString("per_district_id")));
                        profileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(jsonObject.getString("per_upa_tha_id")));
                        profileDetails.setPer_post_office(CommonFunction.stringNullCheck(jsonObject.getString("per_post_office")));
                        profileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(jsonObject.getString("curr_institute_id")));
                        profileDetails.setCurr_class(CommonFunction.stringNullCheck(jsonObject.getString("curr_class")));
                        profileDetails.setCurr_role_no(CommonFunction.stringNullCheck(jsonObject.getString("curr_role_no")));
                        profileDetails.setCurr_org(CommonFunction.stringNullCheck(jsonObject.getString("curr_org")));
                        profileDetails.setCurr_desig(CommonFunction.stringNullCheck(jsonObject.getString("curr_desig")));
                        profileDetails.setOccupation_name(CommonFunction.stringNullCheck(jsonObject.getString("occupation_name")));
                        profileDetails.setBg_name_en(CommonFunction.stringNullCheck(jsonObject.getString("bg_name_en")));
                        profileDetails.setPre_div_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_div_name")));
                        profileDetails.setPer_div_name(CommonFunction.stringNullCheck(jsonObject.getString("per_div_name")));

                        profileDetails.setPre_district_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_district_name")));
                        profileDetails.setPer_district_name(CommonFunction.stringNullCheck(jsonObject.getString("per_district_name")));
                        profileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_up_th_name")));
                        profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(jsonObject.getString("per_up_th_name")));
                        profileDetails.setPre_po_name(CommonFunction.stringNullCheck(jsonObject.getString("pre_po_name")));
                        profileDetails.setPer_po_name(CommonFunction.stringNullCheck(jsonObject.getString("per_po_name")));
                        profileDetails.setRegion_name(CommonFunction.stringNullCheck(jsonObject.getString("region_name")));
                        profileDetails.setDis_name(CommonFunction.stringNullCheck(jsonObject.getString("dis_name")));
                        profileDetails.setDis_name_en(CommonFunction.stringNullCheck(jsonObject.getString("dis_name_en")));
                        profileDetails.setUpa_name(CommonFunction.stringNullCheck(jsonObject.getString("upa_name")));
                        profileDetails.setGrp_name(CommonFunction.stringNullCheck(jsonObject.getString("grp_name")));
                        profileDetails.setGrp_address(CommonFunction.stringNullCheck(jsonObject.getString("grp_address")));
                        profileDetails.setUnit_name(CommonFunction.stringNullCheck(jsonObject.getString("unit_name")));
                        profileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("badge_type_name_bn")));
                        profileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(jsonObject.getString("role_type_name_bn")));
                        profileDetails.setRole_type_name_en(CommonFunction.stringNullCheck(jsonObject.getString("role_type_name_en")));
                        profileDetails.setInstitute_name(CommonFunction.stringNullCheck(jsonObject.getString("institute_name")));
                        profileDetails.setMember_type_name(CommonFunction.stringNullCheck(jsonObject.getString("member_type_name")));

                        Log.e("pre_division_id>>", "" + CommonFunction.stringNullCheck(jsonObject.getString("pre_division_id")));
                        // The server's is_request is saved under AFTER_PROFILE_IS_REQUEST, and the
                        // whole profile object under USER_DETAILS_OBJ. The IS_REQUEST value this
                        // fragment branches on is not changed here.
                        CommonFunction.savePreferences(getActivity(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonFunction.stringNullCheck(jsonObject.getString("is_request")));
                        CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, profileDetails);
                        // With IS_REQUEST "0" only text fields and gender are filled. With any
                        // other value setData also restores the ID fields and spinner selections.
                        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
                            initSetDataForUser();
                        } else {
                            setData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        //creating request queue
        RequestQueue requestQueue = getRequestQueue();
        //adding request to queue
        requestQueue.add(stringRequest);
    }


    /**
     * Fetches scout regions and rebuilds the region spinner. The field gets a fresh empty list as
     * soon as the request starts, so the region listener's size guard ignores selections until the
     * response fills it.
     */
    private void getScoutRegion() {
        scoutRegionList = new ArrayList<>();
        scoutRegionList.clear();
        String regionUrl = URLs.AREA_REGION;
        StringRequest stringRequest = new StringRequest(regionUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getScoutRegion", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("jaScoutRegion", "" + dataTwo);

                    AreaDivision scoutRegionItem = new AreaDivision();
                    // The prompt id "99999" matches the region listener's sentinel.
                    scoutRegionItem.setId("99999");
                    scoutRegionItem.setName("--Select Scout Region--");

                    scoutRegionList.add(scoutRegionItem);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision scoutRelItem = new AreaDivision();
                        scoutRelItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        scoutRelItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutRegionList.add(scoutRelItem);
                    }

                    scoutRegionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
                    spScoutRegion.setAdapter(scoutRegionAdapter);
                    scoutRegionAdapter.setData(scoutRegionList);

                    // Under IS_REQUEST "1" the saved region is selected by its display value,
                    // which runs the region listener and the scout district cascade.
                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            regionValue = DataUtil.getCommonValue(scoutRegionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id()));
                            Log.e("regionValue", "" + regionValue + ">>>");
                            spScoutRegion.setSelection(profileDetails != null ? (scoutRegionAdapter.getItemPosition(regionValue)) : 0);
                        }
                    } else spScoutRegion.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches member types and rebuilds their spinner. The field is replaced at once, so the
     * member type listener ignores selections until the response arrives.
     */
    private void getMemberType() {
        memberTypeList = new ArrayList<>();
        memberTypeList.clear();
        String memberTypeUrl = URLs.MEMBER_TYPE;
        StringRequest stringRequest = new StringRequest(memberTypeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray jaMemberType = dataOne.getJSONArray("result");
                    Log.e("jaResultMemberType", "" + jaMemberType);
                    dismissProgressDialog();

                    AreaDivision areaMemberType = new AreaDivision();
                    areaMemberType.setId("99999");
                    areaMemberType.setName("--Select Member Type--");

                    memberTypeList.add(areaMemberType);


                    for (int i = 0; i < jaMemberType.length(); i++) {
                        JSONObject jsonObject = jaMemberType.getJSONObject(i);
                        AreaDivision areaMemberTypeItem = new AreaDivision();
                        areaMemberTypeItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        areaMemberTypeItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        memberTypeList.add(areaMemberTypeItem);
                    }

                    memberTypeAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.MEMBER_TYPE);
                    spMemberType.setAdapter(memberTypeAdapter);
                    memberTypeAdapter.setData(memberTypeList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            // The saved member type is matched by its name, member_type_name,
                            // rather than by id. Selecting it runs the listener, which sets
                            // memberTypeId and shows the right panel.
                            spMemberType.setSelection(profileDetails != null ? (memberTypeAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getMember_type_name()))) : 0);
                        }
                    } else spMemberType.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches divisions and rebuilds the division spinner. Under IS_REQUEST "1" the saved division
     * is selected by pre_div_name, which starts the district and upazila cascade.
     */
    private void getDataDivision() {
        areaDivisionList = new ArrayList<>();
        areaDivisionList.clear();
        String divisionUrl = URLs.AREA_URL;
        StringRequest stringRequest = new StringRequest(divisionUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("AREA_URL", "http://api.portal.example/api/common/divisionDivision");
                Log.e("respDivision", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray dataTwo = dataOne.getJSONArray("result");
                    Log.e("divisionResult", "" + dataTwo);

                    AreaDivision areaDivision = new AreaDivision();
                    // The prompt id "999" matches the division listener's sentinel.
                    areaDivision.setId("999");
                    areaDivision.setName("--Select Division--");

                    areaDivisionList.add(areaDivision);

                    for (int i = 0; i < dataTwo.length(); i++) {
                        JSONObject jsonObject = dataTwo.getJSONObject(i);
                        AreaDivision areaDivisionItem = new AreaDivision();
                        areaDivisionItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        areaDivisionItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        areaDivisionList.add(areaDivisionItem);
                    }

                    Log.e("areaDivisionList", "" + areaDivisionList.toString());

                    divisionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
                    spDivision.setAdapter(divisionAdapter);
                    divisionAdapter.setData(areaDivisionList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            spDivision.setSelection(profileDetails != null ? (divisionAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_div_name()))) : 0);
                        }
                    } else spDivision.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches scout sections and rebuilds the section spinner. A restored selection runs the
     * section listener, which fetches badges and roles with the member type chosen at that moment.
     */
    private void getScoutSectionType() {
        scoutSectionList = new ArrayList<>();
        scoutSectionList.clear();
        String sectionUrl = URLs.SECTIION_TYPE;
        StringRequest stringRequest = new StringRequest(sectionUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("SECTIION_TYPE", "http://api.portal.example/api/common/scout_section/");
                Log.e("response", "" + response);
                try {
                    JSONObject dataOne = new JSONObject(response);
                    JSONArray jaMemberType = dataOne.getJSONArray("result");
                    Log.e("jaResultMemberType", "" + jaMemberType);

                    AreaDivision sectionType = new AreaDivision();
                    // The prompt id "999999" matches the section listener's sentinel.
                    sectionType.setId("999999");
                    sectionType.setName("--Select Section--");

                    scoutSectionList.add(sectionType);

                    for (int i = 0; i < jaMemberType.length(); i++) {
                        JSONObject jsonObject = jaMemberType.getJSONObject(i);
                        AreaDivision sectionTypeItem = new AreaDivision();
                        sectionTypeItem.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                        sectionTypeItem.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));
                        scoutSectionList.add(sectionTypeItem);
                    }

                    scoutSectionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_SECTION_TYPE);
                    spScoutSectionType.setAdapter(scoutSectionAdapter);
                    scoutSectionAdapter.setData(scoutSectionList);

                    if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                        if (profileDetails != null) {

                            sectionValue = DataUtil.getCommonValue(scoutSectionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));

                            spScoutSectionType.setSelection(profileDetails != null ? (scoutSectionAdapter.getItemPosition(sectionValue)) : 0);
                        }
                    } else spScoutSectionType.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        });
        RequestQueue requestQueue = getRequestQueue();

        requestQueue.add(stringRequest);
    }


    /**
     * Posts the application with a progress dialog. On success it moves to
     * FragmentWaitingGuestMember; otherwise it shows the server's message or a network error.
     */
    private void sendBasicInfo() {
        pd.setMessage("Signing Up . . .");
        pd.show();
        RequestQueue queue = getRequestQueue();
        Log.e("<<<", "http://api.portal.example/api/profile/scout_request_application_basic/");

        StringRequest postRequest = new StringRequest(Request.Method.POST, URLs.ONLINE_APPLICATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.hide();
                try {
                    JSONObject root = new JSONObject(response);
                    String message = root.getString("result");
                    String status = root.getString("status");
                    // Status is compared as the string "true", so a reply with status "true" and
                    // result "Submitted" shows that text and switches fragments. Any other status
                    // shows the result text and stays on the form.
                    if (status.equals("true")) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        FragmentWaitingGuestMember waitingGuestMember = new FragmentWaitingGuestMember();
                        // The waiting screen replaces the content of flContent and is added to the
                        // back stack, so Back returns to this form.
                        getFragmentManager().beginTransaction().replace(R.id.flContent, waitingGuestMember).addToBackStack(null).commit();
                    } else Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", "" + error);
                pd.hide();
                // getResources throws when the fragment is no longer attached, so the toast is
                // shown only while it is added.
                if (isAdded()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("is_request", "1");
                params.put("first_name", etPersonalInfoFullNameEng.getText().toString());
                params.put("full_name_bn", etPersonalInfoFullNameBang.getText().toString());
                params.put("user_id", CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                params.put("father_name", etPersonalInfoFathersNameEng.getText().toString());
                params.put("father_name_bn", etPersonalInfoFathersNamebang.getText().toString());
                params.put("mother_name", etPersonalInfoMothersNameEng.getText().toString());
                params.put("mother_name_bn", etPersonalInfoMothersNameBang.getText().toString());
                params.put("gender", genderSelect);
                params.put("dob", etPersonalInfoDOE.getText().toString());
                params.put("blood_group", bloodId);
                params.put("phone", etPersonalInfoMobileNo.getText().toString());
                params.put("email", etPersonalInfoEmail.getText().toString());
                params.put("religion_id", religionId);
                params.put("pre_village_house", etPersonalInfoHouseNo.getText().toString());
                params.put("pre_village_house_bn", etPersonalInfoHouseNoBn.getText().toString());
                params.put("pre_road_block", etPersonalInfoRoadNo.getText().toString());
                params.put("pre_road_block_bn", etPersonalInfoRoadNoBn.getText().toString());
                params.put("pre_division_id", divisionId);
                params.put("pre_district_id", districtId);
                params.put("pre_upa_tha_id", upazillaId);
                params.put("pre_post_office", etPersonalPostalCode.getText().toString());

                params.put("is_interested", isInterested);
                params.put("sc_cub", scCub);
                params.put("sc_scout", scExperience);
                params.put("sc_rover", scRover);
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
                params.put("sc_upa_tha_id", scoutUpazilaId);
                params.put("sc_group_id", scoutGroupId);
                params.put("sc_unit_id", scoutUnitId);


                Log.e("paramsBAsicInfo", "" + params);
                return params;
            }
        };

        // Zero retries, so a slow submission fails after CommonContents.REQUEST_TIMEOUT_MS instead
        // of being posted a second time. The backoff multiplier keeps Volley's default.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                CommonContents.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(postRequest);
    }

    /**
     * Builds the queue on first use from the application context, so it does not hold the
     * activity. Every request in the fragment goes through this one queue.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting get no callbacks.
        // Setting the field to null lets getRequestQueue build a new queue if one is needed again.
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
    }

    /**
     * Reuses the dialog while it exists and shows it only if it is not already showing. Back
     * cancels it, but a tap outside does not.
     */
    public ProgressDialog showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading));
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // On cancel the dialog is dismissed and the field cleared, so the next
            // showProgressDialog builds a new one.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }
                }
            });
        }

        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) mProgressDialog.show();
        }

        return mProgressDialog;
    }

    /**
     * Clears the field only after dismissing a visible dialog. The next show after a dismiss
     * therefore builds a new dialog, and calling this with nothing shown changes nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }
}
