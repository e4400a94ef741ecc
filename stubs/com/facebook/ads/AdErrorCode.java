package com.facebook.ads;

/**
 * Stand-in for the Audience Network AdErrorCode.
 */
public enum AdErrorCode {
    INTERNAL_ERROR, MARKUP_ERROR
}
