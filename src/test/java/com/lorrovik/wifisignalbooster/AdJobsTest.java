/*
 * Robolectric tests of the ad flow: the splash screen's filled ad and skip button, the ad screen
 * shown when the app returns after a long enough absence, the ad screen's skip and countdown, and
 * the unit fallback order in WiFiADManager. fillNextLoad calls queue the content that the
 * assertions expect a later load to show. The main looper is idled so that posted work runs before
 * each assertion.
 */
package com.lorrovik.wifisignalbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duapps.ad.DuNativeAd;
import com.facebook.ads.NativeAd;
import com.lorrovik.wifisignalbooster.activity.MainActivity;
import com.lorrovik.wifisignalbooster.activity.ShowAdActivity;
import com.lorrovik.wifisignalbooster.activity.SplashActivity;
import com.lorrovik.wifisignalbooster.common.manage.SignalAdManager;
import com.lorrovik.wifisignalbooster.databinding.ActivitySplashBinding;
import com.zennora.adsdk.WiFiADManager;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorrovik.wifisignalbooster.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * Lets the screen's Timer tick in real time until it has shown the skip button or finished.
     */
    private static void tickUntil(Activity activity, View skip) throws InterruptedException {
        // Runs at most 60 rounds of 100 ms, about 6 seconds in all. Each sleep lets real time
        // pass, and idling runs whatever the screen posted to the main looper in the meantime.
        for (int i = 0; i < 60 && skip.getVisibility() != View.VISIBLE && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashShowsFilledAdAndSkipOpensMain() throws Exception {
        // Queues content for the splash placement so that the splash's own request is filled.
        NativeAd.fillNextLoad("YOUR_FB_SPLASH_PLACEMENT_ID", "Fast VPN", "Secure your Wi-Fi", "Install");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivitySplashBinding b = TestSupport.binding(splash);
        // Runs the posted load so the ad views are in place before their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fast VPN", text(b.lvContainer.findViewById(com.wifiyou.adsdk.R.id.tv_content_headline)));
        assertEquals("Secure your Wi-Fi", text(b.lvContainer.findViewById(com.wifiyou.adsdk.R.id.tv_content_body)));

        // The loop stops on the first of two events, so the asserts below require that the skip
        // button appeared and that the screen had not finished.
        tickUntil(splash, b.tvSkip);
        assertEquals(View.VISIBLE, b.tvSkip.getVisibility());
        assertEquals(splash.getString(R.string.skip, 3), text(b.tvSkip));
        assertFalse(splash.isFinishing());

        b.tvSkip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The app's classes are instrumented so that the time the application reads follows the
     * shadowed clock.
     */
    @Test
    @Config(instrumentedPackages = "com.lorrovik.wifisignalbooster")
    public void returnAfterTwelveSecondsOpensAdScreen() {
        WiFiSignalApplication app = (WiFiSignalApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // A 10-second absence is too short: restarting starts nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.restart();
        assertNull(shadowOf(main).getNextStartedActivity());

        controller.stop();
        // 13 seconds is long enough. The splash screen built meanwhile starts nothing until its
        // skip is tapped, and the return to main then opens ShowAdActivity with the ad_fade enter
        // animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        controller.restart();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(R.anim.ad_fade, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        // After restoreStopTime, the same 13-second absence opens nothing.
        app.restoreStopTime();
        controller.restart();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adScreenClosesOnSkipAndAfterCountdown() throws Exception {
        // Tapping skip finishes the ad screen without starting another one.
        ShowAdActivity skipped = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
        skipped.findViewById(R.id.tv_skip).performClick();
        assertTrue(skipped.isFinishing());
        assertNull(shadowOf(skipped).getNextStartedActivity());

        ShowAdActivity waited = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
        // Left alone, the countdown finishes the screen within the wait's 6 seconds, again
        // starting nothing.
        tickUntil(waited, waited.findViewById(R.id.tv_skip));
        assertTrue(waited.isFinishing());
        assertNull(shadowOf(waited).getNextStartedActivity());
    }

    @Test
    public void failedUnitsFallBackInOrder() {
        // The host screen is idled first so its own start-up work is done before the test configs
        // are installed.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WiFiADManager.WYADConfig fallback = new WiFiADManager.WYADConfig();
        fallback.setUnitKey("test_fallback");
        fallback.addFacebookUnitId("fb_first");
        fallback.addFacebookUnitId("fb_second");
        fallback.setBaiduUnitId("123");
        WiFiADManager.WYADConfig facebookOnly = new WiFiADManager.WYADConfig();
        facebookOnly.setUnitKey("test_facebook_only");
        facebookOnly.addFacebookUnitId("fb_third");
        // init adds to the configs already held, so these test keys sit beside any earlier ones.
        WiFiADManager.getInstance().init(activity, null, Arrays.asList(fallback, facebookOnly));
        final List<String> outcomes = new ArrayList<>();
        OnAdLoadedListener listener = new OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                outcomes.add("loaded");
            }

            @Override
            public void onAdLoadFailed() {
                outcomes.add("failed");
            }
        };

        // Content is queued only for unit 123, so fb_first and fb_second fail and the fallback
        // reaches the baiduUnitId, which loads. The listener hears one outcome, not one per
        // attempt.
        DuNativeAd.fillNextLoad(123, "Cleaner", "Free up space", "Open", "file:///no/such/image.png");
        FrameLayout frame = new FrameLayout(activity);
        SignalAdManager.getInstance().requestAd(activity, frame, "test_fallback", WiFiADModel.AD_MODEL_MIDDLE, false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), outcomes);
        assertEquals("Cleaner", text(frame.findViewById(com.wifiyou.adsdk.R.id.tv_content_headline)));
        assertTrue(frame.findViewById(com.wifiyou.adsdk.R.id.im_content_ad) instanceof ImageView);

        // test_facebook_only has no content queued for fb_third, so its single attempt fails;
        // no_such_key has no config, so it fails without any attempt.
        SignalAdManager.getInstance().requestAd(activity, new FrameLayout(activity), "test_facebook_only", WiFiADModel.AD_MODEL_MIDDLE, false, listener);
        SignalAdManager.getInstance().requestAd(activity, new FrameLayout(activity), "no_such_key", WiFiADModel.AD_MODEL_MIDDLE, false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "failed", "failed"), outcomes);

        // Once fb_third has content, the same key loads.
        NativeAd.fillNextLoad("fb_third", "Speed Test", "Check your line", "Run");
        SignalAdManager.getInstance().requestAd(activity, new FrameLayout(activity), "test_facebook_only", WiFiADModel.AD_MODEL_MIDDLE, false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "failed", "failed", "loaded"), outcomes);
        // Closes the host splash screen.
        activity.findViewById(R.id.tv_skip).performClick();
    }
}
