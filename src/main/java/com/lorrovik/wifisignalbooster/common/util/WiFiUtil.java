/*
 * Reads the current connection only when the active network is a connected Wi-Fi link, so every
 * getter returns null or 0 otherwise. It also maps a frequency in MHz to its channel number.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the state of the current Wi-Fi connection.
 */
public class WiFiUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When mobile data is the active network, this is false even if Wi-Fi is associated.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * @return the connection's info, or null when Wi-Fi is not connected
     */
    public static WifiInfo getConnectedWiFiInfo(Context context) {
        if (!isWifiConnected(context)) {
            return null;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }

    /**
     * @return the SSID without the quotes WifiInfo puts around it, or null when not connected
     */
    public static String getConnectedSsid(Context context) {
        WifiInfo info = getConnectedWiFiInfo(context);
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Strips one pair of quotes, so "\"HomeNet\"" becomes HomeNet. The length check keeps a
        // lone quote character, which both starts and ends with a quote, from reaching
        // substring(1, 0).
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * @return the link speed in Mbps, or 0 when not connected
     */
    public static int getSpeed(Context context) {
        WifiInfo info = getConnectedWiFiInfo(context);
        return info == null ? 0 : info.getLinkSpeed();
    }

    /**
     * @return the channel of a 2.4 GHz or 5 GHz frequency in MHz, or -1 for any other frequency
     */
    public static int getChannelByFrequency(int frequency) {
        // 2484 MHz lies off the 5 MHz grid the formulas below use, so channel 14 is matched
        // directly.
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency <= 2472) {
            // Channels 1 to 13: 2412 gives 1, 2437 gives 6 and 2472 gives 13.
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5000 && frequency <= 5900) {
            // 5180 gives 36 and 5745 gives 149.
            return (frequency - 5000) / 5;
        }
        return -1;
    }
}
