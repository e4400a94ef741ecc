package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdSize.
 */
public final class AdSize {

    /** 320x50 */
    public static final AdSize BANNER = new AdSize();
}
