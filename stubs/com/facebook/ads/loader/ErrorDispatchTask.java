package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network task that hands an error to the controller's listener.
 */
public class ErrorDispatchTask implements Runnable {

    public final AdController controller;
    public final AdError error;

    public ErrorDispatchTask(AdController controller, AdError error) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        if (controller.listener != null) {
            controller.listener.onError(error);
        }
    }
}
