/*
 * Lets a user pick a blood group and an area, narrowing from division to district to upazila
 * through cascading spinners, then search for donors and open the dialer for a chosen one.
 * onCreate wires the spinners and fetches divisions. Choosing a division fetches its districts,
 * and choosing a district fetches its upazilas. Each response rebuilds a list of names for the
 * spinner and a matching list of AreaDivision objects, which recoverId uses to turn the selected
 * name back into its server id. Tapping the search layout sends the four ids to
 * getBloodDoonerDetails. All requests share one lazily created Volley queue, and onDestroy cancels
 * them.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.ContactListAdapter;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.Contact;
import com.ixtevan.bangladeshscouts.model.URLs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BloodDonationActivity extends AppCompatActivity {
    Spinner spinnerBloodGrop, spinnerDivision, spinnerDistrict, spinnerUpozil;
    ArrayList<String> bloodList, arrayBloodGroup, arrayDivision, arrayDistrict, arrayUpzilla;
    /**
     * Each list keeps id/name pairs in the same order as its spinner's names, but without the
     * placeholder the spinner shows at index 0.
     */
    List<AreaDivision> listDivision, listDistrict, listupzilla;
    List<Contact> listBloodDooner;
    /**
     * Shared by all four responses. Each response overwrites it with its own "result" array.
     */
    private JSONArray result;
    ListView bloodDonnerList;
    String districtName, upzillaName, divisionName;
    LinearLayout serchLiner;
    private ProgressDialog pd;
    private Dialog dialog;
    private RequestQueue sharedQueue;
    /**
     * An empty id is sent as an empty query parameter in the search URL.
     */
    String districtID = "", upazilaID = "", divisionID="";
    /**
     * bloodGroupId is the selected spinner position as text, so "0" means the placeholder entry.
     */
    String bloodGroupName = "", bloodGroupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blood_public_service_activity);
        // One progress dialog is reused for every search. It is hidden after each response and
        // dismissed in onDestroy.
        pd = new ProgressDialog(BloodDonationActivity.this);
        bloodList = new ArrayList<>();
        bloodList.add("AB (+)ve");
        bloodList.add("A(+)ve");
        bloodList.add("A(-)ve");
        bloodList.add("AB");
        bloodList.add("O(+)ve");


        // Order matters because the position is sent as blood_group. For example, "B+" at position
        // 3 sends blood_group=3.
        arrayBloodGroup = new ArrayList<>();
        arrayBloodGroup.add("Select Blood Group");
        arrayBloodGroup.add("A+");
        arrayBloodGroup.add("A-");
        arrayBloodGroup.add("B+");
        arrayBloodGroup.add("B-");
        arrayBloodGroup.add("AB+");
        arrayBloodGroup.add("AB-");
        arrayBloodGroup.add("O+");
        arrayBloodGroup.add("O-");

        spinnerBloodGrop = (Spinner) findViewById(R.id.spinnerBloodGrop);
        spinnerDivision = (Spinner) findViewById(R.id.spinnerDivision);
        spinnerDistrict = (Spinner) findViewById(R.id.spinnerDistrict);
        spinnerUpozil = (Spinner) findViewById(R.id.spinnerUpozil);
        bloodDonnerList = (ListView) findViewById(R.id.bloodDonnerList);
        serchLiner = (LinearLayout) findViewById(R.id.serchLiner);
        // The callback runs later on the main thread and assigns its own fresh lists, so it is not
        // affected by the lists created below.
        getDataDivision();

        spinnerBloodGrop.setAdapter(new ArrayAdapter<String>(BloodDonationActivity.this, R.layout.simple_item_spinner, arrayBloodGroup));


        listDistrict = new ArrayList<>();
        listupzilla = new ArrayList<>();
        listDivision = new ArrayList<>();
        listBloodDooner = new ArrayList<>();
        arrayDistrict = new ArrayList<>();
        arrayUpzilla = new ArrayList<>();
        arrayDivision = new ArrayList<>();

        // Starts with an empty list. The division response binds a new adapter.
        spinnerDivision.setAdapter(new ArrayAdapter<String>(BloodDonationActivity.this, R.layout.simple_item_spinner, arrayDivision));


        spinnerBloodGrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bloodGroupName = (String) adapterView.getItemAtPosition(i);
                Log.e("divisonList", "" + listDivision.size());
                bloodGroupId = i + "";
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + i);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

