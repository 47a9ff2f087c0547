/*
 * Lists RegionOfficeData designation rows and picks between online and offline screens with
 * NetworkManager.isInternetAvailable. The check runs at bind time to decide whether the count is
 * shown. It runs again at tap time to decide which activity opens. Because the two checks are
 * independent, a row bound while online can still open the offline list if connectivity drops
 * before the tap.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.OfflineOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.RegionOfficialListActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class RegionOfficeAdapter extends RecyclerView.Adapter<RegionOfficeAdapter.MyViewHolder> {
    /**
     * Indexed by position during bind, and its size gives the row count.
     */
    List<RegionOfficeData> regionOfficeDataList;
    Context context;
    Activity activity;

    public RegionOfficeAdapter(List<RegionOfficeData> regionOfficeDataList, Context context, Activity activity) {
        this.regionOfficeDataList = regionOfficeDataList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final RegionOfficeData regionOfficeData = regionOfficeDataList.get(position);

        // Example: designation "X" with count 5 shows "X (5)" when online and "X" when offline.
        String userName="";
        if(NetworkManager.isInternetAvailable(context))
        {
            userName = regionOfficeData.getCommitteeDesignationNameEn() + " (" + regionOfficeData.getCount() + ")";
        }
        else  if(!NetworkManager.isInternetAvailable(context))
        {
            userName = regionOfficeData.getCommitteeDesignationNameEn();
        }

        holder.txt_name.setText(userName);

        // Replaced on each bind so a recycled row navigates for its current designation.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again here, when the tap happens. Online, the tap opens
                // RegionOfficialListActivity with "PARENT"; offline, it opens
                // OfflineOfficialListActivity with "FlagStatus". Both carry "designationId" with
                // the value "region" under their own key.
                if (NetworkManager.isInternetAvailable(context)) {
                    Intent intent = new Intent(context, RegionOfficialListActivity.class);
                    intent.putExtra("designationId", regionOfficeData.getId());
                    intent.putExtra("PARENT","region");
                    v.getContext().startActivity(intent);
                } else if (!NetworkManager.isInternetAvailable(context)) {
                    Intent intent = new Intent(context, OfflineOfficialListActivity.class);
                    intent.putExtra("designationId", regionOfficeData.getId());
                    intent.putExtra("FlagStatus","region");
                    v.getContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return regionOfficeDataList.size();
    }

    /**
     * Caches the clickable body and the name view once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lin_category_body;
        TextView txt_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lin_category_body = (LinearLayout) itemView.findViewById(R.id.lin_category_body);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
