/*
 * Shows the signed-in member's scout record as a tab. It inflates a layout, binds ten text views
 * and an edit icon, then asks the server for the member's details using the ID saved in
 * preferences. The response listener parses the "result" array into a User, keeps it in the static
 * profileDetails, and copies ten of its fields into the views. Tapping the edit icon swaps this
 * tab for the edit screen in the activity's content container. The network callbacks check that
 * the fragment is still attached before touching the UI, and load or parse failures only show a
 * short toast.
 */
package com.ixtevan.bangladeshscouts.user_activity.tabs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views are rebound and the request is sent again on every onCreateView, so each visit to this
 * tab shows freshly loaded data.
 */
public class TabScoutInformationView extends Fragment {


    TextView tvDateofJoining, tvScoutStage, tvUnitName, tvgroupName,tvUpazilaSc, tvSectionType, tvMembertype,tvscoutIDsc,tvDistrictScout,tvRegion;
    /**
     * Public and static, so it lives beyond this fragment instance and other classes can read it;
     * it stays null until the first successful parse, and each response replaces it with a new
     * User.
     */
    public static User profileDetails;
    /**
     * The last parsed result array, assigned only inside the response listener.
     */
    private JSONArray result;
    ImageView editScoutInformation;

    public TabScoutInformationView() {
    }

