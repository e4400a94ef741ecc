package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdRequest and its Builder.
 */
public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
