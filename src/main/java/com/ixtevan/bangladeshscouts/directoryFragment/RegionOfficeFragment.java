/*
 * Shows the office designations of the stored region and, after they load online, a tappable
 * contact address panel. Online, getRegionOfficeList requests the list, shows it with
 * RegionOfficeAdapter and, on success, chains getAddressInfo. That request stores the region
 * address and reveals the panel. Offline, the list comes from the Paper cache under
 * "RegionDesignation", and the panel stays hidden. Clicking the panel opens ContactAddressActivity
 * with the stored address. The loader is opened only for the list request and is dismissed by its
 * callbacks or by onDestroyView.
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
import com.ixtevan.bangladeshscouts.directoryAdapter.OfficeAdapter;
import com.ixtevan.bangladeshscouts.directoryAdapter.RegionOfficeAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.Address;
import com.ixtevan.bangladeshscouts.directoryModel.AddressResponse;
import com.ixtevan.bangladeshscouts.directoryModel.Office;
import com.ixtevan.bangladeshscouts.directoryModel.RegionOfficeResponse;
import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionOfficeFragment extends Fragment {

    private BaseApiService mApiService;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    OfficeAdapter officeAdapter;
    ArrayList<Office> officeArrayList;
    /**
     * Shared by both paths: replaced by the cached list offline or by the response result online.
     */
    private ArrayList<RegionOfficeData> regionOfficeData;
    private RegionOfficeAdapter regionOfficeAdapter;
    private LinearLayout lin_contact_address_body;
    /**
     * Read in onCreateView and used by getAddressInfo; getRegionOfficeList reads its own local
     * copy from preferences.
     */
    private String regionId;
    /**
     * Null until a successful address response; the panel that sends it becomes visible only at
     * the same moment.
     */
    private Address address;
    Context mContext;

    public RegionOfficeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_region_office, container, false);

        mApiService = UtilsApi.getOthersAPIService();
        // Paper must be initialised before getOfflineData reads from its book.
        Paper.init(getContext());
        regionId = CommonTask.getPreferences(getContext(), "regionId");

        lin_contact_address_body = view.findViewById(R.id.lin_contact_address_body);
        // Hidden so the panel cannot be tapped before address is set.
        lin_contact_address_body.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recyclerviewRegionOfficeList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The network is checked once per view creation. The offline path skips the address
        // request, so the panel never appears offline.
        if (NetworkManager.isInternetAvailable(getContext())) {
            getRegionOfficeList();
            Log.e("InternetTag", "Net is connected");
        } else if (!NetworkManager.isInternetAvailable(getContext())) {
            getOfflineData();
            Log.e("InternetTag", "Net is not connected");
        }

        // The click handler reads address when tapped, so it picks up the value the address
        // callback stores later.
        initListenerContents();

        return view;
    }

    private void initListenerContents() {

        lin_contact_address_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ContactAddressActivity.class);
                // For this putExtra overload to compile, Address must be Serializable or
                // Parcelable.
                intent.putExtra("Address",address);
                getActivity().startActivity(intent);
            }
        });
    }

    private void getOfflineData() {
        regionOfficeData = new ArrayList<>();
        regionOfficeData.clear();

        // When nothing is stored under the key, the empty default gives an adapter with no rows.
        regionOfficeData = Paper.book().read("RegionDesignation", new ArrayList<RegionOfficeData>());
        regionOfficeAdapter = new RegionOfficeAdapter(regionOfficeData, getContext(), getActivity());
        recyclerView.setAdapter(regionOfficeAdapter);
    }

    private void getRegionOfficeList() {

        regionOfficeData = new ArrayList<>();
        regionOfficeData.clear();

        String regionId = CommonTask.getPreferences(getContext(), "regionId");
        showLoader("Loading ", "Please wait...");

        // Enqueued asynchronously; onCreateView has already returned the view by the time a
        // callback runs.
        mApiService.getRegionOfficeDesig(regionId).enqueue(new Callback<RegionOfficeResponse>() {
            @Override
            public void onResponse(Call<RegionOfficeResponse> call, Response<RegionOfficeResponse> response) {
                // Skips all UI work when the view was destroyed mid-request; onDestroyView has
                // already dismissed the loader.
                if (getView() == null) return;

                if (response.isSuccessful()) {
                    final RegionOfficeResponse regionOfficeResponse = response.body();
                    Log.e("NHQOfficeResponse", "" + regionOfficeResponse);
                    // A null body, or a status other than "success" (case ignored), only logs
                    // after the loader is dismissed.
                    if (regionOfficeResponse != null && regionOfficeResponse.getStatus().equalsIgnoreCase("success")) {
                        progressDialog.dismiss();
                        Log.e("NHQOfficeResponse", "" + regionOfficeResponse.toString());
                        regionOfficeData = regionOfficeResponse.getResult();

                        regionOfficeAdapter = new RegionOfficeAdapter(regionOfficeData, getContext(), getActivity());
                        recyclerView.setAdapter(regionOfficeAdapter);

                        // Started only after a successful list, so any list failure leaves the
                        // panel hidden.
                        getAddressInfo();

                    } else {
                        progressDialog.dismiss();
                        Log.e("ErrorResp", String.valueOf(regionOfficeResponse));
                    }
                } else {
                    // Non-2xx responses get a short toast; the loader is dismissed in each
                    // outcome.
                    Toast.makeText(getContext(), "something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<RegionOfficeResponse> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Uses the regionId field. This request never shows or dismisses the loader, and its failures
     * leave the panel hidden.
     */
    private void getAddressInfo() {
        mApiService.getRegionAddress(regionId).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                // Returns early if the view is gone, so the panel is not touched after
                // destruction.
                if (getView() == null) return;

                if (response.isSuccessful()) {
                    final AddressResponse addressResponse = response.body();
                    Log.e("AddressResponse", "" + addressResponse);
                    if (addressResponse != null && addressResponse.getStatus().equalsIgnoreCase("success")) {

                        Log.e("AddressResponse", "" + addressResponse.toString());
                        address = addressResponse.getResult();
                        lin_contact_address_body.setVisibility(View.VISIBLE);

                    } else {

                        Log.e("ErrorResp", String.valueOf(addressResponse));
                    }
                } else {
                    // A non-2xx address response only toasts; address stays null and the panel
                    // stays hidden.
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
        progressDialog.setMessage(title + ", " + msg);
        // The loader is not cancelable, so it stays up until one of the office list callbacks
        // or onDestroyView dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The onResponse callbacks return before their dismiss calls once getView() is null, so a
        // still-showing loader is dismissed here.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }
}
