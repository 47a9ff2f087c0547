/*
 * An ArrayAdapter that renders each Event into a newly inflated row of the layout given at
 * construction. It copies seven string fields, including status, title, venue and start date, into
 * the matching TextViews. The list passed in is shared with the superclass and read by position in
 * getView.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.Event;

import java.util.List;

public class EventAdapter extends ArrayAdapter<Event> {
    Context context;
    List<Event> eventList;
    int resource;


    public EventAdapter(Context context, int resource, List<Event> eventList) {
        super(context, resource, eventList);
        this.context = context;
        this.resource = resource;
        this.eventList = eventList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // A new view is inflated for every row and convertView is ignored. The null parent drops
        // the root's XML layout parameters.
        View view = layoutInflater.inflate(resource, null, false);

        TextView txtStatus, txtApprovedBy, txtComments, tvTitle, tvVenue, tvEventType, tvStartDate;

        // The resource layout must contain all seven ids. A missing id makes findViewById return
        // null, and the setText below then throws.
        txtStatus = (TextView) view.findViewById(R.id.status);
        txtApprovedBy = (TextView) view.findViewById(R.id.approved_by);
        txtComments = (TextView) view.findViewById(R.id.comments);
        tvTitle = (TextView) view.findViewById(R.id.event_title);
        tvVenue = (TextView) view.findViewById(R.id.event_venu);
        tvEventType = (TextView) view.findViewById(R.id.event_type);
        tvStartDate = (TextView) view.findViewById(R.id.event_start_date);

        // The item is read from the list held in this class, which is the same list object the
        // superclass was given.
        Event event = eventList.get(position);

        txtStatus.setText(event.getStatus());
        txtApprovedBy.setText(event.getApproved_by());
        txtComments.setText(event.getComments());
        tvTitle.setText(event.getEvent_title());
        tvVenue.setText(event.getEvent_venu());
        tvEventType.setText(event.getEvent_type());
        tvStartDate.setText(event.getEvent_start_date());

        return view;
    }

}
