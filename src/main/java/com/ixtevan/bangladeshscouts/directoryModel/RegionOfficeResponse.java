/*
 * Holds one parsed JSON reply: a "status" string and a "result" array deserialized into
 * RegionOfficeData objects from the offlineData.models package, filled by Gson.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtevan.bangladeshscouts.offlineData.models.RegionOfficeData;

import java.util.ArrayList;

public class RegionOfficeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<RegionOfficeData> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<RegionOfficeData> getResult() {
        return result;
    }

    public void setResult(ArrayList<RegionOfficeData> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "RegionOfficeResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
