package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network request-building failure.
 */
public class AdRequestException extends Exception {

    public final AdError error;

    public AdRequestException(AdError error) {
        super(error.message);
        this.error = error;
    }
}
