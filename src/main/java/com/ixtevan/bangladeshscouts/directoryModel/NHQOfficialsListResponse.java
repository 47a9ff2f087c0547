package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target for the officials list; each "result" item becomes an NHQOfficials.
 */
public class NHQOfficialsListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null if "result" is absent or null in the reply.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<NHQOfficials> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<NHQOfficials> getResult() {
        return result;
    }

    public void setResult(ArrayList<NHQOfficials> result) {
        this.result = result;
    }


    @Override
    public String toString() {
        return "NHQOfficialsListResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
