/*
 * Lets the signed-in user edit their basic profile. Cached user details prefill the text fields,
 * the gender radio buttons and the spinners, and the edited values go back to the server as a form
 * POST. Division, district and upazila lists (for both the present and the permanent address) and
 * the occupation list arrive through GET requests on one shared Volley queue. Each of these lists
 * is headed by a placeholder whose sentinel id the selection listeners turn into an empty string,
 * and the listeners keep the chosen ids in String fields that validation and the request
 * parameters later read.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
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
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.InstitutionItem;
import com.ixtevan.bangladeshscouts.model.SPModel;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the date field, the institute field and both buttons all go
 * through the single onClick switch registered in initUI.
 */
public class ActivityBasicInfoEdit extends AppCompatActivity implements View.OnClickListener {
    /**
     * Blocking dialog shown while the save request runs. Each sendBasicInfoEdit call creates a new
     * one, and it is dismissed by that request's callbacks or in onDestroy.
     */
    ProgressDialog progressDialog;
    private ProgressDialog pd;
    /**
     * Present-address spinners (spDivision, spDistrict, spUpazilla) and permanent-address spinners
     * (spDivisionPermanent, spDistrictPermanent, spUpazillaPermanet) each get their own adapter
     * and list, because the two addresses can point to different divisions and districts.
     */
    private Spinner spReligion, spBlood, spDivision, spDistrict, spUpazilla,spDivisionPermanent,spUpazillaPermanet,spDistrictPermanent,spScoutUpazila,spScoutDistrict,spScoutRegion,spOccupation;
    private Spinner spMemberType, spScoutBadge, spScoutGroup, spScoutRole, spScoutSectionType;
    /**
     * Adapters are replaced, not updated, whenever their list is fetched again, so a field may
     * point to a newer adapter than the one first attached.
     */
    private CommonSpinnerAdapter religionAdapter, bloodAdapter, divisionAdapter, districtAdapter, upazillaAdapter,perDivisionAdapter,perDistrictAdapter,perUpazillaAdapter,occupationAdapter;

    private RadioGroup rgGender, rgScoutsMember;
    private RadioButton rbMale,rbFemale,rbOthers,rbScoutsMember,rbInterestedScoutsMember;
    private Button btnUpdateBasicSave, btnUpdateBasicCancel;
    private Dialog dialog;
    RecyclerView rvSearchResult;
    private CurrentInstituteAdapter currentInstituteAdapter;

    private TextView tvScoutsoOhersInistituteName;


    /**
     * Filled once from DataUtil in getBloodGroup. setDataCall also uses it to turn the stored
     * religion id into the label the adapter can locate.
     */
    List<SPModel> religionListList;
    /**
     * Each area list is rebuilt by its fetch method and handed to an adapter; index 0 holds the
     * placeholder entry added ahead of the server items.
     */
    List<AreaDivision> areaDivisionList,areaUpazillaList,areaDistrictList,areaPerUpazillaList,areaPerDistrictList, areaPerDivisionList,areaOccupationList;
    /**
     * Results of the latest institute search, rebuilt inside each response before being handed to
     * a new CurrentInstituteAdapter.
     */
    List<InstitutionItem> instituteList;

    /**
     * Selected ids, where an empty string means nothing chosen. The listeners also set this empty
     * state when a placeholder is picked, and isAllFieldsVerifiedEdit refuses to submit while a
     * required id is still empty. upazilaValue and religionValue hold display names rather than
     * ids.
     */
    private String religionId = "", bloodId = "", divisionId = "", perDivisionId = "",districtId = "",perDistrictId = "",upazillaId = "",perUpazillaId = "",upazilaValue = "",religionValue = "";
    /**
     * occupationId is sent as occupation_id and occupationValue, the selected item's name, as
     * occupation; validation requires neither.
     */
    private String occupationId = "", occupationValue = "";
    private String scoutRegionId = "",scoutDistrictId = "",scoutUpazilaId = "";
    /**
     * Holds "Male", "Female" or "Others" once a gender is known, set either by setDataCall from
     * the profile or by the radio group listener; while empty, saving is blocked.
     */
    private String genderSelect = "";
    private String scoutsMember = "";

    Context mContext;


    /**
     * linBasicUpdateInfo is the anchor view for the network-error Snackbar, since that message
     * belongs to no single field.
     */
    private LinearLayout linBasicUpdateInfo, linScoutBadgeRole, linOthersInfo,linOthersInfoOne,linOthersInfoTwo,linScoutsAllCheckbox;
    EditText etPersonalInfoFullNameEng,etPersonalInfoFullNameBang,etPersonalInfoFathersNameEng,etPersonalInfoFathersNamebang,etPersonalInfoMothersNameEng,etPersonalInfoMothersNameBang;
    EditText etPersonalInfoDOE,etNationalId,etBirthId,etTelephoneNo,etPassport,etEmergencyContact,etPersonalInfoMobileNo,etPersonalInfoEmail;
    EditText etPersonalInfoHouseNo,etPersonalInfoHouseNoBn;
    EditText etPersonalInfoRoadNo,etPersonalInfoRoadNoBn,etPersonalInfoPostalCode;
    EditText etPersonalPerHouseNo,etPersonalPerRoad,etPersonalPerPostCode;
    EditText etScoutsOthersInstituteName,etScoutsOthersPresentClass,etScoutsOthersPresentRoll;
    EditText etScoutsOthersPresentDesign,etScoutsOthersPresentOrganize;
    private TextView tvScoutsoOhersPresentClass,tvScoutsoOhersPresentRoll;

    /**
     * When checked, the present address doubles as the permanent one: validation skips the
     * permanent fields and getParams copies the present values into the per_ keys.
     */
    AppCompatCheckBox cbPresentAddress;



