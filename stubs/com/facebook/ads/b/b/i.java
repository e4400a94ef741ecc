package com.facebook.ads.b.b;

/**
 * Stand-in for an Audience Network impression check.
 */
public abstract class i {

    public i() {
    }

    public abstract boolean a();
}
