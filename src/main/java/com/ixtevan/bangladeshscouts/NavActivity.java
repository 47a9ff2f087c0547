/*
 * Hosts the main screen: a side drawer with clickable rows and an expandable menu, beside a
 * content frame whose fragment is swapped as the user picks entries. onCreate sets up the toolbar,
 * the drawer toggle, a default LandingFragment and the expandable menu data. Through initUI it
 * also wires the row listeners and shows the profile name and photo read from stored preferences.
 * Each click handler clears the shared fragment field, lets the matching branch set it, and
 * commits it into flContent only when it is non-null. The toggle slides the content and toolbar
 * sideways as the drawer opens, and the back key asks for a second press before leaving.
 */
package com.ixtevan.bangladeshscouts;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.ixtevan.bangladeshscouts.adapter.NavExpandCustomAdapter;
import com.ixtevan.bangladeshscouts.fragment.FragmentBloodDonation;
import com.ixtevan.bangladeshscouts.fragment.LandingFragment;
import com.ixtevan.bangladeshscouts.fragment.LogOut;
import com.ixtevan.bangladeshscouts.fragment.PasswordChange;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.drawer_model.NavMenu;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditBasicInfo;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EditScoutInformation;
import com.ixtevan.bangladeshscouts.user_activity.tabs.EventsList;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabProfile;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabScoutInformationView;
import com.ixtevan.bangladeshscouts.user_activity.tabs.TabTraining;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavActivity extends AppCompatActivity implements View.OnClickListener{
    public static String currentVersion;
    private Toolbar toolbar;
    // Declaring Your View and Variables
    private DrawerLayout mDrawer;
    private NavigationView nvDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private Context context;
    /**
     * Content frame that onDrawerSlide translates; the local FragmentManager variables named fm
     * inside the handlers shadow this field.
     */
    private FrameLayout fm;
    private TextView txttoolbar;

    private LinearLayout ll_item_home, ll_accept_gratefulness, ll_events, ll_training, ll_apps_related, ll_blood_setting,
            ll_communication, ll_fab_menu, linearSigneout,ll_changePassword;
    private ExpandableListView eplStudent;
    /**
     * Maps each header label to its child entries; the adapter and the child click handler both
     * reach a group's children through its label.
     */
    private HashMap<String, List<NavMenu>> mData;
    private TextView drawer_item_communicate, txt_user_profile_name;
    private TextView drawer_item_home, drawer_apps_related;
    private LinearLayout ll_manageDashboard;
    private CircleImageView circleImageView;

    /**
     * Fragment picked by the most recent handler; each handler clears it first, and
     * selectDrawerItem reuses whatever value is left here.
     */
    private Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_main_screen);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        txttoolbar.setText("বাংলাদেশ স্কাউটস");
        context = this;
        // Must come before the getSupportActionBar calls below, which rely on this toolbar being
        // installed as the action bar.
        setSupportActionBar(toolbar);
        mDrawer = findViewById(R.id.drawer_layout);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_launcher);
        getSupportActionBar().setTitle(" ");
        // setDisplayOptions replaces the whole option mask, so only home-as-up stays on and the
        // title is not drawn; the next line sets home-as-up again.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Looked up before the toggle is created, because onDrawerSlide reads this frame as soon
        // as the drawer moves.
        fm = (FrameLayout) findViewById(R.id.flContent);
        nvDrawer = (NavigationView) findViewById(R.id.nvView);
        setupDrawerContent(nvDrawer);
        // A null tint list lets the menu icons keep their own colors instead of being tinted.
        nvDrawer.setItemIconTintList(null);
        drawerToggle = setupDrawerToggle();
        // Registering the toggle is what makes its slide, opened and closed callbacks below run.
        mDrawer.setDrawerListener(drawerToggle);
        /*default fragment*/
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new LandingFragment();
        // replace rather than add, so the frame holds one fragment; this runs on every onCreate,
        // including recreation.
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();


