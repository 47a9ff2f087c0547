/*
 * Backs a single-choice list of scout units: getView fills a row_scout_unit row with a unit's name
 * and checked state, and a row click calls updateSelection, which rewrites every item's checked
 * flag and redraws the list. The flags live on the ScoutUnit objects in mData, where
 * isAnyItemSelected and getSelectedItem read them back. Despite the T parameter, elements are cast
 * to ScoutUnit, so only ScoutUnit items may be stored.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.ScoutUnit;

import java.util.ArrayList;

public class ScoutUnitListAdapter<T> extends BaseAdapter {

    // Declare Variables
    private Activity mActivity;
    private ArrayList<T> mData;
    /**
     * Each instance holds the inflater of the Activity it was constructed with.
     */
    private LayoutInflater inflater = null;

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        // Keeps the given list itself rather than a copy; it must not be null, as getCount calls
        // size on it.
        this.mData = data;
        notifyDataSetChanged();

    }

    public ScoutUnitListAdapter(Activity mActivity) {

        this.mActivity = mActivity;
        mData = new ArrayList<T>();
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Linear scan that returns the first case-sensitive substring match: for names Dhaka North and
     * Khulna, North returns 0 and Sylhet returns -1.
     */
    public int getItemPosition(String item) {

        for (int i = 0; i < mData.size(); i++) {
            if (((ScoutUnit) mData.get(i)).getName().contains(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            view = inflater.inflate(R.layout.row_scout_unit, null);
        }

        final ScoutUnit city = (ScoutUnit) this.getItem(position);

        // Locate the views in the row layout
        TextView name = (TextView) view.findViewById(R.id.tv_item_name);
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb_city);

        radioButton.setChecked(city.isChecked());
        name.setText(city.getName());

        // Re-attached on every bind so that a reused row toggles the unit it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(city, !city.isChecked());
            }
        });

        return view;
    }

    /**
     * Names equal to city's, ignoring case, get keepSelected and every other unit is cleared. With
     * A checked, clicking B leaves only B checked; clicking B again passes false and leaves
     * nothing checked.
     */
    public void updateSelection(ScoutUnit city, boolean keepSelected) {
        for (ScoutUnit en : (ArrayList<ScoutUnit>) mData) {
            if (en.getName().equalsIgnoreCase(city.getName()))
                en.setChecked(keepSelected);
            else
                en.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public boolean isAnyItemSelected() {

        for (ScoutUnit en : (ArrayList<ScoutUnit>) mData) {
            if (en.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public T getSelectedItem() {

        for (ScoutUnit en : (ArrayList<ScoutUnit>) mData) {
            if (en.isChecked()) {
                return (T) en;
            }
        }
        return null;

    }

}
