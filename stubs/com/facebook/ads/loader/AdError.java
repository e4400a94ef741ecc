package com.facebook.ads.loader;

import android.text.TextUtils;

import com.facebook.ads.h_2;

/**
 * Stand-in for the Audience Network internal AdError (the app reaches it also as b.p); a() gives
 * the public error, whose message is the type's own when none was given.
 */
public class AdError {

    public final AdErrorType type;
    public final String message;

    public AdError(AdErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public h_2 a() {
        return new h_2(type.code, TextUtils.isEmpty(message) ? type.message : message);
    }
}
