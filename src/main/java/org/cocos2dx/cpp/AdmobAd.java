/*
 * Keeps at most one loaded AdMob interstitial per unit: load() stores the ad its callback hands
 * back, and show() spends it once, drops it and starts the next load.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One AdMob interstitial unit. It serves the start ad (message 35) and message 9.
 */
public class AdmobAd {
    private final Activity activity;
    private final String unitId;
    /**
     * Tests read it through CJni.startAd; it is null until the first callback and again right
     * after a show.
     */
    InterstitialAd ad = null;

    public AdmobAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void load() {
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad = interstitialAd;
            }
        });
    }

    /**
     * Shows the loaded ad, if any and ads are not turned off, and loads the next.
     */
    public void show() {
        // Returning before load() means no new load starts while no-ads is on.
        if (Config.noAds) {
            return;
        }
        if (ad != null) {
            ad.show(activity);
            ad = null;
        }
        load();
    }
}
