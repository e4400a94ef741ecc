package com.facebook.ads.loader;

import android.view.View;

import com.facebook.ads.loader.adapters.AdAdapter;
import com.facebook.ads.loader.adapters.NativeAdapter;

/**
 * Stand-in for the Audience Network controller listener (the app reaches it also as b.o). It
 * carries both names: AdController calls the readable ones, which forward to the short ones
 * that P overrides.
 */
public abstract class AdListener {

    /** clicked */
    public void a() {
    }

    /** impression */
    public void b() {
    }

    public void a(AdAdapter adapter) {
    }

    public void a(NativeAdapter adapter) {
    }

    public void a(AdError error) {
    }

    public void onAdLoaded(View view) {
    }

    public final void onAdapterLoaded(AdAdapter adapter) {
        a(adapter);
    }

    public final void onAdapterLoaded(NativeAdapter adapter) {
        a(adapter);
    }

    public final void onError(AdError error) {
        a(error);
    }
}
