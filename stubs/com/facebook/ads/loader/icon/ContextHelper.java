package com.facebook.ads.loader.icon;

import android.content.Context;

/**
 * Stand-in for the Audience Network request-context refresher.
 */
public final class ContextHelper {

    public static void update(Context context) {
    }
}
