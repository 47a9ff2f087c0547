package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;

import com.ixtevan.bangladeshscouts.model.ScoutUnit;

import java.util.List;

public class ScoutsUnitAdapter extends RadioAdapter {

    /**
     * The same list object goes to the super constructor, so checked flags changed here live on
     * the shared elements.
     */
    private List<ScoutUnit> mItems;

    public ScoutsUnitAdapter(Context context, List<ScoutUnit> items) {
        super(context, items);

        this.mItems = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.mText.setText(mItems.get(position).getName());
    }

    /**
     * Names are compared ignoring case. Passing false unchecks every unit. Passing true leaves
     * only the matching names checked.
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