    /**
     * Views are bound before the request starts because the response listener writes into these
     * fields; the request may answer at any time after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.tabmessage, container, false);


        tvscoutIDsc= (TextView) rootView.findViewById(R.id.tvscoutIDsc);

       editScoutInformation = (ImageView) rootView.findViewById(R.id.editScoutInformation);

        tvDateofJoining = (TextView) rootView.findViewById(R.id.tvDateofJoining);

        tvScoutStage = (TextView) rootView.findViewById(R.id.tvScoutStage);


        tvUnitName = (TextView) rootView.findViewById(R.id.tvUnitName);

        tvgroupName = (TextView) rootView.findViewById(R.id.tvgroupName);


        tvUpazilaSc = (TextView) rootView.findViewById(R.id.tvUpazilaSc);

        tvMembertype = (TextView) rootView.findViewById(R.id.tvMembertype);



        tvSectionType = (TextView) rootView.findViewById(R.id.tvSectionType);

        tvDistrictScout = (TextView) rootView.findViewById(R.id.tvDistrictScout);

        tvRegion = (TextView) rootView.findViewById(R.id.tvRegion);

        // Opens the edit screen in place of this tab.
        editScoutInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new EditScoutInformation();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes this fragment's view from flContent, and addToBackStack lets
                // Back restore it, which runs onCreateView again and so refetches the details.
                fragmentTransaction.replace(R.id.flContent, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


            // Started last, after every view field is assigned, so the listener never sees an
            // unbound view.
            getUserDetials();
            return rootView;

    }

    private void getUserDetials() {
        // The member ID from preferences is appended straight onto USER_DETAILS with no separator,
        // so that constant has to end exactly where the ID belongs.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLs.USER_DETAILS + CommonFunction.getPreferences(getContext(), CommonKey.ID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment is detached; without this
                        // check getContext() would be null for the preferences lookup and the
                        // toast below.
                        if (getContext() == null) return;
                        Log.e("profileURL","http://service.example/api/appusers/user_details/?id=" + CommonFunction.getPreferences(getContext(), CommonKey.ID));
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getJSONArray throws JSONException if the key is absent or not an
                            // array, which ends in the catch block; an empty array returns early
                            // and leaves the views with their layout text.
                            result = obj.getJSONArray("result");
                            if (result.length() == 0) {
                                return;
                            }
                            // A new User is built for every element and assigned to
                            // profileDetails, so after the loop it holds the last element; with
                            // the usual one-element array that is the member's own record. Each
                            // getString throws if its key is missing, which aborts the whole parse
                            // before any view is set.
                            for (int i = 0; i < result.length(); i++) {
                                profileDetails = new User();
                                JSONObject dataObj = result.getJSONObject(i);

                                profileDetails.setFirst_name(CommonFunction.stringNullCheck(dataObj.getString("first_name")));
                                profileDetails.setId(CommonFunction.stringNullCheck(dataObj.getString("id")));
                                profileDetails.setDob(CommonFunction.stringNullCheck(dataObj.getString("dob")));
                                profileDetails.setGender(CommonFunction.stringNullCheck(dataObj.getString("gender")));
                                profileDetails.setBlood_group(CommonFunction.stringNullCheck(dataObj.getString("bg_name_en")));
                                profileDetails.setNid(CommonFunction.stringNullCheck(dataObj.getString("nid")));
                                profileDetails.setBirth_id(CommonFunction.stringNullCheck(dataObj.getString("birth_id")));
                                profileDetails.setOccupation_name(CommonFunction.stringNullCheck(dataObj.getString("occupation_name")));
                                profileDetails.setJoin_date(CommonFunction.stringNullCheck(dataObj.getString("join_date")));
                                profileDetails.setLast_login(CommonFunction.stringNullCheck(dataObj.getString("last_login")));
                                profileDetails.setPhone(CommonFunction.stringNullCheck(dataObj.getString("phone")));
                                profileDetails.setEmail(CommonFunction.stringNullCheck(dataObj.getString("email")));
                                profileDetails.setReligion_id(CommonFunction.stringNullCheck(dataObj.getString("religion_id")));
                                Log.e("gender", dataObj.getString("gender"));
                                Log.e("gender", dataObj.getString("gender"));

                                profileDetails.setFather_name(CommonFunction.stringNullCheck(dataObj.getString("father_name")));
                                profileDetails.setPre_div_name(CommonFunction.stringNullCheck(dataObj.getString("pre_div_name")));
                                profileDetails.setPre_district_name(CommonFunction.stringNullCheck(dataObj.getString("pre_district_name")));
                                profileDetails.setPre_up_th_name(CommonFunction.stringNullCheck(dataObj.getString("pre_up_th_name")));
                                profileDetails.setPer_div_name(CommonFunction.stringNullCheck(dataObj.getString("per_div_name")));
                                profileDetails.setPer_district_name(CommonFunction.stringNullCheck(dataObj.getString("per_district_name")));
                                profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(dataObj.getString("per_up_th_name")));
                                profileDetails.setPer_village_house(CommonFunction.stringNullCheck(dataObj.getString("per_village_house")));
                                profileDetails.setPre_village_house(CommonFunction.stringNullCheck(dataObj.getString("pre_village_house")));
                                profileDetails.setPer_road_block(CommonFunction.stringNullCheck(dataObj.getString("per_road_block")));
                                profileDetails.setPre_road_block(CommonFunction.stringNullCheck(dataObj.getString("pre_road_block")));
                                profileDetails.setMother_name(CommonFunction.stringNullCheck(dataObj.getString("mother_name")));
                                profileDetails.setPer_district_name(CommonFunction.stringNullCheck(dataObj.getString("per_district_name")));
                                profileDetails.setPer_div_name(CommonFunction.stringNullCheck(dataObj.getString("per_div_name")));
                                profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(dataObj.getString("per_up_th_name")));
                                profileDetails.setPer_up_th_name(CommonFunction.stringNullCheck(dataObj.getString("per_up_th_name")));
                                profileDetails.setPre_post_office(CommonFunction.stringNullCheck(dataObj.getString("pre_post_office")));
                                profileDetails.setPer_post_office(CommonFunction.stringNullCheck(dataObj.getString("per_post_office")));
                                profileDetails.setUnit_name(CommonFunction.stringNullCheck(dataObj.getString("unit_name")));
                                profileDetails.setBadge_name_bn(CommonFunction.stringNullCheck(dataObj.getString("badge_type_name_bn")));
                                profileDetails.setGrp_name(CommonFunction.stringNullCheck(dataObj.getString("grp_name")));
                                profileDetails.setUpa_name(CommonFunction.stringNullCheck(dataObj.getString("upa_name")));
                                profileDetails.setDis_name(CommonFunction.stringNullCheck(dataObj.getString("dis_name")));
                                profileDetails.setRegion_name(CommonFunction.stringNullCheck(dataObj.getString("region_name")));
                                profileDetails.setScout_id(CommonFunction.stringNullCheck(dataObj.getString("scout_id")));
                                profileDetails.setBadge_name_bn(CommonFunction.stringNullCheck(dataObj.getString("badge_type_name_bn")));

                                // The numeric section code is turned into a label before it is
                                // stored, e.g. "2" becomes "Scout", so the section view shows text
                                // rather than the code.
                                profileDetails.setSc_section_id(CommonFunction.stringNullCheck(section_name(dataObj.getString("sc_section_id"))));

                                profileDetails.setMember_type_name(CommonFunction.stringNullCheck(dataObj.getString("member_type_name")));



                            }

                            // Reached only when the array had at least one element, so
                            // profileDetails was set by the loop above.
                            tvDateofJoining.setText(profileDetails.getJoin_date());
                            tvScoutStage.setText(profileDetails.getBadge_name_bn());
                            tvUnitName.setText(profileDetails.getUnit_name());
                            tvgroupName.setText(profileDetails.getGrp_name());
                            tvUpazilaSc.setText(profileDetails.getUpa_name());
                            tvSectionType.setText(profileDetails.getSc_section_id());
                            tvMembertype.setText(profileDetails.getMember_type_name());
                            tvDistrictScout.setText(profileDetails.getDis_name());
                            tvRegion.setText(profileDetails.getRegion_name());
                            tvscoutIDsc.setText(profileDetails.getScout_id());

                        } catch (JSONException e) {
                            // A missing key or malformed body lands here; the views keep their
                            // layout text, and the toast is shown only while the fragment is
                            // attached.
                            e.printStackTrace();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Could not read profile details", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors leave the views untouched; the toast is guarded
                        // like the success path because the fragment may already be detached.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load profile details", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Queued on the queue obtained through CommonTask for this context; the listeners above
        // run later, once the server answers.
        CommonTask.getRequestQueue(getContext()).add(stringRequest);

    }
    /**
     * Maps the section code to its English label by exact string match: "1" Cub Scout, "2" Scout,
     * "3" Rover Scout, "4" Not Applicable. Any other value, including an empty string, yields "",
     * so an unknown code leaves the section field blank. The checks are separate ifs, but the
     * codes are distinct, so at most one matches.
     */
    private String section_name(String section) {
        String section_name = "";
        if (section.equals("1")) {
            section_name = "Cub Scout";
        }
        if (section.equals("2")) {
            section_name = "Scout";
        }
        if (section.equals("3")) {
            section_name = "Rover Scout";
        }
        if (section.equals("4")) {
            section_name = "Not Applicable";
        }
        return section_name;
    }

}
