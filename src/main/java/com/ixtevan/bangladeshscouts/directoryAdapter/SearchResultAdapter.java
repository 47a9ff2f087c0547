/*
 * Binds NHQOfficials records into rows that show name, committee designation, working area and a
 * profile photo loaded with Glide. RecyclerView calls onCreateViewHolder to inflate
 * layout_officials_list_raw_view and wrap it in a MyViewHolder. It then calls onBindViewHolder for
 * each position to fill that holder from searchResultList. The private url field is shared across
 * binds: each bind sets it, uses it and then empties it. Tapping a row's body opens
 * ProfileDetailsActivity for that official's id.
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

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    /**
     * The constructor keeps the caller's list reference, and both binding and counting read from
     * it, so it must not be null.
     */
    List<NHQOfficials> searchResultList;
    Context context;
    Activity activity;
    /**
     * Holds a value for one bind only. It is emptied at the end of onBindViewHolder so that a row
     * with no image name never picks up the previous row's URL.
     */
    private String url = "";


    public SearchResultAdapter(List<NHQOfficials> searchResultList, Context context, Activity activity) {
        this.searchResultList = searchResultList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SearchResultAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_officials_list_raw_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultAdapter.MyViewHolder holder, int position) {
        final NHQOfficials nhqOfficials = searchResultList.get(position);

        holder.txt_name.setText(nhqOfficials.getName());
        holder.txt_designation.setText(nhqOfficials.getCommitteeDesignationNameEn());
        holder.txt_working_area.setText(nhqOfficials.getWorkingArea());

        // A new listener is set on every bind, replacing the one left from the view's earlier
        // item. It captures this position's record, so a recycled row opens the right profile.
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                intent.putExtra("UserId", nhqOfficials.getId());
                v.getContext().startActivity(intent);

            }
        });

        // The photo source depends on the scout id. With a non-empty scout id, the profile image
        // name is added to BASE_URL_PROFILE; otherwise the image file name is added to
        // BASE_URL_IMAGE. For example, a scout id with profile image "a.jpg" gives
        // BASE_URL_PROFILE + "a.jpg". A scout id with an empty profile image leaves url empty and
        // does not fall back to the image file.
        if (!CommonTask.optStringNullCheckValue(nhqOfficials.getScoutId()).equalsIgnoreCase("")) {

            if (!CommonTask.optStringNullCheckValue(nhqOfficials.getProfileImg()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_PROFILE + nhqOfficials.getProfileImg();
            }

        } else {

            if (!CommonTask.optStringNullCheckValue(nhqOfficials.getImageFile()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_IMAGE + nhqOfficials.getImageFile();
            }
        }

        // If no image name was found, any earlier request on the image view is cleared and the
        // default photo is shown.
        if (!url.equalsIgnoreCase("")) {

            Log.e("ImageUrl", url);

            // Both listener methods return false, so Glide still updates the ImageView itself; the
            // listener only adds a log entry when a load fails.
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("TAG_Glide", "Error loading image", e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    })
                    .into(holder.iv_profile_image);

        } else {
            // Clearing cancels any load still running for this recycled view, which could
            // otherwise finish later and replace the default photo.
            Glide.with(context).clear(holder.iv_profile_image);
            holder.iv_profile_image.setImageResource(R.mipmap.user_img);
        }
        url = "";

    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_designation, txt_working_area;
        ImageView iv_profile_image;
        LinearLayout lin_profile_body;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            txt_designation = itemView.findViewById(R.id.txt_designation);
            txt_working_area = itemView.findViewById(R.id.txt_working_area);
            iv_profile_image = itemView.findViewById(R.id.iv_profile_image);
            lin_profile_body = itemView.findViewById(R.id.lin_profile_body);

        }
    }
}