    private Toolbar toolbar;
    /**
     * Built lazily by showProgressDialog and set back to null whenever it is dismissed or
     * cancelled, so the next call builds a fresh one.
     */
    ProgressDialog mProgressDialog;
    /**
     * Cached profile read in initUI. When it is null, no field is prefilled and the fetch
     * callbacks select position 0 instead of a saved name.
     */
    UserDetails userProfileDetails;
    /**
     * Single Volley queue created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;


    /**
     * Call order matters. initUI finds the views and loads userProfileDetails before anything
     * reads them, and getBloodGroup builds the religion and blood adapters that setDataCall then
     * positions. The selection listeners are attached last, after those initial setSelection
     * calls. The three fetch calls only queue requests, and their spinners fill later when the
     * responses arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_update_info);
        mContext = this;
        pd = new ProgressDialog(ActivityBasicInfoEdit.this);
        initToolBar();
        initUI();
        getDataDivision();
        getBloodGroup();
        getOccupationList();
        setDataCall();
        radioButtonAction();
        initActivityActions();
    }

    /**
     * Shows the screen title in the toolbar's own TextView and empties the built-in title so it is
     * not drawn twice. The Up arrow enabled here is handled by onOptionsItemSelected.
     */
    private void initToolBar() {


        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.txttoolbar);
        tvTitle.setText(getResources().getString(R.string.txt_basic_update_info));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    private void initUI() {
        // Profile stored earlier under CommonContents.USER_DETAILS_OBJ and read back as a
        // UserDetails object. It may be null, which setDataCall checks before prefilling.
        userProfileDetails = CommonTask.getObject(getApplicationContext(), CommonContents.USER_DETAILS_OBJ, UserDetails.class);

        linBasicUpdateInfo = findViewById(R.id.lin_basic_update_info);

        linOthersInfoOne = findViewById(R.id.lin_others_info_one);


        etPersonalInfoFullNameEng = findViewById(R.id.et_personal_info_full_name_eng);
        etPersonalInfoFullNameBang = findViewById(R.id.et_personal_info_fname_bang);
        etPersonalInfoFathersNameEng = findViewById(R.id.et_personal_info_fathers_name_eng);
        etPersonalInfoFathersNamebang = findViewById(R.id.et_personal_info_fathers_name_bang);
        etPersonalInfoMothersNameEng = findViewById(R.id.et_personal_info_mothers_name_eng);
        etPersonalInfoMothersNameBang = findViewById(R.id.et_personal_info_mothers_name_bang);
        etPersonalInfoDOE = findViewById(R.id.et_personal_info_doe);
        etNationalId = findViewById(R.id.et_personal_info_national_id);
        etBirthId = findViewById(R.id.et_personal_info_birth_id);
        etTelephoneNo = findViewById(R.id.et_personal_info_telephone_no);
        etPassport = findViewById(R.id.et_personal_info_passport);
        etEmergencyContact = findViewById(R.id.et_personal_info_emergency_contact);
        etPersonalInfoMobileNo = findViewById(R.id.et_personal_info_mobile_no);
        etPersonalInfoEmail = findViewById(R.id.et_personal_info_email_address);
        etPersonalInfoHouseNo = findViewById(R.id.et_personal_info_house_no);

        etPersonalInfoHouseNoBn = findViewById(R.id.et_personal_info_house_no_bn);

        etPersonalInfoRoadNo = findViewById(R.id.et_personal_info_road);

        etPersonalInfoRoadNoBn = findViewById(R.id.et_personal_info_road_bn);
        etPersonalInfoPostalCode = findViewById(R.id.edt_personal_info_postal_code);
        etPersonalPerHouseNo = findViewById(R.id.et_personal_permanent_house_no);
        etPersonalPerRoad = findViewById(R.id.et_personal_permanent_road);
        etPersonalPerPostCode = findViewById(R.id.edt_permanent_postal_code);
        etScoutsOthersInstituteName = findViewById(R.id.et_scouts_others_institute_name);
        etScoutsOthersPresentClass = findViewById(R.id.et_scout_others_present_class);
        etScoutsOthersPresentRoll = findViewById(R.id.et_scout_others_present_roll);

        tvScoutsoOhersInistituteName = findViewById(R.id.tv_scouts_others_institute_name);
        tvScoutsoOhersPresentClass = findViewById(R.id.tv_scouts_others_present_class);
        tvScoutsoOhersPresentRoll = findViewById(R.id.tv_scouts_others_present_roll);

        rgGender = findViewById(R.id.rg_gender);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        rbOthers = findViewById(R.id.rb_others);
        cbPresentAddress = findViewById(R.id.cb_present_address);

        spReligion = findViewById(R.id.sp_religion);
        spBlood = findViewById(R.id.sp_blood);
        spDivision = findViewById(R.id.sp_division);
        spDivisionPermanent = findViewById(R.id.sp_division_permanent);
        spDistrict = findViewById(R.id.sp_district);
        spDistrictPermanent = findViewById(R.id.sp_district_permanent);
        spUpazilla = findViewById(R.id.sp_upazilla);
        spUpazillaPermanet = findViewById(R.id.sp_upazilla_permanent);

        spOccupation = findViewById(R.id.sp_occupation);


        btnUpdateBasicSave = findViewById(R.id.btn_update_basic_save);
        btnUpdateBasicCancel = findViewById(R.id.btn_update_basic_cancel);



        tvScoutsoOhersInistituteName.setText(getResources().getString(R.string.txt_scouts_others_info_current_institute));

        tvScoutsoOhersPresentClass.setText(getResources().getString(R.string.txt_scouts_others_info_current_class));
        tvScoutsoOhersPresentRoll.setText(getResources().getString(R.string.txt_scouts_others_info_current_roll_no));


        // All four click targets share this activity's onClick, which switches on the view id;
        // clicking the date field opens a picker bound to it.
        etPersonalInfoDOE.setOnClickListener(this);
        etScoutsOthersInstituteName.setOnClickListener(this);
        btnUpdateBasicSave.setOnClickListener(this);
        btnUpdateBasicCancel.setOnClickListener(this);

    }

