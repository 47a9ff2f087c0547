/*
 * Lists the officials of one designation within a region, district and upazila, loaded from the
 * server. onCreate reads the "designationId" extra, sets a fixed toolbar title and the
 * RecyclerView, and requests the list only when the network check passes; offline, the list stays
 * empty. getOfficialList reads the region, district and upazila ids from stored preferences at
 * request time and sends all four ids in one call. Each callback branch dismisses the blocking
 * loader, and a successful response replaces the list and its adapter. The toolbar icons open the
 * search panel or the directory home.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.UpazilaOfficialListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpazilaOfficialListActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    Context context;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;

    RecyclerView recyclerView;
    BaseApiService mApiService;
    /**
     * Created anew for each successful response rather than updated in place.
     */
    UpazilaOfficialListAdapter nhqOfficialAdapter;

    /**
     * The only filter value taken from the launching intent; the other three come from
     * preferences.
     */
    private String designationId;

    ArrayList<NHQOfficials> nhqOfficialsArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upazila_official_list);
        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        Paper.init(context);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        Intent intent = getIntent();

        designationId = intent.getStringExtra("designationId");

        Log.e("DesignationId", designationId);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");

        //set back button in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from a fixed string resource, not from the intent, so it does not change
        // with the designation shown.
        txttoolbar.setText(getResources().getString(R.string.txt_nhq_official_list));

        recyclerView = findViewById(R.id.recyclerviewUpazilaOfficialList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // When offline, only a log line is written and no adapter is set, so the screen stays
        // empty with no message.
        if (NetworkManager.isInternetAvailable(this)) {
            getOfficialList();
            Log.e("InternetTag", "Net is connected");
        } else if (!(NetworkManager.isInternetAvailable(this))) {
            Log.e("InternetTag", "Net is not connected");
        }
        // Listeners are attached on both branches, so navigation works offline too.
        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpazilaOfficialListActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                // With CLEAR_TOP, if the directory home is already in the task, the activities
                // above it, this one included, are closed instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    private void getOfficialList() {
        nhqOfficialsArrayList = new ArrayList<>();
        nhqOfficialsArrayList.clear();

        // The preferences are read each time the request is built, so whatever region, district
        // and upazila values were last saved decide which officials are returned.
        String regionId = CommonTask.getPreferences(context, "regionId");
        String districtId = CommonTask.getPreferences(context, "districtId");
        String upazilaId = CommonTask.getPreferences(context, "upazilaId");

        // Logs all four request parameters in the order they are sent.
        Log.e("Params", "desigId " + designationId +
                " regionId " + regionId +
                " districtId " + districtId +
                " upazilaId " + upazilaId);

        // The loader is shown before the call is enqueued, so it covers the whole request.
        showLoader("Loading ", "Please wait...");

        // The argument order matters: designation, region, district, upazila. The call is not
        // stored, so onDestroy only dismisses the loader and cannot cancel it.
        mApiService.getUpazilaOfficialList(designationId, regionId, districtId, upazilaId)
                .enqueue(new Callback<NHQOfficialsListResponse>() {
                    @Override
                    public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {
                        // Only an HTTP success whose status equals "success", in any letter case,
                        // fills the list; a null body or other status is only logged, and a
                        // non-2xx code shows a "something wrong" toast.
                        if (response.isSuccessful()) {
                            NHQOfficialsListResponse resp = response.body();
                            Log.e("NHQOfficeResponse", "" + resp);
                            if (resp != null && resp.getStatus().equalsIgnoreCase("success")) {
                                progressDialog.dismiss();

                                Log.e("NHQOfficeResponse", "" + resp.toString());
                                // The list reference is replaced by the response's result before
                                // the new adapter is built over it.
                                nhqOfficialsArrayList = resp.getResult();
                                nhqOfficialAdapter = new UpazilaOfficialListAdapter(nhqOfficialsArrayList,
                                        context, UpazilaOfficialListActivity.this);
                                recyclerView.setAdapter(nhqOfficialAdapter);

                            } else {
                                progressDialog.dismiss();
                                Log.e("ErrorResp", String.valueOf(resp));
                            }
                        } else {
                            Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<NHQOfficialsListResponse> call, Throwable t) {
                        // Network errors are only logged; the user sees the loader close and an
                        // empty list.
                        Log.e("debug", "onFailure: ERROR > " + t.toString());
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * The dialog is not cancelable and stays until one of the callbacks or onDestroy dismisses it.
     */
    private void showLoader(String title, String body) {
        progressDialog = new ProgressDialog(UpazilaOfficialListActivity.this);
        // "Loading " and "Please wait..." joined with ", " give the message "Loading , Please
        // wait...".
        progressDialog.setMessage(title + ", " + body);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving its activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen and returns to the one below it in the back stack.
                finish();
                // Applied right after finish, so the closing transition slides in from the right
                // and out to the left.
                overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
