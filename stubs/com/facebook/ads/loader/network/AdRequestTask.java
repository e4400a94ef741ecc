package com.facebook.ads.loader.network;

import com.facebook.ads.loader.model.AdRequest;

/**
 * Stand-in for the Audience Network request sender.
 */
public class AdRequestTask implements Runnable {

    public AdRequestTask(ConnectionMonitor monitor, AdRequest request) {
    }

    /** The stand-in sends nothing. */
    @Override
    public void run() {
    }
}
