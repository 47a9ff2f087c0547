/*
 * Shows UpazilaList entries as rows inflated from layout_office_list_raw_view, each showing the
 * upazila name. A tap first stores the upazila's id through CommonTask.savePreferences under
 * "upazilaId". It then opens RegionUpazilaLayerActivity with the id and name as extras.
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
import com.ixtevan.bangladeshscouts.activities.RegionUpazilaLayerActivity;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaList;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class UpazilaListAdapter extends RecyclerView.Adapter<UpazilaListAdapter.MyViewHolder> {

    List<UpazilaList> upazilaListList;
    Context context;
    Activity activity;

    public UpazilaListAdapter(List<UpazilaList> upazilaListList, Context context, Activity activity) {
        this.upazilaListList = upazilaListList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public UpazilaListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UpazilaListAdapter.MyViewHolder holder, int position) {
        final UpazilaList upazilaList = upazilaListList.get(position);
        holder.txt_name.setText(upazilaList.getName());

        // A new listener is set on every bind and captures this position's entry, so a recycled
        // row acts on the upazila it currently shows.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is saved before the next screen is started, so it is already stored when
                // that screen runs. Adding it to "" turns the id into text; for example, id 12 is
                // stored as "12".
                CommonTask.savePreferences(context, "upazilaId", "" + upazilaList.getId());
                Intent intent = new Intent(context, RegionUpazilaLayerActivity.class);
                intent.putExtra("ID", upazilaList.getId());
                intent.putExtra("UPAZILA_NAME", upazilaList.getName());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in, read on every call.
        return upazilaListList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        LinearLayout lin_category_body;

        /**
         * The view lookups run once per inflated row, and every later bind reuses these
         * references.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lin_category_body = itemView.findViewById(R.id.lin_category_body);
            txt_name = itemView.findViewById(R.id.txt_name);

        }
    }
}
