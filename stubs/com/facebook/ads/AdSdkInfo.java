package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK information sent with a request.
 */
public class AdSdkInfo {

    public static AdSdkInfo get(Context context) {
        return new AdSdkInfo();
    }
}
