/*
 * Holds one contact record decoded by Gson from JSON and lets it travel between Android components
 * as a Parcelable. Each of its thirty String fields is bound to a snake_case or mixed-case key
 * through @SerializedName. writeToParcel and the Parcel constructor move the same fields in one
 * fixed sequence, and CREATOR is what the platform calls to rebuild an instance from that
 * sequence. Getters and setters give plain access to each field, and toString prints all of them
 * in the parcel sequence.
 */
package com.ixtevan.bangladeshscouts.offlineData.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson stores numeric JSON values for keys such as id, tc_id or
 * sc_district_id as text. Any matching of these ids against other records therefore has to compare
 * strings, not numbers.
 */
public class OfflineContact implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("office_type_name")
    @Expose
    private String officeTypeName;

    @SerializedName("committee_designation_name")
    @Expose
    private String committeeDesignationName;

    @SerializedName("committee_designation_name_en")
    @Expose
    private String committeeDesignationNameEn;

    /**
     * scout_id and scoutID are two separate JSON keys held in two fields, and Gson fills each only
     * from its own key. A record can therefore have one of them set and the other null, and the
     * parcel carries both.
     */
    @SerializedName("scout_id")
    @Expose
    private String scoutId;

    @SerializedName("scoutID")
    @Expose
    private String scoutID;

    @SerializedName("scout_desig_id")
    @Expose
    private String scoutDesigId;

    @SerializedName("tc_id")
    @Expose
    private String tcId;

    @SerializedName("tc_name")
    @Expose
    private String tcName;

    @SerializedName("tc_designation_name")
    @Expose
    private String tcDesignationName;

    @SerializedName("name")
    @Expose
    private String name;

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

    @SerializedName("sc_region_id")
    @Expose
    private String scRegionId;

    @SerializedName("sc_district_id")
    @Expose
    private String scDistrictId;

    @SerializedName("sc_upzaila_id")
    @Expose
    private String scUpzailaId;

    @SerializedName("sc_group_id")
    @Expose
    private String scGroupId;

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    @SerializedName("image_file")
    @Expose
    private String imageFile;

    @SerializedName("others_info")
    @Expose
    private String othersInfo;

    @SerializedName("office_level")
    @Expose
    private String officeLevel;

    @SerializedName("region_name_en")
    @Expose
    private String regionNameEn;

    @SerializedName("dis_name_en")
    @Expose
    private String disNameEn;

    @SerializedName("upa_name_en")
    @Expose
    private String upaNameEn;

    @SerializedName("grp_name")
    @Expose
    private String grpName;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("working_area")
    @Expose
    private String workingArea;

    /**
     * Rebuilds a contact by reading strings in exactly the order writeToParcel wrote them. The
     * parcel holds no field names, so adding, removing or moving a line here without the same
     * change in writeToParcel shifts every later value into the wrong field. For example, swapping
     * the first two reads would put the committee designation into officeTypeName.
     */
    protected OfflineContact(Parcel in) {
        // A null passed to writeString comes back as null from readString, so fields that were
        // absent in the JSON stay null after the round trip.
        officeTypeName = in.readString();
        committeeDesignationName = in.readString();
        committeeDesignationNameEn = in.readString();
        scoutId = in.readString();
        scoutID = in.readString();
        // The sequence is not the declaration order: id is read sixth, after scoutID, because that
        // is where writeToParcel puts it.
        id = in.readString();
        scoutDesigId = in.readString();
        tcId = in.readString();
        tcName = in.readString();
        tcDesignationName = in.readString();
        name = in.readString();
        nameBn = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        profeDesig = in.readString();
        scRegionId = in.readString();
        scDistrictId = in.readString();
        scUpzailaId = in.readString();
        scGroupId = in.readString();
        profileImg = in.readString();
        imageFile = in.readString();
        othersInfo = in.readString();
        officeLevel = in.readString();
        regionNameEn = in.readString();
        disNameEn = in.readString();
        upaNameEn = in.readString();
        grpName = in.readString();
        status = in.readString();
        workingArea = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it has to stay public,
     * static, final and keep that exact name.
     */
    public static final Creator<OfflineContact> CREATOR = new Creator<OfflineContact>() {
        @Override
        public OfflineContact createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which this nested class can reach
            // because it is declared inside OfflineContact.
            return new OfflineContact(in);
        }

        @Override
        public OfflineContact[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The platform fills
            // those slots itself when reading a typed array of contacts.
            return new OfflineContact[size];
        }
    };


    /**
     * Every accessor below returns or replaces the field reference directly, with no validation or
     * null check. A setter given null stores null, and writeToParcel then carries that null
     * through.
     */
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

    /**
     * Reads the field filled from the scoutID key, which is independent of getScoutId and its
     * scout_id key.
     */
    public String getScoutID() {
        return scoutID;
    }

    public void setScoutID(String scoutID) {
        this.scoutID = scoutID;
    }

    /**
     * id is declared first but sits sixth in the parcel sequence; changing the accessors has no
     * effect on that order.
     */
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

    public String getTcId() {
        return tcId;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public String getTcDesignationName() {
        return tcDesignationName;
    }

    public void setTcDesignationName(String tcDesignationName) {
        this.tcDesignationName = tcDesignationName;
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

    public String getScRegionId() {
        return scRegionId;
    }

    public void setScRegionId(String scRegionId) {
        this.scRegionId = scRegionId;
    }

    public String getScDistrictId() {
        return scDistrictId;
    }

    public void setScDistrictId(String scDistrictId) {
        this.scDistrictId = scDistrictId;
    }

    public String getScUpzailaId() {
        return scUpzailaId;
    }

    public void setScUpzailaId(String scUpzailaId) {
        this.scUpzailaId = scUpzailaId;
    }

    public String getScGroupId() {
        return scGroupId;
    }

    public void setScGroupId(String scGroupId) {
        this.scGroupId = scGroupId;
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

    public String getOfficeLevel() {
        return officeLevel;
    }

    public void setOfficeLevel(String officeLevel) {
        this.officeLevel = officeLevel;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public String getDisNameEn() {
        return disNameEn;
    }

    public void setDisNameEn(String disNameEn) {
        this.disNameEn = disNameEn;
    }

    public String getUpaNameEn() {
        return upaNameEn;
    }

    public void setUpaNameEn(String upaNameEn) {
        this.upaNameEn = upaNameEn;
    }

    public String getGrpName() {
        return grpName;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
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
        // Prints the fields in the same order as the parcel, not the declaration order. String
        // concatenation turns a null field into the text null inside the quotes. A missing value
        // therefore prints as 'null', just like a field that holds the four-letter string null.
        return "OfflineContact{" +
                "officeTypeName='" + officeTypeName + '\'' +
                ", committeeDesignationName='" + committeeDesignationName + '\'' +
                ", committeeDesignationNameEn='" + committeeDesignationNameEn + '\'' +
                ", scoutId='" + scoutId + '\'' +
                ", scoutID='" + scoutID + '\'' +
                ", id='" + id + '\'' +
                ", scoutDesigId='" + scoutDesigId + '\'' +
                ", tcId='" + tcId + '\'' +
                ", tcName='" + tcName + '\'' +
                ", tcDesignationName='" + tcDesignationName + '\'' +
                ", name='" + name + '\'' +
                ", nameBn='" + nameBn + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", profeDesig='" + profeDesig + '\'' +
                ", scRegionId='" + scRegionId + '\'' +
                ", scDistrictId='" + scDistrictId + '\'' +
                ", scUpzailaId='" + scUpzailaId + '\'' +
                ", scGroupId='" + scGroupId + '\'' +
                ", profileImg='" + profileImg + '\'' +
                ", imageFile='" + imageFile + '\'' +
                ", othersInfo='" + othersInfo + '\'' +
                ", officeLevel='" + officeLevel + '\'' +
                ", regionNameEn='" + regionNameEn + '\'' +
                ", disNameEn='" + disNameEn + '\'' +
                ", upaNameEn='" + upaNameEn + '\'' +
                ", grpName='" + grpName + '\'' +
                ", status='" + status + '\'' +
                ", workingArea='" + workingArea + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors, which matches this
        // class writing only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them. writeString
        // accepts null, so no field needs a guard. flags is not consulted because no nested
        // Parcelable is written.
        dest.writeString(officeTypeName);
        dest.writeString(committeeDesignationName);
        dest.writeString(committeeDesignationNameEn);
        dest.writeString(scoutId);
        dest.writeString(scoutID);
        dest.writeString(id);
        dest.writeString(scoutDesigId);
        dest.writeString(tcId);
        dest.writeString(tcName);
        dest.writeString(tcDesignationName);
        dest.writeString(name);
        dest.writeString(nameBn);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(profeDesig);
        dest.writeString(scRegionId);
        dest.writeString(scDistrictId);
        dest.writeString(scUpzailaId);
        dest.writeString(scGroupId);
        dest.writeString(profileImg);
        dest.writeString(imageFile);
        dest.writeString(othersInfo);
        dest.writeString(officeLevel);
        dest.writeString(regionNameEn);
        dest.writeString(disNameEn);
        dest.writeString(upaNameEn);
        dest.writeString(grpName);
        dest.writeString(status);
        dest.writeString(workingArea);
    }

}
