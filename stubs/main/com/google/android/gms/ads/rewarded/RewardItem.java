package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad service's reward.
 */
public interface RewardItem {
}
