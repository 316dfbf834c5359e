/*
 * Game's bridge to the ad and billing SDKs. init() has to run before the AdMob calls, because it
 * creates both AdmobAd units and puts the start unit in CJni.startAd; until then admobInterstitial
 * and CJni.startAd are null. A reward flows from ironSource's listener into videoComplete, and a
 * paid purchase goes back to native through Game.notifyBuyThing.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.vending.billing.Billing;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import jin.bubble.shooter.dragon.pop.R;

/**
 * Ads and purchases for Game: ironSource's rewarded video, offerwall and interstitial, the AdMob
 * interstitials and the store's billing. The no-ads flag stops every ad but the rewarded video.
 */
public class AdsActivity extends TTAdsActivity {
    AdmobAd admobInterstitial;

    public void init() {
        // Registered before IronSource.init, so the listener is already in place when the SDK
        // starts.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded() {
                videoComplete();
            }
        });
        IronSource.init(this, getString(R.string.ironsource_app_key));
        CJni.startAd = new AdmobAd(this, getString(R.string.admob_start_ad));
        admobInterstitial = new AdmobAd(this, getString(R.string.admob_interstitial));
    }

    public boolean isRewardedVideoReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void showRewardedVideo() {
        // No-ads is not consulted, so the video still plays with it on.
        if (isRewardedVideoReady()) {
            IronSource.showRewardedVideo();
        }
    }

    public void showInterstitial() {
        // Only shows what ironSource already loaded; nothing in this class asks it to load.
        if (!Config.noAds && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showAdmobInterstitial() {
        admobInterstitial.show();
    }

    public void loadAdmobAds() {
        admobInterstitial.load();
        CJni.startAd.load();
    }

    /**
     * The store's page of the publisher's other games.
     */
    public void showMore() {
        Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.publisher));
        final Intent more_intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(more_intent);
    }

    public void buyItem(int item) {
        // Native hears only of a paid item; a cancel is logged under TTAdsActivity's TAG.
        if (Billing.purchase(this, item)) {
            Game.notifyBuyThing(item);
        } else {
            Log.e(TAG, "buyItem " + item + " not paid");
        }
    }
}
