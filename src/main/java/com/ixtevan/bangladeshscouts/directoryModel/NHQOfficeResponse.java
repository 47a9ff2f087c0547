/*
 * Holds one parsed JSON reply: a "status" string and a "result" array deserialized into
 * NHQOfficeData objects from the offlineData.models package.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtevan.bangladeshscouts.offlineData.models.NHQOfficeData;

import java.util.ArrayList;

public class NHQOfficeResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<NHQOfficeData> result = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<NHQOfficeData> getResult() {
        return result;
    }

    public void setResult(ArrayList<NHQOfficeData> result) {
        this.result = result;
    }



    @Override
    public String toString() {
        return "NHQOfficeResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
