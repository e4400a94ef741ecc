package com.facebook.ads.loader;

import com.facebook.ads.loader.adapters.InterstitialAdapter;

/**
 * Stand-in for the Audience Network interstitial load timeout.
 */
public class InterstitialTimeoutTask implements Runnable {

    public final AdController controller;
    public final InterstitialAdapter adapter;

    public InterstitialTimeoutTask(AdController controller, InterstitialAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void run() {
    }
}
