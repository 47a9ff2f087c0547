/*
 * Gson target for one person's profile record. Each @SerializedName key fills a String field, and
 * unlisted JSON keys are ignored. Getters return the stored values and setters overwrite them with
 * no validation, so any field may be null. Gson's String adapter also accepts JSON numbers and
 * booleans as text, so ids sent as numbers still parse. Every field carries @Expose, so a Gson
 * configured with excludeFieldsWithoutExposeAnnotation still maps all of them.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    /**
     * Only the English designation key is mapped here. There is no field for
     * "committee_designation_name".
     */
    @SerializedName("committee_designation_name_en")
    @Expose
    private String committeeDesignationNameEn;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * "scout_id" and "scoutID" below are two different JSON keys in two fields. A payload may fill
     * either one, both or neither, and nothing here reconciles them.
     */
    @SerializedName("scout_id")
    @Expose
    private String scoutId;
    @SerializedName("scoutID")
    @Expose
    private String scoutID;
    /**
     * Kept apart from id and the scout id fields, and never compared with them.
     */
    @SerializedName("scout_desig_id")
    @Expose
    private String scoutDesigId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * This field keeps the key's underscores in its Java name, so its accessors are getBg_name_en
     * and setBg_name_en. Gson matches on the annotation, so renaming the field in Java would not
     * change parsing.
     */
    @SerializedName("bg_name_en")
    @Expose
    private String bg_name_en;
    /**
     * Filled from "name_bn", separately from "name", and not derived from it.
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
     * Plain text from "responsibility", with no structure imposed.
     */
    @SerializedName("responsibility")
    @Expose
    private String responsibility;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("working_area")
    @Expose
    private String workingArea;

    /**
     * "phone_official" is mapped separately from "phone", and there is no fallback between the
     * two.
     */
    @SerializedName("phone_official")
    @Expose
    private String phoneOfficial;

    /**
     * Like phoneOfficial, this field is independent of email. Callers pick which one to use.
     */
    @SerializedName("email_official")
    @Expose
    private String emailOfficial;

    /**
     * Gson creates instances through this no-arg constructor and then sets fields by reflection.
     * It must remain if constructors with parameters are ever added.
     */
    public ProfileData() {
    }


    public String getCommitteeDesignationNameEn() {
        return committeeDesignationNameEn;
    }

    /**
     * Setters store the argument as given, with no trimming, null check or format validation.
     */
    public void setCommitteeDesignationNameEn(String committeeDesignationNameEn) {
        this.committeeDesignationNameEn = committeeDesignationNameEn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScoutId() {
        return scoutId;
    }

    public void setScoutId(String scoutId) {
        this.scoutId = scoutId;
    }

    public String getScoutID() {
        return scoutID;
    }

    public void setScoutID(String scoutID) {
        this.scoutID = scoutID;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBg_name_en() {
        return bg_name_en;
    }

    public void setBg_name_en(String bg_name_en) {
        this.bg_name_en = bg_name_en;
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

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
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

    public String getPhoneOfficial() {
        return phoneOfficial;
    }

    public void setPhoneOfficial(String phoneOfficial) {
        this.phoneOfficial = phoneOfficial;
    }

    public String getEmailOfficial() {
        return emailOfficial;
    }

    public void setEmailOfficial(String emailOfficial) {
        this.emailOfficial = emailOfficial;
    }

    @Override
    public String toString() {
        // Prints all twenty-one fields in declaration order. A missing value shows as
        // scoutID='null', so an absent key and the string "null" look the same.
        return "ProfileData{" +
                "committeeDesignationNameEn='" + committeeDesignationNameEn + '\'' +
                ", id='" + id + '\'' +
                ", scoutId='" + scoutId + '\'' +
                ", scoutID='" + scoutID + '\'' +
                ", scoutDesigId='" + scoutDesigId + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", bg_name_en='" + bg_name_en + '\'' +
                ", nameBn='" + nameBn + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", profeDesig='" + profeDesig + '\'' +
                ", profileImg='" + profileImg + '\'' +
                ", imageFile='" + imageFile + '\'' +
                ", othersInfo='" + othersInfo + '\'' +
                ", responsibility='" + responsibility + '\'' +
                ", status='" + status + '\'' +
                ", workingArea='" + workingArea + '\'' +
                ", phoneOfficial='" + phoneOfficial + '\'' +
                ", emailOfficial='" + emailOfficial + '\'' +
                '}';
    }
}
