/*
 * Holds one upazila entry from the offline payload as four Gson-bound strings: its id, two further
 * ids and an English name. It has plain accessors and a toString that prints all four.
 */
package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineUpazila {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * upa_region_id and upa_scout_dis_id are separate keys, so one can be set while the other is
     * null. Either field stays null when its key is missing from the JSON.
     */
    @SerializedName("upa_region_id")
    @Expose
    private String upaRegionId;

    @SerializedName("upa_scout_dis_id")
    @Expose
    private String upaScoutDisId;

    @SerializedName("upa_name_en")
    @Expose
    private String upaNameEn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpaRegionId() {
        return upaRegionId;
    }

    public void setUpaRegionId(String upaRegionId) {
        this.upaRegionId = upaRegionId;
    }

    public String getUpaScoutDisId() {
        return upaScoutDisId;
    }

    public void setUpaScoutDisId(String upaScoutDisId) {
        this.upaScoutDisId = upaScoutDisId;
    }

    public String getUpaNameEn() {
        return upaNameEn;
    }

    public void setUpaNameEn(String upaNameEn) {
        this.upaNameEn = upaNameEn;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, the same as the string null.
        return "OfflineUpazila{" +
                "id='" + id + '\'' +
                ", upaRegionId='" + upaRegionId + '\'' +
                ", upaScoutDisId='" + upaScoutDisId + '\'' +
                ", upaNameEn='" + upaNameEn + '\'' +
                '}';
    }
}
