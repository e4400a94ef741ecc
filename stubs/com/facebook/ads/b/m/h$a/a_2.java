package com.facebook.ads.b.m.h$a;

import android.net.Uri;

import com.facebook.ads.b.v$v;

/**
 * Stand-in for the Audience Network video event "call to action clicked", with its uri.
 */
public class a_2 extends v$v {

    public final Uri a;

    public a_2(Uri uri) {
        this.a = uri;
    }
}
