package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One AdMob interstitial unit. It serves the start ad (message 35) and message 9.
 */
public class AdmobAd {
    private final Activity he_Activity;
    private final String he_UnitId;
    InterstitialAd he_Ad = null;

    public AdmobAd(Activity activity, String unitId) {
        he_Activity = activity;
        he_UnitId = unitId;
    }

    public void load() {
        InterstitialAd.load(he_Activity, he_UnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                he_Ad = interstitialAd;
            }
        });
    }

    /**
     * Shows the loaded ad, if any and ads are not turned off, and loads the next.
     */
    public void showAboutIfAdvice() {
        if (Config.noAds) {
            return;
        }
        if (he_Ad != null) {
            he_Ad.show(he_Activity);
            he_Ad = null;
        }
        load();
    }
}
