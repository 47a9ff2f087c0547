/*
 * Inflates the test layout and returns it unattached, so the fragment manager adds it to the
 * container.
 */
package com.ixtevan.bangladeshscouts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixtevan.bangladeshscouts.R;

public class CommunicationFragment extends Fragment {

	String schoolName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.test, container, false);

		return view;

	}

}
