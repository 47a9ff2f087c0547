/*
 * An abstract base for single-choice RecyclerView lists. Each row has a radio button and a text
 * label. mSelectedItem holds the one checked position, or -1 for none. A tap on either the text or
 * the radio stores that row's position, rebinds every row so only it stays checked, and then calls
 * the onItemChecked hook. The base bind only sets the radio's checked state and never fills mText.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;

import java.util.List;

public abstract class RadioAdapter<T> extends RecyclerView.Adapter<RadioAdapter<T>.ViewHolder> {
    /**
     * -1 means no row is checked. The field is public, so callers can preselect a row or read the
     * current choice.
     */
    public int mSelectedItem = -1;
    private Context mContext;
    public List<T> mItems;

    public RadioAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public RadioAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_scout_unit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    // Bind data and update UI
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A row is checked only when its position equals mSelectedItem, so the -1 start value
        // leaves every radio unchecked.
        holder.mRadio.setChecked(position == mSelectedItem);

    }

    /**
     * Called after a tap has checked the row at position (NO_POSITION when the row was gone).
     */
    protected void onItemChecked(View view, int position) {
    }

    @Override
    public int getItemCount() {
        // The item list must not be null. It is the caller's list, stored without a copy.
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton mRadio;
        public TextView mText;
        public RelativeLayout rowRelScoutUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.tv_item_name);
            mRadio = (RadioButton) itemView.findViewById(R.id.rb_city);

            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("mSelectedItem", "" + mSelectedItem);
                    // getAdapterPosition returns NO_POSITION (-1) when the row was removed, which
                    // clears the selection.
                    mSelectedItem = getAdapterPosition();
                    // Rebinding every row is what unchecks the previously selected radio, because
                    // each row's checked state is set only in onBindViewHolder.
                    notifyDataSetChanged();
                    // The hook runs after mSelectedItem is updated, so a subclass reading the
                    // field sees the new choice.
                    onItemChecked(view, mSelectedItem);
                }
            });

            mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This has the same effect as tapping the text, so the radio and the label
                    // select the row in the same way.
                    mSelectedItem = getAdapterPosition();
                    notifyDataSetChanged();
                    onItemChecked(v, mSelectedItem);
                }
            });
        }
    }
}
