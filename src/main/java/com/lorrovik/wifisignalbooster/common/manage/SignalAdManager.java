/*
 * Registers three ad placements with the ad SDK and loads ads into screen containers. init must
 * run before requestAd: it builds one config per page key from that key's id array and hands the
 * list to WiFiADManager. requestAd then wraps a caller's FrameLayout in a WiFiAdContainer that
 * names one of those keys, for example WIFI_INFO_KEY from the info screen, and asks the SDK to
 * load it. The class is a lazily created singleton.
 */
package com.lorrovik.wifisignalbooster.common.manage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zennora.adsdk.WiFiADManager;
import com.zennora.adsdk.WiFiAdContainer;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class SignalAdManager {
    public final static String SPLASH_PAGE_KEY = "splash_page";

    public final static String SHOW_AD_PAGE_KEY = "show_ad_page";

    public final static String WIFI_INFO_KEY = "wifi_info_page";

    private static SignalAdManager mAdManager;

    private static final String[] FB_SPLASH_PAGES = {"YOUR_FB_SPLASH_PLACEMENT_ID"};

    private static final String[] FB_SHOW_AD_PAGES = {"YOUR_FB_SHOW_AD_PLACEMENT_ID"};

    private static final String[] FB_WIFI_INFO_PAGES = {"YOUR_FB_WIFI_INFO_PLACEMENT_ID"};

    private SignalAdManager() {
    }

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized SignalAdManager getInstance() {
        if (null == mAdManager) {
            mAdManager = new SignalAdManager();
        }
        return mAdManager;
    }

    public void init(Context context){
        List<WiFiADManager.WYADConfig> configs = new ArrayList<>();
        configs.add(adConfig(SPLASH_PAGE_KEY, FB_SPLASH_PAGES, null, null));
        configs.add(adConfig(SHOW_AD_PAGE_KEY, FB_SHOW_AD_PAGES, null, null));
        configs.add(adConfig(WIFI_INFO_KEY, FB_WIFI_INFO_PAGES, null, null));
        WiFiADManager.getInstance().init(context,null,configs);
    }

    /**
     * A null or empty id array adds no ids. The two single ids are set only when non-empty, and
     * init passes null for both, so each config carries just its key and its array ids.
     */
    private WiFiADManager.WYADConfig adConfig(String adKey, String[] fbIds, String admobId, String baiduId) {
        WiFiADManager.WYADConfig config = new WiFiADManager.WYADConfig();
        config.setUnitKey(adKey);
        if (fbIds != null && fbIds.length > 0) {
            for (String id : fbIds) {
                config.addFacebookUnitId(id);
            }
        }
        if (!TextUtils.isEmpty(admobId)) config.setAdmobUnitId(admobId);
        if (!TextUtils.isEmpty(baiduId)) config.setBaiduUnitId(baiduId);
        return config;
    }
    public void requestAd(Context context, FrameLayout containerLayout, String unitKey, WiFiADModel model, boolean showActionAnim, OnAdLoadedListener listener){
            // A null container makes the call a no-op, so the listener is never called in that
            // case.
            if(containerLayout!=null){
                // A new container object is built on every request; it carries the view, layout
                // model, key, animation flag and listener into loadAd.
                WiFiAdContainer wiFiAdContainer=new WiFiAdContainer(context);
                wiFiAdContainer.setViewContainer(containerLayout);
                wiFiAdContainer.setModel(model);
                wiFiAdContainer.setUnitKey(unitKey);
                wiFiAdContainer.setShowActionAnim(showActionAnim);
                wiFiAdContainer.setGlobalListener(listener);
                WiFiADManager.getInstance().loadAd(wiFiAdContainer);
            }
    }

}
