package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class DrawerExpandAdapter extends NavExpandCustomAdapter<NavParentMenu> {

    public DrawerExpandAdapter(Context context, List<NavParentMenu> listParentHeader, HashMap<NavParentMenu, List<NavMenu>> mData) {
        super(context, listParentHeader, mData);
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
}
