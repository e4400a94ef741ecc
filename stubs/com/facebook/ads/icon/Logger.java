package com.facebook.ads.icon;

import android.util.Log;

/**
 * Stand-in for the Audience Network debug logger.
 */
public final class Logger {

    public static void log(Object event) {
        Log.w("AdLogger", String.valueOf(event));
    }
}
