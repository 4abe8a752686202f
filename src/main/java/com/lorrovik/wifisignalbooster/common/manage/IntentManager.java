/*
 * Static helpers that start the main, Wi-Fi info and ad screens with plain intents that carry no
 * extras.
 */
package com.lorrovik.wifisignalbooster.common.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.activity.MainActivity;
import com.lorrovik.wifisignalbooster.activity.ShowAdActivity;
import com.lorrovik.wifisignalbooster.activity.WiFiInfoActivity;

public class IntentManager {

    public static void startMainActivity(Context context){
        Intent intent=new Intent(context,MainActivity.class);
        context.startActivity(intent);
    }

    public static void startWiFiInfoActivity(Context context){
        Intent intent=new Intent(context,WiFiInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity because overridePendingTransition is an Activity method. It must follow
     * startActivity directly to replace the default transition with the fade and slide animations.
     */
    public static void startShowAdActivity(Activity context){
        Intent intent=new Intent(context,ShowAdActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.ad_fade, R.anim.slide_out_alpha);
    }
}
