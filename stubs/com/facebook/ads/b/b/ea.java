package com.facebook.ads.b.b;

import com.facebook.ads.h_2;
import com.facebook.ads.loader.adapters.NativeAdapter;

/**
 * Stand-in for the Audience Network NativeAdapterListener.
 */
public interface ea {

    void a(NativeAdapter adapter);

    void b(NativeAdapter adapter);

    void a(NativeAdapter adapter, h_2 error);

    void c(NativeAdapter adapter);
}
