/*
 * Layout choices a WiFiAdContainer carries to the ad clients.
 */
package com.zennora.adsdk.consts;

/**
 * The ad layouts a container can ask for.
 */
public enum WiFiADModel {
    AD_MODEL_LARGE,
    AD_MODEL_MIDDLE,
    AD_MODEL_BANNER,
    AD_MODEL_LIGHT_MIDDLE
}
