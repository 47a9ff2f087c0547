/*
 * Binds a list of NHQOfficials records into recycled RecyclerView rows. Each row shows a combined
 * English and Bengali name, a designation, a working area and a profile photo. onCreateViewHolder
 * inflates the row layout, and MyViewHolder caches its child views. onBindViewHolder fills those
 * views for one position, loads the photo through Glide, and sets a click listener that opens
 * ProfileDetailsActivity with the record's id. The constructor keeps the list by reference, so
 * getItemCount follows its current size and the owner must notify the adapter after changing it.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtevan.bangladeshscouts.ApiUtilities.UtilsApi;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.ProfileDetailsActivity;
import com.ixtevan.bangladeshscouts.directoryModel.NHQOfficials;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.List;

public class NHQOfficialAdapter extends RecyclerView.Adapter<NHQOfficialAdapter.MyViewHolder> {
    /**
     * Positions passed in by RecyclerView index directly into this list at bind time.
     */
    List<NHQOfficials> nhqOfficialsList;
    Context context;
    Activity activity;

    public NHQOfficialAdapter(List<NHQOfficials> nhqOfficialsList, Context context, Activity activity) {
        this.nhqOfficialsList = nhqOfficialsList;
        this.context = context;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's params relative to the
        // RecyclerView, which attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_officials_list_raw_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Declared final so the anonymous click listener below can capture this row's record.
        final NHQOfficials nhqOfficials = nhqOfficialsList.get(position);
        String UserName;
        // TextUtils.isEmpty treats both null and "" as empty. For example, name "A" with nameBn
        // "B" shows "A (B)", and "A" with no Bengali name shows just "A".
        if (!TextUtils.isEmpty(nhqOfficials.getNameBn())) {
            UserName = nhqOfficials.getName() + " (" + nhqOfficials.getNameBn() + ")";
        } else {
            UserName = nhqOfficials.getName();
        }

        holder.txt_name.setText(UserName);
        holder.txt_designation.setText(nhqOfficials.getCommitteeDesignationNameEn());
        holder.txt_working_area.setText(nhqOfficials.getWorkingArea());

        // A fresh listener replaces the previous one on each bind, so a recycled row opens the
        // profile it currently displays.
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                // The id travels under the key "UserId", and the opened screen has to read that
                // same key and type.
                intent.putExtra("UserId", nhqOfficials.getId());
                v.getContext().startActivity(intent);

            }
        });

        // url stays "" unless a branch below finds a non-empty file name, and "" selects the
        // default-photo path further down.
        String url = "";
        // A record with a scout id takes its photo from the profile-image field under
        // BASE_URL_PROFILE, and one without takes the image-file field under BASE_URL_IMAGE. For
        // example, a scout id with profile image "p.jpg" gives BASE_URL_PROFILE + "p.jpg". A scout
        // id with an empty profile image leaves url empty even when an image file is set.
        if (!CommonTask.optStringNullCheckValue(nhqOfficials.getScoutId()).equalsIgnoreCase("")) {

            if(!CommonTask.optStringNullCheckValue(nhqOfficials.getProfileImg()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_PROFILE + nhqOfficials.getProfileImg();
            }

        } else {

            if(!CommonTask.optStringNullCheckValue(nhqOfficials.getImageFile()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_IMAGE + nhqOfficials.getImageFile();
            }
        }
        // With no url, any earlier load on this row's ImageView is cleared and the default photo is shown.
        if(!url.equalsIgnoreCase(""))
        {
            Log.e("ImageUrl",url);


            // Starting a new load into the same ImageView replaces any request from the row's
            // earlier record. Both callbacks return false, so Glide still does its own handling:
            // it shows the image on success and applies its failure handling after the error is
            // logged.
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.e("TAG_Glide", "Error loading image", e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.iv_profile_image);


        }
        else
        {
            // The default image is set after clear so no pending request can overwrite it
            // afterwards.
            Glide.with(context).clear(holder.iv_profile_image);
            holder.iv_profile_image.setImageResource(R.mipmap.user_img);
        }
    }

    @Override
    public int getItemCount() {
        return nhqOfficialsList.size();
    }

    /**
     * The holder looks up each child view once per inflated row, so binds reuse the references.
     * Every id must exist in the row layout, or the matching field is null.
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
