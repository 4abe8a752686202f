/*
 * A process-wide singleton that holds ad configs by unit key. loadAd turns the config for a
 * container's key into parallel lists of clients and unit ids, and loadNext walks them from index
 * 0. Each attempt gets a builder whose listener forwards success to the container's global
 * listener and, on failure, starts the next index. Reaching the end of the lists reports failure.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.text.TextUtils;

import com.zennora.adsdk.client.WYBaiduClient;
import com.zennora.adsdk.client.WYFacebookClient;
import com.zennora.adsdk.client.iclient.IWiFIAdClient;
import com.zennora.adsdk.listener.OnAdLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the ad configs by unit key and fills containers: each Facebook unit id in order, then the
 * Baidu unit id, moving on when one fails, until one loads.
 */
public class WiFiADManager {
    private static WiFiADManager sManager;

    /**
     * Keyed by unitKey, so a later config with the same key replaces the earlier one.
     */
    private final Map<String, WYADConfig> mConfigs = new HashMap<>();

    private WiFiADManager() {
    }

    public static synchronized WiFiADManager getInstance() {
        if (null == sManager) {
            sManager = new WiFiADManager();
        }
        return sManager;
    }

    /**
     * Can be called again; each call adds configs to, or replaces, the ones already held.
     */
    public void init(Context context, Object options, List<WYADConfig> configs) {
        for (WYADConfig config : configs) {
            mConfigs.put(config.unitKey, config);
        }
    }

    /**
     * The container's global listener hears onAdLoaded from the first unit that loads, or
     * onAdLoadFailed once every unit failed or no config has the container's key.
     */
    public void loadAd(WiFiAdContainer container) {
        // The two lists stay index-aligned, so clients.get(i) always loads unitIds.get(i).
        List<IWiFIAdClient> clients = new ArrayList<>();
        List<String> unitIds = new ArrayList<>();
        WYADConfig config = mConfigs.get(container.getUnitKey());
        if (config != null) {
            // Every unit id gets its own new client, so attempts never share a builder.
            for (String id : config.facebookUnitIds) {
                clients.add(new WYFacebookClient());
                unitIds.add(id);
            }
            // A null or empty baiduUnitId adds no WYBaiduClient attempt.
            if (!TextUtils.isEmpty(config.baiduUnitId)) {
                clients.add(new WYBaiduClient());
                unitIds.add(config.baiduUnitId);
            }
        }
        // With an unknown key both lists are empty, so this reports failure at once.
        loadNext(container, clients, unitIds, 0);
    }

    private void loadNext(final WiFiAdContainer container, final List<IWiFIAdClient> clients, final List<String> unitIds, final int index) {
        final OnAdLoadedListener globalListener = container.getGlobalListener();
        // For two facebookUnitIds and a baiduUnitId the list has 3 entries; a failure at index 2
        // calls loadNext with 3, which ends here.
        if (index >= clients.size()) {
            if (globalListener != null) {
                globalListener.onAdLoadFailed();
            }
            return;
        }
        IWiFIAdClient client = clients.get(index);
        client.setBuilder(new WiFiADClientBuilder(container, unitIds.get(index), new OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                if (globalListener != null) {
                    globalListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadFailed() {
                loadNext(container, clients, unitIds, index + 1);
            }
        }));
        client.loadAd();
    }

    /**
     * The ad units of one page, found by its unit key.
     */
    public static class WYADConfig {
        /**
         * These are private, but WiFiADManager reads them directly because the class is nested in
         * it.
         */
        private String unitKey;
        private final List<String> facebookUnitIds = new ArrayList<>();
        private String admobUnitId;
        private String baiduUnitId;

        public void setUnitKey(String unitKey) {
            this.unitKey = unitKey;
        }

        public void addFacebookUnitId(String unitId) {
            facebookUnitIds.add(unitId);
        }

        /**
         * Kept with the config; the library has no Admob client to load it.
         */
        public void setAdmobUnitId(String unitId) {
            this.admobUnitId = unitId;
        }

        public void setBaiduUnitId(String unitId) {
            this.baiduUnitId = unitId;
        }
    }
}
