/*
 * Stand-in for the DU Ad Platform (Baidu) SDK, which is an ad service and is not rebuilt.
 */
package com.duapps.ad;

/**
 * Why a load brought no ad; the stand-in only ever answers no fill.
 */
public class AdError {
    static final AdError NO_FILL = new AdError();
}
