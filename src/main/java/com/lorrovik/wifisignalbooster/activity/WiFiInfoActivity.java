/*
 * Shows details of the current Wi-Fi connection on one screen. initControls fills the text views
 * on the main thread from three sources: DHCP data, the connected access point and the broadcast
 * address. It then fetches one more address on an IO thread and posts it back to the main thread.
 * Each resume requests an ad into a container whose card becomes visible only once the ad loads.
 * All views come from the data binding supplied by the base class.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;
import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.activity.base.BaseActivity;
import com.lorrovik.wifisignalbooster.common.manage.SignalAdManager;
import com.lorrovik.wifisignalbooster.common.util.NetworkUtils;
import com.lorrovik.wifisignalbooster.common.util.Utils;
import com.lorrovik.wifisignalbooster.common.util.WiFiUtil;
import com.lorrovik.wifisignalbooster.databinding.ActivityWifiInfoBinding;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WiFiInfoActivity extends BaseActivity<ActivityWifiInfoBinding> {
    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.toolbarHelp.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    protected void readIntent() {
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        initInfo();

        // Utils.getNetIp runs on an IO thread so any blocking work stays off the UI thread;
        // observeOn moves the single emitted value back to the main thread before a view is
        // touched.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String host = Utils.getNetIp();
                subscriber.onNext(host);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A null or empty result leaves the host line at its layout default
                        // instead of showing a bare label.
                        if (!TextUtils.isEmpty(s)) {
                            dataBinding.tvNetIp.setText(getString(R.string.host) + ": " + s);
                        }
                    }
                });


    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not once, so returning to the screen starts a new load into
        // the same container.
        SignalAdManager.getInstance().requestAd(this, dataBinding.flAdContainer, SignalAdManager.WIFI_INFO_KEY, WiFiADModel.AD_MODEL_LIGHT_MIDDLE, true, new OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                // The ad card stays in its layout state until this callback runs, and a failed
                // load changes nothing.
                dataBinding.cvAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed() {
            }
        });

    }

    private void initInfo() {
        // DhcpInfo holds the gateway, mask and DNS values as packed ints, which Utils.long2ip
        // turns into address strings. When no DHCP info is returned, these four lines are left
        // untouched.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo di = wm.getDhcpInfo();
        if (di != null) {
            String gatewayIp = Utils.long2ip(di.gateway);
            String netmaskIp = Utils.long2ip(di.netmask);
            String dns1 = Utils.long2ip(di.dns1);
            String dns2 = Utils.long2ip(di.dns2);

            dataBinding.tvWifiDns1.setText(getString(R.string.dns) + "1 : " + dns1);
            dataBinding.tvWifiDns2.setText(getString(R.string.dns) + "2 : " + dns2);
            dataBinding.tvWifiGateway.setText(getString(R.string.gate_way) + ": " + gatewayIp);
            dataBinding.tvWifiNetmask.setText(getString(R.string.subnet_mask) + ": " + netmaskIp);
        }

        WifiInfo apInfo = WiFiUtil.getConnectedWiFiInfo(this);
        if (apInfo != null) {
            // The BSSID shown here belongs to the access point. The device's own MAC comes
            // separately from Utils.getMyMacAddress below.
            dataBinding.tvWifiMac.setText(getString(R.string.mac_address) + " " + apInfo.getBSSID());
            // WifiInfo.getFrequency exists only from API 21, so older devices show neither
            // frequency nor channel. The channel is derived from that same frequency value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataBinding.tvWifiFrequency.setText(getString(R.string.frequency) + ": " + apInfo.getFrequency() + " MHz");
                dataBinding.tvWifiChannel.setText(getString(R.string.channel) + ": " + WiFiUtil.getChannelByFrequency(apInfo.getFrequency()));
            }

            dataBinding.tvDeviceIp.setText(getString(R.string.ip_address) + " " + Utils.long2ip(apInfo.getIpAddress()));
            dataBinding.tvDeviceMac.setText(getString(R.string.mac_address) + " " + Utils.getMyMacAddress(this));
        }

        // A failure to compute the broadcast address is only logged, so the fields already set
        // stay on screen.
        try {
            dataBinding.tvWifiBroadcastAddress.setText(getString(R.string.broadcast_address) + ": " + NetworkUtils.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
