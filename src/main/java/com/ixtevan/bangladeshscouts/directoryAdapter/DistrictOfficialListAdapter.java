/*
 * Lists officials with name, designation, working area and a photo, and opens a profile screen for
 * the tapped official. The photo address depends on whether the official has a scout id: with one,
 * the profile image name is appended to the profile base address; without one, the image file name
 * is appended to the image base address. Glide loads the photo into the row, and rows with no
 * usable address get a default user picture. The url field is shared by all binds and rewritten
 * for each row.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class DistrictOfficialListAdapter extends RecyclerView.Adapter<DistrictOfficialListAdapter.MyViewHolder> {
    Activity activity;
    List<NHQOfficials> nhqOfficialsList;
    Context context;
    /**
     * Holds the image address for the row being bound; it is only meaningful within a single
     * onBindViewHolder call.
     */
    private String url = "";

    public DistrictOfficialListAdapter(List<NHQOfficials> nhqOfficialsList, Context context, Activity activity) {
        this.nhqOfficialsList = nhqOfficialsList;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_officials_list_raw_view, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NHQOfficials nhqOfficials = nhqOfficialsList.get(position);
        String name = "";
        name = nhqOfficials.getName();
        holder.txt_name.setText(name);
        holder.txt_designation.setText(nhqOfficials.getCommitteeDesignationNameEn());
        holder.txt_working_area.setText(nhqOfficials.getWorkingArea());

        // Replaced on each bind so a recycled row opens the profile of the official it now shows;
        // the id is sent under "UserId".
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                intent.putExtra("UserId", nhqOfficials.getId());
                view.getContext().startActivity(intent);
            }
        });

        // Cleared first so an address built for an earlier row is never reused for this one.
        url = "";
        // The scout id decides which image field is used. An official with a scout id but an empty
        // profile image name keeps an empty address, and the image file field is not tried.
        if(!CommonTask.optStringNullCheckValue(nhqOfficials.getScoutId()).equalsIgnoreCase("")){
            if(!CommonTask.optStringNullCheckValue(nhqOfficials.getProfileImg()).equalsIgnoreCase("")){
                url = UtilsApi.BASE_URL_PROFILE + nhqOfficials.getProfileImg();
            }

        } else {
            if(!CommonTask.optStringNullCheckValue(nhqOfficials.getImageFile()).equalsIgnoreCase("")){
                url = UtilsApi.BASE_URL_IMAGE + nhqOfficials.getImageFile();
            }

        }
       

        // Load image with a listener to detect errors
        if(!url.equalsIgnoreCase("")){
            // Logs the address at error level for every image that is loaded.
            Log.e("ImageUrl",url);
            Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        Log.e("TAG_Glide", "Error loading image", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.iv_profile_image);
        } else {
            // Clearing cancels any request still pending for this view from an earlier bind, so a
            // late image cannot replace the default picture set next.
            Glide.with(context).clear(holder.iv_profile_image);
            holder.iv_profile_image.setImageResource(R.mipmap.user_img);
        }

    }

    @Override
    public int getItemCount() {
        return nhqOfficialsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_profile_body;
        TextView txt_name, txt_designation, txt_working_area;
        ImageView iv_profile_image;

        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            txt_designation = view.findViewById(R.id.txt_designation);
            txt_working_area = view.findViewById(R.id.txt_working_area);
            iv_profile_image = view.findViewById(R.id.iv_profile_image);
            lin_profile_body = view.findViewById(R.id.lin_profile_body);


        }
    }


}
