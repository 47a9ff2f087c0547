/*
 * Holds the app's shared constants: preference keys, SQLite database and table names, activity
 * request codes, a contacts column list and a base64 image prefix. Other code only reads these
 * values; this class has no behavior of its own.
 */
package com.ixtevan.bangladeshscouts.utils;

import android.provider.ContactsContract;

public class CommonContents {
    public static final String INTENT_KEY_LOGIN = "INTENT_KEY_LOGIN";

    /**
     * Column list for a ContactsContract query. A cursor built from it returns the columns in this
     * order, so index 0 is _ID and index 4 is PHOTO_ID.
     */
    public static String[] CONTACTS_PROJECTION = new String[]{

            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Data.PHOTO_ID
    };

    public static String DATABASE_NAME = "SmartCareDB";
    public static int DATABASE_VERSION = 1;
    public static String SQL_TABLE_PHONECALL = "PhoneCallInformation";
    public static String SQL_TABLE_CONTACT = "Contact";
    public static String SQL_TABLE_SMS = "SMSInformation";

    public static final String USER_BALANCE = "user_balance";
    public static int OPEN_COUNTER = 50;
    public static String isFirstLogin = "apps_first_login";
    public static String isLoggedIn = "is_loggedin";



    public static String IS_REQUEST = "is_request";
    public static String MOBILE_NUMBER = "mobile_number";
    public static String TAG = "SC";

    public static String FCM_TOKEN = "FCM_TOKEN";
    public static String PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL";

    public static String WELCOME_STATUS = "WELCOME_STATUS";
    /**
     * Holds the same string as IS_REQUEST, so both constants read and write the same stored entry.
     */
    public static String AFTER_PROFILE_IS_REQUEST = "is_request";

    public static final int INTENT_REQUEST_CODE_USER_LOGIN = 420;
    public static final int INTENT_REQUEST_CODE_IMAGE_URL = 4200;
    /** Timeout of the requests that send a form or a choice; they are not retried, so none is sent twice. */
    public static final int REQUEST_TIMEOUT_MS = 30000;


    public static String USER_LOGIN_SESSION_TYPE = "USER_LOGIN_SESSION_TYPE";
    public static String USER_TOKEN = "token";
    public static String USER_ID = "USER_ID";
    public static String USER_DETAILS_OBJ="USER_DETAILS_OBJ";
    public static String SUBMIT_STATUS = "SUBMIT_STATUS";
    public static String DIVISION_LIST = "DIVISION_LIST";
    public static String SCOUT_MEMBER_LIST = "SCOUT_MEMBER_LIST";
    public static String SCOUT_SECTION_LIST = "SCOUT_SECTION_LIST";
    /**
     * Holds the same string as SCOUT_SECTION_LIST, so saving under either key overwrites the value
     * stored under the other.
     */
    public static String SCOUT_SECTION_TYPE = "SCOUT_SECTION_LIST";
    public static String SCOUT_RELIGION_LIST = "SCOUT_RELIGION_LIST";
    /**
     * Prepending this to base64-encoded JPEG bytes forms a data URI, which lets the image travel
     * as text.
     */
    public static final String PREFIX_BASE64_STRING= "data:image/jpeg;base64,";

}
