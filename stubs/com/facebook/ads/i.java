package com.facebook.ads;

/**
 * Stand-in for the Audience Network AdListener: a = onError, c = onAdLoaded, d = onAdClicked,
 * e = onLoggingImpression.
 */
public interface i {

    void a(a_2 ad, h_2 error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
