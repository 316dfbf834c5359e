/*
 * Stand-in for AdMob's interstitial; it reaches no ad network. load hands a new ad of that unit
 * to the callback at once; an ad shows once.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;
    private boolean shown = false;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Calls back at once and never fails; AdMob loads asynchronously and can fail.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        if (!shown) {
            shown = true;
            Log.i("AdMob", "interstitial " + adUnitId + " shown");
        }
    }
}
