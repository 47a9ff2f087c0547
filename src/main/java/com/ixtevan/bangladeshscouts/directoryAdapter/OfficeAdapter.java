/*
 * Shows Office records as single-line category rows and opens EmployeeListActivity for the tapped
 * one. Rows come from the office list layout, and the holder caches the name text and the
 * clickable body. Each bind sets the category name and a listener that carries that record's id.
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
import com.ixtevan.bangladeshscouts.activities.EmployeeListActivity;
import com.ixtevan.bangladeshscouts.directoryModel.Office;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.MyViewHolder> {

    /**
     * Read by position in onBindViewHolder, and its size is the row count.
     */
    List<Office> officeList;
    Context context;
    Activity activity;

    public OfficeAdapter(List<Office> officeList, Context context, Activity activity) {
        this.officeList = officeList;
        this.context = context;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_office_list_raw_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Final so the click listener below captures the record bound at this position.
        final Office office = officeList.get(position);

        holder.tv_name.setText(office.getCategoryName());

        // The listener is set again on every bind, so a recycled row navigates for its current
        // office rather than a previous one.
        holder.lin_category_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EmployeeListActivity.class);
                // The office id goes under "UserId" next to the fixed "PARENT" value "region", and
                // EmployeeListActivity reads both keys.
                intent.putExtra("UserId", office.getId());
                intent.putExtra("PARENT","region");

                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return officeList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lin_category_body;
        TextView tv_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lin_category_body = (LinearLayout) itemView.findViewById(R.id.lin_category_body);
            // The field is named tv_name, but it binds to the layout id txt_name.
            tv_name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

}
