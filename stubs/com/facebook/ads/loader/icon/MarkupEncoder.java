package com.facebook.ads.loader.icon;

/**
 * Stand-in for the Audience Network markup encoder: text passes through unchanged.
 */
public final class MarkupEncoder {

    /** Passes the markup through unchanged. */
    public static String encode(String markup) {
        return markup;
    }
}
