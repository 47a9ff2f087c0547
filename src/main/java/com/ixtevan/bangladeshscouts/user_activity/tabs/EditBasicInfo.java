/*
 * A profile tab that shows the member's basic details and posts any edits to the server.
 * onCreateView binds the fields, builds the blood group list in place and fires Volley requests
 * for divisions and occupations. Picking a division loads its districts, and picking a district
 * loads its upazilas. Each reply fills a list of names for a spinner and a matching AreaDivision
 * list, which recoverID later searches to turn a chosen name back into its id. Replies also
 * preselect the names stored in tab.profileDetails, and the send row calls sendBasicInfo.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.User;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditBasicInfo extends Fragment {

    /**
     * Every reply listener writes this field, so it holds only the array of the latest reply
     * parsed and means nothing across requests.
     */
    private JSONArray result;
    private ProgressDialog pd;
    EditText fullName, fathersName, mothersName,dateofBirth,bithID,
            mobileNumber,email,nationalID,parmanentAddress,presentAddress;

     Spinner spinnerOccupation,spinnerdivision,spinnerupzila,spinnerdistrict,spinnerBloodGrop;
    RadioButton radioFemale,radioMale,radioOthers;
    User user=new User();
    String bloodGroupName;
    String divisionName;
    String districtName;
    /**
     * This is the spinner position, and it is posted as is: 0 for the prompt, 1 for A+, 2 for A-,
     * up to 8 for O-.
     */
    int bloodGroupID=0;
    /**
     * Stays empty until a radio button is clicked, and is posted empty if none ever is.
     */
    String gender="";
    Context context;
    /**
     * These lists are static, so they outlive this fragment and are shared by every instance. Each
     * division reply adds to areaDivisionList rather than replacing it, while each district reply
     * puts a new list in aredistrictList.
     */
    static List<AreaDivision> areaDivisionList = new ArrayList<>();
    static List<AreaDivision> aredistrictList = new ArrayList<>();
    /**
     * Each reply replaces these lists whole, and recoverID reads whichever list is current when
     * the form is sent.
     */
    ArrayList<AreaDivision> upzilaList = new ArrayList<>();
    ArrayList<AreaDivision> occupationList = new ArrayList<>();
    TextView textView;
    /**
     * Each list of spinner names starts with a prompt at index 0, so spinner positions are one
     * higher than indexes in the matching AreaDivision list. For example, spinner position 3 is
     * element 2 of aredistrictList. The listeners act only when pos is above 0 for the same
     * reason.
     */
    ArrayList<String> arrayBloodGroup,arrayOccupation;
    ArrayList<String> divisionNames;
    ArrayList<String> districArray;
    ArrayList<String> upzilaArray;
    /**
     * This is the list each upazila reply builds and the district listener hands to spinnerupzila.
     * upzilaArray is only the first list shown and is emptied by those replies.
     */
    ArrayList<String> upzilaArray1;
    /**
     * The saved division, district and occupation names used for preselection come from
     * tab.profileDetails. onCreateView reads it at once, so it and its division name must not be
     * null when this tab is created.
     */
    TabProfile tab =new TabProfile();
    RelativeLayout relativesendLayout;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab_basic_info, container, false);

        // Created here and used only by sendBasicInfo, which shows it while the POST is in flight.
        pd = new ProgressDialog(getContext());
        fullName=(EditText) view.findViewById(R.id.fullName);
        fathersName=(EditText) view.findViewById(R.id.fathersName);
        mothersName=(EditText) view.findViewById(R.id.mothersName);
        dateofBirth=(EditText) view.findViewById(R.id.dateofBirth);
        radioOthers=(RadioButton) view.findViewById(R.id.radioOthers);
        radioMale=(RadioButton) view.findViewById(R.id.radioMale);
        radioFemale=(RadioButton) view.findViewById(R.id.radioFemale);
        bithID=(EditText) view.findViewById(R.id.bithID);
        mobileNumber=(EditText) view.findViewById(R.id.mobileNumber);
        email=(EditText) view.findViewById(R.id.email);
        nationalID=(EditText) view.findViewById(R.id.nationalID);
        spinnerOccupation=(Spinner) view.findViewById(R.id.spinnerOccupation);
        parmanentAddress=(EditText) view.findViewById(R.id.parmanentAddress);
        presentAddress=(EditText) view.findViewById(R.id.presentAddress);
        spinnerdivision=(Spinner) view.findViewById(R.id.spinnerdivision);
        spinnerBloodGrop=(Spinner) view.findViewById(R.id.spinnerBloodGrop);
        spinnerdistrict=(Spinner) view.findViewById(R.id.spinnerdistrict);
        spinnerupzila=(Spinner) view.findViewById(R.id.spinnerupzila);

        // The click listener reads the context field at click time, after the assignment below has
        // run.
        dateofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.datePicker(dateofBirth, context);
            }
        });

        // Must be set before getDataDivision below, because getQueue builds the request queue from
        // this field.
        context = getContext();
        relativesendLayout = (RelativeLayout) view.findViewById(R.id.relativesendLayout);



        divisionNames = new ArrayList<>();
        districArray = new ArrayList<>();
        upzilaArray = new ArrayList<>();
        arrayBloodGroup = new ArrayList<>();
         arrayOccupation = new ArrayList<>();

        // The prompts go in at index 0 before any reply arrives, so the replies' names start at
        // index 1.
        divisionNames.add("Select Your AreaDivision");
        districArray.add("Select Your District");
        upzilaArray.add("Select Your Upzilla");
        arrayBloodGroup.add("Select Blood Group");
        arrayBloodGroup.add("A+");
        arrayBloodGroup.add("A-");
        arrayBloodGroup.add("B+");
        arrayBloodGroup.add("B-");
        arrayBloodGroup.add("AB+");
        arrayBloodGroup.add("AB-");
        arrayBloodGroup.add("O+");
        arrayBloodGroup.add("O-");
        // This list is never put on a spinner; the occupation reply clears it, replaces it and
        // builds the adapter from the new list.
        arrayOccupation.add("O-");



        // The reply comes back on the main thread after onCreateView returns, by which time the
        // division adapter below exists for the reply to notify.
        getDataDivision();

        // Only a click sets gender, so a button checked any other way leaves gender as it was.
        radioMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(radioMale.isChecked()){
                    gender="Male";
                }
            }
        });

        radioFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioFemale.isChecked()){
                    gender="Female";
                }
            }
        });
        radioOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(radioOthers.isChecked()){
                    gender="Other";
                }
            }
        });


        getOccupationList(URLs.OCCUPATION_URL);

        // toString throws here if getDiv_name returns null.
        tab.profileDetails.getDiv_name().toString();
        spinnerdivision.setSelection(2);
        Log.e("value>>>div",  tab.profileDetails.getDiv_name().toString());

        // All four spinners use one row layout; the division, district and upazila spinners start
        // with just their prompt.
        spinnerdivision.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, divisionNames));
        spinnerdistrict.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, districArray));
        spinnerupzila.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, upzilaArray));
        spinnerBloodGrop.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayBloodGroup));



        spinnerBloodGrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Keeps both the text and the position; only the position is posted.
                bloodGroupName = (String) adapterView.getItemAtPosition(pos);
                bloodGroupID=pos;

                Log.e("bloodGroupName", "" + bloodGroupName);
                Log.e("pos", "" + pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerdivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Runs once with pos 0 when the spinner is first laid out, and again after every
                // selection change, including those made by setSelection.
                divisionName = (String) adapterView.getItemAtPosition(pos);

                if(! tab.profileDetails.getDiv_name().toString().equals("")){
             // indexOf gives -1 when the saved name is absent and 0 only when it equals the
             // prompt, so the > 0 test skips both. If the saved name is at index 3,
             // setSelection(3) makes this listener run again with pos 3, and that run loads the
             // districts.
             int savedDivisionIndex=divisionNames.indexOf(tab.profileDetails.getDiv_name().toString());
                if(pos==0 && savedDivisionIndex>0){
                spinnerdivision.setSelection(savedDivisionIndex);}
                Log.e("", tab.profileDetails.getDiv_name().toString());}
                Log.e("divisonList", "" + areaDivisionList.size());
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + pos);

                 // Only a real division sends a request. A name missing from areaDivisionList
                 // makes recoverID return "", which leaves the URL with no id at the end.
                 if (pos>0) {
                     String urldistrict = URLs.DISTRICT_URL+recoverID(divisionName, areaDivisionList);
                     getDistrict(urldistrict);
                     Log.e("UrlDistrict", urldistrict);
                 }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

            // The id and URL are worked out even for the prompt row, where recoverID gives "", but
            // a request goes out only when pos is above 0.
            districtName = (String) adapterView.getItemAtPosition(pos);
              String urldistrictId = recoverID(districtName, aredistrictList);
             String urlthana = URLs.UPAZILLA_URL+ urldistrictId;
                Log.e("urldistrictId", urldistrictId);
                Log.e("districtName", districtName);

                if(pos>0){

                    // Two requests go to the same URL. getUpazilla rebuilds upzilaList and
                    // upzilaArray1 but leaves the spinner alone; the inline request below does the
                    // same rebuild and then sets spinnerupzila's adapter. Whichever reply arrives
                    // last decides the lists that recoverID searches.
                    getUpazilla(urlthana);
                    Log.e("urlthana", urlthana);
                    Log.e("upzilaArray", "" + upzilaArray.size());

                          StringRequest stringRequest = new StringRequest(urlthana, new Response.Listener<String>() {
                              @Override
                              public void onResponse(String response) {
                                  Log.e("response", "" + response);

                                  try {
                                      JSONObject jsonObject = new JSONObject(response);
                                      result = jsonObject.getJSONArray("result");
                                      Log.e("Result", "" + result);

                                      AreaDivision areaDivision;
                                      upzilaArray1 = new ArrayList<>();
                                      upzilaList = new ArrayList<>();
                                      upzilaArray1.add("Select Your Upazilla");

                                      upzilaArray.clear();
                                      for (int i = 0; i < result.length(); i++) {

                                          JSONObject object1 = result.getJSONObject(i);
                                          areaDivision = new AreaDivision();
                                          areaDivision.setId(object1.getString("id"));
                                          areaDivision.setName(object1.getString("name"));
                                          upzilaList.add(areaDivision);
                                          upzilaArray1.add(object1.getString("name"));

                                      }
                                      // A reply can arrive after the fragment is detached; with no
                                      // activity there is no context for the adapter, so the
                                      // spinner is left as it was.
                                      if (getActivity() == null) return;
                                      spinnerupzila.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, upzilaArray1));
                                  } catch (JSONException e) {
                                      e.printStackTrace();
                                  }

                              }
                          }, new Response.ErrorListener() {
                              @Override
                              public void onErrorResponse(VolleyError error) {

                              }
                          });
                          RequestQueue requestQueue = getQueue();
                          requestQueue.add(stringRequest);

             }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the send row posts the form at once; the fields are read only when Volley asks
        // for the params.
        relativesendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBasicInfo();
            }
        });


        return view;
    }
    /**
     * Fetches every division, adds each one to areaDivisionList and divisionNames, refreshes the
     * adapter already on the spinner, then selects the saved division if it is in the list.
     */
    private void getDataDivision() {
        StringRequest stringRequest = new StringRequest(URLs.AREA_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    result = jsonObject.getJSONArray("result");
                    Log.e("Result",""+result);

                    // A missing "id" or "name" in any element throws JSONException, which ends the
                    // loop; elements already added stay in both lists.
                    for (int i = 0; i < result.length(); i++) {

                        JSONObject object = result.getJSONObject(i);
                        AreaDivision areaDivision = new AreaDivision();
                        areaDivision.setId(object.getString("id"));
                        areaDivision.setName(object.getString("name"));
                        areaDivisionList.add(areaDivision);
                        divisionNames.add(object.getString("name"));

                    }
                    ((ArrayAdapter) spinnerdivision.getAdapter()).notifyDataSetChanged();

                      new TabProfile();
                     // pos indexes divisionNames with the prompt at 0; a saved name not in the
                     // list gives -1 and leaves the selection unchanged.
                     int pos=divisionNames.indexOf( tab.profileDetails.getDiv_name());
                    Log.e("pos>>>",""+pos);
                    Log.e("tab2.profileDetails>>>",""+tab.profileDetails.getDiv_name());
                    if (pos >= 0) spinnerdivision.setSelection(pos);



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network errors get no handling here, so the spinner keeps just its prompt.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Rebuilds the district lists from the reply, puts a new adapter on the spinner, then selects
     * the saved district.
     */
    private void getDistrict(String urldistrict) {


        StringRequest stringRequest1 = new StringRequest(urldistrict, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);
                try {


                    JSONObject jsonObject = new JSONObject(response);

                    result = jsonObject.getJSONArray("result");
                    Log.e("Result", "" + result);
                    // districArray is cleared and refilled in place, while aredistrictList is
                    // replaced with a new list; both are filled in one loop, so they stay aligned
                    // with the prompt offset of one.
                    districArray.clear();

                    aredistrictList = new ArrayList<>();
                    districArray.add("Select Your District");
                    for (int i = 0; i < result.length(); i++) {

                        AreaDivision areaDivision = new AreaDivision();
                        JSONObject object2 = result.getJSONObject(i);
                        areaDivision.setId(object2.getString("id"));
                        areaDivision.setName(object2.getString("name"));
                        aredistrictList.add(areaDivision);
                        districArray.add(object2.getString("name"));

                    }
                    new TabProfile();
                    // The index is found before the activity check, so it always refers to the
                    // rebuilt districArray.
                    int pos=districArray.indexOf( tab.profileDetails.getDistrict_name());
                    Log.e("pos>>>",""+pos);
                    Log.e("tab2.profileDetails>>>",""+tab.profileDetails.getDistrict_name());

                    if (getActivity() == null) return;
                    spinnerdistrict.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, districArray));

                    // Selecting the saved district makes the district listener run, and it then
                    // loads that district's upazilas.
                    if (pos >= 0) spinnerdistrict.setSelection(pos);




                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest1);
    }
    /**
     * Follows the same pattern for occupations, using whatever URL is passed in, and preselects
     * the saved occupation name when it is found.
     */
    private void getOccupationList(String urlthana) {


        StringRequest stringRequest = new StringRequest(urlthana, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    result = jsonObject.getJSONArray("result");
                    Log.e("Result", "" + result);


                    AreaDivision areaDivision;
                    // clear empties the old list, and a new list then takes its place; only the
                    // new list reaches the spinner.
                    arrayOccupation.clear();
                    arrayOccupation = new ArrayList<>();
                    occupationList = new ArrayList<>();
                    arrayOccupation.add("Select Your Occupation");
                    for (int i = 0; i < result.length(); i++) {

                        areaDivision = new AreaDivision();
                        JSONObject jsonObject1 = result.getJSONObject(i);
                        areaDivision.setId(jsonObject1.getString("id"));
                        areaDivision.setName(jsonObject1.getString("name"));
                        occupationList.add(areaDivision);
                        arrayOccupation.add(jsonObject1.getString("name"));

                    }
                    new TabProfile();
                       int occupationIndex=arrayOccupation.indexOf( tab.profileDetails.getOccupation_name());
                    Log.e("pos>>>",""+occupationIndex);
                    Log.e("tab2.profileDetails>>>",""+tab.profileDetails.getOccupation_name());

                    // As in the other replies, nothing is bound once the fragment has no activity,
                    // because the adapter needs it as a context.
                    if (getActivity() == null) return;
                    spinnerOccupation.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayOccupation));

                    if (occupationIndex >= 0) spinnerOccupation.setSelection(occupationIndex);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Parses the upazilas into upzilaList and upzilaArray1 but sets no adapter; the spinner gets
     * its list from the district listener's own request.
     */
    private void getUpazilla( String urlthana) {


        StringRequest stringRequest = new StringRequest(urlthana, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.e("response", "" + response);
                try {


                    JSONObject jsonObject = new JSONObject(response);

                    result = jsonObject.getJSONArray("result");
                    Log.e("Result", "" + result);
                    Log.e("urlUpzilla", "" + urlthana);

                    AreaDivision areaDivision;
                    upzilaArray1 = new ArrayList<>();
                    upzilaList = new ArrayList<>();
                    upzilaArray1.add("Select Your Upazilla");

                    // Only upzilaArray is cleared, the first list put on spinnerupzila; the names
                    // just parsed go into upzilaArray1.
                    upzilaArray.clear();
                    for (int i = 0; i < result.length(); i++) {

                        JSONObject object1 = result.getJSONObject(i);
                        areaDivision = new AreaDivision();
                        areaDivision.setId(object1.getString("id"));
                        areaDivision.setName(object1.getString("name"));
                        upzilaList.add(areaDivision);
                        upzilaArray1.add(object1.getString("name"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Every request in this tab goes to the queue that CommonTask.getRequestQueue returns for the
     * context field.
     */
    private RequestQueue getQueue() {
        return CommonTask.getRequestQueue(context);
    }
    /**
     * Hands the check to CommonTask.isValidMail.
     */
    public boolean isValidEmaillId(String email) {
        return CommonTask.isValidMail(email);
    }

    /**
     * A linear, case-sensitive search for an exact name that returns the id of the first match, or
     * "" when nothing matches; prompt rows never match. For example, "A" in a list holding {id
     * "3", name "A"} gives "3". A null name throws.
     */
    private String recoverID(String name, List<AreaDivision> areaDivisionLIst) {

        Log.e("areaDivisionLIst>>",""+areaDivisionLIst.size());
        for (int i = 0; i < areaDivisionLIst.size(); i++) {
            Log.e("NAME", areaDivisionLIst.get(i).getName());
            Log.e("GET_ID", areaDivisionLIst.get(i).getId());
            Log.e("name parameter", name);
            String areaDivisionName = areaDivisionLIst.get(i).getName();
            if (name.equals(areaDivisionName)) {
                String divisionId = areaDivisionLIst.get(i).getId();
                Log.e("division Id>>>>", divisionId);
                return divisionId;
            }

        }
        return "";

    }
    /**
     * Shows the progress dialog and posts the form. The dialog is hidden whether the request
     * succeeds or fails. A reply whose status is not "true" shows its result text as a toast, and
     * a successful reply shows nothing.
     */
    private void sendBasicInfo() {


        pd.setMessage("Signing Up . . .");
        pd.show();
        RequestQueue queue = getQueue();
        String URL = URLs.SEND_BASIC_INFO_URL;
        Log.e("<<<",URL);
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.hide();
                try {
                    JSONObject object = new JSONObject(response);

                    // This local result hides the JSONArray field of the same name, which stays as
                    // it was.
                    String result = object.getString("result");
                        if (!object.getString("status").equals("true")) {
                            Toast.makeText(getContext(),result , Toast.LENGTH_LONG).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorResponse", "" + error);
                pd.hide();
                // Any Volley failure, including a timeout, ends up here with a generic message.
                Toast.makeText(context, "Could not save, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it sends the request, so every value is read then. The
                // map holds one value per key, so a key put a second time just writes the same
                // value again.
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("first_name", fullName.getText().toString());
                params.put("user_id", CommonFunction.getPreferences(getContext(), CommonKey.ID));
                params.put("father_name", fathersName.getText().toString());
                params.put("mother_name", mothersName.getText().toString());
                params.put("gender", gender);
                params.put("dob", dateofBirth.getText().toString());
                params.put("birth_id", bithID.getText().toString());
                params.put("gender", gender);
                // The blood group goes as its spinner position, so "B+" is sent as "3" and the
                // prompt as "0".
                params.put("blood_group", ""+bloodGroupID);
                params.put("phone", mobileNumber.getText().toString());
                params.put("email",email.getText().toString());
                params.put("nid", nationalID.getText().toString());
                // String.valueOf turns a null selection into "null", which matches no name, so
                // occupation becomes "".
                params.put("occupation", recoverID(String.valueOf(spinnerOccupation.getSelectedItem()),  occupationList));
                params.put("permanent_add", parmanentAddress.getText().toString());
                params.put("present_add", presentAddress.getText().toString());
                // These three call toString on the selection directly, so each spinner needs a
                // selected item when the form is sent; a prompt row maps to an empty id.
                params.put("division_id", recoverID(spinnerdivision.getSelectedItem().toString(), areaDivisionList));
                params.put("district_id", recoverID(spinnerdistrict.getSelectedItem().toString(), aredistrictList));
                params.put("up_thana_id", recoverID(spinnerupzila.getSelectedItem().toString(), upzilaList));
                params.put("occupation", recoverID(String.valueOf(spinnerOccupation.getSelectedItem()),  occupationList));

                Log.e("paramsBAsicInfo", "" + params);
                Log.e("params", "" + params);

                return params;
            }
        };
        // Zero retries with a backoff multiplier of 1: after REQUEST_TIMEOUT_MS the request goes
        // straight to the error listener, so the POST is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.0f));
        queue.add(request);

    }
}
