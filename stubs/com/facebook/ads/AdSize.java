package com.facebook.ads;

/**
 * Stand-in for the Audience Network AdSize (the app reaches it also as k): b is
 * BANNER_HEIGHT_50.
 */
public final class AdSize {

    public static final AdSize b = new AdSize(-1, 50);
    public static final AdSize INTERSTITIAL = new AdSize(0, 0);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
