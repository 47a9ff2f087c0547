/*
 * Inflates apps_related_screen, the same layout AppsRelatedFragment uses, and returns it without
 * binding any views or listeners.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.R;

import java.util.ArrayList;

public class AcceptGratefulnessFragment extends Fragment {

    private TextView txt_footer;

    private  WebView wv;

    private Fragment fragment = null;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after
     * configuration changes or process death.
     */
    public AcceptGratefulnessFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        new AcceptGratefulnessFragment();
        new ArrayList<String>();
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        View v = inflater.inflate(R.layout.apps_related_screen, container, false);

        initUI(v);
        return v;
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void initUI(View v) {

    }
}
