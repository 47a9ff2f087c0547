/*
 * Shows the splash layout, starts a background download of the full directory when the device
 * reports a connection, and after one second opens either the main navigation or the landing
 * screen depending on the stored login flag. The download runs through Retrofit's enqueue, and its
 * callback writes each list of the response into the Paper store under a fixed key, replacing the
 * previous copy. Navigation does not wait for the download, so the callback can finish after this
 * activity has already been closed.
 */
package com.ixtevan.bangladeshscouts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.activity.LandingActivity;
import com.ixtevan.bangladeshscouts.activity.MainNavActivity;
import com.ixtevan.bangladeshscouts.eModel.District;
import com.ixtevan.bangladeshscouts.eModel.TCList;
import com.ixtevan.bangladeshscouts.eModel.Upazila;
import com.ixtevan.bangladeshscouts.offlineData.models.NHQOfficeData;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineContact;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDataResponse;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDataResult;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDistrict;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineUpazila;
import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {
    private TextView text, text1;
    BaseApiService mApiService;
    Context context;

    /**
     * Holders for each part of the downloaded result; each is replaced by the matching list from
     * the response before being written to storage.
     */
    ArrayList<Upazila> offlineDesigUpazilaArrayList ;
    ArrayList<District> offlineDesigDistrictArrayList ;
    ArrayList<RegionOfficeData> offlineDesigRegionArrayList ;
    ArrayList<NHQOfficeData> offlineDesigNHQArrayList ;
    ArrayList<OfflineDistrict> offlineDistrictArrayList ;
    ArrayList<OfflineUpazila> offlineUpazilaArrayList ;
    ArrayList<OfflineContact> offlineContactArrayList ;
    ArrayList<TCList> offlineTCArrayList ;
    ArrayList<OfflineContact> offlineTCContactArrayList ;
    OfflineDataResult offlineDataResult;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        mApiService = UtilsApi.getOthersAPIService();
        context = this;
        // Paper must be initialised with a context before the callback below deletes or writes any
        // book entry.
        Paper.init(this);

        // Without a connection no request is made, so whatever lists were stored on an earlier
        // launch stay as they are.
        if (NetworkManager.isInternetAvailable(this)){
            getOfflineData();
            Log.e("InternetTag", "Net is connected");
        }
        else if(!NetworkManager.isInternetAvailable(this)){
            Log.e("InternetTag", "Net is not connected");
        }

        // Reached on both branches right after the request is queued, so the one-second timer and
        // the download run side by side.
        gotoMainPage();
    }


    private void getOfflineData(){
        offlineDistrictArrayList = new ArrayList<>();
        offlineUpazilaArrayList = new ArrayList<>();
        offlineDesigNHQArrayList = new ArrayList<>();
        offlineDesigDistrictArrayList = new ArrayList<>();
        offlineDesigUpazilaArrayList = new ArrayList<>();
        offlineDesigRegionArrayList = new ArrayList<>();
        offlineContactArrayList = new ArrayList<>();
        offlineTCArrayList = new ArrayList<>();
        offlineTCContactArrayList = new ArrayList<>();

        offlineDesigNHQArrayList.clear();
        offlineDesigUpazilaArrayList.clear();
        offlineDesigRegionArrayList.clear();
        offlineDesigDistrictArrayList.clear();
        offlineDistrictArrayList.clear();
        offlineUpazilaArrayList.clear();
        offlineContactArrayList.clear();
        offlineTCArrayList.clear();
        offlineTCContactArrayList.clear();

        // enqueue runs the request off the main thread and, on Android, delivers onResponse or
        // onFailure back on the main thread, which is what lets the callback show a Toast.
        mApiService.getOfflineData().enqueue(new Callback<OfflineDataResponse>() {
            @Override
            public void onResponse(Call<OfflineDataResponse> call, Response<OfflineDataResponse> response) {
                // Only a 2xx reply whose body is non-null and whose status equals "success",
                // ignoring case, replaces the cache; any other outcome leaves the stored lists
                // untouched.
                if (response.isSuccessful()){
                    OfflineDataResponse offlineDataResponse = response.body();
                    if ( offlineDataResponse != null && offlineDataResponse.getStatus().equalsIgnoreCase("success")){
                        Log.e("NHQOfficeResponse", ""+offlineDataResponse.toString());
                        // All nine keys are deleted first and then rewritten, so the stored data
                        // comes from this one response as a whole rather than mixing old and new
                        // lists.
                        Paper.book().delete("NHQDesignation");
                        Paper.book().delete("RegionDesignation");
                        Paper.book().delete("DistrictDesignation");
                        Paper.book().delete("UpazilaDesignation");
                        Paper.book().delete("District");
                        Paper.book().delete("Upazila");
                        Paper.book().delete("OfflineContact");
                        Paper.book().delete("OfflineTCList");
                        Paper.book().delete("OfflineTCContact");
                        offlineDataResult = offlineDataResponse.getResult();

                        offlineDesigDistrictArrayList = offlineDataResult.getDesignationDistrict();
                        offlineDesigNHQArrayList = offlineDataResult.getDesignationNhq();
                        offlineDesigUpazilaArrayList = offlineDataResult.getDesignationUpazila();
                        offlineDistrictArrayList = offlineDataResult.getScDistricts();
                        offlineUpazilaArrayList = offlineDataResult.getScUpazilas();
                        offlineDesigRegionArrayList = offlineDataResult.getDesignationRegion();
                        offlineContactArrayList = offlineDataResult.getListingContacts();
                        offlineTCArrayList = offlineDataResult.getTcList();
                        // The training centres' officials, stored under their own key.
                        offlineTCContactArrayList = offlineDataResult.getTcListing();

                        // These key strings are the names the lists are stored under; code that
                        // reads them back has to use exactly the same strings.
                        Paper.book().write("NHQDesignation",offlineDesigNHQArrayList);
                        Paper.book().write("RegionDesignation",offlineDesigRegionArrayList);
                        Paper.book().write("DistrictDesignation",offlineDesigDistrictArrayList);
                        Paper.book().write("UpazilaDesignation",offlineDesigUpazilaArrayList);
                        Paper.book().write("District",offlineDistrictArrayList);
                        Paper.book().write("Upazila",offlineUpazilaArrayList);
                        Paper.book().write("OfflineContact",offlineContactArrayList);
                        Paper.book().write("OfflineTCList",offlineTCArrayList);
                        Paper.book().write("OfflineTCContact",offlineTCContactArrayList);

                    }else {
                        Log.e("ErrorResp", String.valueOf(offlineDataResponse));
                    }
                }else{
                    // A non-2xx HTTP status is only reported to the user with a short message;
                    // nothing is retried.
                    Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<OfflineDataResponse> call, Throwable t) {
                // Network or conversion errors are only logged, leaving any cache from an earlier
                // run in place.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
            }
        });
    }

    private void gotoMainPage(){
        // A Handler made with no arguments posts to the looper of the creating thread, here the
        // main thread, so run executes on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The login flag defaults to false, so a device that never stored it goes to the
                // landing screen.
                if (CommonTask.getBooleanSetting(SplashScreenActivity.this, CommonContents.isLoggedIn, false)) {
                    Intent intent = new Intent(SplashScreenActivity.this, MainNavActivity.class);
                    startActivity(intent);
                    // finish removes the splash screen from the back stack so pressing Back does
                    // not return to it.
                    finish();
                } else {
                    Intent intent = new Intent(SplashScreenActivity.this, LandingActivity.class);
                    startActivity(intent);
                    finish();
                    // The slide transition is applied only on the landing path; the logged-in path
                    // uses the default activity animation.
                    SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        }, 1000);
    }
}
