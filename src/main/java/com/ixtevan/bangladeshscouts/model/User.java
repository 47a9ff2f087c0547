/*
 * Holds one member's profile as a flat set of text fields that are written through setters and
 * read back through getters, with no conversion, checks or derived values. The fields from id
 * through grp_name start as the empty string, while every field declared from birth_id onward
 * starts as null, so callers reading a fresh object must handle both. Three constructors set at
 * most id, username, email and gender, and everything else arrives only through setters or direct
 * package access. Nothing links related fields, so updating one never changes another.
 */
package com.ixtevan.bangladeshscouts.model;

/**
 * Has no equals, hashCode or toString of its own, so two instances with identical field values are
 * unequal under equals and print in the default object form.
 */
public class User {
    /**
     * id and username are the only private fields, and both default to "", so getId() on an object
     * from the no-argument constructor returns "" rather than null unless it is set later.
     */
    private String id = "";
    private String username = "";
    /**
     * The remaining fields have no access modifier, so any class in the model package can read or
     * overwrite them directly without the setters. Each field in this block starts as "": new
     * User().getPhone() returns "", not null.
     */
    String scout_id = "";
    String first_name = "";
    String father_name = "";
    String mother_name = "";
    String gender = "";
    String dob = "";
    String nid = "";
    String phone = "";
    String email = "";
    String present_add = "";
    String permanent_add = "";
    String institute_name = "";
    String join_date = "";
    String unit_name = "";
    String created_on = "";
    String last_login = "";
    String is_verify = "";
    String occupation_name = "";
    String bg_name_en = "";
    String div_name = "";
    String district_name = "";
    String up_th_name = "";
    String region_name = "";
    String dis_name = "";
    String upa_name = "";
    String sc_stage = "";
    String profile_img = "";
    String blood_group = "";
    String sc_req_section_id = "";
    String sc_section_id = "";
    String grp_name = "";
    /**
     * Neither this field nor any field below it has an initializer, so they read as null until
     * set. For example, new User().getBirth_id() returns null while new User().getNid() returns
     * "", and calling getBirth_id().isEmpty() on a fresh object throws NullPointerException.
     */
    String birth_id;
    /**
     * Each comma-separated name in these multi-declarations is its own field, and none of them is
     * given a value here, so all five start as null.
     */
    String sc_region_id ,sc_district_id,sc_upa_tha_id ,sc_group_id ,sc_unit_id ;
    String division_id ,district_id,up_thana_id    ;
    /**
     * Held as text rather than boolean, like is_verify and blood_donate_interested. The class
     * stores whatever string it is given, so callers must agree on the values they compare
     * against.
     */
    String is_request ;
    String religion_id,religion_name ;

    String role_name;
    String badge_name_bn ;
    /**
     * Two parallel sets of ten fields share the same suffixes under the per_ and pre_ prefixes,
     * each set holding ids next to names. The class never copies one set into the other or into
     * permanent_add and present_add, so a caller that wants both forms must set each one.
     */
    String per_division_id,per_district_id,per_upa_tha_id,per_post_office,per_village_house,per_road_block,per_div_name,per_district_name,per_up_th_name,per_po_name;
    String pre_division_id,pre_district_id,pre_upa_tha_id,pre_post_office,pre_village_house,pre_road_block,pre_div_name,pre_district_name,pre_up_th_name,pre_po_name;
    /**
     * curr_class and curr_role_no stay null until their setters run. No numeric parsing happens,
     * so any text is accepted, including non-digits.
     */
    String curr_class ,curr_role_no ;
    String passport_no ;
    String occp_others ;
    String  mother_name_bn ;
    String father_name_bn ;
    String full_name_bn ;

    /**
     * Both fields are text. last_donate_date is stored as given, with no format check and no
     * comparison against other date strings.
     */
    String blood_donate_interested,last_donate_date ;

    /**
     * Although it is declared last, this field, like every field after birth_id, is still null on
     * a new object.
     */
    String  member_type_name ;

