/*
 * Lets a user review and correct basic profile details: names in English and Bangla, birth date,
 * phone, e-mail, gender, religion, blood group and present address down to upazila. onCreate
 * builds spinner adapters, toolbar and views; initUI fills text fields from the stored
 * UserDetails, loads default spinner lists, attaches listeners and, 1.5 seconds later, preselects
 * spinners from the profile when the IS_REQUEST preference is "1". Picking a division fetches its
 * districts with Volley, and picking a district fetches its upazilas. The save button runs ordered
 * checks over text fields and chosen-id fields, stopping at the first failure.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.CommonSpinnerAdapter;
import com.ixtevan.bangladeshscouts.adapter.CurrentInstituteAdapter;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.SPModel;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen is its own click listener, and onClick reacts only to the save button. Values flow
 * from the widgets into the String id fields through listeners, and the save check reads those
 * fields rather than the widgets.
 */
public class ActivityGuestBasicInfoEdit extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    /**
     * Profile read from stored preferences in initUI. When it is null the form starts empty,
     * setData does nothing and the fetch callbacks skip their preselection.
     */
    UserDetails profileDetails;

    private CoordinatorLayout constraintLayout;
    private Toolbar toolbar;
    private Dialog dialog;
    private ProgressDialog pd;

    EditText etPersonalInfoFullNameEng, etPersonalInfoFullNameBang, etPersonalInfoFathersNameEng, etPersonalInfoFathersNamebang,
            etPersonalInfoMothersNameEng, etPersonalInfoMothersNameBang, etPersonalInfoDOE, etPersonalInfoMobileNo,etPersonalInfoEmail,
            etPersonalInfoHouseNo, etPersonalInfoHouseNoBn, etPersonalInfoRoadNo, etPersonalInfoRoadNoBn, etScoutsInfoDOE,
            etPersonalPostalCode;
    private RadioButton rbScoutsMember,rbInterestedScoutsMember,rbMale,rbFemale,rbOthers;
    private RadioGroup rgScoutsMember,rgGender;

    AppCompatCheckBox cbPresentAddress;
    Button btnSaveSend;

    private Spinner spReligion, spOccupation, spBlood, spDivision, spDistrict, spUpazilla, spDivisionPermanent, spDistrictPermanent,
            spUpazillaPermanet, spScoutRole, spScoutRegion, spScoutGroup, spScoutUpazila, spScoutSectionType, spScoutDistrict, spScoutBadge,spMemberType;
    private CommonSpinnerAdapter occupationAdapter, religionAdapter, bloodAdapter, divisionAdapter, districtAdapter, upazillaAdapter,
            perDivisionAdapter, perDistrictAdapter, perUpazillaAdapter;

    private LinearLayout linScoutsAllCheckbox,linWelcomeLayout, linOthersInfo, linOthersInfoOne, linOthersInfoTwo,linScoutBadgeRole;

    EditText etScoutsOthersInstituteName, etScoutsOthersPresentClass, etScoutsOthersPresentRoll, etScoutsOthersPresentOrganize,
            etScoutsOthersPresentDesign;
    private CurrentInstituteAdapter currentInstituteAdapter;


    RecyclerView rvSearchResult;

    List<SPModel> religionListList = new ArrayList<>();
    /**
     * areaDivisionList is replaced in initSpinnerAdapter by the stored division list and then gets
     * a placeholder at index 0. The district and upazila lists are created once in onCreate, then
     * cleared and refilled in place by getDistrictPer and getUpazilla before being handed to their
     * adapters again.
     */
    List<AreaDivision> areaDivisionList = new ArrayList<>(), areaDistrictList, areaUpazillaList;

    /**
     * Chosen ids read by the save check, where "" means nothing chosen. The spinner listeners turn
     * placeholder ids into "": "999" for division, "9999" for district, "99999" for upazila, and
     * "0" for religion and blood group.
     */
    private String religionId = "", bloodId = "", divisionId = "", perDivisionId = "", districtId = "", perDistrictId = "", upazillaId = "", perUpazillaId = "", upazilaValue = "";
    private String religionValue = "";
    private String occupationId = "";
    private String occupationValue = "";
    private String scoutRegionId = "", scoutDistrictId = "", scoutUpazilaId = "";
    /**
     * Gender text tested by the save check; set by initSetDataForUser from the profile and by the
     * gender group listener, with "" meaning none.
     */
    private String genderSelect = "";

    /**
     * Loading dialog shared by showProgressDialog and dismissProgressDialog. It is set back to
     * null whenever it is dismissed or cancelled, so the next show builds a fresh one.
     */
    ProgressDialog mProgressDialog;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy; it stays null if no fetch
     * was made.
     */
    private RequestQueue mRequestQueue;

    private String scoutsMember = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_basic_info_edit);
        mContext = this;

        pd = new ProgressDialog(this);

        areaDistrictList = new ArrayList<>();
        areaUpazillaList = new ArrayList<>();

        areaDistrictList.clear();
        areaUpazillaList.clear();

        // Order matters: initSpinnerAdapter must run before initUI, because
        // initDefaultSetDataSpinner attaches those adapters and inserts a placeholder into the
        // division list loaded there. The district and upazila lists must already exist too, since
        // initDefaultSetDataSpinner may add placeholders to them.
        initSpinnerAdapter();
        initToolBar();
        initUI();

    }


    /**
     * The title goes into the custom TextView inside the toolbar, and the toolbar's own title is
     * blanked after setSupportActionBar so only that TextView carries text. The up arrow enabled
     * here is handled in onOptionsItemSelected, which finishes the activity.
     */
    private void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.txttoolbar);
        textView.setText(getResources().getString(R.string.txt_basic_update_info));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initSpinnerAdapter() {
        // Divisions come from stored data under DIVISION_LIST rather than the network; the
        // district and upazila adapters get their data later, from initDefaultSetDataSpinner or
        // the fetches.
        areaDivisionList = CommonTask.getObjectsList(ActivityGuestBasicInfoEdit.this, CommonContents.DIVISION_LIST, AreaDivision.class);
        religionAdapter = new CommonSpinnerAdapter<ActivityGuestBasicInfoEdit>(ActivityGuestBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.RELIGION);
        bloodAdapter = new CommonSpinnerAdapter<ActivityGuestBasicInfoEdit>(ActivityGuestBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.BLOOD_GROUP);
        divisionAdapter = new CommonSpinnerAdapter<ActivityGuestBasicInfoEdit>(ActivityGuestBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
        districtAdapter = new CommonSpinnerAdapter<ActivityGuestBasicInfoEdit>(ActivityGuestBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
        upazillaAdapter = new CommonSpinnerAdapter<ActivityGuestBasicInfoEdit>(ActivityGuestBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
    }


    private void initUI() {

        // The profile is read before any view is filled, because initSetDataForUser and setData
        // both depend on it.
        profileDetails = CommonTask.getObject(getApplicationContext(), CommonContents.USER_DETAILS_OBJ, UserDetails.class);

        constraintLayout = findViewById(R.id.constraintLayout);

        linOthersInfo = findViewById(R.id.lin_others_info);
        linOthersInfoOne = findViewById(R.id.lin_others_info_one);
        linOthersInfoTwo = findViewById(R.id.lin_others_info_two);

        etPersonalInfoFullNameEng = findViewById(R.id.et_personal_info_full_name_eng);
        etPersonalInfoFullNameBang = findViewById(R.id.et_personal_info_fname_bang);
        etPersonalInfoFathersNameEng = findViewById(R.id.et_personal_info_fathers_name_eng);
        etPersonalInfoFathersNamebang = findViewById(R.id.et_personal_info_fathers_name_bang);
        etPersonalInfoMothersNameEng = findViewById(R.id.et_personal_info_mothers_name_eng);
        etPersonalInfoMothersNameBang = findViewById(R.id.et_personal_info_mothers_name_bang);
        etPersonalInfoDOE = findViewById(R.id.et_personal_info_doe);
        etPersonalInfoMobileNo = findViewById(R.id.et_personal_info_mobile_no);
        etPersonalInfoEmail = findViewById(R.id.et_personal_info_email_address);
        etPersonalInfoHouseNo = findViewById(R.id.et_personal_info_house_no);
        etPersonalInfoHouseNoBn = findViewById(R.id.et_personal_info_house_no_bn);
        etPersonalInfoRoadNo = findViewById(R.id.et_personal_info_road);
        etPersonalInfoRoadNoBn = findViewById(R.id.et_personal_info_road_bn);
        etPersonalPostalCode = findViewById(R.id.edt_personal_info_postal_code);

        rgGender = findViewById(R.id.rg_gender);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        rbOthers = findViewById(R.id.rb_others);

        spReligion = findViewById(R.id.sp_religion);
        spBlood = findViewById(R.id.sp_blood);
        spDivision = findViewById(R.id.sp_division);
        spDistrict = findViewById(R.id.sp_district);
        spUpazilla = findViewById(R.id.sp_upazilla);

        // The button reports to this activity's onClick, which runs the save checks.
        btnSaveSend = (Button) findViewById(R.id.btn_save_send);
        btnSaveSend.setOnClickListener(this);

        // Text fields are filled first. Spinners get their default lists before listeners are
        // attached, and Android reports a spinner's first selection after layout, so each listener
        // then sees its item at position 0, a placeholder for division, and stores "" for it.
        initSetDataForUser();

        initDefaultSetDataSpinner();
        initActivityActions();

        // Profile-based spinner selection is deferred by 1500 ms on the main thread. By then the
        // default lists and listeners are in place, so selections made in setData reach the
        // listeners, and for division that starts the district fetch.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                netWorkAvailable();
            }
        }, 1500);
    }


    /**
     * With no connection it hands off to CommonTask.goSettingPageHomepage and skips the
     * preselection; with one it calls setData.
     */
    private void netWorkAvailable() {
        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            CommonTask.goSettingPageHomepage(getApplicationContext());
        } else {
            setData();
        }
    }

    /**
     * Fills the religion, blood group and division spinners and selects index 0. For division a
     * placeholder with id "999" is inserted at index 0, so position 0 there means nothing chosen.
     */
    private void initDefaultSetDataSpinner() {

        //---------Default Set Data for Religion Spinner---------------
        religionListList = DataUtil.getAllReligion();
        spReligion.setAdapter(religionAdapter);
        religionAdapter.setData(religionListList);
        spReligion.setSelection(0);

        //---------Default Set Data for blood group Spinner---------------
        spBlood.setAdapter(bloodAdapter);
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());
        spBlood.setSelection(0);

        //---------Default Set Data for Division Spinner---------------
        AreaDivision divisionDefault = new AreaDivision();
        divisionDefault.setId("999");
        divisionDefault.setName("--Select Division--");
        areaDivisionList.add(0, divisionDefault);

        spDivision.setAdapter(divisionAdapter);
        divisionAdapter.setData(areaDivisionList);
        spDivision.setSelection(0);

        // When IS_REQUEST is "0" the district and upazila spinners get a single placeholder item
        // each, so they show a prompt before any division is picked. For any other value they get
        // no adapter here and stay empty until getDistrictPer or getUpazilla sets one.
        if (CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST).equalsIgnoreCase("0")) {
            //---------Default Set Data for district Spinner---------------
            AreaDivision districtDefault = new AreaDivision();
            districtDefault.setId("9999");
            districtDefault.setName("--Select District--");
            areaDistrictList.add(districtDefault);

            spDistrict.setAdapter(districtAdapter);
            districtAdapter.setData(areaDistrictList);
            spDistrict.setSelection(0);

            //---------Default Set Data for Upazilla Spinner---------------
            AreaDivision upazillaDefault = new AreaDivision();
            upazillaDefault.setId("99999");
            upazillaDefault.setName("--Select One--");
            areaUpazillaList.add(upazillaDefault);

            spUpazilla.setAdapter(upazillaAdapter);
            upazillaAdapter.setData(areaUpazillaList);
            spUpazilla.setSelection(0);
        }

    }

    /**
     * Copies the profile into the text fields and gender buttons, passing each value through
     * CommonTask.optStringNullCheckValue before setText. Does nothing when no profile was stored.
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

            // The stored birth date is converted from yyyy-MM-dd to MM/dd/yyyy for display, so
            // "2001-03-15" becomes "03/15/2001".
            String doeDate = CommonTask.formatDateFromstring("yyyy-MM-dd", "MM/dd/yyyy", CommonTask.optStringNullCheckValue(profileDetails.getDob()));
            Log.e("doeDate", doeDate + "");
            etPersonalInfoDOE.setText(doeDate);
            etPersonalInfoMobileNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPhone()));
            etPersonalInfoEmail.setText(CommonTask.optStringNullCheckValue(profileDetails.getEmail()));
            // This starts from the stored value ("" when missing), then replaces it with a fixed
            // form when a known value matches, ignoring case. A stored "Other" is kept as "Others".
            genderSelect = CommonTask.optStringNullCheckValue(profileDetails.getGender());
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

            // Only the present-address text fields are filled, and the postal code field takes
            // pre_post_office. The address spinners are set separately by setData and the fetch
            // callbacks.
            etPersonalInfoHouseNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house()));
            etPersonalInfoHouseNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_village_house_bn()));
            etPersonalInfoRoadNo.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block()));
            etPersonalInfoRoadNoBn.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_road_block_bn()));
            etPersonalPostalCode.setText(CommonTask.optStringNullCheckValue(profileDetails.getPre_post_office()));
        }
    }

    /**
     * Runs only when a profile exists and IS_REQUEST is "1". It stores religion, division and
     * district ids, then selects religion, blood group and division by display text. A division
     * selection reaches its listener, which fetches districts; the district reply selects the
     * stored district by name, which fetches upazilas, and that reply selects the stored upazila
     * in turn.
     */
    private void setData() {

        String isRequest = CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST);
        if (profileDetails != null && isRequest.equalsIgnoreCase("1")) {

            Log.e("profileDetails", profileDetails + "initSetData");

            if (religionListList != null && religionListList.size() > 0) {
                String rId = CommonTask.optStringNullCheckValue(profileDetails.getReligion_id());
                religionId = rId;
                // The religion spinner is matched by display text, so the stored id is first
                // looked up to its text in the religion list.
                religionValue = DataUtil.getCommonReligion(religionListList, rId);
            }
            if (profileDetails.getPre_division_id() != null) {
                divisionId = CommonTask.optStringNullCheckValue(profileDetails.getPre_division_id());
                Log.e("Pre_p_th_name", profileDetails.getPre_division_id() + ">>>");
            }
            if (profileDetails.getPre_district_id() != null) {
                districtId = CommonTask.optStringNullCheckValue(profileDetails.getPre_district_id());
                Log.e("Pre_district_id", profileDetails.getPre_district_id() + ">>>");

            }

            Log.e("religionValue", religionValue + "");
            // Positions are looked up by text through each adapter's getItemPosition. A
            // setSelection that changes the position makes the matching listener run, which then
            // overwrites religionId, bloodId or divisionId with the id of the item it lands on.
            spReligion.setSelection(profileDetails != null ? religionAdapter.getItemPosition(religionValue) : 0);
            spBlood.setSelection(profileDetails != null ? bloodAdapter.getItemPosition(profileDetails.getBg_name_en()) : 0);
            spDivision.setSelection(profileDetails != null ? divisionAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_div_name())) : 0);

        }
    }

    /**
     * Wires the gender group and the four spinners to the String fields read by the save check.
     * The division and district listeners also start the next level's fetch.
     */
    private void initActivityActions() {

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the fixed gender text the save check tests; any other
                // id leaves the current value.
                if (checkedId == R.id.rb_male) {
                    genderSelect = "Male";
                } else if (checkedId == R.id.rb_female) {
                    genderSelect = "Female";
                } else if (checkedId == R.id.rb_others) {
                    genderSelect = "Others";
                }
            }
        });


        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(religionListList.size() > 0 && religionListList!=null)
                {
                    // The selected item is cast to SPModel, so the religion adapter must hold
                    // SPModel items.
                    SPModel spModel = (SPModel) parent.getItemAtPosition(position);
                    religionId = spModel.getId();
                    // The placeholder (id "0") counts as no religion chosen, which the save check
                    // rejects.
                    if (religionId.equalsIgnoreCase("0")) {
                        religionId = "";
                    } else {
                        religionId = spModel.getId();
                    }
                    Log.e("religionId= ", religionId + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Blood group follows the same rule as religion, id "0" becoming "", though the
                // save check does not test bloodId.
                SPModel spModel = (SPModel) parent.getItemAtPosition(position);
                bloodId = spModel.getId();
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = spModel.getId();
                }
                Log.e("bloodId= ", bloodId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(areaDivisionList.size() > 0 && areaDivisionList!=null)
                {
                    AreaDivision spModel = (AreaDivision) parent.getItemAtPosition(position);
                    divisionId = spModel.getId();
                    // Choosing the placeholder clears divisionId and fetches nothing; any real
                    // division starts getDistrictPer, which rebuilds the district list from the
                    // server.
                    if (divisionId.equalsIgnoreCase("999")) {
                        divisionId = "";
                    } else {
                        divisionId = spModel.getId();

                        getDistrictPer(divisionId);
                    }
                    Log.e("divisionId= ", divisionId + "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(areaDistrictList.size() > 0 && areaDistrictList!=null)
                {
                    AreaDivision spModel = (AreaDivision) parent.getItemAtPosition(position);
                    districtId = spModel.getId();
                    // Same rule one level down: placeholder "9999" clears districtId, and a real
                    // district fetches its upazilas through getUpazilla.
                    if (districtId.equalsIgnoreCase("9999")) {
                        districtId = "";
                    } else {
                        districtId = spModel.getId();

                        getUpazilla(districtId);
                    }
                    Log.e("districtId= ", districtId + "");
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
                // Last level of the chain, so it only stores the id, with placeholder "99999"
                // becoming "".
                if(areaUpazillaList.size() > 0 && areaUpazillaList!=null)
                {
                    AreaDivision spModel = (AreaDivision) parent.getItemAtPosition(position);

                    upazillaId = spModel.getId();
                    if (upazillaId.equalsIgnoreCase("99999")) {
                        upazillaId = "";
                    } else {
                        upazillaId = spModel.getId();
                    }
                    Log.e("upazillaId= ", upazillaId + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Only the save button is handled; other views routed here do nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save_send: {

                isAllFieldsVerifiedOnlineApp();

                break;
            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a short Snackbar anchored
     * on the offending field or spinner. The connection is tested first, so no field message
     * appears while offline. Text fields count as empty only when exactly "", so a field holding
     * spaces passes.
     */
    private void isAllFieldsVerifiedOnlineApp() {

        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar snackBar = Snackbar.make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG);
            snackBar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            snackBar.setActionTextColor(Color.RED);
            snackBar.show();
            return;
        } else {

            if (etPersonalInfoFullNameEng.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoFullNameEng, getResources().getString(R.string.toast_please_input_your_fname_en), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoFullNameBang.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoFullNameBang, getResources().getString(R.string.toast_please_input_your_fname_bn), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoFathersNameEng.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoFathersNameEng, getResources().getString(R.string.toast_please_input_your_father_name_en), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoFathersNamebang.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoFathersNamebang, getResources().getString(R.string.toast_please_input_your_father_name_bn), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoMothersNameEng.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoMothersNameEng, getResources().getString(R.string.toast_please_input_your_mother_name_en), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoMothersNameBang.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoMothersNameBang, getResources().getString(R.string.toast_please_input_your_mother_name_bn), Snackbar.LENGTH_SHORT).show();
                return;
            }

            // An empty e-mail is allowed; only a non-empty one is validated
            if (etPersonalInfoEmail.getText().toString().equalsIgnoreCase("")) {
                etPersonalInfoEmail.setText("");
            } else if (!CommonTask.isValidMail(etPersonalInfoEmail.getText().toString())) {
                Snackbar.make(etPersonalInfoEmail, getResources().getString(R.string.toast_please_input_valid_email), Snackbar.LENGTH_SHORT).show();
                return;
            }

            // Gender, religion, division, district and upazila are read from the String fields,
            // not from the widgets. The spinner and gender listeners, initSetDataForUser or setData
            // write those fields, and "" means not chosen.
            if (etPersonalInfoDOE.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoDOE, getResources().getString(R.string.toast_please_input_your_doe), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (genderSelect.equalsIgnoreCase("")) {
                Snackbar.make(rgGender, getResources().getString(R.string.toast_please_input_your_gender), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoMobileNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoMobileNo, getResources().getString(R.string.toast_please_input_your_mobile_no), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (religionId.equalsIgnoreCase("")) {
                Snackbar.make(spReligion, getResources().getString(R.string.toast_please_input_your_religion), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoHouseNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoHouseNo, getResources().getString(R.string.toast_please_input_your_house_no), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoHouseNoBn.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoHouseNoBn, getResources().getString(R.string.toast_please_input_your_house_no_bn), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoRoadNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoRoadNo, getResources().getString(R.string.toast_please_input_your_road_no), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (etPersonalInfoRoadNoBn.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalInfoRoadNoBn, getResources().getString(R.string.toast_please_input_your_road_no_bn), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (divisionId.equalsIgnoreCase("")) {
                Snackbar.make(spDivision, getResources().getString(R.string.toast_please_input_your_division), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (districtId.equalsIgnoreCase("")) {
                Snackbar.make(spDistrict, getResources().getString(R.string.toast_please_input_your_district), Snackbar.LENGTH_SHORT).show();
                return;
            } else if (upazillaId.equalsIgnoreCase("")) {
                Snackbar.make(spUpazilla, getResources().getString(R.string.toast_please_input_your_upazila), Snackbar.LENGTH_SHORT).show();
                return;
            } else {
                if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
                    Snackbar snackBar = Snackbar.make(constraintLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG);
                    snackBar.setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });
                    snackBar.setActionTextColor(Color.RED);
                    snackBar.show();
                    return;
                }
            }
        }
    }


    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items go to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the queue's dispatchers, if a queue was ever created, so fetches still waiting are not
     * processed once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

    /**
     * Builds one queue on the application context the first time a fetch needs it and returns that
     * same queue afterwards.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Clears the district list, shows the loading dialog and requests districts for the division
     * id appended to the URL. The reply must be an object whose "result" array holds objects with
     * "id" and "name"; the list is rebuilt as the "9999" placeholder followed by those entries,
     * and the adapter is set again. With IS_REQUEST "1" and a profile, the stored district is
     * selected by name, otherwise index 0. JSON errors and request failures only dismiss the
     * dialog.
     */
    private void getDistrictPer(String pId) {
        areaDistrictList.clear();
        String distPer = URLs.DISTRICT_URL + pId;
        showProgressDialog();
        StringRequest stringRequest = new StringRequest(distPer, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("DISTRICT_URL", "" + distPer);
                Log.e("responsedis", "" + response);

                try {
                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("resultDistrict", "" + jaResult);
                    // The dialog is dismissed as soon as the array is parsed, before the list is
                    // rebuilt.
                    dismissProgressDialog();

                    //---------Default Set Data for district Spinner---------------
                    AreaDivision districtDefault = new AreaDivision();
                    districtDefault.setId("9999");
                    districtDefault.setName("--Select District--");
                    areaDistrictList.add(districtDefault);

                    AreaDivision distData;
                    // Example: a result of two districts gives a list of three, placeholder at 0
                    // and districts at 1 and 2, so each spinner position is one more than its
                    // array index.
                    for (int i = 0; i < jaResult.length(); i++) {
                        distData = new AreaDivision();
                        JSONObject jo1 = jaResult.getJSONObject(i);
                        distData.setId(CommonTask.optStringNullCheckValue(jo1.getString("id")));
                        distData.setName(CommonTask.optStringNullCheckValue(jo1.getString("name")));

                        areaDistrictList.add(distData);
                    }

                    spDistrict.setAdapter(districtAdapter);
                    districtAdapter.setData(areaDistrictList);

                    String isRequest = CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST);
                    if (isRequest.equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            // A selection that lands on a real district lets the district listener
                            // fetch that district's upazilas.
                            spDistrict.setSelection(profileDetails != null ? districtAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_district_name())) : 0);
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
            public void onErrorResponse(VolleyError error) {

                dismissProgressDialog();
            }
        });
        // One request queue is shared by every fetch.
        getRequestQueue().add(stringRequest);

    }

    /**
     * Same shape as getDistrictPer one level down, using the "99999" placeholder. It shows no
     * dialog of its own, but its dismissProgressDialog calls close whichever loading dialog is
     * showing.
     */
    private void getUpazilla(String districtId) {
        areaUpazillaList.clear();
        String upaUrl = URLs.UPAZILLA_URL + districtId;

        StringRequest stringRequest = new StringRequest(upaUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    JSONArray jaResult = jo.getJSONArray("result");
                    Log.e("jaResultUpazilla", "" + jaResult);
                    Log.e("urlUpzilla", "" + upaUrl);

                    dismissProgressDialog();

                    //---------Default Set Data for Upazilla Spinner---------------
                    AreaDivision upazillaDefault = new AreaDivision();
                    upazillaDefault.setId("99999");
                    upazillaDefault.setName("--Select One--");
                    areaUpazillaList.add(upazillaDefault);

                    AreaDivision upaData;
                    JSONObject jo1;
                    for (int i = 0; i < jaResult.length(); i++) {
                        jo1 = jaResult.getJSONObject(i);
                        upaData = new AreaDivision();
                        upaData.setId(CommonTask.optStringNullCheckValue(jo1.getString("id")));
                        upaData.setName(CommonTask.optStringNullCheckValue(jo1.getString("name")));
                        areaUpazillaList.add(upaData);
                    }

                    spUpazilla.setAdapter(upazillaAdapter);
                    upazillaAdapter.setData(areaUpazillaList);
                    String isRequest = CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST);

                    if (isRequest.equalsIgnoreCase("1")) {
                        if (profileDetails != null) {
                            // upazillaId is set from the profile first; if the selection below
                            // moves the spinner, the upazila listener replaces it with the id of
                            // the item selected.
                            upazillaId = CommonTask.optStringNullCheckValue(profileDetails.getPre_upa_tha_id());
                            spUpazilla.setSelection(profileDetails.getPre_up_th_name() != null ? upazillaAdapter.getItemPosition(CommonTask.optStringNullCheckValue(profileDetails.getPre_up_th_name())) : 0);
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
            public void onErrorResponse(VolleyError error) {

                dismissProgressDialog();
            }
        });

        getRequestQueue().add(stringRequest);
    }

    /**
     * Builds the dialog only when none exists and shows it if hidden, so overlapping fetches share
     * one dialog. It can be cancelled with the back key but not by touching outside, and
     * cancelling drops the reference just as dismissProgressDialog does.
     */
    public ProgressDialog showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(ActivityGuestBasicInfoEdit.this);
            mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading));

            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);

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
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }


    /**
     * Does nothing unless the dialog is showing; otherwise it dismisses it and drops the reference
     * so showProgressDialog builds a new one next time.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
