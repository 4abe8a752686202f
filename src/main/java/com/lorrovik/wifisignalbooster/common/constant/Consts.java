/*
 * Holds shared constants: storage paths built once from the external storage directory when the
 * class loads, timing values, a history separator string and three distinct type codes.
 */
package com.lorrovik.wifisignalbooster.common.constant;

import android.os.Environment;

public class Consts {

    public static final String MAIN_FILE_PATH = Environment.getExternalStorageDirectory() + "/WiFiSignalStrength/";
    public static final String LOG_PATH = MAIN_FILE_PATH + "log/";
    public static final String TEMP_FILE_PATH = MAIN_FILE_PATH + "temp/";
    /**
     * 分享图片缓存文件名
     */
    public static final String PLATFORM_SHARE_NAME = "share_temp.png";

    /**
     * The values are milliseconds, matching the seconds in each name.
     */
    public static final int TIME_8S = 8000;
    public static final int TIME_6S = 6000;
    public static final int TIME_3S = 3000;

    public static final int INTERVAL = 2 * 1000;


    public static final String WOL_HISTORY_DEVIDER = "#&#";

    public static final int ITEM_TYPE = 0;
    public static final int ONLINE_TYPE = 1;
    public static final int OFFLINE_TYPE = 2;
}
