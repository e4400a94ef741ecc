package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdListener. The stand-in network never shows an ad,
 * so onAdClosed is never called by the stand-ins.
 */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdClosed() {
    }
}
