/*
 * Lists Official records with a name, a designation and a photo taken from the app's own drawable
 * resources rather than a URL. The photo field holds a resource name, getImage turns it into a
 * resource id, and Glide loads that id into the row. Tapping a row opens ProfileDetailsActivity
 * with the record's id. The adapter shares its row layout with the NHQ officials list.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.ProfileDetailsActivity;
import com.ixtevan.bangladeshscouts.directoryModel.Official;

import java.util.List;

public class OfficialAdapter extends RecyclerView.Adapter<OfficialAdapter.MyViewHolder> {

    List<Official> officialList;
    Context context;
    Activity activity;

    public OfficialAdapter(List<Official> officialList, Context context, Activity activity) {
        this.officialList = officialList;
        this.context = context;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_officials_list_raw_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Final so the click listener captures this position's record.
        final Official official = officialList.get(position);

        holder.txt_name.setText(official.getName());
        holder.txt_designation.setText(official.getDesignation());

        // getPhoto() must not return null, since it is dereferenced directly. An empty name clears
        // any earlier image and shows the default photo.
        if (!official.getPhoto().equalsIgnoreCase("")) {
            // getImage returns an int resource id, so Glide loads a packaged drawable. For
            // example, photo "abc" loads the drawable named abc in this app's package.
            Glide.with(context).load(getImage(official.getPhoto())).into(holder.iv_profile_image);
        } else {
            Glide.with(context).clear(holder.iv_profile_image);
            holder.iv_profile_image.setImageResource(R.mipmap.user_img);
        }

        // Replaced on every bind, so a recycled row opens the profile of the official it now
        // shows.
        holder.lin_profile_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ProfileDetailsActivity.class);
                // Sent under "UserId", the same key NHQOfficialAdapter uses for the same target
                // activity.
                intent.putExtra("UserId", official.getId());
                v.getContext().startActivity(intent);

            }
        });
    }

    /**
     * Resolves imageName through getIdentifier with the "drawable" type and the activity's package
     * name. imageName must name an existing drawable, because getIdentifier returns 0 otherwise
     * and getDrawable(0) then throws Resources.NotFoundException.
     */
    public int getImage(String imageName) {
        Log.e("imageDir",""+imageName);

        int drawableResourceId = activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
        activity.getResources().getDrawable(drawableResourceId);


        Log.e("imageDir1",""+drawableResourceId);
        return drawableResourceId;
    }
    @Override
    public int getItemCount() {
        // The row count tracks the list's current size.
        return officialList.size();
    }

    /**
     * Caches the four views bound above, one lookup per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        TextView txt_designation;
        ImageView iv_profile_image;
        LinearLayout lin_profile_body;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_designation = (TextView) itemView.findViewById(R.id.txt_designation);
            iv_profile_image = (ImageView) itemView.findViewById(R.id.iv_profile_image);
            lin_profile_body = (LinearLayout) itemView.findViewById(R.id.lin_profile_body);

        }
    }
}
