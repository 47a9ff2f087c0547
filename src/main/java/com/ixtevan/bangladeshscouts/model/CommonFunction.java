package com.ixtevan.bangladeshscouts.model;

import android.content.Context;
import android.widget.EditText;

import com.ixtevan.bangladeshscouts.utils.CommonTask;

import org.json.JSONObject;

/**
 * Static helpers the screens call. Each hands on to its twin in CommonTask, so values live in the
 * default preferences and missing or "null" texts come back as "".
 */
public class CommonFunction {

    public static String getPreferences(Context context, String key) {
        return CommonTask.getPreferences(context, key);
    }

    public static void savePreferences(Context context, String key, String value) {
        CommonTask.savePreferences(context, key, value);
    }

    public static String stringNullCheck(String value) {
        return CommonTask.optStringNullCheckValue(value);
    }

    public static String optStringNullCheck(JSONObject object, String key) {
        return CommonTask.optStringNullCheckValue(object.optString(key));
    }

    public static void datePicker(EditText date, Context context) {
        CommonTask.datePicker(date, context);
    }
}
