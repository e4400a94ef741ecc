package com.facebook.ads.b.a;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the Audience Network ad-action factory: the stand-in knows no action.
 */
public final class b_2 {

    public static a_2 a(Context context, String clientToken, Uri uri, Map extras) {
        return null;
    }
}
