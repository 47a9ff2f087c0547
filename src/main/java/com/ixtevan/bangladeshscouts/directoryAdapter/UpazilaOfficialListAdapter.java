/*
 * Fills rows for a list of NHQOfficials, each showing name, committee designation, working area
 * and a Glide-loaded photo, using layout_officials_list_raw_view. For each position,
 * onBindViewHolder copies the text fields, sets a tap listener that opens ProfileDetailsActivity
 * with the official's id, and chooses an image URL. The choice goes through the private url field,
 * which each bind sets, loads from and then resets. The holder caches its view references, so
 * binding does no view lookups.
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

public class UpazilaOfficialListAdapter extends RecyclerView.Adapter<UpazilaOfficialListAdapter.MyViewHolder> {

    /**
     * The list reference is kept as given and read on every bind and count, so it must not be
     * null.
     */
    List<NHQOfficials> nhqOfficialsList;
    Context context;
    Activity activity;
    /**
     * Holds the URL for the current bind only. It is reset to empty after each bind so that a row
     * with no image name cannot inherit the URL chosen for the row bound before it.
     */
    private String url = "";

    public UpazilaOfficialListAdapter(List<NHQOfficials> nhqOfficialsList, Context context, Activity activity) {
        this.nhqOfficialsList = nhqOfficialsList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public UpazilaOfficialListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_officials_list_raw_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UpazilaOfficialListAdapter.MyViewHolder holder, int position) {
        final NHQOfficials nhqOfficials = nhqOfficialsList.get(position);

        holder.txt_name.setText(nhqOfficials.getName());
        holder.txt_designation.setText(nhqOfficials.getCommitteeDesignationNameEn());
        holder.txt_working_area.setText(nhqOfficials.getWorkingArea());

        // A new listener is set on every bind and captures this position's record, so a recycled
        // row opens the profile it currently shows.
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                intent.putExtra("UserId", nhqOfficials.getId());
                v.getContext().startActivity(intent);

            }
        });

        // A non-empty scout id selects the profile image joined to BASE_URL_PROFILE; otherwise the
        // image file is joined to BASE_URL_IMAGE. For example, an empty scout id with image file
        // "b.png" gives BASE_URL_IMAGE + "b.png". A scout id whose profile image is empty leaves
        // url empty, and the image file is not tried.
        if (!CommonTask.optStringNullCheckValue(nhqOfficials.getScoutId()).equalsIgnoreCase("")) {

            if (!CommonTask.optStringNullCheckValue(nhqOfficials.getProfileImg()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_PROFILE + nhqOfficials.getProfileImg();
            }

        } else {

            if (!CommonTask.optStringNullCheckValue(nhqOfficials.getImageFile()).equalsIgnoreCase("")) {
                url = UtilsApi.BASE_URL_IMAGE + nhqOfficials.getImageFile();
            }
        }

        // With no image name, any earlier load is cleared and the default photo is shown.
        if (!url.equalsIgnoreCase("")) {

            Log.e("ImageUrl", url);

            // Returning false from both listener methods leaves normal handling to Glide, which
            // sets the loaded image or handles the failure itself; the listener only logs the
            // error.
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
            // Clearing stops any load still pending on this recycled view, so a late result cannot
            // replace the default photo set next.
            Glide.with(context).clear(holder.iv_profile_image);
            holder.iv_profile_image.setImageResource(R.mipmap.user_img);
        }
        url = "";

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor.
        return nhqOfficialsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_designation, txt_working_area;
        ImageView iv_profile_image;
        LinearLayout lin_profile_body;

        public MyViewHolder(@NonNull View itemView) {
            // The lookups run once when the row is inflated, and later binds reuse them.
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            txt_designation = itemView.findViewById(R.id.txt_designation);
            txt_working_area = itemView.findViewById(R.id.txt_working_area);
            iv_profile_image = itemView.findViewById(R.id.iv_profile_image);
            lin_profile_body = itemView.findViewById(R.id.lin_profile_body);

        }
    }
}
