/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and is not rebuilt.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The small label that marks a view as an ad.
 */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        // The ad and the expandable flag are ignored; the SDK's view uses the ad to link to its ad
        // choices information.
        setText("AdChoices");
    }
}
