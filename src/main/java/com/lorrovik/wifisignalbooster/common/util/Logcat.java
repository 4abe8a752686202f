/*
 * Gates error logging on a static switch and tag that init sets; until init turns it on, nothing
 * is logged.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.util.Log;

/**
 * Logs under one tag, only when init turned logging on.
 */
public class Logcat {
    private static boolean sEnabled = false;
    private static String sTag = "Logcat";

    public static void init(boolean enabled, String tag) {
        sEnabled = enabled;
        sTag = tag;
    }

    public static void e(String msg, Throwable tr) {
        if (sEnabled) {
            Log.e(sTag, msg, tr);
        }
    }
}
