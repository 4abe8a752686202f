/*
 * Logs errors under one fixed tag, with no switch to turn it off.
 */
package com.zennora.adsdk.utils;

import android.util.Log;

public class Logcat {
    private static final String TAG = "WiFiADSdk";

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
