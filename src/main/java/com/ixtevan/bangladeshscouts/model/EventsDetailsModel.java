/*
 * Mutable holder of twelve strings describing one event's details, with a plain getter and setter
 * per field and no validation or derived values.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * region_name, dis_name, upa_name and grp_name share names with the JSON keys the training details
 * fragment reads. That fragment, however, does not fill this class.
 */
public class EventsDetailsModel {
    /**
     * Every field starts null and is stored exactly as passed. id and both dates are strings, so
     * ordering or arithmetic on them needs parsing first.
     */
    String id;
    String event_title;
    String event_venu;
    String event_details;
    String event_start_date;
    String event_end_date;
    String event_type;
    String event_notify;
    String region_name;
    String dis_name;
    String upa_name;
    String grp_name;

    /**
     * Setters accept null and overwrite without checks, and getters return the stored reference as
     * is.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setEvent_venu(String event_venu) {
        this.event_venu = event_venu;
    }

    public void setEvent_details(String event_details) {
        this.event_details = event_details;
    }

    public void setEvent_start_date(String event_start_date) {
        this.event_start_date = event_start_date;
    }

    public void setEvent_end_date(String event_end_date) {
        this.event_end_date = event_end_date;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setEvent_notify(String event_notify) {
        this.event_notify = event_notify;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

    public void setUpa_name(String upa_name) {
        this.upa_name = upa_name;
    }

    public void setGrp_name(String grp_name) {
        this.grp_name = grp_name;
    }

    public String getId() {
        return id;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getEvent_venu() {
        return event_venu;
    }

    public String getEvent_details() {
        return event_details;
    }

    public String getEvent_start_date() {
        return event_start_date;
    }

    public String getEvent_end_date() {
        return event_end_date;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getEvent_notify() {
        return event_notify;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getDis_name() {
        return dis_name;
    }

    public String getUpa_name() {
        return upa_name;
    }

    public String getGrp_name() {
        return grp_name;
    }
}
