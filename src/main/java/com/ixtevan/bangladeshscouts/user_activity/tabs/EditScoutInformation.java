/*
 * Builds a form for editing a member's scout details, where each dropdown is filled from a server
 * list and the choices are posted back. onCreateView binds the views, starts the first requests
 * (regions, member types, institutions, section types) and attaches listeners that chain further
 * loads. Choosing a region loads districts, and a district loads both upazilas and groups. An
 * upazila reloads groups, a group loads units, and a section (once a member type is chosen) loads
 * badges and roles. Each loader parses a JSON "result" array of id/name objects into AreaDivision
 * objects for id lookup, plus display strings headed by a hint at index 0. recoverId turns
 * selected names back into ids, which getParams reads when the send button posts the form.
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
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.Institution;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the spinner listeners, the send button and the Volley response
 * handlers, so a value set by one selection is what a later request or the final post reads.
 */
public class EditScoutInformation extends Fragment {

    Spinner spinnerScoutSelectionType, spinnerMemberType, spinnerScoutScoutRegion, spinnerScoutDistrict, spinnerScoutStage, spinnerScoutThana, spinnerScoutGroup, spinnerScoutUnit;
    EditText scoutJoinDate, rollNo, classNo;
    Spinner sPinnerScoutBage, spinnerScoutRole;
    TextView textView;
    /**
     * Backs the region spinner's adapter directly: getRegion appends to this same list and then
     * notifies the adapter, so the list must not be swapped for a new one.
     */
    ArrayList<String> arrayRegion;
    ArrayList<String> arrayDistrict, arrayThana, arrayGroup, arrayUnit, arrayListInstitute;
    ArrayList<AreaDivision> instituteList;
    ArrayList<String> arrayScoutBage, arrayScoutrole, arrayScoutSelectionType, arrayMemberType, instituteArreay, sectionTypeArra;
    /**
     * Each list holds the id/name pairs behind one spinner; the spinner shows the names after a
     * hint entry, so display index i+1 matches list index i (the section list instead carries a
     * placeholder at index 0).
     */
    List<AreaDivision> listRegion, listDistrict, listThana, listGroup, listUnit, listScoutBage, listScoutRole, memberTypeList, sectionTypeList;
    RadioButton cubScoutradioButtonNo, cubScoutradioButtonYes,
            ScoutradioButtonNo, ScoutradioButtonYes,
            roberScoutradioButtonNo, roberScoutradioButtonYes;
    /**
     * Last display string picked in each spinner, including the hint text when position 0 is
     * chosen.
     */
    String regionName = "";
    String districtName = "";
    String upazila = "";
    String group = "";
    String unit = "";
    /**
     * Reused by every response handler; each parse overwrites it, so it only holds the most recent
     * response's array.
     */
    private JSONArray result;

    private ProgressDialog pd;
    static int schoolFlag;
    /**
     * Position chosen in the member type spinner; 0 is the hint, and the section listener refuses
     * to load badges and roles while it is 0.
     */
    static int memberId;
    RelativeLayout relativesendLayoutSend;
    /**
     * Static, so these ids belong to the class rather than one fragment instance: a newly created
     * instance starts with whatever the previous one selected until its own listeners overwrite
     * them.
     */
    static String sc_upa_tha_id = "";
    static String sc_group_id = "";
    static String sc_unit_id = "";
    static String sc_badge_id = "";
    static String sc_role_id = "";
    Context context;
    int scoutSelectionTypeID;
    /**
     * Holds the district id chosen in the district spinner so the upazila listener can rebuild the
     * group URL with both ids.
     */
    String groupID = "";
    /**
     * Empty until the matching Yes/No radio button is clicked; the send check refuses to post
     * while any of the three is still empty.
     */
    String cubScout = "";
    String Scout = "";
    String roberScout = "";
    List<Institution> schoolNameList;
    /**
     * Only institute_name has an initializer; member_type_id and section_type_id stay null until
     * their spinner listeners assign them.
     */
    static String member_type_id, section_type_id, institute_name = "";
    String schoolName1;


