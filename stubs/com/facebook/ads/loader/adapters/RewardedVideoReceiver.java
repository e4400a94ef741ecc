package com.facebook.ads.loader.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.facebook.ads.loader.RewardedLoadCallback;

/**
 * Stand-in for the Audience Network receiver of rewarded-video activity events.
 */
public class RewardedVideoReceiver extends BroadcastReceiver {

    public final String uniqueId;

    /**
     * Adapter and callback are dropped; the SDK receiver relays events to them.
     */
    public RewardedVideoReceiver(String uniqueId, RewardedVideoAdapter adapter, RewardedLoadCallback callback) {
        this.uniqueId = uniqueId;
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter("com.facebook.ads.rewarded_video.event:" + uniqueId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
