/*
 * Shows the scout home screen as six tappable tiles, each opening one activity, and fetches the
 * signed-in user's profile in the background. onCreateView inflates the layout, looks up the
 * tiles, and wires their click listeners through initListenerContent. It then calls
 * getUserDetails, so the network request is sent every time the fragment's view is created.
 * getUserDetails builds a GET request from URLs.USER_DETAILS plus the ID stored in preferences. It
 * parses the "result" array of the reply into UserDetails objects and persists them with
 * CommonTask.saveObject under CommonContents.USER_DETAILS_OBJ. The fragment never displays the
 * fetched profile; it only keeps the last parsed object in userProfileDetails.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.activities.DirectoryMainActivity;
import com.ixtevan.bangladeshscouts.activity.ActivityBloodDonation;
import com.ixtevan.bangladeshscouts.activity.ContactActivity;
import com.ixtevan.bangladeshscouts.activity.FormAndDocumentsActivity;
import com.ixtevan.bangladeshscouts.activity.UserVerifyActivity;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are reassigned in onCreateView, so after the view is destroyed and recreated the tiles
 * point at the new views and a fresh profile request goes out.
 */
public class FragmentScoutHome extends Fragment {

    /**
     * Tiles found in fragment_scout_home; each must be non-null before initListenerContent runs,
     * since it calls setOnClickListener on all six without checks.
     */
    LinearLayout lin_scout_service;
    LinearLayout lin_blood_donation;
    LinearLayout lin_forms_and_docs;
    LinearLayout lin_user_verification;
    LinearLayout lin_scout_contact;
    LinearLayout lin_scout_directory;
    /**
     * Written on the main thread by the response callback, once per element of the "result" array.
     * It stays null until the first reply is parsed, and keeps its previous value if a later reply
     * has an empty array or fails to parse before its first element.
     */
    UserDetails userProfileDetails;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the layout's root take its layout parameters from
        // the parent.
        View rootView = inflater.inflate(R.layout.fragment_scout_home, container, false);

        // These lookups must finish before initListenerContent, which dereferences every tile; an
        // id absent from the layout makes findViewById return null and the listener setup throw.
        lin_scout_service = (LinearLayout) rootView.findViewById(R.id.lin_scout_service);
        lin_blood_donation = (LinearLayout) rootView.findViewById(R.id.lin_blood_donation);
        lin_forms_and_docs = (LinearLayout) rootView.findViewById(R.id.lin_forms_and_docs);
        lin_user_verification = (LinearLayout) rootView.findViewById(R.id.lin_user_verification);
        lin_scout_contact = (LinearLayout) rootView.findViewById(R.id.lin_scout_contact);
        lin_scout_directory = (LinearLayout) rootView.findViewById(R.id.lin_scout_directory);