    /**
     * Returns the stored reference as is, possibly null. Every accessor below follows the same
     * pattern of a direct field read or write.
     */
    public String getMember_type_name() {
        return member_type_name;
    }

    public void setMember_type_name(String member_type_name) {
        this.member_type_name = member_type_name;
    }

    /**
     * Setters do no trimming or validation. Passing null replaces the stored value with null,
     * including for fields that started as "".
     */
    public void setBlood_donate_interested(String blood_donate_interested) {
        this.blood_donate_interested = blood_donate_interested;
    }
    public void setLast_donate_date(String last_donate_date) {
        this.last_donate_date = last_donate_date;
    }



    public String getLast_donate_date() {
        return last_donate_date;
    }

    public String getBlood_donate_interested() {
        return blood_donate_interested;
    }

    /**
     * The _bn name fields are stored separately from first_name, father_name and mother_name, so
     * setting one never fills the other.
     */
    public void setFull_name_bn(String full_name_bn) {
        this.full_name_bn = full_name_bn;
    }

    public void setFather_name_bn(String father_name_bn) {
        this.father_name_bn = father_name_bn;
    }

    public void setMother_name_bn(String mother_name_bn) {
        this.mother_name_bn = mother_name_bn;
    }

    public void setPassport_no(String passport_no) {
        this.passport_no = passport_no;
    }

    public void setOccp_others(String occp_others) {
        this.occp_others = occp_others;
    }

    /**
     * Setting any pre_ part, such as the village or road text, leaves present_add untouched, so
     * the combined and split forms can disagree if only one is updated.
     */
    public void setPre_village_house(String pre_village_house) {
        this.pre_village_house = pre_village_house;
    }

    public void setPre_road_block(String pre_road_block) {
        this.pre_road_block = pre_road_block;
    }

    public void setPre_division_id(String pre_division_id) {
        this.pre_division_id = pre_division_id;
    }

    public void setPre_district_id(String pre_district_id) {
        this.pre_district_id = pre_district_id;
    }

    public void setPre_upa_tha_id(String pre_upa_tha_id) {
        this.pre_upa_tha_id = pre_upa_tha_id;
    }

    public void setPre_post_office(String pre_post_office) {
        this.pre_post_office = pre_post_office;
    }

    /**
     * Works like the pre_ setters above, but for the per_ set. An id and its matching name, such
     * as per_division_id and per_div_name, are set by separate calls and are never checked against
     * each other.
     */
    public void setPer_village_house(String per_village_house) {
        this.per_village_house = per_village_house;
    }

    public void setPer_road_block(String per_road_block) {
        this.per_road_block = per_road_block;
    }

    public void setPer_division_id(String per_division_id) {
        this.per_division_id = per_division_id;
    }

    public void setPer_upa_tha_id(String per_upa_tha_id) {
        this.per_upa_tha_id = per_upa_tha_id;
    }

    public void setPer_district_id(String per_district_id) {
        this.per_district_id = per_district_id;
    }

    public void setPer_post_office(String per_post_office) {
        this.per_post_office = per_post_office;
    }

    public void setCurr_class(String curr_class) {
        this.curr_class = curr_class;
    }

    public void setCurr_role_no(String curr_role_no) {
        this.curr_role_no = curr_role_no;
    }

    /**
     * Only stores the name text. The name is not looked up from pre_division_id, so the two are
     * kept in step only by the caller.
     */
    public void setPre_div_name(String pre_div_name) {
        this.pre_div_name = pre_div_name;
    }

    public void setPer_div_name(String per_div_name) {
        this.per_div_name = per_div_name;
    }

    public void setPre_district_name(String pre_district_name) {
        this.pre_district_name = pre_district_name;
    }

    public void setPer_district_name(String per_district_name) {
        this.per_district_name = per_district_name;
    }

    public void setPre_up_th_name(String pre_up_th_name) {
        this.pre_up_th_name = pre_up_th_name;
    }

    public void setPer_up_th_name(String per_up_th_name) {
        this.per_up_th_name = per_up_th_name;
    }

    public void setPre_po_name(String pre_po_name) {
        this.pre_po_name = pre_po_name;
    }

