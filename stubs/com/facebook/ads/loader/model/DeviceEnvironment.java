package com.facebook.ads.loader.model;

import android.content.Context;

/**
 * Stand-in for the Audience Network device description sent with a request.
 */
public class DeviceEnvironment {

    public DeviceEnvironment(Context context, boolean unused) {
    }
}
