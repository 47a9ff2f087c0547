package com.ixtevan.bangladeshscouts.emergencyService;

import com.ixtevan.bangladeshscouts.R;

/**
 * Emergency contact screen: the fire screen with its own layout and heading. The submit button reveals the result
 * section, and the dial row hands the number shown to the dialer.
 */
public class EmergencyContractActivity extends EmergencyFireActivity {

    @Override
    protected int layout() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected String heading() {
        return "Emergency Contact";
    }
}
