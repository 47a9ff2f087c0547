/*
 * Mutable holder for one training record of nine strings, with a getter and setter per field and
 * no other logic.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * Unlike Event it has no id field of its own, so training_id and scout_id are its only
 * identifiers.
 */
public class Training {

    /**
     * Each field is null until set and is stored as given. Dates and ids stay strings, so
     * comparisons need parsing by the caller.
     */
    String scout_id;
    String training_id;
    String status;
    String approved_by;
    String comments;
    String training_name;
    String training_center;
    String training_type;
    String training_start_date;


    /**
     * Setters accept any value, null included, and getters return it unchanged.
     */
    public void setScout_id(String scout_id) {
        this.scout_id = scout_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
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

    public void setTraining_name(String training_name) {
        this.training_name = training_name;
    }

    public void setTraining_center(String training_center) {
        this.training_center = training_center;
    }

    public void setTraining_type(String training_type) {
        this.training_type = training_type;
    }

    public void setTraining_start_date(String training_start_date) {
        this.training_start_date = training_start_date;
    }

    public String getScout_id() {
        return scout_id;
    }

    public String getTraining_id() {
        return training_id;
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

    public String getTraining_name() {
        return training_name;
    }

    public String getTraining_center() {
        return training_center;
    }

    public String getTraining_type() {
        return training_type;
    }

    public String getTraining_start_date() {
        return training_start_date;
    }
}
