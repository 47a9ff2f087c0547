/*
 * Shows one training's details. The id passed in the fragment arguments is appended to a details
 * URL, a Volley GET fetches JSON, and the first record of its result array fills the text views.
 * Two clickable views then POST the user's choice, "1" or "2", with that same id and the scout id
 * read from preferences. training_id and interest are shared fields that request callbacks read
 * later, and both requests reuse one lazily built queue that onDestroy stops. A single progress
 * dialog is shown before each request and hidden in both its success and error callbacks.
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
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.UpCommingTrainingDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcommingTrainingDetails extends Fragment {

    /**
     * Holds "1" or "2", set by a click handler just before sendInterest. getParams reads it when
     * Volley builds the POST body, not when the request is created.
     */
    String interest;
    /**
     * Last parsed result array. It is replaced on each details response whose status is not
     * "false".
     */
    private JSONArray result;
    /**
     * Created in onCreateView before the first request, because both request methods call show on
     * it and every callback calls hide.
     */
    ProgressDialog pd;
    /**
     * Rebuilt on each successful response, but only its first entry is shown.
     */
    List<UpCommingTrainingDetailsModel>  upcommintrainingDetails;
    TextView training_name,training_center,trainer_name,training_start_date,training_end_date,training_duration,
            training_type,training_details,region_name,dis_name,upa_name,grp_name,interested,notinterested
            ;
    /**
     * Read from the "key" argument. It is used both in the GET URL and as event_id in the POST.
     */
    String training_id;
    private RequestQueue volleyQueue;

    /**
     * Builds the queue on first use from the application context and returns the same one
     * afterwards, so both requests share it. The fragment must be attached, since getContext()
     * supplies that context. After onDestroy clears the field, a later call builds a new queue.
     */
    private RequestQueue getQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    public void onDestroy() {
        // Stopping halts the queue's dispatcher threads, so pending requests are not sent. Nulling
        // the field lets getQueue start over.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments training_id stays null, and string concatenation then puts the text
        // "null" into the URL and the POST params.
        if (getArguments() != null) {
            training_id = getArguments().getString("key");
        }
        View view = inflater.inflate(R.layout.up_comming_training_details, container, false);




        Toast.makeText(getActivity(), "Your toast message Key "+ training_id, Toast.LENGTH_LONG).show();

        // Must be created before getTrainingDetails below, which shows it at once.
        pd = new ProgressDialog(getContext());

        training_name = (TextView) view.findViewById(R.id.training_name);
        training_center = (TextView) view.findViewById(R.id.training_center);
        trainer_name = (TextView) view.findViewById(R.id.trainer_name);
        training_start_date= (TextView) view.findViewById(R.id.training_start_date);
        training_end_date= (TextView) view.findViewById(R.id.training_end_date);
        training_duration= (TextView) view.findViewById(R.id.training_duration);
        training_type= (TextView) view.findViewById(R.id.training_type);
        training_details= (TextView) view.findViewById(R.id.training_details);
        region_name= (TextView) view.findViewById(R.id.region_name);
        dis_name= (TextView) view.findViewById(R.id.dis_name);
        upa_name= (TextView) view.findViewById(R.id.upa_name);
        grp_name= (TextView) view.findViewById(R.id.grp_name);
        interested= (TextView) view.findViewById(R.id.interested);
        notinterested= (TextView) view.findViewById(R.id.notinterested);

        grp_name= (TextView) view.findViewById(R.id.grp_name);
        upa_name= (TextView) view.findViewById(R.id.upa_name);
        dis_name= (TextView) view.findViewById(R.id.dis_name);
        region_name= (TextView) view.findViewById(R.id.region_name);

        // The URL is the constant base with the id appended. For example, id "12" gives the base
        // followed by "12".
        getTrainingDetails(URLs.UPCOMMING_TRAINING_DETAILS+training_id);

        Toast.makeText(getActivity(), "Your toast message Key "+ training_id, Toast.LENGTH_LONG).show();
        Log.e("eventLog", "http://api.example/api/profile/events_details?event_id=6");

        // Both choices post to the same endpoint and differ only in the status value: "1" here,
        // "2" below.
        interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interest = "1";

                sendInterest(URLs.UPCOMMING_EVENTS_INTEREST);

            }
        });
        notinterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interest = "2";

                sendInterest(URLs.UPCOMMING_EVENTS_INTEREST);

            }
        });


        return view;
    }

    /**
     * Shows the dialog and queues a GET for the given full URL, then returns before any data
     * arrives. The views are filled later, in the response callback.
     */
    private void getTrainingDetails(String upcoming) {

        Log.e("inside",upcoming);

        pd.setMessage("Please Wait. . .");
        pd.show();
        final String url = upcoming;

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,
                url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseEventDetails", "" + response);
                        Log.e("upcommingEvent", "" + url);

                        // The dialog is hidden before parsing, so a parse failure below does not
                        // leave it on screen.
                        pd.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("Result>>", "" + result);
                            Log.e("statusBlood", jsonObject.getString("status"));
                            // Any status text other than "false" counts as success. A missing
                            // status key throws and lands in the catch.
                            if (!jsonObject.getString("status").equals("false")) {

                                result = jsonObject.getJSONArray("result");
                               upcommintrainingDetails = new ArrayList<>();

                                Log.e("listSizeBlood", "" + result.length());

                                // An empty array leaves every view with its layout text, and no
                                // message is shown.
                                if (result.length() >= 1) {
                                    for (int i = 0; i < result.length(); i++) {
                                        JSONObject jsonobject = result.getJSONObject(i);

                                        UpCommingTrainingDetailsModel objects = new UpCommingTrainingDetailsModel();

                                        // getString throws JSONException for any missing key. One
                                        // incomplete record anywhere in the array therefore aborts
                                        // the loop before the views below are filled.
                                        objects.setId(CommonFunction.stringNullCheck(jsonobject.getString("id")));
                                        objects.setTraining_name(CommonFunction.stringNullCheck(jsonobject.getString("training_name")));
                                        Log.e("trainingName", jsonobject.getString("training_name"));
                                        objects.setTraining_center(CommonFunction.stringNullCheck(jsonobject.getString("training_center")));
                                        objects.setTrainer_name(CommonFunction.stringNullCheck(jsonobject.getString("trainer_name")));
                                        objects.setTraining_start_date(CommonFunction.stringNullCheck(jsonobject.getString("training_start_date")));
                                        objects.setTraining_end_date(CommonFunction.stringNullCheck(jsonobject.getString("training_end_date")));
                                        objects.setTraining_duration(CommonFunction.stringNullCheck(jsonobject.getString("training_duration")));
                                        objects.setTraining_type(CommonFunction.stringNullCheck(jsonobject.getString("training_type")));
                                        objects.setRegion_name(CommonFunction.stringNullCheck(jsonobject.getString("region_name")));
                                        objects.setDis_name(CommonFunction.stringNullCheck(jsonobject.getString("dis_name")));
                                        objects.setUpa_name(CommonFunction.stringNullCheck(jsonobject.getString("upa_name")));
                                        objects.setGrp_name(CommonFunction.stringNullCheck(jsonobject.getString("grp_name")));
                                        objects.setTraining_details(CommonFunction.stringNullCheck(jsonobject.getString("training_details")));

                                        upcommintrainingDetails.add(objects);
                                    }

                                    // All records are parsed but only the first is displayed, and
                                    // its id is not shown.
                                    training_name.setText(upcommintrainingDetails.get(0).getTraining_name());
                                    training_center.setText(upcommintrainingDetails.get(0).getTraining_center());
                                    trainer_name.setText(upcommintrainingDetails.get(0).getTrainer_name());
                                    training_start_date.setText(upcommintrainingDetails.get(0).getTraining_start_date());
                                    training_end_date.setText(upcommintrainingDetails.get(0).getTraining_end_date());
                                    training_duration.setText(upcommintrainingDetails.get(0).getTraining_duration());
                                    training_type.setText(upcommintrainingDetails.get(0).getTraining_type());
                                    training_details.setText(upcommintrainingDetails.get(0).getTraining_details());
                                    region_name.setText(upcommintrainingDetails.get(0).getRegion_name());
                                    dis_name.setText(upcommintrainingDetails.get(0).getDis_name());
                                    upa_name.setText(upcommintrainingDetails.get(0).getUpa_name());
                                    grp_name.setText(upcommintrainingDetails.get(0).getGrp_name());
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The response can arrive after the fragment is detached. getContext()
                            // then returns null and a toast cannot be built.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Could not load training details", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                },

                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("errorEvent", "" + error);
                        // Network failures and HTTP error codes end here, and the views keep their
                        // layout text.
                        pd.hide();
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load training details", Toast.LENGTH_LONG).show();
                        }

                    }
                });

        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * event_status is the target URL, while the form fields come from getParams. The method shows
     * the dialog and queues a POST whose reply is reported only by toast.
     */
    private void sendInterest(String event_status) {

        pd.setMessage("Signing Up . . .");
        pd.show();
        RequestQueue queue = getQueue();


        Log.e("<<<", "http://api.example/api/appusers/change_password");
        StringRequest jsObjRequest = new StringRequest(com.android.volley.Request.Method.POST, event_status, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.e("responseChange", response);
                pd.hide();
                // Returns after hiding the dialog when detached, so the toasts below always get a
                // context.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The result string is shown as the message whether status is "true" or not. A
                    // reply lacking result or status throws and only prints a stack trace, with no
                    // toast.
                    String message = jsonObject.getString("result");
                    if (jsonObject.getString("status").equals("true")) {

                        Toast.makeText(getContext(), message + " ", Toast.LENGTH_LONG).show();


                    }
                    else {
                        Toast.makeText(getContext(), message + " ", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", "" + error);
                pd.hide();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Could not save your choice, please try again", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("event_id", training_id);
                // scout_id is read through CommonFunction.getPreferences using the CommonKey.ID
                // key.
                params.put("scout_id", CommonFunction.getPreferences(getContext(), CommonKey.ID));
                params.put("status", interest);





                Log.e("params", "" + params);
                return params;
            }
        };

        // With zero retries, a timed-out POST is reported through the error listener and Volley
        // does not send it a second time. The timeout comes from CommonContents.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsObjRequest);




    }


}
