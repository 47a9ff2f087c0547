/*
 * Holds a training centre's id and name as Gson reads them from the "id" and "tc_name" keys. Both
 * stay strings, and the id is not parsed.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A training centre.
 */
public class TCList {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("tc_name")
    @Expose
    private String tcName;

    public String getId() {
        return id;
    }

    public String getTcName() {
        return tcName;
    }
}
