/*
 * Shows TCList entries as rows inflated from layout_office_list_raw_view, each holding only the
 * entry's name. Tapping a row checks network availability at that moment. Online, it opens
 * TCOfficialListActivity for that center; offline, it opens OfflineOfficialListActivity with
 * FlagStatus "tc".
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
import com.ixtevan.bangladeshscouts.activities.TCOfficialListActivity;
import com.ixtevan.bangladeshscouts.directoryModel.TCList;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class TrainingCenterListAdapter extends  RecyclerView.Adapter<TrainingCenterListAdapter.MyViewHolder> {

    List<TCList> tcListList;
    Context context;
    Activity activity;

    public TrainingCenterListAdapter(List<TCList> tcListList, Context context, Activity activity) {
        this.tcListList = tcListList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TrainingCenterListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainingCenterListAdapter.MyViewHolder holder, int position) {
        final TCList tcList = tcListList.get(position);

        holder.txt_name.setText(tcList.getTcName());

        // Connectivity is read when the row is tapped, not when it is bound, so the same row can
        // open either screen depending on the network at tap time.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkManager.isInternetAvailable(context)) {
                    // The online path passes the center's id as TCID, its name as TCNAME and the
                    // fixed value "region" as PARENT.
                    Intent intent = new Intent(context, TCOfficialListActivity.class);
                    intent.putExtra("TCID", tcList.getId());
                    intent.putExtra("TCNAME", tcList.getTcName());
                    intent.putExtra("PARENT", "region");
                    v.getContext().startActivity(intent);
                }else if(!NetworkManager.isInternetAvailable(context)) {
                    // The offline path passes the same center id under the key designationId, with
                    // FlagStatus "tc" naming the kind of list to show.
                    Intent intent = new Intent(context, OfflineOfficialListActivity.class);
                    intent.putExtra("designationId", tcList.getId());
                    intent.putExtra("FlagStatus", "tc");
                    v.getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list reference kept by the constructor, read on every
        // call, so that list must not be null.
        return tcListList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        LinearLayout lin_category_body;

        public MyViewHolder(@NonNull View itemView) {
            // The view lookups run once per inflated row, and every later bind reuses these
            // references.
            super(itemView);

            lin_category_body = itemView.findViewById(R.id.lin_category_body);
            txt_name = itemView.findViewById(R.id.txt_name);

        }
    }

}
