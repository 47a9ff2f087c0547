/*
 * Holds one parsed JSON reply: the "status" key becomes a string and the "result" array becomes a
 * list of UpazilaList items, both filled by Gson.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpazilaListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<UpazilaList> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<UpazilaList> getResult() {
        return result;
    }

    public void setResult(ArrayList<UpazilaList> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "UpazilaListResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
