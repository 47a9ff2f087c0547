/*
 * Lists groups by name; tapping one saves its id to preferences under "groupId", then opens the
 * group layer screen with the id and name in the intent.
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
import com.ixtevan.bangladeshscouts.activities.GroupLayerActivity;
import com.ixtevan.bangladeshscouts.directoryModel.GroupList;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {
    Activity activity;
    List<GroupList> groupListList;
    Context context;

    public GroupListAdapter(List<GroupList> groupListList, Context context, Activity activity) {
        this.groupListList = groupListList;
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
        final GroupList groupList = groupListList.get(position);
        String deptName ="";
        deptName = groupList.getName() ;
        holder.txt_name.setText(deptName);
        // Set on every bind so a recycled row opens the group it now shows.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is converted to text, so 40 becomes "40"; it is saved before
                // startActivity so the value is present when the next screen reads preferences.
                CommonTask.savePreferences(context,"groupId",""+groupList.getId());
                Intent intent = new Intent(context, GroupLayerActivity.class);
                // "ID" and "GROUP_NAME" carry the selection to the opened screen.
                intent.putExtra("ID", groupList.getId());
                intent.putExtra("GROUP_NAME", groupList.getName());
                view.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return groupListList.size();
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
