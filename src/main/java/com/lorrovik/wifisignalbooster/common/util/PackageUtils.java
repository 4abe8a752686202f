/*
 * Opens an installed app by package name, or else its store listing: first through the store app's
 * market scheme, and otherwise through the web URL.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PackageUtils {
    /**
     * Public because Utils.shareApp builds the shared link from it.
     */
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    private static final String MARKET_URL = "market://details?id=";
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    /**
     * Opens the app when it is installed, else its store page.
     */
    public static void checkStartApp(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher entry, which sends the user to
        // the store instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            startGooglePlay(activity, packageName);
        }
    }

    /**
     * Opens the app's store page in the store app when it can take it, else on the web.
     */
    public static void startGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName));
        intent.setPackage(GOOGLE_PLAY_PACKAGE);
        // Null when the store app is absent or cannot take the market link; the web URL is then
        // left to any app that handles it.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL + packageName));
        }
        context.startActivity(intent);
    }
}
