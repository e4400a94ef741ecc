package com.facebook.ads;

/**
 * Stand-in for the Audience Network interface Ad (z, n and V are ads).
 */
public interface a_2 {
}