// Adapter
        final List<String> listHeader = new ArrayList<>();
        // The labels double as keys into mData, so they must stay distinct, or a later put
        // overwrites an earlier group's children.
        listHeader.add("ITEM1");
        listHeader.add("ITEM2");
        listHeader.add("ITEM3");

        mData = new HashMap<String, List<NavMenu>>();
        // Only ITEM1 gets children; ITEM2 and ITEM3 map to empty lists, so they show as groups
        // with nothing to expand.
        List<NavMenu> listChild1 = new ArrayList<NavMenu>();
        listChild1.add(new NavMenu("Sub ITEM1"));
        listChild1.add(new NavMenu("Sub ITEM2"));
        List<NavMenu> listChild2 = new ArrayList<NavMenu>();
        List<NavMenu> listChild3 = new ArrayList<NavMenu>();



        mData.put(listHeader.get(0), listChild1);
        mData.put(listHeader.get(1), listChild2);
        mData.put(listHeader.get(2), listChild3);

        eplStudent = (ExpandableListView) findViewById(R.id.expand_list_view_menu_item);
        // Runs after context is assigned, because loadUserImage hands context to Picasso.
        initUI();

        // Built only after mData is filled, since the adapter receives the headers and the map as
        // they are now.
        final NavExpandCustomAdapter navExpandCustomAdapter = new NavExpandCustomAdapter(this, listHeader, mData);
        eplStudent.setAdapter(navExpandCustomAdapter);


        eplStudent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                fragment = null;
                // Resolves the child through group index, then header label, then mData list, then
                // childPosition; with the data above only group 0 has children, so group 0, child
                // 0 gives Sub ITEM1.
                String str = mData.get(listHeader.get(groupPosition)).get(childPosition).getName();
                // Case-insensitive match; any other child name leaves fragment null, so nothing is
                // committed.
                if (str.equalsIgnoreCase("Sub ITEM1")) {
                    fragment = new LandingFragment();
                    mDrawer.closeDrawers();
                    txttoolbar.setText("Sub ITEM2");
                }
                if (fragment != null) {
                    ft.replace(R.id.flContent, fragment);
                    ft.commit();
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
// directly for drawer home
        eplStudent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                fragment = null;
                // Index 1 is ITEM2, which has no children, so a tap on it opens LandingFragment;
                // taps on the other groups only expand or collapse them.
                if (groupPosition == 1) {
                    fragment = new LandingFragment();
                    mDrawer.closeDrawers();
                }
                if (fragment != null) {
                    ft.replace(R.id.flContent, fragment);
                    ft.commit();
                }
                // false leaves the list's default expand and collapse handling for the group in
                // place.
                return false;
            }
        });

    }
    /**
     * Looks up the drawer rows, routes every clickable row to onClick, then fills the header with
     * the stored first name and photo; each lookup is used without a null check, so
     * drawer_main_screen must contain all these ids.
     */
    private void initUI() {
        ll_manageDashboard = (LinearLayout)findViewById(R.id.ll_manageDashboard);
        ll_blood_setting = (LinearLayout)findViewById(R.id.ll_blood_setting);
        ll_training = (LinearLayout)findViewById(R.id.ll_training);
        ll_events = (LinearLayout)findViewById(R.id.ll_events);
        ll_item_home = (LinearLayout)findViewById(R.id.ll_item_home);
        ll_changePassword = (LinearLayout)findViewById(R.id.ll_changePassword);
        txt_user_profile_name = (TextView) findViewById(R.id.txt_user_profile_name);

        ll_blood_setting.setOnClickListener(this);
        ll_training.setOnClickListener(this);
        ll_events.setOnClickListener(this);
        ll_item_home.setOnClickListener(this);
        ll_manageDashboard.setOnClickListener(this);
        ll_changePassword.setOnClickListener(this);


        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);




        ll_apps_related = (LinearLayout)findViewById(R.id.ll_apps_related);
        ll_apps_related.setOnClickListener(this);
        ll_accept_gratefulness = (LinearLayout)findViewById(R.id.ll_accept_gratefulness);
        ll_accept_gratefulness.setOnClickListener(this);
        ll_communication = (LinearLayout)findViewById(R.id.ll_communication);
        ll_communication.setOnClickListener(this);
        linearSigneout = (LinearLayout)findViewById(R.id.linearSigneout);
        linearSigneout.setOnClickListener(this);


        // Shows whatever string the preferences hold under FIRST_NAME in the drawer header.
        txt_user_profile_name.setText(CommonFunction.getPreferences(getApplicationContext(), CommonKey.FIRST_NAME));
        //*****************User Image Loading**************************/
        loadUserImage();

    }

    @Override
    public void onClick(View view) {

        // The transaction is opened before the id is checked; if no branch matches, it is never
        // committed and has no effect.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment = null;
        int viewId = view.getId();
        // Each branch picks a fragment, closes the drawer and resets the toolbar title; the home
        // and accept_gratefulness rows both open TabProfile.
        if (viewId == R.id.ll_item_home) {
                fragment = new TabProfile();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_apps_related) {
                fragment = new EditBasicInfo();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_accept_gratefulness) {
                fragment = new TabProfile();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_communication) {
                fragment = new EditScoutInformation();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.linearSigneout) {
                fragment = new LogOut();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_changePassword) {
                fragment = new PasswordChange();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_manageDashboard) {
                fragment = new TabScoutInformationView();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_blood_setting) {
                fragment = new FragmentBloodDonation();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_training) {
                fragment = new TabTraining();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        } else if (viewId == R.id.ll_events) {
                fragment = new EventsList();
                mDrawer.closeDrawers();
                txttoolbar.setText("বাংলাদেশ স্কাউটস");
        }
        if (fragment != null) {
            // Sets enter and exit animations for this replace plus the pop animations; nothing
            // here adds it to the back stack, so the replaced fragment is removed.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            ft.replace(R.id.flContent, fragment);
            ft.commit();
        }
    }



        /**
         * Shows msg as a short toast using the application context.
         */
        private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Set by the first back press; nothing in this class clears it, so after one press any later
     * press with an empty back stack exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Exits only when the platform fragment manager's back stack is empty and an earlier press
        // has already set the flag.
        if (getFragmentManager().getBackStackEntryCount() == 0 && doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Otherwise pops one entry if there is one, shows the hint toast and arms the flag for the
        // next press.
        getFragmentManager().popBackStack();
        Toast.makeText(this, "Duble tap to exit", Toast.LENGTH_SHORT).show();
        doubleBackToExitPressedOnce = true;
    }
    /**
     * Needs mDrawer and toolbar already assigned, since the toggle is bound to both when it is
     * built here.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 when closed to 1 when fully open; with a 300 px wide
                // drawer at 0.5, the content and toolbar shift 150 px, so they stay beside the
                // drawer.
                float moveFactor = nvDrawer.getWidth() * slideOffset;
                fm.setTranslationX(moveFactor);
                toolbar.setTranslationX(moveFactor);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
    }

    private void setupDrawerContent(NavigationView navigationView) {
        // Returning true marks the tapped item as the selected one after selectDrawerItem runs.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    /**
     * Reads the item id without using it and shows again the fragment left in the shared field;
     * when that field is null the tap does nothing, otherwise the item is checked, its title
     * becomes the activity title and the drawer closes.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        menuItem.getItemId();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
            // Highlight the selected item
            menuItem.setChecked(true);
            // Set action bar title
            setTitle(menuItem.getTitle());
            // Close the navigation drawer
            mDrawer.closeDrawers();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item that reaches this method shows this toast before the default handling
        // decides the result.
        Toast.makeText(this,"onOptionsItemSelected",Toast.LENGTH_SHORT).show();
        item.getItemId();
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

    /************************ Loading Image Profile/****************************/
    private void loadUserImage() {
        // The URL is the base IMAGE_URL joined with the stored PHOTO value; user_img shows while
        // loading and again if the load fails.
        Picasso.with(context)
                .load(URLs.IMAGE_URL + CommonFunction.getPreferences(getApplicationContext(), CommonKey.PHOTO))
                .placeholder(R.mipmap.user_img).error(R.mipmap.user_img)
                .into(circleImageView);
    }

}
