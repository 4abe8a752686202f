/*
 * Shows a full-screen page that requests a large ad into lvContainer and runs a one-second
 * countdown, then finishes itself and returns to the screen below. setTimerTask ticks on the UI
 * thread. The ad callback sets isAdLoaded, and the next tick consumes that flag to restart the
 * countdown and reveal the skip button. A skip tap, the countdown reaching zero, or destruction
 * each cancel mTimer.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;
import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.activity.base.BaseActivity;
import com.lorrovik.wifisignalbooster.common.manage.SignalAdManager;
import com.lorrovik.wifisignalbooster.databinding.ActivitySplashBinding;

import java.util.Timer;
import java.util.TimerTask;

public class ShowAdActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener {

    private Timer mTimer;
    /**
     * Seconds left; each tick decrements it first. With no ad, the ticks show 2, then 1, and the
     * third tick reaches 0 and finishes, about three seconds in all.
     */
    private int startTime = 3;
    private boolean isAdLoaded = false;

    @Override
    protected Toolbar getActivityToolBar() {
        return null;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        loadAd();

        setTimerTask();
    }

    @Override
    protected void setListeners() {
        dataBinding.tvSkip.setOnClickListener(this);
    }

    private void setTimerTask() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startTime--;
                        // A loaded ad resets the count to 4 and shows 3. The following ticks show
                        // 3, 2 and 1, and the fourth one after the reset finishes the page.
                        // Clearing the flag means one load extends the countdown only once.
                        if (isAdLoaded) {
                            isAdLoaded = false;
                            startTime = 4;
                            dataBinding.tvSkip.setVisibility(View.VISIBLE);
                            dataBinding.tvSkip.startAnimation(AnimationUtils.loadAnimation(ShowAdActivity.this, android.R.anim.fade_in));
                            dataBinding.tvSkip.setText(String.format(getString(R.string.skip), startTime - 1));
                        } else {
                            if (startTime < 1) {
                                startNewActivity();
                            } else {
                                dataBinding.tvSkip.setText(String.format(getString(R.string.skip), startTime));
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelTimer();
    }

    private void cancelTimer() {
        if (null != mTimer) {
            mTimer.cancel();
        }
    }

    private void startNewActivity() {
        // Cancelling before finish stops later ticks from calling finish again while the activity
        // is closing.
        cancelTimer();

        finish();
    }

    @Override
    public void onClick(View v) {
        startNewActivity();
    }

    /**
     * 请求大图广告
     */
    private void loadAd() {
        // The callback only sets a flag, and the countdown reacts on its next tick. A failed load
        // leaves the plain countdown running.
        SignalAdManager.getInstance().requestAd(ShowAdActivity.this, dataBinding.lvContainer, SignalAdManager.SHOW_AD_PAGE_KEY, WiFiADModel.AD_MODEL_LARGE, false, new OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }

            @Override
            public void onAdLoadFailed() {

            }
        });
    }

}
