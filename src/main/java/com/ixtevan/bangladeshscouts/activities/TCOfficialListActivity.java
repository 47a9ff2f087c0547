/*
 * Shows the officials of one training center in a vertical list, loaded from the server by the
 * center id passed in the launching intent. onCreate reads the "TCID" and "TCNAME" extras, sets up
 * the toolbar and RecyclerView, and requests the list only when the network check passes; offline,
 * the list stays empty. getOfficialList shows a blocking loader, enqueues the Retrofit call and
 * keeps it in officialListCall so onDestroy can cancel it. Every callback branch dismisses the
 * loader. The toolbar icons open the search panel or return to the directory home screen.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.NHQOfficialAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TCOfficialListActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    Context context;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;

    RecyclerView recyclerView;
    BaseApiService mApiService;
    NHQOfficialAdapter nhqOfficialAdapter;

    /**
     * tcId is the only parameter sent with the request; tcName is only shown as the toolbar text.
     */
    private String tcId, tcName;

    ArrayList<NHQOfficials> nhqOfficialsArrayList;

    /**
     * Kept so that onDestroy can cancel a request that is still in flight when the screen closes.
     */
    private Call<NHQOfficialsListResponse> officialListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcofficial_list);
        // The service must be set here, before getOfficialList builds the call from it.
        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        Paper.init(context);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        Intent intent = getIntent();

        tcId = intent.getStringExtra("TCID");
        tcName = intent.getStringExtra("TCNAME");

        Log.e("DesignationId", tcId);

        setSupportActionBar(toolbar);
        // A single-space title hides the action bar's default title, so only txttoolbar shows the
        // center name.
        getSupportActionBar().setTitle(" ");

        //set back button in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(tcName);

        recyclerView = findViewById(R.id.recyclerviewTCOfficialList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // When offline, only a log line is written and no adapter is set, so the screen shows an
        // empty list with no message to the user.
        if (NetworkManager.isInternetAvailable(this)) {
            getOfficialList();
            Log.e("InternetTag", "Net is connected");
        } else if (!(NetworkManager.isInternetAvailable(this))) {
            Log.e("InternetTag", "Net is not connected");
        }
        // Listeners are attached whichever branch ran, so navigation works offline too.
        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TCOfficialListActivity.this, SearchPanelActivity.class);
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

        // The loader is shown before the call is enqueued, so it covers the whole wait.
        showLoader("Loading ", "Please wait...");
        officialListCall = mApiService.getTCOfficialList(tcId);
        officialListCall
                .enqueue(new Callback<NHQOfficialsListResponse>() {
                    @Override
                    public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {
                        // There are three outcomes: an HTTP success whose body status equals
                        // "success" in any letter case fills the list; an HTTP success with a null
                        // body or another status is only logged; any other HTTP code shows a
                        // "something wrong" toast.
                        if (response.isSuccessful()) {
                            NHQOfficialsListResponse resp = response.body();
                            Log.e("NHQOfficeResponse", "" + resp);
                            if (resp != null && resp.getStatus().equalsIgnoreCase("success")) {
                                progressDialog.dismiss();

                                Log.e("NHQOfficeResponse", "" + resp.toString());
                                // The list is replaced by the response's result, and a new adapter
                                // is built and attached rather than updating an existing one.
                                nhqOfficialsArrayList = resp.getResult();
                                nhqOfficialAdapter = new NHQOfficialAdapter(nhqOfficialsArrayList,
                                        context, TCOfficialListActivity.this);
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
                        Log.e("debug", "onFailure: ERROR > " + t.toString());
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * The dialog cannot be cancelled by the user, so it stays until a callback or onDestroy
     * dismisses it. The message reads "Loading , Please wait...".
     */
    private void showLoader(String title, String body) {
        progressDialog = new ProgressDialog(TCOfficialListActivity.this);
        progressDialog.setMessage(title + ", " + body);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity that owns it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (officialListCall != null) {
            // Cancelling an enqueued Retrofit call makes it report through onFailure instead of
            // onResponse.
            officialListCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Applied right after finish, so the closing transition slides the next screen in
                // from the right and this one out to the left.
                overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
