/*
 * Lists all training centers, taken from the server when online or from a local Paper copy stored
 * under "OfflineTCList" when offline. onCreate reads the "PARENT" extra as the toolbar title, sets
 * up the RecyclerView, and then picks getTCList or getOfflineData by the network check. Both paths
 * end the same way: a new TrainingCenterListAdapter is built over tcListArrayList and attached to
 * the RecyclerView. This class only reads the offline key; the online path does not write to it.
 * Toolbar icons open the search panel or return to the directory home.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.TrainingCenterListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.TCList;
import com.ixtevan.bangladeshscouts.directoryModel.TCListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingCenterListActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    Context context;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;

    /**
     * Set from the "PARENT" extra; it is used only for the log line and the toolbar text.
     */
    private String title;
    RecyclerView recyclerView;
    BaseApiService mApiService;
    TrainingCenterListAdapter trainingCenterListAdapter;

    /**
     * Holds whichever list was loaded last, from the server or from Paper.
     */
    ArrayList<TCList> tcListArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_center_list);
        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        // Paper must be initialized before getOfflineData reads from Paper.book().
        Paper.init(context);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);

        Intent intent = getIntent();

        title = intent.getStringExtra("PARENT");

        Log.e("DesignationId", title);

        setSupportActionBar(toolbar);
        // A single-space title hides the default action bar title so only txttoolbar shows the
        // PARENT text.
        getSupportActionBar().setTitle(" ");

        //set back button in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(title);

        recyclerView = findViewById(R.id.recyclerviewTrainingCenterList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The network state chosen here decides the data source once; nothing reloads the list if
        // connectivity changes later.
        if (NetworkManager.isInternetAvailable(this)) {
            getTCList();
            Log.e("InternetTag", "Net is connected");
        } else if (!(NetworkManager.isInternetAvailable(this))) {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }
        initListenerContents();
    }



    /**
     * Runs synchronously with no loader, since it only reads local storage.
     */
    private void getOfflineData(){
        tcListArrayList = new ArrayList<>();
        tcListArrayList.clear();
        // The empty-list default means a missing key gives an empty screen rather than a null list
        // handed to the adapter.
        tcListArrayList = Paper.book().read("OfflineTCList", new ArrayList<>());

        trainingCenterListAdapter = new TrainingCenterListAdapter(tcListArrayList,
                context, TrainingCenterListActivity.this);
        recyclerView.setAdapter(trainingCenterListAdapter);
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrainingCenterListActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * The request takes no parameters, so every call returns the full training center list.
     */
    private void getTCList() {
        tcListArrayList = new ArrayList<>();
        tcListArrayList.clear();

        // The loader is shown before enqueueing so it covers the whole request.
        showLoader("Loading ", "Please wait...");
        // The call is not kept in a field, so onDestroy cannot cancel it and only dismisses the
        // loader.
        mApiService.getTrainingCenterList()
                .enqueue(new Callback<TCListResponse>() {
                    @Override
                    public void onResponse(Call<TCListResponse> call, Response<TCListResponse> response) {
                        // Only an HTTP success whose status reads "success", in any letter case,
                        // fills the list; a null body or other status is only logged, and a
                        // non-2xx code shows a "something wrong" toast.
                        if (response.isSuccessful()) {
                            TCListResponse resp = response.body();
                            Log.e("TCListResponse", "" + resp);
                            if (resp != null && resp.getStatus().equalsIgnoreCase("success")) {
                                progressDialog.dismiss();

                                Log.e("TCListResponse", "" + resp.toString());
                                // The whole list is replaced by the server result and a fresh
                                // adapter is attached each time.
                                tcListArrayList = resp.getResult();
                                trainingCenterListAdapter = new TrainingCenterListAdapter(tcListArrayList,
                                        context, TrainingCenterListActivity.this);
                                recyclerView.setAdapter(trainingCenterListAdapter);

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
                    public void onFailure(Call<TCListResponse> call, Throwable t) {
                        // Network errors are logged only; no fallback to the offline copy happens
                        // here.
                        Log.e("debug", "onFailure: ERROR > " + t.toString());
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * The message joins the two parts with ", ": "Loading " and "Please wait..." give "Loading ,
     * Please wait...". The dialog cannot be cancelled by the user, so it stays until a callback or
     * onDestroy dismisses it.
     */
    private void showLoader(String title, String body) {
        progressDialog = new ProgressDialog(TrainingCenterListActivity.this);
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
                // Finishing here returns to the previous screen, and the transition slides in from
                // the right and out to the left.
                finish();
                overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
