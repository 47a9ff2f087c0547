/*
 * Shows two lists on the training tab: the member's past trainings and the upcoming trainings.
 * Each list is loaded by its own GET request whose URL ends in the member ID saved in preferences.
 * Both requests start in onCreateView and share one ProgressDialog, one lazily created Volley
 * queue and the result field. Each response listener builds model objects and hands them to an
 * adapter for its list. Tapping an upcoming training passes its id to a details fragment that
 * replaces this tab, and onDestroyView dismisses the dialog and cancels and discards the queue.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.TrainingAdapter;
import com.ixtevan.bangladeshscouts.adapter.UpCommingTrainingAdapter;
import com.ixtevan.bangladeshscouts.fragment.UpcommingTrainingDetails;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.Training;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.UpcommingTrainingModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabTraining extends Fragment {

    /**
     * Rebuilt from scratch on each successful past-training response.
     */
    List<Training> trainingList;
    private ProgressDialog pd;
    ListView listView,upComminglistView;
    private JSONArray result;
    /**
     * Created on first use by whichever loader runs first and shared by both; set back to null in
     * onDestroyView, so a recreated view gets a fresh queue.
     */
    private RequestQueue requestQueue;

    /**
     * Null until the upcoming response is parsed. The click listener indexes into it, and items
     * only exist once the adapter has been built from this same list, so list positions match.
     */
    List<UpcommingTrainingModel> upCommingtrainingList;
    public TabTraining() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.tabtraining, container, false);
        // Created with the current context and shared by both loaders; the listeners only hide it,
        // and onDestroyView dismisses it.
        pd = new ProgressDialog(getContext());
        listView= (ListView) rootView.findViewById(R.id.trainingList);
        upComminglistView= (ListView) rootView.findViewById(R.id.upCommingtrainingList);
        String trainingUrl = URLs.TRAINING_URL + CommonFunction.getPreferences(getContext(), CommonKey.ID);
        // The two requests are sent back to back without waiting, so their responses can arrive in
        // either order, and the first to finish hides the shared dialog.
        getTrainingList(trainingUrl);

        String upcommingTraining = URLs.UPCOMMING_TRAINING_LIST + CommonFunction.getPreferences(getContext(), CommonKey.ID);
        getUpcommingTrainingList(upcommingTraining);


        upComminglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // Passes the tapped training's id as a string argument under "key".
                bundle.putString("key", "" + upCommingtrainingList.get(position).getId());

                Fragment fragment = new UpcommingTrainingDetails();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.flContent, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        return rootView;
    }
    /**
     * Shows the dialog, then fetches past trainings. On success, with a status other than "false"
     * and a non-empty result, it builds Training objects and sets a TrainingAdapter on listView.
     */
    private void getTrainingList(final String url) {

        pd.setMessage("Please Wait. . .");
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseBlood", "" + url);
                        // Hidden before parsing, so a JSON failure still clears the dialog.
                        pd.hide();
                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.e("Result>>", "" + result);
                            Log.e("statusBlood", obj.getString("status"));

                            // Any status except exactly "false" counts as success; with "false"
                            // nothing changes. getString throws if status is missing, which ends
                            // in the catch.
                            if (!obj.getString("status").equals("false")) {
                                result = obj.getJSONArray("result");
                                trainingList = new ArrayList<>();

                                Log.e("listSizeBlood", "" + result.length());
                                // An empty array sets no new adapter, so the list keeps whatever
                                // it showed before.
                                if (result.length() >= 1) {
                                    for (int i = 0; i < result.length(); i++) {
                                        JSONObject dataObj = result.getJSONObject(i);
                                        Training training = new Training();
                                        // optString returns an empty string for missing keys
                                        // instead of throwing, so a record with absent fields is
                                        // still added.
                                        training.setTraining_name(CommonFunction.stringNullCheck(dataObj.optString("training_name")));
                                        training.setTraining_center(CommonFunction.stringNullCheck(dataObj.optString("training_center")));
                                        training.setTraining_type(CommonFunction.stringNullCheck(dataObj.optString("training_type")));
                                        training.setTraining_start_date(CommonFunction.stringNullCheck(dataObj.optString("training_start_date")));
                                        training.setApproved_by(CommonFunction.stringNullCheck(dataObj.optString("approved_by")));
                                        training.setStatus(CommonFunction.stringNullCheck(dataObj.optString("status")));
                                        training.setComments(CommonFunction.stringNullCheck(dataObj.optString("comments")));
                                        training.setTraining_id(CommonFunction.stringNullCheck(dataObj.optString("training_id")));
                                        training.setScout_id(CommonFunction.stringNullCheck(dataObj.optString("scout_id")));


                                        Log.e("scoutId", dataObj.optString("scout_id"));

                                        trainingList.add(training);

                                    }
                                    TrainingAdapter adapter = new TrainingAdapter(getContext(), R.layout.training_list_custom_adapter, trainingList);
                                    listView.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            // Only a missing status, a missing or non-array result, or a malformed
                            // body reach here; the error is printed and the list is left
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.hide();
                    }
                });
        // With lazy creation the first of the two loaders builds the queue and the second reuses
        // it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }



    /**
     * Follows the same flow as getTrainingList for the upcoming list. It also reads id, end date,
     * duration and details, and binds the result to upComminglistView through
     * UpCommingTrainingAdapter.
     */
    private void getUpcommingTrainingList(final String url) {

        pd.setMessage("Please Wait. . .");
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseBlood", "" + url);
                        pd.hide();
                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.e("Result>>", "" + result);
                            Log.e("statusBlood", obj.getString("status"));

                            if (!obj.getString("status").equals("false")) {
                                result = obj.getJSONArray("result");
                                upCommingtrainingList = new ArrayList<>();

                                Log.e("listSizeBlood", "" + result.length());
                                if (result.length() >= 1) {
                                    for (int i = 0; i < result.length(); i++) {
                                        JSONObject dataObj = result.getJSONObject(i);
                                        UpcommingTrainingModel upcommingTrainingModel = new UpcommingTrainingModel();

                                        // The id stored here is what the item click listener puts
                                        // in the bundle.
                                        upcommingTrainingModel.setId(CommonFunction.stringNullCheck(dataObj.optString("id")));
                                        upcommingTrainingModel.setTraining_name(CommonFunction.stringNullCheck(dataObj.optString("training_name")));
                                        upcommingTrainingModel.setTraining_center(CommonFunction.stringNullCheck(dataObj.optString("training_center")));
                                        upcommingTrainingModel.setTraining_type(CommonFunction.stringNullCheck(dataObj.optString("training_type")));
                                        upcommingTrainingModel.setTraining_start_date(CommonFunction.stringNullCheck(dataObj.optString("training_start_date")));
                                        upcommingTrainingModel.setTraining_end_date(CommonFunction.stringNullCheck(dataObj.optString("training_end_date")));
                                        upcommingTrainingModel.setTraining_duration(CommonFunction.stringNullCheck(dataObj.optString("training_duration")));
                                        upcommingTrainingModel.setTraining_details(CommonFunction.stringNullCheck(dataObj.optString("training_details")));

                                        upCommingtrainingList.add(upcommingTrainingModel);

                                    }
                                    UpCommingTrainingAdapter adapterUP = new UpCommingTrainingAdapter(getContext(), R.layout.up_comming_training_adapter, upCommingtrainingList);
                                    upComminglistView.setAdapter(adapterUP);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only hide the dialog; the list stays empty or keeps its earlier
                        // contents.
                        pd.hide();
                    }
                });
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Dismisses the dialog tied to the old view, then cancels every pending request (the predicate
     * matches all of them), stops the queue and drops it. Volley delivers no response for a
     * cancelled request, so no listener touches the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pd.dismiss();
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
