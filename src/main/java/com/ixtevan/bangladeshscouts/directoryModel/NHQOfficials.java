/*
 * Gson target for one entry of the "result" array in NHQOfficialsListResponse. Each JSON key named
 * in an @SerializedName annotation fills the matching String field, and keys not declared here are
 * ignored. There are no checks, so any field may be null when its key is missing or null. Gson's
 * String adapter also takes JSON numbers and booleans as their text, so numeric ids arrive as
 * strings.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NHQOfficials {
    /**
     * Field names use Java style, while the annotations keep the snake_case JSON keys. Renaming a
     * field leaves parsing unchanged, but editing an annotation string stops that key from being
     * read.
     */
    @SerializedName("office_type_name")
    @Expose
    private String officeTypeName;
    /**
     * This field and committeeDesignationNameEn come from separate keys, and nothing here chooses
     * between them or falls back from one to the other.
     */
    @SerializedName("committee_designation_name")
    @Expose
    private String committeeDesignationName;
    @SerializedName("committee_designation_name_en")
    @Expose
    private String committeeDesignationNameEn;
    /**
     * scoutId, id and scoutDesigId are three independent keys, and this class never relates or
     * compares them.
     */
    @SerializedName("scout_id")
    @Expose
    private String scoutId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("scout_desig_id")
    @Expose
    private String scoutDesigId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from "name_bn", separately from "name", and neither is derived from the other.
     */
    @SerializedName("name_bn")
    @Expose
    private String nameBn;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("profe_desig")
    @Expose
    private String profeDesig;
    /**
     * "profile_img" and "image_file" are distinct keys, stored as raw strings with no path or URL
     * handling.
     */
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    @SerializedName("image_file")
    @Expose
    private String imageFile;
    @SerializedName("others_info")
    @Expose
    private String othersInfo;
    /**
     * Each official's own status, separate from the reply-level status in
     * NHQOfficialsListResponse.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("working_area")
    @Expose
    private String workingArea;

    public String getOfficeTypeName() {
        return officeTypeName;
    }

    public void setOfficeTypeName(String officeTypeName) {
        this.officeTypeName = officeTypeName;
    }

    public String getCommitteeDesignationName() {
        return committeeDesignationName;
    }

    public void setCommitteeDesignationName(String committeeDesignationName) {
        this.committeeDesignationName = committeeDesignationName;
    }

    public String getCommitteeDesignationNameEn() {
        return committeeDesignationNameEn;
    }

    public void setCommitteeDesignationNameEn(String committeeDesignationNameEn) {
        this.committeeDesignationNameEn = committeeDesignationNameEn;
    }

    public String getScoutId() {
        return scoutId;
    }

    public void setScoutId(String scoutId) {
        this.scoutId = scoutId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScoutDesigId() {
        return scoutDesigId;
    }

    public void setScoutDesigId(String scoutDesigId) {
        this.scoutDesigId = scoutDesigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameBn() {
        return nameBn;
    }

    public void setNameBn(String nameBn) {
        this.nameBn = nameBn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfeDesig() {
        return profeDesig;
    }

    public void setProfeDesig(String profeDesig) {
        this.profeDesig = profeDesig;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getOthersInfo() {
        return othersInfo;
    }

    public void setOthersInfo(String othersInfo) {
        this.othersInfo = othersInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkingArea() {
        return workingArea;
    }

    public void setWorkingArea(String workingArea) {
        this.workingArea = workingArea;
    }


    @Override
    public String toString() {
        // Prints all fields in declaration order inside single quotes. A missing value shows as
        // name='null', which looks the same as the literal string "null".
        return "NHQOfficials{" +
                "officeTypeName='" + officeTypeName + '\'' +
                ", committeeDesignationName='" + committeeDesignationName + '\'' +
                ", committeeDesignationNameEn='" + committeeDesignationNameEn + '\'' +
                ", scoutId='" + scoutId + '\'' +
                ", id='" + id + '\'' +
                ", scoutDesigId='" + scoutDesigId + '\'' +
                ", name='" + name + '\'' +
                ", nameBn='" + nameBn + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", profeDesig='" + profeDesig + '\'' +
                ", profileImg='" + profileImg + '\'' +
                ", imageFile='" + imageFile + '\'' +
                ", othersInfo='" + othersInfo + '\'' +
                ", status='" + status + '\'' +
                ", workingArea='" + workingArea + '\'' +
                '}';
    }
}
