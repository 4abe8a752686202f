/*
 * Shows short toasts through the application context and long ones through a context the caller
 * passes.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.Context;
import android.widget.Toast;

import com.lorrovik.wifisignalbooster.WiFiSignalApplication;

public class Toaster {

    public static void show(int resId) {
        Toast.makeText(WiFiSignalApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
