/*
 * A mutable bean that is filled field by field through its setters. It has no constructor with
 * arguments and no checks, so any field is null until it is set.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * A blood donor found by the search: name, address, phone, scout id and photo link.
 */
public class Contact {
    private String name;
    private String address;
    private String phone;
    private String scout_id;
    /**
     * Holds the photo link as the text it was set to; nothing here loads it or checks it.
     */
    private String imagUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScout_id() {
        return scout_id;
    }

    public void setScout_id(String scout_id) {
        this.scout_id = scout_id;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }
}
