/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and is not rebuilt.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad's media area. The stand-in's ads carry no media, so it stays empty.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad is ignored; the SDK's view shows the ad's image or video here.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
