package com.ixtevan.bangladeshscouts.model.drawer_model;

/**
 * A child row of a drawer group. Its name is what the drawer shows and what picks the screen.
 */
public class NavMenu {
    private String name;

    public NavMenu(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
