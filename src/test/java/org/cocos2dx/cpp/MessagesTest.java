/*
 * Robolectric tests of the remaining native codes and Game's public statics. They check the
 * intents Game starts, what ShadowGame records for the native library, and that a purchase is
 * reported only when paid.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AndroidHost.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.Billing;

import java.util.Arrays;
import java.util.Collections;

import jin.bubble.shooter.dragon.pop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * This app's own store page, which codes 0 and 30 both open.
     */
    private static final String STORE_PAGE = "market://details?id=jin.bubble.shooter.dragon.pop";

    @Test
    public void storeShareFinishAndLogOnlyCodes() {
        ActivityController<Game> controller = AndroidHost.start();
        Game game = controller.get();
        assertEquals(STORE_PAGE, send(game, 0).getDataString());
        assertEquals(STORE_PAGE, send(game, 30).getDataString());

        Intent chooser = send(game, 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(game.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am popping bubbles in Bubbles \n https://play.google.com/store/apps/details?id=jin.bubble.shooter.dragon.pop",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Codes 6 and 10 start nothing and reach no native method.
        assertNull(send(game, 6));
        assertNull(send(game, 10));
        assertTrue(ShadowGame.received.isEmpty());
        assertFalse(game.isFinishing());
        send(game, 2);
        assertTrue(game.isFinishing());
        controller.destroy();
        // StartTest sees readiness reports by 5.5 s, so no native call in the 10 s after destroy
        // means Game's tick stops with the activity.
        AndroidHost.idle(10000);
        assertTrue(ShadowGame.received.isEmpty());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void publicCalls() {
        Game game = AndroidHost.launch();
        Game.notifyBuyThing(7);
        Game.notifyUsaOfferwallGraduate(30);
        assertEquals(Arrays.asList("notifyItemBought(7)", "notifyOfferwallCoinsGot(30)"), ShadowGame.received);
        assertEquals(151, Game.Stub(game, 301));
        assertEquals(150, Game.Stub(game, 299));
        game.WindPlayApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyGrantsOnlyWhenPaid() {
        Game game = AndroidHost.launch();
        // Billing does not pay yet, so code 51 reports nothing.
        send(game, 51);
        assertEquals(Collections.emptyList(), ShadowGame.received);
        Billing.setPaying(true);
        try {
            send(game, 89);
            send(game, 95);
        } finally {
            Billing.setPaying(false);
        }
        // Each expected item is its code minus 50: 89 gives 39 and 95 gives 45.
        assertEquals(Arrays.asList("notifyItemBought(39)", "notifyItemBought(45)"), ShadowGame.received);
    }
}
