package com.ixtevan.bangladeshscouts.directoryModel;

/**
 * A scout upazila of a district.
 */
public class UpazilaList extends RegionList {

    public UpazilaList(int id, String name) {
        super(id, name);
    }
}
