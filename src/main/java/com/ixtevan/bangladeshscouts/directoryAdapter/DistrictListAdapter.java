/*
 * Lists districts by name and, on a tap, records the chosen district and opens the screen for that
 * district's layer. The chosen id is written to preferences under "districtId" before the screen
 * starts, and is also passed in the intent along with the district's name.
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
import com.ixtevan.bangladeshscouts.activities.RegionDistrictLayerActivity;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictList;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class DistrictListAdapter extends RecyclerView.Adapter<DistrictListAdapter.MyViewHolder> {
    Activity activity;
    List<DistrictList> districtListList;
    Context context;

    public DistrictListAdapter(List<DistrictList> districtListList, Context context, Activity activity) {
        this.districtListList = districtListList;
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
        final DistrictList districtList = districtListList.get(position);
        String deptName ="";
        deptName = districtList.getName() ;
        holder.txt_name.setText(deptName);
        // Set on every bind so a recycled row opens the district it now shows.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored as text, so id 12 is saved as "12"; this runs before
                // startActivity so the preference is in place when the next screen opens.
                CommonTask.savePreferences(context,"districtId",""+districtList.getId());
                Intent intent = new Intent(context, RegionDistrictLayerActivity.class);
                // "ID" and "DISTRICT_NAME" carry the selection to the opened screen.
                intent.putExtra("ID", districtList.getId());
                intent.putExtra("DISTRICT_NAME", districtList.getName());
                view.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return districtListList.size();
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
