/*
 * Backs an ExpandableListView from a list of headers and a map from each header to its NavMenu
 * children. Groups come from listHeader in order. Each group's children are looked up in listChild
 * by that header object, so the map's keys must match the headers by equals and hashCode. Group
 * rows show String.valueOf of the header and child rows show the NavMenu name, both in stock
 * platform layouts. A subclass can override the row views and keep this counting and lookup.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.model.drawer_model.NavMenu;

import java.util.HashMap;
import java.util.List;

/**
 * A drawer's list: one group per header (NavActivity's are strings), its children the NavMenu
 * entries stored under that header.
 */
public class NavExpandCustomAdapter<G> extends BaseExpandableListAdapter {

    Context context;
    List<G> listHeader;
    HashMap<G, List<NavMenu>> listChild;

    public NavExpandCustomAdapter(Context context, List<G> listHeader, HashMap<G, List<NavMenu>> listChild) {
        this.context = context;
        this.listHeader = listHeader;
        this.listChild = listChild;
    }

    @Override
    public int getGroupCount() {
        return listHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry counts as zero children, so its group row still shows but
        // expands into nothing.
        List<NavMenu> children = listChild.get(listHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return listHeader.get(groupPosition);
    }

    @Override
    public NavMenu getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no null check: a header without a map entry throws
        // here, so childPosition must stay below getChildrenCount.
        return listChild.get(listHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Group ids are group positions and child ids are child positions, so an id can belong to a
     * different item once the lists change; false here tells the list not to rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only a null convertView inflates a new one; the text
        // is reset on every call so a reused row never keeps an old title.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(getGroup(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets a child click reach the list's child click listener.
        return true;
    }
}
