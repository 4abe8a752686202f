/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and is not rebuilt.
 */
package com.facebook.ads;

/**
 * Why a load brought no ad; the stand-in only ever answers no fill.
 */
public class AdError {
    /**
     * Carries no error code or message, unlike the SDK class, which reports both.
     */
    static final AdError NO_FILL = new AdError();
}
