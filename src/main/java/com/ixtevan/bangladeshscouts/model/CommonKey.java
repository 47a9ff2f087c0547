/*
 * Public string constants naming user fields. The training details fragment passes ID to
 * CommonFunction.getPreferences to read the value it posts as scout_id.
 */
package com.ixtevan.bangladeshscouts.model;

public class CommonKey {
    public static String ID = "id";
    public static String GROUP_ID = "group_id";
    public static String FIRST_NAME = "first_name";
    public static String LAST_LOGIN = "last_login";
    public static String USER_NAME = "username";
    public static String PASSWORD = "password";
    public static String EMAIL = "email";
    public static String PHOTO = "photo";
    public static String SCOUT_ID = "scout_id";
    public static String ACTIVE = "active";
    public static String CREATED_ON = "created_on";
}
