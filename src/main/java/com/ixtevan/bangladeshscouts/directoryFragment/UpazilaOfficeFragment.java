/*
 * Shows the office designations of the selected upazila plus a contact address section that, once
 * loaded, opens ContactAddressActivity when tapped. Online, getUpazilaOfficeList queries with the
 * region, district and upazila ids stored in preferences behind a progress dialog, and only after
 * that list loads successfully does getAddressInfo fetch the address; its success fills the
 * address field and reveals the hidden contact section. Offline, the list comes from the Paper
 * cache under "UpazilaDesignation" and the contact section stays hidden because no address request
 * is made. onDestroyView dismisses any loader still showing.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.UpazilaAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.Address;
import com.ixtevan.bangladeshscouts.directoryModel.AddressResponse;
import com.ixtevan.bangladeshscouts.directoryModel.TestModel;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaOfficeResponse;
import com.ixtevan.bangladeshscouts.eModel.Upazila;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpazilaOfficeFragment extends Fragment {
    Context mContext;
    RecyclerView recyclerView;
    private String upazilaId;
    LinearLayout lin_contact_address_body;

    ProgressDialog progressDialog;
    ArrayList<Upazila> upazilaArrayList;
    UpazilaAdapter upazilaAdapter;
    BaseApiService mApiService;

    /**
     * Stays null until getAddressInfo succeeds, and the contact section becomes visible only at
     * that moment, so its click handler sees a loaded address.
     */
    Address address;
    ArrayList<TestModel> testModelArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upazila_office, container, false);
        mApiService = UtilsApi.getOthersAPIService();
        Paper.init(getContext());

        // getAddressInfo reads this field, while getUpazilaOfficeList reads its own local copy of
        // the same preference.
        upazilaId = CommonTask.getPreferences(getContext(), "upazilaId");

        //********* Linear Layout ********//
        lin_contact_address_body = (LinearLayout) view.findViewById(R.id.lin_contact_address_body);
        // Hidden from the start so the section cannot be tapped before an address has been loaded.
        lin_contact_address_body.setVisibility(View.GONE);

        //*********** RecyclerView **********//
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewUpazilaOfficeList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Logs the region id that getUpazilaOfficeList sends with its request.
        Log.e("RegionId", CommonTask.getPreferences(getContext(), "regionId"));
        // Connectivity is checked once per view creation; the source does not switch if the
        // network changes later.
        if (NetworkManager.isInternetAvailable(getContext())) {
            getUpazilaOfficeList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(getContext())) {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }

        testModelArrayList = new ArrayList<>();
        testModelArrayList.clear();
        // Without a default, Paper returns null when nothing is stored under this key, so the
        // field can be null after this line; it is only logged here.
        testModelArrayList = Paper.book().read("testmodeldata");
        Log.e("TestModelData", "" + testModelArrayList);

        // The listener reads address when clicked, not when it is registered.
        initListenerContents();
        return view;
    }

    private void getOfflineData() {
        upazilaArrayList = new ArrayList<>();
        upazilaArrayList.clear();
        // Falls back to an empty list when nothing is cached; the cached list is shown as stored,
        // not filtered by upazila.
        upazilaArrayList = Paper.book().read("UpazilaDesignation", new ArrayList<>());
        upazilaAdapter = new UpazilaAdapter(upazilaArrayList, getContext(), getActivity());
        recyclerView.setAdapter(upazilaAdapter);
    }

    private void initListenerContents() {
        lin_contact_address_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ContactAddressActivity.class);
                // Passes whatever address getAddressInfo stored most recently.
                intent.putExtra("Address", address);
                getActivity().startActivity(intent);
            }
        });
    }

    private void getUpazilaOfficeList() {
        upazilaArrayList = new ArrayList<>();
        upazilaArrayList.clear();
        String regionId = CommonTask.getPreferences(getContext(), "regionId");
        String distId = CommonTask.getPreferences(getContext(), "districtId");
        // This local variable shadows the field but reads the same preference key.
        String upazilaId = CommonTask.getPreferences(getContext(), "upazilaId");

        showLoader("Loading ", "Please wait...");
        // All three stored ids go into the designation request.
        mApiService.getUpazilaOfficeDesig(regionId, distId, upazilaId).enqueue(new Callback<UpazilaOfficeResponse>() {
            @Override
            public void onResponse(Call<UpazilaOfficeResponse> call, Response<UpazilaOfficeResponse> response) {
                // Returns without touching views once the view is destroyed; onDestroyView has
                // already dismissed the dialog in that case.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    UpazilaOfficeResponse upazilaOfficeResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + upazilaOfficeResponse);
                    // A null body or a status other than "success" (ignoring case) dismisses the
                    // loader, logs, and skips the address request.
                    if (upazilaOfficeResponse != null && upazilaOfficeResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + upazilaOfficeResponse.toString());
                        upazilaArrayList = upazilaOfficeResponse.getResult();
                        upazilaAdapter = new UpazilaAdapter(upazilaArrayList, getContext(), getActivity());
                        recyclerView.setAdapter(upazilaAdapter);

                        // Chained only on success; the address request runs with no loader because
                        // the dialog was dismissed above.
                        getAddressInfo();
                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(upazilaOfficeResponse));
                    }
                } else {
                    // A non-2xx response shows a toast, and no address request follows.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpazilaOfficeResponse> call, Throwable throwable) {
                Log.e("debug", "onFailure: ERROR > " + throwable.toString());
                progressDialog.dismiss();
            }
        });
    }

    // Loads the upazila office address and reveals the contact section once it is known
    private void getAddressInfo() {
        // Uses the upazilaId field read in onCreateView, not the local copy in
        // getUpazilaOfficeList.
        mApiService.getUpazilaAddress(upazilaId).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                // Skips view updates when the view has already been destroyed.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    AddressResponse addressResponse = response.body();
                    Log.e("AddressResponse", "" + addressResponse);
                    if (addressResponse != null && addressResponse.getStatus().equalsIgnoreCase("success")) {
                        Log.e("AddressResponse", "" + addressResponse.toString());
                        address = addressResponse.getResult();
                        // Revealing the section only after address is set keeps the click handler
                        // from sending a null address.
                        lin_contact_address_body.setVisibility(View.VISIBLE);
                    } else {
                        // A failed status leaves the contact section hidden and address null.
                        Log.e("ErrorResp", String.valueOf(addressResponse));
                    }
                } else {
                    // An HTTP error also leaves the section hidden.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable throwable) {
                // Only logs; no loader is open for this request, so there is nothing to dismiss.
                Log.e("debug", "onFailure: ERROR > " + throwable.toString());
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
        // The null check covers the offline path, where showLoader never runs.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
