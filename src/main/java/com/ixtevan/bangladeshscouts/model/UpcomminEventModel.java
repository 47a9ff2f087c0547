/*
 * Holds one event as plain strings, filled through setters and read back through getters with no
 * validation or conversion. Its layout follows UpcommingTrainingModel, but uses event_title,
 * event_venu and other event_* fields in place of the training ones, and has no duration or
 * attendance fields.
 */
package com.ixtevan.bangladeshscouts.model;

public class UpcomminEventModel {

    /**
     * The fields are package-private, so code in this package can reach them directly, and any
     * field left unset stays null.
     */
    String id;
    String event_title;
    String event_venu;
    String event_details;
    /**
     * Start and end dates are text, so comparing or formatting them is up to the caller.
     */
    String event_start_date;
    String event_end_date;
    String event_type;
    String event_notify;
    /**
     * The sc_* ids set the event's scope. Unlike UpCommingTrainingDetailsModel, there are no
     * matching name fields here, so only the ids are carried.
     */
    String sc_region_id;
    String sc_district_id;
    String sc_upa_tha_id;
    String sc_group_id;
    String created_by;
    String created;

    /**
     * Each setter stores its argument unchanged, null included, and returns void.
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

    public void setSc_region_id(String sc_region_id) {
        this.sc_region_id = sc_region_id;
    }

    public void setSc_district_id(String sc_district_id) {
        this.sc_district_id = sc_district_id;
    }

    public void setSc_upa_tha_id(String sc_upa_tha_id) {
        this.sc_upa_tha_id = sc_upa_tha_id;
    }

    public void setSc_group_id(String sc_group_id) {
        this.sc_group_id = sc_group_id;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Each getter returns the stored value, or null if it was never set.
     */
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

    public String getSc_region_id() {
        return sc_region_id;
    }

    public String getSc_district_id() {
        return sc_district_id;
    }

    public String getSc_upa_tha_id() {
        return sc_upa_tha_id;
    }

    public String getSc_group_id() {
        return sc_group_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated() {
        return created;
    }
}
