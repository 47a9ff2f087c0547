/*
 * Shows the details of one event, whose ID is passed in the "key" argument, and sends the user's
 * interested or not interested answer to the server. onCreateView binds the text views, starts the
 * details GET, and wires two buttons that set the interest value before posting it. The details
 * response is parsed into a list of models, and only the first model is written into the views.
 * Both requests share one lazily created Volley queue owned by this fragment and one progress
 * dialog, and the queue is stopped in onDestroy.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.EventsDetailsModel;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcommingEventsDetails extends Fragment {

   TextView notinterested,interested,event_title,event_venu,event_start_date,event_end_date,event_details,  grp_name,upa_name,dis_name,region_name;
   /**
    * Event ID from the "key" argument, used both in the details URL and as the event_id POST
    * parameter.
    */
   String  eventId;
   /**
    * "1" for interested and "2" for not interested, set by the click handlers just before
    * sendInterest and read when Volley builds the POST parameters.
    */
   String  interest;
    /**
     * One dialog per created view, reused by both requests; hide keeps it so the next show can
     * reuse it.
     */
    ProgressDialog pd;

    List<EventsDetailsModel> upcomminEventModelslist ;
    /**
     * Event array from the most recent successful details response.
     */
    private JSONArray result;
    private RequestQueue volleyQueue;

    /**
     * Builds the queue on first use, or again after onDestroy has cleared it, so both requests
     * share one queue.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getContext());
        }
        return volleyQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatcher threads, and setting the field to null lets a
        // later getRequestQueue build a new one.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {


        // Without arguments eventId stays null, and that null is then used in the URL and the
        // POST.
        if (getArguments()!=null) {
            eventId  = getArguments().getString("key");
        }

        View view = inflater.inflate(R.layout.upcomming_events_details, container, false);
        pd = new ProgressDialog(getContext());

        event_title =(TextView)view.findViewById(R.id.event_title2);
        event_venu =(TextView)view.findViewById(R.id.event_venu);
        interested =(TextView)view.findViewById(R.id.interested);
        notinterested =(TextView)view.findViewById(R.id.notinterested);
        event_start_date =(TextView)view.findViewById(R.id.event_start_date);
        event_end_date =(TextView)view.findViewById(R.id.event_end_date);
        event_details =(TextView)view.findViewById(R.id.event_details);
        grp_name=(TextView)view.findViewById(R.id.grp_name);
        upa_name =(TextView)view.findViewById(R.id.upa_name);
        dis_name =(TextView)view.findViewById(R.id.dis_name);
        region_name =(TextView)view.findViewById(R.id.region_name);

        Toast.makeText(getActivity(),"Your toast message Key "+ eventId, Toast.LENGTH_LONG).show();

         // Runs after every text view is bound, because the response handler writes into them.
         getEventDetails(URLs.UPCOMMING_EVENTS_DETAILS+ eventId);
        Log.e("eventLog","http://api.portal.example/api/profile/events_details?event_id="+ eventId);

        interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interest="1";
                sendInterest(URLs.UPCOMMING_EVENTS_INTEREST);
            }
        });
        notinterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interest="2";
                sendInterest(URLs.UPCOMMING_EVENTS_INTEREST);
            }
        });

        return view;
    }

    private void getEventDetails(final String url) {
        Log.e("inside",url);
        pd.setMessage("Please Wait. . .");
        pd.show();
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("responseEventDetails", s + "");
                Log.e("upcommingEvent", url + "");
                // The dialog is hidden before parsing, so it closes even when the body cannot be
                // parsed.
                pd.hide();
                try {
                    JSONObject jsonObjYearList = new JSONObject(s);

                    Log.e("Result>>",""+ result);
                    Log.e("statusBlood",""+jsonObjYearList.getString("status"));

                    // Any status other than exactly "false" continues; a missing status key
                    // throws, the exception is caught below, and the views stay empty.
                    if (!jsonObjYearList.getString("status").equals("false")) {

                        result = jsonObjYearList.getJSONArray("result");
                        upcomminEventModelslist = new ArrayList<>();

                        Log.e("listSizeBlood", result.length() + "");
                        // This guard protects the get(0) calls below, so an empty array leaves the
                        // views blank.
                        if (result.length()  >= 1) {
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject jsonObjResponse = result.getJSONObject(i);
                                EventsDetailsModel eventsDetails = new EventsDetailsModel();
                                // getString throws when a key is absent, which abandons the whole
                                // parse, including records that were read before it.
                                eventsDetails.setId(CommonFunction.stringNullCheck(jsonObjResponse.getString("id")));
                                eventsDetails.setEvent_title(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_title")));
                                Log.e("event_title",jsonObjResponse.getString("event_title"));
                                eventsDetails.setEvent_details(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_details")));
                                eventsDetails.setEvent_venu(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_venu")));
                                eventsDetails.setEvent_end_date(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_end_date")));
                                eventsDetails.setEvent_start_date(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_start_date")));
                                eventsDetails.setEvent_type(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_type")));
                                eventsDetails.setEvent_notify(CommonFunction.stringNullCheck(jsonObjResponse.getString("event_notify")));
                                eventsDetails.setRegion_name(CommonFunction.stringNullCheck(jsonObjResponse.getString("region_name")));
                                eventsDetails.setDis_name(CommonFunction.stringNullCheck(jsonObjResponse.getString("dis_name")));
                                eventsDetails.setUpa_name(CommonFunction.stringNullCheck(jsonObjResponse.getString("upa_name")));
                                eventsDetails.setGrp_name(CommonFunction.stringNullCheck(jsonObjResponse.getString("grp_name")));
                                upcomminEventModelslist.add(eventsDetails);
                            }


                           // Only the first record is displayed; with a three-element array,
                           // elements 1 and 2 are parsed but never shown.
                           event_title.setText(upcomminEventModelslist.get(0).getEvent_title());
                            event_venu.setText(upcomminEventModelslist.get(0).getEvent_venu());
                           event_start_date.setText(upcomminEventModelslist.get(0).getEvent_start_date());
                            event_end_date.setText(upcomminEventModelslist.get(0).getEvent_end_date());
                            event_details.setText(upcomminEventModelslist.get(0).getEvent_details());
                            grp_name.setText(upcomminEventModelslist.get(0).getGrp_name());
                            upa_name.setText(upcomminEventModelslist.get(0).getUpa_name());
                            dis_name.setText(upcomminEventModelslist.get(0).getDis_name());
                            region_name.setText(upcomminEventModelslist.get(0).getRegion_name());

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("errorEvent", volleyError + "");
                pd.hide();
            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request);
    }

    private void sendInterest(String url) {
        pd.setMessage("Signing Up . . .");
        pd.show();
        RequestQueue rq = getRequestQueue();
        Log.e("<<<", "http://api.portal.example/api/appusers/change_password");
        // A form POST whose body comes from getParams below.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("responseChange", s);
                pd.hide();
                // The attach check comes after hide, so the dialog closes even when no toast can
                // be shown.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String msg = jsonObject.getString("result");
                    // Both branches show the server's result text, and the status only decides
                    // which branch runs.
                    if (jsonObject.getString("status").equals("true")) {

                        Toast.makeText(getContext(), msg + " ", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getContext(), msg + " ", Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String message = String.valueOf(volleyError);
                Log.d("ErrorResponse", message);
                pd.hide();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("event_id", eventId);
                // The scout_id value is the stored user ID, not a separate scout number.
                map.put("scout_id",CommonFunction.getPreferences(getContext(), CommonKey.ID) );
                map.put("status", interest);
                Log.e("params", "" + map);
                return map;
            }
        };
        // Zero retries, so a POST that times out after REQUEST_TIMEOUT_MS is not sent a second
        // time.
        request.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(request);


    }

}
