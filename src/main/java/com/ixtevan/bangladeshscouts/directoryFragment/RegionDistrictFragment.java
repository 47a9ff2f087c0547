/*
 * Lists the districts of the region whose id is stored in preferences. Online, it asks the service
 * for that region's districts and shows them with DistrictListAdapter. Offline, it reads every
 * district cached with Paper under "District", keeps those whose region id matches, and shows them
 * with OfflineDistrictListAdapter. The two paths use different item types and adapters. The loader
 * opened for the request is dismissed by the callbacks or by onDestroyView.
 */
package com.ixtevan.bangladeshscouts.directoryFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.DistrictListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictList;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictListResponse;
import com.ixtevan.bangladeshscouts.offlineData.adapter.OfflineDistrictListAdapter;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDistrict;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionDistrictFragment extends Fragment {

    ProgressDialog progressDialog;
    BaseApiService mApiService;
    Context mContext;
    RecyclerView recyclerView;
    DistrictListAdapter districtListAdapter;
    /**
     * Filled only by a successful online response.
     */
    ArrayList<DistrictList> districtListArrayList;

    OfflineDistrictListAdapter offlineDistrictListAdapter;
    ArrayList<OfflineDistrict> offlineDistrictArrayList;
    /**
     * The filtered subset of the cached districts, kept in cache order.
     */
    ArrayList<OfflineDistrict> offlineSortedDistrictArrayList;

    /**
     * Read once in onCreateView and used by both the online request and the offline filter.
     */
    private String regionId;

    public RegionDistrictFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_region_district, container, false);

        mApiService = UtilsApi.getOthersAPIService();
        // Paper must be initialised before getOfflineData reads from its book.
        Paper.init(getContext());

        recyclerView = view.findViewById(R.id.recyclerviewRegionDistrictList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Stored before either path runs, since both depend on it.
        regionId = CommonTask.getPreferences(getContext(),"regionId");
        Log.e("RegionId",regionId);
        // The network is checked once per view creation, and only one of the two paths runs.
        if (NetworkManager.isInternetAvailable(getContext()))
        {
            getDistrictList();
            Log.e("InternetTag", "Net is connected");
        }
        else if (!NetworkManager.isInternetAvailable(getContext()))
        {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }

        return view;
    }

    /**
     * Filters all cached districts down to those of regionId. For example, cached region ids "1",
     * "2", "1" with regionId "1" keep the first and third districts, in that order.
     */
    private void getOfflineData() {
        offlineDistrictArrayList = new ArrayList<>();
        offlineSortedDistrictArrayList = new ArrayList<>();

        offlineDistrictArrayList.clear();
        offlineSortedDistrictArrayList.clear();

        // When nothing is stored under the key, the empty default makes the loop run zero times,
        // and an empty adapter is set.
        offlineDistrictArrayList = Paper.book().read("District", new ArrayList<OfflineDistrict>());

        // keep only the districts of the selected region
        int cnt=0;
        for (int i = 0; i < offlineDistrictArrayList.size(); i++) {
            // The match is a case-insensitive string comparison on the stored region id.
            if (offlineDistrictArrayList.get(i).getDisScoutRegionId().equalsIgnoreCase(regionId)) {
                // cnt always equals the current size of the filtered list here, so inserting at
                // cnt appends and keeps the cache order.
                offlineSortedDistrictArrayList.add(cnt, offlineDistrictArrayList.get(i));
                cnt++;
            }
        }

        offlineDistrictListAdapter = new OfflineDistrictListAdapter(offlineSortedDistrictArrayList, getContext(), getActivity());
        recyclerView.setAdapter(offlineDistrictListAdapter);
    }

    private void getDistrictList(){

        districtListArrayList = new ArrayList<>();
        districtListArrayList.clear();
        showLoader("Loading ", "Please wait...");

        // Here the service filters by region, unlike the offline path, which filters locally.
        mApiService.getDistrictList(regionId).enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                // Returns without UI work when the view was destroyed mid-request; onDestroyView
                // has dismissed the loader.
                if (getView() == null) return;

                if (response.isSuccessful()){
                    final DistrictListResponse districtListResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + districtListResponse);
                    // A null body, or a status other than "success" (case ignored), only logs
                    // after the loader is dismissed.
                    if (districtListResponse != null && districtListResponse.getStatus().equalsIgnoreCase("success")){
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + districtListResponse.toString());
                        districtListArrayList = districtListResponse.getResult();
                        districtListAdapter = new DistrictListAdapter(districtListArrayList, getContext(),getActivity());
                        recyclerView.setAdapter(districtListAdapter);

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(districtListResponse));
                    }
                } else {
                    // Non-2xx responses get a short toast; the loader is dismissed in every
                    // outcome.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            }
            @Override
            public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                // A failed request only logs, and the list stays empty.
                progressDialog.dismiss();
            }
        });

    }
    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(title + ", "+msg);
        // Not cancelable, so the user cannot close it; it relies on a callback or onDestroyView.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a loader still showing when the view is destroyed before a callback arrives.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
