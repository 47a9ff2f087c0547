/*
 * Carries one person's record as flat string fields with a plain getter and setter for each:
 * names, identity numbers, contact details, address parts with the pre_ prefix, sc_ prefixed
 * values, and class, role number, organisation and institute details. Every field starts as an
 * empty string, so on a new instance no getter returns null until a setter is passed null. Setters
 * store the given value unchanged with no checks, and toString dumps every field.
 */
package com.ixtevan.bangladeshscouts.model.info_model;

public class SubmitInfoModel {
    /**
     * Every field is a String, including dob, sc_joinDate and phone, so no format or date parsing
     * happens in this class; whatever text a caller sets is exactly what the matching getter
     * returns.
     */
    private String id = "";
    private String username = "";
    private String first_name = "";
    private String father_name = "";
    private String mother_name = "";
    /**
     * The _bn fields sit beside their plain counterparts, but nothing links them: setting
     * father_name never touches father_name_bn, and full_name_bn pairs with first_name rather than
     * a full-name field, so the two sides are not field-for-field mirrors.
     */
    private String full_name_bn = "";
    private String father_name_bn = "";
    private String mother_name_bn = "";
    private String gender = "";
    private String dob = "";
    private String nid = "";
    private String birth_id = "";
    private String region_name = "";
    private String blood_group = "";
    private String phone = "";
    private String email = "";
    private String profile_img = "";
    /**
     * The pre_ fields are independent strings; pre_post_office and pre_po_name are two separate
     * fields and may hold different values.
     */
    private String pre_village_house = "";
    private String pre_village_house_bn = "";
    private String pre_road_block = "";
    private String pre_road_block_bn = "";
    private String pre_post_office = "";
    private String pre_div_name = "";
    private String pre_district_name = "";
    private String pre_up_th_name = "";
    private String pre_po_name = "";
    /**
     * sc_cub, sc_scout and sc_rover are separate strings, so nothing here stops more than one of
     * them being filled or all of them being left empty.
     */
    private String sc_applicationType = "";
    private String sc_cub = "";
    private String sc_scout = "";
    private String sc_rover = "";
    private String sc_joinDate = "";
    private String sc_memberType = "";
    private String sc_section = "";
    /**
     * badge_name_bn has no plain counterpart, unlike the name fields above.
     */
    private String badge_name_bn = "";
    private String role_name = "";
    private String grp_address = "";
    private String unit_name = "";
    /**
     * The curr_ fields are plain text like the rest; curr_role_no is a string, so leading zeros or
     * non-digit characters are kept as given.
     */
    private String curr_class = "";
    private String curr_role_no = "";
    private String curr_org = "";
    private String curr_desig = "";
    private String institute_name = "";

    /**
     * Returns the empty string, not null, on a fresh instance because of the field's initialiser.
     */
    public String getId() {
        return id;
    }

    /**
     * Accepts null; after that getId returns null and toString prints id='null'.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * Stores the value as passed; the first name is kept on its own, so a caller wanting a full
     * name must build it from this and other fields.
     */
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getFull_name_bn() {
        return full_name_bn;
    }

    public void setFull_name_bn(String full_name_bn) {
        this.full_name_bn = full_name_bn;
    }

    public String getFather_name_bn() {
        return father_name_bn;
    }

    public void setFather_name_bn(String father_name_bn) {
        this.father_name_bn = father_name_bn;
    }

    public String getMother_name_bn() {
        return mother_name_bn;
    }

