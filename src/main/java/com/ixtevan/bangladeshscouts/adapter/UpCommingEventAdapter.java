/*
 * Shows upcoming events in a list: the constructor keeps the context, the row layout resource and
 * the event list, and getView inflates a row and copies seven text values from the event at that
 * position, namely title, venue, type, start and end dates, creation value and details.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.UpcomminEventModel;

import java.util.List;

public class UpCommingEventAdapter extends ArrayAdapter<UpcomminEventModel> {

    Context context;
    int resource;
    List<UpcomminEventModel> eventList;

    public UpCommingEventAdapter(Context context, int resource, List<UpcomminEventModel> eventList) {
        super(context, resource, eventList);
        this.context = context;
        this.resource = resource;
        this.eventList = eventList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call builds a new row from the given layout instead of reusing convertView, so
        // every row gets freshly looked-up views; the layout must define all seven ids below or
        // setText throws on a null view.
        View view = LayoutInflater.from(context).inflate(resource, null, false);

        TextView event_title, event_venu, event_type, event_start_date, event_end_date, created, details;

        event_title = (TextView) view.findViewById(R.id.event_title);
        event_venu = (TextView) view.findViewById(R.id.event_venu);
        event_type = (TextView) view.findViewById(R.id.event_type);
        event_start_date = (TextView) view.findViewById(R.id.event_start_date);
        event_end_date = (TextView) view.findViewById(R.id.event_end_date);
        created = (TextView) view.findViewById(R.id.created);
        details = (TextView) view.findViewById(R.id.details);

        // The list is the one given to the superclass, so each position ArrayAdapter asks for maps
        // to one event here.
        UpcomminEventModel event = eventList.get(position);

        event_title.setText(event.getEvent_title());
        event_venu.setText(event.getEvent_venu());
        event_type.setText(event.getEvent_type());
        event_start_date.setText(event.getEvent_start_date());
        event_end_date.setText(event.getEvent_end_date());
        created.setText(event.getCreated());
        details.setText(event.getEvent_details());

        return view;
    }
}
