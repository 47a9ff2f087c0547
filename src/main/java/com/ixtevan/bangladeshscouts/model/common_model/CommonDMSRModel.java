/*
 * Holds four lists of AreaDivision, named division, member, section and region, as one result
 * object that CommonDMSResponse carries next to its status. Each list starts as an empty
 * ArrayList, so a fresh instance returns empty lists rather than null. The setters replace the
 * list reference outright instead of copying it, so the caller and this object then share one
 * list.
 */
package com.ixtevan.bangladeshscouts.model.common_model;

import com.ixtevan.bangladeshscouts.model.AreaDivision;

import java.util.ArrayList;
import java.util.List;

public class CommonDMSRModel {
    private List<AreaDivision> division = new ArrayList<>();
    private List<AreaDivision> member = new ArrayList<>();
    private List<AreaDivision> section = new ArrayList<>();
    private List<AreaDivision> region = new ArrayList<>();

    public List<AreaDivision> getDivision() {
        return division;
    }

    public void setDivision(List<AreaDivision> division) {
        this.division = division;
    }

    public List<AreaDivision> getMember() {
        return member;
    }

    public void setMember(List<AreaDivision> member) {
        this.member = member;
    }

    public List<AreaDivision> getSection() {
        return section;
    }

    public void setSection(List<AreaDivision> section) {
        this.section = section;
    }

    public List<AreaDivision> getRegion() {
        return region;
    }

    public void setRegion(List<AreaDivision> region) {
        this.region = region;
    }

    /**
     * The text for each element comes from AreaDivision's own toString, printed in the order
     * division, member, section, region.
     */
    @Override
    public String toString() {
        return "CommonDMSRModel{" +
                "division=" + division +
                ", member=" + member +
                ", section=" + section +
                ", region=" + region +
                '}';
    }
}
