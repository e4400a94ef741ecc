package com.facebook.ads.loader.network;

/**
 * Stand-in for the Audience Network placement type (the app reaches it also as b.k.a_2).
 */
public enum AdType {
    BANNER, INTERSTITIAL, NATIVE, INSTREAM, REWARDED_VIDEO
}