    /**
     * Inflates the layout, binds every view, queues the initial server requests and registers
     * every listener that drives the cascade of dependent requests and the final submit.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.test, container, false);

        scoutJoinDate = view.findViewById(R.id.scoutJoinDate);
        rollNo = view.findViewById(R.id.rollNo);
        classNo = view.findViewById(R.id.classNo);

        // The dialog is shown by sendScoutInfo while the post is in flight and hidden by both of
        // its callbacks.
        pd = new ProgressDialog(getContext());
        // Captured once so the response callbacks and the date picker use the same Context.
        context = getContext();

        // ============ Drop DOwn ID Defining ===========
        spinnerScoutSelectionType = (Spinner) view.findViewById(R.id.spinnerScoutSelectionType);
        spinnerMemberType = (Spinner) view.findViewById(R.id.spinnerMemberType);
        spinnerScoutScoutRegion = (Spinner) view.findViewById(R.id.spinnerScoutScoutRegion);

        cubScoutradioButtonNo = view.findViewById(R.id.cubScoutradioButtonNo);
        cubScoutradioButtonYes = view.findViewById(R.id.cubScoutradioButtonYes);
        ScoutradioButtonNo = view.findViewById(R.id.ScoutradioButtonNo);
        ScoutradioButtonYes = view.findViewById(R.id.ScoutradioButtonYes);
        roberScoutradioButtonYes = view.findViewById(R.id.roberScoutradioButtonYes);
        roberScoutradioButtonNo = view.findViewById(R.id.roberScoutradioButtonNo);

        sPinnerScoutBage = (Spinner) view.findViewById(R.id.sPinnerScoutBage);
        spinnerScoutRole = (Spinner) view.findViewById(R.id.spinnerScoutRole);
        spinnerScoutDistrict = view.findViewById(R.id.spinnerScoutDistrict);
        spinnerScoutThana = view.findViewById(R.id.spinnerScoutThana);
        spinnerScoutGroup = view.findViewById(R.id.spinnerScoutGroup);
        spinnerScoutUnit = view.findViewById(R.id.spinnerScoutUnit);


        relativesendLayoutSend=view.findViewById(R.id.relativesendLayoutSend);
        // ============ Array List Defining ===========
        listRegion = new ArrayList<>();
        listDistrict = new ArrayList<>();
        listThana = new ArrayList<>();
        listGroup = new ArrayList<>();
        listUnit = new ArrayList<>();
        listScoutBage = new ArrayList<>();
        listScoutRole = new ArrayList<>();


        arrayScoutBage = new ArrayList<>();
        arrayScoutrole = new ArrayList<>();
        arrayScoutSelectionType = new ArrayList<>();

        // Date Picker

        scoutJoinDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the field and context to CommonFunction.datePicker, which supplies the
                // join date the send check requires to be non-empty.
                CommonFunction.datePicker(scoutJoinDate, context);
            }
        });


        arrayRegion = new ArrayList<>();
        // The hint at index 0 is what every listener treats as "nothing chosen" through its
        // position > 0 test.
        arrayRegion.add("Select Region");

        arrayScoutSelectionType.add("Select Section");
        arrayScoutSelectionType.add("Cub Scouts");
        arrayScoutSelectionType.add("Scouts");
        arrayScoutSelectionType.add("Rover Scouts");

        // API Calling
        getRegion();
        // Both requests are asynchronous; their spinners only receive adapters once the responses
        // are parsed.
        getMemberType();


        cubScoutradioButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio handler records "Yes" or "No" only if its button ends up checked, and
                // the three strings are posted as sc_cub, sc_scout and sc_rover.
                if (cubScoutradioButtonNo.isChecked())
                    cubScout = "No";
            }
        });
        cubScoutradioButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cubScoutradioButtonYes.isChecked())
                    cubScout = "Yes";
            }
        });

        roberScoutradioButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roberScoutradioButtonNo.isChecked())
                    roberScout = "No";

            }
        });

        roberScoutradioButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roberScoutradioButtonYes.isChecked())
                    roberScout = "Yes";

            }
        });
        ScoutradioButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScoutradioButtonNo.isChecked())
                    Scout = "No";

            }
        });
        ScoutradioButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScoutradioButtonYes.isChecked())
                    Scout = "Yes";

            }

        });

        //School List
        pd = new ProgressDialog(getContext());
        // Fills the institution lists used for school lookups; nothing in onCreateView waits for
        // it.
        getAllInstituteName();

        //Senction Type
        getScoutSectionType();


        // getRegion was queued above, but its response handler runs after this adapter is
        // attached, so its notifyDataSetChanged call reaches this adapter.
        ArrayAdapter regionList = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayRegion);
        spinnerScoutScoutRegion.setAdapter(regionList);

        spinnerMemberType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String name1 = (String) parent.getItemAtPosition(position);
                // Maps the chosen display name to its server id; the hint "Select Member Type"
                // matches no entry, so recoverId gives "" for position 0.
                member_type_id = "" + recoverId(name1, memberTypeList);
                // Stored so the section listener can tell whether a real member type has been
                // picked.
                memberId = position;

                Log.e("member_type_id", "" + member_type_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerScoutSelectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                scoutSelectionTypeID = position;
                String name1 = (String) parent.getItemAtPosition(position);
                // sectionTypeList starts with a placeholder named "No Name", so the hint text
                // "Select Section" matches nothing and section_type_id becomes "" at position 0.
                section_type_id = "" + recoverId(name1, sectionTypeList);
                Log.e("pos", "" + position);
                // Position 0 is the hint, so there is nothing to load; the id above has already
                // been reset to "".
                if (position <= 0) return;
                // Badges and roles are requested per member type and section, so without a member
                // type the request would carry an empty or null member id.
                if (memberId == 0) {
                    Toast.makeText(getContext(), "please select memeber type", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("section_type_id", section_type_id);

                // Both requests read member_type_id and section_type_id from the fields just set,
                // not from the position string passed in.
                getScoutBage(position + "");
                getScoutRole(position + "");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerScoutScoutRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                regionName = (String) parent.getItemAtPosition(position);
                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);
                if (position > 0) {
                    // The region name is turned back into its id and appended to the district
                    // endpoint; for example, a region listed with id "3" produces
                    // URLs.SCOUT_DISTRICT + "3".
                    getDistrict(URLs.SCOUT_DISTRICT + recoverId(regionName, listRegion));
                    Log.e("UrlDistrict", "http://203.0.113.10/portal/api/common/district/?id=" + position);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerScoutDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                districtName = (String) parent.getItemAtPosition(position);
                // Id of the chosen district, or "" if the hint is selected.
                String disID = recoverId(districtName, listDistrict);
                // Kept for the upazila listener, which needs the district id to rebuild the group
                // URL.
                groupID = disID;
                Log.e("listRegion.size()", "" + listRegion.size());
                Log.e("regionName", "" + regionName);
                Log.e("pos", "" + position);
                if (position > 0) {
                    // Loads the upazilas of the district and, in parallel, its groups with an
                    // empty upazila value; a later upazila choice replaces the group list.
                    getUpazilla(URLs.SCOUT_UPOZILA_BASE + disID);
                    getGroup(URLs.SCOUT_GROUP + disID + "&upazila=");

                    Log.e("UrlDistrict", "http://203.0.113.10/portal/api/common/district/?id=" + disID);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerScoutThana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                upazila = (String) parent.getItemAtPosition(position);
                // For the hint entry recoverId finds nothing, so sc_upa_tha_id becomes "" and is
                // posted that way.
                sc_upa_tha_id = recoverId(upazila, listThana);

                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);

                if (position > 0) {
                    // Rebuilds the group request from the stored district id plus this upazila id,
                    // replacing the group spinner's contents when the response arrives.
                    getGroup(URLs.SCOUT_GROUP + groupID + "&upazila=" + sc_upa_tha_id);
                    Log.e("urlGroup", "http://203.0.113.10/portal/api/common/scout_group/?id=" + sc_upa_tha_id);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerScoutGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                group = (String) parent.getItemAtPosition(position);
                // The id is stored in a static field that getParams later posts as sc_group_id.
                sc_group_id = recoverId(group, listGroup);

                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);
                if (position > 0) {
                    // Units depend only on the group id, so each new group choice reloads the unit
                    // spinner.
                    getUnit(URLs.SCOUT_UNIT + sc_group_id);

                    Log.e("UrlDistrict", "http://203.0.113.10/portal/api/common/district/?id=" + sc_group_id);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerScoutUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                unit = (String) parent.getItemAtPosition(position);

                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);
                // Unlike the badge and role listeners, choosing the hint here clears the id, so no
                // stale unit id is posted.
                if (position > 0) {
                    sc_unit_id = recoverId(unit, listUnit);
                } else {
                    sc_unit_id = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sPinnerScoutBage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The badge name is written into the shared unit field, then looked up in
                // listScoutBage.
                unit = (String) parent.getItemAtPosition(position);

                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);
                // Position 0 leaves sc_badge_id unchanged; the send check rejects position 0 on
                // this spinner anyway.
                if (position > 0) {
                    sc_badge_id = recoverId(unit, listScoutBage);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerScoutRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                unit = (String) parent.getItemAtPosition(position);

                Log.e("divisonList", "" + listRegion.size());
                Log.e("divisionName", "" + regionName);
                Log.e("pos", "" + position);
                // As with badges, the hint leaves sc_role_id as it was, and the send check blocks
                // position 0.
                if (position > 0) {
                    sc_role_id = recoverId(unit, listScoutRole);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks run in a fixed order (role, badge, group, district, region, section, join date,
        // then the three experience answers), and only the first failing one shows its message
        // before sendScoutInfo is reached; unit, upazila, member type, class and roll number are
        // not checked.
        relativesendLayoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position 0 is the "Select ..." hint, -1 means nothing loaded yet
                if (spinnerScoutRole.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout Role", Toast.LENGTH_SHORT).show();
                } else if (sPinnerScoutBage.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout Badge", Toast.LENGTH_SHORT).show();
                } else if (spinnerScoutGroup.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout Group", Toast.LENGTH_SHORT).show();
                } else if (spinnerScoutDistrict.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout District", Toast.LENGTH_SHORT).show();

                } else if (spinnerScoutScoutRegion.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout Region", Toast.LENGTH_SHORT).show();
                } else if (spinnerScoutSelectionType.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getContext(), "Please give Proper Scout Section Type", Toast.LENGTH_SHORT).show();
                } else if (scoutJoinDate.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please give Proper Join Date", Toast.LENGTH_SHORT).show();
                } else if (cubScout.equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please Select cub Scout experience", Toast.LENGTH_SHORT).show();
                } else if (Scout.equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please select scout Experience", Toast.LENGTH_SHORT).show();
                } else if (roberScout.equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please selelct rober scout experience", Toast.LENGTH_SHORT).show();
                } else {
                    sendScoutInfo();
                }

            }
        });
        return view;
    }


    /**
     * Every request in this fragment goes through the queue supplied by CommonTask for this
     * fragment's context.
     */
    private RequestQueue getRequestQueue() {
        return CommonTask.getRequestQueue(context);
    }

