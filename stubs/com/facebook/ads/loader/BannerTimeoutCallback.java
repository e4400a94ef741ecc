package com.facebook.ads.loader;

import com.facebook.ads.loader.adapters.BannerCallback;

/**
 * Stand-in for the Audience Network banner load callback of AdController.
 */
public class BannerTimeoutCallback implements BannerCallback {

    public final AdController controller;
    public final BannerTimeoutTask timeoutTask;

    public BannerTimeoutCallback(AdController controller, BannerTimeoutTask timeoutTask) {
        this.controller = controller;
        this.timeoutTask = timeoutTask;
    }
}
