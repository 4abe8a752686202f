/*
 * Callback pair for one load's outcome, used both per attempt and per container.
 */
package com.zennora.adsdk.listener;

public interface OnAdLoadedListener {
    void onAdLoaded();

    void onAdLoadFailed();
}
