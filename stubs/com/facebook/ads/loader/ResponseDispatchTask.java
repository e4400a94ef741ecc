package com.facebook.ads.loader;

import com.facebook.ads.loader.network.AdLoadResult;

/**
 * Stand-in for the Audience Network task that hands a response to AdController (never reached: no request is sent).
 */
public class ResponseDispatchTask implements Runnable {

    public final AdController controller;
    public final AdLoadResult result;

    public ResponseDispatchTask(AdController controller, AdLoadResult result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
