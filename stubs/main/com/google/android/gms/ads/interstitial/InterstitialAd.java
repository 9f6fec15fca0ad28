package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for the ad service's interstitial ad; the stand-in never loads one.
 */
public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
