/*
 * Lists OfflineUpazila records by their English name in the office row layout. A tap first saves
 * the upazila id through CommonTask.savePreferences under "upazilaId", then opens
 * RegionUpazilaLayerActivity with the id and the name as extras. After the tap, the chosen upazila
 * is available both from the intent and from the saved preference.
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
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineUpazila;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class OfflineUpazilaListAdapter extends RecyclerView.Adapter<OfflineUpazilaListAdapter.MyViewHolder> {


    /**
     * Read by position during bind, and its size is the row count.
     */
    List<OfflineUpazila> upazilaListList;
    Context context;
    Activity activity;

    public OfflineUpazilaListAdapter(List<OfflineUpazila> upazilaListList, Context context, Activity activity) {
        this.upazilaListList = upazilaListList;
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

        // Final so the click listener captures this position's upazila.
        final OfflineUpazila upazilaList = upazilaListList.get(position);
        holder.txt_name.setText(upazilaList.getUpaNameEn());

        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ""+getId() turns the id into a string whatever its type, so id 12 is saved as
                // "12". The save runs before startActivity, so the value is stored when the next
                // screen starts.
                CommonTask.savePreferences(context,"upazilaId", ""+upazilaList.getId());
                Intent intent = new Intent(context, RegionUpazilaLayerActivity.class);
                // This extra keeps getId()'s own type, unlike the string preference above, so the
                // reader must use the matching getter.
                intent.putExtra("ID",upazilaList.getId());
                intent.putExtra("UPAZILA_NAME",upazilaList.getUpaNameEn());
                v.getContext().startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        // The row count tracks the list's current size.
        return upazilaListList.size();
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