    /**
     * Linear scan that returns the id of the first entry whose name equals name1 exactly
     * (case-sensitive); duplicate names resolve to the earliest one. If nothing matches, such as a
     * hint string, it returns "". For example, with entries (id "5", name "A") and (id "7", name
     * "B"), "B" gives "7" and "Select Region" gives "". The list must be non-null, since its size
     * is read first.
     */
    private String recoverId(String name1, List<AreaDivision> areaDivisionLIst) {
        Log.e("areaDivisionLIst>>", "" + areaDivisionLIst.size());

        for (int i = 0; i < areaDivisionLIst.size(); i++) {
            Log.e("NAME", areaDivisionLIst.get(i).getName());
            Log.e("GET_ID", areaDivisionLIst.get(i).getId());
            Log.e("name parameter", name1);

            if (name1.equals(areaDivisionLIst.get(i).getName())) {
                String id = areaDivisionLIst.get(i).getId();
                Log.e("division Id>>>>", id);
                return id;
            }
        }

        return "";
    }


    /**
     * Requests all regions, appends their names to arrayRegion behind the existing hint, and
     * rebuilds listRegion so ids line up with display positions shifted by one.
     */
    private void getRegion() {
        // URL TO FETCH ALL REGION
        StringRequest stringRegion = new StringRequest(URLs.AREA_REGION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            // Replaced on each response, while arrayRegion is only appended to,
                            // because arrayRegion is the region adapter's backing list.
                            listRegion = new ArrayList<>();

                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listRegion.add(areaDivision);
                                arrayRegion.add(div.getString("name"));

                            }
                            ((ArrayAdapter) spinnerScoutScoutRegion.getAdapter()).notifyDataSetChanged();
                            // Finds the saved profile's region name among the loaded names so that
                            // district loading can start without user input.
                            TabProfile tab2 = new TabProfile();
                            int pos = arrayRegion.indexOf(tab2.profileDetails.getRegion_name());
                            Log.e("pos>>>", "" + pos);
                            Log.e("tab2.profileDetails>>>", "" + tab2.profileDetails.getRegion_name());

                            // pos counts the hint, so the matching listRegion entry is pos - 1;
                            // for example, the profile region at display index 3 reads
                            // listRegion.get(2). A name not found gives -1, and the hint gives 0,
                            // so neither triggers a request.
                            if (pos > 0) {
                                getDistrict(URLs.DISTRICT_URL + listRegion.get(pos - 1).getId());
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
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRegion);
    }


