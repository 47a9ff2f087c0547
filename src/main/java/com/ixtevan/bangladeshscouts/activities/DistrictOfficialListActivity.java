/*
 * Loads and lists the officials of one designation for the user's region and district. The
 * designation id comes from the starting intent, and the region and district ids are read from
 * stored preferences. When the device is online, getOfficialList shows a blocking progress dialog
 * and sends the asynchronous request built by officialsCall. On a "success" status it puts the
 * result into a RecyclerView through a new adapter. Every callback path closes the dialog, and
 * onDestroy cancels a request still running and closes a dialog still showing.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.DistrictOfficialListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficialsListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictOfficialListActivity extends AppCompatActivity  {

    Context context;
    BaseApiService mApiService;
    ProgressDialog progressDialog;
    /**
     * The call is kept in a field so onDestroy can cancel it if the screen closes before the
     * server answers.
     */
    Call<NHQOfficialsListResponse> officialListCall;

    ArrayList<NHQOfficials> nhqOfficialsArrayList;
    DistrictOfficialListAdapter nhqOfficialAdapter;

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_home, iv_search;
    /**
     * Set once from the intent in onCreate and read again by officialsCall on each request.
     */
    String designationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_official_list);

        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        Paper.init(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txttoolbar = (TextView) findViewById(R.id.txttoolbar);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        Intent intent = getIntent();
        // The caller must put the designation under the key "designationId". It stays for the
        // screen's lifetime and is sent with every request.
        designationId = intent.getStringExtra("designationId");
        Log.e("DesignationId", designationId);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_nhq_official_list));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewDistrictOfficialList);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The request is only sent when NetworkManager reports a connection. Offline, the dialog
        // never appears, no adapter is set and the list stays empty, with only a log line
        // recorded.
        if (NetworkManager.isInternetAvailable(this)) {
            getOfficialList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(this)) {
            Log.e("InternetTag", "Net is not connected");
        }

        // The search and home icons are wired whether or not the request was sent, so the user can
        // leave an empty screen.
        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DistrictOfficialListActivity.this, SearchPanelActivity.class);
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
     * Sets up a fresh list, reads the stored region and district ids, shows the loader, then hands
     * the request to Retrofit. The result arrives later in one of the two callbacks.
     */
    private void getOfficialList() {

        nhqOfficialsArrayList = new ArrayList<>();
        nhqOfficialsArrayList.clear();

        // Both ids come from preferences under the keys "regionId" and "districtId", so they must
        // have been saved before this screen opens. Their values are passed to officialsCall
        // unchanged.
        String regionId = CommonTask.getPreferences(context, "regionId");
        String districtId = CommonTask.getPreferences(context, "districtId");
        Log.e("Params", "desigId " + designationId + " regionId " + regionId + " districtId " + districtId);

        // The dialog is shown before the call is enqueued, and it is non-cancelable, so it stays
        // up until a callback or onDestroy dismisses it.
        showLoader("Loading ", "Please wait...");

        officialListCall = officialsCall(regionId, districtId);
        // enqueue returns at once. Retrofit's Android callbacks run on the main thread, which is
        // why they can touch the dialog and the RecyclerView directly.
        officialListCall.enqueue(new Callback<NHQOfficialsListResponse>() {
            @Override
            public void onResponse(Call<NHQOfficialsListResponse> call, Response<NHQOfficialsListResponse> response) {

                if (response.isSuccessful()) {

                    NHQOfficialsListResponse mUser = response.body();
                    Log.e("NHQOfficeResponse", "" + mUser);

                    // The status check ignores case, so "Success" or "SUCCESS" also counts. Any
                    // other status, or an empty body, takes the else branch and leaves the list
                    // unset.
                    if (mUser != null && mUser.getStatus().equalsIgnoreCase("success")) {

                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + mUser.toString());

                        // The list built at the start of this method is replaced by the response's
                        // own list, and that list becomes the adapter's data.
                        nhqOfficialsArrayList = mUser.getResult();

                        // A new adapter is created for each successful load. It gets both the
                        // context and this activity.
                        nhqOfficialAdapter = new DistrictOfficialListAdapter(nhqOfficialsArrayList, context, DistrictOfficialListActivity.this);
                        recyclerView.setAdapter(nhqOfficialAdapter);

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", "" + mUser);
                    }

                } else {
                    // A non-2xx HTTP reply is the only case that shows the user a message. A
                    // failed status inside a 2xx reply is only logged.
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NHQOfficialsListResponse> call, Throwable t) {
                // onFailure covers network errors and a cancelled call, so cancelling in onDestroy
                // also ends here.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The request for the officials of the designation at this level; the region and group lists
     * are this screen with their own request.
     */
    protected Call<NHQOfficialsListResponse> officialsCall(String regionId, String districtId) {
        // Builds a new call each time it runs. The designation comes from the intent, while region
        // and district are the values getOfficialList read from preferences.
        return mApiService.getDistrictOfficialList(designationId, regionId, districtId);
    }

    private void showLoader(String mLoadingTxt, String mPleaseTxt) {
        progressDialog = new ProgressDialog(this);
        // The two parts are joined with ", ", so the arguments used above produce "Loading ,
        // Please wait...".
        progressDialog.setMessage(mLoadingTxt + ", " + mPleaseTxt);
        // Not cancelable means the back key and outside taps cannot close the dialog while the
        // request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a request still in flight, so onResponse does not fill views of a
        // screen that is closing.
        if (officialListCall != null) {
            officialListCall.cancel();
        }
        // A dialog still showing is dismissed before super.onDestroy so its window is not left
        // attached to a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow ends this screen and slides back to the previous one. Other items go to
            // the default handling.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
