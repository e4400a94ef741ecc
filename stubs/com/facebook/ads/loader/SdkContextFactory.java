package com.facebook.ads.loader;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK state factory.
 */
public final class SdkContextFactory {

    public static SdkState create(Context context) {
        return new SdkState();
    }
}
