package com.facebook.ads.icon;

import android.content.Context;

/**
 * Stand-in for the Audience Network connection check: it always answers NONE, so no request is sent.
 */
public final class ConnectionUtils {

    public enum ConnectionType {
        NONE, MOBILE, WIFI
    }

    /** The stand-in network is never reachable. */
    public static ConnectionType getConnectionType(Context context) {
        return ConnectionType.NONE;
    }
}
