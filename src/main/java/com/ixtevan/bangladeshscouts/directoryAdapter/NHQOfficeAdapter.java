/*
 * Shows office designations from NHQOfficeData records in a recycler list, labelled with the
 * designation name and, when connected, its count. A tap opens the online NHQ official list when
 * connected, or the offline list tagged "nhq" otherwise. Connectivity is checked on its own at
 * bind time and again at tap time, so the label and the screen opened may disagree if the network
 * changes in between.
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
import com.ixtevan.bangladeshscouts.activities.NHQOfficialsListActivity;
import com.ixtevan.bangladeshscouts.activities.OfflineOfficialListActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.NHQOfficeData;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class NHQOfficeAdapter extends RecyclerView.Adapter<NHQOfficeAdapter.MyViewHolder> {
    Activity activity;
    List<NHQOfficeData> nhqOfficeDataList;
    Context context;

    public NHQOfficeAdapter(List<NHQOfficeData> nhqOfficeDataList, Context context, Activity activity) {
        this.nhqOfficeDataList = nhqOfficeDataList;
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
        // Declared final so the click listener can capture it.
        final NHQOfficeData nhqOfficeData = nhqOfficeDataList.get(position);
        String deptName = "";
        if (NetworkManager.isInternetAvailable(context)) {
            // With a count of 12 the label reads "Name (12)"; offline only the name is shown.
            deptName = nhqOfficeData.getCommitteeDesignationName() + " (" + nhqOfficeData.getCount() + ")"  ;
        } else if (!NetworkManager.isInternetAvailable(context)) {
            deptName = nhqOfficeData.getCommitteeDesignationName() ;
        }  
        holder.txt_name.setText(deptName);
        // Replaced on each bind so a recycled row opens the designation it currently displays.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkManager.isInternetAvailable(context)) {
                    Intent intent = new Intent(context, NHQOfficialsListActivity.class);
                    // Online, only "designationId" is sent.
                    intent.putExtra("designationId", nhqOfficeData.getId());
                    view.getContext().startActivity(intent);
                } else if (!NetworkManager.isInternetAvailable(context)) {
                    Intent intent = new Intent(context, OfflineOfficialListActivity.class);
                    intent.putExtra("designationId", nhqOfficeData.getId());
                    // "FlagStatus" set to "nhq" tells the offline list which level of records to
                    // show.
                    intent.putExtra("FlagStatus", "nhq");
                    view.getContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return nhqOfficeDataList.size();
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
