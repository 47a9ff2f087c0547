/*
 * Shows the upazilas of the district whose id is stored in preferences under "districtId" as a
 * vertical list. onCreateView checks connectivity once: online, getUpazilaList fetches the list
 * from the API behind a blocking progress dialog and binds it with UpazilaListAdapter; offline,
 * getOfflineData filters the Paper cache stored under "Upazila" by the same district id and binds
 * it with OfflineUpazilaListAdapter. The progressDialog field is shared: showLoader creates it,
 * the request callbacks dismiss it, and onDestroyView dismisses it if the view goes away first.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.OfflineUpazilaListAdapter;
import com.ixtevan.bangladeshscouts.directoryAdapter.UpazilaListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaList;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaListResponse;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineUpazila;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpazilaFragment extends Fragment {
    Context mContext;
    RecyclerView recyclerView;
    String districtId;

    ProgressDialog progressDialog;
    ArrayList<UpazilaList> upazilaListArrayList;
    ArrayList<OfflineUpazila> offlineUpazilaListArrayList, offlineSortedUpazilaListArrayList;
    UpazilaListAdapter upazilaListAdapter;
    OfflineUpazilaListAdapter offlineUpazilaListAdapter;
    BaseApiService mApiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upazila, container, false);
        mApiService = UtilsApi.getOthersAPIService();
        // Paper must be initialised before getOfflineData calls Paper.book().
        Paper.init(getContext());

        // The same district id drives both the API query and the offline filter.
        districtId = CommonTask.getPreferences(getContext(), "districtId");

        //*********** RecyclerView **********//
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewUpazilaList);
        // Tells RecyclerView that item changes never resize the RecyclerView itself, so it can
        // skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Connectivity is checked only here, once per view creation, so the data source does not
        // switch if the network changes later.
        if (NetworkManager.isInternetAvailable(getContext())) {
            getUpazilaList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(getContext())) {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }

        return view;
    }

    // Shows the cached upazilas that belong to the selected district
    private void getOfflineData() {
        offlineSortedUpazilaListArrayList = new ArrayList<>();
        offlineUpazilaListArrayList = new ArrayList<>();
        offlineUpazilaListArrayList.clear();
        offlineSortedUpazilaListArrayList.clear();
        // Replaces the empty list just created with the cached list stored under "Upazila", or with
        // an empty list when nothing is cached.
        offlineUpazilaListArrayList = Paper.book().read("Upazila", new ArrayList<OfflineUpazila>());
        Log.e("UpazilaList", offlineUpazilaListArrayList.toString());
        int i = 0;
        int j = 0;
        // The match ignores case, and because j always equals the sorted list's current size,
        // add(j, ...) appends, keeping cache order; for example, cached district ids "A", "B", "a"
        // with districtId "A" keep the first and third entries in that order.
        for (i = 0; i < offlineUpazilaListArrayList.size(); i++) {
            if (offlineUpazilaListArrayList.get(i).getUpaScoutDisId().equalsIgnoreCase(districtId)) {
                offlineSortedUpazilaListArrayList.add(j, offlineUpazilaListArrayList.get(i));
                j++;
            }
        }
        Log.e("SortedUpazilaList", offlineSortedUpazilaListArrayList.toString());
        // When no cached upazila matches, the adapter gets an empty list and the screen shows
        // nothing.
        offlineUpazilaListAdapter = new OfflineUpazilaListAdapter(offlineSortedUpazilaListArrayList, getContext(), getActivity());
        recyclerView.setAdapter(offlineUpazilaListAdapter);
    }

    private void getUpazilaList() {
        upazilaListArrayList = new ArrayList<>();
        upazilaListArrayList.clear();
        // Re-reads the id right before the request so the query uses the latest stored value.
        districtId = CommonTask.getPreferences(getContext(), "districtId");
        // The dialog is not cancelable, so the user waits until one of the callbacks below
        // dismisses it.
        showLoader("Loading ", "Please wait...");
        mApiService.getUpazilaList(districtId).enqueue(new Callback<UpazilaListResponse>() {
            @Override
            public void onResponse(Call<UpazilaListResponse> call, Response<UpazilaListResponse> response) {
                // Returns without touching recyclerView once the view is destroyed; onDestroyView
                // has already dismissed the dialog in that case.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    UpazilaListResponse upazilaListResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + upazilaListResponse);
                    // A null body or any status other than "success" (compared ignoring case) only
                    // logs and leaves the list empty.
                    if (upazilaListResponse != null && upazilaListResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + upazilaListResponse.toString());
                        upazilaListArrayList = upazilaListResponse.getResult();
                        upazilaListAdapter = new UpazilaListAdapter(upazilaListArrayList, getContext(), getActivity());
                        recyclerView.setAdapter(upazilaListAdapter);
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(upazilaListResponse));
                    }
                } else {
                    // A non-2xx HTTP response shows a toast instead of data.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpazilaListResponse> call, Throwable throwable) {
                // A network or parsing failure logs and dismisses the loader with no toast,
                // leaving the list empty.
                Log.e("debug", "onFailure: ERROR > " + throwable.toString());
                progressDialog.dismiss();
            }
        });
    }

    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(title + ", " + msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a loader still showing when the view goes away; the null check covers the
        // offline path, where showLoader never runs.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
