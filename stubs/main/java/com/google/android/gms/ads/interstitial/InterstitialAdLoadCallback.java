/*
 * Stand-in for AdMob's interstitial load callback: only a loaded ad is told.
 */
package com.google.android.gms.ads.interstitial;

/**
 * No failure callback here, unlike AdMob's onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
