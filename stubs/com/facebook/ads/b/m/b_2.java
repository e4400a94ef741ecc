package com.facebook.ads.b.m;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.V;
import com.facebook.ads.W;
import com.facebook.ads.X;

/**
 * Stand-in for the Audience Network native template view (what NativeAdView.render builds):
 * an empty layout.
 */
public class b_2 extends RelativeLayout {

    public b_2(Context context, V nativeAd, W type, X attributes) {
        super(context);
    }
}
