/*
 * An immutable bundle, one per load attempt, that WiFiADManager.loadNext builds and hands to a
 * client through setBuilder.
 */
package com.zennora.adsdk;

import com.zennora.adsdk.listener.OnAdLoadedListener;

/**
 * What one load attempt hands its client: the container to fill, the network's unit id, and the
 * listener of this attempt.
 */
public class WiFiADClientBuilder {
    private final WiFiAdContainer container;
    private final String unitId;
    /**
     * The attempt's own listener, not the container's global one; on failure it moves the manager
     * on to the next unit.
     */
    private final OnAdLoadedListener listener;

    public WiFiADClientBuilder(WiFiAdContainer container, String unitId, OnAdLoadedListener listener) {
        this.container = container;
        this.unitId = unitId;
        this.listener = listener;
    }

    public WiFiAdContainer getContainer() {
        return container;
    }

    public String getUnitId() {
        return unitId;
    }

    public OnAdLoadedListener getListener() {
        return listener;
    }
}
