/*
 * Shows a district's office designation list and, once it loads online, a tappable contact address
 * panel. onCreateView reads the stored district id, then either requests the list from the service
 * or, when offline, reads a list cached with Paper under "DistrictDesignation". A successful
 * online list starts a second request for the district address. Only that request's success stores
 * the address field and reveals the panel, whose click handler passes the address to
 * ContactAddressActivity. The blocking loader opened before the list request is dismissed by
 * whichever list callback runs, or by onDestroyView.
 */
package com.ixtevan.bangladeshscouts.directoryFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.ApiUtilities.BaseApiService;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.ContactAddressActivity;
import com.ixtevan.bangladeshscouts.directoryAdapter.DistrictAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.Address;
import com.ixtevan.bangladeshscouts.directoryModel.AddressResponse;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictOfficeResponse;
import com.ixtevan.bangladeshscouts.eModel.District;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictOfficeFragment extends Fragment {

    ProgressDialog progressDialog;
    BaseApiService mApiService;
    Context mContext;
    /**
     * Read from preferences in onCreateView and used by getAddressInfo; getDistrictOfficeList
     * reads its own local copy instead.
     */
    private String districtId;
    LinearLayout lin_contact_address_body;
    RecyclerView recyclerView;
    DistrictAdapter districtAdapter;
    ArrayList<District> districtArrayList;
    /**
     * Set only by a successful address response and null until then; the panel that sends it stays
     * hidden until then too.
     */
    Address address;

    public DistrictOfficeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_district_office, container, false);
        // Must be stored before getAddressInfo runs, since that method reads this field rather
        // than preferences.
        districtId = CommonTask.getPreferences(getContext(),"districtId");
        mApiService = UtilsApi.getOthersAPIService();
        // Paper has to be initialised with a context before getOfflineData reads from its book.
        Paper.init(getContext());

        lin_contact_address_body = view.findViewById(R.id.lin_contact_address_body);
        // Hidden at start so the panel cannot be tapped before getAddressInfo has set address.
        lin_contact_address_body.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recyclerviewDistrictOfficeList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The network is checked once per view creation. The online path never reads the cache,
        // and the offline path never requests the address, so the panel stays hidden offline.
        if (NetworkManager.isInternetAvailable(getContext())) {
            getDistrictOfficeList();
            Log.e("InternetTag", "Net is connected");

        }
        else if (!NetworkManager.isInternetAvailable(getContext()))
        {
            getOfflineData();
                Log.e("InternetTag", "Net is not connected");
        }

        // The listener reads address at click time, so it sees the value the address callback
        // stores later.
        initListenerContents();

        return view;
    }

    private void getOfflineData() {
        districtArrayList = new ArrayList<>();
        districtArrayList.clear();

        // With no entry under the key, the empty default list is returned and the adapter shows no
        // rows; nothing in this class writes the cache.
        districtArrayList = Paper.book().read("DistrictDesignation", new ArrayList<>());

        districtAdapter = new DistrictAdapter(districtArrayList, getContext(),getActivity());
        recyclerView.setAdapter(districtAdapter);
    }

    private void initListenerContents() {

        lin_contact_address_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ContactAddressActivity.class);
                intent.putExtra("Address",address);
                getActivity().startActivity(intent);
            }
        });
    }

    private void getDistrictOfficeList(){
        districtArrayList = new ArrayList<>();
        districtArrayList.clear();

        String regionId = CommonTask.getPreferences(getContext(),"regionId");
        String districtId = CommonTask.getPreferences(getContext(),"districtId");
        showLoader("Loading ", "Please wait...");

        // Enqueued asynchronously, so onCreateView returns the view before any result arrives.
        mApiService.getDistrictOfficeDesig(regionId,districtId).enqueue(new Callback<DistrictOfficeResponse>() {
            @Override
            public void onResponse(Call<DistrictOfficeResponse> call, Response<DistrictOfficeResponse> response) {
                // The view may have been destroyed while the request was in flight; returning
                // early skips touching recyclerView, and onDestroyView has already dismissed the
                // loader.
                if (getView() == null) return;

                if (response.isSuccessful()){
                    final DistrictOfficeResponse districtOfficeResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + districtOfficeResponse);
                    // A null body, or any status other than "success" (case ignored), goes to the
                    // else branch, which only dismisses the loader and logs.
                    if (districtOfficeResponse != null && districtOfficeResponse.getStatus().equalsIgnoreCase("success")){
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + districtOfficeResponse.toString());
                        districtArrayList = districtOfficeResponse.getResult();
                        districtAdapter = new DistrictAdapter(districtArrayList, getContext(),getActivity());
                        recyclerView.setAdapter(districtAdapter);
                        // Chained here so the address is fetched only after the list succeeds; any
                        // failed list leaves the panel hidden.
                        getAddressInfo();

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(districtOfficeResponse));
                    }
                } else {
                    // Non-2xx responses show a short toast; the loader is dismissed in each of the
                    // three outcomes.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            }
            @Override
            public void onFailure(Call<DistrictOfficeResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Uses the districtId field set in onCreateView. Neither failure path changes the panel, which
     * stays hidden, and this request never shows or dismisses the loader.
     */
    private void getAddressInfo() {
        mApiService.getDistrictAddress(districtId).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                if (getView() == null) return;

                if (response.isSuccessful()){
                    final AddressResponse addressResponse = response.body();
                    Log.e("AddressResponse", "" + addressResponse);
                    if (addressResponse != null && addressResponse.getStatus().equalsIgnoreCase("success")){

                        Log.e("AddressResponse", "" + addressResponse.toString());
                        address = addressResponse.getResult();
                        lin_contact_address_body.setVisibility(View.VISIBLE);

                    } else {

                        Log.e("ErrorResp", String.valueOf(addressResponse));
                    }
                } else {
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
            }
        });
    }
    private void showLoader(String title, String msg) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(title + ", "+msg);
        // The loader is not cancelable, so it stays up until one of the request callbacks
        // or onDestroyView dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The onResponse callbacks return before reaching their dismiss calls once getView() is null,
     * so the loader is dismissed here instead.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
