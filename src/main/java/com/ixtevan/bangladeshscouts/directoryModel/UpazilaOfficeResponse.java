/*
 * Holds one parsed JSON reply: a "status" string plus a "result" array deserialized into Upazila
 * objects from the eModel package, each filled by Gson through its own mapping.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtevan.bangladeshscouts.eModel.Upazila;

import java.util.ArrayList;

public class UpazilaOfficeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<Upazila> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Upazila> getResult() {
        return result;
    }

    public void setResult(ArrayList<Upazila> result) {
        this.result = result;
    }


    @Override
    public String toString() {
        return "UpazilaOfficeResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
