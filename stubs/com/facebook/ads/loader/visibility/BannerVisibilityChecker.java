package com.facebook.ads.loader.visibility;

import android.view.View;

/**
 * Stand-in for the Audience Network banner visibility check.
 */
public class BannerVisibilityChecker {

    private final View view;

    private BannerVisibilityChecker(View view) {
        this.view = view;
    }

    public static BannerVisibilityChecker create(View view, int viewType) {
        return new BannerVisibilityChecker(view);
    }

    public boolean isVisible() {
        return view != null && view.isShown();
    }
}
