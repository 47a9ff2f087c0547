/*
 * Holds one office's contact details, which Gson fills from the snake_case keys named in the
 * annotations, and passes them between screens as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the five strings in the same order: name, address, phone, email, url.
 * A new field must go in at the same place in both, or every value after it shifts into the wrong
 * field.
 */
package com.ixtevan.bangladeshscouts.directoryModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An office's contact address (region, district, upazila or group office), handed to
 * ContactAddressActivity under the key "Address".
 */
public class Address implements Parcelable {
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("office_address")
    @Expose
    private String officeAddress;
    @SerializedName("office_phone")
    @Expose
    private String officePhone;
    @SerializedName("office_email")
    @Expose
    private String officeEmail;
    @SerializedName("office_url")
    @Expose
    private String officeUrl;

    /**
     * Reads in exactly the order writeToParcel wrote, and is reached through CREATOR when an
     * Address is rebuilt from a Parcel.
     */
    protected Address(Parcel in) {
        officeName = in.readString();
        officeAddress = in.readString();
        officePhone = in.readString();
        officeEmail = in.readString();
        officeUrl = in.readString();
    }

    /**
     * Lets the platform rebuild an Address taken from an Intent extra or a Bundle; newArray gives
     * an array of nulls of the requested size.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getOfficeEmail() {
        return officeEmail;
    }

    public String getOfficeUrl() {
        return officeUrl;
    }

    @Override
    public int describeContents() {
        // 0 means none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(officeName);
        dest.writeString(officeAddress);
        dest.writeString(officePhone);
        dest.writeString(officeEmail);
        dest.writeString(officeUrl);
    }

    @Override
    public String toString() {
        // Only the name and address are printed; phone, email and url are left out of the log
        // text.
        return "Address{" +
                "officeName='" + officeName + '\'' +
                ", officeAddress='" + officeAddress + '\'' +
                '}';
    }
}