//Spinner On click Listener for Division

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                divisionName = (String) adapterView.getItemAtPosition(i);
                Log.e("divisonList", "" + listDivision.size());
                // The placeholder at position 0 gives "0". Any other position is looked up by
                // name, and the result is "" if no entry matches.
                divisionID = i > 0 ? recoverId(divisionName, listDivision) : "0";
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + i);
                // Leaves only the upazila placeholder and empties its lookup list, so areas from
                // the previous division cannot be shown or matched.
                arrayUpzilla = new ArrayList<>();
                arrayUpzilla.add("Select Your Upazilla");
                listupzilla = new ArrayList<>();
                spinnerUpozil.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_item_spinner, arrayUpzilla));
                 /*  Now get Dstrict according to your Choosed Division

                     */
                if (i > 0) {
                    getDistrict(URLs.DISTRICT_URL + divisionID);
                    Log.e("UrlDistrict", "http://203.0.113.10/app/api/common/district/?id=" + i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

//Spinner On click Listener for District

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                districtName = (String) adapterView.getItemAtPosition(i);


                Log.e("divisonList", "" + listDistrict.size());
                // No position check here. For the placeholder "Select Your District", recoverId
                // finds no match and returns "".
                districtID = recoverId(districtName, listDistrict);
                Log.e("divisionName", "" + districtName);
                Log.e("pos", "" + i);
                /*  Now get Upazilla according to your Choosed District

                     */
                if (i > 0) {
                    // The upazila request URL ends with the district id just recovered.
                    getUpazilla(URLs.UPAZILLA_URL + districtID);
                    Log.e("UrlDistrict", "http://203.0.113.10/app/api/common/district/?id=" + i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerUpozil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                upzillaName = (String) adapterView.getItemAtPosition(i);
                // The placeholder "Select Your Upazilla" matches no entry, so upazilaID becomes
                // "".
                upazilaID = recoverId(upzillaName, listupzilla);
                Log.e("divisonList", "" + listDivision.size());
                Log.e("divisionName", "" + divisionName);
                Log.e("pos", "" + i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        serchLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Yess", "0");
                // Binds an empty list at once, so old results disappear while the request runs.
                // The response later builds another list and binds it again.
                listBloodDooner = new ArrayList<>();
                // For example, with B+ at position 3, a division whose id is 6, and no district
                // chosen, the query ends "?blood_group=3&division=6&district=&upazila=".
                getBloodDoonerDetails(URLs.BLOOD_DOONER_URL + "?blood_group="+bloodGroupId+"&division=" + divisionID + "&district=" + districtID + "&upazila=" + upazilaID);
                Log.e("bloodGroup", "http://service.portal.example/api/portal/blood_group_search/?division=" + divisionID + "&district=" + districtID + "&upazila=" + upazilaID + "&blood_group=" +bloodGroupId);
                ContactListAdapter listAdapter = new ContactListAdapter(getApplicationContext(), R.layout.custom_adapter_blood, listBloodDooner);
                bloodDonnerList.setAdapter(listAdapter);
            }
        });


        bloodDonnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the field listBloodDooner, which is always the list bound
                // most recently. ACTION_DIAL opens the dialer with the number filled in but does
                // not place the call.
                String dial = listBloodDooner.get(i).getPhone();
                Toast.makeText(getApplicationContext(), dial, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", dial, null));
                startActivity(intent);

            }
        });
        // Selecting a row, for example by keyboard, only shows the number in a toast and does not
        // dial.
        bloodDonnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String dial = listBloodDooner.get(i).getPhone();
                Toast.makeText(getApplicationContext(), dial, Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    // get Division Data for load Spinner

    private void getDataDivision() {
        // Expects a JSON object whose "result" array holds objects with "id" and "name". Network
        // errors are ignored, so the spinner stays empty.
        StringRequest stringRequest = new StringRequest(URLs.AREA_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    result = object.getJSONArray("result");
                    Log.e("Result", "" + result);
                    // Built together, so arrayDivision at k+1 is the name of listDivision at k,
                    // offset by the placeholder.
                    listDivision = new ArrayList<>();
                    arrayDivision = new ArrayList<>();
                    arrayDivision.clear();
                    arrayDivision.add("Select Division");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object1 = result.getJSONObject(i);
                        AreaDivision division = new AreaDivision();
                        division.setId(object1.getString("id"));
                        division.setName(object1.getString("name"));
                        listDivision.add(division);
                        arrayDivision.add(object1.getString("name"));

                    }
                    // The new list is a new object that the old adapter does not hold, so a new
                    // adapter must be bound.
                    spinnerDivision.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_item_spinner, arrayDivision));

                } catch (JSONException e) {
                    // A malformed entry aborts the loop before the adapter is bound, so the
                    // spinner keeps its previous items. The lookup list, however, has already been
                    // replaced.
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
     * The URL is the district endpoint with the selected division id appended. Parsing follows the
     * same pattern as getDataDivision.
     */
    private void getDistrict(final String url) {

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    result = object.getJSONArray("result");
                    Log.e("Result", "" + result);
                    arrayDistrict = new ArrayList<>();
                    listDistrict = new ArrayList<>();
                    arrayDistrict.add("Select Your District");
                    for (int i = 0; i < result.length(); i++) {
                        AreaDivision division = new AreaDivision();
                        JSONObject object1 = result.getJSONObject(i);
                        division.setId(object1.getString("id"));
                        division.setName(object1.getString("name"));
                        listDistrict.add(division);
                        arrayDistrict.add(object1.getString("name"));

                    }
                    // Replacing the adapter resets the district selection, which runs the district
                    // listener again.
                    spinnerDistrict.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_item_spinner, arrayDistrict));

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
     * The URL is the upazila endpoint with the district id appended. On success the upazila
     * spinner is replaced by the placeholder plus the returned names.
     */
    private void getUpazilla(final String url) {
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    result = object.getJSONArray("result");
                    Log.e("Result", "" + result);
                    Log.e("urlUpzilla", "" + url);
                    arrayUpzilla = new ArrayList<>();
                    listupzilla = new ArrayList<>();

                    arrayUpzilla.add("Select Your Upazilla");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object1 = result.getJSONObject(i);

                        AreaDivision division = new AreaDivision();
                        division.setId(object1.getString("id"));
                        division.setName(object1.getString("name"));
                        listupzilla.add(division);
                        arrayUpzilla.add(object1.getString("name"));

                    }
                    spinnerUpozil.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_item_spinner, arrayUpzilla));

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
     * Shows the progress dialog and then handles the response in one of three ways. A status of
     * "false" shows an alert, an empty result opens the no-donor dialog, and otherwise the donor
     * list is filled.
     */
    private void getBloodDoonerDetails(final String url) {
        pd.setMessage("Please Wait. . .");
        pd.show();
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseBlood", "" + response);
                // hide keeps the dialog object so that the next search can show it again.
                pd.hide();

                try {
                    JSONObject object = new JSONObject(response);
                    Log.e("Result>>", "" + result);
                    Log.e("statusBlood", object.getString("status"));
                    // The status is read as text, so only the exact value "false" takes this
                    // branch. A missing "status" key throws and is handled by the catch below.
                    if (object.getString("status").equals("false")) {
                        // If no blood group was chosen, the user is told that instead of seeing a
                        // not-found message.
                        if (bloodGroupName.equalsIgnoreCase("") || "0".equals(bloodGroupId)) {
                            showAlert("Sorry you didn't select any Blood Group");
                        } else
                            showAlert("Sorry " + bloodGroupName + "Blood  not Found for this Area\n Search Again");
                    } else {
                        result = object.getJSONArray("result");
                        listBloodDooner = new ArrayList<>();
                        Log.e("listSizeBlood", "" + result.length());
                        if (result.length() < 1) {
                            // A successful response with an empty array opens the custom dialog
                            // instead of an alert, and the empty list bound on click stays in
                            // place.
                            openDialog();


                        } else {


                            for (int i = 0; i < result.length(); i++) {
                                JSONObject object1 = result.getJSONObject(i);
                                Contact contact = new Contact();
                                contact.setName(CommonFunction.stringNullCheck(object1.getString("first_name")));
                                // The address joins two fields with a comma. For example,
                                // up_th_name "Savar" and district_name "Dhaka" give "Savar,
                                // Dhaka".
                                contact.setAddress(CommonFunction.stringNullCheck(object1.getString("up_th_name")) + ", " + CommonFunction.stringNullCheck(object1.getString("district_name")));
                                contact.setPhone(CommonFunction.stringNullCheck(object1.getString("phone")));
                                // The image URL is the IMAGE_URL prefix followed directly by the
                                // profile_img value.
                                contact.setImagUrl(URLs.IMAGE_URL + CommonFunction.stringNullCheck(object1.getString("profile_img")));
                                Log.e("donnerName", contact.getName());
                                Log.e("donnerAddress", contact.getAddress());
                                Log.e("donnerImage", contact.getImagUrl());

                                listBloodDooner.add(contact);

                            }
                            // The adapter is bound only after every entry has parsed. A failure
                            // partway leaves the previous adapter showing and reaches the catch.
                            ContactListAdapter listAdapter = new ContactListAdapter(getApplicationContext(), R.layout.custom_adapter_blood, listBloodDooner);

                            bloodDonnerList.setAdapter(listAdapter);
                        }

                    }

                } catch (JSONException e) {
                    // Any missing field, whether "result", a donor field or "status", ends up
                    // here.
                    e.printStackTrace();
                    showAlert("Sorry, the donor list could not be read.\n Search Again");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network and HTTP failures. The progress dialog must be hidden here too,
                // or it would stay on screen.
                pd.hide();
                showAlert("Sorry, donors could not be loaded. Please check your connection.\n Search Again");
            }
        });
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * One queue per activity, created on the first request and shared by all four fetches, so
     * onDestroy can cancel everything at once.
     */
    private RequestQueue getRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(BloodDonationActivity.this);
        }
        return sharedQueue;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity goes away keeps the progress dialog's window from
        // outliving it.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        if (sharedQueue != null) {
            // The predicate matches every request. Cancelled requests do not deliver their
            // callbacks, so no handler touches this destroyed activity's views, and stop then
            // halts the queue's threads.
            sharedQueue.cancelAll(request -> true);
            sharedQueue.stop();
        }
    }

    /**
     * Linear search by exact, case-sensitive name. The first match wins, so duplicate names give
     * the first id, and "" is returned when nothing matches, as with placeholders.
     */
    private String recoverId(String areaName, List<AreaDivision> areaList) {
        Log.e("areaDivisionLIst>>", "" + areaList.size());
        for (int i = 0; i < areaList.size(); i++) {
            Log.e("NAME", areaList.get(i).getName());
            Log.e("GET_ID", areaList.get(i).getId());
            Log.e("name parameter", areaName);

            if (areaName.equals(areaList.get(i).getName())) {
                String districtId = areaList.get(i).getId();
                Log.e("division Id>>>>", districtId);
                return districtId;

            }
        }
        return "";
    }

    private void openDialog() {
        // a dialog needs the activity's window token, the application context has none
        dialog = new Dialog(BloodDonationActivity.this);
        // The title feature must be dropped before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(" ");
        dialog.setContentView(R.layout.finalsimplified);
        // Not cancelable, so only the two buttons below can close it.
        dialog.setCancelable(false);
        // The animation style is set on the window's attributes before show, so it applies when
        // the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        Button btnDialogCross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btnDoneDialog = (Button) dialog.getWindow().findViewById(R.id.btnDoneDialog);
        btnDoneDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDialogCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showAlert(String str) {
        // Built on the activity, not the application context, so it has a window token. It is not
        // cancelable, and the "ok" button only closes it.
        new AlertDialog.Builder((this)).setTitle("Error").setMessage(str).setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).create().show();
    }
}
