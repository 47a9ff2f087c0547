/*
 * A RecyclerView adapter that shows each Contact as a row with its photo, name, scout ID, a
 * "Mobile:" line and an "Address:" line. Tapping a row opens the phone dialer with that contact's
 * number filled in. The adapter keeps the list reference it was given, and getItemCount reads that
 * list's size. A caller that changes the list must notify the adapter itself.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.Contact;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BloodDonnerListAdapter extends RecyclerView.Adapter<BloodDonnerListAdapter.MyViewHolder> {

    private List<Contact> contactList;
    private Context context;
    private Activity mActivity;

    public BloodDonnerListAdapter(List<Contact> contactList, Context context, Activity activity) {
        this.contactList = contactList;
        this.context = context;
        this.mActivity = activity;
    }

    @Override
    public BloodDonnerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_blood_search_view, parent, false);

        return new BloodDonnerListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BloodDonnerListAdapter.MyViewHolder holder, final int position) {

        // The contact is read once per bind, and the click listener below captures this object, so
        // a tap dials the contact that was bound most recently.
        Contact data = contactList.get(position);

        holder.tvName.setText(data.getName());
        holder.tvScoutID.setText(data.getScout_id());
        holder.tvMobile.setText("Mobile: "+data.getPhone());
        holder.tvAddress.setText("Address: "+data.getAddress());

        // The placeholder and the error image are the same default avatar, so a row whose image
        // URL is missing or fails to load still shows a picture.
        Picasso.with(context)
                .load(data.getImagUrl())
                .placeholder(R.mipmap.user_img)
                .error(R.mipmap.user_img)
                .into(holder.ivUser);

        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // contact's click action.
        holder.linBloodSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = data.getPhone();

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The phone string is passed as the scheme-specific part without any
                // cleaning.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));

                // The tapped view's context is used, so the fields passed to the constructor are
                // not needed to start the dialer.
                view.getContext().startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }


    /**
     * The views are looked up once when the holder is created, so each bind only sets values on
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUser;
        TextView tvName, tvMobile, tvAddress, tvScoutID;
        LinearLayout linBloodSearch;

        public MyViewHolder(View view) {
            super(view);

            ivUser = (CircleImageView) view.findViewById(R.id.cv_user);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvScoutID = (TextView) view.findViewById(R.id.tv_sc_id);
            tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            linBloodSearch = (LinearLayout) view.findViewById(R.id.lin_blood_search);
        }
    }
}
