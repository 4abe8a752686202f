/*
 * Computes the Wi-Fi subnet's broadcast address from the system's DHCP info.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;

public class NetworkUtils {

    /**
     * @return the broadcast address of the Wi-Fi network, (ip & netmask) | ~netmask
     * @throws IOException when there is no DHCP info
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wm.getDhcpInfo();
        if (dhcp == null) {
            throw new IOException("No DHCP info");
        }
        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        // DhcpInfo keeps the lowest byte first, which is the address's first byte.
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // k = 0 takes the lowest byte, so the bytes come out in address order, with 192 first
            // in the example above.
            quads[k] = (byte) (broadcast >> (k * 8));
        }
        return InetAddress.getByAddress(quads);
    }
}
