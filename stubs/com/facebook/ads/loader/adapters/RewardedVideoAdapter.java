package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.loader.cache.MediaCache;
import com.facebook.ads.loader.network.AdType;
import java.util.UUID;

/**
 * Stand-in for the Audience Network rewarded-video adapter.
 */
public class RewardedVideoAdapter implements AdAdapter {

    public final String uniqueId = UUID.randomUUID().toString();
    public RewardedVideoListener listener;
    public Context context;
    public boolean loaded;
    public String videoUrl;
    public String videoReportUrl;
    public String clientToken;
    public String endCardMarkup;
    public String endCardActivationCommand;
    public String contextSwitchBehavior;
    public String title;
    public String subtitle;
    public String iconUrl;
    public int skipAfterSeconds;
    public String placementId;
    public String appId;
    public long requestTime;
    public RewardedVideoReceiver receiver;
    public MediaCache mediaCache;

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    @Override
    public void onDestroy() {
    }
}
