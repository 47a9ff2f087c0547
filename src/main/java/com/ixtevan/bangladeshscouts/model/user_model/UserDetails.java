/*
 * Extends User with the extra profile fields of the user_details reply, so one object carries the
 * whole cached profile. Each field name matches its JSON key exactly, so renaming a field changes
 * the key it maps to. Every field is a plain String with a getter and setter that do no checks and
 * no conversion.
 */
package com.ixtevan.bangladeshscouts.model.user_model;

import com.ixtevan.bangladeshscouts.model.User;

/**
 * One member's profile as the user_details reply and the cached profile hold it: the fields of
 * User plus those only this reply carries. Field names are the JSON keys.
 */
public class UserDetails extends User {
    /**
     * All of these are Strings, the ..._id fields included, so callers compare text rather than
     * numbers, and an empty string and null are different values here.
     */
    private String badge_type_name_bn;
    private String curr_desig;
    private String curr_institute_id;
    private String curr_org;
    private String dis_name_en;
    private String grp_address;
    private String is_interested;
    /**
     * Kept as the text the reply gives; nothing here parses it as a date or time.
     */
    private String lastlogin;
    private String member_id;
    private String occupation_id;
    private String phone2;
    private String phone_emergency;
    private String pre_road_block_bn;
    private String pre_village_house_bn;
    private String qr_img;
    private String region_name_en;
    private String role_type_name_bn;
    private String role_type_name_en;
    /**
     * The badge and role ids are kept alongside their names (badge_type_name_bn, role_type_name_bn
     * and role_type_name_en), and nothing here keeps an id and its name in step.
     */
    private String sc_badge_id;
    private String sc_cub;
    private String sc_role_id;
    private String sc_rover;
    private String sc_scout;
    private String upa_name_en;

    public String getBadge_type_name_bn() {
        return badge_type_name_bn;
    }

    public void setBadge_type_name_bn(String badge_type_name_bn) {
        this.badge_type_name_bn = badge_type_name_bn;
    }

    public String getCurr_desig() {
        return curr_desig;
    }

    public void setCurr_desig(String curr_desig) {
        this.curr_desig = curr_desig;
    }

    /**
     * The setter comes before the getter here, unlike the other pairs; the two behave the same
     * way.
     */
    public void setCurr_institute_id(String curr_institute_id) {
        this.curr_institute_id = curr_institute_id;
    }

    public String getCurr_institute_id() {
        return curr_institute_id;
    }

    public String getCurr_org() {
        return curr_org;
    }

    public void setCurr_org(String curr_org) {
        this.curr_org = curr_org;
    }

    public String getDis_name_en() {
        return dis_name_en;
    }

    public void setDis_name_en(String dis_name_en) {
        this.dis_name_en = dis_name_en;
    }

    /**
     * grp_address can be set but has no getter in this class. Gson reads and writes fields
     * directly, so the value still goes into any JSON made from this object.
     */
    public void setGrp_address(String grp_address) {
        this.grp_address = grp_address;
    }

    public String getIs_interested() {
        return is_interested;
    }

    public void setIs_interested(String is_interested) {
        this.is_interested = is_interested;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * occupation_id also has a setter and no getter; outside code reaches its value only through
     * field-based serialization.
     */
    public void setOccupation_id(String occupation_id) {
        this.occupation_id = occupation_id;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone_emergency() {
        return phone_emergency;
    }

    public void setPhone_emergency(String phone_emergency) {
        this.phone_emergency = phone_emergency;
    }

    public String getPre_road_block_bn() {
        return pre_road_block_bn;
    }

    public void setPre_road_block_bn(String pre_road_block_bn) {
        this.pre_road_block_bn = pre_road_block_bn;
    }

    public String getPre_village_house_bn() {
        return pre_village_house_bn;
    }

    public void setPre_village_house_bn(String pre_village_house_bn) {
        this.pre_village_house_bn = pre_village_house_bn;
    }

    /**
     * qr_img has a setter and no getter either, so its text is reached the same way as
     * grp_address.
     */
    public void setQr_img(String qr_img) {
        this.qr_img = qr_img;
    }

    public String getRegion_name_en() {
        return region_name_en;
    }

    public void setRegion_name_en(String region_name_en) {
        this.region_name_en = region_name_en;
    }

    public String getRole_type_name_bn() {
        return role_type_name_bn;
    }

    public void setRole_type_name_bn(String role_type_name_bn) {
        this.role_type_name_bn = role_type_name_bn;
    }

    public String getRole_type_name_en() {
        return role_type_name_en;
    }

    public void setRole_type_name_en(String role_type_name_en) {
        this.role_type_name_en = role_type_name_en;
    }

    public String getSc_badge_id() {
        return sc_badge_id;
    }

    public void setSc_badge_id(String sc_badge_id) {
        this.sc_badge_id = sc_badge_id;
    }

    /**
     * sc_cub, sc_rover and sc_scout are free text like the rest of the fields, so any meaning in
     * their values is left to the caller.
     */
    public String getSc_cub() {
        return sc_cub;
    }

    public void setSc_cub(String sc_cub) {
        this.sc_cub = sc_cub;
    }

    public String getSc_role_id() {
        return sc_role_id;
    }

    public void setSc_role_id(String sc_role_id) {
        this.sc_role_id = sc_role_id;
    }

    public String getSc_rover() {
        return sc_rover;
    }

    public void setSc_rover(String sc_rover) {
        this.sc_rover = sc_rover;
    }

    public String getSc_scout() {
        return sc_scout;
    }

    public void setSc_scout(String sc_scout) {
        this.sc_scout = sc_scout;
    }

    public String getUpa_name_en() {
        return upa_name_en;
    }

    public void setUpa_name_en(String upa_name_en) {
        this.upa_name_en = upa_name_en;
    }
}
