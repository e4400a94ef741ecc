package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network banner viewability listener.
 */
public class BannerViewabilityListener {

    public final BannerAdapter adapter;

    public BannerViewabilityListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }
}
