/*
 * Robolectric tests of start-up: the splash's launch count, its delayed start of Game and its own
 * later finish, and the brought-to-front case. They also cover Game's view order and background,
 * the reminder alarm and its notification, and the one-second tick that starts the engine and
 * reports ad readiness.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AndroidHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Calendar;

import jin.bubble.shooter.dragon.pop.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCountsLaunchStartsGameAndFinishes() {
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        config.edit().putInt("start_times", 2).putInt("no_ads", 10000).commit();
        audio_triangulation splash = Robolectric.buildActivity(audio_triangulation.class).setup().get();
        assertEquals(3, config.getInt("start_times", 0));
        assertTrue(config.contains("start_time"));
        assertTrue(Config.noAds);
        // A back press does not cancel the scheduled start of Game.
        splash.onBackPressed();
        idle(150);
        // Nothing has started at 150 ms; by 200 ms Game has, entering with the fade animation.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(50);
        assertEquals(Game.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        idle(3200);
        // The splash finishes between 3.4 s and 3.5 s after launch, long after Game started.
        assertFalse(splash.isFinishing());
        idle(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashBroughtToFrontOnlyFinishes() {
        Intent front = new Intent(RuntimeEnvironment.getApplication(), audio_triangulation.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        audio_triangulation splash = Robolectric.buildActivity(audio_triangulation.class, front).setup().get();
        // Brought to the front, the splash finishes during setup and still has started nothing at
        // 500 ms, though a normal launch starts Game by 200 ms.
        assertTrue(splash.isFinishing());
        idle(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gameShowsBgSetsReminderThatPostsNotification() throws Exception {
        Game game = AndroidHost.launch();
        assertSame(game, CJni.activity);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The Cocos2dxActivity stub puts its GL view at index 0, so the next child, the
        // background, sits above it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View bg = content.getChildAt(1);
        idle(3500);
        // The background still shows at 3.5 s and is gone by 4.5 s.
        assertEquals(View.VISIBLE, bg.getVisibility());
        idle(1000);
        assertEquals(View.GONE, bg.getVisibility());

        String appName = game.getString(com.bytedance.R.string.app_name);
        NotificationManager notifications = game.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(appName));
        Calendar expected = Calendar.getInstance();
        // The expected time is 10:00 before 08:00 and 20:00 otherwise, on today's date: 07:30
        // gives 10:00, while 09:15 and 21:00 both give 20:00 today.
        expected.set(Calendar.HOUR_OF_DAY, expected.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.SECOND, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Milliseconds stay as now in the expected Calendar, so both sides are compared in whole
        // seconds.
        assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

        // Fires the alarm's PendingIntent; idle(0) then runs the broadcast delivery, so the
        // notification exists before it is read.
        alarm.operation.send();
        idle(0);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(appName, posted.getChannelId());
        assertEquals(appName, posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void tickInitsEngineAtThreeAndReportsReadinessFromFive() {
        Game game = AndroidHost.launch();
        idle(2500);
        // assertNotSame holds whether the static is still null or holds a Game left from an
        // earlier test.
        assertNotSame(game, Cocos2dxHelper.sActivity);
        idle(1000);
        // So the engine is set up on the tick at 3 s.
        assertSame(game, Cocos2dxHelper.sActivity);
        idle(1000);
        assertTrue(ShadowGame.received.isEmpty());
        idle(1000);
        // Nothing arrives at 4.5 s; by 5.5 s there is one video and one offerwall status, both 1
        // because the stub is available once init ran.
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), ShadowGame.received);
        idle(6000);
        // Six entries at 11.5 s are three rounds of the pair, so readiness is not reported every
        // second.
        assertEquals(6, ShadowGame.received.size());
    }
}
