/*
 * Checks helpers and the crash handler directly: Wi-Fi frequency to channel, the
 * int-to-dotted-address conversion, the broadcast address from the shadowed DHCP info, and
 * CrashHandler. CrashHandler must store the crash text in default shared preferences and then hand
 * the throwable on to the default handler that was installed before it.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.lorrovik.wifisignalbooster.common.constant.PreferenceConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void channelFromFrequency() {
        // 2.4 GHz channels sit 5 MHz apart from 2412 MHz for channel 1, with 2484 MHz as the lone
        // channel 14. 5 GHz channels are (MHz - 5000) / 5, so 5180 gives 36 and 5825 gives 165.
        assertEquals(1, WiFiUtil.getChannelByFrequency(2412));
        assertEquals(13, WiFiUtil.getChannelByFrequency(2472));
        assertEquals(14, WiFiUtil.getChannelByFrequency(2484));
        assertEquals(36, WiFiUtil.getChannelByFrequency(5180));
        assertEquals(165, WiFiUtil.getChannelByFrequency(5825));
        // A frequency that matches no channel gives -1.
        assertEquals(-1, WiFiUtil.getChannelByFrequency(-1));
    }

    @Test
    public void long2ipReadsLowestByteFirst() {
        // From the lowest byte up, 0x0101A8C0 holds C0 A8 01 01, read as 192.168.1.1.
        assertEquals("192.168.1.1", Utils.long2ip(0x0101A8C0));
        // 0xFFFFFFFF is -1 as an int, yet every byte must still read as 255.
        assertEquals("255.255.255.255", Utils.long2ip(0xFFFFFFFF));
        assertEquals("0.0.0.0", Utils.long2ip(0));
    }

    @Test
    public void broadcastAddressFromDhcp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Before any DHCP info is set, the call must throw IOException.
        try {
            NetworkUtils.getBroadcastAddress(context);
            fail("no DHCP info must throw");
        } catch (IOException expected) {
        }
        DhcpInfo dhcp = new DhcpInfo();
        // Read lowest byte first, 0x2A0A000A is 10.0.10.42.
        dhcp.ipAddress = 0x2A0A000A;
        dhcp.netmask = 0x0000FFFF;
        shadowOf(wm).setDhcpInfo(dhcp);
        assertEquals("10.0.255.255", NetworkUtils.getBroadcastAddress(context).getHostAddress());
        // 0xC0FFFFFF reads 255.255.255.192. Host 42 lies in the block 0 to 63, so the broadcast is
        // 10.0.10.63.
        dhcp.netmask = 0xC0FFFFFF;
        assertEquals("10.0.10.63", NetworkUtils.getBroadcastAddress(context).getHostAddress());
    }

    @Test
    public void crashIsStoredAndHandedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The runner's default handler is saved and restored in finally, so later tests keep it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<>();
        // Installed before init, so this recorder is the handler that CrashHandler must hand the
        // crash on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn.add(e);
            }
        });
        try {
            new CrashHandler().init(context);
            Thread crashing = new Thread(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("meter broke");
                }
            });
            crashing.start();
            // join returns only after the thread has died, and Java runs the uncaught handler
            // before that, so both results are in place here.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferenceConsts.KEY_LAST_CRASH_MSG, "");
        // Uses contains rather than equals, so the exact layout of the stored text is left open.
        assertTrue(stored, stored.contains("IllegalStateException: meter broke"));
        assertEquals("meter broke", handedOn.get(0).getMessage());
    }
}
