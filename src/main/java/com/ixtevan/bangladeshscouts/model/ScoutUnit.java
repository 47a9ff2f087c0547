package com.ixtevan.bangladeshscouts.model;

/**
 * A scout unit of a group (GET common/scout_unit): its id, its name and whether it is the
 * checked row of the unit list.
 */
public class ScoutUnit {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
