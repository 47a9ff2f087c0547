/*
 * A static shortcut that reports whether the device is online by asking CommonTask.isOnline.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.content.Context;

import com.ixtevan.bangladeshscouts.utils.CommonTask;

public class NetworkManager {

    public static boolean isInternetAvailable(Context context) {
        return CommonTask.isOnline(context);
    }
}
