/*
 * Holds one parsed JSON reply: Gson maps the "status" key to a string and the "result" array to a
 * list of DistrictList items, and callers read both through the getters.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DistrictListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<DistrictList> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<DistrictList> getResult() {
        return result;
    }

    public void setResult(ArrayList<DistrictList> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DistrictListResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
