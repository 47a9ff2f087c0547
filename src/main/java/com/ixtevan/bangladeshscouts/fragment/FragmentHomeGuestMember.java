/*
 * Runs the guest-member application form. It loads the stored profile of the user whose id is kept
 * in preferences, fills the form from it, lets the user pick personal and scouting data through
 * chained spinners fed by network lookups, then validates the entries and posts them as one form
 * submission. On view creation the fragment binds widgets, sends the user-details request and the
 * four top-level lookups (division, member type, scout section, scout region), and wires
 * listeners. Each spinner listener stores the chosen id in a string field and requests the next
 * level: division leads to district and then upazila, and scout region leads to scout district,
 * scout upazila, group and unit. The IS_REQUEST preference sets the mode: "0" gives
 * placeholder-only spinners and prefills basic fields, "1" also restores every saved selection as
 * its list arrives, and "2" refills basic and institute fields. The id fields shared by all
 * callbacks are read by the validator and by getParams when the user submits.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

public class FragmentHomeGuestMember extends Fragment implements View.OnClickListener {
    /**
     * Spinner adapters, one per dropdown. initSpinnerAdapter creates them, and most are then
     * replaced by a fresh instance each time the matching lookup response arrives.
     * scoutRoleAdapter is the exception: it is kept, and setData swaps its rows. Code that calls
     * getItemPosition must go through the field's current value, because an adapter reference kept
     * from earlier may no longer be the one on the spinner.
     */
    private CommonSpinnerAdapter memberTypeAdapter, scoutRoleAdapter, scoutSectionAdapter, districtAdapter, upazillaAdapter, scoutDistrictAdapter, scoutGroupAdapter, scoutUpazilaAdapter, religionAdapter, scoutRegionAdapter, divisionAdapter, scoutBadgeAdapter, bloodAdapter;
    /**
     * Rows behind the lookup spinners. Each loader clears or recreates its list and, in its
     * response, adds a placeholder row first and then the server rows in response order. Once a
     * response has been handled, index 0 holds the prompt, and each listener recognises "nothing
     * chosen" by that placeholder's id.
     */
    List<AreaDivision> areaDistrictList, areaUpazillaList, memberTypeList, scoutSectionList, scoutDistrictList, scoutUpazilaList, scoutGroupList, scoutRegionList, areaDivisionList, scoutBadgeList, scoutRoleList;
    /**
     * Ids of the current choices. The spinner listeners and setData fill them, and getParams posts
     * them. An empty string means nothing chosen, because every listener turns its placeholder id
     * into "". The validator rejects the form while religion, division, district, upazila, member
     * type, section, scout region, scout district or group is still empty. Blood, badge, role,
     * scout upazila, unit and institute ids may be posted empty.
     */
    private String religionId = "", bloodId = "", divisionId = "", districtId = "", upazillaId = "", memberTypeId = "", scoutSectionTypeId = "", scoutBadgeId = "", scoutRoleId = "", scoutRegionId = "", scoutDistrictId = "", scoutUpazilaId = "", scoutGroupId = "", scoutUnitId = "", instituteId = "";
    /**
     * genderSelect is the text posted as gender. radioButtonAction presets it to "Male", and later
     * the gender radio listener or the profile prefill changes it. scoutsMember holds the visible
     * label of the chosen membership radio and is never posted.
     */
    private String genderSelect = "", scoutsMember = "";
    /**
     * Membership flags posted as is_interested, sc_cub, sc_scout and sc_rover. Their listeners
     * fire only when the state changes, so these defaults ("0" and three "No") are what gets sent
     * if the user never touches the radio group or the checkboxes.
     */
    private String isInterested = "0", scCub = "No", scExperience = "No", scRover = "No";

    Context context;
    EditText etPersonalInfoFullNameEng, etPersonalInfoFullNameBang, etPersonalInfoFathersNameEng, etPersonalInfoFathersNamebang, etPersonalInfoMothersNameEng,
            etPersonalInfoMothersNameBang, etScoutsInfoDOE, etPersonalInfoDOE, etPersonalInfoMobileNo, etPersonalInfoEmail, etPersonalInfoHouseNo, etPersonalInfoHouseNoBn,
            etPersonalInfoRoadNo, etPersonalInfoRoadNoBn, etPersonalPostalCode;
    /**
     * Institute picker. currentInstituteDialog builds a new Dialog on every tap and stores it
     * here. The row click handler set in getAllInstituteName dismisses whichever dialog this field
     * holds at that moment.
     */
    private Dialog dialog;
    /**
     * List inside the institute picker, reassigned each time the dialog is built.
     * getAllInstituteName writes results into it. That method is reached only from the dialog's
     * search box, which runs after this field has been set.
     */
    RecyclerView rvSearchResult;
    /**
     * Shared loading dialog for the lookup requests. showProgressDialog creates it lazily, and it
     * is set back to null when dismissed or cancelled, so the next show builds a new instance.
     */
    ProgressDialog mProgressDialog;
    /**
     * Dialog used only while the final submission is in flight. Because it is separate from the
     * lookup dialog, a lookup calling dismissProgressDialog cannot close it.
     */
    private ProgressDialog pd;
    /**
     * Display names derived from the profile's stored ids. getItemPosition looks rows up by name,
     * so these values turn a saved id into a spinner index when a previous application is
     * restored.
     */
    private String religionValue = "", sectionValue = "", badgeValue = "", roleValue = "", regionValue = "", districtValue = "", upazilaValue = "";
    /**
     * Sections the code shows or hides. The welcome panel appears and goes away on a timer and a
     * tap. The badge/role block and the checkbox block follow the membership radio. The extra-info
     * block and its two alternative halves are chosen by member type.
     */
    private LinearLayout linWelcomeLayout, linScoutBadgeRole, linScoutsAllCheckbox, linOthersInfo, linOthersInfoOne, linOthersInfoTwo;
    private RadioGroup rgGender, rgScoutsMember;
    private CoordinatorLayout constraintLayout;
    private Spinner spReligion, spBlood, spDivision, spDistrict, spUpazilla, spMemberType, spScoutSectionType, spScoutBadge, spScoutRole, spScoutRegion,
            spScoutDistrict, spScoutUpazila, spScoutGroup;
    Button btnSaveSend;
    /**
     * Past-membership checkboxes. Their listeners in initActivityActions turn the checked state
     * into the "Yes"/"No" strings held in scCub, scExperience and scRover.
     */
    public AppCompatCheckBox cbScoutsExperience, cbClubScouts, cbRoverScouts;
    private RadioButton rbMale, rbFemale, rbOthers, rbScoutsMember, rbInterestedScoutsMember;
    /**
     * Container for the scout-unit list. getScoutUnit makes it visible only when the chosen group
     * returns at least one unit, and hides it otherwise.
     */
    public RelativeLayout relScoutUnit;
    /**
     * Extra-info fields. The institute name field is not typed into; a click on it opens the
     * search dialog. The picked institute's id goes to instituteId, and that id is what gets
     * posted.
     */
    EditText etScoutsOthersInstituteName, etScoutsOthersPresentClass, etScoutsOthersPresentRoll, etScoutsOthersPresentOrganize, etScoutsOthersPresentDesign;
    List<InstitutionItem> instituteList;
    /**
     * Latest query typed into the institute search box. getAllInstituteName compares every
     * response's own query against this value, so a reply that is no longer current is dropped.
     */
    private String instituteQuery = "";
    private CurrentInstituteAdapter currentInstituteAdapter;
    ScoutUnitsAdapter scoutUnitsAdapter;
    /**
     * Units of the group currently chosen. getScoutUnit recreates this list for every group
     * selection and hands it to a new ScoutUnitsAdapter.
     */
    ArrayList<ScoutUnit> scoutUnitList;
    RecyclerView rcScoutUnit;
    TextView tvScoutUnit;

    /**
     * Profile parsed from the user-details response. It is null until that response is handled,
     * and every prefill path tests it before reading fields.
     */
    UserDetails profileDetails;


    /**
     * Builds the form view. The order matters. The lists are created first, because initUI's
     * placeholder setup adds rows to them. The adapters must exist before initUI gives them to
     * spinners. radioButtonAction runs last because it needs the radio groups found by initUI. All
     * lookups started here are asynchronous, so the view is returned before any spinner holds
     * server data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // One submission dialog per view; sendBasicInfo reuses it for every attempt.
        pd = new ProgressDialog(getContext());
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
        scoutRoleList.clear();
        scoutBadgeList.clear();
        scoutDistrictList.clear();
        scoutUpazilaList.clear();
        scoutGroupList.clear();
        instituteList.clear();

        initSpinnerAdapter();
        initUI(v);
        // radioButtonAction presets genderSelect to "Male". Because it runs after initUI, it
        // overrides any gender set during initUI. A gender applied later, when the profile
        // response arrives, is kept.
        radioButtonAction(v);

        return v;
    }

    /**
     * Creates one CommonSpinnerAdapter per dropdown, each tagged with its ADAPTER_TYPE. These
     * first instances serve the local religion and blood data and the mode "0" placeholders. Later
     * lookup responses install fresh adapters of the same type, except for the role adapter, which
     * stays in use.
     */
    private void initSpinnerAdapter() {
        religionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.RELIGION);
        bloodAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.BLOOD_GROUP);
        divisionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
        districtAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
        upazillaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
        memberTypeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.MEMBER_TYPE);
        scoutSectionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_SECTION_TYPE);
        scoutBadgeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_BADGE);
        scoutRoleAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_ROLE);
        scoutRegionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
        scoutDistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_DISTRICT);
        scoutUpazilaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_UPOZILA);
        scoutGroupAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_GROUP);
    }

    /**
     * Binds every widget, then starts loading. The user-details request and the four top-level
     * lookups go out together, and their responses may come back in any order. For that reason
     * both setData and each lookup's response try the profile-based selection, and each one checks
     * profileDetails first.
     */
    private void initUI(View v) {

        constraintLayout = (CoordinatorLayout) v.findViewById(R.id.constraintLayout);
        relScoutUnit = (RelativeLayout) v.findViewById(R.id.rel_scout_unit);
        linWelcomeLayout = (LinearLayout) v.findViewById(R.id.lin_welcome_layout);
        linScoutBadgeRole = (LinearLayout) v.findViewById(R.id.lin_scout_badge_role);
        linScoutsAllCheckbox = (LinearLayout) v.findViewById(R.id.lin_scouts_all_checkbox);
        linOthersInfo = (LinearLayout) v.findViewById(R.id.lin_others_info);
        linOthersInfoOne = (LinearLayout) v.findViewById(R.id.lin_others_info_one);
        linOthersInfoTwo = (LinearLayout) v.findViewById(R.id.lin_others_info_two);
        etPersonalInfoFullNameEng = (EditText) v.findViewById(R.id.et_personal_info_full_name_eng);
        etPersonalInfoFullNameBang = (EditText) v.findViewById(R.id.et_personal_info_fname_bang);
        etPersonalInfoFathersNameEng = (EditText) v.findViewById(R.id.et_personal_info_fathers_name_eng);
        etPersonalInfoFathersNamebang = (EditText) v.findViewById(R.id.et_personal_info_fathers_name_bang);
        etPersonalInfoMothersNameEng = (EditText) v.findViewById(R.id.et_personal_info_mothers_name_eng);
        etPersonalInfoMothersNameBang = (EditText) v.findViewById(R.id.et_personal_info_mothers_name_bang);
        etPersonalInfoDOE = (EditText) v.findViewById(R.id.et_personal_info_doe);
        etPersonalInfoMobileNo = (EditText) v.findViewById(R.id.et_personal_info_mobile_no);
        etPersonalInfoEmail = (EditText) v.findViewById(R.id.et_personal_info_email_address);
        etPersonalInfoHouseNo = (EditText) v.findViewById(R.id.et_personal_info_house_no);
        etPersonalInfoHouseNoBn = (EditText) v.findViewById(R.id.et_personal_info_house_no_bn);
        etPersonalInfoRoadNo = (EditText) v.findViewById(R.id.et_personal_info_road);
        etPersonalInfoRoadNoBn = (EditText) v.findViewById(R.id.et_personal_info_road_bn);
        etPersonalPostalCode = (EditText) v.findViewById(R.id.edt_personal_info_postal_code);
        tvScoutUnit = (TextView) v.findViewById(R.id.tv_scout_unit);
        rcScoutUnit = (RecyclerView) v.findViewById(R.id.rv_scout_unit);

        cbClubScouts = (AppCompatCheckBox) v.findViewById(R.id.cb_club_scouts);
        cbScoutsExperience = (AppCompatCheckBox) v.findViewById(R.id.cb_scouts_experience);
        cbRoverScouts = (AppCompatCheckBox) v.findViewById(R.id.cb_rover_scouts);
        etScoutsInfoDOE = (EditText) v.findViewById(R.id.et_scout_info_doe);
        etScoutsOthersInstituteName = (EditText) v.findViewById(R.id.et_scouts_others_institute_name);
        etScoutsOthersPresentClass = (EditText) v.findViewById(R.id.et_scout_others_present_class);
        etScoutsOthersPresentRoll = (EditText) v.findViewById(R.id.et_scout_others_present_roll);
        etScoutsOthersPresentOrganize = (EditText) v.findViewById(R.id.et_scout_others_present_organization);
        etScoutsOthersPresentDesign = (EditText) v.findViewById(R.id.et_scout_others_present_designation);


        rgGender = (RadioGroup) v.findViewById(R.id.rg_gender);
        rgScoutsMember = (RadioGroup) v.findViewById(R.id.rg_scouts_member);
        rbMale = (RadioButton) v.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) v.findViewById(R.id.rb_female);
        rbOthers = (RadioButton) v.findViewById(R.id.rb_others);
        rbScoutsMember = (RadioButton) v.findViewById(R.id.rb_scouts_member);
        rbInterestedScoutsMember = (RadioButton) v.findViewById(R.id.rb_interested_scouts_member);
        btnSaveSend = (Button) v.findViewById(R.id.btn_save_send);
        spReligion = (Spinner) v.findViewById(R.id.sp_religion);
        spBlood = (Spinner) v.findViewById(R.id.sp_blood);
        spDivision = (Spinner) v.findViewById(R.id.sp_division);
        spDistrict = (Spinner) v.findViewById(R.id.sp_district);
        spUpazilla = (Spinner) v.findViewById(R.id.sp_upazilla);
        spMemberType = (Spinner) v.findViewById(R.id.sp_member_type);
        spScoutSectionType = (Spinner) v.findViewById(R.id.sp_section_type);
        spScoutBadge = (Spinner) v.findViewById(R.id.sp_scout_badge);
        spScoutRole = (Spinner) v.findViewById(R.id.sp_scout_role);
        spScoutRegion = (Spinner) v.findViewById(R.id.sp_scout_region);
        spScoutDistrict = (Spinner) v.findViewById(R.id.sp_scout_district);
        spScoutUpazila = (Spinner) v.findViewById(R.id.sp_scout_upazila);
        spScoutGroup = (Spinner) v.findViewById(R.id.sp_scout_group);

        // Profile request. When it answers, it fills the form according to the IS_REQUEST mode,
        // independently of the lookups sent just below.
        getUserDetails();

        initDefaultSetDataSpinner();
        getDataDivision();
        getMemberType();
        getScoutSectionType();
        getScoutRegion();
        initActivityActions();

        // WELCOME_STATUS defaults to true when unset. The welcome panel therefore appears three
        // seconds after the view is built unless that setting is false. Tapping the panel hides it
        // again through onClick.
        if (CommonTask.getBooleanSetting(getActivity(), CommonContents.WELCOME_STATUS, true)) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linWelcomeLayout.setVisibility(View.VISIBLE);
                }
            }, 3000);

        } else {
            linWelcomeLayout.setVisibility(View.GONE);
        }

        // In modes "1" and "2" the form is refilled two seconds after creation, on top of the
        // refill the user-details response triggers. If the response has not arrived by then,
        // setData finds profileDetails null and does nothing. Without a connection, the settings
        // helper is opened instead.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1") ||
                CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("2")) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netWorkAvailable();
                }
            }, 2000);
        }

        // Only these five views are routed through the fragment's onClick. Spinners, radio groups
        // and checkboxes have their own listeners.
        linWelcomeLayout.setOnClickListener(this);
        etPersonalInfoDOE.setOnClickListener(this);
        etScoutsInfoDOE.setOnClickListener(this);
        etScoutsOthersInstituteName.setOnClickListener(this);
        btnSaveSend.setOnClickListener(this);
    }

    /**
     * Religion and blood group come from local lists in DataUtil and start at their first entry.
     * In mode "0" the cascaded spinners each get a list holding just a placeholder row, so they
     * show a prompt rather than nothing until a parent is chosen. Each placeholder id equals the
     * id its own listener treats as "no choice".
     */
    private void initDefaultSetDataSpinner() {
        spReligion.setAdapter(religionAdapter);
        religionAdapter.setData(DataUtil.getAllReligion());
        spReligion.setSelection(0);

        spBlood.setAdapter(bloodAdapter);
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());
        spBlood.setSelection(0);

        // Only mode "0" gets these placeholders. In other modes these spinners have no adapter
        // until their lookup response installs one.
        if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
            // On the first creation of the view the user details have not arrived yet, so this
            // fills nothing. The user-details response calls the same method again once
            // profileDetails is set.
            initSetDataForUser();

            // The district placeholder gets id "9999", the exact value the district listener maps
            // to an empty districtId. Every placeholder below follows the same pairing with its
            // own listener's check.
            AreaDivision obj = new AreaDivision();
            obj.setId("9999");
            obj.setName("--Select District--");
            areaDistrictList.add(obj);

            spDistrict.setAdapter(districtAdapter);
            districtAdapter.setData(areaDistrictList);
            spDistrict.setSelection(0);

            AreaDivision obj1 = new AreaDivision();
            obj1.setId("99999");
            obj1.setName("--Select One--");
            areaUpazillaList.add(obj1);

            spUpazilla.setAdapter(upazillaAdapter);
            upazillaAdapter.setData(areaUpazillaList);
            spUpazilla.setSelection(0);

            // Scout upazila and scout group placeholders both use "9999999". Each listener
            // compares only the rows of its own spinner, so the shared value causes no clash.
            AreaDivision obj2 = new AreaDivision();
            obj2.setId("9999999");
            obj2.setName("--Select One--");
            scoutUpazilaList.add(obj2);

            spScoutUpazila.setAdapter(scoutUpazilaAdapter);
            scoutUpazilaAdapter.setData(scoutUpazilaList);
            spScoutUpazila.setSelection(0);

            AreaDivision obj3 = new AreaDivision();
            obj3.setId("9999999");
            obj3.setName("--Select Scout Group--");
            scoutGroupList.add(obj3);

            spScoutGroup.setAdapter(scoutGroupAdapter);
            scoutGroupAdapter.setData(scoutGroupList);
            spScoutGroup.setSelection(0);

            AreaDivision obj4 = new AreaDivision();
            obj4.setId("999999");
            obj4.setName("--Select Badge--");
            scoutBadgeList.add(obj4);

            spScoutBadge.setAdapter(scoutBadgeAdapter);
            scoutBadgeAdapter.setData(scoutBadgeList);
            spScoutBadge.setSelection(0);

            AreaDivision obj5 = new AreaDivision();
            obj5.setId("99999");
            obj5.setName("--Select Role--");
            scoutRoleList.add(obj5);

            spScoutRole.setAdapter(scoutRoleAdapter);
            scoutRoleAdapter.setData(scoutRoleList);
            spScoutRole.setSelection(0);
        }


    }

    /**
     * Refills the form from the profile when a connection is reported. Otherwise it calls
     * CommonTask.goSettingPageHomepage with the fragment's context.
     */
    private void netWorkAvailable() {
        if (NetworkManager.isInternetAvailable(context)) {
            setData();
        } else {
            CommonTask.goSettingPageHomepage(getContext());
        }
    }

    /**
     * Copies the profile's plain fields into the text inputs and the gender radio, passing each
     * value through CommonTask.optStringNullCheckValue before setText. Spinner selections are not
     * touched here; setData and the lookup responses handle those. Nothing happens while
     * profileDetails is null.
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
            // Stored dates are read as yyyy-MM-dd and shown as dd/MM/yyyy, so year-month-day
            // becomes day/month/year in the field. That displayed text is also what getParams
            // posts back as dob.
            String doeDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy",
                    CommonTask.optStringNullCheckValue(profileDetails.getDob()));
            Log.e("doeDate", "" + doeDate);
            etPersonalInfoDOE.setText(doeDate);
            etPersonalInfoMobileNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPhone()));
            etPersonalInfoEmail.setText(CommonTask.optStringNullCheckValue(profileDetails.getEmail()));
            // genderSelect first takes the raw stored value, so a value matching none of the three
            // cases below is posted unchanged. A stored "Other" becomes "Others", the spelling the
            // gender radio listener also uses. Checking a radio button fires that listener too,
            // and it writes the same value.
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

            String joinDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd/MM/yyyy",
                    CommonTask.optStringNullCheckValue(profileDetails.getJoin_date()));
            etScoutsInfoDOE.setText(joinDate);
            Log.e("joinDate", "" + joinDate);
            etPersonalInfoHouseNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house()));
            etPersonalInfoHouseNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house_bn()));
            etPersonalInfoRoadNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block()));
            etPersonalInfoRoadNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block_bn()));
            // The postal code field is filled from pre_post_office, the same key getParams posts
            // it under.
            etPersonalPostalCode.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_post_office()));


        }
    }

    /**
     * Restores the form from the profile. Every mode refills basic fields, the religion and blood
     * positions and the institute fields. Mode "1" also restores the location chain, the
     * membership radio, the badge and role lists and the checkboxes. It does so by setting each
     * parent id and requesting the child list, and each loader's response then selects the saved
     * child. This method can run twice: from the user-details response and from the delayed call
     * in initUI.
     */
    private void setData() {

        if (profileDetails != null) {
            initSetDataForUser();

            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                Log.e("profileDetails", profileDetails + "initSetData");
                // Saved ids are copied straight into the id fields, so the validator finds them
                // filled even before the spinner listeners report anything. The child list is
                // requested without waiting for the parent spinner's response.
                if (profileDetails.getPre_division_id() != null) {
                    divisionId = CommonTask.optStringNullCheckValue(profileDetails.getPre_division_id());
                    getDistrictPer(divisionId);
                    Log.e("Pre_p_th_name", profileDetails.getPre_division_id() + ">>>");
                }
                if (profileDetails.getPre_district_id() != null) {
                    districtId = CommonTask.optStringNullCheckValue(profileDetails.getPre_district_id());
                    getUpazilla(districtId);
                    Log.e("Pre_district_id", profileDetails.getPre_district_id() + ">>>");
                }

                // A stored is_interested of "0" or "" selects the plain-member radio, and "1"
                // selects the interested one. check() fires the group listener, which shows or
                // hides the badge/role and checkbox blocks and sets isInterested again. Any other
                // value leaves the group and isInterested as they were.
                if (profileDetails.getIs_interested().equalsIgnoreCase("0") || profileDetails.getIs_interested().equalsIgnoreCase("")) {
                    rgScoutsMember.check(R.id.rb_scouts_member);
                    isInterested = "0";
                } else if (profileDetails.getIs_interested().equalsIgnoreCase("1")) {
                    rgScoutsMember.check(R.id.rb_interested_scouts_member);
                    isInterested = "1";
                }


                if (profileDetails.getSc_region_id() != null) {
                    scoutRegionId = CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id());
                    getScoutDistrict(scoutRegionId);
                    Log.e("region_id", profileDetails.getSc_region_id() + ">>>");
                }

                if (profileDetails.getSc_district_id() != null) {
                    scoutDistrictId = CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id());
                    getScoutUpazila(scoutDistrictId);
                    Log.e("district_id", profileDetails.getSc_district_id() + ">>>");
                }

                // Badge and role depend on both member type and section, so they are requested
                // only when the profile has both. memberTypeId is assigned first because both
                // loaders build their URL from it. For example, member "5" with section "3" yields
                // SCOUT_BADGE + "5&sectionID=3".
                if (!CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()).equalsIgnoreCase("") &&
                        !CommonTask.optStringNullCheckValue(profileDetails.getMember_id()).equalsIgnoreCase("")) {

                    memberTypeId = CommonTask.optStringNullCheckValue(profileDetails.getMember_id());
                    getScoutBadge(scoutSectionTypeId = CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));
                    getScoutRole(scoutSectionTypeId);

                    Log.e("getSc_section_id", scoutSectionTypeId + ">>>");
                }

                // The stored religion id is turned into its display name from the local religion
                // list, so the spinner position can be found by name further down.
                religionValue = DataUtil.getCommonReligion(DataUtil.getAllReligion(), CommonTask.optStringNullCheckValue(profileDetails.getReligion_id()));

                // The scout district and upazila lists are filled by asynchronous responses. These
                // lookups succeed only when an earlier response has already loaded rows. Otherwise
                // the saved selection is left to those loaders' own mode "1" handling.
                if (scoutDistrictList != null && scoutDistrictList.size() > 0) {
                    districtValue = DataUtil.getCommonValue(scoutDistrictList, CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id()));
                }

                if (scoutUpazilaList != null && scoutUpazilaList.size() > 0) {
                    upazilaValue = DataUtil.getCommonValue(scoutUpazilaList, CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id()));
                    scoutUpazilaId = CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id());
                    spScoutUpazila.setSelection(profileDetails != null ? scoutUpazilaAdapter.getItemPosition(upazilaValue) : 0);
                }

                Log.e("sectionValue", "" + sectionValue);
                Log.e("religionValue", "" + religionValue);
                Log.e("badgeValue", "" + badgeValue);

                // setChecked fires the checkbox listeners whenever the state actually changes,
                // which keeps scCub, scExperience and scRover in step with what the user sees.
                if (profileDetails.getSc_cub().equalsIgnoreCase("Yes")) {
                    cbClubScouts.setChecked(true);
                } else {
                    cbClubScouts.setChecked(false);
                }
                if (profileDetails.getSc_scout().equalsIgnoreCase("Yes")) {
                    cbScoutsExperience.setChecked(true);
                } else {
                    cbScoutsExperience.setChecked(false);
                }
                if (profileDetails.getSc_rover().equalsIgnoreCase("Yes")) {
                    cbRoverScouts.setChecked(true);
                } else {
                    cbRoverScouts.setChecked(false);
                }

            }

            // The saved unit id is applied in every mode. getScoutUnit later keeps it or clears
            // it, depending on whether the group being loaded is the saved group.
            scoutUnitId = CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id());

            // Positions are found by display name: blood uses the profile's English blood group
            // name directly, and religion uses the name derived above.
            spReligion.setSelection(profileDetails != null ? religionAdapter.getItemPosition(religionValue) : 0);
            spBlood.setSelection(profileDetails != null ? bloodAdapter.getItemPosition(profileDetails.getBg_name_en()) : 0);

            // The institute's name is only shown. instituteId carries the stored institute id, and
            // that id is what gets posted.
            etScoutsOthersInstituteName.setText(profileDetails.getInstitute_name() != null ? profileDetails.getInstitute_name() : "");
            instituteId = CommonTask.optStringNullCheckValue(profileDetails.getCurr_institute_id());
            etScoutsOthersPresentClass.setText(profileDetails.getCurr_class() != null ? profileDetails.getCurr_class() : "");
            etScoutsOthersPresentRoll.setText(profileDetails.getCurr_role_no() != null ? profileDetails.getCurr_role_no() : "");
            etScoutsOthersPresentOrganize.setText(profileDetails.getCurr_org() != null ? profileDetails.getCurr_org() : "");
            etScoutsOthersPresentDesign.setText(profileDetails.getCurr_desig() != null ? profileDetails.getCurr_desig() : "");

        }

    }

    /**
     * Presets gender to "Male" and keeps genderSelect, isInterested and the dependent blocks in
     * step with the two radio groups. Choosing the interested option hides the checkbox and
     * badge/role blocks but leaves their current values in place, and getParams still sends them.
     */
    private void radioButtonAction(View v) {

        genderSelect = "Male";
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rgp, int checkedId) {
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
                    default:
                        break;
                }
            }

        });

        rgScoutsMember.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rgp, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_scouts_member:
                        // scoutsMember takes the label from string resources; it only mirrors the
                        // choice, while isInterested is the value that is posted.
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
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Registers the checkbox and spinner listeners. Each spinner listener reads the row at the
     * chosen position, stores its id, and maps that list's placeholder id to "". For a parent
     * level it then requests the child list: division to district to upazila, section to badge and
     * role, and scout region to scout district to scout upazila to groups. The group spinner's
     * listener is attached later, in getScoutGroup.
     */
    private void initActivityActions() {

        cbClubScouts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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


        // Religion and blood rows are read as SPModel rather than AreaDivision. An id of "0"
        // counts as no choice and leaves religionId empty, which the validator then reports.
        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                SPModel obj = (SPModel) parentView.getItemAtPosition(position);
                religionId = obj.getId();
                if (religionId.equalsIgnoreCase("0")) {
                    religionId = "";
                } else {
                    religionId = obj.getId();

                }
                Log.e("religionId= ", "" + religionId);
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                SPModel obj = (SPModel) parentView.getItemAtPosition(position);
                bloodId = obj.getId();
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = obj.getId();

                }
                Log.e("bloodId= ", "" + bloodId);
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                // The size check keeps the listener from acting before any rows exist. The
                // division placeholder id "999" clears divisionId and starts no district request.
                if (areaDivisionList.size() > 0 && areaDivisionList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    divisionId = obj.getId();
                    if (divisionId.equalsIgnoreCase("999")) {
                        divisionId = "";
                    } else {
                        divisionId = obj.getId();
                        // Each real division choice clears areaDistrictList and requests that
                        // division's districts. The response installs a new district adapter and,
                        // in mode "1", reselects the saved district by name.
                        getDistrictPer(divisionId);
                    }
                    Log.e("divisionId= ", "" + divisionId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                // A real district loads its upazilas. Returning to the placeholder "9999" clears
                // districtId, but the upazila spinner and upazillaId keep their current state.
                if (areaDistrictList.size() > 0 && areaDistrictList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    districtId = obj.getId();
                    if (districtId.equalsIgnoreCase("9999")) {
                        districtId = "";
                    } else {
                        districtId = obj.getId();
                        getUpazilla(districtId);
                    }
                    Log.e("districtId= ", "" + districtId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spUpazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                Log.e("areaUpazillaList", "" + areaUpazillaList.toString());
                if (areaUpazillaList.size() > 0 && areaUpazillaList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    upazillaId = obj.getId();
                    if (upazillaId.equalsIgnoreCase("99999")) {
                        upazillaId = "";
                    } else {
                        upazillaId = obj.getId();

                    }
                    Log.e("upazillaId= ", "" + upazillaId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        // Member type controls the extra-info block. Ids "1" and "2" show the first half and hide
        // the second. Ids "8", "9", "10", "12" and "13" show the second half and hide the first.
        // Any other id, or the placeholder "99999", hides the whole block.
        spMemberType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (memberTypeList.size() > 0 && memberTypeList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    memberTypeId = obj.getId();
                    if (memberTypeId.equalsIgnoreCase("99999")) {
                        memberTypeId = "";
                        linOthersInfo.setVisibility(View.GONE);
                    } else {
                        memberTypeId = obj.getId();

                        if (memberTypeId.equalsIgnoreCase("1") || memberTypeId.equalsIgnoreCase("2")) {
                            linOthersInfo.setVisibility(View.VISIBLE);
                            linOthersInfoOne.setVisibility(View.VISIBLE);
                            linOthersInfoTwo.setVisibility(View.GONE);

                        } else if (memberTypeId.equalsIgnoreCase("8") || memberTypeId.equalsIgnoreCase("9") ||
                                memberTypeId.equalsIgnoreCase("10") || memberTypeId.equalsIgnoreCase("12") || memberTypeId.equalsIgnoreCase("13")) {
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

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // A real section starts both the badge and role requests, using whatever memberTypeId
        // holds at that moment; member "5" and section "3" put "5&sectionID=3" after each base
        // URL. Placeholder "999999" clears the section id.
        spScoutSectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutSectionList.size() > 0 && scoutSectionList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutSectionTypeId = obj.getId();
                    if (scoutSectionTypeId.equalsIgnoreCase("999999")) {
                        scoutSectionTypeId = "";
                    } else {
                        scoutSectionTypeId = obj.getId();
                        getScoutBadge(scoutSectionTypeId);
                        getScoutRole(scoutSectionTypeId);
                    }
                    Log.e("scoutSectionTypeId= ", "" + scoutSectionTypeId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        // Badge and role are leaf levels: choosing one only stores its id. Their placeholders
        // ("999999" for badge, "99999" for role) become "", and the validator accepts that.
        spScoutBadge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutBadgeList.size() > 0 && scoutBadgeList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutBadgeId = obj.getId();
                    if (scoutBadgeId.equalsIgnoreCase("999999")) {
                        scoutBadgeId = "";
                    } else {
                        scoutBadgeId = obj.getId();

                    }
                    Log.e("scoutBadgeId= ", "" + scoutBadgeId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        spScoutRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutRoleList.size() > 0 && scoutRoleList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutRoleId = obj.getId();
                    if (scoutRoleId.equalsIgnoreCase("99999")) {
                        scoutRoleId = "";
                    } else {
                        scoutRoleId = obj.getId();

                    }
                    Log.e("scoutRoleId= ", "" + scoutRoleId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // A real region loads its scout districts. The placeholder id here is "99999", while scout
        // district uses "999999", so each check must match the id its own loader assigns.
        spScoutRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutRegionList.size() > 0 && scoutRegionList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutRegionId = obj.getId();
                    if (scoutRegionId.equalsIgnoreCase("99999")) {
                        scoutRegionId = "";
                    } else {
                        scoutRegionId = obj.getId();
                        getScoutDistrict(scoutRegionId);
                    }
                    Log.e("scoutRegionId= ", "" + scoutRegionId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        // A real scout district loads its scout upazilas. That response also requests groups for
        // the whole district, so the group spinner fills even before an upazila is picked.
        spScoutDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutDistrictList.size() > 0 && scoutDistrictList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutDistrictId = obj.getId();
                    if (scoutDistrictId.equalsIgnoreCase("999999")) {
                        scoutDistrictId = "";
                    } else {
                        scoutDistrictId = obj.getId();
                        getScoutUpazila(scoutDistrictId);
                    }
                    Log.e("scoutDistrcitId= ", "" + scoutDistrictId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // A real upazila narrows the group list, because the URL now carries both ids: scout
        // district "12" and upazila "40" give SCOUT_GROUP + "12&upazila=40". The placeholder
        // clears scoutUpazilaId but keeps the groups already shown.
        spScoutUpazila.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                if (scoutUpazilaList.size() > 0 && scoutUpazilaList != null) {
                    AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                    scoutUpazilaId = obj.getId();
                    if (scoutUpazilaId.equalsIgnoreCase("9999999")) {
                        scoutUpazilaId = "";
                    } else {
                        scoutUpazilaId = obj.getId();
                        String scoutGroupUrl = URLs.SCOUT_GROUP + scoutDistrictId + "&upazila=" + scoutUpazilaId;
                        getScoutGroup(scoutGroupUrl);
                    }
                    Log.e("scoutUpazilaId= ", "" + scoutUpazilaId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }

    /**
     * Dispatches the five views registered in initUI by id. Both date fields open
     * CommonTask.datePicker for their own EditText, the institute field opens the search dialog,
     * and the save button runs validation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_welcome_layout:
                linWelcomeLayout.setVisibility(View.GONE);
                break;

            case R.id.et_personal_info_doe:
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

            default:
                break;
        }

    }

    /**
     * Validates the form in a fixed order and stops at the first problem, showing a Snackbar
     * anchored to that view, so each tap shows one message. Text counts as missing only when it
     * equals "" exactly, so whitespace passes. Spinner fields are checked through their id
     * strings, where "" means the placeholder or nothing was chosen.
     */
    private void isAllFieldsVerifiedOnlineApp() {
        if (!NetworkManager.isInternetAvailable(getActivity())) {

            Snackbar.make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(Color.RED)
                    .show();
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
            // An empty e-mail is allowed; a filled one must be valid
            if (etPersonalInfoEmail.getText().toString().equalsIgnoreCase("")) {
                etPersonalInfoEmail.setText("");
            } else if (!CommonTask.isValidMail(etPersonalInfoEmail.getText().toString())) {
                Snackbar.make(etPersonalInfoEmail, getResources().getString(R.string.toast_please_input_valid_email), Snackbar.LENGTH_SHORT).show();
                // This return skips every later check. Unlike the other branches it needs an
                // explicit return, because the remaining checks form a separate if chain below.
                return;
            }

            // Second chain: birth date, gender, phone, religion, house and road lines in both
            // languages, the three location ids, join date, then member type, section, scout
            // region, scout district and group. Postal code, blood group, badge, role, scout
            // upazila and unit are optional.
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
                // Connectivity is tested again right before sending. sendBasicInfo runs only after
                // every field check has passed and a connection is reported.
                if (!NetworkManager.isInternetAvailable(getActivity())) {

                    Snackbar.make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                            .setAction("RETRY", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .setActionTextColor(Color.RED)
                            .show();

                } else {
                    sendBasicInfo();
                }

            }
        }
    }

    ///////// Religion Start /////////////
    List<AreaDivision> religionListList;

    /**
     * Fetches religions and adds a placeholder with id "0099" in front of the server rows. It then
     * installs a new religion adapter on spReligion at the placeholder position. The shared
     * progress dialog is shown during the request, and both the success and the error path dismiss
     * it.
     */
    private void getReligion() {
        religionListList = new ArrayList<>();

        religionListList.clear();
        showProgressDialog();
        StringRequest strRequestReligion = new StringRequest(URLs.RELIGION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseReligion", "" + response);
                        dismissProgressDialog();
                        Log.e("Religion", "http://portal.example/api/common/religion/");

                        try {
                            JSONObject jo = new JSONObject(response);

                            JSONArray joResultReligion = jo.getJSONArray("result");
                            Log.e("joResultReligion", "" + joResultReligion);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("0099");
                            obj.setName("--Select Religion--");
                            religionListList.add(obj);

                            for (int i = 0; i < joResultReligion.length(); i++) {
                                JSONObject category = joResultReligion.getJSONObject(i);

                                AreaDivision areas = new AreaDivision();
                                areas.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                areas.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                religionListList.add(areas);
                            }
                            Log.e("religionListList", "" + religionListList.toString());

                            religionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.RELIGION);
                            spReligion.setAdapter(religionAdapter);
                            religionAdapter.setData(religionListList);

                            spReligion.setSelection(0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestQueueReligion = getRequestQueue();
        ExampleRequestQueueReligion.add(strRequestReligion);
    }

    /////////// Religion End ///////////

    private void getDataDivision() {
        // Loads divisions for the first location level, with placeholder "999" in front. This
        // request does not open the progress dialog. Its error path still calls
        // dismissProgressDialog, which does nothing when no dialog is showing.
        areaDivisionList = new ArrayList<>();
        areaDivisionList.clear();

        StringRequest strRequest = new StringRequest(URLs.AREA_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("AREA_URL", "http://portal.example/api/common/divisionDivision");
                        Log.e("respDivision", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);

                            // Each lookup endpoint in this class, apart from the institute search,
                            // returns its rows in a "result" array of objects with "id" and
                            // "name". getString throws JSONException when a key is missing. The
                            // catch then drops the whole update, leaving the spinner with its
                            // previous adapter.
                            JSONArray areaResArray = jo.getJSONArray("result");
                            Log.e("divisionResult", "" + areaResArray);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("999");
                            obj.setName("--Select Division--");
                            areaDivisionList.add(obj);
                            for (int i = 0; i < areaResArray.length(); i++) {
                                JSONObject category = areaResArray.getJSONObject(i);

                                AreaDivision areas = new AreaDivision();
                                areas.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                areas.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                areaDivisionList.add(areas);
                            }
                            Log.e("areaDivisionList", "" + areaDivisionList.toString());

                            // A new adapter is installed for every response. Once laid out, the
                            // spinner reports its selection through the division listener, which
                            // requests districts when a real division is selected. In mode "1" the
                            // saved division is found by getPre_div_name.
                            divisionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
                            spDivision.setAdapter(divisionAdapter);
                            divisionAdapter.setData(areaDivisionList);

                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {

                                if (profileDetails != null) {
                                    spDivision.setSelection(profileDetails != null ? divisionAdapter.getItemPosition(CommonTask
                                            .optStringNullCheckValue(profileDetails.getPre_div_name())) : 0);
                                }
                            } else {
                                spDivision.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                    }
                });
        RequestQueue ExampleRequestQueue = getRequestQueue();
        ExampleRequestQueue.add(strRequest);
    }

    private void initIntentValue() {

    }

    private void getBloodGroup() {

    }

    /////////// DISTRICT  Permanent START ///////////

    private void getDistrictPer(String divisionIDBankGetArea) {
        // Clears the district list at the time of the call and requests DISTRICT_URL + the
        // division id, for example "3" requests DISTRICT_URL + "3". The response refills the list
        // with placeholder "9999" first and installs a new adapter. In mode "1" it selects the
        // saved district by getPre_district_name; otherwise it selects the placeholder.
        areaDistrictList.clear();
        final String url = URLs.DISTRICT_URL + divisionIDBankGetArea;

        StringRequest strRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("DISTRICT_URL", "" + url);
                        Log.e("responsedis", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);

                            JSONArray areaResArray = jo.getJSONArray("result");
                            Log.e("resultDistrict", "" + areaResArray);
                            AreaDivision obj = new AreaDivision();
                            obj.setId("9999");
                            obj.setName("--Select District--");
                            areaDistrictList.add(obj);
                            for (int i = 0; i < areaResArray.length(); i++) {
                                AreaDivision areas = new AreaDivision();
                                JSONObject category = areaResArray.getJSONObject(i);
                                areas.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                areas.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                areaDistrictList.add(areas);
                            }


                            districtAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            spDistrict.setAdapter(districtAdapter);
                            districtAdapter.setData(areaDistrictList);

                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                if (profileDetails != null) {
                                    spDistrict.setSelection(profileDetails != null ? districtAdapter.getItemPosition(CommonTask
                                            .optStringNullCheckValue(profileDetails.getPre_district_name())) : 0);
                                }

                            } else {
                                spDistrict.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestQueue = getRequestQueue();
        ExampleRequestQueue.add(strRequest);
    }

    /////////// DISTRICT End ///////////


    /////////// Upazill Start ///////////

    private void getUpazilla(String districtIDUpazillaGetArea) {
        // Requests the upazilas of the given district, with the district id appended to
        // UPAZILLA_URL. The response rebuilds the list with placeholder "99999" first and installs
        // a new adapter.
        areaUpazillaList.clear();
        final String url = URLs.UPAZILLA_URL + districtIDUpazillaGetArea;

        StringRequest strRequestUpazilla = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);

                            JSONArray areaUpjillaResArray = jo.getJSONArray("result");
                            Log.e("jaResultUpazilla", "" + areaUpjillaResArray);
                            Log.e("urlUpzilla", "" + url);
                            AreaDivision obj = new AreaDivision();
                            obj.setId("99999");
                            obj.setName("--Select One--");
                            areaUpazillaList.add(obj);
                            for (int i = 0; i < areaUpjillaResArray.length(); i++) {
                                JSONObject category = areaUpjillaResArray.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                areaUpazillaList.add(categorys);
                            }

                            upazillaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                            spUpazilla.setAdapter(upazillaAdapter);
                            upazillaAdapter.setData(areaUpazillaList);

                            // In mode "1" upazillaId is written straight from the stored id, so
                            // the saved upazila is posted even if no row name matches. The spinner
                            // falls back to position 0 when the stored upazila name is null.
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                if (profileDetails != null) {
                                    upazillaId = CommonTask.optStringNullCheckValue(profileDetails.getPre_upa_tha_id());
                                    spUpazilla.setSelection(profileDetails.getPre_up_th_name() != null ? upazillaAdapter.getItemPosition(CommonTask
                                            .optStringNullCheckValue(profileDetails.getPre_up_th_name())) : 0);
                                }

                            } else {
                                spUpazilla.setSelection(0);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestQueueUpazilla = getRequestQueue();
        ExampleRequestQueueUpazilla.add(strRequestUpazilla);
    }


    //////////// Upazilla End ////////////


    /////////// Member TYpe Start ///////////

    private void getMemberType() {
        // Loads member types, with placeholder "99999" in front. In mode "1" the saved type is
        // selected by getMember_type_name, and that selection fires the member-type listener,
        // which sets memberTypeId and the extra-info panels.
        memberTypeList = new ArrayList<>();
        memberTypeList.clear();

        StringRequest strRequestMemberType = new StringRequest(URLs.MEMBER_TYPE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaResultMemberType = jo.getJSONArray("result");
                            Log.e("jaResultMemberType", "" + jaResultMemberType);

                            // This loader never opens the progress dialog, yet its success path
                            // dismisses the shared one, which can close a dialog another lookup
                            // opened.
                            dismissProgressDialog();
                            AreaDivision obj = new AreaDivision();
                            obj.setId("99999");
                            obj.setName("--Select Member Type--");
                            memberTypeList.add(obj);
                            for (int i = 0; i < jaResultMemberType.length(); i++) {
                                JSONObject category = jaResultMemberType.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                memberTypeList.add(categorys);

                            }

                            memberTypeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.MEMBER_TYPE);
                            spMemberType.setAdapter(memberTypeAdapter);
                            memberTypeAdapter.setData(memberTypeList);
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                if (profileDetails != null) {
                                    spMemberType.setSelection(profileDetails != null ? memberTypeAdapter.getItemPosition(CommonTask
                                            .optStringNullCheckValue(profileDetails.getMember_type_name())) : 0);
                                }

                            } else {
                                spMemberType.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestMemberType = getRequestQueue();
        ExampleRequestMemberType.add(strRequestMemberType);
    }


    /////////// Member TYpe End ///////////

    /////////// Scout Section TYpe Start ///////////

    private void getScoutSectionType() {
        // Loads scout sections, with placeholder "999999" in front. In mode "1" the saved section
        // id is mapped to its name and selected. The section listener then requests badge and role
        // using memberTypeId as it stands at that moment, so the member type should be known
        // first.
        scoutSectionList = new ArrayList<>();
        scoutSectionList.clear();
        StringRequest strRequestScoutSection = new StringRequest(URLs.SECTIION_TYPE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("SECTIION_TYPE", "http://portal.example/api/common/scout_section/");
                        Log.e("response", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaResultMemberType = jo.getJSONArray("result");
                            Log.e("jaResultMemberType", "" + jaResultMemberType);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("999999");
                            obj.setName("--Select Section--");
                            scoutSectionList.add(obj);
                            for (int i = 0; i < jaResultMemberType.length(); i++) {
                                JSONObject category = jaResultMemberType.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutSectionList.add(categorys);

                            }
                            scoutSectionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_SECTION_TYPE);
                            spScoutSectionType.setAdapter(scoutSectionAdapter);
                            scoutSectionAdapter.setData(scoutSectionList);

                            // sectionValue is derived from the freshly built list, so it matches
                            // the names the new adapter holds.
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                if (profileDetails != null) {
                                    sectionValue = DataUtil.getCommonValue(scoutSectionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_section_id()));
                                    spScoutSectionType.setSelection(profileDetails != null ? scoutSectionAdapter.getItemPosition(sectionValue) : 0);
                                }

                            } else {
                                spScoutSectionType.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestSection = getRequestQueue();
        ExampleRequestSection.add(strRequestScoutSection);
    }


    /////////// Scout Section TYpe End ///////////


    /////////// Scout Badge Start ///////////

    private void getScoutBadge(final String scoutSelectionId) {

        // Clears the badge list, shows the progress dialog and requests badges for the current
        // memberTypeId and the given section: member "5" with section "3" builds SCOUT_BADGE +
        // "5&sectionID=3". The parameter is final because the response callback reads it. The
        // response adds placeholder "999999" first.
        scoutBadgeList.clear();
        Log.e("BADGE_URL", "http://portal.example/api/common/scout_badge/?memberID=" + memberTypeId + "sectionID=" + scoutSelectionId);

        showProgressDialog();

        final String url = URLs.SCOUT_BADGE + memberTypeId + "&sectionID=" + scoutSelectionId;
        StringRequest strRequestBadge = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("BADGE_URL", "http://portal.example/api/common/scout_badge/?memberID=" + memberTypeId + "&sectionID=" + scoutSelectionId);
                        Log.e("BADGE_URL_response", "" + response);
                        dismissProgressDialog();

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutBadg = jo.getJSONArray("result");
                            Log.e("jaScoutBadg", "" + jaScoutBadg);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("999999");
                            obj.setName("--Select Badge--");
                            scoutBadgeList.add(obj);
                            for (int i = 0; i < jaScoutBadg.length(); i++) {
                                JSONObject category = jaScoutBadg.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutBadgeList.add(categorys);

                            }
                            scoutBadgeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SCOUT_BADGE);
                            spScoutBadge.setAdapter(scoutBadgeAdapter);
                            scoutBadgeAdapter.setData(scoutBadgeList);

                            // In mode "1" the saved badge id is mapped to its name in the new list
                            // and selected; otherwise the placeholder is selected.
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                String scoutDistrctValue = profileDetails != null ? DataUtil.getCommonValue(scoutDistrictList, CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id())) : "";
                                Log.e("scoutDistrictValue", scoutDistrctValue + ">>>");
                                if (profileDetails != null) {
                                    badgeValue = DataUtil.getCommonValue(scoutBadgeList, CommonTask.optStringNullCheckValue(profileDetails.getSc_badge_id()));
                                    spScoutBadge.setSelection(profileDetails != null ? scoutBadgeAdapter.getItemPosition(badgeValue) : 0);
                                }

                            } else {
                                spScoutBadge.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestBadge = getRequestQueue();
        ExampleRequestBadge.add(strRequestBadge);
    }


    /////////// Scout Badge End ///////////

    /////////// Scout Role Start ///////////

    private void getScoutRole(String scoutSectionId) {
        // Builds the same kind of URL as getScoutBadge from memberTypeId and the section id, with
        // SCOUT_ROLE as the base. It does not open the progress dialog, and its response puts
        // placeholder "99999" first.
        scoutRoleList.clear();
        final String url = URLs.SCOUT_ROLE + memberTypeId + "&sectionID=" + scoutSectionId;

        StringRequest strRequestRole = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutBadg = jo.getJSONArray("result");
                            Log.e("jaScoutBadg", "" + jaScoutBadg);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("99999");
                            obj.setName("--Select Role--");
                            scoutRoleList.add(obj);
                            for (int i = 0; i < jaScoutBadg.length(); i++) {
                                JSONObject category = jaScoutBadg.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutRoleList.add(categorys);

                            }

                            // Unlike the other loaders, this one keeps the adapter created in
                            // initSpinnerAdapter and only gives it the rebuilt list.
                            spScoutRole.setAdapter(scoutRoleAdapter);
                            scoutRoleAdapter.setData(scoutRoleList);

                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                roleValue = profileDetails != null ? DataUtil.getCommonValue(scoutRoleList, CommonTask.optStringNullCheckValue(profileDetails.getSc_role_id())) : "";
                                Log.e("roleValue", roleValue + ">>>");
                                if (profileDetails != null) {
                                    spScoutRole.setSelection(profileDetails != null ? scoutRoleAdapter.getItemPosition(roleValue) : 0);
                                }

                            } else {
                                spScoutRole.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestRole = getRequestQueue();
        ExampleRequestRole.add(strRequestRole);
    }


    /////////// Scout Role End ///////////

    /////////// Scout Region Start ///////////

    private void getScoutRegion() {
        // Top-level scout lookup, loaded once when the view is created, with placeholder "99999"
        // in front. It needs no parent id, so its URL is the fixed AREA_REGION.
        scoutRegionList = new ArrayList<>();
        scoutRegionList.clear();
        final String url = URLs.AREA_REGION;
        StringRequest strRequestRegion = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getScoutRegion", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutRegion = jo.getJSONArray("result");
                            Log.e("jaScoutRegion", "" + jaScoutRegion);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("99999");
                            obj.setName("--Select Scout Region--");
                            scoutRegionList.add(obj);
                            for (int i = 0; i < jaScoutRegion.length(); i++) {
                                JSONObject category = jaScoutRegion.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutRegionList.add(categorys);

                            }
                            scoutRegionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_REGION);
                            spScoutRegion.setAdapter(scoutRegionAdapter);
                            scoutRegionAdapter.setData(scoutRegionList);


                            // In mode "1" the saved region is selected by name. The region
                            // listener then requests that region's scout districts, in addition to
                            // the request setData sends directly.
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                if (profileDetails != null) {
                                    regionValue = DataUtil.getCommonValue(scoutRegionList, CommonTask.optStringNullCheckValue(profileDetails.getSc_region_id()));
                                    Log.e("regionValue", regionValue + ">>>");
                                    spScoutRegion.setSelection(profileDetails != null ? scoutRegionAdapter.getItemPosition(regionValue) : 0);
                                }

                            } else {
                                spScoutRegion.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestRegion = getRequestQueue();
        ExampleRequestRegion.add(strRequestRegion);
    }


    /////////// Scout Region End ///////////

    /////////// Scout District Start ///////////

    private void getScoutDistrict(final String scoutRegionId) {

        // Clears the scout district list and requests SCOUT_DISTRICT + the region id, for example
        // region "7" gives SCOUT_DISTRICT + "7". The response adds placeholder "999999" first. In
        // mode "1" it selects the saved district by name when the profile has a district id, and
        // otherwise selects the placeholder.
        scoutDistrictList.clear();
        final String url = URLs.SCOUT_DISTRICT + scoutRegionId;
        StringRequest strRequestDistrict = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getScoutDistrict", "" + response);
                        Log.e("SCOUT_DISTRICT", "http://portal.example/api/common/scout_districts/?id=" + scoutRegionId);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutDistrict = jo.getJSONArray("result");
                            Log.e("jaScoutDistrict", "" + jaScoutDistrict);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("999999");
                            obj.setName("--Select Scout District--");
                            scoutDistrictList.add(obj);
                            for (int i = 0; i < jaScoutDistrict.length(); i++) {
                                JSONObject category = jaScoutDistrict.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutDistrictList.add(categorys);

                            }
                            scoutDistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_DISTRICT);
                            spScoutDistrict.setAdapter(scoutDistrictAdapter);
                            scoutDistrictAdapter.setData(scoutDistrictList);

                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                String scoutDistrctValue = profileDetails != null ? DataUtil.getCommonValue(scoutDistrictList, CommonTask.optStringNullCheckValue(profileDetails.getSc_district_id())) : "";
                                Log.e("scoutDistrictValue", scoutDistrctValue + ">>>");
                                if (profileDetails != null) {
                                    spScoutDistrict.setSelection(profileDetails.getSc_district_id() != null ? scoutDistrictAdapter.getItemPosition(scoutDistrctValue) : 0);
                                }

                            } else {
                                spScoutDistrict.setSelection(0);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestDistrict = getRequestQueue();
        ExampleRequestDistrict.add(strRequestDistrict);
    }


    /////////// Scout District End ///////////


    /////////// Scout Upazila Start ///////////

    private void getScoutUpazila(final String scoutDistId) {

        // Clears the scout upazila list and requests SCOUT_UPOZILA_BASE + the scout district id.
        // The response adds placeholder "9999999" first and, in mode "1", selects the saved
        // upazila by name when the profile has one.
        scoutUpazilaList.clear();
        final String url = URLs.SCOUT_UPOZILA_BASE + scoutDistId;

        StringRequest strRequestUpazila = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("SCOUT_UPOZILA", "http://portal.example/api/common/scout_upazila/?id=" + scoutDistId);
                        Log.e("getScoutUpazila", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutUpazila = jo.getJSONArray("result");
                            Log.e("jaScoutUpazila", "" + jaScoutUpazila);

                            AreaDivision obj = new AreaDivision();
                            obj.setId("9999999");
                            obj.setName("--Select One--");
                            scoutUpazilaList.add(obj);
                            for (int i = 0; i < jaScoutUpazila.length(); i++) {
                                JSONObject category = jaScoutUpazila.getJSONObject(i);

                                AreaDivision categorys = new AreaDivision();
                                categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                scoutUpazilaList.add(categorys);

                            }
                            scoutUpazilaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_UPOZILA);
                            spScoutUpazila.setAdapter(scoutUpazilaAdapter);
                            scoutUpazilaAdapter.setData(scoutUpazilaList);


                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {
                                String scoutUpazilaValue = profileDetails != null ? DataUtil.getCommonValue(scoutUpazilaList, CommonTask.optStringNullCheckValue(profileDetails.getSc_upa_tha_id())) : "";
                                Log.e("scoutUpazilaValue", scoutUpazilaValue + ">>>");
                                if (profileDetails != null) {
                                    spScoutUpazila.setSelection(profileDetails.getSc_upa_tha_id() != null ? scoutUpazilaAdapter.getItemPosition(scoutUpazilaValue) : 0);
                                }

                            } else {
                                spScoutUpazila.setSelection(0);

                            }

                            // After the upazilas are listed, scoutUpazilaId is cleared and groups
                            // are requested for the district alone. District "12" gives
                            // SCOUT_GROUP + "12&upazila=" with an empty upazila, so a group list
                            // exists before any upazila is chosen; the upazila listener narrows it
                            // later.
                            scoutUpazilaId = "";
                            String scoutGroupUrl = URLs.SCOUT_GROUP + scoutDistId + "&upazila=" + scoutUpazilaId;
                            Log.e("scoutGroupUrl", scoutGroupUrl + ">>");
                            getScoutGroup(scoutGroupUrl);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestUpazila = getRequestQueue();
        ExampleRequestUpazila.add(strRequestUpazila);
    }


    /////////// Scout Upazila End ///////////

   /////////// Scout Group Start ///////////

    private void getScoutGroup(final String url) {

        // Takes a ready URL because its two callers build it differently. It shows the progress
        // dialog, and the old group rows stay until the response clears and rebuilds the list. An
        // empty result array leaves only the placeholder "9999999".
        showProgressDialog();
        StringRequest strRequestGroup = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("SCOUT_GROUP", "" + url);
                        Log.e("getScoutGroup", "" + response);

                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutGroup = jo.getJSONArray("result");
                            Log.e("jaScoutGroup", "" + jaScoutGroup);

                            scoutGroupList.clear();
                            AreaDivision obj = new AreaDivision();
                            obj.setId("9999999");
                            obj.setName("--Select Scout Group--");
                            scoutGroupList.add(obj);

                            if (jaScoutGroup != null && jaScoutGroup.length() > 0) {
                                for (int i = 0; i < jaScoutGroup.length(); i++) {
                                    JSONObject category = jaScoutGroup.getJSONObject(i);

                                    AreaDivision categorys = new AreaDivision();
                                    categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                    categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                    scoutGroupList.add(categorys);

                                }
                            }

                            scoutGroupAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.SELECT_SCOUT_GROUP);
                            spScoutGroup.setAdapter(scoutGroupAdapter);
                            scoutGroupAdapter.setData(scoutGroupList);
                            dismissProgressDialog();

                            Log.e("scoutGroupList", scoutGroupList.size() + ">>>>");

                            // In mode "1" the saved group is selected by name. The selection is
                            // set before the listener below is attached. The spinner reports
                            // selections after layout, and by then the listener is in place.
                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")) {

                                if (profileDetails != null) {
                                    String spScoutGroupValue = DataUtil.getCommonValue(scoutGroupList, CommonTask.optStringNullCheckValue(profileDetails.getSc_group_id()));
                                    Log.e("scoutGroupValue", spScoutGroupValue + ">>>");
                                    spScoutGroup.setSelection(profileDetails.getSc_group_id() != null ? scoutGroupAdapter.getItemPosition(spScoutGroupValue) : 0);
                                }

                            } else {
                                spScoutGroup.setSelection(0);

                            }


                            // The group listener is attached, or replaced, on each response. The
                            // list holds at least the placeholder here, so the size check passes.
                            // A real group loads its units, while the placeholder clears
                            // scoutGroupId, which the validator rejects.
                            if (scoutGroupList.size() > 0) {
                                spScoutGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView<?> parentView, View itemSelectedView, int position, long id) {
                                        if (scoutGroupList != null && scoutGroupList.size() > 0) {
                                            AreaDivision obj = (AreaDivision) parentView.getItemAtPosition(position);
                                            scoutGroupId = obj.getId();
                                            if (scoutGroupId.equalsIgnoreCase("9999999")) {
                                                scoutGroupId = "";
                                            } else {
                                                scoutGroupId = obj.getId();
                                                getScoutUnit(scoutGroupId);
                                            }
                                            Log.e("scoutGroupId= ", "" + scoutGroupId);
                                        }
                                    }

                                    public void onNothingSelected(AdapterView<?> parentView) {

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
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestPUnit = getRequestQueue();
        ExampleRequestPUnit.add(strRequestGroup);
    }


    /////////// Scout Group End ///////////

    /////////// Scout Unit Start ///////////
    private void getScoutUnit(final String groupId) {
        // Keeps the saved unit id only when the loaded group is the profile's saved group.
        // Otherwise it clears the id, so a unit of a different group is not posted until the user
        // taps one. For group "21" it requests SCOUT_UNIT + "21".
        scoutUnitList = new ArrayList<>();
        Log.e("scoutGroupId>>", "" + scoutGroupId);
        scoutUnitId = profileDetails != null && groupId.equals(profileDetails.getSc_group_id())
                ? CommonTask.optStringNullCheckValue(profileDetails.getSc_unit_id()) : "";
        final String url = URLs.SCOUT_UNIT + groupId;

        StringRequest strRequestUnit = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getScoutUnit", "http://portal.example/api/common/scout_unit/?id=" + groupId);

                        try {
                            dismissProgressDialog();
                            JSONObject jo = new JSONObject(response);
                            JSONArray jaScoutGroup = jo.getJSONArray("result");
                            Log.e("jaScoutGroup", "" + jaScoutGroup);
                            // Units are parsed as ScoutUnit and no placeholder is added. An empty
                            // list hides the unit section and shows a no-data text in its place.
                            scoutUnitList.clear();
                            if (jaScoutGroup != null && jaScoutGroup.length() > 0) {
                                for (int i = 0; i < jaScoutGroup.length(); i++) {
                                    JSONObject category = jaScoutGroup.getJSONObject(i);

                                    ScoutUnit categorys = new ScoutUnit();
                                    categorys.setId(CommonTask.optStringNullCheckValue(category.getString("id")));
                                    categorys.setName(CommonTask.optStringNullCheckValue(category.getString("name")));
                                    scoutUnitList.add(categorys);

                                }
                            }


                            Log.e("scoutUnitList", scoutUnitList.size() + ">>>");

                            scoutUnitsAdapter = new ScoutUnitsAdapter(getActivity(), scoutUnitList);
                            if (scoutUnitList != null && scoutUnitList.size() > 0) {
                                relScoutUnit.setVisibility(View.VISIBLE);
                                tvScoutUnit.setText(getResources().getString(R.string.txt_personal_info_scout_unit));
                                rcScoutUnit.setAdapter(scoutUnitsAdapter);
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                rcScoutUnit.setLayoutManager(layoutManager);
                                RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                                // The same RecyclerView is reused for every group, so the divider
                                // is added only when none exists yet; adding it on every call
                                // would stack dividers.
                                if (rcScoutUnit.getItemDecorationCount() == 0) {
                                    rcScoutUnit.addItemDecoration(itemDecoration);
                                }
                                rcScoutUnit.setHasFixedSize(true);
                            } else {
                                relScoutUnit.setVisibility(View.GONE);
                                tvScoutUnit.setText("Data is not available.");

                            }

                            // A tapped unit becomes scoutUnitId. Until the user taps one, the
                            // value set at the start of getScoutUnit stays in place.
                            scoutUnitsAdapter.setOnItemClickListener(new ScoutUnitsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, ScoutUnit obj) {
                                    Log.e("<<ScoutUnit>>>", obj.getId() + ">>>");
                                    Log.e("<<getSelectedItem>>>", scoutUnitsAdapter.getSelectedItem() + ">>>");
                                    scoutUnitId = obj.getId();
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
            public void onErrorResponse(VolleyError response) {
                dismissProgressDialog();
            }
        });
        RequestQueue ExampleRequestScoutUnit = getRequestQueue();
        ExampleRequestScoutUnit.add(strRequestUnit);
    }


    /////////// Scout Unit End ///////////

    private void getAllInstituteName(final String query) {
        // Called on every edit of the search box with the lowercased text; typing "dha" requests
        // INSTITUTE_LIST + "dha". The query is recorded as the latest before the request is sent.
        // This endpoint returns a bare JSON array rather than a "result" wrapper. No progress
        // dialog is used, and the error listener is empty, so a failed search leaves the previous
        // results showing.
        instituteList = new ArrayList<>();
        instituteList.clear();

        final String url = URLs.INSTITUTE_LIST + query;
        instituteQuery = query;
        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("INSTITUTE", "" + response);
                        // Responses can arrive out of order. One whose query differs from the
                        // newest recorded query is ignored, so an older result cannot replace the
                        // list for the current text.
                        if (!query.equals(instituteQuery)) {
                            return;
                        }
                        instituteList = new ArrayList<>();
                        try {
                            // Each element must carry "id" and "name"; a missing key throws
                            // JSONException, and the catch leaves the previous adapter showing.
                            JSONArray joInstitute = new JSONArray(response);
                            Log.e("joInstitute", "" + joInstitute);

                            for (int i = 0; i < joInstitute.length(); i++) {
                                JSONObject areaCategory = joInstitute.getJSONObject(i);

                                InstitutionItem categoryModel = new InstitutionItem();
                                categoryModel.setId(areaCategory.getString("id"));
                                categoryModel.setName(areaCategory.getString("name"));
                                instituteList.add(categoryModel);
                            }


                            // A new adapter is built for each accepted response and filtered again
                            // by the same query. The row listener is set only when rows exist. A
                            // tap copies the name into the field, stores its id in instituteId and
                            // closes the picker.
                            currentInstituteAdapter = new CurrentInstituteAdapter();
                            rvSearchResult.setAdapter(currentInstituteAdapter);
                            currentInstituteAdapter.setContactPersonList(getActivity(), instituteList);

                            Log.e("INSTITUTEquery", "" + query);
                            if (instituteList.size() > 0) {
                                currentInstituteAdapter.getFilter().filter(query);

                                currentInstituteAdapter.setOnItemClickListener(new CurrentInstituteAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, InstitutionItem obj) {
                                        Log.e("NewHighestBidObj", "" + obj.toString());
                                        etScoutsOthersInstituteName.setText(obj.getName());
                                        instituteId = obj.getId();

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
        requestQueue.add(strRequest);
    }


    /**
     * Every request in this fragment goes through the queue returned by CommonTask.getRequestQueue
     * for the host activity.
     */
    private RequestQueue getRequestQueue() {
        return CommonTask.getRequestQueue(getActivity());
    }

    /**
     * Acts only when a dialog exists and is showing, then nulls the field so the next show builds
     * a fresh one. Because the dialog is shared, one request's dismiss closes it for every lookup
     * still pending.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Creates the dialog lazily with the loading text. Back can cancel it but a touch outside
     * cannot, and cancelling also nulls the field. If the dialog is already showing it is left as
     * is, so several requests share one dialog, and it is returned to the caller.
     */
    public ProgressDialog showProgressDialog() {

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading));
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);

            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {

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
     * Requests the profile for the id stored under CommonKey.ID. When it answers, it parses the
     * profile and fills the form: mode "0" gets basic fields only, while modes "1" and "2" go
     * through setData. The error listener is empty, so a failed request leaves the form unfilled.
     */
    private void getUserDetails() {
        final String url = URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID);

        StringRequest strRequestProfile = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseProfile", response + "MainNav");
                        Log.e("profileURL", "http://portal.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getActivity(), CommonKey.ID));

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserDetails>>() {
                            }.getType();
                            List<UserDetails> obj = gson.fromJson(jsonObject.getString("result"), type);
                            Log.e("category_modelList", obj.toString() + "");

                            // The "result" value is read as a string and parsed by Gson into a
                            // list of UserDetails, and the first entry is used. An empty list
                            // makes get(0) throw IndexOutOfBoundsException, which the
                            // JSONException catch below does not cover.
                            profileDetails = obj.get(0);

                            Log.e("profileDetails", profileDetails.toString() + ">><<<");

                            // The profile's is_request value is saved under
                            // AFTER_PROFILE_IS_REQUEST and the object is cached under
                            // USER_DETAILS_OBJ. The form itself is still driven by the IS_REQUEST
                            // preference read next.
                            CommonFunction.savePreferences(getActivity(), CommonContents.AFTER_PROFILE_IS_REQUEST, CommonTask.optStringNullCheckValue(obj.get(0).getIs_request()));
                            CommonTask.saveObject(getActivity(), CommonContents.USER_DETAILS_OBJ, obj.get(0));

                            if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
                                initSetDataForUser();
                            } else if (CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("1")
                                    || CommonFunction.getPreferences(getActivity(), CommonContents.IS_REQUEST).equalsIgnoreCase("2")) {
                                setData();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

            }
        });

        RequestQueue httpUtilRequestQueueProfile = getRequestQueue();

        httpUtilRequestQueueProfile.add(strRequestProfile);

    }


    /**
     * Posts the form to ONLINE_APPLICATION as form fields built in getParams. The submission
     * dialog stays up while the request is in flight. On an error it is dismissed, and a network
     * toast appears only while the fragment is still attached.
     */
    private void sendBasicInfo() {

        pd.setMessage("Signing Up . . .");
        pd.show();

        RequestQueue requestQueueBasicInfo = getRequestQueue();

        Log.e("<<<", "http://portal.example/api/profile/scout_request_application_basic/");

        StringRequest strRequestBasicInfo = new StringRequest(Request.Method.POST, URLs.ONLINE_APPLICATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // hide() on a response keeps the dialog object, and the next attempt shows
                        // it again; the error path dismisses it instead.
                        pd.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonObjMsg = jsonObject.getString("result");
                            String jsonObjStatus = jsonObject.getString("status");

                            // status is compared as the string "true". On success the result
                            // message is toasted and FragmentWaitingGuestMember replaces the
                            // content of flContent, with this transaction added to the back stack.
                            // Otherwise only the server's message is shown and the form keeps its
                            // entries.
                            if (jsonObjStatus.equals("true")) {

                                Toast.makeText(getActivity(), jsonObjMsg, Toast.LENGTH_LONG).show();

                                FragmentWaitingGuestMember obj = new FragmentWaitingGuestMember();
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.flContent, obj).addToBackStack(null)
                                        .commit();

                            } else {

                                Toast.makeText(getActivity(), jsonObjMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", "" + error);
                pd.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }

            }
        }) {
            // Volley calls this when it builds the request body, so every value is read from the
            // fields at that moment. Ids are "" where nothing was chosen. Dates go out as the text
            // in their fields, in whatever format the date picker or the prefill left there.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();

                // Every submission is sent with is_request "1", whatever mode the form was opened
                // in.
                param.put("is_request", "1");
                param.put("first_name", etPersonalInfoFullNameEng.getText().toString());
                param.put("full_name_bn", etPersonalInfoFullNameBang.getText().toString());
                param.put("user_id", CommonFunction.getPreferences(getActivity(), CommonKey.ID));
                param.put("father_name", etPersonalInfoFathersNameEng.getText().toString());
                param.put("father_name_bn", etPersonalInfoFathersNamebang.getText().toString());
                param.put("mother_name", etPersonalInfoMothersNameEng.getText().toString());
                param.put("mother_name_bn", etPersonalInfoMothersNameBang.getText().toString());
                param.put("gender", genderSelect);
                param.put("dob", etPersonalInfoDOE.getText().toString());
                param.put("blood_group", bloodId);
                param.put("phone", etPersonalInfoMobileNo.getText().toString());
                param.put("email", etPersonalInfoEmail.getText().toString());
                param.put("religion_id", religionId);
                param.put("pre_village_house", etPersonalInfoHouseNo.getText().toString());
                param.put("pre_village_house_bn", etPersonalInfoHouseNoBn.getText().toString());
                param.put("pre_road_block", etPersonalInfoRoadNo.getText().toString());
                param.put("pre_road_block_bn", etPersonalInfoRoadNoBn.getText().toString());
                param.put("pre_division_id", divisionId);
                param.put("pre_district_id", districtId);
                param.put("pre_upa_tha_id", upazillaId);
                param.put("pre_post_office", etPersonalPostalCode.getText().toString());

                param.put("is_interested", isInterested);
                param.put("sc_cub", scCub);
                param.put("sc_scout", scExperience);
                param.put("sc_rover", scRover);
                param.put("curr_institute_id", instituteId);
                param.put("curr_class", etScoutsOthersPresentClass.getText().toString());
                param.put("curr_role_no", etScoutsOthersPresentRoll.getText().toString());
                param.put("curr_org", etScoutsOthersPresentOrganize.getText().toString());
                param.put("curr_desig", etScoutsOthersPresentDesign.getText().toString());
                param.put("join_date", etScoutsInfoDOE.getText().toString());
                param.put("member_id", memberTypeId);
                param.put("sc_section_id", scoutSectionTypeId);
                param.put("sc_badge_id", scoutBadgeId);
                param.put("sc_role_id", scoutRoleId);
                param.put("sc_region_id", scoutRegionId);
                param.put("sc_district_id", scoutDistrictId);
                param.put("sc_upa_tha_id", scoutUpazilaId);
                param.put("sc_group_id", scoutGroupId);
                param.put("sc_unit_id", scoutUnitId);


                Log.e("paramsBAsicInfo", "" + param);
                return param;
            }


        };


        // The timeout comes from CommonContents.REQUEST_TIMEOUT_MS, with zero retries and a
        // backoff multiplier of 1.0, so Volley never resends the submission after a timeout.
        strRequestBasicInfo.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.0f));
        requestQueueBasicInfo.add(strRequestBasicInfo);

    }

    /**
     * Builds a new, non-cancelable search dialog on each tap and points the dialog and
     * rvSearchResult fields at it. Only the OK button, the cross icon or picking a result closes
     * it. While it is open, each keystroke starts a new search.
     */
    private void currentInstituteDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setTitle("Submission Update ");
        dialog.setContentView(R.layout.dialog_inistitute_name_list);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        LinearLayout linearLayoutRoot = (LinearLayout) dialog.getWindow().findViewById(R.id.lin_search);
        ImageView ivCross = (ImageView) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        final EditText edtSearch = (EditText) dialog.getWindow().findViewById(R.id.edt_search);
        rvSearchResult = (RecyclerView) dialog.getWindow().findViewById(R.id.recyclerview);
        Button btnOk = (Button) dialog.getWindow().findViewById(R.id.btn_ok);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Each dialog has its own RecyclerView, so adding the divider here on every open does not
        // stack dividers.
        rvSearchResult.addItemDecoration(itemDecoration);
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
                // The text is lowercased before the request, and getAllInstituteName filters the
                // new adapter with this same lowercase text.
                String query = edtSearch.getText().toString().toLowerCase();
                getAllInstituteName(query);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