    /**
     * Loads member types into new lists and only then attaches a fresh adapter, so the member type
     * listener never runs against an unfilled memberTypeList.
     */
    private void getMemberType() {
        // URL TO FETCH ALL MEMBER TYPES
        StringRequest stringMemberType = new StringRequest(URLs.MEMBER_TYPE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            arrayMemberType = new ArrayList<>();
                            arrayMemberType.add("Select Member Type");
                            memberTypeList = new ArrayList<>();

                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                memberTypeList.add(areaDivision);
                                arrayMemberType.add(div.getString("name"));

                            }

                            // The response can arrive after the fragment has left its activity;
                            // without an activity there is no context for the adapter, so the
                            // handler stops.
                            if (getActivity() == null) return;
                            ArrayAdapter memberTypeAdapter = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayMemberType);
                            spinnerMemberType.setAdapter(memberTypeAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringMemberType);
    }


    /**
     * Loads section types the same way as member types but seeds the id list with a placeholder
     * first.
     */
    private void getScoutSectionType() {
        // URL TO FETCH ALL SCOUT SECTIONS
        StringRequest stringSectionType = new StringRequest(URLs.SECTIION_TYPE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            sectionTypeArra = new ArrayList<>();
                            sectionTypeArra.add("Select Section");
                            sectionTypeList = new ArrayList<>();

                            // Putting an entry at index 0 keeps sectionTypeList index-aligned with
                            // sectionTypeArra, whose index 0 is the hint.
                            AreaDivision z = new AreaDivision();
                            z.setId("0");
                            z.setName("No Name");
                            sectionTypeList.add(z);
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                sectionTypeList.add(areaDivision);
                                sectionTypeArra.add(div.getString("name"));

                            }

                            if (getActivity() == null) return;
                            ArrayAdapter sectionTypeAdapter = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, sectionTypeArra);
                            spinnerScoutSelectionType.setAdapter(sectionTypeAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringSectionType);
    }


    // get sc bage
    private void getScoutBage(String sectionPosition) {
        Log.e("BADGE_URL", "http://api.example/api/common/scout_badge/?memberID=" + member_type_id + "sectionID=" + section_type_id);
        // The request URL is URLs.SCOUT_BADGE followed by the member type id, "&sectionID=" and
        // the section id, read from the fields when this method runs.
        StringRequest stringBadge = new StringRequest(URLs.SCOUT_BADGE + member_type_id + "&sectionID=" + section_type_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("BADGE_URL", "http://api.example/api/common/scout_badge/?memberID=" + member_type_id + "&sectionID=" + section_type_id);
                        Log.e("BADGE_URL_response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            // New lists on every response, so badges from a previous member type
                            // or section don't mix in.
                            listScoutBage = new ArrayList<>();
                            arrayScoutBage = new ArrayList<>();
                            arrayScoutBage.add("Select Scout Badge");

                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listScoutBage.add(areaDivision);
                                arrayScoutBage.add(div.getString("name"));

                            }

                            TabProfile tab2 = new TabProfile();
                            int pos = arrayScoutBage.indexOf(tab2.profileDetails.getBadge_name_bn());
                            Log.e("pos>>>", "" + pos);
                            Log.e("tab2.profileDetails>>>", "" + tab2.profileDetails.getBadge_name_bn());


                            if (getActivity() == null) return;
                            // A fresh adapter replaces the old one, so the badge spinner starts
                            // again at the hint.
                            ArrayAdapter areaDivison = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayScoutBage);
                            sPinnerScoutBage.setAdapter(areaDivison);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringBadge);
    }


    // get sc role
    private void getScoutRole(String sectionPosition) {
        // Same URL shape as the badge request, built on URLs.SCOUT_ROLE.
        StringRequest stringRole = new StringRequest(URLs.SCOUT_ROLE + member_type_id + "&sectionID=" + section_type_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            listScoutRole = new ArrayList<>();
                            arrayScoutrole = new ArrayList<>();
                            arrayScoutrole.add("Select Scout Role");

                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listScoutRole.add(areaDivision);
                                arrayScoutrole.add(div.getString("name"));

                            }

                            TabProfile tab2 = new TabProfile();
                            int pos = arrayScoutrole.indexOf(tab2.profileDetails.getRole_name());
                            Log.e("pos>>>", "" + pos);
                            Log.e("tab2.profileDetails>>>", "" + tab2.profileDetails.getRole_name());

                            if (getActivity() == null) return;
                            // Replacing the adapter puts the role spinner back at its hint, which
                            // the send check rejects until a role is picked.
                            ArrayAdapter areadivisionList = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayScoutrole);
                            spinnerScoutRole.setAdapter(areadivisionList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRole);
    }


    //get the districts
    private void getDistrict(String urlDistrict) {
        // Fills the district spinner from the given URL and then requests upazilas for the
        // district saved in the profile.
        StringRequest stringDistrict = new StringRequest(urlDistrict,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            // New lists each time, so districts from a previously chosen region
                            // are dropped.
                            arrayDistrict = new ArrayList<>();
                            listDistrict = new ArrayList<>();

                            arrayDistrict.add("Select Your District");
                            for (int i = 0; i < result.length(); i++) {
                                AreaDivision areaDivision = new AreaDivision();
                                JSONObject div = result.getJSONObject(i);

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listDistrict.add(areaDivision);
                                arrayDistrict.add(div.getString("name"));

                            }

                            TabProfile tabProfile = new TabProfile();
                            // District name stored in the profile; its id in the fresh
                            // listDistrict decides which upazilas are requested below.
                            String dist1 = tabProfile.profileDetails.getDistrict_name();
                            int pos = arrayDistrict.indexOf(dist1);
                            Log.e("pos>>>", "" + pos);
                            Log.e("districtName>>>", "" + dist1);
                            Log.e("tab2.profileDetails1>>>", "" + tabProfile.profileDetails.getDistrict_name());

                            if (getActivity() == null) return;
                            ArrayAdapter districtAdapter1 = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayDistrict);
                            spinnerScoutDistrict.setAdapter(districtAdapter1);


                            // arrayDistrict holds at least the hint here, so upazilas are
                            // requested on every response; if the profile district is not in the
                            // list, recoverId gives "" and the URL ends without an id.
                            if(!arrayDistrict.isEmpty()){
                                getUpazilla(URLs.UPAZILLA_URL +recoverId(dist1, listDistrict));
                            }


                            ArrayAdapter districtAdapter = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayDistrict);
                            spinnerScoutDistrict.setAdapter(districtAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringDistrict);
    }


    //get the upazillas
    private void getUpazilla(final String urlUpzilla) {
        // Fills the upazila spinner from the given URL, which callers build as a base URL followed
        // by a district id.
        StringRequest stringUpzilla = new StringRequest(urlUpzilla,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            Log.e("urlUpzilla", "" + urlUpzilla);
                            // The spinner is rebound below to a new adapter over this list, so
                            // earlier upazilas disappear.
                            arrayThana = new ArrayList<>();
                            arrayThana.clear();
                            listThana = new ArrayList<>();

                            arrayThana.add("Select Your Upazilla");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listThana.add(areaDivision);
                                arrayThana.add(div.getString("name"));

                            }
                            TabProfile tab2 = new TabProfile();
                            tab2.profileDetails.getUp_th_name();
                            int pos = arrayThana.indexOf(districtName);
                            Log.e("pos>>>", "" + pos);
                            Log.e("districtName>>>", "" + districtName);
                            Log.e("tab2.profileDetails1>>>", "" + tab2.profileDetails.getDistrict_name());


                            if (getActivity() == null) return;
                            ArrayAdapter areaDivison = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayThana);
                            spinnerScoutThana.setAdapter(areaDivison);

                            ArrayAdapter getUpazillaAdapter = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayThana);
                            spinnerScoutThana.setAdapter(getUpazillaAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringUpzilla);
    }


    //get the Groupe division
    private void getGroup(final String urlGroup) {
        // Fills the group spinner; callers pass the district id and an upazila id, which may be
        // empty.
        StringRequest stringGroup = new StringRequest(urlGroup,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            Log.e("urlUpzilla", "" + urlGroup);
                            // Reassigning arrayThana here does not change the upazila spinner,
                            // whose adapter keeps the list it was built with.
                            arrayThana = new ArrayList<>();
                            arrayThana.clear();
                            arrayGroup = new ArrayList<>();
                            listGroup = new ArrayList<>();


                            arrayGroup.add("Select Your Group");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listGroup.add(areaDivision);
                                arrayGroup.add(div.getString("name"));

                            }

                            if (getActivity() == null) return;
                            ArrayAdapter areaDivison = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayGroup);
                            // A new adapter puts the group spinner back at its hint, so no unit is
                            // loaded until a group is picked again.
                            spinnerScoutGroup.setAdapter(areaDivison);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringGroup);
    }


    //get The UNIT Of this Scout Information
    private void getUnit(final String urlUnit) {
        // Fills the unit spinner for the group id appended to URLs.SCOUT_UNIT.
        StringRequest stringUnit = new StringRequest(urlUnit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            result = jsonObject.getJSONArray("result");
                            Log.e("Result", "" + result);
                            Log.e("urlUpzilla", "" + urlUnit);
                            // A new list every response, so units of a previously chosen group are
                            // dropped.
                            arrayUnit = new ArrayList<>();
                            arrayUnit.clear();
                            listUnit = new ArrayList<>();


                            arrayUnit.add("Select Your Unit");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject div = result.getJSONObject(i);
                                AreaDivision areaDivision = new AreaDivision();

                                areaDivision.setId(div.getString("id"));
                                areaDivision.setName(div.getString("name"));

                                listUnit.add(areaDivision);
                                arrayUnit.add(div.getString("name"));

                            }

                            if (getActivity() == null) return;
                            ArrayAdapter areaDivison = new ArrayAdapter(getActivity(), R.layout.simple_item_spinner, arrayUnit);
                            spinnerScoutUnit.setAdapter(areaDivison);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringUnit);
    }


    /**
     * Posts the form once: shows the progress dialog, sends the fields built by getParams, and on
     * a "true" status replaces this fragment with the scout information view.
     */
    private void sendScoutInfo() {
        pd.setMessage("Request Sending.........");
        pd.show();
        RequestQueue requestQueue = getRequestQueue();
        Log.e("<<<", "http://api.example/api/profile/scout_request_application_basic/");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLs.SEND_SCOUT_INFO_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.hide();

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The server reply is expected to carry "status" and "result" as strings; when
                    // status isn't "true", result is shown to the user as the message.
                    String result = jsonObject.getString("result");
                    String status = jsonObject.getString("status");
                    if (status.equals("true")) {
                        Toast.makeText(getContext(), "Infomation Updated Successfully", Toast.LENGTH_LONG).show();

                        // The new view takes this fragment's place in flContent, and
                        // addToBackStack lets Back return to the form.
                        TabScoutInformationView frag = new TabScoutInformationView();
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.flContent, frag);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();


                    } else {
                        Toast.makeText(getContext(), result, Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String json = null;
                Log.d("ErrorResponse", "" + json);
                // Hiding the dialog on both paths keeps the form usable after a failed post.
                pd.hide();
                Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
            }
        }
        ) {
            // Volley calls this when it builds the request body, so the values come from the
            // fields and views as they are at submit time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", CommonFunction.getPreferences(getContext(), CommonKey.ID));
                params.put("join_date", scoutJoinDate.getText().toString());
                params.put("sc_section_id", "" + section_type_id);
                // Region and district ids are looked up again from the current selections rather
                // than kept in fields like the other ids.
                params.put("sc_region_id", "" + recoverId(spinnerScoutScoutRegion.getSelectedItem().toString(), listRegion));
                params.put("sc_district_id", "" + recoverId(spinnerScoutDistrict.getSelectedItem().toString(), listDistrict));
                params.put("sc_upa_tha_id", "" + sc_upa_tha_id);
                params.put("sc_group_id", "" + sc_group_id);
                params.put("sc_unit_id", "" + sc_unit_id);
                params.put("sc_badge_id", "" + sc_badge_id);
                params.put("sc_role_id", "" + sc_role_id);
                params.put("sc_cub", cubScout + "");
                params.put("sc_scout", Scout + "");
                params.put("sc_rover", roberScout + "");
                params.put("curr_institute_id", institute_name);
                params.put("curr_class", "" + classNo.getText().toString());
                params.put("curr_role_no", "" + rollNo.getText().toString());
                params.put("member_id", "" + member_type_id);

                Log.e("paramsScoutInfo", "" + params);

                return params;
            }
        };
        // Retry count 0 with backoff 1.0 means the post is tried once; a timeout after
        // CommonContents.REQUEST_TIMEOUT_MS goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(CommonContents.REQUEST_TIMEOUT_MS, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Loads institutions into three lists built in step: AreaDivision id/name pairs, Institution
     * objects, and display strings. For name "A" and eiin "123", spinneer_name becomes "A(123)"
     * and the display string "A( 123 )".
     */
    private void getAllInstituteName() {

        StringRequest stringRequest = new StringRequest(URLs.INSTITUTE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    result = jsonObject.getJSONArray("result");
                    Log.e("Result", "" + result);
                    instituteArreay = new ArrayList<>();
                    // schoolNameList is the list recoverIDofSchool searches by spinneer_name.
                    schoolNameList = new ArrayList<>();
                    instituteList = new ArrayList<>();

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject div = result.getJSONObject(i);
                        AreaDivision areaDivision = new AreaDivision();
                        Institution institution = new Institution();

                        areaDivision.setId(div.getString("id"));
                        institution.setId(div.getString("id"));

                        areaDivision.setName(div.getString("name"));
                        institution.setName(div.getString("name"));
                        institution.setEiin(div.getString("eiin"));
                        institution.setSpinneer_name(div.getString("name") + "(" + div.getString("eiin") + ")");

                        instituteList.add(areaDivision);
                        schoolNameList.add(institution);

                        instituteArreay.add(div.getString("name") + "( " + div.getString("eiin") + " )");
                    }
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Same exact, case-sensitive first-match scan as recoverId, returning "" when no name matches.
     */
    private String recoverID(String name1, List<AreaDivision> areaDivisionLIst) {
        Log.e("areaDivisionLIst>>", "" + areaDivisionLIst.size());

        for (int i = 0; i < areaDivisionLIst.size(); i++) {
            Log.e("NAME", areaDivisionLIst.get(i).getName());
            Log.e("GET_ID", areaDivisionLIst.get(i).getId());
            Log.e("name parameter", name1);

            if (name1.equals(areaDivisionLIst.get(i).getName())) {
                String id = areaDivisionLIst.get(i).getId();
                Log.e("division Id>>>>", id);
                return id;
            }
        }

        return "";
    }


    /**
     * Matches against each institution's spinneer_name, the "name(eiin)" form, not the bare name;
     * for example, "A(123)" returns the id of the institution named "A" with eiin "123", and
     * anything else gives "".
     */
    private String recoverIDofSchool(String name1, List<Institution> areaDivisionLIst) {
        Log.e("areaDivisionLIst>>", "" + areaDivisionLIst.size());

        for (int i = 0; i < areaDivisionLIst.size(); i++) {
            Log.e("NAME", areaDivisionLIst.get(i).getName());
            Log.e("GET_ID", areaDivisionLIst.get(i).getId());
            Log.e("name parameter", name1);

            if (name1.equals(areaDivisionLIst.get(i).getSpinneer_name())) {
                String id = areaDivisionLIst.get(i).getId();
                Log.e("institution Id>>>>", id);
                return id;
            }
        }
        return "";
    }

}
