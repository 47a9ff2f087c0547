package com.ixtevan.bangladeshscouts.directoryModel;

/**
 * An office category row, listed by OfficeAdapter.
 */
public class Office {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
