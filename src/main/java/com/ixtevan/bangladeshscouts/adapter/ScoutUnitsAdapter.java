/*
 * Binds scout units into a RadioAdapter base, setting each row's text to the unit's name after the
 * base binding runs. A checked row is handled in onItemChecked, which marks that unit as the only
 * checked one through updateSelection and then passes it to an optional listener. getSelectedItem
 * returns the first checked unit, or null if none is checked. mItems is the same list handed to
 * the base constructor.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.model.ScoutUnit;

import java.util.List;

public class ScoutUnitsAdapter extends RadioAdapter<ScoutUnit> {

    private List<ScoutUnit> mItems;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ScoutUnit obj);
    }

    public ScoutUnitsAdapter(Context context, List<ScoutUnit> items) {
        super(context, items);

        this.mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.mText.setText(mItems.get(position).getName());
    }

    // A tapped unit becomes the only checked one and goes to the listener.
    @Override
    protected void onItemChecked(View view, int position) {
        // Guards against an index of -1, which would make get throw.
        if (position == RecyclerView.NO_POSITION) return;
        updateSelection(mItems.get(position), true);
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, mItems.get(position));
    }

    public ScoutUnit getSelectedItem() {
        for (ScoutUnit en : mItems) {
            if (en.isChecked()) return en;
        }
        return null;
    }

    /**
     * Units whose names match ignoring case all take keepSelected, and every other unit is
     * unchecked before the redraw.
     */
    public void updateSelection(ScoutUnit unit, boolean keepSelected) {
        for (ScoutUnit en : mItems) {
            if (en.getName().equalsIgnoreCase(unit.getName()))
                en.setChecked(keepSelected);
            else
                en.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
