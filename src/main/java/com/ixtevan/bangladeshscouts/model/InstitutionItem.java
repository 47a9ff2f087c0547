/*
 * Mutable holder with the same four string fields and accessors as Institution: id, name, eiin and
 * spinneer_name.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * Fields start null, and setters overwrite them without checks.
 */
public class InstitutionItem {

    String id;
    String name;
    String eiin;
    String spinneer_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEiin() {
        return eiin;
    }

    public String getSpinneer_name() {
        return spinneer_name;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEiin(String eiin) {
        this.eiin = eiin;
    }

    public void setSpinneer_name(String spinneer_name) {
        this.spinneer_name = spinneer_name;
    }


}
