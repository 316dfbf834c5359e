/*
 * Stand-in for the native game library: under Robolectric it receives Game's native methods and
 * keeps each call, so a run can print them and a test can read them.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    /**
     * The native library would act on each call; here each is only recorded.
     */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void notifyItemBought(int itemId) {
        received.add("notifyItemBought(" + itemId + ")");
    }

    @Implementation
    protected static void sendVideoStatus(int reward) {
        received.add("sendVideoStatus(" + reward + ")");
    }

    @Implementation
    protected static void sendVideoWatched(String reward) {
        received.add("sendVideoWatched(\"" + reward + "\")");
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        received.add("sendOfferwallStatus(" + status + ")");
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int reward) {
        received.add("notifyOfferwallCoinsGot(" + reward + ")");
    }

    @Implementation
    protected static void notifyShowOurBigAd(int s) {
        received.add("notifyShowOurBigAd(" + s + ")");
    }
}
