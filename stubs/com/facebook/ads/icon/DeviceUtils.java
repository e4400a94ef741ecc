package com.facebook.ads.icon;

import android.content.Context;
import android.os.PowerManager;

/**
 * Stand-in for the Audience Network device helper.
 */
public final class DeviceUtils {

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