        // Listeners are set before the request is sent, so the tiles respond while the profile is
        // still loading or if it never arrives.
        initListenerContent();
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // so the stored profile is refreshed each time this screen is rebuilt.
        getUserDetails();
        return rootView;
    }

    /**
     * Each tile gets its own anonymous listener that starts one activity with an explicit Intent
     * and no extras, so nothing from the fetched profile is passed along to the target screens.
     */
    private void initListenerContent() {
        lin_scout_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read at click time rather than captured, so the Intent is built
                // against whatever activity hosts the fragment when the user taps.
                Intent intent = new Intent(getContext(), PublicService.class);
                startActivity(intent);
            }
        });
        lin_blood_donation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityBloodDonation.class);
                startActivity(intent);
            }
        });
        lin_forms_and_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), FormAndDocumentsActivity.class);
                startActivity(intent);
            }
        });
        lin_user_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), UserVerifyActivity.class);
                startActivity(intent);
            }
        });
        lin_scout_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), ContactActivity.class);
                startActivity(intent);
            }
        });
        lin_scout_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DirectoryMainActivity.class);
                startActivity(intent);
            }
        });
    }

    // Fetches the logged-in user's profile and stores it as a saved object
    private void getUserDetails() {
        // getActivity() is non-null here because getUserDetails is called only from onCreateView,
        // while the fragment is attached. The application context outlives the activity, so the
        // callbacks, which may run after the fragment is gone, still have a context for reading
        // preferences and saving.
        final Context appContext = getActivity().getApplicationContext();
        // The three-argument StringRequest uses GET. The URL is the USER_DETAILS base with the
        // stored user ID appended directly: a stored ID of 42 gives URLs.USER_DETAILS followed by
        // "42".
        StringRequest jsObjRequest = new StringRequest(
                URLs.USER_DETAILS + CommonFunction.getPreferences(getActivity(), CommonKey.ID),
                new Response.Listener<String>() {

                    // Receives the raw body text; the code that follows expects a JSON object
                    // whose "result" key holds an array of user records.
                    @Override
                    public void onResponse(String response) {
                        Log.e("responseProfile", response+"ScoutHome");
                        Log.e("profileURL", "https://members.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(appContext, CommonKey.ID));
                        try {
                            // Throws JSONException if the body is not a JSON object, for example
                            // an HTML error page, and control jumps to the catch with nothing
                            // saved.
                            JSONObject jObjResult = new JSONObject(response);
                            // getJSONArray throws JSONException if "result" is missing or is not
                            // an array, which also skips to the catch with nothing saved.
                            JSONArray jArrayResult = jObjResult.getJSONArray("result");
                            Log.e("ResultProfile", "" + jArrayResult);


                            // An empty array leaves the loop without saving anything. Each element
                            // builds a fresh UserDetails and saves it under the same key, so with
                            // several elements the last save made is the last element's record.
                            for (int i = 0; i < jArrayResult.length(); i++) {
                                // A new object per element keeps one record from carrying values
                                // over from the previous element.
                                userProfileDetails = new UserDetails();
                                JSONObject object = jArrayResult.getJSONObject(i);
                                // getString throws JSONException when a key is absent, so one
                                // missing field stops the whole loop. Android's getString also
                                // turns non-string values into text, so a numeric id of 42 becomes
                                // "42" before CommonFunction.stringNullCheck sees it.
                                userProfileDetails.setId(CommonFunction.stringNullCheck(object.getString("id")));
                                userProfileDetails.setBlood_donate_interested(CommonFunction.stringNullCheck(object.getString("blood_donate_interested")));
                                userProfileDetails.setLast_donate_date(CommonFunction.stringNullCheck(object.getString("last_donate_date")));
                                userProfileDetails.setScout_id(CommonFunction.stringNullCheck(object.getString("scout_id")));
                                userProfileDetails.setMember_id(CommonFunction.stringNullCheck(object.getString("member_id")));
                                userProfileDetails.setUsername(CommonFunction.stringNullCheck(object.getString("username")));
                                userProfileDetails.setFirst_name(CommonFunction.stringNullCheck(object.getString("first_name")));
                                userProfileDetails.setFather_name(CommonFunction.stringNullCheck(object.getString("father_name")));
                                userProfileDetails.setMother_name(CommonFunction.stringNullCheck(object.getString("mother_name")));
                                // Logged from the raw JSON rather than the object, so it shows the
                                // value before stringNullCheck is applied.
                                Log.e("firstName",object.getString("first_name"));
                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(object.getString("full_name_bn")));
                                userProfileDetails.setDob(CommonFunction.stringNullCheck(object.getString("dob")));
                                userProfileDetails.setGender(CommonFunction.stringNullCheck(object.getString("gender")));
                                userProfileDetails.setNid(CommonFunction.stringNullCheck(object.getString("nid")));
                                userProfileDetails.setBirth_id(CommonFunction.stringNullCheck(object.getString("birth_id")));
                                userProfileDetails.setPhone(CommonFunction.stringNullCheck(object.getString("phone")));
                                userProfileDetails.setEmail(CommonFunction.stringNullCheck(object.getString("email")));
                                userProfileDetails.setJoin_date(CommonFunction.stringNullCheck(object.getString("join_date")));
                                userProfileDetails.setSc_section_id(CommonFunction.stringNullCheck(object.getString("sc_section_id")));
                                userProfileDetails.setCreated_on(CommonFunction.stringNullCheck(object.getString("created_on")));
                                userProfileDetails.setLast_login(CommonFunction.stringNullCheck(object.getString("last_login")));
                                // "last_login" and "lastlogin" are read as two separate keys, and
                                // both must be present for the record to finish parsing.
                                userProfileDetails.setLastlogin(CommonFunction.stringNullCheck(object.getString("lastlogin")));
                                userProfileDetails.setIs_verify(CommonFunction.stringNullCheck(object.getString("is_verify")));
                                userProfileDetails.setSc_badge_id(CommonFunction.stringNullCheck(object.getString("sc_badge_id")));
                                userProfileDetails.setSc_role_id(CommonFunction.stringNullCheck(object.getString("sc_role_id")));
                                userProfileDetails.setProfile_img(CommonFunction.stringNullCheck(object.getString("profile_img")));
                                userProfileDetails.setQr_img(CommonFunction.stringNullCheck(object.getString("qr_img")));
                                userProfileDetails.setOccupation_id(CommonFunction.stringNullCheck(object.getString("occupation_id")));
                                userProfileDetails.setOccp_others(CommonFunction.stringNullCheck(object.getString("occp_others")));
                                userProfileDetails.setIs_interested(CommonFunction.stringNullCheck(object.getString("is_interested")));
                                userProfileDetails.setPhone_emergency(CommonFunction.stringNullCheck(object.getString("phone_emergency")));
                                userProfileDetails.setBlood_group(CommonFunction.stringNullCheck(object.getString("blood_group")));
                                userProfileDetails.setIs_request(CommonFunction.stringNullCheck(object.getString("is_request")));
                                userProfileDetails.setSc_region_id(CommonFunction.stringNullCheck(object.getString("sc_region_id")));
                                userProfileDetails.setSc_district_id(CommonFunction.stringNullCheck(object.getString("sc_district_id")));
                                userProfileDetails.setSc_upa_tha_id(CommonFunction.stringNullCheck(object.getString("sc_upa_tha_id")));
                                userProfileDetails.setSc_group_id(CommonFunction.stringNullCheck(object.getString("sc_group_id")));
                                userProfileDetails.setSc_unit_id(CommonFunction.stringNullCheck(object.getString("sc_unit_id")));
                                userProfileDetails.setFull_name_bn(CommonFunction.stringNullCheck(object.getString("full_name_bn")));
                                userProfileDetails.setFather_name_bn(CommonFunction.stringNullCheck(object.getString("father_name_bn")));
                                userProfileDetails.setMother_name_bn(CommonFunction.stringNullCheck(object.getString("mother_name_bn")));
                                userProfileDetails.setPhone2(CommonFunction.stringNullCheck(object.getString("phone2")));
                                userProfileDetails.setPassport_no(CommonFunction.stringNullCheck(object.getString("passport_no")));
                                userProfileDetails.setReligion_id(CommonFunction.stringNullCheck(object.getString("religion_id")));
                                userProfileDetails.setSc_cub(CommonFunction.stringNullCheck(object.getString("sc_cub")));
                                userProfileDetails.setSc_scout(CommonFunction.stringNullCheck(object.getString("sc_scout")));
                                userProfileDetails.setSc_rover(CommonFunction.stringNullCheck(object.getString("sc_rover")));
                                userProfileDetails.setPre_village_house(CommonFunction.stringNullCheck(object.getString("pre_village_house")));
                                userProfileDetails.setPre_village_house_bn(CommonFunction.stringNullCheck(object.getString("pre_village_house_bn")));
                                userProfileDetails.setPre_road_block(CommonFunction.stringNullCheck(object.getString("pre_road_block")));
                                userProfileDetails.setPre_road_block_bn(CommonFunction.stringNullCheck(object.getString("pre_road_block_bn")));
                                userProfileDetails.setPre_division_id(CommonFunction.stringNullCheck(object.getString("pre_division_id")));
                                userProfileDetails.setPre_district_id(CommonFunction.stringNullCheck(object.getString("pre_district_id")));
                                userProfileDetails.setPre_upa_tha_id(CommonFunction.stringNullCheck(object.getString("pre_upa_tha_id")));
                                userProfileDetails.setPre_post_office(CommonFunction.stringNullCheck(object.getString("pre_post_office")));
                                userProfileDetails.setPer_village_house(CommonFunction.stringNullCheck(object.getString("per_village_house")));
                                userProfileDetails.setPer_road_block(CommonFunction.stringNullCheck(object.getString("per_road_block")));
                                userProfileDetails.setPer_division_id(CommonFunction.stringNullCheck(object.getString("per_division_id")));
                                userProfileDetails.setPer_district_id(CommonFunction.stringNullCheck(object.getString("per_district_id")));
                                userProfileDetails.setPer_upa_tha_id(CommonFunction.stringNullCheck(object.getString("per_upa_tha_id")));
                                userProfileDetails.setPer_post_office(CommonFunction.stringNullCheck(object.getString("per_post_office")));
                                userProfileDetails.setCurr_institute_id(CommonFunction.stringNullCheck(object.getString("curr_institute_id")));
                                userProfileDetails.setCurr_class(CommonFunction.stringNullCheck(object.getString("curr_class")));
                                userProfileDetails.setCurr_role_no(CommonFunction.stringNullCheck(object.getString("curr_role_no")));
                                userProfileDetails.setCurr_org(CommonFunction.stringNullCheck(object.getString("curr_org")));
                                userProfileDetails.setCurr_desig(CommonFunction.stringNullCheck(object.getString("curr_desig")));
                                userProfileDetails.setOccupation_name(CommonFunction.stringNullCheck(object.getString("occupation_name")));
                                userProfileDetails.setBg_name_en(CommonFunction.stringNullCheck(object.getString("bg_name_en")));
                                userProfileDetails.setPre_div_name(CommonFunction.stringNullCheck(object.getString("pre_div_name")));
                                userProfileDetails.setPer_div_name(CommonFunction.stringNullCheck(object.getString("per_div_name")));
                                userProfileDetails.setPre_district_name(CommonFunction.stringNullCheck(object.getString("pre_district_name")));
                                userProfileDetails.setPer_district_name(CommonFunction.stringNullCheck(object.getString("per_district_name")));
                                userProfileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(object.getString("pre_up_th_name")));
                                userProfileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(object.getString("per_up_th_name")));
                                userProfileDetails.setPre_po_name(CommonFunction.stringNullCheck(object.getString("pre_po_name")));
                                userProfileDetails.setPer_po_name(CommonFunction.stringNullCheck(object.getString("per_po_name")));
                                userProfileDetails.setRegion_name(CommonFunction.stringNullCheck(object.getString("region_name")));
                                userProfileDetails.setDis_name(CommonFunction.stringNullCheck(object.getString("dis_name")));
                                userProfileDetails.setDis_name_en(CommonFunction.stringNullCheck(object.getString("dis_name_en")));
                                userProfileDetails.setUpa_name(CommonFunction.stringNullCheck(object.getString("upa_name")));
                                userProfileDetails.setGrp_name(CommonFunction.stringNullCheck(object.getString("grp_name")));
                                userProfileDetails.setGrp_address(CommonFunction.stringNullCheck(object.getString("grp_address")));
                                userProfileDetails.setUnit_name(CommonFunction.stringNullCheck(object.getString("unit_name")));
                                userProfileDetails.setBadge_type_name_bn(CommonFunction.stringNullCheck(object.getString("badge_type_name_bn")));
                                userProfileDetails.setRole_type_name_bn(CommonFunction.stringNullCheck(object.getString("role_type_name_bn")));
                                userProfileDetails.setInstitute_name(CommonFunction.stringNullCheck(object.getString("institute_name")));
                                userProfileDetails.setMember_type_name(CommonFunction.stringNullCheck(object.getString("member_type_name")));
                                userProfileDetails.setUpa_name_en(CommonFunction.stringNullCheck(object.getString("upa_name_en")));
                                userProfileDetails.setRegion_name_en(CommonFunction.stringNullCheck(object.getString("region_name_en")));


                                // The save happens inside the loop, so a record is persisted as
                                // soon as its fields are filled; if a later element fails to
                                // parse, records already saved stay saved.
                                CommonTask.saveObject(appContext, CommonContents.USER_DETAILS_OBJ, userProfileDetails);


                            }
                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace; no message reaches the
                            // user, and userProfileDetails may hold a partly filled record whose
                            // save never ran.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so any profile saved by an earlier successful
            // request stays in place and the screen shows no error.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The app's one request queue serves every call. Volley delivers the response and error
        // callbacks on the main thread.
        CommonTask.getRequestQueue(appContext).add(jsObjRequest);
    }
}
