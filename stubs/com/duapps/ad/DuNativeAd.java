/*
 * Stand-in for the DU Ad Platform (Baidu) SDK, which is an ad service and is not rebuilt.
 */
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A load is answered on the main thread: with no fill, as the placeholder placement ids get, unless
 * a test handed in an ad for the placement with {@link #fillNextLoad}; that ad serves one load.
 */
public class DuNativeAd {
    private static final Map<Integer, String[]> FILLS = new HashMap<>();

    private final int placementId;
    private DuAdListener listener;
    private String[] texts;

    public DuNativeAd(Context context, int placementId, int cacheSize) {
        this.placementId = placementId;
    }

    /**
     * For tests only: the next load of this placement delivers an ad with these texts and image
     * address.
     */
    public static synchronized void fillNextLoad(int placementId, String title, String shortDesc, String callToAction, String imageUrl) {
        FILLS.put(placementId, new String[]{title, shortDesc, callToAction, imageUrl});
    }

    private static synchronized String[] takeFill(int placementId) {
        return FILLS.remove(placementId);
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never contacts the ad service, as the SDK's load does; only a fill queued with
                // fillNextLoad gives an ad.
                texts = takeFill(placementId);
                if (listener == null) {
                    return;
                }
                if (texts == null) {
                    listener.onError(DuNativeAd.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(DuNativeAd.this);
                }
            }
        });
    }

    public String getTitle() {
        return texts[0];
    }

    public String getShortDesc() {
        return texts[1];
    }

    public String getCallToAction() {
        return texts[2];
    }

    public String getImageUrl() {
        return texts[3];
    }

    /**
     * The stand-in's ads carry no icon.
     */
    public String getIconUrl() {
        return null;
    }

    /**
     * Taps on the view count as clicks on the ad.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DuNativeAd.this);
                }
            }
        });
    }
}
