package com.ixtevan.bangladeshscouts.model;

/**
 * A scout unit of a group (GET common/scout_unit): its id and name, and whether it is the checked
 * row of the unit list.
 */
public class ScoutUnit extends AreaDivision {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
