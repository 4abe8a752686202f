/*
 * Shows the connected Wi-Fi network's details and a live signal gauge, with menu items and buttons
 * that open the system Wi-Fi list or other apps. Each onResume refreshes the SSID, rebuilds the
 * one-arc gauge in init, fills the link details in initInfo and registers rssiReceiver, which
 * onPause unregisters. initInfo first animates the gauge to 99 and sets isLoadFinished 1300 ms
 * later. Only after that do RSSI broadcasts reach updateRssi, which maps dBm to 0–100 with
 * handleRssi and redraws through setSignalProgress. Every back press goes through showRateDialog
 * first, and a stored counter decides whether a rating prompt takes the press instead.
 */
package com.lorrovik.wifisignalbooster.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.activity.base.BaseActivity;
import com.lorrovik.wifisignalbooster.common.constant.Consts;
import com.lorrovik.wifisignalbooster.common.manage.IntentManager;
import com.lorrovik.wifisignalbooster.common.util.PackageUtils;
import com.lorrovik.wifisignalbooster.common.util.PreferenceHelper;
import com.lorrovik.wifisignalbooster.common.util.Toaster;
import com.lorrovik.wifisignalbooster.common.util.Utils;
import com.lorrovik.wifisignalbooster.common.util.WiFiUtil;
import com.lorrovik.wifisignalbooster.databinding.ActivityMainBinding;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Stays false until the first delayed refresh in initInfo runs, so rssiReceiver cannot
     * overwrite the intro sweep to 99. It is never set back to false, so the move tip toast shows
     * once per activity instance even though onResume repeats initInfo.
     */
    private boolean isLoadFinished = false;

    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.viewTitle.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The menu badge dot is shown by default and stays hidden once any menu item has been
        // clicked, because onMenuItemClick stores false under this same key.
        if (!PreferenceHelper.getInstance().getBoolean("is_menu_dot_show", true)) {
            dataBinding.viewDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no Wi-Fi connected, the SSID line is hidden and a dialog offers the network list.
        // The rest of the refresh still runs, and initInfo leaves the detail fields unchanged when
        // no WifiInfo comes back.
        if (WiFiUtil.isWifiConnected(this)) {
            dataBinding.tvWifiSsid.setVisibility(View.VISIBLE);
            dataBinding.tvWifiSsid.setText(WiFiUtil.getConnectedSsid(this));
        } else {
            dataBinding.tvWifiSsid.setVisibility(View.GONE);
            startWifiTipDialog();
        }
        init();
        initInfo();

        // Registered on every resume and unregistered in onPause, so readings arrive only while
        // the screen is in the foreground. The two calls must stay paired, since
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(rssiReceiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterReceiver(rssiReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handle = true;

        // Any menu click clears the badge preference first, including clicks that fall through to
        // the superclass.
        PreferenceHelper.getInstance().saveBoolean("is_menu_dot_show", false);
        dataBinding.viewDot.setVisibility(View.GONE);

        switch (item.getItemId()) {
            case R.id.menu_about:
                startAboutDialog();
                break;
            case R.id.menu_share_us:
                Utils.shareApp(this);
                break;
            case R.id.menu_rate_us:
                PackageUtils.startGooglePlay(this, "com.lorrovik.wifisignalbooster");
                break;
            case R.id.menu_wifi_list:
                startWifiList();
                break;
            case R.id.menu_wifi_analyzer:
                PackageUtils.checkStartApp(MainActivity.this, "com.wifianalyzer.analyzer");
                break;
            case R.id.menu_wifi_speed:
                PackageUtils.checkStartApp(MainActivity.this, "com.speedtest.internetspeedmeter");
                break;
            case R.id.menu_wifi_thief:
                PackageUtils.checkStartApp(MainActivity.this, "com.wifirouter.whousemywifi");
                break;
            case R.id.menu_empty_folder:
                PackageUtils.checkStartApp(MainActivity.this, "com.emptyfolder.emptyfoldercleaner");
                break;
            default:
                handle = super.onMenuItemClick(item);
                break;
        }

        return handle;
    }

    @Override
    public void onBackPressed() {
        // showRateDialog returns true when it has shown the prompt. In that case the back press is
        // consumed and the activity stays open until the user answers.
        if (!showRateDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Rebuilds the gauge with exactly one model whose colors come from the first entry of two
        // color arrays. setSignalProgress recolors model 0, so that model must exist.
        String[] bgColors = getResources().getStringArray(R.array.devlight);
        String[] colors = getResources().getStringArray(R.array.medical_express);
        ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(new ArcProgressStackView.Model("", 1, Color.parseColor(colors[0]), Color.parseColor(bgColors[0])));
        dataBinding.avProgressSignal.setModels(models);
    }

    /**
     * 启动Wi-Fi列表
     */
    private void startWifiList() {
        Intent intent = new Intent();
        // Tries the system Wi-Fi picker first and falls back to the full Wi-Fi settings screen. A
        // toast appears only when neither intent resolves to an activity.
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toaster.show(R.string.wifi_list_not_found);
            }
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度百分比值
     */
    private void setSignalProgress(int progress) {
        // Every model gets the same progress, then model 0 is recolored. Below 55 it uses
        // R.color.origin and from 55 up R.color.yellow, so the intro value 99 draws yellow and a
        // reading of 40 draws origin.
        for (ArcProgressStackView.Model model : dataBinding.avProgressSignal.getModels()) {
            model.setProgress(progress);
        }

        if (progress < 55) {
            dataBinding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(MainActivity.this, R.color.origin));
        } else {
            dataBinding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(MainActivity.this, R.color.yellow));
        }
        dataBinding.avProgressSignal.animateProgress();
    }

    /**
     * 设置进度(延时)
     *
     * @param progress    进度百分比值
     * @param delayMillis 延时
     */
    private void setSignalProgressDelay(final int progress, long delayMillis) {
        // The Handler is bound to the calling thread's looper, the main thread when called from
        // initInfo, so setSignalProgress touches the views there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setSignalProgress(progress);
            }
        }, delayMillis);
    }

    public void onWiFiInfoClick(View view) {
        IntentManager.startWiFiInfoActivity(MainActivity.this);
    }

    public void onWiFiDetectClick(View view) {
        PackageUtils.checkStartApp(MainActivity.this, "com.wifirouter.whousemywifi");
    }

    public void onWiFiAnalyzerClick(View view) {
        PackageUtils.checkStartApp(MainActivity.this, "com.wifianalyzer.analyzer");
    }

    public void onWiFiSpeedClick(View view) {
        PackageUtils.checkStartApp(MainActivity.this, "com.speedtest.internetspeedmeter");
    }

    /**
     * 初始化信号相关值
     */
    private void initInfo() {
        WifiInfo wifiInfo = WiFiUtil.getConnectedWiFiInfo(MainActivity.this);
        if (null != wifiInfo) {
            // The BSSID is shown only when it is non-empty; otherwise the field keeps its current
            // visibility.
            if (!TextUtils.isEmpty(wifiInfo.getBSSID())) {
                dataBinding.tvMac.setVisibility(View.VISIBLE);
                dataBinding.tvMac.setText(wifiInfo.getBSSID().toUpperCase());
            }
            // Link speed is in whole Mbps.
            dataBinding.tvSpeed.setText(String.valueOf(WiFiUtil.getSpeed(MainActivity.this)) + " Mbps");
            // getFrequency needs API 21, so on older devices the frequency and channel fields stay
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataBinding.tvFrequency.setText(wifiInfo.getFrequency() + " MHz");
                dataBinding.tvChannel.setText(String.valueOf(WiFiUtil.getChannelByFrequency(wifiInfo.getFrequency())));
            }
            // getIpAddress packs the IPv4 address into an int, and Utils.long2ip turns it into the
            // displayed text.
            dataBinding.tvIp.setText(Utils.long2ip(wifiInfo.getIpAddress()));
        }

        // The intro sweep to 99 runs at 600 ms, and at 1300 ms updateRssi replaces it with the
        // real reading.
        setSignalProgressDelay(99, 600);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLoadFinished) {
                    Toaster.showMsgLong(MainActivity.this, R.string.main_move_tip);
                }
                isLoadFinished = true;
                updateRssi();
            }
        }, 1300);
    }

    /**
     * 获取实时信号强度
     */
    public BroadcastReceiver rssiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive during the intro are dropped. The 1300 ms callback in
            // initInfo reads the RSSI itself, so the screen still gets a current value.
            if (isLoadFinished) {
                updateRssi();
            }
        }
    };

    private void updateRssi() {
        WifiInfo info = WiFiUtil.getConnectedWiFiInfo(MainActivity.this);
        if (null == info) {
            return;
        }
        // The raw dBm value goes to tvSignal, while the mapped percentage goes to the percent text
        // and the gauge.
        dataBinding.tvSignal.setText(info.getRssi() + " dbm");

        int rssi = handleRssi(info.getRssi());

        dataBinding.tvSignalPercent.setText(String.valueOf(rssi));

        setSignalProgress(rssi);
    }

    private Random mRandom;
    /**
     * 处理信号强度的百分比
     * @param rssi 信号强度
     * @return 信号强度进度百分比
     */
    private int handleRssi(int rssi) {
        if (mRandom == null) {
            mRandom = new Random();
        }
        // Shifts the RSSI by 35 and maps it piecewise onto 0–100, steepest in the middle bands.
        // -30 dBm gives 5, which is at least 0, so 99 or 100 at random. -50 gives -15/3+100 = 95,
        // -60 gives 110-25 = 85, -70 gives 4*(-5)+80 = 60, -85 gives 2*(-5)+20 = 10, and -90 or
        // lower gives 0.
        int endRssi = rssi + 35;
        if (endRssi >= 0) {
            endRssi = 100 - mRandom.nextInt(2);
        } else if (endRssi >= -20) {
            endRssi = (endRssi / 3) + 100;
        } else if (endRssi >= -30) {
            endRssi = 110 + endRssi;
        } else if (endRssi >= -45) {
            endRssi = 4 * (endRssi + 30)  + 80;
        } else if (endRssi >= -55) {
            endRssi = 2 * (endRssi + 45) + 20;
        } else {
            endRssi = 0;
        }
        return endRssi;
    }

    /**
     * 根据用户选择结果，显示系统评分对话框
     *
     * @return 是否显示系统评分指引
     */
    private boolean showRateDialog() {
        boolean showDialog = false;

        // Starting from 0, each "no thanks" adds one and closes the activity, so after two
        // declines the counter is 2 and the prompt stops. "Sure" writes 100, which also stops it.
        // Closing the dialog any other way leaves the counter unchanged, so the next back press
        // shows the prompt again.
        int userTimes = PreferenceHelper.getInstance().getInt("user_times", 0);

        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            return showDialog;
        }

        showDialog = true;

        PreferenceHelper.getInstance().saveInt("user_times", userTimes);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.lv_rate_us_guide, null);
        alertDialogBuilder.setView(view);

        final Dialog dialog = alertDialogBuilder.create();
        dialog.show();
        TextView tvNoThanks = view.findViewById(R.id.tv_no);
        final TextView tvSure = view.findViewById(R.id.tv_sure);
        // getSpannableString colors the "5" in the confirm text; if the string has no "5", the
        // text is shown plain.
        SpannableString okSureStr = getSpannableString(MainActivity.this.getString(R.string.ok_sure), "5", R.color.contact_edit_finish);
        tvSure.setText(okSureStr);

        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MainActivity.this, "rate_no_thanks");

                PreferenceHelper.getInstance().saveInt("user_times", userTimes + 1);
                dialog.dismiss();
                // Declining also finishes the activity, completing the back press that the prompt
                // consumed.
                MainActivity.this.finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper.getInstance().saveInt("user_times", 100);

                MobclickAgent.onEvent(MainActivity.this, "rate_sure");

                dialog.dismiss();
                // The intent is aimed at the store app package. The delayed toast is posted on the
                // button before the launch, so it appears after the store screen has opened.
                String url = "market://details?id=com.lorrovik.wifisignalbooster";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse(url));
                try {
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        tvSure.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, R.string.scrolling_up_to_rating, Toast.LENGTH_LONG).show();
                            }
                        }, Consts.TIME_3S);
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });

        return showDialog;
    }

    /**
     * 获取弹框的富文本
     *
     * @param allStr  总字符串
     * @param keyWord 关键字
     * @param resId   颜色资源
     * @return 返回富文本
     */
    @NonNull
    private SpannableString getSpannableString(String allStr, String keyWord, int resId) {
        SpannableString tv = new SpannableString(allStr);
        // Only the first occurrence of keyWord is colored. For "Rate 5 stars" and "5", start is 5
        // and end is 6. SPAN_EXCLUSIVE_INCLUSIVE also colors text later inserted right after the
        // keyword.
        int start = allStr.indexOf(keyWord);
        if (-1 != start) {
            int end = start + keyWord.length();
            tv.setSpan(new ForegroundColorSpan(getResources().getColor(resId)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return tv;
    }

    private void startWifiTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The positive button opens the same Wi-Fi list flow as the menu item; cancel only
        // dismisses the dialog.
        builder.setMessage(R.string.wifi_connect_tip)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startWifiList();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void startAboutDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dView = inflater.inflate(R.layout.dialog_about, null);
        TextView tvVersion = dView.findViewById(R.id.tv_version);
        // The version label is the default string followed by a fixed version text, not a value
        // read from the package.
        tvVersion.setText(getString(R.string.version_info_default) + "1.0.10");

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setView(dView).show();
    }

}
