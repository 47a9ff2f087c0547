/*
 * Lets the user search a directory of scout officials by name, mobile number and email, plus a
 * cascading region → district → upazila → group filter, and lists the matching officials. onCreate
 * binds the views, wires the listeners and fills the region spinner from a fixed local list. Each
 * spinner selection clears the levels below it and, unless the placeholder with id -1 is chosen,
 * fetches the next level through an asynchronous Retrofit call. The selected ids live in string
 * fields shared by the spinner listeners, the network callbacks and the search button. Each
 * request shows a non-cancelable progress dialog that its callback branches dismiss.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.AllListAdapter;
import com.ixtevan.bangladeshscouts.directoryAdapter.SearchResultAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictList;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.GroupList;
import com.ixtevan.bangladeshscouts.directoryModel.GroupListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.directoryModel.RegionList;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaList;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaListResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPanelActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    Toolbar toolbar;
    TextView txttoolbar;
    Context context;
    BaseApiService mApiService;
    ImageView iv_show_hide_control, iv_home;
    LinearLayout lin_filter_body, lin_show_hide_view;
    EditText edt_name, edt_mobile, edt_email;
    private Spinner  sp_scouts_district, sp_scouts_upazilla, sp_group,sp_scouts_region;
    Button btn_search;
    /**
     * Holds the officials returned by the last search; it is replaced by the response list and
     * handed to SearchResultAdapter.
     */
    ArrayList<NHQOfficials> nhqOfficialsArrayList;
    /**
     * Spinner data for each filter level; index 0 holds a placeholder entry with id -1 so the
     * spinner can show a prompt instead of a real choice.
     */
    ArrayList<RegionList> regionLists;
    ArrayList<DistrictList> districtLists;
    ArrayList<UpazilaList> upazilaLists;
    ArrayList<GroupList> groupLists;
    RecyclerView recyclerView;
    SearchResultAdapter searchResultAdapter;
    private AllListAdapter regionListAdapter;
    private AllListAdapter districtListAdapter;
    private AllListAdapter upazillaListAdapter;
    private AllListAdapter groupListAdapter;
    /**
     * Selected ids kept as strings: "" means no choice, "-1" means the placeholder is selected,
     * and anything else is a real id sent to the server.
     */
    private String stRegionId = "", stDistrictId = "", stUpazillaId = "", stGroupId = "";
    private String stRegionName = "", stDistrictName = "", stUpazillaName = "", stGroupName = "";
    /**
     * Trimmed text from the three input fields, captured when the search button is pressed and
     * read later by doSearch.
     */
    String name, mobile, email;
    /**
     * Tracks the filter panel state: true while lin_filter_body is visible, false after it has
     * been collapsed by the toggle or by a non-empty search result.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_panel);
        context = this;
        mApiService = UtilsApi.getOthersAPIService();

        // Paper must be initialised with a Context before any Paper storage call is made.
        Paper.init(context);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_home = findViewById(R.id.iv_home);
        setSupportActionBar(toolbar);
        // The built-in title is blanked because the visible title is drawn by the custom
        // txttoolbar TextView.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_search_panel));

        edt_name = findViewById(R.id.edt_name);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_email = findViewById(R.id.edt_email);
        sp_scouts_region =findViewById(R.id.sp_scouts_region);
        sp_scouts_district = findViewById(R.id.sp_scouts_district);
        sp_scouts_upazilla = findViewById(R.id.sp_scouts_upazilla);
        sp_group = findViewById(R.id.sp_group);
        btn_search = findViewById(R.id.btn_search);

        iv_show_hide_control = findViewById(R.id.iv_show_hide_control);
        lin_filter_body = findViewById(R.id.lin_filter_body);
        lin_show_hide_view = findViewById(R.id.lin_show_hide_view);

        // Both listener setups run before getRegionList, so the region listener is already
        // attached when the region adapter is set and position 0 is selected.
        initListenerContents();
        initSpinnerActions();

        //set region
        getRegionList();

        // The RecyclerView gets its layout manager here, but no adapter until a search succeeds.
        recyclerView = findViewById(R.id.recyclerviewSearchList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Builds the region spinner from a fixed local list instead of a network call; region ids 1 to
     * 13 are the values later sent as region ids to the district lookup and the search.
     */
    private void getRegionList() {

        // Placeholder with id -1 shown as the first entry; selecting it does not trigger a
        // district fetch.
        RegionList chooseRegion = new RegionList(-1,getResources().getString(R.string.txt_toast_select_region));

        RegionList region1 = new RegionList(1,"Dhaka Region");
        RegionList region2= new RegionList(2,"Chattagram Region");
        RegionList region3 = new RegionList(3,"Rajshahi Region");
        RegionList region4 = new RegionList(4,"Khulna Region");
        RegionList region5 = new RegionList(5,"Barishal Region");
        RegionList region6 = new RegionList(6,"Sylhet Region");
        RegionList region7 = new RegionList(7,"Cumilla Region");
        RegionList region8 = new RegionList(8,"Dinajpur Region");
        RegionList region9 = new RegionList(9,"Mymensingh Region");

        // Ids 10 to 13 cover regions that are not geographic; they are sent to the server exactly
        // like the others.
        RegionList region10 = new RegionList(10,"Rover Region");
        RegionList region11 = new RegionList(11,"Railway Region");
        RegionList region12 = new RegionList(12,"Sea Region");
        RegionList region13 = new RegionList(13,"Air Region");

        // Each entry is added at an explicit index equal to its list position, so the spinner
        // position matches the order shown here, with the placeholder at 0.
        regionLists = new ArrayList<>();
        regionLists.clear();

        regionLists.add(0,chooseRegion);
        regionLists.add(1,region1);
        regionLists.add(2,region2);
        regionLists.add(3,region3);
        regionLists.add(4,region4);
        regionLists.add(5,region5);
        regionLists.add(6,region6);
        regionLists.add(7,region7);
        regionLists.add(8,region8);
        regionLists.add(9,region9);
        regionLists.add(10,region10);
        regionLists.add(11,region11);
        regionLists.add(12,region12);
        regionLists.add(13,region13);

        // The data is set after the adapter is attached, and selection 0 picks the placeholder, so
        // no district request is made until the user picks a real region.
        regionListAdapter = new AllListAdapter<RegionList>(this, AllListAdapter.ADAPTER_TYPE.REGION_LIST);
        sp_scouts_region.setAdapter(regionListAdapter);
        regionListAdapter.setData(regionLists);
        sp_scouts_region.setSelection(0);
    }

    /**
     * Wires the four spinners into a cascade: choosing a level stores its id and name, clears
     * every level below it, and loads the next level unless the placeholder is chosen.
     */
    private void initSpinnerActions() {
        sp_scouts_region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the region adapter is only ever filled with RegionList
                // items.
                RegionList mRegion = (RegionList) parent.getItemAtPosition(position);
                // The id is stored as a string, so the placeholder becomes "-1" and is compared as
                // text below.
                stRegionId = mRegion.getId() + ""; // based on region, we will get district
                stRegionName = mRegion.getName();

                Log.e("DivisionId", stRegionId);

                // District, upazila and group belong to the previous region, so they are cleared here.
                stDistrictId = "";
                stUpazillaId = "";
                stGroupId = "";
                // Removing the lower adapters clears their stale entries at once, and resetting
                // their ids keeps a later search from sending a district, upazila or group from
                // the old region.
                sp_scouts_district.setAdapter(null);
                sp_scouts_upazilla.setAdapter(null);
                sp_group.setAdapter(null);

                // Only a real region triggers the district request; choosing the placeholder
                // leaves the lower spinners empty.
                if (!stRegionId.equalsIgnoreCase("-1")) {
                    getDistrictList(stRegionId);
                    Log.e("DivId", stRegionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_scouts_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern one level down: the district id drives the upazila fetch.
                DistrictList mDistrict = (DistrictList) parent.getItemAtPosition(position);
                stDistrictId = mDistrict.getId() + ""; // based district , we will get upazila
                stDistrictName = mDistrict.getName();

                Log.e("stDistrictId", stDistrictId);

                // The region id is kept; only the upazila and group below this district are reset.
                stUpazillaId = "";
                stGroupId = "";
                sp_scouts_upazilla.setAdapter(null);
                sp_group.setAdapter(null);
                // For example, choosing a district with id 5 stores "5" and requests the upazilas
                // for district "5".
                if (!stDistrictId.equalsIgnoreCase("-1")) {
                    getUpazillaList(stDistrictId);
                    Log.e("DistrictId", stDistrictId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The upazila listener fetches groups; getGroupList reads stDistrictId and stUpazillaId
        // from the fields rather than taking arguments.
        sp_scouts_upazilla.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UpazilaList mUpazila = (UpazilaList) parent.getItemAtPosition(position);
                stUpazillaId = mUpazila.getId() + ""; // based upazila , we will get group
                stUpazillaName = mUpazila.getName();

                Log.e("stUpazillaId", stUpazillaId);

                // Only the group level sits below an upazila, so only its id and adapter are
                // reset.
                stGroupId = "";
                sp_group.setAdapter(null);
                if (!stUpazillaId.equalsIgnoreCase("-1")) {
                    getGroupList();
                    Log.e("UpazillaId", stUpazillaId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The group is the last level, so selecting one only records its id and name and loads
        // nothing.
        sp_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GroupList mGroup = (GroupList) parent.getItemAtPosition(position);
                stGroupId = mGroup.getId() + "";
                stGroupName = mGroup.getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets up the panel toggle, the search button and the home button.
     */
    private void initListenerContents() {
        iv_show_hide_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the panel is open the toggle collapses it and shows lin_show_hide_view;
                // otherwise it reopens the panel, and the icon is switched to match the new state.
                if (flag) {
                    iv_show_hide_control.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_show_from_top));
                    flag = false;
                    lin_filter_body.setVisibility(View.GONE);
                    lin_show_hide_view.setVisibility(View.VISIBLE);

                } else {
                    iv_show_hide_control.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hide_to_top));
                    flag = true;
                    lin_filter_body.setVisibility(View.VISIBLE);

                }
            }
        });

        // Reads the input fields, normalises the filter ids, and either warns the user or runs the
        // search.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = edt_name.getText().toString().trim();
                mobile = edt_mobile.getText().toString().trim();
                email = edt_email.getText().toString().trim();

                // Placeholder ids are turned into "" so the server receives an empty value for an
                // unselected level; for example, a region chosen but district left at the
                // placeholder sends region "3" and district "".
                if (stRegionId.equalsIgnoreCase("-1")) {
                    stRegionId = "";
                }
                if (stDistrictId.equalsIgnoreCase("-1")) {
                    stDistrictId = "";
                }
                if (stUpazillaId.equalsIgnoreCase("-1")) {
                    stUpazillaId = "";
                }
                if (stGroupId.equalsIgnoreCase("-1")) {
                    stGroupId = "";
                }

                // The search is refused only when all seven criteria are empty, so one filled
                // field or one real filter id is enough to proceed.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email)
                        && stRegionId.equalsIgnoreCase("")
                        && stDistrictId.equalsIgnoreCase("")
                        && stUpazillaId.equalsIgnoreCase("")
                        && stGroupId.equalsIgnoreCase("")) {

                    Snackbar.make(findViewById(android.R.id.content), "Please fill up at least one field!!!",
                            Snackbar.LENGTH_LONG).show();
                }

                else {
                    // doSearch reads the name, mobile and email fields just set above and the
                    // current id fields, so those must be assigned before this call.
                    doSearch();
                }

            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing DirectoryMainActivity to the front
                // and closes the activities above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the districts of the given region and, on a "success" status, fills the district
     * spinner with a placeholder first.
     */
    private void getDistrictList(String stDivisionId) {
        districtLists = new ArrayList<>();
        districtLists.clear();
        showLoader("Loading ", "Please wait...");
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on the main thread, so the spinner can be updated directly in the callback.
        retrofit2.Call<DistrictListResponse> call = mApiService.getDistrictList(stDivisionId);
        call.enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Call <DistrictListResponse> call, Response<DistrictListResponse> response) {
                if (response.isSuccessful()) {

                    DistrictListResponse responseData = response.body();
                    Log.e("DistrictListResponse", "" + responseData.toString());
                    // The status string is compared without case, so "Success" and "SUCCESS" are
                    // accepted too.
                    if (responseData != null && responseData.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("DistrictListResponse", "" + responseData.toString());
                        // The list from the response replaces the empty list created above.
                        districtLists = responseData.getResult();
                        DistrictList chooseDistrict = new DistrictList(-1, getResources().getString(R.string.txt_toast_select_district));
                        // The placeholder is added only when the list is non-empty and does not
                        // already start with id -1; an empty result gets no placeholder and leaves
                        // the spinner empty.
                        if (districtLists.size() > 0 && districtLists.get(0).getId() != -1) {
                            districtLists.add(0, chooseDistrict);
                        }
                        Log.e("divisionData",districtLists.toString());

                        // A new adapter is created for every response rather than reusing the
                        // previous one.
                        districtListAdapter = new AllListAdapter<DistrictList>(SearchPanelActivity.this, AllListAdapter.ADAPTER_TYPE.DISTRICT_LIST);
                        sp_scouts_district.setAdapter(districtListAdapter);
                        districtListAdapter.setData(districtLists);
                        // Selecting position 0 picks the placeholder, so the district listener
                        // resets the lower levels without loading upazilas.
                        sp_scouts_district.setSelection(0);
                    } else {
                        // A non-success status only dismisses the dialog and logs; the district
                        // spinner stays empty.
                        progressDialog.dismiss();
                        Log.e("ErrorResp", responseData.toString());
                    }

                } else {
                    // An HTTP error status dismisses the dialog without showing anything to the
                    // user.
                    progressDialog.dismiss();
                }
            }

            // Network or parsing failures land here; the dialog is dismissed so the screen is not
            // left blocked.
            @Override
            public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Mirrors getDistrictList for upazilas: it fetches by district id and fills the upazila
     * spinner with a leading placeholder.
     */
    private void getUpazillaList(String districtId) {
        upazilaLists = new ArrayList<>();
        upazilaLists.clear();
        showLoader("Loading ", " Please wait.......");
        retrofit2.Call<UpazilaListResponse> call = mApiService.getUpazilaList(districtId);
        call.enqueue(new Callback<UpazilaListResponse>() {
            @Override
            public void onResponse(Call<UpazilaListResponse> call, Response<UpazilaListResponse> response) {

                if (response.isSuccessful()) {
                    UpazilaListResponse responseData = response.body();
                    // The body is null-checked before the status is read.
                    if (responseData != null && responseData.getStatus().equalsIgnoreCase("success")) {
                        Log.e("UpazillaListResponse", "" + responseData.toString());
                        progressDialog.dismiss();
                        upazilaLists = responseData.getResult();
                        UpazilaList chooseUpazilla = new UpazilaList(-1, getResources().getString(R.string.txt_toast_select_upazilla));
                        // As with districts, the placeholder is inserted only when the first item
                        // is not already id -1.
                        if (upazilaLists.size() > 0 && upazilaLists.get(0).getId() != -1) {
                            upazilaLists.add(0, chooseUpazilla);
                        }

                        upazillaListAdapter = new AllListAdapter<UpazilaList>(SearchPanelActivity.this, AllListAdapter.ADAPTER_TYPE.UPAZILA_LIST);
                        sp_scouts_upazilla.setAdapter(upazillaListAdapter);
                        upazillaListAdapter.setData(upazilaLists);
                        sp_scouts_upazilla.setSelection(0);

                    } else {
                        progressDialog.dismiss();
                    }
                } else {

                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpazilaListResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches groups filtered by both the current district and upazila ids, then fills the group
     * spinner with a leading placeholder.
     */
    private void getGroupList() {
        groupLists = new ArrayList<>();
        groupLists.clear();
        showLoader("Loading ", "Please wait...");
        // Both ids come from the fields set by the spinner listeners, so this must run after the
        // upazila selection has stored stUpazillaId.
        retrofit2.Call<GroupListResponse> call = mApiService.getGroupList(stDistrictId, stUpazillaId);
        call.enqueue(new Callback<GroupListResponse>() {
            @Override
            public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
                if (response.isSuccessful()) {

                    GroupListResponse groupListResponse = response.body();

                    Log.e("NHQOfficeResponse", "" + groupListResponse.toString());
                    // Only a "success" status fills the spinner; any other status dismisses the
                    // dialog and logs the body.
                    if (groupListResponse != null && groupListResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + groupListResponse.toString());
                        groupLists = groupListResponse.getResult();


                        GroupList chooseGroup = new GroupList(-1, getResources().getString(R.string.txt_toast_select_group));
                        // The same guard as the other levels keeps a placeholder from being added
                        // twice.
                        if (groupLists.size() > 0 && groupLists.get(0).getId() != -1) {
                            groupLists.add(0, chooseGroup);
                        }

                        groupListAdapter = new AllListAdapter<GroupList>(SearchPanelActivity.this, AllListAdapter.ADAPTER_TYPE.GROUP_LIST);
                        sp_group.setAdapter(groupListAdapter);
                        groupListAdapter.setData(groupLists);
                        sp_group.setSelection(0);
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", groupListResponse.toString());
                    }

                } else {
                    // Unlike the district and upazila lookups, an HTTP error here also shows a
                    // short toast.
                    Toast.makeText(SearchPanelActivity.this, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GroupListResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the search with all seven criteria and, on success, shows the results in the
     * RecyclerView.
     */
    private void doSearch() {
        nhqOfficialsArrayList = new ArrayList<>();
        nhqOfficialsArrayList.clear();


        Log.e("SearchParams", name + ", " + mobile + ", " + email + ", " + stRegionId + ", " + stDistrictId + ", " + stUpazillaId + ", " + stGroupId);
        showLoader("Loading ", "Please wait...");
        // The argument order is name, mobile, email, group, upazila, district, region, which
        // differs from the order of the fields; this order is the one passed to
        // BaseApiService.getSearchData.
        retrofit2.Call<NHQOfficialsListResponse> call = mApiService.getSearchData(name, mobile, email, stGroupId, stUpazillaId, stDistrictId,stRegionId);
        call.enqueue(new Callback<NHQOfficialsListResponse>() {
            @Override
            public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {
                if (response.isSuccessful()) {
                    NHQOfficialsListResponse nhqOfficialsResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + nhqOfficialsResponse.toString());
                    // A body is used only when its status is "success"; otherwise the old results
                    // stay in the list.
                    if (nhqOfficialsResponse != null && nhqOfficialsResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + nhqOfficialsResponse.toString());
                        nhqOfficialsArrayList = nhqOfficialsResponse.getResult();

                        // A non-empty result collapses the filter panel and sets flag to false so
                        // the toggle reopens it next time; an empty result leaves the panel open.
                        if (nhqOfficialsResponse.getResult().size() > 0) {
                            lin_filter_body.setVisibility(View.GONE);
                            flag = false;
                            iv_show_hide_control.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_show_from_top));
                            lin_show_hide_view.setVisibility(View.VISIBLE);
                        }

                        // The adapter is rebuilt on every successful search, so an empty result
                        // replaces the previous results with an empty list.
                        searchResultAdapter = new SearchResultAdapter(nhqOfficialsArrayList, context, SearchPanelActivity.this);
                        recyclerView.setAdapter(searchResultAdapter);
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", nhqOfficialsResponse.toString());
                    }

                } else {
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NHQOfficialsListResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Creates and shows a new dialog for each request and stores it in progressDialog, so a
     * callback dismisses whichever dialog was shown last.
     */
    private void showLoader(String loaderTitle, String loaderMsg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(loaderTitle + ", " + loaderMsg);
        // Not cancelable, so the user cannot close it with back; only a callback or onDestroy
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * A dialog still showing when the activity is destroyed is dismissed first, so it does not
     * outlive its window.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Handles the toolbar up arrow enabled in onCreate; every other item goes to the default
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish() so the closing transition uses these slide
                // animations.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
