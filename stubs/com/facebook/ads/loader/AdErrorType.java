package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network internal error types, each with a code and a message.
 */
public enum AdErrorType {
    NETWORK_ERROR(1000, "Network Error"),
    NO_FILL(1001, "No Fill"),
    LOAD_TOO_FREQUENTLY(1002, "Ad was re-loaded too frequently"),
    INTERNAL_ERROR(2001, "Internal Error"),
    UNKNOWN_ERROR(-1, "unknown error");

    public final int code;
    public final String message;

    AdErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError toAdError(String message) {
        return new AdError(this, message);
    }
}
