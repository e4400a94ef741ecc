package com.facebook.ads;

/**
 * Stand-in for the Audience Network AdError: an error code and a non-null message (g).
 */
public class h_2 {

    public static final h_2 NO_FILL = new h_2(1001, "No fill");

    public final int f;
    public final String g;

    public h_2(int code, String message) {
        this.f = code;
        this.g = message;
    }
}
