/*
 * Helpers shared by the Robolectric tests: one fetches the data binding behind an activity's
 * content view, one reads a view's text, and connectWifi makes the shadowed WifiManager and
 * ConnectivityManager report one connected Wi-Fi network. Tests call connectWifi before building
 * the activity under test, so the screen finds the network when it starts.
 */
package com.lorrovik.wifisignalbooster;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import static org.robolectric.Shadows.shadowOf;

public class TestSupport {

    /**
     * @return the data binding of the activity's layout
     */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of android.R.id.content is the root view that setContentView inflated.
        // getBinding gives null if that root carries no binding. The cast to T is unchecked, so
        // the caller's type argument must match the layout.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static String text(View view) {
        // Any view that is not a TextView throws ClassCastException here; Button and EditText pass
        // because they extend TextView.
        return ((TextView) view).getText().toString();
    }

    /**
     * Puts the shadowed phone on a Wi-Fi network: "HomeNet", BSSID aa:bb:cc:dd:ee:ff, 72 Mbps,
     * 5180 MHz, device address 192.168.1.23 and MAC 02:11:22:33:44:55.
     */
    public static WifiInfo connectWifi(int rssi) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        // Java bytes are signed, so octets above 127 need the (byte) cast to build the address.
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        // From here on, getConnectionInfo on the shadowed WifiManager returns this info.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Also reports an active, available TYPE_WIFI network with subtype 0, for code that asks
        // ConnectivityManager instead of WifiManager.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return info;
    }
}
