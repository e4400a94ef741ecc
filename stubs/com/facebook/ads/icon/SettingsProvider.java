package com.facebook.ads.icon;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Stand-in for the Audience Network keyguard check.
 */
public final class SettingsProvider {

    public static Object getKeyguardState(Context context) {
        return context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static boolean isKeyguardLocked(Object keyguardState) {
        return keyguardState instanceof KeyguardManager && ((KeyguardManager) keyguardState).isKeyguardLocked();
    }
}
