package com.ixtevan.bangladeshscouts.model;

/**
 * An id and a name from a lookup list (divisions, districts, upazilas, regions, member types...).
 * Field names are the JSON keys.
 */
public class AreaDivision {
    private String id;
    private String name;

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

    @Override
    public String toString() {
        return "AreaDivision{id='" + id + "', name='" + name + "'}";
    }
}
