package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network native-interstitial loader callback.
 */
public class InterstitialLoaderCallback {

    public InterstitialLoaderCallback(InterstitialAd ad, InterstitialLoader loader) {
    }
}
