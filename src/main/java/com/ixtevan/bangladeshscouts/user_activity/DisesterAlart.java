/*
 * Collects a service request (name, contact details, description and an optional area) and posts
 * it as a form to a backend service. The area is picked through three chained spinners filled from
 * JSON endpoints: choosing a division triggers getDistrict, and choosing a district triggers
 * getUpazilla. Each response rebuilds a parallel pair of lists, display labels with a placeholder
 * at index 0 and AreaDivision records without one, and recoverId maps a selected label back to its
 * server id. Tapping the submit layout runs a validation chain, and only on success does
 * serviceRequest send the form. All requests share one lazily created Volley queue that onDestroy
 * stops.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditBasicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisesterAlart extends AppCompatActivity {

    Spinner spinnerDivision, spinnerDistrict, spinnerUpozil;
    /**
     * Area ids start as "0", meaning nothing chosen. Only divisionID is tested against "0" at
     * submit; the district and upazila ids become "" when their placeholder is selected, because
     * recoverId finds no record with a placeholder label.
     */
    String divisionID = "0", districtID = "0", upazilaID = "0", bloodGroupName = "0", districtName, upzillaName, divisionName;

    /**
     * Each label list carries a placeholder at index 0, so label index i+1 corresponds to record
     * index i in the matching AreaDivision list.
     */
    ArrayList<String> arrayDivision, arrayDistrict, arrayUpzilla;
    List<AreaDivision> listDivision, listDistrict, listupzilla;
    EditText editTextName, editTextMobileNumber, editTextEmail,
            editTextAddress, editTextDescription;
    LinearLayout serchLiner, regionLayout;
    RadioButton radioNHQ, radioRegoion;

    /**
     * Destination code sent as request_to: "1" after the NHQ radio is tapped, "2" after the region
     * radio. Being static, it is shared by every instance of this activity in the process.
     */
    static String request_to = "1";


    TextView title;

    /**
     * One progress dialog is reused for every submit; both serviceRequest callbacks hide it and
     * onDestroy dismisses it.
     */
    private ProgressDialog pd;
    /**
     * Holds the "result" array of whichever area response arrived last; each parser overwrites it
     * and reads it only inside its own callback.
     */
    private JSONArray result;
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.public_service_tree_plantation);
        pd = new ProgressDialog(DisesterAlart.this);
        final EditBasicInfo editBasicInfo = new EditBasicInfo();


        spinnerDivision = (Spinner) findViewById(R.id.spinnerDivision);
        regionLayout = (LinearLayout) findViewById(R.id.regionLayout);

        radioNHQ = (RadioButton) findViewById(R.id.radioNHQ);
        radioRegoion = (RadioButton) findViewById(R.id.radioScoutRegion);
        // The region pickers start hidden; the region radio shows them and the NHQ radio hides
        // them again.
        regionLayout.setVisibility(View.GONE);

        spinnerDistrict = (Spinner) findViewById(R.id.spinnerDistrict);
        spinnerUpozil = (Spinner) findViewById(R.id.spinnerUpozil);
        serchLiner = (LinearLayout) findViewById(R.id.serchLiner);

        editTextName = (EditText) findViewById(R.id.editTextName);
        editTextMobileNumber = (EditText) findViewById(R.id.editTextMobileNumber);
        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        editTextAddress = (EditText) findViewById(R.id.editTextAddress);
        editTextDescription = (EditText) findViewById(R.id.editTextDescription);

        title = findViewById(R.id.title);

        radioRegoion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regionLayout.setVisibility(View.VISIBLE);
                request_to = "2";
            }
        });

        radioNHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regionLayout.setVisibility(View.GONE);
                request_to = "1";
            }
        });

        title.setText(getIntent().getStringExtra("EXTRA_SESSION_NAME"));

        // The division request is queued before the lists below are created. Volley posts
        // responses to the main thread, which stays busy until onCreate returns, so the response
        // handler runs only after these initializations and then replaces them.
        getDataDivision();
        listDistrict = new ArrayList<>();

        listupzilla = new ArrayList<>();

        listDivision = new ArrayList<>();
        arrayDistrict = new ArrayList<String>();
        arrayDistrict.add("Select District");

        arrayUpzilla = new ArrayList<String>();
        arrayUpzilla.add("Select Upazila");

        arrayDivision = new ArrayList<String>();
        // The division spinner starts with an empty list and gets labels only when
        // getDataDivision's response installs a new adapter.
        spinnerDivision.setAdapter(new ArrayAdapter(DisesterAlart.this, R.layout.simple_item_spinner, arrayDivision));
        spinnerDistrict.setAdapter(new ArrayAdapter(DisesterAlart.this, R.layout.simple_item_spinner, arrayDistrict));
        spinnerUpozil.setAdapter(new ArrayAdapter(DisesterAlart.this, R.layout.simple_item_spinner, arrayUpzilla));

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                divisionName = (String) parent.getItemAtPosition(position);
                Log.e("divisonList", "" + listDivision.size());
                // Position 0 is the placeholder and maps to "0"; any other label is resolved to
                // its server id. For example, with records [{id "4", name "North"}], selecting
                // "North" gives "4".
                divisionID = position > 0 ? recoverId(divisionName, listDivision) : "0";
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + position);
                // A new division invalidates any upazila choice, so the upazila spinner is reset
                // to its placeholder and its records are dropped before districts are refetched.
                arrayUpzilla = new ArrayList<String>();
                arrayUpzilla.add("Select Upazila");
                listupzilla = new ArrayList<>();
                spinnerUpozil.setAdapter(new ArrayAdapter(DisesterAlart.this, R.layout.simple_item_spinner, arrayUpzilla));
                if (position > 0) {

                    // Districts are requested by appending the chosen division id to the district
                    // URL.
                    getDistrict(URLs.DISTRICT_URL + divisionID);
                    Log.e("UrlDistrict", "http://203.0.113.10/portal/api/common/district/?id=" + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtName = (String) parent.getItemAtPosition(position);
                Log.e("divisonList", "" + listDistrict.size());
                // This handler has no position test; the placeholder label matches no record, so
                // districtID becomes "".
                districtID = recoverId(districtName, listDistrict);
                Log.e("divisionName", "" + districtName);
                Log.e("pos", "" + position);

                if (position > 0) {


                    // Upazilas are fetched by appending the district id, only for a real district
                    // row.
                    getUpazilla(URLs.UPAZILLA_URL + districtID);
                    Log.e("UrlDistrict", "http://203.0.113.10/portal/api/common/district/?id=" + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerUpozil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                upzillaName = (String) parent.getItemAtPosition(position);
                // As with districts, the placeholder label yields "".
                upazilaID = recoverId(upzillaName, listupzilla);

                Log.e("divisonList", "" + listDivision.size());
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // This layout acts as the submit button.
        serchLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is reported. A region request
                // needs a division, one destination radio must be checked, then name, mobile,
                // email and address must be non-blank after trimming, and finally the email must
                // pass EditBasicInfo's format check. Description, district and upazila are not
                // required.
                if (radioRegoion.isChecked() && "0".equals(divisionID)) {
                    Toast.makeText(DisesterAlart.this, "Please Select Any Region", Toast.LENGTH_SHORT).show();
                } else if (!radioRegoion.isChecked() && !radioNHQ.isChecked()) {
                    Toast.makeText(DisesterAlart.this, "Please Select Where You Want to send data", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(editTextName.getText().toString().trim())) {
                    editTextName.setError("Please enter your Name");
                    editTextName.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextMobileNumber.getText().toString().trim())) {
                    editTextMobileNumber.setError("Please enter your Mobile Number");
                    editTextMobileNumber.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
                    editTextEmail.setError("Please enter your Email ID");
                    editTextEmail.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(editTextAddress.getText().toString().trim())) {
                    editTextAddress.setError("Please enter your Address");
                    editTextAddress.requestFocus();
                    return;
                } else if (!editBasicInfo.isValidEmaillId(editTextEmail.getText().toString())) {
                    Toast.makeText(DisesterAlart.this.getApplicationContext(), "Please Enter a valid Email", Toast.LENGTH_SHORT).show();
                } else {
                    serviceRequest();
                }
            }
        });

    }


    /**
     * Fetches regions with a GET to URLs.AREA_REGION, expecting {"result":[{"id":…,"name":…},…]},
     * then rebuilds both division lists and installs a fresh adapter. A JSONException only prints
     * a stack trace and a network error is ignored; in both cases the spinner keeps its previous
     * labels.
     */
    private void getDataDivision() {
        StringRequest stringRequest = new StringRequest(URLs.AREA_REGION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);


                        try {
                            //Parsing the fetched Json String to JSON Object
                            JSONObject j = new JSONObject(response);

                            result = j.getJSONArray("result");
                            Log.e("Result", "" + result);


                            listDivision = new ArrayList<>();
                            arrayDivision = new ArrayList<String>();
                            arrayDivision.clear();
                            // The division handler treats position 0 as nothing chosen, so the
                            // placeholder must come first.
                            arrayDivision.add("Please Select Your Region");

                            for (int i = 0; i < result.length(); i++) {

                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = result.getJSONObject(i);
                                AreaDivision mlist = new AreaDivision();

                                mlist.setId(jsonObject.getString("id"));
                                mlist.setName(jsonObject.getString("name"));
                                listDivision.add(mlist);
                                // Label and record are appended together so label i+1 always pairs
                                // with record i.
                                arrayDivision.add(jsonObject.getString("name"));
                            }
                            //SETING ADAPTER TO SPINNER
                            spinnerDivision.setAdapter(new ArrayAdapter(getApplicationContext(),
                                    R.layout.simple_item_spinner, arrayDivision));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Same shape as getDataDivision for the given URL. It rebuilds arrayDistrict and listDistrict
     * behind the "Select Your District" placeholder and leaves the spinner unchanged on a parse or
     * network failure.
     */
    private void getDistrict(final String url) {
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            //Parsing the fetched Json String to JSON Object
                            JSONObject j = new JSONObject(response);

                            result = j.getJSONArray("result");
                            Log.e("Result", "" + result);


                            arrayDistrict = new ArrayList<String>();
                            listDistrict = new ArrayList<>();
                            arrayDistrict.add("Select Your District");

                            for (int i = 0; i < result.length(); i++) {
                                AreaDivision mlist = new AreaDivision();
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = result.getJSONObject(i);
                                mlist.setId(jsonObject.getString("id"));
                                mlist.setName(jsonObject.getString("name"));
                                listDistrict.add(mlist);
                                arrayDistrict.add(jsonObject.getString("name"));
                            }

                            //SETING ADAPTER TO SPINNER
                            spinnerDistrict.setAdapter(new ArrayAdapter(getApplicationContext(),
                                    R.layout.simple_item_spinner, arrayDistrict));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Same pattern for upazilas: the records go to listupzilla and the labels, behind a "Select
     * Your Upazilla" placeholder, go to the upazila spinner.
     */
    private void getUpazilla(final String url) {
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);


                        try {
                            //Parsing the fetched Json String to JSON Object
                            JSONObject j = new JSONObject(response);

                            result = j.getJSONArray("result");
                            Log.e("Result", "" + result);
                            Log.e("urlUpzilla", "" + url);

                            arrayUpzilla = new ArrayList<String>();
                            listupzilla = new ArrayList<>();
                            arrayUpzilla.add("Select Your Upazilla");

                            for (int i = 0; i < result.length(); i++) {

                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = result.getJSONObject(i);
                                AreaDivision mlist = new AreaDivision();
                                mlist.setId(jsonObject.getString("id"));
                                mlist.setName(jsonObject.getString("name"));
                                listupzilla.add(mlist);
                                arrayUpzilla.add(jsonObject.getString("name"));
                            }
                            //SETING ADAPTER TO SPINNER
                            spinnerUpozil.setAdapter(new ArrayAdapter(getApplicationContext(),
                                    R.layout.simple_item_spinner, arrayUpzilla));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Creates the queue on first use and reuses it for every request from this activity, so
     * onDestroy has a single queue to stop.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Dismissing keeps the dialog from outliving the activity's window; stopping the queue
        // halts its dispatchers.
        if (pd != null) {
            pd.dismiss();
        }
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Linear, case-sensitive search by name. It returns the id of the first record whose name
     * equals the label, or "" when none does, such as for a placeholder label or an empty list.
     * With records [{id "7", name "East"}, {id "9", name "East"}], "East" gives "7".
     */
    private String recoverId(String divisonName, List<AreaDivision> areaDivisionList) {
        Log.e("areaDivisionLIst>>", "" + areaDivisionList.size());
        String divisionID;
        for (int i = 0; i < areaDivisionList.size(); i++) {
            Log.e("NAME", areaDivisionList.get(i).getName());
            Log.e("GET_ID", areaDivisionList.get(i).getId());
            Log.e("name parameter", divisonName);
            if (divisonName.equals(areaDivisionList.get(i).getName())) {
                divisionID = areaDivisionList.get(i).getId();
                Log.e("division Id>>>>", divisionID);
                return divisionID;
            }
        }
        return "";
    }

    //======================= POST Request =================================

    private void serviceRequest() {
        // The dialog is shown before queueing; both callbacks below hide it.
        pd.setMessage("Request Sending please wait . . .");
        pd.show();
        RequestQueue queue = getRequestQueue();
        String strRquestUrl = URLs.SERVICE_URL;
        Log.e("<<<", "http://service.portal.example/api/appusers/registration");
        // A POST whose body is form-encoded from getParams.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, strRquestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pd.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            String status = jsonObject.getString("status");
                            // The status string only picks the branch; either way the server's
                            // result text is shown as a long toast.
                            if (status.equals("true")) {
                                Toast.makeText(DisesterAlart.this.getApplicationContext(), result, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(DisesterAlart.this.getApplicationContext(), result, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the dialog is already hidden.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.hide();
                        // Network failures are only logged; the user sees the dialog close with no
                        // message.
                        Log.d("ErrorResponse", "" + error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("service_id", getIntent().getStringExtra("EXTRA_SESSION_ID"));
                params.put("name", editTextName.getText().toString());
                params.put("request_to", request_to);
                params.put("mobile", editTextMobileNumber.getText().toString());
                params.put("email", editTextEmail.getText().toString());
                params.put("address", editTextAddress.getText().toString());
                params.put("details", editTextDescription.getText().toString());
                // Area ids are recomputed from the current spinner labels rather than taken from
                // the id fields. A placeholder gives "", so a division spinner left on "Please
                // Select Your Region" sends division_id "" rather than "0".
                params.put("district_id", "" + recoverId(spinnerDistrict.getSelectedItem().toString(), listDistrict));
                params.put("up_thana_id", "" + recoverId(spinnerUpozil.getSelectedItem().toString(), listupzilla));
                params.put("division_id", "" + recoverId(spinnerDivision.getSelectedItem().toString(), listDivision));

                Log.e("params", "" + params);
                return params;
            }
        };
        int socketTimeout = CommonContents.REQUEST_TIMEOUT_MS;
        // Uses the shared timeout from CommonContents, zero retries and a 1.0 backoff multiplier,
        // so the POST is attempted once and fails after a single timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }
}
