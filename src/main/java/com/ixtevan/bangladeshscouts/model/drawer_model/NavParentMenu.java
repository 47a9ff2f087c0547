package com.ixtevan.bangladeshscouts.model.drawer_model;

/**
 * A group row of the main drawer: its title, which also picks the screen it opens, and its icon.
 */
public class NavParentMenu {
    private String name;
    private int icon;

    public NavParentMenu(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
