package com.facebook.ads;

/**
 * Stand-in for the Audience Network NativeAdView.Type.
 */
public enum W {
    HEIGHT_120
}
