/*
 * Supplies fixed id/title lists for the blood group, religion and scout section pickers, and looks
 * up a title by its id. Each list starts with id "0" as a prompt row, and the ids then run upward
 * in insertion order. The lookup methods scan a list from the start and compare trimmed ids
 * without regard to case. They return the title of the first match, or "" when nothing matches.
 */
package com.ixtevan.bangladeshscouts.utils;

import android.util.Log;

import com.ixtevan.bangladeshscouts.model.AreaDivision;
import com.ixtevan.bangladeshscouts.model.SPModel;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * In this list and the two below it, a row's position equals its id. For example, position 3
     * holds id "3", B+, so a picker position maps straight to its id string.
     */
    public static List<SPModel> getAllBloodGroupes() {
        List<SPModel> itemList = new ArrayList<>();
        itemList.add(new SPModel("0", "Select Blood Group"));
        itemList.add(new SPModel("1", "A+"));
        itemList.add(new SPModel("2", "A-"));
        itemList.add(new SPModel("3", "B+"));
        itemList.add(new SPModel("4", "B-"));
        itemList.add(new SPModel("5", "AB+"));
        itemList.add(new SPModel("6", "AB-"));
        itemList.add(new SPModel("7", "O+"));
        itemList.add(new SPModel("8", "O-"));

        return itemList;

    }

    public static List<SPModel> getAllReligion() {
        List<SPModel> itemList = new ArrayList<>();
        itemList.add(new SPModel("0", "--Select Religion--"));
        itemList.add(new SPModel("1", "Islam"));
        itemList.add(new SPModel("2", "Hinduism"));
        itemList.add(new SPModel("3", "Chrishtianity"));
        itemList.add(new SPModel("4", "Buddhism"));
        itemList.add(new SPModel("5", "Sikhism"));
        itemList.add(new SPModel("6", "Jainism"));
        itemList.add(new SPModel("7", "Judaism"));

        return itemList;

    }

    public static List<SPModel> getScoutsSection() {
        List<SPModel> itemList = new ArrayList<>();
        itemList.add(new SPModel("0", "--Select Scouts--"));
        itemList.add(new SPModel("1", "Cub Scout"));
        itemList.add(new SPModel("2", "Scout"));
        itemList.add(new SPModel("3", "Rover Scout"));
        itemList.add(new SPModel("4", "Not Applicable"));

        return itemList;

    }



    /**
     * Returns "" for a null list, an empty list or no match. The id argument and each element's id
     * must be non-null, because both are trimmed. For example, with getScoutsSection() the id " 2
     * " matches "2" and returns "Scout".
     */
    public static String getCommonScoutsSection(List<SPModel>list,String id){
        Log.e("ScoutsSection>",list+"ScoutsSection");
        if (list != null){
            if (list.size()> 0){
                for (int i=0; i<list.size(); i++){
                    if (id.trim().equalsIgnoreCase(list.get(i).getId().trim())){
                        return list.get(i).getSp_title();
                    }
                }
            }

        }
        return "";
    }


    public static String getCommonReligion(List<SPModel>list,String id){
        Log.e("commonList>",list+"");
        if (list != null){
            if (list.size()> 0){
                for (int i=0; i<list.size(); i++){
                    if (id.trim().equalsIgnoreCase(list.get(i).getId().trim())){
                        return list.get(i).getSp_title();
                    }
                }
            }

        }
        return "";
    }

    /**
     * Does the same lookup on AreaDivision items and returns getName(). Unlike the SPModel
     * lookups, this method has no null guard, so the list must be non-null.
     */
    public static String getCommonValue(List<AreaDivision>list,String id){
        Log.e("commonList>",list.toString()+"");
        if (list.size()> 0){
            for (int i=0; i<list.size(); i++){
                if (id.trim().equalsIgnoreCase(list.get(i).getId().trim())){
                    return list.get(i).getName();
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getCommonReligion. With getAllBloodGroupes(), the id "7" returns "O+".
     */
    public static String getBloodGroup(List<SPModel>list,String id){
        Log.e("getBloodGroup>",list+"");
        if (list != null){
            if (list.size()> 0){
                for (int i=0; i<list.size(); i++){
                    if (id.trim().equalsIgnoreCase(list.get(i).getId().trim())){
                        return list.get(i).getSp_title();
                    }
                }
            }

        }
        return "";
    }


}
