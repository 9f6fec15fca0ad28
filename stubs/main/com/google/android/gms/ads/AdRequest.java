package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (Google Mobile Ads can't be had here).
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
