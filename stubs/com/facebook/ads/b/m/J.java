package com.facebook.ads.b.m;

import com.facebook.ads.b.EventBus;

/**
 * Stand-in for the Audience Network video view that plugins attach to.
 */
public interface J {

    EventBus getEventBus();

    int getDuration();

    int getCurrentPosition();

    /** pause; true when the user asked for it */
    void a(boolean byUser);
}
