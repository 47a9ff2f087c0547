/*
 * Holds one parsed JSON reply: a "status" string plus a "result" array deserialized into District
 * objects from the eModel package, each filled by Gson through its own mapping.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtevan.bangladeshscouts.eModel.District;

import java.util.ArrayList;

public class DistrictOfficeResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<District> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<District> getResult() {
        return result;
    }

    public void setResult(ArrayList<District> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DistrictOfficeResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
