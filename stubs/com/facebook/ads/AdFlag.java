package com.facebook.ads;

/**
 * Stand-in for the Audience Network cache flag set passed to adapters.
 */
public enum AdFlag {
    NONE
}
