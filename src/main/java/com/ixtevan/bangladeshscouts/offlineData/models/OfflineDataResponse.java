/*
 * The top level of the offline data reply: Gson fills the status text and a single
 * OfflineDataResult object from the "status" and "result" keys.
 */
package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineDataResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private OfflineDataResult result;

    public String getStatus() {
        return status;
    }

    public OfflineDataResult getResult() {
        return result;
    }
}
