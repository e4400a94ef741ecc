package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network task that loads the next adapter of the sequence.
 */
public class LoadNextTask implements Runnable {

    public final AdController controller;

    public LoadNextTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdController.loadNextAd(controller);
    }
}
