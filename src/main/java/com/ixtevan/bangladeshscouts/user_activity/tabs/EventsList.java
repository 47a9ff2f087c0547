/*
 * Loads two lists for the member ID kept in preferences and shows each in its own ListView: the
 * member's events, with a progress dialog while they load, and upcoming events, which can be
 * tapped. onCreateView builds a fresh Volley queue and starts both requests at once. Each response
 * listener reads the result array of a JSON object, turns it into model objects and sets an
 * adapter. The upcoming list field is shared with the click listener, which turns a tapped
 * position into the id for the details screen. onDestroyView stops the queue and closes the
 * dialog, and the listeners return early once getContext() is null.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.EventAdapter;
import com.ixtevan.bangladeshscouts.adapter.UpCommingEventAdapter;
import com.ixtevan.bangladeshscouts.fragment.UpcommingEventsDetails;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.Event;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.UpcomminEventModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's events (GET user_events) and the upcoming ones (GET upcomming_events), as
 * TabTraining does for trainings. An upcoming event opens UpcommingEventsDetails.
 */
public class EventsList extends Fragment {

    /**
     * Assigned only when a response succeeds, so it stays null until then.
     */
    List<Event> eventList;
    /**
     * Filled by getUpcommingEventList and read by the item click listener; the adapter is built
     * from this same list, so a clicked position indexes it directly.
     */
    List<UpcomminEventModel> upCommingEventList;
    ListView listView, upComminglistView;
    private ProgressDialog pd;
    /**
     * A separate queue for each view, created in onCreateView and stopped in onDestroyView, so
     * both requests share the view's lifetime.
     */
    private RequestQueue requestQueue;

    public EventsList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_events, container, false);
        pd = new ProgressDialog(getContext());
        listView = rootView.findViewById(R.id.eventList);
        upComminglistView = rootView.findViewById(R.id.upCommingEventList);
        requestQueue = Volley.newRequestQueue(getContext());
        // Both URLs are a base URL with the stored member ID appended; the two requests run
        // independently and may finish in either order.
        getEventList(URLs.EVENT_URL + CommonFunction.getPreferences(getContext(), CommonKey.ID));
        getUpcommingEventList(URLs.UPCOMMING_EVENTS + CommonFunction.getPreferences(getContext(), CommonKey.ID));

        upComminglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The id goes to the details fragment as a string under "key"; the list has items
                // to click only after the adapter built from upCommingEventList is set, so the
                // list is filled here.
                bundle.putString("key", "" + upCommingEventList.get(position).getId());
                Fragment fragment = new UpcommingEventsDetails();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.flContent, fragment);
                // The back-stack entry lets the back button return to these lists after the
                // details fragment replaces them in flContent.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the queue keeps pending requests from being dispatched once the view is gone,
        // and dismissing pd closes the dialog if it is still showing.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (pd != null) {
            pd.dismiss();
        }
    }

    private void getEventList(String url) {
        // Only the member's events show the dialog; the upcoming list loads without one.
        pd.setMessage("Please Wait. . .");
        pd.show();
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before the context check, so the dialog closes even if the fragment is
                // already detached.
                pd.dismiss();
                if (getContext() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // Any status other than the string "false" counts as success; with "false" no
                    // adapter is set. A missing status or result key throws JSONException, which
                    // is only printed.
                    if (!obj.getString("status").equals("false")) {
                        JSONArray result = obj.getJSONArray("result");
                        eventList = new ArrayList<>();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject dataObj = result.getJSONObject(i);
                            Event event = new Event();
                            event.setId(CommonFunction.optStringNullCheck(dataObj, "id"));
                            event.setEvent_id(CommonFunction.optStringNullCheck(dataObj, "event_id"));
                            event.setScout_id(CommonFunction.optStringNullCheck(dataObj, "scout_id"));
                            event.setStatus(CommonFunction.optStringNullCheck(dataObj, "status"));
                            event.setApproved_by(CommonFunction.optStringNullCheck(dataObj, "approved_by"));
                            event.setComments(CommonFunction.optStringNullCheck(dataObj, "comments"));
                            event.setEvent_title(CommonFunction.optStringNullCheck(dataObj, "event_title"));
                            event.setEvent_venu(CommonFunction.optStringNullCheck(dataObj, "event_venu"));
                            event.setEvent_type(CommonFunction.optStringNullCheck(dataObj, "event_type"));
                            event.setEvent_start_date(CommonFunction.optStringNullCheck(dataObj, "event_start_date"));
                            eventList.add(event);
                        }
                        // An empty result array still sets an adapter, so the list shows no rows.
                        listView.setAdapter(new EventAdapter(getContext(), R.layout.event_list_custom_adapter, eventList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog closes, and a toast appears only while a
                // context exists.
                pd.dismiss();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Could not load events", Toast.LENGTH_SHORT).show();
                }
            }
        });
        requestQueue.add(stringRequest);
    }

    private void getUpcommingEventList(String url) {
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // No dialog to close here, so a detached fragment just ignores the response.
                if (getContext() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // Same success rule as the member's events: anything but "false" builds the
                    // list.
                    if (!obj.getString("status").equals("false")) {
                        JSONArray result = obj.getJSONArray("result");
                        // The click listener reads whatever list was assigned last, which always
                        // matches the adapter set below.
                        upCommingEventList = new ArrayList<>();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject dataObj = result.getJSONObject(i);
                            UpcomminEventModel event = new UpcomminEventModel();
                            event.setId(CommonFunction.optStringNullCheck(dataObj, "id"));
                            event.setEvent_title(CommonFunction.optStringNullCheck(dataObj, "event_title"));
                            event.setEvent_venu(CommonFunction.optStringNullCheck(dataObj, "event_venu"));
                            event.setEvent_type(CommonFunction.optStringNullCheck(dataObj, "event_type"));
                            event.setEvent_start_date(CommonFunction.optStringNullCheck(dataObj, "event_start_date"));
                            event.setEvent_end_date(CommonFunction.optStringNullCheck(dataObj, "event_end_date"));
                            event.setEvent_details(CommonFunction.optStringNullCheck(dataObj, "event_details"));
                            event.setCreated(CommonFunction.optStringNullCheck(dataObj, "created"));
                            upCommingEventList.add(event);
                        }
                        upComminglistView.setAdapter(new UpCommingEventAdapter(getContext(), R.layout.up_comming_event_adapter, upCommingEventList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is shown only as a toast; the list view keeps no adapter.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Could not load upcoming events", Toast.LENGTH_SHORT).show();
                }
            }
        });
        requestQueue.add(stringRequest);
    }
}
