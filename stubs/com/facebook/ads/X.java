package com.facebook.ads;

/**
 * Stand-in for the Audience Network NativeAdViewAttributes: background, title, description,
 * button and button-text colours (b to f).
 */
public class X {

    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    public X() {
    }
}