    public void setPer_po_name(String per_po_name) {
        this.per_po_name = per_po_name;
    }

    public void setBadge_name_bn(String badge_name_bn) {
        this.badge_name_bn = badge_name_bn;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getFull_name_bn() {
        return full_name_bn;
    }

    public String getFather_name_bn() {
        return father_name_bn;
    }

    public String getMother_name_bn() {
        return mother_name_bn;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public String getOccp_others() {
        return occp_others;
    }

    public String getPre_village_house() {
        return pre_village_house;
    }

    public String getPre_road_block() {
        return pre_road_block;
    }

    public String getPre_division_id() {
        return pre_division_id;
    }

    public String getPre_district_id() {
        return pre_district_id;
    }

    public String getPre_upa_tha_id() {
        return pre_upa_tha_id;
    }

    public String getPre_post_office() {
        return pre_post_office;
    }

    public String getPer_village_house() {
        return per_village_house;
    }

    public String getPer_road_block() {
        return per_road_block;
    }

    public String getPer_division_id() {
        return per_division_id;
    }

    public String getPer_upa_tha_id() {
        return per_upa_tha_id;
    }

    public String getPer_district_id() {
        return per_district_id;
    }

    public String getPer_post_office() {
        return per_post_office;
    }

    public String getCurr_class() {
        return curr_class;
    }

    public String getCurr_role_no() {
        return curr_role_no;
    }

    public String getPre_div_name() {
        return pre_div_name;
    }

    public String getPer_div_name() {
        return per_div_name;
    }

    public String getPre_district_name() {
        return pre_district_name;
    }

    public String getPer_district_name() {
        return per_district_name;
    }

    public String getPre_up_th_name() {
        return pre_up_th_name;
    }

    public String getPer_up_th_name() {
        return per_up_th_name;
    }

    public String getPre_po_name() {
        return pre_po_name;
    }

    public String getPer_po_name() {
        return per_po_name;
    }

    public String getBadge_name_bn() {
        return badge_name_bn;
    }

    public String getRole_name() {
        return role_name;
    }

    /**
     * religion_id and religion_name are set independently, so setting the id leaves the name null
     * unless it is set separately.
     */
    public void setReligion_name(String religion_name) {
        this.religion_name = religion_name;
    }

    public void setReligion_id(String religion_id) {
        this.religion_id = religion_id;
    }

    public String getReligion_name() {
        return religion_name;
    }

    public String getReligion_id() {
        return religion_id;
    }

    /**
     * Stored as text. getIs_request() returns null on a new object, while getIs_verify() returns
     * "".
     */
    public void setIs_request(String is_request) {
        this.is_request = is_request;
    }

    /**
     * Each sc_ id setter stores one value on its own. Nothing checks the five sc_ ids against each
     * other or against region_name, dis_name, upa_name or grp_name.
     */
    public void setSc_region_id(String sc_region_id) {
        this.sc_region_id = sc_region_id;
    }

    public void setSc_district_id(String sc_district_id) {
        this.sc_district_id = sc_district_id;
    }

    public void setSc_upa_tha_id(String sc_upa_tha_id) {
        this.sc_upa_tha_id = sc_upa_tha_id;
    }

    public void setSc_group_id(String sc_group_id) {
        this.sc_group_id = sc_group_id;
    }

    public void setSc_unit_id(String sc_unit_id) {
        this.sc_unit_id = sc_unit_id;
    }

    /**
     * division_id, district_id and up_thana_id are separate from the pre_ and per_ ids and from
     * div_name, district_name and up_th_name. Each is written only by its own setter.
     */
    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setUp_thana_id(String up_thana_id) {
        this.up_thana_id = up_thana_id;
    }

    public String getIs_request() {
        return is_request;
    }

    public String getSc_region_id() {
        return sc_region_id;
    }

    public String getSc_district_id() {
        return sc_district_id;
    }

    public String getSc_upa_tha_id() {
        return sc_upa_tha_id;
    }

    public String getSc_group_id() {
        return sc_group_id;
    }

    public String getSc_unit_id() {
        return sc_unit_id;
    }

    public String getDivision_id() {
        return division_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getUp_thana_id() {
        return up_thana_id;
    }

    /**
     * Sets only id, and every other field keeps its declared default, so username stays "" and
     * passport_no stays null. A null argument is stored as null.
     */
    public User(String id) {
        this.id = id;
    }

    /**
     * Sets id, username, email and gender in one call and stores the arguments as given, without
     * checks. first_name and the other fields initialized to "" stay "", and the rest stay null.
     */
    public User(String id, String username, String email, String gender) {
        this.id = id;
        this.username = username;
        this.email = email;
        this.gender = gender;
    }

    /**
     * Leaves every field at its declared default, to be filled field by field through the setters.
     */
    public User() {

    }

    public void setScout_id(String scout_id) {
        this.scout_id = scout_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }


    /**
     * dob, join_date, created_on and last_login are plain strings with no parsing, so a badly
     * formed or differently formatted value is stored unchanged.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * blood_group and bg_name_en are two independent fields. Setting one leaves the other at its
     * previous value, so they can hold different text.
     */
    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setBirth_id(String birth_id) {
        this.birth_id = birth_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresent_add(String present_add) {
        this.present_add = present_add;
    }

    public void setPermanent_add(String permanent_add) {
        this.permanent_add = permanent_add;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public void setSc_req_section_id(String sc_req_section_id) {
        this.sc_req_section_id = sc_req_section_id;
    }

    public void setSc_section_id(String sc_section_id) {
        this.sc_section_id = sc_section_id;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    /**
     * is_verify starts as "" rather than null, so callers testing it should expect the empty
     * string on a fresh object.
     */
    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public void setSc_stage(String sc_stage) {
        this.sc_stage = sc_stage;
    }

    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public void setBg_name_en(String bg_name_en) {
        this.bg_name_en = bg_name_en;
    }

    public void setDiv_name(String div_name) {
        this.div_name = div_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setUp_th_name(String up_th_name) {
        this.up_th_name = up_th_name;
    }

    /**
     * region_name, dis_name and upa_name are stored apart from div_name, district_name and
     * up_th_name, and the class never fills one trio from the other.
     */
    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

    public void setUpa_name(String upa_name) {
        this.upa_name = upa_name;
    }

    public void setGrp_name(String grp_name) {
        this.grp_name = grp_name;
    }

    /**
     * Overwrites any id given to a constructor. Passing null makes getId() return null even though
     * the field began as "".
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getScout_id() {
        return scout_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getDob() {
        return dob;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public String getNid() {
        return nid;
    }

    /**
     * Returns null until setBirth_id is called, whereas getNid() and the other getters for fields
     * declared before birth_id return "" on a fresh object.
     */
    public String getBirth_id() {
        return birth_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPresent_add() {
        return present_add;
    }

    public String getPermanent_add() {
        return permanent_add;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public String getJoin_date() {
        return join_date;
    }

    public String getSc_req_section_id() {
        return sc_req_section_id;
    }

    public String getSc_section_id() {
        return sc_section_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getLast_login() {
        return last_login;
    }

    /**
     * Returns the raw text, which the class never treats as a boolean, so any test of it is a
     * string comparison done by the caller.
     */
    public String getIs_verify() {
        return is_verify;
    }

    public String getSc_stage() {
        return sc_stage;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public String getBg_name_en() {
        return bg_name_en;
    }

    public String getDiv_name() {
        return div_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getUp_th_name() {
        return up_th_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getDis_name() {
        return dis_name;
    }

    public String getUpa_name() {
        return upa_name;
    }

    public String getGrp_name() {
        return grp_name;
    }
    /**
     * username starts as "" and can be replaced here with any text, including null. No uniqueness
     * check is made.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns "" for an object from the no-argument constructor, or else whatever id a constructor
     * or setId stored.
     */
    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns gender as stored: "" unless it was given to the four-argument constructor or to
     * setGender.
     */
    public String getGender() {
        return gender;
    }
}
