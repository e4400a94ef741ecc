package com.facebook.ads.loader;

import com.facebook.ads.AdErrorCode;
import com.facebook.ads.loader.adapters.RewardedVideoAdapter;
import com.facebook.ads.loader.adapters.RewardedVideoListener;

/**
 * Stand-in for the Audience Network rewarded-video load callback of AdController.
 */
public class RewardedLoadCallback implements RewardedVideoListener {

    public final AdController controller;

    public RewardedLoadCallback(AdController controller) {
        this.controller = controller;
    }

    public void onError(RewardedVideoAdapter adapter, AdErrorCode code) {
    }
}
