/*
 * Keys for values passed between screens as intent extras; sender and receiver must use the same
 * constant for the value to be found.
 */
package com.lorrovik.wifisignalbooster.common.constant;

public class IntentConsts {

    public static final String IS_ONLY_READ = "is_only_read";

    public static final String SERVICE_STATUS_KEY = "service_status_key";

    public static final String DEVICE_DETAIL_INFO = "device_detail_info";

    public static final String WEB_URL = "web_url";

    public static final String IMAGE_KEY = "image";

    public static final String KEY_TYPE = "type";
}
