package com.facebook.ads.loader.init;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK initializer.
 */
public final class AdInitializer {

    public static AdInitializer getInstance(Context context) {
        return new AdInitializer();
    }

    public void initialize() {
    }
}
