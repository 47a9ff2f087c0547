/*
 * Acts as a logout action rather than a screen: as soon as its view is created it wipes stored
 * login data and returns to the login activity. It removes the saved user name and password from
 * several preference stores and clears SharedPrefManager. It then sets the logged-in flag to false
 * and deletes the cached profile that FragmentScoutsInfo reads. Finally it finishes the host
 * activity and starts ActivityLogin.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.sharedpreference.SharedPrefManager;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;

public class LogOut extends Fragment {


    private Fragment fragment = null;
    private WebView wv;
    private TextView txt_footer;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.apps_related_screen, container, false);

       // Removes the saved credentials from this named preference file. commit writes each removal
       // synchronously before the next step runs.
       SharedPreferences sharedPreferences  =  getContext().getSharedPreferences("simplifiedcodingsharedpref", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(CommonKey.USER_NAME).commit();
        sharedPreferences.edit().remove(CommonKey.PASSWORD).commit();

        // CommonKey.USER_NAME and CommonKey.PASSWORD also serve as preference file names here, and
        // each of those files is emptied asynchronously through apply.
        getContext().getSharedPreferences(CommonKey.USER_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
        getContext().getSharedPreferences(CommonKey.PASSWORD, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
        // Blanks the email and password kept through CommonFunction's own preference helper.
        CommonFunction.savePreferences(getContext(), CommonKey.EMAIL, "");
        CommonFunction.savePreferences(getContext(), CommonKey.PASSWORD, "");
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getContext());
        sharedPrefManager.clearData();
        sharedPrefManager.logout();
        CommonTask.setBooleanSetting(getContext(), CommonContents.isLoggedIn, false);
        CommonTask.deleteValue(getContext(), CommonContents.USER_DETAILS_OBJ); // the next member must not see this one's profile
        Intent intent = new Intent(getActivity(), com.ixtevan.bangladeshscouts.activity.ActivityLogin.class);


        // CLEAR_TOP removes activities above an existing login activity in the task. Finishing the
        // host first means the back button cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().finish();
        startActivity(intent);
        initUI(rootView);
        return rootView;
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void initUI(View view) {


    }
}
