package com.facebook.ads.loader;

/**
 * Stand-in for the Audience Network SDK state handed to adapters.
 */
public class SdkState {
}
