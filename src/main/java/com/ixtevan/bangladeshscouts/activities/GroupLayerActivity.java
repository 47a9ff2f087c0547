/*
 * Loads one group's committee designations and then its office address from the others API,
 * starting the second request from the first one's success callback. The group id is read from
 * preferences once in onCreate and shared by both requests, while the region, district and upazila
 * ids are read when the designations are requested. Designations fill a RecyclerView through
 * GroupAdapter, and a fetched address is kept in a field and passed to ContactAddressActivity when
 * its row is tapped. Without a connection neither request runs and the list stays empty.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.GroupAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.Address;
import com.ixtevan.bangladeshscouts.directoryModel.AddressResponse;
import com.ixtevan.bangladeshscouts.directoryModel.Group;
import com.ixtevan.bangladeshscouts.directoryModel.GroupOfficeResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One scout group: its committee designations and its office address, for the group saved under
 * the preference "groupId" by the group list. Only online: the offline cache holds no groups. The
 * address row appears only after the address has been fetched.
 */
public class GroupLayerActivity extends AppCompatActivity {

    /**
     * This activity, kept for the callbacks, toasts and adapter that need a Context.
     */
    Context context;
    BaseApiService mApiService;
    /**
     * Created only by showLoader, so it stays null when the device is offline and no request is
     * made.
     */
    ProgressDialog progressDialog;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;
    LinearLayout lin_contact_address_body;
    RecyclerView recyclerView;
    ArrayList<Group> groupArrayList;
    GroupAdapter groupAdapter;
    private String groupId;
    /**
     * Set only by a successful address response; until then the row that reads it stays hidden.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_layer);
        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        groupId = CommonTask.getPreferences(context, "groupId");

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getIntent().getStringExtra("GROUP_NAME"));

        lin_contact_address_body = findViewById(R.id.lin_contact_address_body);
        // Hidden from the start so the row cannot be tapped while address is still null;
        // getAddressInfo shows it.
        lin_contact_address_body.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerviewGroupOfficeList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Offline the screen only logs the state; no message is shown and no list is built.
        if (NetworkManager.isInternetAvailable(this)) {
            getGroupOfficeList();
            Log.e("InternetTag", "Net is connected");
        } else {
            Log.e("InternetTag", "Net is not connected");
        }

        initListenerContents();
    }

    private void initListenerContents() {
        lin_contact_address_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactAddressActivity.class);
                // Reachable only once the address row is visible, so address has been set by then.
                intent.putExtra("Address", address);
                startActivity(intent);
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupLayerActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Queries by the region, district, upazila and group ids held in preferences; the address is
     * requested once the designations have loaded.
     */
    private void getGroupOfficeList() {
        groupArrayList = new ArrayList<>();

        // Read at request time, so they reflect what the region, district and upazila screens
        // saved last.
        String regionId = CommonTask.getPreferences(context, "regionId");
        String districtId = CommonTask.getPreferences(context, "districtId");
        String upazilaId = CommonTask.getPreferences(context, "upazilaId");
        // The dialog text becomes "Loading , Please wait..." from the two arguments joined with a
        // comma and a space.
        showLoader("Loading ", "Please wait...");

        mApiService.getGroupOfficeDesig(regionId, districtId, upazilaId, groupId).enqueue(new Callback<GroupOfficeResponse>() {
            @Override
            public void onResponse(Call<GroupOfficeResponse> call, Response<GroupOfficeResponse> response) {
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // views and the adapter are touched here directly.
                if (response.isSuccessful()) {
                    GroupOfficeResponse groupOfficeResponse = response.body();
                    // Both an HTTP success and a status of "success" in the body, in any letter
                    // case, are needed before the list is shown.
                    if (groupOfficeResponse != null && groupOfficeResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("GroupOfficeResponse", "" + groupOfficeResponse.toString());
                        groupArrayList = groupOfficeResponse.getResult();
                        groupAdapter = new GroupAdapter(groupArrayList, context, GroupLayerActivity.this);
                        recyclerView.setAdapter(groupAdapter);
                        // The address is requested only after the designations loaded, so a failed
                        // designation request also leaves the address row hidden.
                        getAddressInfo();
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(groupOfficeResponse));
                    }
                } else {
                    // Non-2xx replies toast a short notice, while a 2xx reply without a "success"
                    // status is only logged.
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GroupOfficeResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                // Network or parsing failures only log and close the dialog; the list stays empty.
                progressDialog.dismiss();
            }
        });
    }

    private void getAddressInfo() {
        // Uses the groupId read in onCreate, the same one the designations were requested with; no
        // dialog is shown for this request.
        mApiService.getGroupAddress(groupId).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                if (response.isSuccessful()) {
                    AddressResponse addressResponse = response.body();
                    if (addressResponse != null && addressResponse.getStatus().equalsIgnoreCase("success")) {
                        Log.e("AddressResponse", "" + addressResponse.toString());
                        address = addressResponse.getResult();
                        // Only a successful address reveals the row; any failure leaves it GONE
                        // and address unset.
                        lin_contact_address_body.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("ErrorResp", String.valueOf(addressResponse));
                    }
                } else {
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
            }
        });
    }

    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(title + ", " + msg);
        // Not cancelable, so only the designation callbacks or onDestroy close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity if the screen closes
        // before a reply arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Runs right after finish() so this slide replaces the default exit animation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