    /**
     * Appends a placeholder entry to the present district and upazila lists, attaches fresh
     * division and upazila adapters and moves the district and upazila spinners to position 0.
     */
    private void initDefaultSetDataSpinner() {
        AreaDivision dDefaultdistrict = new AreaDivision();
        dDefaultdistrict.setId("9999");
        dDefaultdistrict.setName("--Select District--");
        areaDistrictList.add(dDefaultdistrict);

        divisionAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
        spDivision.setAdapter(divisionAdapter);
        districtAdapter.setData(areaDistrictList);
        spDistrict.setSelection(0);


        AreaDivision dDefaultUpazila = new AreaDivision();
        dDefaultUpazila.setId("99999");
        dDefaultUpazila.setName("--Select One--");
        areaUpazillaList.add(dDefaultUpazila);

        upazillaAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
        spUpazilla.setAdapter(upazillaAdapter);
        upazillaAdapter.setData(areaUpazillaList);
        spUpazilla.setSelection(0);
    }

    /**
     * Copies the cached profile into the form. Text values pass through
     * CommonTask.optStringNullCheckValue before being shown. Spinners whose lists come from the
     * network are not positioned here; the fetch methods select the saved names when their
     * responses arrive.
     */
    private void setDataCall() {
        if (userProfileDetails != null) {
            Log.e("userProfileDetails", "" + userProfileDetails.toString());
            etPersonalInfoFullNameEng.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getFirst_name()));
            etPersonalInfoFullNameBang.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getFull_name_bn()));
            etPersonalInfoFathersNameEng.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getFather_name()));
            etPersonalInfoFathersNamebang.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getFather_name_bn()));
            etPersonalInfoMothersNameEng.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getMother_name()));
            etPersonalInfoMothersNameBang.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getMother_name_bn()));
            // The stored date is reformatted for display, so "2001-05-09" becomes "09-05-2001".
            // The field's text is later sent as dob exactly as shown.
            String getDob = CommonTask.formatDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", userProfileDetails.getDob());
            etPersonalInfoDOE.setText(getDob);
            etPersonalInfoMobileNo.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPhone()));
            etPersonalInfoEmail.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getEmail()));
            etPersonalInfoHouseNo.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_village_house()));
            etPersonalInfoHouseNoBn.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_village_house_bn()));
            etPersonalInfoRoadNo.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_road_block()));
            etPersonalInfoRoadNoBn.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_road_block_bn()));
            etPersonalInfoPostalCode.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_post_office()));
            etPersonalPerHouseNo.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_village_house()));
            etPersonalPerRoad.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_road_block()));
            etPersonalPerPostCode.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_post_office()));
            etScoutsOthersInstituteName.setText(CommonTask.optStringNullCheckValue(userProfileDetails.getInstitute_name()));

            //gender
            if (CommonTask.optStringNullCheckValue(userProfileDetails.getGender()).equals("Male")) {
                rbMale.setChecked(true);
                genderSelect = "Male";
            } else if (CommonTask.optStringNullCheckValue(userProfileDetails.getGender()).equals("Female")) {
                rbFemale.setChecked(true);
                genderSelect = "Female";
            } else if (CommonTask.optStringNullCheckValue(userProfileDetails.getGender()).equals("Other")) {
                rbOthers.setChecked(true);
                genderSelect = "Others";
            }


            //Religion
            religionValue = DataUtil.getCommonReligion(religionListList, CommonTask.optStringNullCheckValue(userProfileDetails.getReligion_id()));


            // Both adapters already exist, since getBloodGroup ran before this method. Blood group
            // is matched by the English name stored in the profile.
            spReligion.setSelection(userProfileDetails != null ? religionAdapter.getItemPosition(religionValue) : 0);
            spBlood.setSelection(userProfileDetails != null ? bloodAdapter.getItemPosition(CommonTask.optStringNullCheckValue(userProfileDetails.getBg_name_en())) : 0);
            // These requests use the saved division and district ids directly, so the dependent
            // lists load without waiting for the division list. They run alongside the division
            // request, and each response selects the saved name on its own.
            getDistrictPre(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_division_id()));
            getUpazilla(CommonTask.optStringNullCheckValue(userProfileDetails.getPre_district_id()));

            getDistrictPer(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_division_id()));
            getPerUpazilla(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_district_id()));

        }
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id: the date field opens CommonTask.datePicker bound to that
        // field, the institute field opens the search dialog, save runs validation, and cancel
        // closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.et_personal_info_doe:
                CommonTask.datePicker(etPersonalInfoDOE, mContext);
                break;
            case R.id.et_scouts_others_institute_name:
                currentInstituteDialog();
                break;
            case R.id.btn_update_basic_save:
                isAllFieldsVerifiedEdit();
                break;
            case R.id.btn_update_basic_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home and closes the screen the same way
        // the cancel button does; any other item goes to the default handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the form in a fixed order and shows a Snackbar for the first failure only,
     * anchored to the offending view. Nothing is sent until every check passes, after which
     * sendBasicInfoEdit is called. A text field counts as filled when its text is not exactly
     * empty, so a value made only of spaces passes.
     */
    private void isAllFieldsVerifiedEdit() {
        // Connectivity is checked first, so field messages are not shown while offline.
        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(linBasicUpdateInfo, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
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
            // An empty email is allowed; only a non-empty invalid one stops the check
            if (etPersonalInfoEmail.getText().toString().equalsIgnoreCase("")) {
                etPersonalInfoEmail.setText("");
            } else if (!CommonTask.isValidMail(etPersonalInfoEmail.getText().toString())) {
                Snackbar.make(etPersonalInfoEmail, getResources().getString(R.string.toast_please_input_valid_email), Snackbar.LENGTH_SHORT).show();
                return;
            }

            // Second chain of checks, reached only when the email is empty or valid.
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
            } else if (!cbPresentAddress.isChecked() && etPersonalPerHouseNo.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalPerHouseNo, getResources().getString(R.string.toast_please_input_your_per_house_no), Snackbar.LENGTH_SHORT).show();
            } else if (!cbPresentAddress.isChecked() && etPersonalPerRoad.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(etPersonalPerRoad, getResources().getString(R.string.toast_please_input_your_per_road_no), Snackbar.LENGTH_SHORT).show();
            } else if (!cbPresentAddress.isChecked() && perDivisionId.equalsIgnoreCase("")) {
                Snackbar.make(spDivisionPermanent, getResources().getString(R.string.toast_please_input_your_per_division), Snackbar.LENGTH_SHORT).show();
            } else if (!cbPresentAddress.isChecked() && perDistrictId.equalsIgnoreCase("")) {
                Snackbar.make(spDivisionPermanent, getResources().getString(R.string.toast_please_input_your_per_district), Snackbar.LENGTH_SHORT).show();
            } else if (!cbPresentAddress.isChecked() && perUpazillaId.equalsIgnoreCase("")) {
                Snackbar.make(spUpazillaPermanet, getResources().getString(R.string.toast_please_input_your_per_upazila), Snackbar.LENGTH_SHORT).show();
            } else if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
                Snackbar.make(linBasicUpdateInfo, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setActionTextColor(Color.RED)
                        .show();
            }
            else {
                // Every check passed, so the form is posted.
                sendBasicInfoEdit();
            }
        }

    }

    /**
     * Dismissing the save dialog avoids leaking its window once the activity is gone. Stopping the
     * queue halts its dispatchers, so queued requests are not processed afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * All requests share one queue built on first use. It is created with the application context
     * rather than with this activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Each listener copies the chosen item's id into its field and turns the placeholder's
     * sentinel id into an empty string, which validation treats as missing. These sentinels must
     * match the ids given to the placeholders where each list is built: "999" for divisions,
     * "09999" for present districts, "009999" for permanent districts, "99999" for upazilas and
     * "999999" for occupations.
     */
    private void initActivityActions() {
        spReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports its initial selection once it is laid out. That is how
                // religionId and bloodId pick up the values positioned by setDataCall without any
                // user tap.
                SPModel spModel = (SPModel) parent.getItemAtPosition(position);
                religionId = spModel.getId();
                // An id of "0" is treated as no religion chosen and leaves religionId empty, which
                // blocks saving.
                if (religionId.equalsIgnoreCase("0")) {
                    religionId = "";
                } else {
                    religionId = spModel.getId();
                }
                Log.e("religionId= ", "" + religionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SPModel spModel = (SPModel) parent.getItemAtPosition(position);
                bloodId = spModel.getId();
                // Blood group is optional for saving, but "0" is still cleared, so an empty
                // blood_group is sent when nothing real is chosen.
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = spModel.getId();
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
                AreaDivision areaDivision = (AreaDivision) parent.getItemAtPosition(position);
                divisionId = areaDivision.getId();

                // "999" is the id getDataDivision gives its placeholder. Picking it clears
                // divisionId without fetching districts, so the district spinner keeps whatever
                // list it last showed.
                if (divisionId.equalsIgnoreCase("999")) {
                    divisionId = "";
                } else {
                    divisionId = areaDivision.getId();
                    // Starts a district fetch for the chosen division. Its response replaces the
                    // district adapter and tries to select the profile's saved district name.
                    getDistrictPre(divisionId);
                    spDivision.setSelection(CommonTask.optStringNullCheckValue(areaDivision.getName()) != null ? divisionAdapter.getItemPosition(CommonTask.optStringNullCheckValue(areaDivision.getName())) : 0);

                }
                Log.e("divisionId= ", "" + divisionId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDivisionPermanent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaDivision areaDivision = (AreaDivision) parent.getItemAtPosition(position);
                perDivisionId = areaDivision.getId();

                // Same sentinel as the present division list, since both spinners share one list.
                // A real choice fetches districts into the permanent district spinner only.
                if (perDivisionId.equalsIgnoreCase("999")) {
                    perDivisionId = "";
                } else {
                    perDivisionId = areaDivision.getId();
                    getDistrictPer(perDivisionId);
                    spDivisionPermanent.setSelection(CommonTask.optStringNullCheckValue(areaDivision.getName()) != null ? perDivisionAdapter.getItemPosition(CommonTask.optStringNullCheckValue(areaDivision.getName())) : 0);

                }
                Log.e("divisionId= ", "" + divisionId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaDivision areaDistrict = (AreaDivision) parent.getItemAtPosition(position);
                districtId = areaDistrict.getId();
                // "09999" is the placeholder id that getDistrictPre puts at the head of the
                // present district list.
                if (districtId.equalsIgnoreCase("09999")) {
                    districtId = "";
                } else {
                    districtId = areaDistrict.getId();
                    // A real district loads its upazilas into the present upazila spinner.
                    getUpazilla(districtId);
                }
                Log.e("districtId= ", "" + districtId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spDistrictPermanent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaDivision areaDistrict = (AreaDivision) parent.getItemAtPosition(position);
                perDistrictId = areaDistrict.getId();
                // "009999" is the permanent list's own placeholder id from getDistrictPer, kept
                // distinct from the present list's.
                if (perDistrictId.equalsIgnoreCase("009999")) {
                    perDistrictId = "";
                } else {
                    perDistrictId = areaDistrict.getId();
                    getPerUpazilla(perDistrictId);
                }
                Log.e("districtId= ", "" + districtId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spUpazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaDivision areaUpzilla = (AreaDivision) parent.getItemAtPosition(position);
                // Both the name and the id are recorded, but only the id is cleared for the
                // placeholder, and only the id is sent.
                upazilaValue = areaUpzilla.getName();
                upazillaId = areaUpzilla.getId();
                if (upazillaId.equalsIgnoreCase("99999")) {
                    upazillaId = "";
                } else {

                    upazillaId = areaUpzilla.getId();
                }
                Log.e("upazillaId= ", "" + upazillaId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spUpazillaPermanet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AreaDivision areaPerUpzilla = (AreaDivision) parent.getItemAtPosition(position);
                perUpazillaId = areaPerUpzilla.getId();
                // "99999" marks the placeholder in both upazila lists, present and permanent.
                if (perUpazillaId.equalsIgnoreCase("99999")) {
                    perUpazillaId = "";
                } else {

                    perUpazillaId = areaPerUpzilla.getId();
                }
                Log.e("perUpazillaId= ", "" + perUpazillaId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                AreaDivision areaOccupation = (AreaDivision) parent.getItemAtPosition(position);
                // The selected name is stored alongside the id because getParams sends both, as
                // occupation and occupation_id.
                occupationValue = areaOccupation.getName();
                occupationId = areaOccupation.getId();

                // "999999" is the placeholder id added by getOccupationList.
                if (occupationId.equalsIgnoreCase("999999")) {
                    occupationId = "";
                } else {
                    occupationId = areaOccupation.getId();
                }
                Log.e("districtId= ", "" + districtId);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Maps the checked button to the exact string sent as gender; the third button yields
     * "Others".
     */
    private void radioButtonAction() {
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_male) {
                    genderSelect = "Male";
                } else if (checkedId == R.id.rb_female) {
                    genderSelect = "Female";
                } else if (checkedId == R.id.rb_others) {
                    genderSelect = "Others";
                }

            }
        });
    }


    /**
     * Builds the religion and blood adapters synchronously from DataUtil's local lists, with no
     * request, so they exist before setDataCall positions them. Only the religion spinner is moved
     * to position 0 here; the blood spinner keeps its initial position until setDataCall runs.
     */
    private void getBloodGroup() {
        religionListList = DataUtil.getAllReligion();
        religionAdapter = new CommonSpinnerAdapter<SPModel>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.RELIGION);
        spReligion.setAdapter(religionAdapter);
        religionAdapter.setData(religionListList);
        spReligion.setSelection(0);

        bloodAdapter = new CommonSpinnerAdapter<SPModel>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.BLOOD_GROUP);
        spBlood.setAdapter(bloodAdapter);
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());

    }

    /**
     * Fetches all divisions once and feeds the same list to both the present and permanent
     * division spinners. The response is expected to be an object whose "result" array holds items
     * with "id" and "name". A missing key or malformed body throws JSONException, which is only
     * printed and leaves both spinners unfilled. A network failure shows the network error toast.
     */
    private void getDataDivision() {

        areaDivisionList = new ArrayList<>();
        areaDivisionList.clear();

        final String urlDivision = URLs.AREA_URL;
        StringRequest stringRequestDivision = new StringRequest(Request.Method.GET, urlDivision,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("AREA_URL", urlDivision);
                        Log.e("respDivision", "" + response);
                        try {
                            JSONObject jsonObjectInc = new JSONObject(response);
                            JSONArray jaResultDivision = jsonObjectInc.getJSONArray("result");
                            Log.e("divisionResult", "" + jaResultDivision);

                            // The placeholder goes first so that position 0 prompts for a choice;
                            // its id "999" is what the division listeners clear.
                            AreaDivision dDefaultdivision = new AreaDivision();
                            dDefaultdivision.setId("999");
                            dDefaultdivision.setName("--Select Division--");
                            areaDivisionList.add(dDefaultdivision);

                            for (int i = 0; i < jaResultDivision.length(); i++) {
                                JSONObject jsonObject = jaResultDivision.getJSONObject(i);

                                AreaDivision areaDivision = new AreaDivision();
                                areaDivision.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaDivision.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));


                                areaDivisionList.add(areaDivision);

                            }
                            Log.e("areaDivisionList", "" + areaDivisionList.toString());
                            divisionAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
                            spDivision.setAdapter(divisionAdapter);
                            divisionAdapter.setData(areaDivisionList);
                            // The saved division is found by matching the profile's present
                            // division name, not its id.
                            spDivision.setSelection(userProfileDetails != null ? divisionAdapter.getItemPosition(userProfileDetails.getPre_div_name()) : 0);

                            // A second adapter over the same list lets the permanent spinner hold
                            // its own selection, matched here by the profile's permanent division
                            // name.
                            perDivisionAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
                            spDivisionPermanent.setAdapter(perDivisionAdapter);
                            perDivisionAdapter.setData(areaDivisionList);
                            spDivisionPermanent.setSelection(userProfileDetails != null ? perDivisionAdapter.getItemPosition(userProfileDetails.getPer_div_name()) : 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
            }
        });

        // The request goes on the shared queue. Volley delivers its callbacks on the main thread,
        // so they can touch the views directly.
        RequestQueue requestQueueDivision = getRequestQueue();
        requestQueueDivision.add(stringRequestDivision);

    }

    /**
     * Loads the districts of one division into the present district spinner. For divisionId "3",
     * the request goes to URLs.DISTRICT_URL followed by "3". Errors are ignored, so on failure the
     * spinner keeps its previous list.
     */
    private void getDistrictPre(String divisionId) {

        areaDistrictList = new ArrayList<>();
        areaDistrictList.clear();
        final String urlDistrict = URLs.DISTRICT_URL + divisionId;
        StringRequest stringRequestDistrict = new StringRequest(Request.Method.GET, urlDistrict,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("DISTRICT_URL", "" + urlDistrict);
                        Log.e("responsedis", "" + response);
                        try {
                            JSONObject jsonObjectDis = new JSONObject(response);
                            JSONArray jaResultDistrict = jsonObjectDis.getJSONArray("result");
                            Log.e("resultDistrict", "" + jaResultDistrict);

                            // A new list is made inside the callback, so each response starts
                            // clean even when requests for several divisions overlap; whichever
                            // response arrives last decides the spinner contents.
                            areaDistrictList = new ArrayList<>();
                            AreaDivision dDefaultdistrict = new AreaDivision();
                            dDefaultdistrict.setId("09999");
                            dDefaultdistrict.setName("--Select District--");
                            areaDistrictList.add(dDefaultdistrict);

                            for (int i = 0; i < jaResultDistrict.length(); i++) {

                                AreaDivision areaDistrict = new AreaDivision();

                                JSONObject jsonObject = jaResultDistrict.getJSONObject(i);
                                areaDistrict.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaDistrict.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));

                                areaDistrictList.add(areaDistrict);

                            }

                            districtAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            spDistrict.setAdapter(districtAdapter);
                            districtAdapter.setData(areaDistrictList);
                            // Every rebuild tries to reselect the profile's saved district name,
                            // including after the user has picked another division.
                            spDistrict.setSelection(userProfileDetails != null ? districtAdapter.getItemPosition(userProfileDetails.getPre_district_name()) : 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueueDistrict = getRequestQueue();
        requestQueueDistrict.add(stringRequestDistrict);

    }


    /**
     * Permanent counterpart of getDistrictPre, with its own list, adapter, placeholder id
     * "009999", spinner, and matching by the profile's permanent district name.
     */
    private void getDistrictPer(String divisionId) {

        areaPerDistrictList = new ArrayList<>();
        areaPerDistrictList.clear();
        final String urlDistrict = URLs.DISTRICT_URL + divisionId;
        StringRequest stringRequestDistrict = new StringRequest(Request.Method.GET, urlDistrict,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("DISTRICT_URL", "" + urlDistrict);
                        Log.e("responsedis", "" + response);
                        try {
                            JSONObject jsonObjectDis = new JSONObject(response);
                            JSONArray jaResultDistrict = jsonObjectDis.getJSONArray("result");
                            Log.e("resultDistrict", "" + jaResultDistrict);

                            areaPerDistrictList = new ArrayList<>();
                            AreaDivision dDefaultdistrict = new AreaDivision();
                            dDefaultdistrict.setId("009999");
                            dDefaultdistrict.setName("--Select District--");
                            areaPerDistrictList.add(dDefaultdistrict);

                            for (int i = 0; i < jaResultDistrict.length(); i++) {

                                AreaDivision areaPerDistrict = new AreaDivision();

                                JSONObject jsonObject = jaResultDistrict.getJSONObject(i);
                                areaPerDistrict.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaPerDistrict.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));

                                areaPerDistrictList.add(areaPerDistrict);

                            }

                            perDistrictAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            spDistrictPermanent.setAdapter(perDistrictAdapter);
                            perDistrictAdapter.setData(areaPerDistrictList);
                            spDistrictPermanent.setSelection(userProfileDetails != null ? perDistrictAdapter.getItemPosition(userProfileDetails.getPer_district_name()) : 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueueDistrict = getRequestQueue();
        requestQueueDistrict.add(stringRequestDistrict);

    }

    /**
     * Loads the upazilas of one district into the present upazila spinner from URLs.UPAZILLA_URL
     * plus the district id. As with districts, the list is rebuilt inside the callback and a
     * failed request is ignored.
     */
    private void getUpazilla(String districtId) {
        areaUpazillaList = new ArrayList<>();
        areaUpazillaList.clear();
        final String urlUpzilla = URLs.UPAZILLA_URL + districtId;
        StringRequest stringRequestUpzilla = new StringRequest(Request.Method.GET, urlUpzilla,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);
                        try {
                            JSONObject jsonObjectUpzilla = new JSONObject(response);
                            JSONArray jaResultUpazilla = jsonObjectUpzilla.getJSONArray("result");
                            Log.e("jaResultUpazilla", "" + jaResultUpazilla);
                            Log.e("urlUpzilla", "" + urlUpzilla);

                            areaUpazillaList = new ArrayList<>();
                            AreaDivision dDefaultUpazila = new AreaDivision();
                            dDefaultUpazila.setId("99999");
                            dDefaultUpazila.setName("--Select One--");
                            areaUpazillaList.add(dDefaultUpazila);

                            for (int i = 0; i < jaResultUpazilla.length(); i++) {
                                JSONObject jsonObject = jaResultUpazilla.getJSONObject(i);
                                AreaDivision areaUpazillaDivision = new AreaDivision();

                                areaUpazillaDivision.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaUpazillaDivision.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));


                                areaUpazillaList.add(areaUpazillaDivision);

                            }
                            upazillaAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                            spUpazilla.setAdapter(upazillaAdapter);
                            upazillaAdapter.setData(areaUpazillaList);
                            // The saved upazila is matched by the profile's present upazila name.
                            spUpazilla.setSelection(userProfileDetails != null ? upazillaAdapter.getItemPosition(userProfileDetails.getPre_up_th_name()) : 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        getRequestQueue().add(stringRequestUpzilla);
    }


    /**
     * Permanent counterpart of getUpazilla. Here the saved name is passed through
     * optStringNullCheckValue before the lookup.
     */
    private void getPerUpazilla(String districtId) {
        areaPerUpazillaList = new ArrayList<>();
        areaPerUpazillaList.clear();
        final String urlUpzilla = URLs.UPAZILLA_URL + districtId;
        StringRequest stringRequestUpzilla = new StringRequest(Request.Method.GET, urlUpzilla,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);
                        try {
                            JSONObject jsonObjectUpzilla = new JSONObject(response);
                            JSONArray jaResultUpazilla = jsonObjectUpzilla.getJSONArray("result");
                            Log.e("jaResultUpazilla", "" + jaResultUpazilla);
                            Log.e("urlUpzilla", "" + urlUpzilla);

                            areaPerUpazillaList = new ArrayList<>();
                            AreaDivision dDefaultUpazila = new AreaDivision();
                            dDefaultUpazila.setId("99999");
                            dDefaultUpazila.setName("--Select One--");
                            areaPerUpazillaList.add(dDefaultUpazila);

                            for (int i = 0; i < jaResultUpazilla.length(); i++) {
                                JSONObject jsonObject = jaResultUpazilla.getJSONObject(i);
                                AreaDivision areaPerUpazillaDivision = new AreaDivision();

                                areaPerUpazillaDivision.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaPerUpazillaDivision.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));


                                areaPerUpazillaList.add(areaPerUpazillaDivision);

                            }
                            perUpazillaAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                            spUpazillaPermanet.setAdapter(perUpazillaAdapter);
                            perUpazillaAdapter.setData(areaPerUpazillaList);
                            spUpazillaPermanet.setSelection(userProfileDetails != null ? perUpazillaAdapter.getItemPosition(CommonTask.optStringNullCheckValue(userProfileDetails.getPer_up_th_name())) : 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        getRequestQueue().add(stringRequestUpzilla);
    }

    // region Occupation
    private void getOccupationList() {

        areaOccupationList = new ArrayList<>();
        areaOccupationList.clear();
        final String urlOccupation = URLs.OCCUPATION_URL;
        StringRequest stringRequestOccupation = new StringRequest(Request.Method.GET, urlOccupation,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseOccupation", "" + response);
                        try {
                            dismissProgressDialog();
                            JSONObject jsonOboOccupation = new JSONObject(response);
                            JSONArray jaResultOccupation = jsonOboOccupation.getJSONArray("result");
                            Log.e("joOccupationResult", "" + jaResultOccupation);


                            AreaDivision dDefaultOccupational = new AreaDivision();
                            dDefaultOccupational.setId("999999");
                            dDefaultOccupational.setName("--Select Occupation--");
                            areaOccupationList.add(dDefaultOccupational);

                            for (int i = 0; i < jaResultOccupation.length(); i++) {
                                JSONObject jsonObject = jaResultOccupation.getJSONObject(i);


                                AreaDivision areaOccupation = new AreaDivision();

                                areaOccupation.setId(CommonTask.optStringNullCheckValue(jsonObject.getString("id")));
                                areaOccupation.setName(CommonTask.optStringNullCheckValue(jsonObject.getString("name")));

                                areaOccupationList.add(areaOccupation);


                            }
                            occupationAdapter = new CommonSpinnerAdapter<AreaDivision>(ActivityBasicInfoEdit.this, CommonSpinnerAdapter.ADAPTER_TYPE.OCCUPATON);
                            spOccupation.setAdapter(occupationAdapter);
                            occupationAdapter.setData(areaOccupationList);
                            // The saved occupation is selected by the profile's occupation name.
                            spOccupation.setSelection(userProfileDetails != null ? occupationAdapter.getItemPosition(userProfileDetails.getOccupation_name()) : 0
                            );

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

        getRequestQueue().add(stringRequestOccupation);


    }

    // search result
    private void getAllInstituteName(String nameInstitute) {
        instituteList = new ArrayList<>();
        instituteList.clear();
        String encodedTerm;
        try {
            encodedTerm = URLEncoder.encode(nameInstitute, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // term is not expected to run.
            encodedTerm = nameInstitute;
        }
        final String urlInstitute = URLs.INSTITUTE_LIST + encodedTerm;
        StringRequest stringRequestInstitute = new StringRequest(Request.Method.GET, urlInstitute,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("INSTITUTE", "" + response);
                        try {
                            instituteList = new ArrayList<>();
                            JSONArray jaResultInstitute = new JSONArray(response);
                            Log.e("joInstitute", "" + jaResultInstitute);


                            for (int i = 0; i < jaResultInstitute.length(); i++) {
                                JSONObject jsonObject = jaResultInstitute.getJSONObject(i);
                                InstitutionItem searchInstitute = new InstitutionItem();
                                searchInstitute.setId(jsonObject.getString("id"));
                                searchInstitute.setName(jsonObject.getString("name"));
                                instituteList.add(searchInstitute);
                            }

                            // rvSearchResult and dialog are fields set by currentInstituteDialog,
                            // so this callback relies on the dialog having been opened first.
                            currentInstituteAdapter = new CurrentInstituteAdapter();
                            rvSearchResult.setAdapter(currentInstituteAdapter);
                            currentInstituteAdapter.setContactPersonList(getApplicationContext(), instituteList);

                            Log.e("INSTITUTEquery", "" + nameInstitute);

                            // Besides the server-side search, the adapter's own filter is applied
                            // with the same query. An empty result leaves the new, empty adapter
                            // in place with no click listener.
                            if (instituteList.size() > 0) {
                                currentInstituteAdapter.getFilter().filter(nameInstitute);
                                currentInstituteAdapter.setOnItemClickListener(new CurrentInstituteAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, InstitutionItem notiObj) {
                                        Log.e("NewHighestBidObj", "" + notiObj.toString());
                                        // Only the chosen institute's name is copied into the form
                                        // field before the dialog closes.
                                        etScoutsOthersInstituteName.setText(notiObj.getName());
                                        dialog.dismiss();
                                    }
                                });

                            } else {
                                Log.e("Data found", "" + instituteList.toString());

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

        getRequestQueue().add(stringRequestInstitute);
    }



// endregion

    //region Dialog
    private void currentInstituteDialog() {
        dialog = new Dialog(ActivityBasicInfoEdit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Submission Update ");
        dialog.setContentView(R.layout.dialog_inistitute_name_list);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        LinearLayout linSearch = dialog.getWindow().findViewById(R.id.lin_search);
        ImageView btnDialogCross = dialog.getWindow().findViewById(R.id.btn_dialog_cross);

        TextView title = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        final EditText edtSearch = dialog.getWindow().findViewById(R.id.edt_search);
        rvSearchResult = dialog.getWindow().findViewById(R.id.recyclerview);
        Button button = dialog.getWindow().findViewById(R.id.btn_ok);

        // Layout Managers:
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        // Item Decorator:
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        rvSearchResult.setHasFixedSize(true);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased before the request, and the same lowercased text later
                // feeds the adapter filter.
                String realRrquery = edtSearch.getText().toString().toLowerCase();
                getAllInstituteName(realRrquery);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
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
    //endregion

    // region send Edit Call
    private void sendBasicInfoEdit() {
        progressDialog = new ProgressDialog(ActivityBasicInfoEdit.this);
        progressDialog.setMessage("Loading..., Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RequestQueue sendInitial = getRequestQueue();

        Log.e("<<<","http://service.example/api/profile/scout_request_application_basic/");
        StringRequest editUserRequest = new StringRequest(Request.Method.POST, URLs.SEND_BASIC_INFO_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws if either key is missing, which sends control to
                            // the catch block and the generic network error toast.
                            String result = jsonObject.getString("result");
                            String status = jsonObject.getString("status");
                            Log.e("sendBasicInfoEdit",result+"activity");

                            if (status.equals("true")) {
                                progressDialog.dismiss();
                                Log.e("sendBasicInfoEditstatus",status+"activity");
                                Intent broadcastIntent = new Intent();
                                // The empty Intent only carries RESULT_OK back to the caller.
                                // finish comes before the toast, which still appears because it
                                // uses the application context.
                                setResult(RESULT_OK, broadcastIntent);
                                finish();
                                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();

                            } else {


                                // The server's message is shown as is, and the form stays filled
                                // so the user can correct it and save again.
                                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", "" + error);
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();

            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramsProfile = new HashMap<>();
                paramsProfile.put("first_name",etPersonalInfoFullNameEng.getText().toString());
                paramsProfile.put("full_name_bn",etPersonalInfoFullNameBang.getText().toString());
                // The user id comes from preferences under CommonKey.ID, not from the cached
                // profile.
                String login_user_id = CommonFunction.getPreferences(getApplicationContext(), CommonKey.ID);
                paramsProfile.put("user_id",login_user_id);
                paramsProfile.put("father_name",etPersonalInfoFathersNameEng.getText().toString());
                paramsProfile.put("father_name_bn",etPersonalInfoFathersNamebang.getText().toString());
                paramsProfile.put("mother_name",etPersonalInfoMothersNameEng.getText().toString());
                paramsProfile.put("mother_name_bn",etPersonalInfoMothersNameBang.getText().toString());
                paramsProfile.put("gender", genderSelect);
                // dob is sent in whatever format the field shows; a prefilled date is in
                // dd-MM-yyyy.
                paramsProfile.put("dob",etPersonalInfoDOE.getText().toString());
                paramsProfile.put("birth_id",etBirthId.getText().toString());
                paramsProfile.put("blood_group",bloodId);
                paramsProfile.put("phone", etPersonalInfoMobileNo.getText().toString());
                paramsProfile.put("email", etPersonalInfoEmail.getText().toString());
                paramsProfile.put("nid",etNationalId.getText().toString());
                paramsProfile.put("occupation_id",occupationId);
                paramsProfile.put("occupation",occupationValue);
                paramsProfile.put("pre_division_id",divisionId);
                paramsProfile.put("pre_district_id",districtId);
                paramsProfile.put("pre_upa_tha_id",upazillaId);
                paramsProfile.put("religion_id",religionId);
                paramsProfile.put("pre_village_house",etPersonalInfoHouseNo.getText().toString());
                paramsProfile.put("pre_village_house_bn",etPersonalInfoHouseNoBn.getText().toString());
                paramsProfile.put("pre_road_block",etPersonalInfoRoadNo.getText().toString());
                paramsProfile.put("pre_road_block_bn",etPersonalInfoRoadNoBn.getText().toString());
                paramsProfile.put("pre_post_office",etPersonalInfoPostalCode.getText().toString());

                // With the box checked, the present division, district and upazila ids plus house,
                // road and post office are copied into the per_ keys. Bangla house and road text
                // is only sent for the present address.
                if (cbPresentAddress.isChecked()) {
                    paramsProfile.put("per_division_id", divisionId);
                    paramsProfile.put("per_district_id", districtId);
                    paramsProfile.put("per_upa_tha_id", upazillaId);
                    paramsProfile.put("per_village_house", etPersonalInfoHouseNo.getText().toString());
                    paramsProfile.put("per_road_block", etPersonalInfoRoadNo.getText().toString());
                    paramsProfile.put("per_post_office", etPersonalInfoPostalCode.getText().toString());
                } else {
                paramsProfile.put("per_division_id",perDivisionId);
                paramsProfile.put("per_district_id",perDistrictId);
                paramsProfile.put("per_upa_tha_id",perUpazillaId);
                paramsProfile.put("per_village_house",etPersonalPerHouseNo.getText().toString());
                paramsProfile.put("per_road_block",etPersonalPerRoad.getText().toString());
                paramsProfile.put("per_post_office",etPersonalPerPostCode.getText().toString());
                    }


                Log.e("paramsBAsicInfo",""+paramsProfile);

                return paramsProfile;

            }
        };
        // With zero retries and a backoff of 1, a timed-out save is not resent automatically, so
        // one tap sends the edit once. The timeout length is CommonContents.REQUEST_TIMEOUT_MS.
        editUserRequest.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.f));

        sendInitial.add(editUserRequest);
    }


    // endregion

    public ProgressDialog showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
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

    public void dismissProgressDialog() {
        // Here we dismiss the progress dialog if it is being shown
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Dropping the reference means the next showProgressDialog call builds a fresh dialog
            // instead of reusing this one.
            mProgressDialog = null;
        }
    }




}
