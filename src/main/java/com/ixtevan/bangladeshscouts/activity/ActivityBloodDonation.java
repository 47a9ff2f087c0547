/*
 * Searches for blood donors by blood group and area and lists them. onCreate creates one Volley
 * queue, sets up the toolbar, and calls initUI. initUI fills the blood-group spinner from local
 * data; when online it also fetches divisions, attaches the spinner listeners, seeds placeholder
 * rows and enables the Search button. Picking a division fetches its districts, and picking a
 * district fetches its upazillas; each response rebuilds the child spinner with a placeholder
 * first row. The listeners write the selected ids into shared string fields, which
 * doAllFieldValidation reads to build the search URL. The placeholder ids "0", "999", "9999" and
 * "99999" become empty strings, meaning nothing is selected.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.BloodDonnerListAdapter;
import com.ixtevan.bangladeshscouts.adapter.BloodSearchAdapter;
import com.ixtevan.bangladeshscouts.adapter.CommonSpinnerAdapter;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.Contact;
import com.ixtevan.bangladeshscouts.model.SPModel;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBloodDonation extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    /**
     * Shown only by getBloodDoonerDetails; each of its response and error paths hides it again,
     * and onDestroy dismisses it.
     */
    private ProgressDialog pd;
    /**
     * Carries all four requests: divisions, districts, upazillas and the donor search. onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;

    private String titleName = "", userFullName = "", userEmail = "";
    private Context context;

    private EditText etTreePlanName, etTreePlanAddress, etTreePlanPhoneNo, etTreePlanEmail;

    private LinearLayout linRegion;
    private RadioGroup rgServiceRequest;
    private RadioButton rbScoutRegion, rbNationalHeadquarter;

    private Spinner spBlood, spDivision, spDistrict, spUpazilla;
    private CommonSpinnerAdapter bloodAdapter, divisionAdapter, districtAdapter, upazillaAdapter;
    /**
     * An empty string means nothing is selected. These are the values sent to the search.
     * bloodGroupName keeps the chosen title so the not-found alert can show it.
     */
    private String bloodId = "", divisionId = "", districtId = "", upazillaId = "", bloodGroupName = "";

    Button btnSearch;
    CheckBox checkBoxRemember;

    private RecyclerView rvBloodSearch;
    private BloodSearchAdapter bloodSearchAdapter;
    BloodDonnerListAdapter bloodDonnerListAdapter;


    TextView tvDataFound;

    /**
     * areaDivisionList is created in getDataDivision. The district and upazilla lists are created
     * once in onCreate and later cleared and refilled in place. Index 0 of each always holds a
     * placeholder row.
     */
    List<AreaDivision> areaDivisionList, areaDistrictList, areaUpazillaList;
    List<AreaDivision> scoutRegionList;
    /**
     * Holds the donor results. It is cleared at the start of every search, then handed to a new
     * adapter when results arrive.
     */
    List<Contact> listBloodDooner;

    Snackbar snackbar;
    /**
     * Anchor for the offline snackbar during validation. The view is looked up under the id
     * constraintLayout.
     */
    CoordinatorLayout coordinatorLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_donation_screen);
        pd = new ProgressDialog(this);
        context = this;
        requestQueue = Volley.newRequestQueue(this);

        // These two lists must exist before initDefaultSetDataSpinner adds placeholders to them
        // and before getDistrictPer or getUpazilla clear them. The division list is created
        // separately in getDataDivision.
        areaDistrictList = new ArrayList<>();
        areaUpazillaList = new ArrayList<>();
        listBloodDooner = new ArrayList<>();

        // The toolbar goes first, so the action bar exists before the UI is built and the Up
        // button is in place.
        initToolBar();
        initUI();
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The visible title is this custom TextView inside the toolbar, not the toolbar's own
        // title.
        TextView mTitle = (TextView) toolbar.findViewById(R.id.txttoolbar);

        mTitle.setText(getResources().getString(R.string.txt_blood_donation));
        setSupportActionBar(toolbar);
        // Clears the toolbar's own title, so the custom TextView is the only title shown.
        toolbar.setTitle("");

        if (getSupportActionBar()!=null) {
            // setDisplayOptions replaces every display flag with just home-as-up, which also turns
            // off the default title. A tap on the arrow reaches onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initUI() {
        // Bound as a CoordinatorLayout even though its id is constraintLayout. The view is used
        // only as a snackbar anchor.
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.constraintLayout);
        spBlood = (Spinner) findViewById(R.id.sp_blood);
        spDivision = (Spinner) findViewById(R.id.sp_division);
        spDistrict = (Spinner) findViewById(R.id.sp_district);
        spUpazilla = (Spinner) findViewById(R.id.sp_upazilla);
        btnSearch = (Button) findViewById(R.id.btn_search);
        rvBloodSearch = (RecyclerView) findViewById(R.id.rv_blood_search);
        tvDataFound = (TextView) findViewById(R.id.tv_data_found);
        // Turns off nested scrolling for the results list, so the enclosing container handles
        // scrolling.
        rvBloodSearch.setNestedScrollingEnabled(false);

        // The layout manager is set before any adapter exists; adapters are attached only after a
        // search succeeds.
        initLayoutManager();
        // Filled from local data, before the connectivity check, so this spinner works offline
        // too.
        getBloodGroup();

        // When offline, only the blood-group spinner is filled. Divisions are not fetched, no
        // listeners are attached and Search gets no click listener, so tapping it does nothing for
        // the life of this activity.
        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG).show();
        } else {
            // The division request is asynchronous. The listeners are attached right away, and
            // setUpDivisionView attaches the division adapter only once the response arrives.
            getDataDivision();
            initActivityActions();
            // Seeds the district and upazilla spinners with placeholder rows, so they are not
            // empty before a division is chosen.
            initDefaultSetDataSpinner();
            btnSearch.setOnClickListener(this);
        }
    }

    private void getBloodGroup() {
        // blood group list
        bloodAdapter = new CommonSpinnerAdapter(this, CommonSpinnerAdapter.ADAPTER_TYPE.BLOOD_GROUP);
        spBlood.setAdapter(bloodAdapter);
        // Row 0 of this data is the entry with id "0", which the blood listener turns into an
        // empty bloodId.
        bloodAdapter.setData(DataUtil.getAllBloodGroupes());
        spBlood.setSelection(0);
    }


    /**
     * Called only from the division response, after areaDivisionList has been filled. It builds a
     * new adapter each time.
     */
    private void setUpDivisionView() {
        // divisionAdapter
        divisionAdapter = new CommonSpinnerAdapter(this, CommonSpinnerAdapter.ADAPTER_TYPE.DIVISION);
        spDivision.setAdapter(divisionAdapter);
        divisionAdapter.setData(areaDivisionList);
        // Row 0 is the "--Select Division--" row with id "999", which the division listener turns
        // into an empty divisionId.
        spDivision.setSelection(0);
    }

    private void initLayoutManager() {
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        rvBloodSearch.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size.
        rvBloodSearch.setHasFixedSize(true);
    }

    @Override
    public void onClick(View view) {
        // Only the Search button is registered with this listener.
        if (view.getId() == R.id.btn_search) {
            doAllFieldValidation();
        }
    }

    private void initDefaultSetDataSpinner() {
        // set data on district spinner
        AreaDivision divDis = new AreaDivision();

        // The id "9999" must match the check in the district listener and the placeholder added in
        // getDistrictPer.
        divDis.setId("9999");
        divDis.setName("--Select District--");

        areaDistrictList.add(divDis);

        districtAdapter = new CommonSpinnerAdapter(this, CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
        spDistrict.setAdapter(districtAdapter);
        districtAdapter.setData(areaDistrictList);
        spDistrict.setSelection(0);

        // set data on upazilla spinner
        AreaDivision upazDis = new AreaDivision();
        // The id "99999" must match the upazilla listener in getUpazilla. That listener is
        // attached only once upazillas load, so upazillaId stays "" until then.
        upazDis.setId("99999");
        upazDis.setName("--Select One--");
        areaUpazillaList.add(upazDis);

        upazillaAdapter = new CommonSpinnerAdapter(this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
        spUpazilla.setAdapter(upazillaAdapter);
        upazillaAdapter.setData(areaUpazillaList);
        spUpazilla.setSelection(0);
    }


    private void initActivityActions() {

        spBlood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The blood-group adapter yields SPModel rows, while the area spinners yield
                // AreaDivision rows.
                SPModel m = (SPModel) adapterView.getItemAtPosition(i);

                bloodGroupName = m.getSp_title();
                // The title is kept even for the placeholder row. The id "0" is cleared below, so
                // validation then rejects the search.
                bloodId = m.getId();

                // "0" is the placeholder entry
                if (bloodId.equalsIgnoreCase("0")) {
                    bloodId = "";
                } else {
                    bloodId = m.getId();
                }
                // Logged at error level only to trace the selection.
                Log.e("bloodGroupName= ", bloodGroupName + "");
                Log.e("bloodId= ", bloodId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AreaDivision m = (AreaDivision) adapterView.getItemAtPosition(i);

                divisionId = m.getId();
                // Any division change resets the child ids, so a stale district or upazilla from
                // the old division is never sent. They reset before the new districts have even
                // loaded.
                districtId = "";
                upazillaId = "";

                // "999" is the placeholder prepended in getDataDivision. Choosing it clears
                // divisionId and fetches nothing, so the district spinner keeps its previous rows.
                if (divisionId.equalsIgnoreCase("999")) {
                    divisionId = "";
                } else {
                    divisionId = m.getId();
                    // The district request is asynchronous. Its response replaces the district
                    // adapter and selects row 0, the "9999" placeholder.
                    getDistrictPer(divisionId);
                }
                Log.e("divisionId= ", divisionId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AreaDivision pm = (AreaDivision) adapterView.getItemAtPosition(i);

                districtId = pm.getId();
                // A district change resets only the upazilla, because the upazilla list depends on
                // the district.
                upazillaId = "";

                // "9999" is the district placeholder from initDefaultSetDataSpinner and
                // getDistrictPer. It clears districtId without a fetch.
                if (districtId.equalsIgnoreCase("9999")) {
                    districtId = "";
                } else {
                    districtId = pm.getId();
                    // Loads the upazillas for this district; the response also attaches the
                    // upazilla listener.
                    getUpazilla(districtId);
                }
                Log.e("districtId= ", districtId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Checks run in this order: blood group, division, then connectivity. Each failure shows a
     * snackbar and returns before any request. District and upazilla are optional and are sent as
     * empty parameters when not chosen.
     */
    private void doAllFieldValidation() {

        if (bloodId.equalsIgnoreCase("")) {
            Snackbar.make(spBlood, getResources().getString(R.string.toast_please_input_your_group), Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (divisionId.equalsIgnoreCase("")) {
            Snackbar.make(spDivision, getResources().getString(R.string.toast_please_input_your_division), Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Connectivity is checked again here because it may have changed since initUI ran.
        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(coordinatorLayout, getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setActionTextColor(Color.RED)
                    .show();
            return;
        }


        // For example, bloodId "3" and divisionId "5" with no district gives BLOOD_DOONER_URL +
        // "?blood_group=3&division=5&district=&upazila=".
        String url=URLs.BLOOD_DOONER_URL + "?blood_group=" + bloodId + "&division=" + divisionId + "&district=" + districtId + "&upazila=" + upazillaId;
        getBloodDoonerDetails(url);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes this screen and returns to the previous activity on the back stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void getDataDivision() {
        // A new list is created on each call, so setUpDivisionView always binds a fresh list.
        areaDivisionList = new ArrayList<AreaDivision>();

        areaDivisionList.clear();
        String DIVISION_URL=URLs.AREA_URL;
        StringRequest stringRequest = new StringRequest(DIVISION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("AREA_URL", DIVISION_URL);
                        Log.e("respDivision", response + "");

                        try {
                            JSONObject respObj = new JSONObject(response);

                            JSONArray ja = respObj.getJSONArray("result");
                            Log.e("divisionResult", "" + ja);

                            // The placeholder goes in before the server rows, so index 0 is always
                            // "--Select Division--".
                            AreaDivision div0 = new AreaDivision();
                            div0.setId("999");
                            div0.setName("--Select Division--");
                            areaDivisionList.add(div0);

                            for (int index = 0; index < ja.length(); index++) {
                                JSONObject objContent = ja.getJSONObject(index);

                                AreaDivision divisionDistrict = new AreaDivision();
                                // getString throws JSONException when "id" or "name" is missing.
                                // That ends parsing for the whole response, so setUpDivisionView
                                // is never called and the division spinner has no adapter.
                                divisionDistrict.setId(CommonTask.optStringNullCheckValue(objContent.getString("id")));
                                divisionDistrict.setName(CommonTask.optStringNullCheckValue(objContent.getString("name")));
                                areaDivisionList.add(divisionDistrict);
                            }

                            Log.e("areaDivisionList", "" + areaDivisionList.toString());

                            // The adapter is built only after the full list is assembled, so it
                            // never shows a partial list.
                            setUpDivisionView();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed division request shows the offline snackbar. The division
                        // spinner is then left without an adapter.
                        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(stringRequest);
    }


    private void getDistrictPer(String divId) {
        // Cleared when the request is sent, and again when the response arrives. If two district
        // requests overlap, each response empties the list before filling it, so it holds only the
        // latest response's rows.
        areaDistrictList.clear();
        String DISTRICT_URL=URLs.DISTRICT_URL + divId;
        StringRequest stringRequest = new StringRequest(DISTRICT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("DISTRICT_URL", "" + DISTRICT_URL);
                        Log.e("responsedis", "" + response);
                        areaDistrictList.clear();

                        try {
                            JSONObject respObj = new JSONObject(response);

                            JSONArray ja = respObj.getJSONArray("result");
                            Log.e("resultDistrict", "" + ja);

                            // The placeholder first row with id "9999" is added again, because the
                            // clear above removed the one from initDefaultSetDataSpinner.
                            AreaDivision districtList = new AreaDivision();
                            districtList.setId("9999");
                            districtList.setName("--Select District--");
                            areaDistrictList.add(districtList);

                            for (int index = 0; index < ja.length(); index++) {
                                AreaDivision district = new AreaDivision();
                                JSONObject obj = ja.getJSONObject(index);
                                district.setId(CommonTask.optStringNullCheckValue(obj.getString("id")));
                                district.setName(CommonTask.optStringNullCheckValue(obj.getString("name")));
                                areaDistrictList.add(district);
                            }

                            // Each response makes a new adapter and selects row 0, so the district
                            // spinner returns to its placeholder after every division change.
                            districtAdapter = new CommonSpinnerAdapter(ActivityBloodDonation.this, CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            spDistrict.setAdapter(districtAdapter);
                            districtAdapter.setData(areaDistrictList);
                            spDistrict.setSelection(0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored: no message appears and the district spinner is not
                    // updated.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        requestQueue.add(stringRequest);
    }


    private void getUpazilla(String districId) {
        // The same clear-on-request, clear-on-response pattern as getDistrictPer keeps overlapping
        // responses from mixing their rows.
        areaUpazillaList.clear();

        String url = URLs.UPAZILLA_URL + districId;
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String respon) {
                Log.e("response", "" + respon);
                areaUpazillaList.clear();

                try {
                    JSONObject respoObj = new JSONObject(respon);

                    JSONArray jaResultUpazilla = respoObj.getJSONArray("result");
                    Log.e("jaResultUpazilla", "" + jaResultUpazilla);
                    Log.e("urlUpzilla", "" + url);

                    // The "99999" id matches the check in the upazilla listener attached below.
                    AreaDivision area0=new AreaDivision();
                    area0.setId("99999");
                    area0.setName("--Select One--");
                    areaUpazillaList.add(area0);

                    for (int index = 0; index < jaResultUpazilla.length(); index++) {
                        JSONObject objContent = jaResultUpazilla.getJSONObject(index);

                        AreaDivision area = new AreaDivision();
                        area.setId(CommonTask.optStringNullCheckValue(objContent.getString("id")));
                        area.setName(CommonTask.optStringNullCheckValue(objContent.getString("name")));
                        areaUpazillaList.add(area);
                    }

                    upazillaAdapter = new CommonSpinnerAdapter(ActivityBloodDonation.this, CommonSpinnerAdapter.ADAPTER_TYPE.UPAZILLA);
                    spUpazilla.setAdapter(upazillaAdapter);
                    upazillaAdapter.setData(areaUpazillaList);
                    spUpazilla.setSelection(0);

                    // The upazilla listener is attached here, in the response, and replaced with
                    // every load. Before the first load succeeds, upazillaId is only ever reset to
                    // "" by the parent listeners.
                    spUpazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            AreaDivision areaDiv = (AreaDivision) adapterView.getItemAtPosition(i);

                            upazillaId = areaDiv.getId();
                            // Choosing the placeholder clears upazillaId, so the search runs with
                            // an empty upazila parameter.
                            if (upazillaId.equalsIgnoreCase("99999")) {
                                upazillaId = "";
                            } else {
                                upazillaId = areaDiv.getId();
                            }
                            Log.e("upazillaId= ", upazillaId + "");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } catch (JSONException e1) {
                    // A parse failure leaves the upazilla spinner as it was and attaches no new
                    // listener.
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        requestQueue.add(request);
    }


    private void getBloodDoonerDetails(String url) {
        // Old results are dropped before the new request. The RecyclerView still holds the
        // previous adapter until a non-empty result replaces it.
        listBloodDooner.clear();
        pd.setMessage("Please Wait. . .");
        // The dialog stays up until a response or error arrives. Every branch below hides it.
        pd.show();


        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseBlood", response + "");

                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.e("ur>>>", url);
                            Log.e("jsonObject", obj.toString());
                            String statusBlood = obj.getString("status");
                            Log.e("statusBlood", "" + statusBlood);

                            // status is compared as the string "false". In that case only the
                            // alert is shown, and the list's visibility and adapter are left
                            // unchanged.
                            if (obj.getString("status").equals("false")) {
                                pd.hide();
                                showAlert("Sorry " + bloodGroupName + "Blood  not Found for this Area\n Search Again");
                            } else {
                                JSONArray ja = obj.getJSONArray("result");
                                Log.e("listSizeBlood", "" + ja.length());

                                // An empty result with a non-false status shows the "no data" text
                                // and hides the list. This is different from the alert shown
                                // above.
                                if (ja.length() < 1) {
                                    tvDataFound.setVisibility(View.VISIBLE);
                                    rvBloodSearch.setVisibility(View.GONE);
                                    pd.hide();
                                } else {
                                    tvDataFound.setVisibility(View.GONE);
                                    rvBloodSearch.setVisibility(View.VISIBLE);


                                    for (int index = 0; index < ja.length(); index++) {

                                        JSONObject object = ja.getJSONObject(index);

                                        Contact contactList = new Contact();
                                        contactList.setName(CommonFunction.stringNullCheck(object.getString("first_name")));
                                        // The address is built as "upazila, district". For
                                        // example, "Mirpur" and "Dhaka" become "Mirpur, Dhaka".
                                        contactList.setAddress(CommonFunction.stringNullCheck(object.getString("up_th_name")) + ", " + CommonFunction.stringNullCheck(object.getString("district_name")));
                                        contactList.setPhone(CommonFunction.stringNullCheck(object.getString("phone")));
                                        contactList.setScout_id(CommonFunction.stringNullCheck(object.getString("scout_id")));
                                        // The server returns only a file name, which is joined to
                                        // the IMAGE_URL prefix to make the full image address.
                                        contactList.setImagUrl(URLs.IMAGE_URL + CommonFunction.stringNullCheck(object.getString("profile_img")));
                                        Log.e("donnerName", contactList.getName());
                                        Log.e("donnerAddress", contactList.getAddress());
                                        Log.e("donnerImage", contactList.getImagUrl());
                                        listBloodDooner.add(contactList);
                                    }


                                    // Each successful search builds a new adapter around the
                                    // shared result list. The activity is passed as well as the
                                    // context.
                                    bloodDonnerListAdapter = new BloodDonnerListAdapter(listBloodDooner, context, ActivityBloodDonation.this);
                                    rvBloodSearch.setAdapter(bloodDonnerListAdapter);
                                    bloodDonnerListAdapter.notifyDataSetChanged();

                                    pd.hide();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse error hides the dialog, but the list keeps showing the
                            // previous results.
                            pd.hide();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VolleyError", "" + error);
                        // A network error only logs and hides the dialog, so the user sees no
                        // message.
                        pd.hide();

                    }
                });

        requestQueue.add(stringRequest);
    }


    @Override
    protected void onDestroy() {
        if (pd != null) {
            // The dialog is dismissed here so it is not still attached to the window when the
            // activity is destroyed.
            pd.dismiss();
        }
        // Stopping the queue stops its dispatchers, so no further queued requests are processed
        // after the activity ends.
        requestQueue.stop();
        super.onDestroy();
    }


    /**
     * Used for the "status false" search result. The dialog cannot be cancelled, so it closes only
     * through "ok", which dismisses it by default because its handler is empty. It is built with
     * the context set in onCreate.
     */
    public void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Error")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
