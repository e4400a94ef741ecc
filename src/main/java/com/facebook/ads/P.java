/*
 * Load listener for a native ad V, given the set of resource kinds to fetch. When an adapter
 * loads, it logs the latency measured from V.c and queues the wanted icon, image, child-image and
 * video URLs on V.d. It then registers N with V.d and attaches an O listener to each child ad. The
 * other callbacks forward to the ad's listener or start V.b, and b() always throws.
 */
package com.facebook.ads;

import android.text.TextUtils;

import com.facebook.ads.loader.AdError;
import com.facebook.ads.loader.AdListener;
import com.facebook.ads.loader.adapters.AdAdapter;
import com.facebook.ads.loader.adapters.NativeAdapter;
import com.facebook.ads.loader.network.AdType;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Ascultătorul de încărcare al anunțului nativ: raportează latența încărcării,
 * trimite URL-urile resurselor cerute (icon, imagine, video) către {@code V.d}
 * și notifică ascultătorul anunțului.
 */
public class P extends AdListener {

    @Override
    public void a(NativeAdapter adapter) {

        final com.facebook.ads.icon.A.b_2 loadingAdLatency = com.facebook.ads.icon.A.b_2.LOADING_AD;
        final AdType latencyLogNativeAdType = AdType.NATIVE;
        // Elapsed time is measured from the value V.c returns; if that is 1000 and the clock reads
        // 1250, the logged Time is 250.
        long latencyMillis = System.currentTimeMillis() - V.c(b);
        Map<String, Object> latencyData = new HashMap<>();
        latencyData.put("LatencyType", String.valueOf(loadingAdLatency.c));
        latencyData.put("AdPlacementType", latencyLogNativeAdType.toString());
        latencyData.put("Time", String.valueOf(latencyMillis));

        // The log happens before the null check, so latency is reported even when no adapter
        // arrives; the event timestamp is in whole seconds.
        com.facebook.ads.icon.B.a(
                new com.facebook.ads.icon.A(
                        "latency",
                        latencyData,
                        (int) (System.currentTimeMillis() / 1000L),
                        com.facebook.ads.icon.A.a));
        if (adapter == null) {
            return;
        }
        // Each resource kind is queued only if it is in the requested EnumSet and the adapter
        // actually provides it.
        if (a.contains(V.b_2.ICON) && adapter.r() != null) {
            V.d(b).a(adapter.r().a);
        }
        if (a.contains(V.b_2.IMAGE)) {
            if (adapter.s() != null) {
                V.d(b).a(adapter.s().a);
            }
            if (adapter.d() != null) {
                for (V childAd : adapter.d()) {
                    if (childAd.d() != null) {
                        V.d(b).a(childAd.d().a);
                    }
                }
            }
        }
        if (a.contains(V.b_2.VIDEO) && !TextUtils.isEmpty(adapter.C())) {
            V.d(b).b(adapter.C());
        }
        // Registered after the URLs are queued; N later stores this adapter on the ad and notifies
        // the ad's listener.
        V.d(b).a(new N(this, adapter));
        // Child listeners are attached only when the ad has a listener they could notify.
        if (V.a(b) != null && adapter.d() != null) {
            O listener = new O(this);
            for (V childAd : adapter.d()) {
                childAd.k.a(listener);
            }
        }
    }

    /* Anunțul deținător. */
    public final V b;

    /* Tipurile de resurse care se încarcă. */
    public final EnumSet a;

    public P(V nativeAd, EnumSet adTypes) {
        this.b = nativeAd;
        this.a = adTypes;
    }

    @Override
    public void a() {
        if (V.a(b) != null) {
            V.a(b).d(b);
        }
    }

    @Override
    public void a(AdAdapter adapter) {
        if (V.b(b) != null) {
            V.b(b).start();
        }
    }

    @Override
    public void b() {
        throw new IllegalStateException("Native ads manager their own impressions.");
    }

    @Override
    public void a(AdError adError) {
        if (V.a(b) != null) {
            V.a(b).a(b, adError.a());
        }
    }
}
