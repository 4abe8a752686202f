/*
 * The contract WiFiADManager drives for each load attempt: setBuilder first, then loadAd.
 */
package com.zennora.adsdk.client.iclient;

import com.zennora.adsdk.WiFiADClientBuilder;

/**
 * One ad network's client: it loads the builder's unit into the builder's container and reports
 * to the builder's listener.
 */
public interface IWiFIAdClient {
    void setBuilder(WiFiADClientBuilder builder);

    void loadAd();
}
