/*
 * Shows district committee designations in a recycler list, each labelled with the designation
 * name and, when a connection is present, its member count. Tapping a row opens the online
 * official list for that designation when connected, or the offline list tagged "district" when
 * not. Connectivity is checked separately at bind time and at tap time, so the label and the
 * screen opened can reflect different network states.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.DistrictOfficialListActivity;
import com.ixtevan.bangladeshscouts.activities.OfflineOfficialListActivity;
import com.ixtevan.bangladeshscouts.eModel.District;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.MyViewHolder> {
    Activity activity;
    List<District> districtList;
    Context context;

    public DistrictAdapter(List<District> districtList, Context context, Activity activity) {
        this.districtList = districtList;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_office_list_raw_view, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture it.
        final District district = districtList.get(position);
        String deptName = "";
        if (NetworkManager.isInternetAvailable(context)) {
            // With a count of 7 the label reads "Name (7)"; offline only the name is shown.
            deptName = district.getCommitteeDesignationNameEn() + " (" + district.getCount() + ")"  ;
        } else if (!NetworkManager.isInternetAvailable(context)) {
            deptName = district.getCommitteeDesignationNameEn() ;
        }  
        holder.txt_name.setText(deptName);
        // The listener is replaced on every bind, so a recycled row always opens the designation
        // it currently shows.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkManager.isInternetAvailable(context)) {
                    Intent intent = new Intent(context, DistrictOfficialListActivity.class);
                    // The id travels under "designationId", which both target screens receive;
                    // "PARENT" is always "region" here.
                    intent.putExtra("designationId", district.getId());
                    intent.putExtra("PARENT", "region");
                    view.getContext().startActivity(intent);
                } else if (!NetworkManager.isInternetAvailable(context)) {
                    // Offline, the same id goes to the offline list, with "FlagStatus" marking the
                    // records as district level.
                    Intent intent = new Intent(context, OfflineOfficialListActivity.class);
                    intent.putExtra("designationId", district.getId());
                    intent.putExtra("FlagStatus", "district");
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return districtList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_category_body;
        TextView txt_name;

        public MyViewHolder(View view) {
            super(view);
            lin_category_body = view.findViewById(R.id.lin_category_body);
            txt_name = view.findViewById(R.id.txt_name);

        }
    }


}
