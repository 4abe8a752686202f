/*
 * Loads a DuNativeAd for the builder's unit id and shows it in the builder's container. loadAd
 * inflates a fresh layout chosen by the container's model, creates the DuNativeAd once and then
 * reuses it, sets a listener and starts the load. On success the listener moves to the UI thread,
 * where showAdWithImageLoad binds the ad into that layout and replaces the container's children
 * with it. It then reports loaded or failed to the builder's listener. setBuilder must be called
 * before loadAd, because every step reads mBuilder.
 */
package com.zennora.adsdk.client;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.zennora.adsdk.WiFiADClientBuilder;
import com.zennora.adsdk.client.iclient.IWiFIAdClient;
import com.zennora.adsdk.consts.WiFiADModel;
import com.wifiyou.adsdk.R;

public class WYBaiduClient implements IWiFIAdClient {
    private DuNativeAd nativeAd;
    private WiFiADClientBuilder mBuilder;
    /**
     * Replaced on each loadAd call. The loaded callback binds into whichever layout this field
     * holds at the moment it runs.
     */
    private View adLayout;

    @Override
    public void setBuilder(WiFiADClientBuilder builder) {
        mBuilder = builder;
    }

    @Override
    public void loadAd() {
        //根据Model选择百度广告的布局
        int layoutRes = R.layout.view_baidu_ad_big;
        // A null model, or one not listed below, keeps the big layout.
        if (mBuilder.getContainer().getModel() != null) {
            switch (mBuilder.getContainer().getModel()) {
                case AD_MODEL_LARGE:
                    layoutRes = R.layout.view_baidu_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutRes = R.layout.view_baidu_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    layoutRes = R.layout.view_baidu_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutRes = R.layout.view_baidu_ad_light_middle;
                    break;
                default:
                    break;
            }
        }
        // Inflated with no parent, so the layout joins the container only after binding succeeds.
        adLayout = View.inflate(mBuilder.getContainer().getContext(),
                layoutRes,
                null);

        // Created on the first call only, and later calls reuse it with the unit id from that
        // first call. The unit id must parse as an int, or parseInt throws NumberFormatException.
        if (this.nativeAd == null) {
            this.nativeAd = new DuNativeAd(mBuilder.getContainer().getContext(),
                    Integer.parseInt(mBuilder.getUnitId()),
                    2);
        }

        // Set on every call, replacing the earlier listener on the reused ad.
        this.nativeAd.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onAdLoaded(final DuNativeAd duNativeAd) {
                // View work is posted to the UI thread through the Activity. The container's
                // context must therefore be an Activity, or the cast throws ClassCastException.
                if (duNativeAd == null) return;
                ((Activity) mBuilder.getContainer().getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String imageUrl = duNativeAd.getImageUrl();
                        // Non-banner layouts need the main image. An ad without one is dropped
                        // here, and neither listener method is called.
                        if (TextUtils.isEmpty(imageUrl) && WiFiADModel.AD_MODEL_BANNER != mBuilder.getContainer().getModel()) {
                            return;
                        }

                        boolean shown = showAdWithImageLoad(mBuilder.getContainer().getViewContainer(), duNativeAd);
                        if (mBuilder.getListener() != null) {
                            if (shown) {
                                mBuilder.getListener().onAdLoaded();
                            } else {
                                mBuilder.getListener().onAdLoadFailed();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(DuNativeAd duNativeAd, AdError adError) {
                // Every load error is reported as a plain failure, and the AdError is not passed
                // on.
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoadFailed();
                }
            }

            @Override
            public void onClick(DuNativeAd duNativeAd) {

            }
        });
        this.nativeAd.load();
    }

    /**
     * Binds the ad fields into adLayout and swaps it into the container. Any exception, such as a
     * view id missing from the chosen layout, is printed and swallowed, and false is returned so
     * the listener is told the load failed.
     */
    private boolean showAdWithImageLoad(FrameLayout viewContainer, final DuNativeAd ad) {
        try {
            ImageView icon = adLayout.findViewById(R.id.im_content_logo);
            TextView title = adLayout.findViewById(R.id.tv_content_headline);
            TextView body = adLayout.findViewById(R.id.tv_content_body);
            Button action = adLayout.findViewById(R.id.btn_content_action);
            // Banner layouts have no main image view, so only the other models load im_content_ad.
            if (WiFiADModel.AD_MODEL_BANNER != mBuilder.getContainer().getModel()) {
                ImageView image = adLayout.findViewById(R.id.im_content_ad);
                Glide.with(viewContainer.getContext()).load(ad.getImageUrl()).into(image);
            }

            Glide.with(viewContainer.getContext()).load(ad.getIconUrl()).into(icon);
            title.setText(ad.getTitle());
            body.setText(ad.getShortDesc());
            action.setText(ad.getCallToAction());

            // The container, not adLayout, is registered for interaction, and this happens before
            // its children are replaced.
            ad.registerViewForInteraction(viewContainer);
            viewContainer.removeAllViews();
            viewContainer.addView(adLayout);
            adLayout.startAnimation(AnimationUtils.loadAnimation(mBuilder.getContainer().getContext(),
                    android.R.anim.fade_in));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
