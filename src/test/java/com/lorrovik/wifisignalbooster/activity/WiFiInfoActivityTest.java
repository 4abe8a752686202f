/*
 * Covers the Wi-Fi details screen: reaching it from the main screen, its DHCP, access point,
 * device and public address rows, and its ad card, which is fed by the NativeAd stub. Each test
 * starts a local IpEchoServer and points Utils.NET_IP_URL_PROPERTY at it, then stops the server
 * and clears the property afterwards. The public address is filled in from another thread, so
 * tests poll with idleUntilHost instead of idling once.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.ads.NativeAd;
import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.TestSupport;
import com.lorrovik.wifisignalbooster.common.util.Utils;
import com.lorrovik.wifisignalbooster.databinding.ActivityMainBinding;
import com.lorrovik.wifisignalbooster.databinding.ActivityWifiInfoBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.time.Duration;

import ipecho.IpEchoServer;

import static com.lorrovik.wifisignalbooster.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen's public address comes from the IP echo stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiInfoActivityTest {
    private IpEchoServer echoServer;

    @Before
    public void startEchoServer() throws Exception {
        echoServer = new IpEchoServer();
        // Set before any test builds the screen, so the screen's lookup goes to this server.
        System.setProperty(Utils.NET_IP_URL_PROPERTY, echoServer.getUrl());
    }

    @After
    public void stopEchoServer() {
        echoServer.stop();
        // Clearing the property keeps later tests from reaching a server that is now stopped.
        System.clearProperty(Utils.NET_IP_URL_PROPERTY);
    }

    /**
     * Waits for the public address, which arrives from another thread.
     */
    private static void idleUntilHost(ActivityWifiInfoBinding b, String host) throws InterruptedException {
        // At most 50 rounds of 100 ms, about five seconds. A timeout returns quietly, leaving the
        // caller's assertion to fail or, for an unreachable host, to pass after the full wait.
        for (int i = 0; i < 50 && !text(b.tvNetIp).equals(host); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensFromMainAndItsUpArrowClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the main screen's linearLayout must start this screen.
        TestSupport.<ActivityMainBinding>binding(main).linearLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WiFiInfoActivity.class.getName(), next.getComponent().getClassName());

        WiFiInfoActivity info = Robolectric.buildActivity(WiFiInfoActivity.class, next).setup().get();
        Toolbar toolbar = TestSupport.<ActivityWifiInfoBinding>binding(info).toolbarHelp.titleBar;
        assertEquals(info.getString(R.string.wifi_info), toolbar.getTitle());
        // The navigation button that Toolbar adds is an ImageButton. Clicking every ImageButton
        // child reaches it without needing an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(info.isFinishing());
    }

    @Test
    public void showsDhcpApDeviceAndPublicAddresses() throws Exception {
        TestSupport.connectWifi(-60);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1701A8C0;
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x01010101;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

        WiFiInfoActivity info = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        ActivityWifiInfoBinding b = TestSupport.binding(info);
        assertEquals("Gateway: 192.168.1.1", text(b.tvWifiGateway));
        assertEquals("Subnet mask: 255.255.255.0", text(b.tvWifiNetmask));
        assertEquals("DNS1 : 8.8.8.8", text(b.tvWifiDns1));
        assertEquals("DNS2 : 1.1.1.1", text(b.tvWifiDns2));
        // Here the access point's MAC stays in lower case, while the main screen shows it in upper
        // case.
        assertEquals("MAC address: aa:bb:cc:dd:ee:ff", text(b.tvWifiMac));
        assertEquals("Frequency: 5180 MHz", text(b.tvWifiFrequency));
        assertEquals("Channel: 36", text(b.tvWifiChannel));
        assertEquals("IP address: 192.168.1.23", text(b.tvDeviceIp));
        assertEquals("MAC address: 02:11:22:33:44:55", text(b.tvDeviceMac));
        assertEquals("Broadcast address: 192.168.1.255", text(b.tvWifiBroadcastAddress));

        // The expected host is the loopback address, since the request goes to a server on this
        // machine.
        String host = "Host: " + InetAddress.getLoopbackAddress().getHostAddress();
        idleUntilHost(b, host);
        assertEquals(host, text(b.tvNetIp));
    }

    @Test
    public void failedPublicAddressFetchKeepsTheRow() throws Exception {
        // With the server stopped the fetch fails. After the full five-second poll, the row must
        // still show its default host text.
        echoServer.stop();
        WiFiInfoActivity info = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        ActivityWifiInfoBinding b = TestSupport.binding(info);
        idleUntilHost(b, "never");
        assertEquals(info.getString(R.string.host), text(b.tvNetIp));
    }

    @Test
    public void adFillShowsInTheCardWithLightSweep() {
        // Queues one ad for the screen's placement id. It only needs to be queued before the
        // stub's posted load runs.
        NativeAd.fillNextLoad("YOUR_FB_WIFI_INFO_PLACEMENT_ID", "Fast VPN", "Secure your Wi-Fi", "Install");
        WiFiInfoActivity info = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        ActivityWifiInfoBinding b = TestSupport.binding(info);
        // The stub answers loads on the main looper, so the looper is idled before the card is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, b.cvAdContainer.getVisibility());
        assertEquals("Fast VPN", text(b.flAdContainer.findViewById(R.id.tv_content_headline)));
        assertEquals("Install", text(b.flAdContainer.findViewById(R.id.btn_content_action)));
        View light = b.flAdContainer.findViewById(R.id.view_light);
        assertEquals(View.INVISIBLE, light.getVisibility());
        // The light view is invisible at first and visible after 1100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, light.getVisibility());
    }

    @Test
    public void noAdFillLeavesTheCardHidden() {
        WiFiInfoActivity info = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        // No fill is queued, so the stub's load reports NO_FILL.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityWifiInfoBinding b = TestSupport.binding(info);
        assertEquals(View.GONE, b.cvAdContainer.getVisibility());
        // On a failed load the ad frame stays empty.
        assertEquals(0, b.flAdContainer.getChildCount());
    }
}
