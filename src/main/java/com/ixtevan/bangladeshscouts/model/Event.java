/*
 * Mutable holder for one event record of ten strings, with a getter and setter per field and no
 * other logic.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * No constructor sets anything, so each getter returns null until its setter runs. The fields are
 * package-private, so code in this package can also read and write them directly.
 */
public class Event {

    /**
     * All values, ids included, are kept as strings, so any numeric comparison needs parsing by
     * the caller.
     */
    String id;
    String scout_id;
    String event_id;
    String status;
    String approved_by;
    String comments;
    String event_title;
    String event_venu;
    String event_type;
    /**
     * Nothing here checks formats, so event_start_date holds whatever text was set.
     */
    String event_start_date;


    public void setId(String id) {
        this.id = id;
    }

    public void setScout_id(String scout_id) {
        this.scout_id = scout_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setEvent_venu(String event_venu) {
        this.event_venu = event_venu;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setEvent_start_date(String event_start_date) {
        this.event_start_date = event_start_date;
    }

    public String getId() {
        return id;
    }

    public String getScout_id() {
        return scout_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getStatus() {
        return status;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public String getComments() {
        return comments;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getEvent_venu() {
        return event_venu;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getEvent_start_date() {
        return event_start_date;
    }
}
