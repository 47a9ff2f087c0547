/*
 * A BaseAdapter for spinners that shows one text label per item. The ADAPTER_TYPE fixed at
 * construction decides how each item is read. RELIGION and BLOOD_GROUP items are cast to SPModel
 * and show getSp_title; every other type is cast to AreaDivision and shows getName. setData swaps
 * in a new list and refreshes the spinner. getItemPosition uses the same cast rule to find where a
 * stored label sits, so a caller can preselect it. The generic T is never checked against the
 * type, so a mismatched list throws ClassCastException when a row is drawn or looked up.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.SPModel;

import java.util.ArrayList;
import java.util.List;

public class CommonSpinnerAdapter<T> extends BaseAdapter {

    /**
     * Each instance holds the inflater taken from the Activity it was constructed with.
     */
    private LayoutInflater inflater = null;

    /**
     * This starts as an empty list, so getCount is 0 until setData is called. setData stores the
     * caller's list itself, not a copy.
     */
    private List<T> mData;
    private Activity mActivity;
    /**
     * This is set once in the constructor. It picks the cast and the label getter in both
     * getItemPosition and getView.
     */
    private ADAPTER_TYPE mAdapterType;

    public CommonSpinnerAdapter(Activity activity, ADAPTER_TYPE mAdapterType) {
        this.mActivity = activity;
        this.mAdapterType = mAdapterType;
        mData = new ArrayList<>();
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Each value only selects which of the two model classes is cast to and which label getter is
     * read. No other behaviour depends on it.
     */
    public enum ADAPTER_TYPE {
        RELIGION,
        BLOOD_GROUP,
        DIVISION,
        DISTRICT,
        UPAZILLA,
        OCCUPATON,
        MEMBER_TYPE,
        SCOUT_SECTION_TYPE,
        SCOUT_BADGE,
        SCOUT_ROLE,
        SELECT_SCOUT_REGION,
        SELECT_SCOUT_DISTRICT,
        SELECT_SCOUT_UPOZILA,
        SELECT_SCOUT_GROUP
    }


    /**
     * Returns the live list. Changing it without calling notifyDataSetChanged leaves the spinner
     * showing stale rows.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * The list must not be null, because getCount and getItem read it directly.
     */
    public void setData(List<T> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    /**
     * Scans from index 0 and returns the first item whose label equals str, ignoring case. For
     * example, with names "Dhaka" and "Khulna" and str "KHULNA", it returns 1. A null str never
     * matches, so the result is -1, but a null label throws. Callers must check for -1 before
     * passing the result to setSelection.
     */
    public int getItemPosition(String str) {
        for (int i = 0; i < mData.size(); i++) {
            if (mAdapterType == ADAPTER_TYPE.RELIGION) {
                if (((SPModel) mData.get(i)).getSp_title().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.BLOOD_GROUP) {
                if (((SPModel) mData.get(i)).getSp_title().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.DIVISION) {
                if ((((AreaDivision) mData.get(i))).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.DISTRICT) {
                AreaDivision spModel = (AreaDivision) mData.get(i);
                // Every DISTRICT item is logged at error level while the scan runs.
                Log.e("spModel", "" + spModel);
                if (spModel.getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.UPAZILLA) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.OCCUPATON) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.MEMBER_TYPE) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.SCOUT_SECTION_TYPE) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.SCOUT_BADGE) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.SCOUT_ROLE) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_REGION) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_DISTRICT) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_UPOZILA) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_GROUP) {
                if (((AreaDivision) mData.get(i)).getName().equalsIgnoreCase(str)) {
                    return i;
                }
            }
        }
        // This is also the result for an empty list.
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its text is overwritten below.
        View vi = convertView;
        // The layout is inflated without a parent, so the row root's layout parameters from XML
        // are not applied.
        if (convertView == null)
            vi = inflater.inflate(R.layout.spinner_row_user, null);

        // There is no view holder, so the label is looked up on every call.
        TextView tvItemName = (TextView) vi.findViewById(R.id.tv_item_name);

        // These branches must stay in step with getItemPosition. A type that is handled there but
        // not here would show a recycled row's old text.
        if (mAdapterType == ADAPTER_TYPE.RELIGION) {
            tvItemName.setText(((SPModel) getItem(position)).getSp_title());
        } else if (mAdapterType == ADAPTER_TYPE.BLOOD_GROUP) {
            tvItemName.setText(((SPModel) getItem(position)).getSp_title());
        } else if (mAdapterType == ADAPTER_TYPE.DIVISION) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.DISTRICT) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.UPAZILLA) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.OCCUPATON) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.MEMBER_TYPE) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.SCOUT_SECTION_TYPE) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.SCOUT_BADGE) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if (mAdapterType == ADAPTER_TYPE.SCOUT_ROLE) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_REGION) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_DISTRICT) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_UPOZILA) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        } else if(mAdapterType == ADAPTER_TYPE.SELECT_SCOUT_GROUP) {
            tvItemName.setText(((AreaDivision) getItem(position)).getName());
        }
        return vi;
    }
}
