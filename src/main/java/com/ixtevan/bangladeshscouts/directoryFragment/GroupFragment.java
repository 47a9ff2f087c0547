/*
 * Fetches and lists scout groups for the district and upazila ids stored in preferences.
 * onCreateView sets up the list and calls getGroupList only when the network is available. With no
 * network it only logs, and the RecyclerView gets no adapter, because no offline cache is read
 * here. getGroupList opens a blocking loader and enqueues the request. Each callback dismisses the
 * loader, and onDestroyView dismisses it if the view goes first.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.GroupListAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.GroupList;
import com.ixtevan.bangladeshscouts.directoryModel.GroupListResponse;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupFragment extends Fragment {

    ProgressDialog progressDialog;
    BaseApiService mApiService;
    Context mContext;
    RecyclerView recyclerView;
    GroupListAdapter groupListAdapter;
    /**
     * Replaced wholesale by the response result; the empty list made before the request is never
     * given to an adapter.
     */
    ArrayList<GroupList> groupListArrayList;


    public GroupFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        mApiService = UtilsApi.getOthersAPIService();

        recyclerView = view.findViewById(R.id.recyclerviewGroupList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The offline branch only logs, so the screen shows an empty list.
        if (NetworkManager.isInternetAvailable(getContext()))
        {
            getGroupList();
            Log.e("InternetTag", "Net is connected");

        }
        else if (!NetworkManager.isInternetAvailable(getContext()))
        {
            Log.e("InternetTag", "Net is not connected");
        }

        return view;
    }
    /**
     * Both ids are read from preferences at call time, so new values take effect the next time the
     * view is created.
     */
    private void getGroupList(){

        String districtId = CommonTask.getPreferences(getContext(),"districtId");
        String upazilaId = CommonTask.getPreferences(getContext(),"upazilaId");
        groupListArrayList = new ArrayList<>();
        groupListArrayList.clear();
        // Not cancelable, so it stays up until a callback or onDestroyView dismisses it.
        showLoader("Loading ", "Please wait...");

        mApiService.getGroupList(districtId,upazilaId).enqueue(new Callback<GroupListResponse>() {
            @Override
            public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
                // Skips all UI work when the view was destroyed mid-request; onDestroyView has
                // already dismissed the loader.
                if (getView() == null) return;

                if (response.isSuccessful()){
                    final GroupListResponse groupListResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + groupListResponse);
                    // A null body, or a status other than "success" (case ignored), only logs
                    // after the loader is dismissed.
                    if (groupListResponse != null && groupListResponse.getStatus().equalsIgnoreCase("success")){
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + groupListResponse.toString());
                        groupListArrayList = groupListResponse.getResult();
                        // A new adapter is built for each successful response rather than updating
                        // an existing one.
                        groupListAdapter = new GroupListAdapter(groupListArrayList, getContext(),getActivity());
                        recyclerView.setAdapter(groupListAdapter);

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(groupListResponse));
                    }
                } else {
                    // Non-2xx responses get a short toast; the list keeps whatever adapter it had
                    // before.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            }
            @Override
            public void onFailure(Call<GroupListResponse> call, Throwable t) {
                // Network or conversion errors only log; the loader must still be dismissed here
                // or it would block the screen.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });

    }
    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(title + ", "+msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Covers the case where the view is destroyed while the loader is still showing.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
