/*
 * Holds the endpoint addresses the app calls. Each is built once, when the class loads, by joining
 * a path onto one of three roots or onto the standalone image root. Every root passes through
 * server(), so one system property can move each derived address to another host while keeping its
 * path. Constants ending in "=" are prefixes: the caller appends a query value, such as an id or a
 * term, before sending. All values are fixed after class initialisation, so the property has to be
 * set before the class is first used.
 */
package com.ixtevan.bangladeshscouts.model;

public class URLs {
    /**
     * The system property "scouts.server" (e.g. http://127.0.0.1:8080), when set, replaces the scheme
     * and host of every root below and of UtilsApi's; unset, the roots stay as written.
     */
    private static final String SERVER = System.getProperty("scouts.server");
    /**
     * SERVER must stay declared above these roots. Static fields initialise in textual order and
     * server() reads SERVER, so if SERVER were moved below, it would still be null here and the
     * override would be skipped without any error. The two roots are private; only the built
     * addresses and ROOT_URL_COMMON are exposed.
     */
    private static final String BASE_ROOT_API = server("http://203.0.113.10/portal/api/");
    private static final String ROOT_URL = server("http://service.portal.example/api/");
    /**
     * Unlike the other roots, this one has no trailing slash, so a path joined to it needs its own
     * leading "/".
     */
    public static final String ROOT_URL_COMMON = server("http://203.0.113.10/portal/api");

    public static final String URL_REGISTER = ROOT_URL + "appusers/registration";
    public static final String URL_LOGIN = ROOT_URL + "appusers/login";
    public static final String SECTIION_TYPE = ROOT_URL + "common/scout_section/";
    public static final String RELIGION = ROOT_URL + "common/religion/";
    public static final String ONLINE_APPLICATION = ROOT_URL + "profile/online_application";
    public static final String OCCUPATION_URL = ROOT_URL + "common/occupations";
    public static final String INSTITUTE = ROOT_URL + "common/banbeis_institute";
    public static final String INSTITUTE_LIST = ROOT_URL + "common/institute?term=";
    public static final String EVENT_URL = ROOT_URL + "profile/user_events/?id=";
    public static final String TRAINING_URL = ROOT_URL + "profile/user_training/?id=";
    public static final String UPCOMMING_EVENTS = ROOT_URL + "profile/upcomming_events?id=";
    public static final String UPCOMMING_TRAINING_LIST = ROOT_URL + "profile/upcomming_training?id=";

    public static final String COMMON_DMSR = ROOT_URL + "common/common_dmsr";

    public static final String SERVICE_URL = ROOT_URL + "portal/service_request";
    public static final String SEND_BASIC_INFO_URL = ROOT_URL + "profile/scout_request_application_basic/";
    public static final String SEND_SCOUT_INFO_URL = ROOT_URL + "profile/scout_request_application_scout_info/";
    public static final String UPCOMMING_EVENTS_DETAILS = ROOT_URL + "profile/events_details?event_id=";
    public static final String UPCOMMING_EVENTS_INTEREST = ROOT_URL + "profile/events_status";
    public static final String UPCOMMING_TRAINING_DETAILS = ROOT_URL + "profile/training_details?training_id=";

    public static final String VERYFY_CODE = ROOT_URL + "appusers/verifycode_to_change_password";
    public static final String PASSWORD_CHANGE = ROOT_URL + "appusers/change_password";
    public static final String FORGET_PASSWORD = ROOT_URL + "appusers/forgot_password";
    public static final String MEMBER_TYPE = ROOT_URL + "common/member_type/";
    public static final String RECEIVE_PROFILE_IMG = ROOT_URL + "appusers/receive_profile_img";
    public static final String SEND_PROFILE_IMAGE = ROOT_URL + "common/scout_section/";
    public static final String USER_VERIFICATION = ROOT_URL + "portal/verify_scout_id?scoutID=";

    //dmsr
    public static final String AREA_URL = ROOT_URL + "common/division";
    /**
     * Built on BASE_ROOT_API rather than ROOT_URL, so it targets a different host and path prefix
     * than AREA_URL, even though both end in common/division.
     */
    public static final String DIVISION_URL = BASE_ROOT_API + "common/division/";
    public static final String DISTRICT_URL = ROOT_URL + "common/district/?id=";
    public static final String UPAZILLA_URL = ROOT_URL + "common/upazila_thana/?id=";
    public static final String SCOUT_DISTRICT = ROOT_URL + "common/scout_districts/?id=";

    public static final String AREA_REGION = ROOT_URL + "common/scout_regions";
    public static final String SCOUT_GROUP = ROOT_URL + "common/scout_group/?id=";
    public static final String SCOUT_UNIT = ROOT_URL + "common/scout_unit/?id=";
    public static final String SCOUT_ROLE = ROOT_URL + "common/scout_role/?memberID=";
    public static final String SCOUT_BADGE = ROOT_URL + "common/scout_badge/?memberID=";

    /**
     * Used in two parts: SCOUT_UPOZILA_BASE + id + SCOUT_UPOZILA + upazila value. SCOUT_UPOZILA is
     * only a query fragment, so it does not go through server().
     */
    public static final String SCOUT_UPOZILA_BASE = ROOT_URL + "common/scout_upazila/?id=";
    public static final String SCOUT_UPOZILA = "&upazila=";
    public static final String BLOOD_DOONER_URL = ROOT_URL + "portal/blood_group_search/";
    public static final String BLOOD_SETTING = ROOT_URL + "profile/blood_donate_update/";

    public static final String USER_DETAILS = ROOT_URL + "appusers/user_details/?id=";
    /**
     * Not built from ROOT_URL, so it needs its own server() call to follow the override.
     */
    public static final String IMAGE_URL = server("http://service.portal.example/profile_img/");

    public static String server(String url) {
        return SERVER == null || SERVER.isEmpty() ? url : SERVER.replaceAll("/+$", "") + url.replaceFirst("^https?://[^/]+", "");
    }
}
