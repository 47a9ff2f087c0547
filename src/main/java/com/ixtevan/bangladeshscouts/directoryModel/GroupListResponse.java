/*
 * Holds one parsed JSON reply: the "status" key becomes a string and the "result" array becomes a
 * list of GroupList items, both filled by Gson.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<GroupList> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<GroupList> getResult() {
        return result;
    }

    public void setResult(ArrayList<GroupList> result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // Embeds the list's own toString, so each GroupList prints through its own toString.
        return "GroupListResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
