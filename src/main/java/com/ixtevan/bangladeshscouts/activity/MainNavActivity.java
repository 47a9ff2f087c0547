/*
 * Runs the app's main screen: a navigation drawer whose entries depend on the stored group id, and
 * a content container whose fragments are swapped on navigation. onCreate first requests the
 * shared lookup lists and caches them. It then sets up the toolbar and reads the login
 * preferences. From these it chooses the first fragment, builds the drawer menu and wires its
 * click listeners. Most navigation goes through loadFragment, which pushes each screen on the back
 * stack; onBackPressed pops that stack down to its last entry and then asks before exiting. One
 * Volley queue, created lazily, serves both network calls and is stopped in onDestroy, while
 * results that reach the activity are passed on to the basic-info and profile fragments.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.adapter.DrawerExpandAdapter;
import com.ixtevan.bangladeshscouts.fragment.FragmentBasicInfo;
import com.ixtevan.bangladeshscouts.fragment.FragmentBloodDonation;
import com.ixtevan.bangladeshscouts.fragment.FragmentChangePassword;
import com.ixtevan.bangladeshscouts.fragment.FragmentScoutHome;
import com.ixtevan.bangladeshscouts.fragment.FragmentScoutsInfo;
import com.ixtevan.bangladeshscouts.fragment.FragmentWaitingGuestMember;
import com.ixtevan.bangladeshscouts.fragment.HomeFragment;
import com.ixtevan.bangladeshscouts.fragment.PersonalInfoFragment;
import com.ixtevan.bangladeshscouts.fragment.ProfileFragment;
import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.common_model.CommonDMSResponse;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavMenu;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavParentMenu;
import com.ixtevan.bangladeshscouts.model.user_model.UserDetails;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the drawer's logout row can use the activity itself as its
 * listener, handled in onClick below.
 */
