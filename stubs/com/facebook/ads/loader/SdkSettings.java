package com.facebook.ads.loader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Audience Network feature settings, kept in SharedPreferences.
 */
public final class SdkSettings {

    public final SharedPreferences preferences;

    private SdkSettings(Context context) {
        preferences = context.getSharedPreferences("com.facebook.ads.FEATURE_CONFIG", Context.MODE_PRIVATE);
    }

    public static SdkSettings getInstance(Context context) {
        return new SdkSettings(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
