/*
 * A lazily created singleton that fetches the default preferences from the application context on
 * every call, and reads or writes boolean and int values under the caller's keys.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorrovik.wifisignalbooster.WiFiSignalApplication;

/**
 * Reads and saves values in the app's default SharedPreferences.
 */
public class PreferenceHelper {
    private static PreferenceHelper sInstance;

    private PreferenceHelper() {
    }

    /**
     * Synchronized so that two threads calling for the first time cannot both create an instance.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (null == sInstance) {
            sInstance = new PreferenceHelper();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(WiFiSignalApplication.getContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a get right after sees the new value, and
        // writes to disk in the background.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
