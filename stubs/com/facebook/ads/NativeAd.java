/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and is not rebuilt.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A load is answered on the main thread: with no fill, as the placeholder placement ids get, unless
 * a test handed in an ad for the placement with {@link #fillNextLoad}; that ad serves one load.
 */
public class NativeAd implements Ad {
    private static final Map<String, String[]> FILLS = new HashMap<>();

    private final String placementId;
    private AdListener adListener;
    private String[] texts;
    private List<View> registeredViews;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * For tests only: the next load of this placement delivers an ad with these texts.
     */
    public static synchronized void fillNextLoad(String placementId, String title, String body, String callToAction) {
        FILLS.put(placementId, new String[]{title, body, callToAction});
    }

    private static synchronized String[] takeFill(String placementId) {
        return FILLS.remove(placementId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never asks the ad network, as the SDK's load does; only a fill queued with fillNextLoad
     * makes a load succeed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                texts = takeFill(placementId);
                if (adListener == null) {
                    return;
                }
                if (texts == null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return texts[0];
    }

    public String getAdBody() {
        return texts[1];
    }

    public String getAdCallToAction() {
        return texts[2];
    }

    /**
     * The stand-in's ads carry no icon.
     */
    public Image getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        // The stand-in's ads carry no images to download.
    }

    /**
     * Taps on the given views count as clicks on the ad.
     */
    public void registerViewForInteraction(View view, List<View> clickViews) {
        // Only sets click listeners. Unlike the SDK, the stub never logs an impression, so
        // onLoggingImpression is never called.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        registeredViews = clickViews;
    }

    /**
     * Taps on the registered views no longer reach the ad.
     */
    public void unregisterView() {
        if (registeredViews != null) {
            for (View clickView : registeredViews) {
                clickView.setOnClickListener(null);
            }
            registeredViews = null;
        }
    }

    /**
     * A destroyed ad answers no pending load.
     */
    public void destroy() {
        // Only drops the listener: a load already posted still runs and takes its queued fill,
        // though it reports nothing.
        adListener = null;
    }

    public static class Image {
    }
}
