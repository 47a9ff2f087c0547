/*
 * Shows OfflineDistrict items in a RecyclerView, one row per item, each showing the value of
 * getDisNameEn. Tapping a row saves that district's id in preferences under districtId and opens
 * RegionDistrictLayerActivity with the id and name as extras. The list is held by reference, so
 * its current size decides getItemCount.
 */
package com.ixtevan.bangladeshscouts.offlineData.adapter;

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
import com.ixtevan.bangladeshscouts.activities.RegionDistrictLayerActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineDistrict;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class OfflineDistrictListAdapter extends RecyclerView.Adapter<OfflineDistrictListAdapter.MyViewHolder> {

    List<OfflineDistrict> districtListList;
    Context context;
    Activity activity;


    public OfflineDistrictListAdapter(List<OfflineDistrict> districtListList, Context context, Activity activity) {
        this.districtListList = districtListList;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The item is kept in a final local so the click handler uses the district bound here;
        // when the row is recycled, the next bind sets a new listener that replaces this one.
        final OfflineDistrict districtList = districtListList.get(position);

        holder.txt_name.setText(districtList.getDisNameEn());


        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is turned into text by prefixing an empty string, so it is saved as a
                // string whatever type getId returns.
                CommonTask.savePreferences(context, "districtId", "" + districtList.getId());

                // The intent is built with the adapter's context but started from the clicked
                // view's context.
                Intent intent = new Intent(context, RegionDistrictLayerActivity.class);

                intent.putExtra("ID", districtList.getId());
                intent.putExtra("DISTRICT_NAME", districtList.getDisNameEn());
                view.getContext().startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return districtListList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        LinearLayout lin_category_body;

        /**
         * Looks up both views once per created row, so each later bind reuses them instead of
         * searching the layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            lin_category_body = itemView.findViewById(R.id.lin_category_body);
            txt_name = itemView.findViewById(R.id.txt_name);
        }

    }


}
