package com.facebook.ads.loader.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the Audience Network ad web view.
 */
public class AdWebView extends WebView {

    public AdWebView(Context context, Object listener, int viewType) {
        super(context);
    }

    public void setViewabilityCheckIntervals(int initialDelay, int interval) {
    }

    public Object getViewabilityChecker() {
        return null;
    }
}
