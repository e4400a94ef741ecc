package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network placement template (the app reaches it also as loader.t).
 */
public enum AdConfig {
    NATIVE_UNKNOWN
}
