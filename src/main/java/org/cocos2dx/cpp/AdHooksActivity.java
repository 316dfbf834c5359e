/*
 * Base of the ad activity chain on top of the cocos2d-x activity, extended by TTAdsActivity and
 * then AdsActivity. Its lifecycle overrides only pass through to super, and videoComplete is the
 * one hook here with a side effect, a log line.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Default ad hooks. Every readiness check and show attempt returns false unless a subclass
 * overrides it.
 */
public class AdHooksActivity extends Cocos2dxActivity {

    /**
     * Private, so subclass code that logs with TAG, such as AdsActivity.buyItem, gets
     * TTAdsActivity's public TAG instead.
     */
    private final String TAG = AdHooksActivity.class.getSimpleName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Game overrides this and calls super before notifying native.
     */
    public void videoComplete() {
        // Logged at error level with an empty tag; AdsActivity's rewarded-video listener calls
        // this hook when ironSource reports a reward.
        Log.e("", "videoComplete");

    }

    public boolean isStatelessVideoChainReady() {
        return false;
    }

    public boolean tryShowFacilityInteracts() {
        return false;
    }

    public boolean tryShowFacilityInteractsMid() {

        return false;
    }

    public boolean tryShowFacilityInteractsLow() {
        return false;
    }

    public boolean GeneratingShowFacebookRewardCacheMid() {
        return false;
    }

    public boolean GeneratingShowFacebookRewardCacheLow() {
        return false;
    }

    public boolean GeneratingShowFacebookRewardCache() {
        return false;
    }

    public boolean isFacebookMany_to_manyPlanReady() {
        return false;
    }

    public boolean isGratefulTraverseReady() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
