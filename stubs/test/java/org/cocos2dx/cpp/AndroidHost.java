/*
 * Stand-in for the host: Android starts the app from its launcher, and the native game sends the
 * message codes a person gives (-Dcodes=0,3,8,51). Run it with the README's command; the app's
 * log and what the native library received are printed.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidHost {

    /** Lets the clock run for the given milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The native game sends code; returns the activity it started, if any. */
    public static Intent send(Game game, int code) {
        game.cppMsgSendToJava(code);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(game).getNextStartedActivity();
    }

    /** Starts a fresh process from the launcher and, as Android would, the Game it asks for. */
    public static Game launch() {
        return start().get();
    }

    /** As launch(), returning Game's controller, so a test can destroy it as Android would. */
    public static ActivityController<Game> start() {
        // A new process would start every static fresh; only these two are reset here.
        Config.noAds = false;
        ShadowGame.received.clear();
        audio_triangulation splash = Robolectric.buildActivity(audio_triangulation.class).setup().get();
        // Android would start Game itself; here Game is built from the intent the splash started
        // within 200 ms.
        idle(200);
        Intent started = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Game.class, started).setup();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Game game = launch();
        idle(6000);
        for (String code : System.getProperty("codes", "").split(",")) {
            if (!code.trim().isEmpty()) {
                System.out.println("native sends " + code.trim());
                Intent started = send(game, Integer.parseInt(code.trim()));
                if (started != null) {
                    System.out.println("started: " + started.toUri(0));
                }
                idle(1000);
            }
        }
        System.out.println("native library received: " + ShadowGame.received);
    }
}
