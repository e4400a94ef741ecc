package com.facebook.ads.loader;

import com.facebook.ads.AdErrorCode;
import com.facebook.ads.loader.adapters.InterstitialAd;
import com.facebook.ads.loader.adapters.InterstitialAdapterListener;

/**
 * Stand-in for the Audience Network interstitial load callback of AdController.
 */
public class AdLoadListener implements InterstitialAdapterListener {

    public final AdController controller;
    public final InterstitialTimeoutTask timeoutTask;

    public AdLoadListener(AdController controller, InterstitialTimeoutTask timeoutTask) {
        this.controller = controller;
        this.timeoutTask = timeoutTask;
    }

    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    public void onInterstitialError(InterstitialAd ad, AdErrorCode code) {
    }
}
