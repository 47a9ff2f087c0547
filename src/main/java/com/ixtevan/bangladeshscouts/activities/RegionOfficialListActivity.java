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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.DistrictOfficialListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the region officials of one designation (the "designationId" extra) in the region saved
 * under the preference "regionId". Only online; a row opens the official's profile.
 */
public class RegionOfficialListActivity extends AppCompatActivity {

    Context context;
    BaseApiService mApiService;
    ProgressDialog progressDialog;

    ArrayList<NHQOfficials> nhqOfficialsArrayList;
    DistrictOfficialListAdapter nhqOfficialAdapter;

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_home, iv_search;
    String designationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_official_list);

        mApiService = UtilsApi.getOthersAPIService();
        context = this;

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        designationId = getIntent().getStringExtra("designationId");
        Log.e("DesignationId", designationId);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_official_list));

        recyclerView = findViewById(R.id.recyclerviewRegionOfficialList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (NetworkManager.isInternetAvailable(this)) {
            getOfficialList();
            Log.e("InternetTag", "Net is connected");
        } else {
            Log.e("InternetTag", "Net is not connected");
        }

        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionOfficialListActivity.this, SearchPanelActivity.class);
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
     * Every path out of the callback dismisses the loader shown before enqueue.
     */
    private void getOfficialList() {
        nhqOfficialsArrayList = new ArrayList<>();

        String regionId = CommonTask.getPreferences(context, "regionId");
        Log.e("Params", "desigId " + designationId + " regionId " + regionId);

        showLoader("Loading ", "Please wait...");

        officialsCall(regionId).enqueue(new Callback<NHQOfficialsListResponse>() {
            @Override
            public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {
                if (response.isSuccessful()) {
                    NHQOfficialsListResponse mUser = response.body();
                    if (mUser != null && mUser.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + mUser.toString());
                        nhqOfficialsArrayList = mUser.getResult();
                        nhqOfficialAdapter = new DistrictOfficialListAdapter(nhqOfficialsArrayList, context, RegionOfficialListActivity.this);
                        recyclerView.setAdapter(nhqOfficialAdapter);
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", "" + mUser);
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
     * The request for the officials of the designation at this level, in the saved region.
     */
    protected Call<NHQOfficialsListResponse> officialsCall(String regionId) {
        return mApiService.getRegionOfficialList(designationId, regionId);
    }

    private void showLoader(String mLoadingTxt, String mPleaseTxt) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(mLoadingTxt + ", " + mPleaseTxt);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
