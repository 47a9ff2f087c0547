package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One designation row: its id, name and the number of officials who hold it.
 */
public class RegionOfficeData {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("committee_designation_name_en")
    @Expose
    private String committeeDesignationNameEn;
    @SerializedName("count")
    @Expose
    private String count;

    public String getId() {
        return id;
    }

    public String getCommitteeDesignationNameEn() {
        return committeeDesignationNameEn;
    }

    public String getCount() {
        return count;
    }
}
