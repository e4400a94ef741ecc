package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.loader.view.AdWebView;

/**
 * Stand-in for the Audience Network viewability tracker.
 */
public class ViewabilityTracker {

    public ViewabilityTracker(Context context, AdWebView webView, Object checker, BannerViewabilityListener listener) {
    }

    public void setMarkup(AdMarkup markup) {
    }
}
