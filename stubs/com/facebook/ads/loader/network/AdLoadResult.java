package com.facebook.ads.loader.network;

/**
 * Stand-in for an Audience Network response.
 */
public class AdLoadResult {
}
