/*
 * Gson fills this holder from the contact details reply. Either field stays null when its key is
 * missing from the reply, so the status must be checked before the result is read.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the contact details reply: "result" is one ProfileData object.
 */
public class ProfileDetailsResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ProfileData result;

    public String getStatus() {
        return status;
    }

    public ProfileData getResult() {
        return result;
    }

    @Override
    public String toString() {
        // The result prints through ProfileData's own toString, so the log shows whatever that
        // class prints.
        return "ProfileDetailsResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
