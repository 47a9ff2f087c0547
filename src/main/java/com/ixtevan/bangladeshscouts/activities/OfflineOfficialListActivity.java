/*
 * Shows a stored list of scout officials offline: it reads a contact list saved with Paper, keeps
 * only the entries matching the level given in the "FlagStatus" extra and the "designationId"
 * extra, and hands the result to OfflineOfficialAdapter in a vertical RecyclerView. onCreate sets
 * the intent extras and the region, district and upazila ids before calling getOfflineData,
 * because the filter reads all of them. For "tc" the list comes from the "OfflineTCContact" key,
 * and for any other flag from "OfflineContact".
 */
package com.ixtevan.bangladeshscouts.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.OfflineOfficialAdapter;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineContact;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

public class OfflineOfficialListActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    BaseApiService mApiService;
    private String regionId, districtId, upazilaId, FlagStatus, designationId;
    Context context;

    ArrayList<OfflineContact> OfflineContactArrayList;
    ArrayList<OfflineContact> OfflineSortedContactArrayList;
    OfflineOfficialAdapter offlineOfficialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_official_list);
        mApiService = UtilsApi.getOthersAPIService();
        context = OfflineOfficialListActivity.this;
        // Paper must be initialised here, before getOfflineData calls Paper.book().
        Paper.init(OfflineOfficialListActivity.this);
        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);
        final Intent intent = getIntent();
        // The launching intent must supply FlagStatus, since getOfflineData compares it directly
        // with equalsIgnoreCase.
        FlagStatus = intent.getStringExtra("FlagStatus");
        designationId = intent.getStringExtra("designationId");
        Log.e("FlagStatus", FlagStatus);

        // These stored ids are used only by the "region", "district" and "upazila" filters.
        regionId = CommonTask.getPreferences(context, "regionId");
        districtId = CommonTask.getPreferences(context, "districtId");
        upazilaId = CommonTask.getPreferences(context, "upazilaId");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_official_list));
        recyclerView = findViewById(R.id.recyclerviewOfflineOfficialList);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Runs after the RecyclerView is found, because it sets the adapter on it directly.
        getOfflineData();
        initListenerContents();
    }

    private void initListenerContents() {
      iv_home.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent mainIntent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
              // With CLEAR_TOP, if DirectoryMainActivity is already in the task, the activities
              // above it are removed, so the user returns to it instead of stacking a new copy.
              mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(mainIntent);
          }
      });
        }
    private void getOfflineData() {
        OfflineContactArrayList = new ArrayList<>();
        OfflineSortedContactArrayList = new ArrayList<>();
        OfflineContactArrayList.clear();
        OfflineSortedContactArrayList.clear();
        if (FlagStatus.equalsIgnoreCase("tc")) {
            // The empty-list default means a missing key gives an empty list, and the adapter then
            // shows no rows.
            OfflineContactArrayList = Paper.book().read("OfflineTCContact", new ArrayList<>());
        } else {
            OfflineContactArrayList = Paper.book().read("OfflineContact", new ArrayList<>());
        }
        Log.e("offlineContact", OfflineContactArrayList.toString());
        // Keep only the contacts matching the selected level and designation
        int k = 0;
        for (int i = 0; i < OfflineContactArrayList.size(); i++) {
            final String scRegionId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getScRegionId());
            final String scDistrictId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getScDistrictId());
            final String scUpzailaId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getScUpzailaId());
            final String scGroupId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getScGroupId());
            final String scoutDesigId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getScoutDesigId());
            final String officeTypeName = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getOfficeTypeName());
            final String tcId = CommonTask.optStringNullCheckValue(OfflineContactArrayList.get(i).getTcId());
            if (FlagStatus.equalsIgnoreCase("tc")) {
                // The tc case checks only tcId against designationId and ignores the location ids.
                if (tcId.equalsIgnoreCase(designationId)) {
                    // k counts the kept entries and rises only when no continue fires, so add(k,
                    // ...) always appends. For example, if entries 0 and 2 match and entry 1 does
                    // not, they land at indexes 0 and 1.
                    OfflineSortedContactArrayList.add(k, OfflineContactArrayList.get(i));
                } else {
                    continue;
                }
            } else if (FlagStatus.equalsIgnoreCase("nhq")) {
                // National headquarters entries need an office type of "NHQ", in any letter case,
                // plus a matching designation.
                if (officeTypeName.equalsIgnoreCase("NHQ") && scoutDesigId.equalsIgnoreCase(designationId)) {
                    OfflineSortedContactArrayList.add(k, OfflineContactArrayList.get(i));
                } else {
                    continue;
                }
            } else if (FlagStatus.equalsIgnoreCase("region")) {
                // Region level keeps only posts held at the region itself, with empty district,
                // upazila and group. For example, regionId "3" keeps an entry with region "3" and
                // district "", but drops one with region "3" and district "12".
                if (scRegionId.equalsIgnoreCase(regionId) && scDistrictId.equalsIgnoreCase("") && scUpzailaId.equalsIgnoreCase("") &&
                        scGroupId.equalsIgnoreCase("") && scoutDesigId.equalsIgnoreCase(designationId)) {
                    OfflineSortedContactArrayList.add(k, OfflineContactArrayList.get(i));
                } else {
                    continue;
                }
            } else if (FlagStatus.equalsIgnoreCase("district")) {
                // District level also requires a district match, and the upazila and group must be
                // empty so posts below the district are excluded.
                if (scRegionId.equalsIgnoreCase(regionId) && scDistrictId.equalsIgnoreCase(districtId) &&
                        scUpzailaId.equalsIgnoreCase("") &&
                        scGroupId.equalsIgnoreCase("") && scoutDesigId.equalsIgnoreCase(designationId)) {
                    OfflineSortedContactArrayList.add(k, OfflineContactArrayList.get(i));
                } else {
                    continue;
                }
            } else if (FlagStatus.equalsIgnoreCase("upazila")) {
                // Upazila level requires all three ids to match and the group to be empty.
                if (scRegionId.equalsIgnoreCase(regionId) && scDistrictId.equalsIgnoreCase(districtId) &&
                        scUpzailaId.equalsIgnoreCase(upazilaId) &&
                        scGroupId.equalsIgnoreCase("") && scoutDesigId.equalsIgnoreCase(designationId)) {
                    OfflineSortedContactArrayList.add(k, OfflineContactArrayList.get(i));
                } else {
                    continue;
                }
            } else {
                // Any unrecognised flag drops every entry, which leaves the list empty.
                continue;
            }
            k++;
        }
        Log.e("SortedList", OfflineSortedContactArrayList.toString());
        // The adapter gets the filtered list together with both the context and the activity.
        offlineOfficialAdapter = new OfflineOfficialAdapter(OfflineSortedContactArrayList, context, OfflineOfficialListActivity.this);
        recyclerView.setAdapter(offlineOfficialAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish, so the slide animations apply to this closing
                // transition. Returning true marks the up button as handled.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
