/*
 * Stand-in for ironSource's rewarded video listener: only the reward is told.
 */
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    /**
     * Takes no Placement, unlike ironSource's onRewardedVideoAdRewarded.
     */
    void onRewardedVideoAdRewarded();
}
