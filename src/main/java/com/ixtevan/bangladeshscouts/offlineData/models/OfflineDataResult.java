/*
 * Receives the whole offline data payload parsed by Gson, with one list per JSON key: districts
 * and upazilas from this package, office designation lists, two contact listings and the TC list.
 * Each getter and setter hands over the same ArrayList object held in the field, not a copy. A
 * caller that changes a returned list therefore changes it for every other holder of this result.
 */
package com.ixtevan.bangladeshscouts.offlineData.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtevan.bangladeshscouts.eModel.District;
import com.ixtevan.bangladeshscouts.eModel.TCList;
import com.ixtevan.bangladeshscouts.eModel.Upazila;

import java.util.ArrayList;

public class OfflineDataResult {

    /**
     * Every list starts as null, and Gson replaces a field only when its key is present in the
     * JSON. A payload missing a key leaves that getter returning null rather than an empty list,
     * so callers need a null check before iterating.
     */
    @SerializedName("sc_districts")
    @Expose
    private ArrayList<OfflineDistrict> scDistricts = null;
    @SerializedName("sc_upazilas")
    @Expose
    private ArrayList<OfflineUpazila> scUpazilas = null;
    @SerializedName("designation_nhq")
    @Expose
    private ArrayList<NHQOfficeData> designationNhq = null;
    @SerializedName("designation_region")
    @Expose
    private ArrayList<RegionOfficeData> designationRegion = null;
    /**
     * designation_district and designation_upazila decode into District and Upazila from the
     * eModel package, not into OfflineDistrict and OfflineUpazila. The two district lists here
     * therefore have different element types and fields.
     */
    @SerializedName("designation_district")
    @Expose
    private ArrayList<District> designationDistrict = null;
    @SerializedName("designation_upazila")
    @Expose
    private ArrayList<Upazila> designationUpazila = null;
    /**
     * listing_contacts and tc_listing both decode into OfflineContact, so both lists share one set
     * of fields. Keys that an entry lacks stay null in that contact.
     */
    @SerializedName("listing_contacts")
    @Expose
    private ArrayList<OfflineContact> listingContacts = null;
    @SerializedName("tc_list")
    @Expose
    private ArrayList<TCList> tcList = null;
    @SerializedName("tc_listing")
    @Expose
    private ArrayList<OfflineContact> tcListing = null;

    public ArrayList<OfflineDistrict> getScDistricts() {
        return scDistricts;
    }

    public void setScDistricts(ArrayList<OfflineDistrict> scDistricts) {
        this.scDistricts = scDistricts;
    }

    public ArrayList<OfflineUpazila> getScUpazilas() {
        return scUpazilas;
    }

    public void setScUpazilas(ArrayList<OfflineUpazila> scUpazilas) {
        this.scUpazilas = scUpazilas;
    }

    public ArrayList<NHQOfficeData> getDesignationNhq() {
        return designationNhq;
    }

    public void setDesignationNhq(ArrayList<NHQOfficeData> designationNhq) {
        this.designationNhq = designationNhq;
    }

    public ArrayList<RegionOfficeData> getDesignationRegion() {
        return designationRegion;
    }

    public void setDesignationRegion(ArrayList<RegionOfficeData> designationRegion) {
        this.designationRegion = designationRegion;
    }

    public ArrayList<District> getDesignationDistrict() {
        return designationDistrict;
    }

    public void setDesignationDistrict(ArrayList<District> designationDistrict) {
        this.designationDistrict = designationDistrict;
    }

    public ArrayList<Upazila> getDesignationUpazila() {
        return designationUpazila;
    }

    public void setDesignationUpazila(ArrayList<Upazila> designationUpazila) {
        this.designationUpazila = designationUpazila;
    }

    public ArrayList<OfflineContact> getListingContacts() {
        return listingContacts;
    }

    public void setListingContacts(ArrayList<OfflineContact> listingContacts) {
        this.listingContacts = listingContacts;
    }

    public ArrayList<TCList> getTcList() {
        return tcList;
    }

    public void setTcList(ArrayList<TCList> tcList) {
        this.tcList = tcList;
    }

    public ArrayList<OfflineContact> getTcListing() {
        return tcListing;
    }

    public void setTcListing(ArrayList<OfflineContact> tcListing) {
        this.tcListing = tcListing;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, which calls the toString of every
        // element. A null list prints as null.
        return "OfflineDataResult{" +
                "scDistricts=" + scDistricts +
                ", scUpazilas=" + scUpazilas +
                ", designationNhq=" + designationNhq +
                ", designationRegion=" + designationRegion +
                ", designationDistrict=" + designationDistrict +
                ", designationUpazila=" + designationUpazila +
                ", listingContacts=" + listingContacts +
                ", tcList=" + tcList +
                ", tcListing=" + tcListing +
                '}';
    }
}
