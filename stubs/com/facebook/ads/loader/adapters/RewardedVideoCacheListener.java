package com.facebook.ads.loader.adapters;

import com.facebook.ads.b.d.a_2;

/**
 * Stand-in for the Audience Network rewarded-video media-cache listener.
 */
public class RewardedVideoCacheListener implements a_2 {

    public RewardedVideoCacheListener(RewardedVideoAdapter adapter, boolean flag) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
