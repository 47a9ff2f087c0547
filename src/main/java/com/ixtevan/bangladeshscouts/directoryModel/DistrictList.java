package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scout district of a region: its numeric id and name. Id -1 marks a spinner's placeholder row.
 */
public class DistrictList {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public DistrictList(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DistrictList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
