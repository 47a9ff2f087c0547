/*
 * Lists the NHQ officials for one designation, chosen by the screen that launched this one.
 * onCreate reads the designation id from the Intent and sets up the toolbar and RecyclerView. Only
 * when a connection is reported does it call getOfficialList. That method sends the id in an
 * asynchronous Retrofit request and, on success, binds the returned officials through an
 * NHQOfficialAdapter. Without a connection only a log line is written and no list is loaded. A
 * non-cancellable progress dialog spans the request and is dismissed on every callback path, and
 * again in onDestroy if it is still showing.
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

public class NHQOfficialsListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    NHQOfficialAdapter nhqOfficialAdapter;
    ArrayList<NHQOfficials> nhqOfficialsArrayList;
    BaseApiService mApiService;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Id of the designation whose officials are requested; read from the Intent once and passed
     * unchanged to getNHQOfficialList.
     */
    private String designationId;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhqofficials_list);

        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        Paper.init(this);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        // The launching screen must supply the id under the "designationId" extra.
        designationId = getIntent().getStringExtra("designationId");
        Log.e("DesignationId", designationId);

        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the txttoolbar text labels the screen.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_nhq_official_list));

        recyclerView = findViewById(R.id.recyclerviewNHQOfficialList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Connectivity is checked only at creation; the request is not retried if a connection
        // appears later.
        if (NetworkManager.isInternetAvailable(this)) {
            getOfficialList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(this)) {
            Log.e("InternetTag", "Net is not connected");
        }

        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NHQOfficialsListActivity.this, SearchPanelActivity.class);
                        startActivity(intent);
                    }
                }
        );
        iv_home.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                        // CLEAR_TOP clears activities above an existing DirectoryMainActivity, so
                        // going home does not leave this list in the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * The request is keyed by designationId. Its callbacks run on the main thread, where they can
     * set the adapter directly.
     */
    private void getOfficialList() {
        nhqOfficialsArrayList = new ArrayList<>();
        nhqOfficialsArrayList.clear();
        // The loader blocks interaction until a callback dismisses it, so the user cannot launch a
        // second request from this screen meanwhile.
        showLoader("Loading ", "Please wait...");

        mApiService.getNHQOfficialList(designationId).enqueue(new Callback<NHQOfficialsListResponse>() {
            @Override
            public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {
                if (response.isSuccessful()) {
                    NHQOfficialsListResponse nhqOfficialsListResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + nhqOfficialsListResponse);
                    // The body must be non-null and its status must equal "success" ignoring case.
                    // Otherwise it is only logged, and the list stays without an adapter.
                    if (nhqOfficialsListResponse != null && nhqOfficialsListResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + nhqOfficialsListResponse.toString());
                        // The returned list replaces the empty one created above; a new adapter
                        // wraps it each time.
                        nhqOfficialsArrayList = nhqOfficialsListResponse.getResult();
                        nhqOfficialAdapter = new NHQOfficialAdapter(nhqOfficialsArrayList, context,NHQOfficialsListActivity.this);
                        recyclerView.setAdapter(nhqOfficialAdapter);

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(nhqOfficialsListResponse));
                    }
                } else {
                    // Reached only for a non-2xx HTTP reply; context is this activity, set in
                    // onCreate.
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NHQOfficialsListResponse> call, Throwable t) {
                // Connection and conversion errors land here; only the loader is closed and
                // nothing is shown to the user.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    private void showLoader(String title, String message) {
        // Each call makes a new dialog and stores it in the field read by the callbacks and
        // onDestroy. The message comes out as "Loading , Please wait...".
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(title + ", " + message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a dialog still open at teardown from leaking its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Applied right after finish so the slide animation plays as this screen closes.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
