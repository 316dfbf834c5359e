/*
 * Stand-in for the ironSource mediation SDK; it reaches no ad network. An interstitial loads
 * when asked and shows once. The rewarded video and the offerwall are available once init ran,
 * and a shown video rewards at once.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static boolean initialized = false;
    private static boolean interstitialReady = false;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String appKey) {
        // Ignores both arguments; the real SDK fetches ads after init, not at once.
        initialized = true;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        if (initialized && rewardedVideoListener != null) {
            Log.i(TAG, "rewarded video shown");
            // Rewards at once; the real SDK rewards after the video was watched.
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
    }

    public static boolean isOfferwallAvailable() {
        return initialized;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        interstitialReady = initialized;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            Log.i(TAG, "interstitial shown");
        }
    }
}
