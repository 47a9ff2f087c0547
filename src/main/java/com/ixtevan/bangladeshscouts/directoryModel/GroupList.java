package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scout group of an upazila: its numeric id and name. Id -1 marks a spinner's placeholder row.
 */
public class GroupList {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public GroupList(int id, String name) {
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
        return "GroupList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
