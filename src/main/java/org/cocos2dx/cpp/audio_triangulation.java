/*
 * Splash activity: it shows the splash layout and loads the no-ads flag and launch count from
 * preferences. It starts Game with a fade after 200 ms and finishes itself after 3500 ms. On each
 * launch it writes back the launch time and the incremented count.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

import jin.bubble.shooter.dragon.pop.R;

public class audio_triangulation extends Activity {
    CheckJniHandler mHandler;
    FinishHandler finishHandler;

    public static boolean isGooglePlayServiceAvailable(Context mContext) {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the task already exists and was only brought to the front
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips both the splash and the Game start, leaving the existing task
            // as it was.
            finish();
            return;
        }

        setContentView(R.layout.splash);

        if (!isGooglePlayServiceAvailable(this)) {
            new AlertDialog.Builder(this).setTitle("Alert")
                    .setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    }).show();
            return;
        }

        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // 去广告标记
        if (config.getInt("no_ads", 0) == 10000) {
            // Only the exact value 10000 turns ads off; any other stored value leaves Config.noAds
            // unchanged.
            Config.noAds = true;
        }

        // Config.startTimes holds the count before this launch: a stored 4 stays 4 here, while 5
        // is written below.
        Config.startTimes = config.getInt("start_times", 0);
        Message msg = new Message();
        msg.what = 0;
        mHandler = new CheckJniHandler();
        mHandler.sendMessageDelayed(msg, 200);
        Message msg1 = new Message();
        msg1.what = 0;
        finishHandler = new FinishHandler();
        // Game starts at 200 ms; finishing the splash 3.3 s later removes it from behind Game.
        finishHandler.sendMessageDelayed(msg1, 3500);

        Calendar startTime = Calendar.getInstance();
        long time = startTime.getTimeInMillis();
        SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
        editor.putLong("start_time", time);
        editor.commit();
        editor.putInt("start_times", Config.startTimes + 1);
        editor.commit();
    }

    /**
     * Back is ignored, so the splash cannot be closed before Game starts.
     */
    @Override
    public void onBackPressed() {

    }


    class FinishHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    }


    class CheckJniHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Started with default flags in the splash's task, so Game sits above the splash until
            // FinishHandler closes the splash.
            Intent intent = new Intent(audio_triangulation.this, Game.class);
            audio_triangulation.this.startActivity(intent);
            audio_triangulation.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }
}
