/*
 * Installs itself as the process-wide handler for uncaught exceptions, saves the stack trace to
 * the default preferences and then passes the exception on to the earlier handler.
 */
package com.lorrovik.wifisignalbooster.common.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorrovik.wifisignalbooster.common.constant.PreferenceConsts;

/**
 * Records an uncaught exception under KEY_LAST_CRASH_MSG, then hands it to the handler that was in
 * place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Keeps the application context so no Activity is held, and keeps the current default handler
     * so it can be chained.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logcat.e("Uncaught exception in " + thread.getName(), ex);
        // commit, not apply: the process may end as soon as this returns.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString(PreferenceConsts.KEY_LAST_CRASH_MSG, Log.getStackTraceString(ex))
                .commit();
        // Null when no default handler was set before init; the exception then ends here once it
        // is saved.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
