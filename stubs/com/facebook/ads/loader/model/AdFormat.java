package com.facebook.ads.loader.model;

/**
 * Stand-in for the Audience Network request format.
 */
public enum AdFormat {
    BANNER, INTERSTITIAL, NATIVE, INSTREAM, REWARDED_VIDEO
}
