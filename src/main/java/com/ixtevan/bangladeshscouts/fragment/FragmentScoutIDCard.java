/*
 * Inflates the scout card screen layout, keeps the hosting activity as mContext, and passes the
 * root view to initUI before returning it. The class implements View.OnClickListener and declares
 * toolbar, text, edit-text, button and progress-dialog fields for that screen.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.R;

public class FragmentScoutIDCard extends Fragment implements View.OnClickListener {

    private Toolbar toolbar;
    TextView btnSend;
    Context mContext;
    ProgressDialog pd;
    EditText etChangeUsername;
    EditText etChangeOldPass;
    EditText etChangeNewPass;
    EditText etChangeNewConfirmPass;
    Button btnChangeSave;
    Button btnChangeCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scout_card_screen, container, false);
        // getActivity() is non-null during onCreateView because the fragment is attached, so
        // mContext is set before initUI receives the view.
        mContext = getActivity();

        initUI(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initUI(View view) {

    }


}