public class MainNavActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout ll_item_home, ll_manageDashboard, ll_communication,linearSigneout, ll_training, ll_events,ll_accept_gratefulness,ll_apps_related,ll_changePassword,ll_blood_setting;
    private LinearLayout llMenuLogout, ll_fab_menu;
    private LinearLayout linNavMenu;
    private TextView drawer_item_home, drawer_item_communicate,drawer_apps_related;
    private NavigationView nvDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout mDrawer;
    private Context context;
    public Toolbar toolbar;
    private FrameLayout fm;
    private CircleImageView circleImageView;
    private TextView txt_user_profile_name;
    private Button btnUserLogin;
    /**
     * Shared between the drawer listeners and selectDrawerItem; the expandable-list listeners
     * reset it to null on every click, and selectDrawerItem only commits it when it is non-null.
     */
    private Fragment fragment = null;
    public TextView txttoolbar;
    DrawerExpandAdapter adapter;
    public static String currentVersion;
    List<NavParentMenu> listParentHeader;
    /**
     * Maps each drawer group to its child list, keyed by the very NavParentMenu objects held in
     * listParentHeader, so a lookup through listParentHeader.get(position) finds its entry by
     * identity even if NavParentMenu does not override equals.
     */
    private HashMap<NavParentMenu, List<NavMenu>> mData;
    private ProgressDialog pd;
    private ExpandableListView eplScoutDrawer;
    public UserDetails profileDetails;
    boolean doubleBackToExitPressedOnce = false;
    List<AreaDivision> divisionList,memberList,sectionList,scoutReligionList;
    /**
     * Start as empty strings and are overwritten from preferences in initUI; until then both
     * initLoadFragment and handleMenu would fall through to loading nothing and building an empty
     * drawer.
     */
    String groupID ="";
    String isRequest="";
    Boolean wcStatus =false;
    LinearLayout lin_scout_member_view;
    TextView tv_bscout_id;
    /**
     * Created on first use by whichever request runs first, then reused by later ones; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.nav_drawer_screen);

        // Only the dialog is built here; nothing in this class shows it.
        pd = new ProgressDialog(this);

        // The lookup request goes out before any view is set up; its response arrives
        // asynchronously on the main thread, so it never blocks the steps below.
        getCommonDMSR();

        // Must run before initUI, because it assigns context, toolbar and mDrawer, which
        // initLoadFragment and setupDrawerToggle read.
        initToolbarSetUp();
        initUI();
    }

    /**
     * Chooses the first screen from groupID and isRequest. With groupID "10", isRequest "1" or "2"
     * gives the waiting screen and "0" gives HomeFragment; with groupID "9" the scout home is
     * shown. Any other combination, including an unmatched isRequest, loads no fragment and leaves
     * the container empty. isRequest is trimmed before comparing, groupID is not, so " 10" would
     * match neither branch.
     */
    private void initLoadFragment() {
        if( groupID !=null && !groupID.equalsIgnoreCase("")){
            Log.e("<<groupID", groupID + "groupID");
            if (groupID.equalsIgnoreCase("10")) {
                wcStatus = true;
                // Stores true under the welcome flag for the "10" case only; the Online
                // Application drawer entry later writes false under the same key.
                CommonTask.setBooleanSetting(context, CommonContents.WELCOME_STATUS, wcStatus);
                if(isRequest.trim().equalsIgnoreCase("1") || isRequest.trim().equalsIgnoreCase("2")) {
                    // Added through loadFragment, so this first screen is entry 1 on the back
                    // stack; onBackPressed then shows the exit dialog instead of popping to an
                    // empty container.
                    loadFragment(new FragmentWaitingGuestMember());
                }
                else if(isRequest.trim().equalsIgnoreCase("0")){
                    loadFragment(new HomeFragment());
                }
            }
            else if(groupID.equalsIgnoreCase("9")){
                loadFragment(new FragmentScoutHome());
            }
        }
    }

    private void initToolbarSetUp() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txttoolbar = toolbar.findViewById(R.id.txttoolbar);
        // Initial title; each drawer entry later replaces this text with its own name.
        txttoolbar.setText("বাংলাদেশ স্কাউটস");
        context = this;
        setSupportActionBar(toolbar);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Blanks the built-in action bar title so only the custom txttoolbar text in the toolbar
        // layout is visible.
        getSupportActionBar().setTitle(" ");
        if (getSupportActionBar() != null) {
            // setDisplayOptions with a single flag replaces every other display option, title
            // display included, leaving only the home-as-up affordance that the drawer toggle
            // uses.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    private void initUI() {

        // Both values are passed through optStringNullCheckValue and later compared as strings, so
        // the menus and first screen depend on exact text such as "9" or "10".
        groupID = CommonTask.optStringNullCheckValue(CommonFunction.getPreferences(getApplicationContext(), CommonKey.GROUP_ID));
        isRequest = CommonTask.optStringNullCheckValue(CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST));

        Log.e("isRequest",""+isRequest);
        nvDrawer = (NavigationView) findViewById(R.id.nvView);
        eplScoutDrawer = (ExpandableListView) findViewById(R.id.expand_list_view_menu_item);
        fm = (FrameLayout) findViewById(R.id.flContent);
        linNavMenu = (LinearLayout) findViewById(R.id.lin_nav_menu);
        llMenuLogout = (LinearLayout) findViewById(R.id.ll_menu_logout);
        ll_item_home = (LinearLayout) findViewById(R.id.ll_item_home);
        btnUserLogin = (Button) findViewById(R.id.btn_userlogin);
        txt_user_profile_name = (TextView) findViewById(R.id.txt_user_profile_name);
        circleImageView = findViewById(R.id.circleImageView);

        // Header name comes straight from the saved FIRST_NAME preference, with no network call.
        txt_user_profile_name.setText(CommonFunction.getPreferences(getApplicationContext(),CommonKey.FIRST_NAME));
        // This menu container is hidden; the drawer's entries come from the expandable list set up
        // below.
        linNavMenu.setVisibility(View.GONE);

        lin_scout_member_view =(LinearLayout) findViewById(R.id.lin_scout_member_view);
        tv_bscout_id =(TextView) findViewById(R.id.tv_bscout_id);

        setupDrawerContent(nvDrawer);
        // A null tint list keeps the NavigationView icons in their own colours instead of tinting
        // them.
        nvDrawer.setItemIconTintList(null);
        drawerToggle = setupDrawerToggle();
        // The toggle is registered as the drawer listener so its onDrawerSlide override below
        // receives every slide event and can move the content.
        mDrawer.setDrawerListener(drawerToggle);

        // SET :: Expandable List View
        eplScoutDrawer.setGroupIndicator(null);
        eplScoutDrawer.setChildIndicator(null);
        // A white drawable at height 1 draws a one-pixel white line between drawer groups.
        eplScoutDrawer.setDivider(getResources().getDrawable(R.color.white));
        eplScoutDrawer.setDividerHeight(1);

        // Loads the saved profile photo into the header image; see loadUserImage for the caching
        // choices.
        loadUserImage(CommonFunction.getPreferences(getApplicationContext(),CommonKey.PHOTO));

        llMenuLogout.setOnClickListener(this);

        // Order matters: the first fragment is picked before the menu is built, and handleMenu
        // must run before initListenerComponents because the listeners index into listParentHeader
        // and mData.
        initLoadFragment();
        handleMenu();
        initListenerComponents();
    }

    /**
     * Builds the drawer groups for the current groupID. Every child list starts empty, so each
     * group acts as a single entry handled by onGroupClick. For "10" it builds four groups: Online
     * Application, My Profile, Public Service and Change Password. For "9" it builds eight, in
     * which index 5 (Blood Donation) maps to NavigationMenuList8. Any other groupID still creates
     * the adapter, but over empty data, so the drawer shows nothing.
     */
    private void handleMenu() {
        listParentHeader = new ArrayList<NavParentMenu>();
        listParentHeader.clear();
        mData = new HashMap<NavParentMenu, List<NavMenu>>();
        mData.clear();

        List<NavMenu> NavigationMenuList1 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList2 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList3 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList4 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList5 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList6 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuListActivity = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuList8 = new ArrayList<NavMenu>();
        List<NavMenu> NavigationMenuMemberList = new ArrayList<NavMenu>();

        Log.e("groupID>>", groupID + "groupID");
        if( groupID !=null && !groupID.equalsIgnoreCase("")) {
            if (groupID.equalsIgnoreCase("10")) {

                listParentHeader.add(new NavParentMenu("Online Application", R.mipmap.ic_dashboard_app_color));
                listParentHeader.add(new NavParentMenu("My Profile", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Public Service", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Change Password", R.mipmap.ic_user_app_color));

                mData.put(listParentHeader.get(0), NavigationMenuList1);
                mData.put(listParentHeader.get(1), NavigationMenuList3);
                mData.put(listParentHeader.get(2), NavigationMenuList6);
                mData.put(listParentHeader.get(3), NavigationMenuMemberList);


                btnUserLogin.setText("Guest Member");
                tv_bscout_id.setVisibility(View.GONE);

                // The back-stack listener that locks or unlocks the drawer per screen is
                // registered only in this "10" branch; in the "9" setup the drawer state is left
                // as built.
                getBackStack();

            }
            else if (groupID.equalsIgnoreCase("9")) {

                listParentHeader.add(new NavParentMenu("Home", R.mipmap.ic_dashboard_app_color));
                listParentHeader.add(new NavParentMenu("Personal Information", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("My Profile", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Basic Information", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Scout Information", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Blood Donation", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Public Service", R.mipmap.ic_user_app_color));
                listParentHeader.add(new NavParentMenu("Change Password", R.mipmap.ic_user_app_color));


                mData.put(listParentHeader.get(0), NavigationMenuList1);
                mData.put(listParentHeader.get(1), NavigationMenuList2);
                mData.put(listParentHeader.get(2), NavigationMenuList3);
                mData.put(listParentHeader.get(3), NavigationMenuList4);
                mData.put(listParentHeader.get(4), NavigationMenuList5);
                mData.put(listParentHeader.get(5), NavigationMenuList8);
                mData.put(listParentHeader.get(6), NavigationMenuList6);
                mData.put(listParentHeader.get(7), NavigationMenuMemberList);

                btnUserLogin.setText("Scout Member");
                // In the "9" branch the member view is hidden and the scout id shown instead, the
                // reverse of the "10" branch, which hides tv_bscout_id.
                lin_scout_member_view.setVisibility(View.GONE);
                tv_bscout_id.setVisibility(View.VISIBLE);
                // Builds the label with three spaces after the prefix; a stored SCOUT_ID of 12345
                // gives "BS ID   12345".
                String bsID = "BS ID" +"   "+ CommonTask.optStringNullCheckValue(CommonFunction.getPreferences(getApplicationContext(), CommonKey.SCOUT_ID));
                tv_bscout_id.setText(bsID);

            }
        }
        adapter = new DrawerExpandAdapter(this, listParentHeader, mData);
        eplScoutDrawer.setAdapter(adapter);
    }

    private void initListenerComponents() {

        eplScoutDrawer.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                //replace Fragment is created here
                fragment = null;
                // Looks the child up via the parent object at groupPosition, which works because
                // mData is keyed by those same objects.
                String name = mData.get(listParentHeader.get(groupPosition)).get(childPosition).getName();

                if (name.equalsIgnoreCase("Cub Program")) {

                }

                //add fragment on transaction if not null
                if (fragment != null) {
                    transaction.replace(R.id.flContent, fragment);
                    transaction.commit();
                }
                // Returning false leaves the click unconsumed, so the list still applies its
                // default child-click handling.
                return false;
            }
        });

        eplScoutDrawer.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                //replace Fragment is created here
                fragment = null;
                String name = listParentHeader.get(groupPosition).getName();
                Log.e("getName", name + ">>");
                if (name.equalsIgnoreCase("Online Application")) {

                    // Clears the welcome flag that initLoadFragment set to true.
                    CommonTask.setBooleanSetting(context, CommonContents.WELCOME_STATUS, false);
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Online Application");

                    // Reads IS_REQUEST afresh from preferences instead of the isRequest field, so
                    // a value saved after startup is honoured. A value other than "0", "1" or "2"
                    // loads nothing, although the drawer still closes and the title still changes.
                    if(CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST).trim().equalsIgnoreCase("0")) {
                        loadFragment(new HomeFragment());
                    }
                    else if(CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST).trim().equalsIgnoreCase("1") || CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST).trim().equalsIgnoreCase("2")){
                        loadFragment(new FragmentWaitingGuestMember());
                    }
                }
                else if (name.equalsIgnoreCase("Home")) {
                    loadFragment(new FragmentScoutHome());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Home");
                }
                else if (name.equalsIgnoreCase("My Profile")) {

                    loadFragment(new ProfileFragment());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("My Profile");
                }
                else if (name.equalsIgnoreCase("Personal Information")) {

                    loadFragment(new PersonalInfoFragment());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Personal Information");
                }
                else if (name.equalsIgnoreCase("Basic Information")) {
                    loadFragment(new FragmentBasicInfo());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Basic Information");
                }
                else if (name.equalsIgnoreCase("Scout Information")) {
                    loadFragment(new FragmentScoutsInfo());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Scout Information");
                }
                else if (name.equalsIgnoreCase("Change Password")) {
                    loadFragment(new FragmentChangePassword());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Change Password");
                }
                else if (name.equalsIgnoreCase("Blood Donation")) {
                    loadFragment(new FragmentBloodDonation());
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Blood Donation");

                }
                else if (name.equalsIgnoreCase("Public Service")) {

                    // Public Service opens a separate activity rather than a fragment, so it adds
                    // no back-stack entry here; the toolbar text changes even though the new
                    // activity covers this screen.
                    Intent intent = new Intent(MainNavActivity.this, PublicService.class);
                    startActivity(intent);
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Public Service");


                }

                // Returning false lets the list expand or collapse the group as usual; since every
                // child list is empty, nothing opens.
                return false;
            }
        });

    }

    /**
     * Registers a listener that runs after every back-stack change, hides the soft keyboard and
     * sets the drawer for the fragment now shown in flContent. The drawer stays usable only on the
     * three screens named at the first check; every other screen locks the drawer shut and shows
     * an up arrow. Fragments are matched by simple class name, so renaming one of those classes
     * silently changes which branch it takes.
     */
    private void getBackStack() {

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

                try {

                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        // Hides the keyboard with no flags, so it does not stay open over the next
                        // fragment after a field had focus.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment systemGuestHomeFrag = fragmentManager.findFragmentById(R.id.flContent);
                    // When the container holds no fragment, for example after the last entry has
                    // been popped, findFragmentById gives null and this call throws
                    // NullPointerException; the catch below logs it and the drawer state is left
                    // unchanged.
                    String className = systemGuestHomeFrag.getClass().getSimpleName();
                    Log.e("backstack: ", ": " + className);

                    if (className.contentEquals("FragmentWaitingGuestMember") || className.contentEquals("ProfileFragment") || className.contentEquals("FragmentChangePassword")) {


                        // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED; enabling the indicator
                        // and turning off home-as-up brings back the hamburger icon, and syncState
                        // redraws it.
                        mDrawer.setDrawerLockMode(0);
                        drawerToggle.setDrawerIndicatorEnabled(true);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        drawerToggle.syncState();

                    }
                    else if (className.contentEquals("FragmentGuestBasicScoutEdit")) {

                        // The edit screen locks the drawer only while IS_REQUEST is exactly "1"
                        // (not trimmed here); for any other value the previous drawer state
                        // carries over.
                        if(CommonFunction.getPreferences(getApplicationContext(), CommonContents.IS_REQUEST).equalsIgnoreCase("1") ){
                            // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, which keeps the
                            // drawer shut and blocks swipe opening while the up arrow is shown.
                            mDrawer.setDrawerLockMode(1);
                            drawerToggle.setDrawerIndicatorEnabled(false);
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            drawerToggle.syncState();
                        }
                    }
                    else if (className.contentEquals("FragmentSubmitInfo")) {

                        mDrawer.setDrawerLockMode(1);
                        drawerToggle.setDrawerIndicatorEnabled(false);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        drawerToggle.syncState();

                        // With the indicator disabled, the toggle sends toolbar navigation clicks
                        // to this listener. From the submit screen, the up arrow pushes a new
                        // waiting screen instead of popping back to the screen before it.
                        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                FragmentWaitingGuestMember fragment;
                                fragment = new FragmentWaitingGuestMember();
                                getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment)
                                        .addToBackStack(null).commit();
                            }
                        });

                    } else {
                        mDrawer.setDrawerLockMode(1);
                        drawerToggle.setDrawerIndicatorEnabled(false);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        drawerToggle.syncState();

                        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // On every other locked screen the up arrow behaves like the back
                                // key, including the exit dialog once one entry is left.
                                onBackPressed();
                            }
                        });
                    }

                } catch (NullPointerException e) {

                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the logout row is registered with this listener, in initUI; other ids fall through
        // the switch with no effect.
        int id = view.getId();

        switch (id) {
            case R.id.ll_menu_logout:
                // Logout is shown as a fragment pushed on the back stack like any other screen.
                loadFragment(new com.ixtevan.bangladeshscouts.fragment.LogOut());
                break;

        }
    }

    /**
     * Requests the user record for the saved ID, appended to the endpoint as a query value. The
     * response's "result" field is parsed as a JSON array of UserDetails and only its first
     * element is used: its is_request goes to AFTER_PROFILE_IS_REQUEST and its string form is
     * saved under USER_DETAILS_OBJ. A missing "result" raises JSONException, which is only logged.
     */
    private void getUserDetails() {
        String url = URLs.USER_DETAILS+ CommonFunction.getPreferences(getApplicationContext(), CommonKey.ID);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseProfile) {
                        Log.e("responseProfile", responseProfile + "MainNav");
                        Log.e("profileURL", "http://service.scouts.gov.bd/api/appusers/user_details/?id="+ CommonFunction.getPreferences(getApplicationContext(), CommonKey.ID));

                        try {
                            JSONObject jObject = new JSONObject(responseProfile);
                            Gson gson = new Gson();
                            Type founderListType = new TypeToken<List<UserDetails>>() {
                            }.getType();

                            List<UserDetails> category_modelList = gson.fromJson(jObject.getString("result"), founderListType);
                            Log.e("category_modelList", "" + category_modelList.toString());

                            CommonFunction.savePreferences(getApplicationContext(),CommonContents.AFTER_PROFILE_IS_REQUEST, CommonTask.optStringNullCheckValue(category_modelList.get(0).getIs_request()));
                            CommonTask.saveObject(getApplicationContext(), CommonContents.USER_DETAILS_OBJ, category_modelList.get(0).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        // Reuses the queue created by an earlier request, so both calls share one set of
        // dispatchers.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the common lookup data, parses the whole body into CommonDMSResponse and saves its
     * division, member, section and region lists under their CommonContents keys. The log call on
     * "result" throws JSONException when that field is missing, which skips everything after it; a
     * network failure only shows a toast.
     */
    private void getCommonDMSR() {
        String url = URLs.COMMON_DMSR;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseProfile) {
                        Log.e("COMMON_DMSR", responseProfile + "COMMON_DMSR");
                        Log.e("COMMON_DMSR", "http://service.scouts.gov.bd/api/common/common_dmsr");
                        try {

                            JSONObject jObject = new JSONObject(responseProfile);
                            Log.e("COMMONProfile", "" +jObject.toString());
                            Log.e("COMMONProfile", "" +jObject.getString("result"));
                            Gson gson = new Gson();
                            // Gson maps the full top-level object, not only the "result" string,
                            // so CommonDMSResponse must mirror the outer JSON shape.
                            CommonDMSResponse generalInfoObject = gson.fromJson(jObject.toString(), CommonDMSResponse.class);

                            divisionList = generalInfoObject.getResult().getDivision();
                            memberList = generalInfoObject.getResult().getMember();
                            sectionList = generalInfoObject.getResult().getSection();
                            // The region list from the response is kept in scoutReligionList and
                            // saved under SCOUT_RELIGION_LIST.
                            scoutReligionList = generalInfoObject.getResult().getRegion();


                            CommonTask.saveObjectsList(getApplicationContext(), CommonContents.DIVISION_LIST, divisionList);
                            CommonTask.saveObjectsList(getApplicationContext(), CommonContents.SCOUT_MEMBER_LIST, memberList);
                            CommonTask.saveObjectsList(getApplicationContext(), CommonContents.SCOUT_SECTION_LIST, sectionList);
                            CommonTask.saveObjectsList(getApplicationContext(), CommonContents.SCOUT_RELIGION_LIST, scoutReligionList);


                            Log.e("divisionList", "" +divisionList.toString());
                            Log.e("memberList", "" +memberList.toString());
                            Log.e("sectionList", "" +sectionList.toString());
                            Log.e("scoutReligionList", "" +scoutReligionList.toString());




                            Log.e("generalInfoObject", "" +generalInfoObject.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showToast("Unable to load data. Please check your connection.");
                    }
                }
        );

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers so requests still queued are not sent once the
        // activity is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    private void showToast(String message){
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Back first closes an open drawer. Otherwise it pops one fragment while more than one entry
     * is stacked, and asks before exiting once one is left. For example, after the first screen
     * (count 1) and My Profile (count 2), back returns to the first screen, and the next back
     * shows the dialog.
     */
    @Override
    public void onBackPressed() {

        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        }
        else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            }
            else {
                // when all fragment exit from the stack
                new AlertDialog.Builder(this)
                        .setTitle("Exit")
                        .setMessage("Are you sure you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finishAffinity closes this activity and every activity below it
                                // in the same task, so the app exits instead of returning to an
                                // earlier screen.
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        }


    }

    /**
     * Builds the hamburger toggle bound to this toolbar and drawer; the slide override below moves
     * the content along with the drawer.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Content and toolbar move by drawer width times slide offset; with a 300-pixel
                // drawer at offset 0.5 both shift 150 pixels, and at offset 0 they return to their
                // resting place.
                float moveFactor = (nvDrawer.getWidth() * slideOffset);
                fm.setTranslationX(moveFactor);
                toolbar.setTranslationX(moveFactor);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            // Called when a drawer has settled in a completely closed state.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
    }

    /**
     * Every menu item selection is routed to selectDrawerItem and reported as handled by returning
     * true.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                }
        );
    }

    /**
     * Commits whatever fragment the shared field holds; unlike loadFragment it does not add to the
     * back stack, so the replaced screen cannot be reached with back. The menu item is checked and
     * the title set only when a fragment is present.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
            menuItem.setChecked(true);
            setTitle(menuItem.getTitle());
            mDrawer.closeDrawers();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Shows a toast on every toolbar item press before handing the item to the default
        // handling.
        Toast.makeText(this, "onOptionsItemSelected", Toast.LENGTH_SHORT).show();
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Builds the photo URL by prefixing IMAGE_URL to the stored path. Both the memory and disk
     * caches are skipped, so a changed photo at the same path is fetched again. The default user
     * image is shown while loading and again when the load fails.
     */
    private void loadUserImage(String profilePicUrl) {

        String imgUrl = URLs.IMAGE_URL+profilePicUrl;
        Glide.with(getApplicationContext()).load(imgUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.placeholderOf(R.mipmap.user_img).error(R.mipmap.user_img))
                .into(circleImageView);
    }

    /**
     * Central fragment switch: it replaces whatever is in flContent and records the change on the
     * back stack, which is what onBackPressed counts and what the getBackStack listener reacts to.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * After the default handling, the result is handed explicitly to any basic-info or profile
     * fragment currently in the manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forwardResultToBasicInfo(requestCode, resultCode, data);
        forwardResultToProfile(requestCode, resultCode, data);
    }

    /**
     * Scans every fragment the manager holds and forwards the result to each FragmentBasicInfo;
     * when none is attached, the result goes nowhere from here.
     */
    private void forwardResultToBasicInfo(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof FragmentBasicInfo) {
                    ((FragmentBasicInfo) fragment).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Same scan as forwardResultToBasicInfo, but for ProfileFragment instances.
     */
    private void forwardResultToProfile(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
