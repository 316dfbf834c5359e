/*
 * Robolectric tests of the ad paths. Each test launches a fresh Game through AndroidHost, drives
 * it with native codes and clock time, and reads ironSource's state straight from its stub.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AndroidHost.idle;
import static org.cocos2dx.cpp.AndroidHost.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int admobShown() {
        // Each AdMob show writes one log line under this tag in the InterstitialAd stub.
        return ShadowLog.getLogsForTag("AdMob").size();
    }

    @Test
    public void interstitialsShareTwentyTickWindow() {
        Game game = AndroidHost.launch();
        // Interstitial requests start 5.5 s in; code 201 then leaves ironSource's interstitial
        // ready and code 3 spends it.
        idle(5500);
        send(game, 201);
        assertTrue(IronSource.isInterstitialReady());
        send(game, 3);
        assertFalse(IronSource.isInterstitialReady());
        send(game, 201);
        idle(20000);
        // At 25.5 s, 20 s after that show, neither code 3 nor code 9 shows anything: the
        // interstitial stays ready and no AdMob show is logged.
        send(game, 3);
        send(game, 9);
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(0, admobShown());
        idle(1000);
        // A second later AdMob shows, and that show holds ironSource back again, so both kinds
        // share one window of just over 20 s.
        send(game, 9);
        assertEquals(1, admobShown());
        send(game, 3);
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void videoShowsOnNextTickAndRewardsNative() {
        Game game = AndroidHost.launch();
        send(game, 8);
        // The stub rewards synchronously, so the empty list here means Game passes the reward to
        // native on its next tick.
        assertTrue(ShadowGame.received.isEmpty());
        idle(1000);
        assertEquals(Collections.singletonList("sendVideoWatched(\"\")"), ShadowGame.received);
    }

    @Test
    public void startAdShowsAndLoadsNext() {
        Game game = AndroidHost.launch();
        send(game, 201);
        InterstitialAd loaded = CJni.startAd.ad;
        assertNotNull(loaded);
        send(game, 35);
        assertEquals("interstitial admob-start-ad-unit shown", ShadowLog.getLogsForTag("AdMob").get(0).msg);
        assertNotNull(CJni.startAd.ad);
        // show() loaded again at once, and the stub hands back a new instance.
        assertNotSame(loaded, CJni.startAd.ad);
    }

    @Test
    public void showMoreOpensPublisherPage() {
        Game game = AndroidHost.launch();
        assertEquals("market://search?q=pub:Publisher", send(game, 7).getDataString());
    }

    @Test
    public void noAdsStopsAllButRewardedVideo() {
        // Stored before launch, since the splash reads no_ads while starting.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putInt("no_ads", 10000).commit();
        Game game = AndroidHost.launch();
        idle(5500);
        send(game, 201);
        send(game, 3);
        send(game, 9);
        send(game, 35);
        // Codes 3, 9 and 35 showed nothing: the interstitial was not spent and no AdMob show was
        // logged.
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(0, admobShown());
        send(game, 8);
        idle(1000);
        assertTrue(ShadowGame.received.contains("sendVideoWatched(\"\")"));
    }
}
