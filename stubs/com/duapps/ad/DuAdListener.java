/*
 * Stand-in for the DU Ad Platform (Baidu) SDK, which is an ad service and is not rebuilt.
 */
package com.duapps.ad;

public interface DuAdListener {
    void onAdLoaded(DuNativeAd duNativeAd);

    void onError(DuNativeAd duNativeAd, AdError adError);

    void onClick(DuNativeAd duNativeAd);
}
