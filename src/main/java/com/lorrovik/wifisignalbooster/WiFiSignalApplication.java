/*
 * Sets up app-wide services at startup and tracks activity lifecycles so that a full-screen ad
 * screen opens when the user returns to the app. onCreate stores the static instance, installs the
 * crash handler, configures logging and registers the lifecycle callbacks before it initialises
 * the ad manager. The callbacks count started activities and record when that count last fell to
 * zero. A return after more than 12 s opens the ad screen, and restoreStopTime disarms it until
 * the next full stop.
 */
package com.lorrovik.wifisignalbooster;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorrovik.wifisignalbooster.common.manage.IntentManager;
import com.lorrovik.wifisignalbooster.common.manage.SignalAdManager;
import com.lorrovik.wifisignalbooster.common.util.CrashHandler;
import com.lorrovik.wifisignalbooster.common.util.Logcat;

public class WiFiSignalApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null before that runs.
     */
    private static WiFiSignalApplication application = null;
    /**
     * Number of started activities that pass isNeedShowAd; zero means none of them is in the
     * started state.
     */
    private int lifeCount = 0;
    /**
     * -1 means no qualifying stop since launch or since restoreStopTime, and no ad is shown.
     */
    private long lastStopTime = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.init(this);
        Logcat.init(false, "WiFISignalMeter");
        activityLifeCallback();
        SignalAdManager.getInstance().init(this);
    }


    public static WiFiSignalApplication getContext() {
        return application;
    }

    // 排除不需要弹出广告的Activity界面(启动页、广告页和FB的界面)
    private boolean isNeedShowAd(Activity activity) {
        return !activity.getLocalClassName().contains("SplashActivity")
                && !activity.getLocalClassName().contains("ShowAdActivity")
                && !activity.getLocalClassName().contains("com.facebook");
    }

    private void activityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!isNeedShowAd(activity)) {
                    return;
                }
                // The check runs before the increment, so it fires only on the first start after
                // the count reached zero. Example: the count hit zero at t=100000 ms and an
                // activity starts at t=113000 ms; 13000 > 12000, so the ad screen opens.
                if (lifeCount == 0 && lastStopTime != -1 && System.currentTimeMillis() - lastStopTime > 12 * 1000) {
                    IntentManager.startShowAdActivity(activity);
                }
                lifeCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Excluded screens are skipped here as well, so the ad screen's own start and stop
                // never change the count.
                if (!isNeedShowAd(activity)) {
                    return;
                }
                lifeCount--;
                if (lifeCount == 0) {
                    lastStopTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void restoreStopTime() {
        lastStopTime = -1;
    }
}
