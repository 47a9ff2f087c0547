/*
 * Supplies rows for a spinner-style list over one of four directory record kinds, fixed by the
 * adapter type given to the constructor. That type decides which record class each element is cast
 * to when a row is drawn or a name is searched, so the list given to setData must hold that class.
 * Callers fill the adapter with setData, read rows through getItem or getData, and find a row by
 * name with getItemPosition.
 */
package com.ixtevan.bangladeshscouts.directoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryModel.DistrictList;
import com.ixtevan.bangladeshscouts.directoryModel.GroupList;
import com.ixtevan.bangladeshscouts.directoryModel.RegionList;
import com.ixtevan.bangladeshscouts.directoryModel.UpazilaList;

import java.util.ArrayList;

public class AllListAdapter<T> extends BaseAdapter {
    /**
     * Picks the record class that the generic elements are cast to; it is set once per adapter
     * instance.
     */
    public enum ADAPTER_TYPE {
        REGION_LIST, DISTRICT_LIST, UPAZILA_LIST, GROUP_LIST
    }

    private String branchType;

    private Activity mActivity;
    private ArrayList<T> mData;
    private ADAPTER_TYPE mAdapterType;
    private LayoutInflater inflater = null;

    public AllListAdapter(Activity mActivity, ADAPTER_TYPE mAdapterType) {
        this.mActivity = mActivity;
        this.mAdapterType = mAdapterType;
        mData = new ArrayList<>();
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show on the next
     * redraw.
     */
    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> mData) {
        // Replaces the list reference; notifyDataSetChanged makes the attached view re-read the
        // count and rows.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first element whose name contains the text as a substring, or -1 if
     * none does. With names "North" and "North East", searching "East" gives 1 and "North" gives
     * 0. An empty search string matches index 0 of any non-empty list.
     */
    public int getItemPosition(String name) {
        for (int i = 0; i < mData.size(); i++) {
            if(mAdapterType == ADAPTER_TYPE.REGION_LIST){
                if(((RegionList)mData.get(i)).getName().contains(name)){
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.DISTRICT_LIST){
                if(((DistrictList)mData.get(i)).getName().contains(name)){
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.UPAZILA_LIST){
                if(((UpazilaList)mData.get(i)).getName().contains(name)){
                    return i;
                }
            } else if(mAdapterType == ADAPTER_TYPE.GROUP_LIST){
                if(((GroupList)mData.get(i)).getName().contains(name)){
                    return i;
                }
            }

        }
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        // A recycled row view is reused as is; a new one is inflated only when none is passed in.
        if (rowView == null)
            rowView = inflater.inflate(R.layout.spinner_raw_data, null);

        TextView tvItemName = rowView.findViewById(R.id.tv_item_name);
        // If the list holds a different record class than the adapter type names, the cast below
        // throws ClassCastException.
        if(mAdapterType == ADAPTER_TYPE.REGION_LIST){
            RegionList regionList = (RegionList)getItem(i);
            tvItemName.setText(regionList.getName());
        } else if(mAdapterType == ADAPTER_TYPE.DISTRICT_LIST){
            DistrictList districtList = (DistrictList)getItem(i);
            tvItemName.setText(districtList.getName());
        } else if(mAdapterType == ADAPTER_TYPE.UPAZILA_LIST){
            UpazilaList upazilaList = (UpazilaList)getItem(i);
            tvItemName.setText(upazilaList.getName());
        } else if(mAdapterType == ADAPTER_TYPE.GROUP_LIST){
            GroupList groupList = (GroupList)getItem(i);
            tvItemName.setText(groupList.getName());
        }

        return rowView;
    }
}