    public void setMother_name_bn(String mother_name_bn) {
        this.mother_name_bn = mother_name_bn;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    /**
     * No date format is checked, so any string, including an empty one, is accepted and returned
     * unchanged.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getNid() {
        return nid;
    }

    /**
     * nid and birth_id are independent; both, either or neither may be filled, as nothing in this
     * class requires one of them.
     */
    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getBirth_id() {
        return birth_id;
    }

    public void setBirth_id(String birth_id) {
        this.birth_id = birth_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The number is kept exactly as passed, with no trimming or format check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * No format check is made; an empty string stays empty and is not turned into null.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfile_img() {
        return profile_img;
    }

    /**
     * Holds only a string, not image data, so whatever reference the caller supplies is stored as
     * it is.
     */
    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    public String getPre_village_house() {
        return pre_village_house;
    }

    public void setPre_village_house(String pre_village_house) {
        this.pre_village_house = pre_village_house;
    }

    public String getPre_village_house_bn() {
        return pre_village_house_bn;
    }

    public void setPre_village_house_bn(String pre_village_house_bn) {
        this.pre_village_house_bn = pre_village_house_bn;
    }

    public String getPre_road_block() {
        return pre_road_block;
    }

    public void setPre_road_block(String pre_road_block) {
        this.pre_road_block = pre_road_block;
    }

    public String getPre_road_block_bn() {
        return pre_road_block_bn;
    }

    public void setPre_road_block_bn(String pre_road_block_bn) {
        this.pre_road_block_bn = pre_road_block_bn;
    }

    public String getPre_post_office() {
        return pre_post_office;
    }

    public void setPre_post_office(String pre_post_office) {
        this.pre_post_office = pre_post_office;
    }

    public String getPre_div_name() {
        return pre_div_name;
    }

    public void setPre_div_name(String pre_div_name) {
        this.pre_div_name = pre_div_name;
    }

    public String getPre_district_name() {
        return pre_district_name;
    }

    public void setPre_district_name(String pre_district_name) {
        this.pre_district_name = pre_district_name;
    }

    public String getPre_up_th_name() {
        return pre_up_th_name;
    }

    public void setPre_up_th_name(String pre_up_th_name) {
        this.pre_up_th_name = pre_up_th_name;
    }

    public String getPre_po_name() {
        return pre_po_name;
    }

    public void setPre_po_name(String pre_po_name) {
        this.pre_po_name = pre_po_name;
    }

    public String getSc_applicationType() {
        return sc_applicationType;
    }

    public void setSc_applicationType(String sc_applicationType) {
        this.sc_applicationType = sc_applicationType;
    }

    public String getSc_cub() {
        return sc_cub;
    }

    public void setSc_cub(String sc_cub) {
        this.sc_cub = sc_cub;
    }

    public String getSc_scout() {
        return sc_scout;
    }

    public void setSc_scout(String sc_scout) {
        this.sc_scout = sc_scout;
    }

    public String getSc_rover() {
        return sc_rover;
    }

    public void setSc_rover(String sc_rover) {
        this.sc_rover = sc_rover;
    }

    public String getSc_joinDate() {
        return sc_joinDate;
    }

    /**
     * Like dob, the join date is free text; ordering or comparing dates needs parsing done
     * elsewhere.
     */
    public void setSc_joinDate(String sc_joinDate) {
        this.sc_joinDate = sc_joinDate;
    }

    public String getSc_memberType() {
        return sc_memberType;
    }

    /**
     * Stored as given; this class does not check it against sc_section or the sc_cub, sc_scout and
     * sc_rover values.
     */
    public void setSc_memberType(String sc_memberType) {
        this.sc_memberType = sc_memberType;
    }

    public String getSc_section() {
        return sc_section;
    }

    public void setSc_section(String sc_section) {
        this.sc_section = sc_section;
    }

    public String getBadge_name_bn() {
        return badge_name_bn;
    }

    public void setBadge_name_bn(String badge_name_bn) {
        this.badge_name_bn = badge_name_bn;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getGrp_address() {
        return grp_address;
    }

    public void setGrp_address(String grp_address) {
        this.grp_address = grp_address;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getCurr_class() {
        return curr_class;
    }

    public void setCurr_class(String curr_class) {
        this.curr_class = curr_class;
    }

    public String getCurr_role_no() {
        return curr_role_no;
    }

    public void setCurr_role_no(String curr_role_no) {
        this.curr_role_no = curr_role_no;
    }

    public String getCurr_org() {
        return curr_org;
    }

    public void setCurr_org(String curr_org) {
        this.curr_org = curr_org;
    }

    public String getCurr_desig() {
        return curr_desig;
    }

    public void setCurr_desig(String curr_desig) {
        this.curr_desig = curr_desig;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    /**
     * Builds one line listing all 42 fields in declaration order, each value wrapped in single
     * quotes; a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "SubmitInfoModel{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", first_name='" + first_name + '\'' +
                ", father_name='" + father_name + '\'' +
                ", mother_name='" + mother_name + '\'' +
                ", full_name_bn='" + full_name_bn + '\'' +
                ", father_name_bn='" + father_name_bn + '\'' +
                ", mother_name_bn='" + mother_name_bn + '\'' +
                ", gender='" + gender + '\'' +
                ", dob='" + dob + '\'' +
                ", nid='" + nid + '\'' +
                ", birth_id='" + birth_id + '\'' +
                ", region_name='" + region_name + '\'' +
                ", blood_group='" + blood_group + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", profile_img='" + profile_img + '\'' +
                ", pre_village_house='" + pre_village_house + '\'' +
                ", pre_village_house_bn='" + pre_village_house_bn + '\'' +
                ", pre_road_block='" + pre_road_block + '\'' +
                ", pre_road_block_bn='" + pre_road_block_bn + '\'' +
                ", pre_post_office='" + pre_post_office + '\'' +
                ", pre_div_name='" + pre_div_name + '\'' +
                ", pre_district_name='" + pre_district_name + '\'' +
                ", pre_up_th_name='" + pre_up_th_name + '\'' +
                ", pre_po_name='" + pre_po_name + '\'' +
                ", sc_applicationType='" + sc_applicationType + '\'' +
                ", sc_cub='" + sc_cub + '\'' +
                ", sc_scout='" + sc_scout + '\'' +
                ", sc_rover='" + sc_rover + '\'' +
                ", sc_joinDate='" + sc_joinDate + '\'' +
                ", sc_memberType='" + sc_memberType + '\'' +
                ", sc_section='" + sc_section + '\'' +
                ", badge_name_bn='" + badge_name_bn + '\'' +
                ", role_name='" + role_name + '\'' +
                ", grp_address='" + grp_address + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", curr_class='" + curr_class + '\'' +
                ", curr_role_no='" + curr_role_no + '\'' +
                ", curr_org='" + curr_org + '\'' +
                ", curr_desig='" + curr_desig + '\'' +
                ", institute_name='" + institute_name + '\'' +
                '}';
    }
}
