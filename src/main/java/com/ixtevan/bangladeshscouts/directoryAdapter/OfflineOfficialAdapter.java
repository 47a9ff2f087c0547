/*
 * Lists OfflineContact records in the officials row layout, showing the name with its Bengali
 * name, the designation and the working area. Tapping a row passes the whole record object, not
 * just an id, to OfflineContactActivity. The fields, the inflation and the holder follow the same
 * pattern as the other list adapters in this package.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.OfflineContactActivity;
import com.ixtevan.bangladeshscouts.offlineData.models.OfflineContact;

import java.util.List;

public class OfflineOfficialAdapter extends RecyclerView.Adapter<OfflineOfficialAdapter.MyViewHolder> {
    /**
     * Indexed by position in onBindViewHolder, and its size gives the row count.
     */
    List<OfflineContact> offlineContactList;
    Context context;
    Activity activity;

    public OfflineOfficialAdapter(List<OfflineContact> offlineContactList, Context context, Activity activity) {
        this.offlineContactList = offlineContactList;
        this.context = context;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the online official lists, with attachToRoot false so
        // RecyclerView attaches the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_officials_list_raw_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final OfflineContact offlineContact = offlineContactList.get(position);
        // offContact is the same list element as offlineContact, fetched a second time, and the
        // click listener captures this reference.
        final OfflineContact offContact = offlineContactList.get(position);


        String UserName;
        // TextUtils.isEmpty counts both null and "" as empty. For example, name "A" with nameBn
        // "B" shows "A (B)", and otherwise just "A".
        if (!TextUtils.isEmpty(offlineContact.getNameBn())) {
            UserName = offlineContact.getName() + " (" + offlineContact.getNameBn() + ")";
        } else {
            UserName = offlineContact.getName();
        }

        holder.txt_name.setText(UserName);
        holder.txt_designation.setText(offlineContact.getCommitteeDesignationNameEn());
        holder.txt_working_area.setText(offlineContact.getWorkingArea());


        // Set on every bind so a recycled row passes the contact it currently displays.
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OfflineContactActivity.class);
                // This putExtra overload compiles only because OfflineContact implements
                // Serializable or Parcelable, and the receiver reads it under "Contact".
                intent.putExtra("Contact", offContact);
                v.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return offlineContactList.size();
    }



    /**
     * Looks up the row's child views once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        TextView txt_designation;
        TextView txt_working_area;
        ImageView iv_profile_image;
        LinearLayout lin_profile_body;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_designation = (TextView) itemView.findViewById(R.id.txt_designation);
            txt_working_area = (TextView) itemView.findViewById(R.id.txt_working_area);
            iv_profile_image = (ImageView) itemView.findViewById(R.id.iv_profile_image);
            lin_profile_body = (LinearLayout) itemView.findViewById(R.id.lin_profile_body);

        }
    }
}
