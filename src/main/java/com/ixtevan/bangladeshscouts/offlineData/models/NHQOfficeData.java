package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One designation row: its id, name and the number of officials who hold it.
 */
public class NHQOfficeData {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("committee_designation_name")
    @Expose
    private String committeeDesignationName;
    @SerializedName("count")
    @Expose
    private String count;

    public String getId() {
        return id;
    }

    public String getCommitteeDesignationName() {
        return committeeDesignationName;
    }

    public String getCount() {
        return count;
    }
}
