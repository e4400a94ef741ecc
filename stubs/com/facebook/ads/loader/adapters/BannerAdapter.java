package com.facebook.ads.loader.adapters;

import android.content.Context;
import com.facebook.ads.loader.network.AdType;
import com.facebook.ads.loader.view.AdWebView;
import java.util.Map;

/**
 * Stand-in for the Audience Network web banner adapter.
 */
public class BannerAdapter extends BannerAdapterBase {

    public Context context;
    public BannerCallback callback;
    public Map<String, Object> params;
    public long timestamp;
    public Object pendingData;
    public AdWebView webView;
    public ViewabilityTracker viewabilityTracker;

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    public void onDestroy() {
    }
}
