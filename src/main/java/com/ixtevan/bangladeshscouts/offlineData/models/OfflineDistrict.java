/*
 * Holds one district entry from the offline payload as three Gson-bound strings: an id, a region
 * id and an English name. It has plain accessors and a toString that prints all three.
 */
package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineDistrict {

    /**
     * Ids are Strings, so Gson stores numeric JSON ids as text, and lookups against other records
     * must compare them as strings.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("dis_scout_region_id")
    @Expose
    private String disScoutRegionId;

    @SerializedName("dis_name_en")
    @Expose
    private String disNameEn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisScoutRegionId() {
        return disScoutRegionId;
    }

    public void setDisScoutRegionId(String disScoutRegionId) {
        this.disScoutRegionId = disScoutRegionId;
    }

    public String getDisNameEn() {
        return disNameEn;
    }

    public void setDisNameEn(String disNameEn) {
        this.disNameEn = disNameEn;
    }

    @Override
    public String toString() {
        return "OfflineDistrict{" +
                "id='" + id + '\'' +
                ", disScoutRegionId='" + disScoutRegionId + '\'' +
                ", disNameEn='" + disNameEn + '\'' +
                '}';
    }
}
