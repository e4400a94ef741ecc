package com.facebook.ads.loader.adapters;

import android.content.Context;

/**
 * Stand-in for the Audience Network receiver of interstitial activity events.
 */
public class InterstitialEventReceiver {

    public InterstitialEventReceiver(Context context, String uniqueId, InterstitialAd ad, InterstitialAdapterListener listener) {
    }

    public void register() {
    }
}
