package com.facebook.ads.loader;

import com.facebook.ads.loader.adapters.NativeAdapter;
import com.facebook.ads.loader.model.AdSequenceItem;

/**
 * Stand-in for the Audience Network native load timeout.
 */
public class NativeTimeoutTask implements Runnable {

    public final AdController controller;
    public final NativeAdapter adapter;
    public final long startTime;
    public final AdSequenceItem item;

    public NativeTimeoutTask(AdController controller, NativeAdapter adapter, long startTime, AdSequenceItem item) {
        this.controller = controller;
        this.adapter = adapter;
        this.startTime = startTime;
        this.item = item;
    }

    @Override
    public void run() {
    }
}
