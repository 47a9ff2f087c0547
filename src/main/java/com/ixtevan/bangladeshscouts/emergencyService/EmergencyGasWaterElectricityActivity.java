package com.ixtevan.bangladeshscouts.emergencyService;

import com.ixtevan.bangladeshscouts.R;

/**
 * Gas, water and electricity emergency screen: the fire screen with its own layout and heading.
 * The submit button reveals the result section, and the dial row hands the number shown to the
 * dialer.
 */
public class EmergencyGasWaterElectricityActivity extends EmergencyFireActivity {

    @Override
    protected int layout() {
        return R.layout.activity_emergency_gas_water_electricity;
    }

    @Override
    protected String heading() {
        return "Gas, Water and Electricity";
    }
}
