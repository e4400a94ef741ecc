package com.facebook.ads.loader;

import com.facebook.ads.loader.model.AdSequenceItem;

/**
 * Stand-in for the Audience Network native load callback of AdController.
 */
public class NativeLoadCallback {

    public final AdController controller;
    public final NativeTimeoutTask timeoutTask;
    public final long startTime;
    public final AdSequenceItem item;

    public NativeLoadCallback(AdController controller, NativeTimeoutTask timeoutTask, long startTime, AdSequenceItem item) {
        this.controller = controller;
        this.timeoutTask = timeoutTask;
        this.startTime = startTime;
        this.item = item;
    }
}
