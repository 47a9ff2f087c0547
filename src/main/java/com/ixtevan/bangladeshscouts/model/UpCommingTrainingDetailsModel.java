/*
 * Carries the details of one training as plain strings. It is a mutable bean with a default
 * constructor, one setter and one getter per field, and no validation, conversion or derived
 * values. It has every field of UpcommingTrainingModel plus trainer_id and five name fields:
 * region_name, dis_name, upa_name, grp_name and trainer_name. Code fills it through the setters
 * and reads it back through the getters, and nothing here checks that a field was set before it is
 * read.
 */
package com.ixtevan.bangladeshscouts.model;

public class UpCommingTrainingDetailsModel {

    /**
     * The fields are package-private, so code in this package can read or write them directly
     * without the accessors. Any field that is never set stays null.
     */
    String id;
    String training_name;
    String training_center;
    String training_details;
    /**
     * Dates, duration and min_attendance are held as text, so ordering, arithmetic and date
     * formatting are left to the caller, and a malformed value is kept as is.
     */
    String training_start_date;
    String training_end_date;
    String training_duration;
    String min_attendance;
    String trainer_id;
    String training_type;
    String training_notify;
    /**
     * The four sc_* ids give the training's scope, and the *_name fields further down hold labels
     * for them. Nothing keeps an id and its name in step, so setting one does not update the
     * other.
     */
    String sc_region_id;
    String sc_district_id;
    String sc_upa_tha_id;
    String sc_group_id;
    String created_by;
    String created;
    String region_name;
    String dis_name;
    String upa_name;
    String grp_name;
    String trainer_name;

    /**
     * Each setter stores its argument as given, with no trimming, null check or copy. It returns
     * void, so setter calls cannot be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTraining_name(String training_name) {
        this.training_name = training_name;
    }

    public void setTraining_center(String training_center) {
        this.training_center = training_center;
    }

    public void setTraining_details(String training_details) {
        this.training_details = training_details;
    }

    public void setTraining_start_date(String training_start_date) {
        this.training_start_date = training_start_date;
    }

    public void setTraining_end_date(String training_end_date) {
        this.training_end_date = training_end_date;
    }

    public void setTraining_duration(String training_duration) {
        this.training_duration = training_duration;
    }

    public void setMin_attendance(String min_attendance) {
        this.min_attendance = min_attendance;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public void setTraining_type(String training_type) {
        this.training_type = training_type;
    }

    public void setTraining_notify(String training_notify) {
        this.training_notify = training_notify;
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

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    /**
     * Each getter returns the stored reference, or null if its setter was never called.
     */
    public String getId() {
        return id;
    }

    public String getTraining_name() {
        return training_name;
    }

    public String getTraining_center() {
        return training_center;
    }

    public String getTraining_details() {
        return training_details;
    }

    public String getTraining_start_date() {
        return training_start_date;
    }

    public String getTraining_end_date() {
        return training_end_date;
    }

    public String getTraining_duration() {
        return training_duration;
    }

    public String getMin_attendance() {
        return min_attendance;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public String getTraining_type() {
        return training_type;
    }

    public String getTraining_notify() {
        return training_notify;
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

    public String getTrainer_name() {
        return trainer_name;
    }
}
