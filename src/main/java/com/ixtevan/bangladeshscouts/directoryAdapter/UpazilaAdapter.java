/*
 * Lists Upazila entries as one-line rows inflated from layout_office_list_raw_view; both the label
 * and the tap target depend on network availability. While online, the label includes the entry's
 * count, and a tap opens UpazilaOfficialListActivity. Offline, the label is the designation name
 * alone, and a tap opens OfflineOfficialListActivity with FlagStatus "upazila".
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
import com.ixtevan.bangladeshscouts.activities.UpazilaOfficialListActivity;
import com.ixtevan.bangladeshscouts.eModel.Upazila;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class UpazilaAdapter extends RecyclerView.Adapter<UpazilaAdapter.MyViewHolder> {

    List<Upazila> upazilaList;
    Context context;
    Activity activity;

    public UpazilaAdapter(List<Upazila> upazilaList, Context context, Activity activity) {
        this.upazilaList = upazilaList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public UpazilaAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UpazilaAdapter.MyViewHolder holder, int position) {
        final Upazila upazila = upazilaList.get(position);

        // The label is chosen at bind time. Online, designation "X" with count 5 becomes "X (5)";
        // offline, it is just "X".
        String nameString = "";

        if (NetworkManager.isInternetAvailable(context)) {

            nameString = upazila.getCommitteeDesignationNameEn() + " " + "(" + upazila.getCount() + ")";

        } else if (!NetworkManager.isInternetAvailable(context)){

            nameString = upazila.getCommitteeDesignationNameEn();

        }

        holder.txt_name.setText(nameString);

        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on tap. A row bound while online and tapped after
                // the network drops still shows its count but opens the offline list.
                if (NetworkManager.isInternetAvailable(context)) {

                    Intent intent = new Intent(context, UpazilaOfficialListActivity.class);
                    // Both paths pass the upazila id under designationId; only the online path
                    // also adds PARENT "region".
                    intent.putExtra("designationId", upazila.getId());
                    intent.putExtra("PARENT", "region");
                    v.getContext().startActivity(intent);

                } else if (!NetworkManager.isInternetAvailable(context)) {

                    Intent intent = new Intent(context, OfflineOfficialListActivity.class);
                    intent.putExtra("designationId", upazila.getId());
                    intent.putExtra("FlagStatus", "upazila");
                    v.getContext().startActivity(intent);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of the list reference given to the constructor, so that list must
        // not be null.
        return upazilaList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        LinearLayout lin_category_body;

        /**
         * Views are looked up once per inflated row, so binds reuse them instead of searching the
         * row's view tree each time.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lin_category_body = itemView.findViewById(R.id.lin_category_body);
            txt_name = itemView.findViewById(R.id.txt_name);

        }
    }
}
