package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for an office address reply: "result" is one Address object, not a list.
 */
public class AddressResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private Address result;

    public String getStatus() {
        return status;
    }

    public Address getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AddressResponse{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
