package com.facebook.ads.icon;

/**
 * Stand-in for the Audience Network event log sink: the stand-in sends nothing.
 */
public final class B {

    public static void a(A event) {
    }
}
