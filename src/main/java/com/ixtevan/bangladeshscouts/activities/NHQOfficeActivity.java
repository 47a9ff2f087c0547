/*
 * Shows the NHQ office list in a RecyclerView, loaded either from the network or from a local
 * Paper store. onCreate wires the toolbar and list, then checks connectivity once. With a
 * connection, getNHQOfficeList fires an asynchronous Retrofit request and, when the reply reports
 * success, sets a new NHQOfficeAdapter. Without one, getOfflineData reads a stored list
 * synchronously and binds it the same way. A blocking progress dialog covers the network request,
 * every callback path dismisses it, and onDestroy acts as a last guard.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.NHQOfficeAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficeResponse;
import com.ixtevan.bangladeshscouts.offlineData.models.NHQOfficeData;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NHQOfficeActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    NHQOfficeAdapter nhqOfficeAdapter;
    /**
     * List bound when the network request succeeds; it is replaced wholesale by the response's
     * result rather than filled item by item.
     */
    ArrayList<NHQOfficeData> nhqOfficeDataArrayList;
    /**
     * List read from Paper storage when no connection is detected; kept separate from the online
     * list.
     */
    ArrayList<NHQOfficeData> offlineDesigNHQArrayList;
    BaseApiService mApiService;
    Context context;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhqoffice);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        // Paper must be initialised before getOfflineData calls Paper.book(), so this runs ahead
        // of the connectivity check below.
        Paper.init(this);

        setSupportActionBar(toolbar);
        // The action bar title is blanked and the screen title is written into txttoolbar instead.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_nhq));

        recyclerView = findViewById(R.id.recyclerviewDistrictOfficeList);
        // Fixed size tells RecyclerView that adapter changes never resize the view itself, so it
        // can skip relayout of the container.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Connectivity is checked once, at creation; the list is not reloaded later if the
        // connection changes.
        if (NetworkManager.isInternetAvailable(this)) {
            getNHQOfficeList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(this)) {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }
        initListenerContents();

    }

    private void initListenerContents() {
        iv_search.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NHQOfficeActivity.this, SearchPanelActivity.class);
                        startActivity(intent);
                    }
                }
        );
        iv_home.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                        // CLEAR_TOP finishes any activities above an existing
                        // DirectoryMainActivity in the task, so this screen is removed from the
                        // back stack on the way home.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * Results arrive on Retrofit's callbacks, which on Android run on the main thread, so they can
     * set the adapter directly.
     */
    private void getNHQOfficeList() {
        nhqOfficeDataArrayList = new ArrayList<>();
        nhqOfficeDataArrayList.clear();
        // The dialog cannot be cancelled by the user, so it stays up until one of the four
        // callback paths below dismisses it.
        showLoader("Loading ", "Please wait...");

        mApiService.getNHQOfficeDesig().enqueue(new Callback<NHQOfficeResponse>() {
            @Override
            public void onResponse(Call<NHQOfficeResponse> call, Response<NHQOfficeResponse> response) {
                if (response.isSuccessful()) {
                    NHQOfficeResponse nhqOfficeResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + nhqOfficeResponse);
                    // A non-null body and a status of "success" are both required; the match
                    // ignores case, so "SUCCESS" also passes. Any other body is only logged and no
                    // adapter is set.
                    if (nhqOfficeResponse != null && nhqOfficeResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + nhqOfficeResponse.toString());
                        // The response's own list replaces the one created above, and a new
                        // adapter is built around it rather than updating an existing one.
                        nhqOfficeDataArrayList = nhqOfficeResponse.getResult();
                        nhqOfficeAdapter = new NHQOfficeAdapter(nhqOfficeDataArrayList, context, NHQOfficeActivity.this);
                        recyclerView.setAdapter(nhqOfficeAdapter);

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(nhqOfficeResponse));
                    }
                } else {
                    // Only a non-2xx HTTP reply shows a toast; a 2xx reply with a non-success
                    // status is just logged.
                    Toast.makeText(NHQOfficeActivity.this, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NHQOfficeResponse> call, Throwable t) {
                // Network and response-conversion errors end here; the loader closes but the user
                // sees no message.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the list synchronously from local storage, so no loader is shown.
     */
    private void getOfflineData() {
        offlineDesigNHQArrayList = new ArrayList<>();
        offlineDesigNHQArrayList.clear();

        // Paper returns the supplied empty list when nothing is stored under "NHQDesignation", so
        // an empty store just shows no rows.
        offlineDesigNHQArrayList = Paper.book().read("NHQDesignation", new ArrayList<>());
        nhqOfficeAdapter = new NHQOfficeAdapter(offlineDesigNHQArrayList, context, NHQOfficeActivity.this);
        recyclerView.setAdapter(nhqOfficeAdapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate.
            case android.R.id.home:
                finish();
                // The transition is overridden right after finish so the slide animation applies
                // to closing this screen.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed, for example if the user leaves
        // before the reply, would leak its window, so it is dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showLoader(String title, String message) {
        // A fresh dialog is created on each call and stored in the field that the callbacks
        // dismiss. The two parts are joined with a comma: "Loading " and "Please wait..." give
        // "Loading , Please wait...".
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(title + ", " + message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
