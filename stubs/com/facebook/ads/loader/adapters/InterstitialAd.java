package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.loader.network.AdType;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Audience Network web interstitial adapter.
 */
public class InterstitialAd extends InterstitialAdapter {

    public static final Map<String, Object> nativeAds = new HashMap<>();

    public enum Orientation {
        UNSPECIFIED, HORIZONTAL, VERTICAL;

        public static Orientation fromValue(int value) {
            return value == 1 ? VERTICAL : value == 2 ? HORIZONTAL : UNSPECIFIED;
        }
    }

    public final String uniqueId = UUID.randomUUID().toString();
    public boolean loaded;
    public InterstitialAdapterListener listener;
    public Context context;
    public Orientation orientation = Orientation.UNSPECIFIED;
    public String placementId;
    public long requestTime;
    public AdMarkup markup;
    public InterstitialEventReceiver eventReceiver;

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public void onDestroy() {
    }
}
