package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network request configuration passed to AdController.
 */
public class AdRequestConfig {
}
