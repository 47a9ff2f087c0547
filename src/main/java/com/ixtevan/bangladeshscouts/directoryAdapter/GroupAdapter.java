/*
 * Shows group committee designations in a recycler list, labelled with the designation name plus,
 * when online, its count in brackets. Tapping a row always opens the group official list for that
 * designation, whatever the network state at tap time.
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
import com.ixtevan.bangladeshscouts.activities.GroupOfficialListActivity;
import com.ixtevan.bangladeshscouts.directoryModel.Group;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyViewHolder> {
    Activity activity;
    List<Group> groupList;
    Context context;

    public GroupAdapter(List<Group> groupList, Context context, Activity activity) {
        this.groupList = groupList;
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
        final Group group = groupList.get(position);

        String deptName = "";
        if (NetworkManager.isInternetAvailable(context)) {
            // For a count of 3 the label reads "Name (3)"; offline only the name is shown.
            deptName = group.getCommitteeDesignationNameEn() + " (" + group.getCount() + ")"  ;

        } else if (!NetworkManager.isInternetAvailable(context)) {
            deptName = group.getCommitteeDesignationNameEn() ;

        }
        holder.txt_name.setText(deptName);
        // Replaced on each bind so a recycled row opens the designation it now displays.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroupOfficialListActivity.class);
                // The id goes under "designationId"; "PARENT" is always "region".
                intent.putExtra("designationId", group.getId());
                intent.putExtra("PARENT", "region");
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupList.size();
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
