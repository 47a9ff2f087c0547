package com.ixtevan.bangladeshscouts.directoryModel;

/**
 * A scout district of a region.
 */
public class DistrictList extends RegionList {

    public DistrictList(int id, String name) {
        super(id, name);
    }
}
