package com.facebook.ads.loader;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.AdSize;
import com.facebook.ads.loader.network.AdType;

/**
 * TEMPORARY (ads stage 1) stand-in for src/main/java/com/facebook/ads/loader/AdController.java,
 * which stays excluded until its SDK stand-ins exist. Same constructor and members AdsHelper
 * and P call; the request ends in a network error as the real one does without a connection.
 */
public class AdController {

    public AdListener listener;
    public final Handler handler = new Handler();

    public AdController(Context context, String placementId, AdConfig adConfig, AdType adType,
                        AdSize adSize, AdRequestConfig requestConfig, int index,
                        boolean autoRefreshDisabled) {
    }

    public final void requestAd(String requestData) {
        final AdError error = new AdError(AdErrorType.NETWORK_ERROR, "No network connection");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public void start() {
        throw new IllegalStateException("no adapter ready to start");
    }
}
