/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and is not rebuilt.
 */
package com.facebook.ads;

/**
 * An ad that reports to an AdListener.
 */
public interface Ad {
}
