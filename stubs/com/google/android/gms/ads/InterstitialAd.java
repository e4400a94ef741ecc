package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads (AdMob) InterstitialAd. Nothing ever loads, so isLoaded()
 * stays false and callers take their no-ad path.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
    }

    /** Nothing to serve. */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is loaded, nothing is shown. */
    public void show() {
    }
}
