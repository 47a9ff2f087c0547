package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavMenu;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavParentMenu;

import java.util.HashMap;
import java.util.List;

/**
 * The main drawer's list: one group row (icon and title) for each NavParentMenu, with the
 * NavMenu rows that mData holds for it as children. Clicks are handled by the activity.
 */
public class DrawerExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<NavParentMenu> listParentHeader;
    private HashMap<NavParentMenu, List<NavMenu>> mData;

    public DrawerExpandAdapter(Context context, List<NavParentMenu> listParentHeader, HashMap<NavParentMenu, List<NavMenu>> mData) {
        this.context = context;
        this.listParentHeader = listParentHeader;
        this.mData = mData;
    }

    @Override
    public int getGroupCount() {
        return listParentHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NavMenu> children = mData.get(listParentHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public NavParentMenu getGroup(int groupPosition) {
        return listParentHeader.get(groupPosition);
    }

    @Override
    public NavMenu getChild(int groupPosition, int childPosition) {
        return mData.get(listParentHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_drawer_parent, parent, false);
        }
        NavParentMenu menu = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_drawer_parent_name)).setText(menu.getName());
        ((ImageView) convertView.findViewById(R.id.iv_drawer_parent_icon)).setImageResource(menu.getIcon());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_drawer_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_drawer_child_name)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
