/*
 * Each time its view is created, the fragment wipes stored login data. It removes USER_NAME from
 * one preference file and clears the files named by USER_NAME and PASSWORD. It writes empty EMAIL
 * and PASSWORD values, then calls clearData and logout on SharedPrefManager before returning the
 * inflated layout.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.content.Context;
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

public class AppsRelatedFragment extends Fragment {

    private TextView txt_footer;

    private  WebView wv;

    private Fragment fragment = null;

    public AppsRelatedFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.apps_related_screen, container, false);
        // getContext is non-null here, since onCreateView runs only while the fragment is
        // attached.
        SharedPreferences sharedpreferences = getContext().getSharedPreferences("simplifiedcodingsharedpref", Context.MODE_PRIVATE);
        // commit writes to disk synchronously on the main thread, unlike apply, which writes in
        // the background.
        sharedpreferences.edit().remove(CommonKey.USER_NAME).commit();
        sharedpreferences.edit().remove(CommonKey.USER_NAME).commit();
        // The key constants are used here as preference file names, so whole separate files are
        // emptied.
        getContext().getSharedPreferences(CommonKey.USER_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        getContext().getSharedPreferences(CommonKey.PASSWORD, Context.MODE_PRIVATE).edit().clear().apply();

        CommonFunction.savePreferences(getContext(), CommonKey.EMAIL, "");
        CommonFunction.savePreferences(getContext(), CommonKey.PASSWORD, "");

        SharedPrefManager sessionManager = new SharedPrefManager(getContext());
        sessionManager.clearData();
        sessionManager.logout();



        initUI(v);
        return v;
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void initUI(View v) {

    }
}
