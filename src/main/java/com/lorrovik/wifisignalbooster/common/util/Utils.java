/*
 * Small helpers used across the app: dotted text from an int address, a share chooser with the
 * app's store link, the Wi-Fi MAC address, and a blocking request for the public IP address.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lorrovik.wifisignalbooster.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
    /**
     * A plain-text web service that answers with the caller's public address.
     */
    private static final String NET_IP_URL = "https://api.ipify.org";
    /**
     * A Java system property that, when set, replaces NET_IP_URL.
     */
    public static final String NET_IP_URL_PROPERTY = "wifisignalbooster.net_ip_url";

    /**
     * Turns an address as Android stores it in an int (lowest byte first) into dotted text.
     */
    public static String long2ip(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is share_text formatted with this app's web store link.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, PackageUtils.GOOGLE_PLAY_URL + activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_us)));
    }

    public static String getMyMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * Asks the IP echo service for this device's public address. It blocks, so it must not run on
     * the main thread.
     *
     * @return the address, or null when the request fails
     */
    public static String getNetIp() {
        HttpURLConnection connection = null;
        try {
            // The property is read on every call, so setting it redirects the next request.
            connection = (HttpURLConnection) new URL(System.getProperty(NET_IP_URL_PROPERTY, NET_IP_URL)).openConnection();
            // With 10 seconds each for connect and read, a stalled call can block for about 20
            // seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line = reader.readLine();
            reader.close();
            // Only the first line counts, trimmed; an empty body gives null.
            return line == null ? null : line.trim();
        } catch (Exception e) {
            Logcat.e("getNetIp failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
