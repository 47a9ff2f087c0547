package com.ixtevan.bangladeshscouts.model;

/**
 * A spinner item built in code (religions, blood groups): an id and its title.
 */
public class SPModel {
    private final String id;
    private final String sp_title;

    public SPModel(String id, String sp_title) {
        this.id = id;
        this.sp_title = sp_title;
    }

    public String getId() {
        return id;
    }

    public String getSp_title() {
        return sp_title;
    }
}
