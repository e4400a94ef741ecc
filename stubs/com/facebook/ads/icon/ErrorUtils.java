package com.facebook.ads.icon;

/**
 * Stand-in for the Audience Network error-event builder.
 */
public final class ErrorUtils {

    public static Object create(Exception exception, String message) {
        return message + ": " + exception;
    }
}
