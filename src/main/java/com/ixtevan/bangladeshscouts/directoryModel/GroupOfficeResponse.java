/*
 * Gson fills this from the group designations reply: the "status" text and a list of Group rows
 * under "result".
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target for the group designations reply; each "result" item becomes a Group.
 */
public class GroupOfficeResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The field stays null when the reply has no "result" key, so a caller must check for null
     * before it iterates.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<Group> result = null;

    public String getStatus() {
        return status;
    }

    public ArrayList<Group> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "GroupOfficeResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
