package com.facebook.ads.icon;

import java.util.Map;

/**
 * Stand-in for the Audience Network tracking-url sender.
 */
public class TrackingUrlTask {

    public TrackingUrlTask(Map<String, String> extra, Object listener) {
    }

    /** The stand-in sends nothing. */
    public void execute(String... urls) {
    }
}
