package com.ixtevan.bangladeshscouts.directoryModel;

/**
 * A scout group of an upazila.
 */
public class GroupList extends RegionList {

    public GroupList(int id, String name) {
        super(id, name);
    }
}
