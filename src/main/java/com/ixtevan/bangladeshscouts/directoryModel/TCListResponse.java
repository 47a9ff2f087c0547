/*
 * Holds one parsed JSON reply: Gson maps the "status" key to a string and the "result" array to a
 * list of TCList items.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TCListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<TCList> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<TCList> getResult() {
        return result;
    }

    public void setResult(ArrayList<TCList> result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // Each TCList element prints through its own toString.
        return "TCListResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
