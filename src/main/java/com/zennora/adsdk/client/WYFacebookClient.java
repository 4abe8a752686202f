/*
 * Fills the builder's container with a Facebook native ad whose layout depends on the container's
 * model. loadAd starts a load, and on success onFacebookAdLoaded rebuilds the view only when the
 * container's needRefresh flag is set. In that case it clears the flag, inflates a layout through
 * getAdView, swaps it in and binds the title, body, call to action, icon, media and AdChoices
 * view. It then registers the click views. Without the flag, the current view is kept and the
 * listener is told the load succeeded at once. startLightAnim loops a shine effect across the ad
 * when the container asks for it.
 */
package com.zennora.adsdk.client;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zennora.adsdk.WiFiADClientBuilder;
import com.zennora.adsdk.client.iclient.IWiFIAdClient;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.utils.Logcat;
import com.wifiyou.adsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a Facebook NativeAd in the builder's container. Each loadAd unregisters and destroys the
 * previous NativeAd, then creates a new one in the field.
 */
public class WYFacebookClient implements IWiFIAdClient {
    private NativeAd nativeAd;
    private WiFiADClientBuilder mBuilder;
    @Override
    public void setBuilder(WiFiADClientBuilder builder) {
        mBuilder = builder;
    }

    @Override
    public void loadAd() {
        // Unregistering first detaches the old ad from the container's views before it is
        // destroyed and replaced.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        // The unit id is passed as a string here, with no int parsing.
        nativeAd = new NativeAd(mBuilder.getContainer().getContext(), mBuilder.getUnitId());
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoadFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Ad argument is ignored, and binding reads the nativeAd field instead.
                onFacebookAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Inflates against the container so the root gets that parent's layout params, but does not
     * attach it. The caller adds it after clearing the container.
     */
    private View getAdView() {
        LayoutInflater inflater = LayoutInflater.from(mBuilder.getContainer().getContext());
        int layoutRes = R.layout.view_fb_ad_big;
        // A null model, or one not listed below, keeps view_fb_ad_big.
        if (mBuilder.getContainer().getModel() != null) {
            switch (mBuilder.getContainer().getModel()) {
                case AD_MODEL_LARGE:
                    layoutRes = R.layout.view_fb_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutRes = R.layout.view_fb_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    layoutRes = R.layout.view_fb_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutRes = R.layout.view_fb_ad_light_middle;
                    break;
                default:
                    break;
            }
        }
        //根据Model加载不同的Facebook广告View
        return inflater.inflate(layoutRes, mBuilder.getContainer().getViewContainer(), false);
    }

    private void onFacebookAdLoaded() {
        // The listener is notified here only when the view is not rebuilt below; a rebuild
        // notifies it once binding is done.
        if (mBuilder.getListener() != null && !mBuilder.getContainer().isNeedRefresh()) {
            mBuilder.getListener().onAdLoaded();
        }
        if (mBuilder.getContainer().isNeedRefresh()) {
            // Cleared before binding so a later load keeps this view. The catch below sets the
            // flag again if binding fails.
            mBuilder.getContainer().setNeedRefresh(false);
            View adView = getAdView();
            //清空容器中原有的view
            mBuilder.getContainer().getViewContainer().removeAllViews();
            mBuilder.getContainer().getViewContainer().addView(adView);
            adView.startAnimation(AnimationUtils.loadAnimation(mBuilder.getContainer().getContext(), android.R.anim.fade_in));

            ImageView nativeAdIcon = adView.findViewById(R.id.im_content_logo);
            TextView nativeAdTitle = adView.findViewById(R.id.tv_content_headline);
            TextView nativeAdBody = adView.findViewById(R.id.tv_content_body);
            Button nativeAdCallToAction = adView.findViewById(R.id.btn_content_action);

            //开启光效
            if (mBuilder.getContainer().isShowActionAnim()) {
                // Runs 1000 ms later, after the view has been added to the container, because
                // startLightAnim reads the ad view's measured width.
                adView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLightAnim(adView.findViewById(R.id.view_light), adView);
                    }
                }, 1000);
            }
            //拼装到一起
            List<View> clickViews = new ArrayList<>();
            // The root and each bound field are registered as clickable. A view id missing from
            // the layout adds null here, and the setText calls below then throw into the catch.
            clickViews.add(adView);
            clickViews.add(nativeAdIcon);
            clickViews.add(nativeAdTitle);
            clickViews.add(nativeAdBody);
            clickViews.add(nativeAdCallToAction);
            try {
                // Banner layouts have no media view, so the MediaView is looked up and bound only
                // for the other models.
                if (WiFiADModel.AD_MODEL_BANNER != mBuilder.getContainer().getModel()) {
                    MediaView nativeAdMedia = adView.findViewById(R.id.im_content_ad);
                    nativeAdMedia.setNativeAd(nativeAd);
                    clickViews.add(nativeAdMedia);
                }
                //Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                //Downloading and setting the ad icon
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                //Setting the Ad Choices
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(mBuilder.getContainer().getContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // The container is registered with the explicit click list, after all fields are
                // bound.
                nativeAd.registerViewForInteraction(mBuilder.getContainer().getViewContainer(), clickViews);

                // This only runs if binding above threw nothing. Otherwise the error is logged, the
                // container asks for a refresh again and the listener hears the load failed.
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoaded();
                }
            } catch (Exception e) {
                // The new view stays in the container partly bound; only the flag and the listener
                // react to the failure.
                Logcat.e("WYFacebookClient onFacebookAdLoaded exception", e);
                mBuilder.getContainer().setNeedRefresh(true);
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoadFailed();
                }
            }
        }
    }

    private void startLightAnim(final View view, final View measureView) {
        try {
            // Slides from -50 to the ad's measured width minus 100. For a 600 px wide ad, that is
            // -50 to 500 over 1000 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -50f, measureView.getMeasuredWidth() - 100f);
            objectAnimator.setDuration(1000);
            // Seven evenly spaced alpha keyframes over 1000 ms. The view fades in over the first
            // sixth (about 167 ms), stays opaque, and fades out over the last sixth.
            ObjectAnimator lightAlpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1, 1, 1, 0);
            lightAlpha.setDuration(1000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator, lightAlpha);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each pass takes 1000 ms, and the next pass starts 2000 ms after it ends, so
                    // the shine repeats every 3 s. The width is read again on each pass.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //递归,进行一轮持续的播放
                            startLightAnim(view, measureView);
                        }
                    }, 2000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } catch (Exception e) {
            Logcat.e("StartLightAnim Exception", e);
        }
    }
}
