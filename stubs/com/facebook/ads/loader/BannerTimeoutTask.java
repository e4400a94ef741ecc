package com.facebook.ads.loader;

import com.facebook.ads.loader.adapters.BannerAdapterBase;

/**
 * Stand-in for the Audience Network banner load timeout.
 */
public class BannerTimeoutTask implements Runnable {

    public final AdController controller;
    public final BannerAdapterBase adapter;

    public BannerTimeoutTask(AdController controller, BannerAdapterBase adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void run() {
    }
}
