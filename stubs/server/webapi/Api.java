/*
 * Stand-in replacement for the app's web API: the endpoints behind ApiServer, working on the
 * tables of stubs/server/seed.json, which each instance holds in memory.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    static final Set<String> POSTS = Set.of("appusers/login", "appusers/registration", "appusers/forgot_password",
            "appusers/verifycode_to_change_password", "appusers/change_password", "appusers/receive_profile_img",
            "profile/scout_request_application_basic", "profile/scout_request_application_scout_info",
            "profile/online_application", "profile/blood_donate_update", "portal/service_request", "profile/events_status");

    /** Columns added to a row on output: key, the row's id column, the table it names, that table's column ("" = copy). */
    private static final String[][] JOINS = {
            {"occupation_name", "occupation_id", "occupations", "name"}, {"bg_name_en", "blood_group", "blood_groups", "name"},
            {"pre_div_name", "pre_division_id", "divisions", "name"}, {"per_div_name", "per_division_id", "divisions", "name"},
            {"pre_district_name", "pre_district_id", "districts", "name"}, {"per_district_name", "per_district_id", "districts", "name"},
            {"district_name", "pre_district_id", "districts", "name"}, {"up_th_name", "pre_upa_tha_id", "upazilas", "name"},
            {"pre_up_th_name", "pre_upa_tha_id", "upazilas", "name"}, {"per_up_th_name", "per_upa_tha_id", "upazilas", "name"},
            {"pre_po_name", "pre_post_office", "", ""}, {"per_po_name", "per_post_office", "", ""},
            {"region_name", "sc_region_id", "scout_regions", "name"}, {"region_name_en", "sc_region_id", "scout_regions", "name"},
            {"region_type", "sc_region_id", "scout_regions", "region_type"},
            {"dis_name", "sc_district_id", "scout_districts", "name"}, {"dis_name_en", "sc_district_id", "scout_districts", "name"},
            {"upa_name", "sc_upa_tha_id", "scout_upazilas", "name"}, {"upa_name_en", "sc_upa_tha_id", "scout_upazilas", "name"},
            {"upa_name_en", "sc_upzaila_id", "scout_upazilas", "name"},
            {"grp_name", "sc_group_id", "scout_groups", "name"}, {"grp_address", "sc_group_id", "scout_groups", "address"},
            {"unit_name", "sc_unit_id", "scout_units", "name"}, {"badge_type_name_bn", "sc_badge_id", "badges", "name"},
            {"role_type_name_bn", "sc_role_id", "roles", "name"}, {"role_type_name_en", "sc_role_id", "roles", "name"},
            {"institute_name", "curr_institute_id", "institutes", "name"}, {"member_type_name", "member_id", "member_types", "name"},
            {"office_type_name", "scout_desig_id", "designations", "office_type_name"},
            {"committee_designation_name", "scout_desig_id", "designations", "committee_designation_name"},
            {"committee_designation_name_en", "scout_desig_id", "designations", "committee_designation_name_en"},
            {"tc_designation_name", "scout_desig_id", "designations", "committee_designation_name_en"}, {"tc_name", "tc_id", "training_centers", "tc_name"}, {"scoutID", "scout_id", "", ""},
            {"event_title", "event_id", "events", "event_title"}, {"event_venu", "event_id", "events", "event_venu"},
            {"event_type", "event_id", "events", "event_type"}, {"event_start_date", "event_id", "events", "event_start_date"},
            {"training_name", "training_id", "trainings", "training_name"}, {"training_center", "training_id", "trainings", "training_center"},
            {"training_type", "training_id", "trainings", "training_type"},
            {"training_start_date", "training_id", "trainings", "training_start_date"}};

    /** Lookup lists under common/: route, table, then pairs of query parameter and the column it must equal. */
    private static final String[][] LOOKUPS = {
            {"division", "divisions"}, {"district", "districts", "id", "division_id"}, {"upazila_thana", "upazilas", "id", "district_id"},
            {"scout_regions", "scout_regions"}, {"scout_districts", "scout_districts", "id", "region_id"},
            {"scout_upazila", "scout_upazilas", "id", "district_id"}, {"scout_group", "scout_groups", "id", "district_id", "upazila", "upazila_id"},
            {"scout_unit", "scout_units", "id", "group_id"}, {"scout_section", "scout_sections"}, {"member_type", "member_types"},
            {"scout_badge", "badges", "memberID", "member_id", "sectionID", "section_id"},
            {"scout_role", "roles", "memberID", "member_id", "sectionID", "section_id"},
            {"occupations", "occupations"}, {"religion", "religions"}, {"banbeis_institute", "institutes"}};

    /** E-directory query parameters and the contact columns they must equal. */
    private static final String[] CONTACT_PARAMS = {"desigID", "scout_desig_id", "region", "sc_region_id", "regionID", "sc_region_id",
            "district", "sc_district_id", "districtID", "sc_district_id", "upazila", "sc_upzaila_id", "upazilaID", "sc_upzaila_id",
            "group", "sc_group_id", "sgroupID", "sc_group_id", "traningCenterID", "tc_id"};

    /** Office level of each designation_* / *_info route. */
    private static final Map<String, String> LEVELS = Map.of("nhq", "NHQ", "region", "Region", "district", "District",
            "upazila", "Upazila", "group", "Group", "sgroup", "Group");

    private static final String[] LOGIN_KEYS = {"email", "username", "id", "group_id", "profile_img", "scout_id", "active",
            "first_name", "created_on", "is_request"};

    private final JsonObject db;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** This stand-in's SMS gateway: the last text "sent" to a phone is the system property TEXT_TO + number. */
    static final String TEXT_TO = "webapi.text.";
    private final SecureRandom random = new SecureRandom();

    Api(JsonObject seed) {
        db = seed;
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        for (JsonObject u : rows("users")) {
            complete(u);
        }
    }

    /** Answers route ("group/name" under /api/) with the path segment after it and the merged query/form parameters; null = no such endpoint. */
    synchronized JsonElement handle(String route, String pathId, Map<String, String> p) {
        String group = route.substring(0, route.indexOf('/')), name = route.substring(route.indexOf('/') + 1);
        if (group.equals("common")) {
            if (pathId != null) p.put("id", pathId); // the id in the path: scout_districts/{id}, scout_upazila/{id}
            for (String[] l : LOOKUPS) {
                if (l[0].equals(name)) {
                    return reply("success", array(where(l[1], p, Arrays.copyOfRange(l, 2, l.length)), false));
                }
            }
        }
        if (group.equals("edirectory")) {
            return directory(name, pathId, p);
        }
        switch (route) {
            case "common/institute": {
                JsonArray a = new JsonArray();
                for (JsonObject i : rows("institutes")) {
                    if (i.get("name").getAsString().toLowerCase().contains(p.getOrDefault("term", "").toLowerCase())) {
                        a.add(i);
                    }
                }
                return a;
            }
            case "common/common_dmsr": {
                JsonObject o = new JsonObject();
                o.add("division", db.get("divisions"));
                o.add("member", db.get("member_types"));
                o.add("section", db.get("scout_sections"));
                o.add("region", db.get("scout_regions"));
                return reply("true", o);
            }
            case "appusers/login": return login(p);
            case "appusers/registration": return register(p);
            case "appusers/forgot_password": {
                JsonObject u = user(p.get("identity"));
                String code = u == null ? "" : String.format("%06d", random.nextInt(1000000));
                JsonObject r = message(u != null, u == null ? "No account found with this user name or e-mail" : "A verification code has been sent");
                if (u != null) {
                    codes.put(s(u, "id"), code);
                    System.setProperty(TEXT_TO + s(u, "phone"), code); // the code goes to the user's phone, never into the reply
                    System.out.println("Text to " + s(u, "phone") + ": " + code);
                }
                return r;
            }
            case "appusers/verifycode_to_change_password": {
                JsonObject u = user(p.get("identity"));
                if (u == null || !p.getOrDefault("verify_code", "").equals(codes.get(s(u, "id")))) {
                    return message(false, "The verification code is not valid");
                }
                return setPassword(u, p);
            }
            case "appusers/change_password": {
                JsonObject u = user(p.get("identity"));
                if (u == null || !s(u, "password").equals(p.get("old"))) {
                    return message(false, "The user name or old password is wrong");
                }
                return setPassword(u, p);
            }
            case "appusers/user_details": {
                JsonObject u = find("users", "id", p.get("id"));
                return reply(u == null ? "false" : "true", array(u == null ? List.of() : List.of(u), true));
            }
            case "appusers/receive_profile_img": return profileImage(p);
            case "profile/scout_request_application_basic":
            case "profile/scout_request_application_scout_info":
            case "profile/online_application":
            case "profile/blood_donate_update": return update(p);
            case "portal/verify_scout_id": {
                JsonObject u = find("users", "scout_id", p.get("scoutID"));
                JsonObject r = new JsonObject();
                r.addProperty("status", u != null);
                r.add("result", u == null ? new JsonPrimitive("No result found") : expand(u));
                return r;
            }
            case "portal/blood_group_search": {
                JsonArray a = new JsonArray();
                for (JsonObject u : where("users", p, "blood_group", "blood_group", "division", "pre_division_id",
                        "district", "pre_district_id", "upazila", "pre_upa_tha_id")) {
                    if (s(u, "blood_donate_interested").equalsIgnoreCase("Yes")) {
                        a.add(pick(expand(u), "first_name", "up_th_name", "district_name", "phone", "scout_id", "profile_img"));
                    }
                }
                return reply("true", a);
            }
            case "portal/service_request": {
                if (p.getOrDefault("service_id", "").isEmpty() || p.getOrDefault("name", "").isEmpty()
                        || p.getOrDefault("mobile", "").isEmpty()) {
                    return message(false, "Service, name and mobile number are required");
                }
                insert("service_requests", p);
                return message(true, "Your request has been received");
            }
            case "profile/user_events":
            case "profile/user_training": // an id given empty is nobody's
                return reply("true", array(p.getOrDefault("id", "").isEmpty() ? List.of() : where(name, p, "id", "scout_id"), true));
            case "profile/upcomming_events": return reply("true", upcoming("events", "event_start_date", p));
            case "profile/upcomming_training": return reply("true", upcoming("trainings", "training_start_date", p));
            case "profile/events_details": return details("events", p.get("event_id"));
            case "profile/training_details": return details("trainings", p.get("training_id"));
            case "profile/events_status": { // event_id is an event's or a training's id
                boolean event = find("events", "id", p.get("event_id")) != null;
                String table = event ? "user_events" : "user_training", column = event ? "event_id" : "training_id";
                if (!event && find("trainings", "id", p.get("event_id")) == null || find("users", "id", p.get("scout_id")) == null) {
                    return message(false, "No such event, training or member");
                }
                JsonObject e = null;
                for (JsonObject r : where(table, p, "event_id", column, "scout_id", "scout_id")) {
                    e = r;
                }
                if (e == null) {
                    e = insert(table, Map.of(column, p.get("event_id"), "scout_id", p.get("scout_id"), "approved_by", "", "comments", ""));
                }
                e.addProperty("status", "1".equals(p.get("status")) ? "Interested" : "Not interested");
                return message(true, "Your response has been saved");
            }
            default: return null;
        }
    }

    private JsonElement directory(String name, String pathId, Map<String, String> p) {
        if (name.equals("offline_edirectory")) {
            JsonObject o = new JsonObject();
            o.add("sc_districts", rename(rows("scout_districts"), "id", "id", "region_id", "dis_scout_region_id", "name", "dis_name_en"));
            o.add("sc_upazilas", rename(rows("scout_upazilas"), "id", "id", "region_id", "upa_region_id",
                    "district_id", "upa_scout_dis_id", "name", "upa_name_en"));
            for (String level : new String[]{"nhq", "region", "district", "upazila"}) {
                o.add("designation_" + level, designations(LEVELS.get(level), Map.of()));
            }
            JsonArray contacts = new JsonArray(), tc = new JsonArray();
            for (JsonElement c : contacts(Map.of())) {
                (s(c.getAsJsonObject(), "tc_id").isEmpty() ? contacts : tc).add(c);
            }
            o.add("listing_contacts", contacts);
            o.add("tc_list", db.get("training_centers"));
            o.add("tc_listing", tc);
            return reply("success", o);
        }
        if (name.startsWith("designation_") && LEVELS.containsKey(name.substring(12))) {
            return reply("success", designations(LEVELS.get(name.substring(12)), p));
        }
        if (name.startsWith("listing_") || name.equals("search_listing")) {
            Map<String, String> q = new HashMap<>(p);
            if (pathId != null) {
                q.put("desigID", pathId);
            }
            return reply("success", contacts(q));
        }
        if (name.equals("training_center")) {
            return reply("success", db.get("training_centers"));
        }
        JsonObject found = null;
        if (name.equals("contact_details")) {
            found = find("contacts", "id", pathId);
        } else if (name.endsWith("_info") && LEVELS.containsKey(name.substring(0, name.length() - 5))) {
            for (JsonObject o : rows("offices")) {
                if (s(o, "office_type").equals(LEVELS.get(name.substring(0, name.length() - 5))) && s(o, "ref_id").equals(p.get("id"))) {
                    found = o;
                }
            }
        } else {
            return null;
        }
        return reply(found == null ? "failed" : "success", found == null ? JsonNull.INSTANCE : expand(found));
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = user(p.get("identity"));
        if (u == null || !s(u, "password").equals(p.get("password"))) {
            return message(false, "Wrong user name or password");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        u.addProperty("last_login", now);
        u.addProperty("lastlogin", now);
        return reply("true", pick(u, LOGIN_KEYS));
    }

    private JsonObject register(Map<String, String> p) {
        String email = p.getOrDefault("identity", "").trim();
        if (email.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return message(false, "E-mail and password are required");
        }
        if (user(email) != null) {
            return message(false, "This e-mail is already registered");
        }
        JsonObject u = insert("users", Map.of("username", email, "email", email, "first_name", p.getOrDefault("full_name", ""),
                "dob", isoDate(p.getOrDefault("dob", "")), "phone", p.getOrDefault("phone", ""), "gender", p.getOrDefault("gender", ""),
                "password", p.get("password"), "group_id", "10", "active", "1", "is_request", "0"));
        u.addProperty("created_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        complete(u);
        return message(true, "Registration successful. Please log in");
    }

    private JsonObject setPassword(JsonObject u, Map<String, String> p) {
        String password = p.getOrDefault("new", "");
        if (password.isEmpty() || !password.equals(p.get("new_confirm"))) {
            return message(false, "The new password and its confirmation differ");
        }
        u.addProperty("password", password);
        codes.remove(s(u, "id"));
        return message(true, "Password changed successfully");
    }

    /** Sets every posted value whose name is a column of the user's profile. */
    private JsonObject update(Map<String, String> p) {
        JsonObject u = find("users", "id", p.get("user_id"));
        if (u == null) {
            return message(false, "No such member");
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (u.has(k) && !k.equals("id") && !k.equals("password")) {
                u.addProperty(k, k.equals("dob") || k.endsWith("_date") ? isoDate(e.getValue()) : e.getValue());
            }
        }
        return message(true, "Information updated successfully");
    }

    /** Stores a base64 JPEG (with or without the data:image/jpeg;base64, prefix) as the user's profile image. */
    private JsonObject profileImage(Map<String, String> p) {
        JsonObject u = find("users", "id", p.getOrDefault("user_id", p.get("id")));
        String data = p.getOrDefault("profile_img", p.getOrDefault("image", ""));
        if (u == null || data.isEmpty()) {
            return message(false, "A member and an image are required");
        }
        String file = s(u, "id") + "_" + System.currentTimeMillis() + ".jpg";
        try {
            files.put("profile_img/" + file, Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
        } catch (IllegalArgumentException e) {
            return message(false, "The image is not base64");
        }
        u.addProperty("profile_img", file);
        return message(true, file);
    }

    private JsonArray upcoming(String table, String dateColumn, Map<String, String> p) {
        JsonObject u = find("users", "id", p.get("id"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), region = u == null ? "" : s(u, "sc_region_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (s(r, dateColumn).compareTo(today) >= 0 && (s(r, "sc_region_id").isEmpty() || s(r, "sc_region_id").equals(region))) {
                list.add(r);
            }
        }
        return array(list, true);
    }

    private JsonObject details(String table, String id) {
        JsonObject r = find(table, "id", id);
        return reply(r == null ? "false" : "true", array(r == null ? List.of() : List.of(r), true));
    }

    /** The level's designations that have contacts matching p, each with their count. */
    private JsonArray designations(String level, Map<String, String> p) {
        JsonArray a = new JsonArray();
        for (JsonObject d : rows("designations")) {
            Map<String, String> q = new HashMap<>(p);
            q.put("desigID", s(d, "id"));
            int count = level.equals(s(d, "office_type_name")) ? contacts(q).size() : 0;
            if (count > 0) {
                JsonObject o = d.deepCopy();
                o.addProperty("count", count);
                a.add(o);
            }
        }
        return a;
    }

    /** Contacts matching the e-directory ids of p and containing its name, mobile and email texts. */
    private JsonArray contacts(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : where("contacts", p, CONTACT_PARAMS)) {
            String name = p.getOrDefault("name", "").toLowerCase();
            if ((s(c, "name").toLowerCase().contains(name) || s(c, "name_bn").contains(name))
                    && s(c, "phone").contains(p.getOrDefault("mobile", ""))
                    && s(c, "email").toLowerCase().contains(p.getOrDefault("email", "").toLowerCase())) {
                list.add(c);
            }
        }
        return array(list, true);
    }

    /** Rows of table whose columns equal the non-empty parameters; pairs lists parameter, column, parameter, column... */
    private List<JsonObject> where(String table, Map<String, String> p, String... pairs) {
        List<JsonObject> list = new ArrayList<>();
        rows:
        for (JsonObject r : rows(table)) {
            for (int i = 0; i < pairs.length; i += 2) {
                String v = p.getOrDefault(pairs[i], "");
                if (!v.isEmpty() && !v.equals(s(r, pairs[i + 1]))) {
                    continue rows;
                }
            }
            list.add(r);
        }
        return list;
    }

    private JsonObject find(String table, String column, String value) {
        if (value != null && !value.isEmpty()) {
            for (JsonObject r : rows(table)) {
                if (value.equals(s(r, column))) {
                    return r;
                }
            }
        }
        return null;
    }

    private JsonObject user(String identity) {
        for (JsonObject u : rows("users")) {
            if (identity != null && !identity.isEmpty()
                    && (identity.equalsIgnoreCase(s(u, "username")) || identity.equalsIgnoreCase(s(u, "email")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject insert(String table, Map<String, String> values) {
        int id = 0;
        for (JsonObject r : rows(table)) {
            id = Math.max(id, r.has("id") ? r.get("id").getAsInt() : 0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id + 1);
        values.forEach(r::addProperty);
        db.getAsJsonArray(table).add(r);
        return r;
    }

    /** Gives a user every column of the first seeded user, empty where it has none. */
    private void complete(JsonObject u) {
        for (String k : rows("users").get(0).keySet()) {
            if (!u.has(k)) {
                u.addProperty(k, "");
            }
        }
    }

    /** A copy of the row with the JOINS columns it has ids for, without its password. */
    private JsonObject expand(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String[] j : JOINS) {
            if (row.has(j[1])) {
                JsonObject other = j[2].isEmpty() ? null : find(j[2], "id", s(row, j[1]));
                o.addProperty(j[0], j[2].isEmpty() ? s(row, j[1]) : other == null ? "" : s(other, j[3]));
            }
        }
        o.remove("password");
        return o;
    }

    private JsonArray array(List<JsonObject> list, boolean expand) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            a.add(expand ? expand(r) : r);
        }
        return a;
    }

    private static JsonArray rename(List<JsonObject> list, String... pairs) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < pairs.length; i += 2) {
                o.add(pairs[i + 1], r.get(pairs[i]));
            }
            a.add(o);
        }
        return a;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, s(row, k));
        }
        return o;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** dd/MM/yyyy or dd-MM-yyyy as yyyy-MM-dd; other text unchanged. */
    private static String isoDate(String v) {
        Matcher m = Pattern.compile("(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4})").matcher(v);
        return m.matches() ? String.format("%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : v;
    }

    private static JsonObject message(boolean ok, String text) {
        return reply(ok ? "true" : "false", new JsonPrimitive(text));
    }

    private static JsonObject reply(String status, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("result", result);
        return o;
    }
}
