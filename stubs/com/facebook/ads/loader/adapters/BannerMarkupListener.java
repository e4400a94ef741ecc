package com.facebook.ads.loader.adapters;

/**
 * Stand-in for the Audience Network banner web-view listener.
 */
public class BannerMarkupListener {

    public final BannerAdapter adapter;
    public final AdMarkup markup;

    public BannerMarkupListener(BannerAdapter adapter, AdMarkup markup) {
        this.adapter = adapter;
        this.markup = markup;
    }
}
