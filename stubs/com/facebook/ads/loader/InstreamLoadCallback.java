package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network instream load callback of AdController.
 */
public class InstreamLoadCallback {

    public final AdController controller;

    public InstreamLoadCallback(AdController controller) {
        this.controller = controller;
    }
}
