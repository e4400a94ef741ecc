package com.facebook.ads.loader.model;

import android.content.Context;
import com.facebook.ads.AdSdkInfo;
import com.facebook.ads.AdSize;
import com.facebook.ads.loader.AdConfig;
import com.facebook.ads.loader.AdRequestConfig;
import com.facebook.ads.loader.icon.RequestParams;

/**
 * Stand-in for the Audience Network ad request.
 */
public class AdRequest {

    public final String placementId;
    public final AdFormat adFormat;

    public AdRequest(Context context, DeviceEnvironment environment, String placementId, AdSize adSize, AdConfig adConfig,
                     AdRequestConfig requestConfig, int index, AdSdkInfo sdkInfo, RequestParams params) {
        this.placementId = placementId;
        this.adFormat = adSize == null ? AdFormat.NATIVE : adSize == AdSize.INTERSTITIAL ? AdFormat.INTERSTITIAL : AdFormat.BANNER;
    }
}
