package com.facebook.ads.loader.cache;

import android.content.Context;

import com.facebook.ads.b.d.a_2;

/**
 * Stand-in for the Audience Network media cache. Nothing is downloaded: load reports done.
 */
public class MediaCache {

    public MediaCache(Context context) {
    }

    /** queue an image */
    public void a(String url) {
    }

    /** queue a video */
    public void b(String url) {
    }

    /** load the queue */
    public void a(a_2 listener) {
        listener.a();
    }

    public void addVideo(String url) {
        b(url);
    }

    public void load(a_2 listener) {
        a(listener);
    }

    /** Nothing is cached: no local url. */
    public String getCachedUrl(String url) {
        return "";
    }
}
