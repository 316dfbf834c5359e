/*
 * Runs the game activity: it covers the screen with a background image, builds the GL view and
 * sets one reminder alarm at launch. Native code reaches Java through cppMsgSendToJava, which
 * posts an integer code to mHandler, so each request runs on the main thread; the static native
 * methods carry results back to native code. The same handler drives a self-rescheduling
 * one-second tick, numbered by count. That tick initializes helpers at tick 3, hides the
 * background at ticks 4 and 5, loads ads at tick 5 and reports video and offerwall readiness every
 * third tick from tick 5. count, lastShowAd and showVideo are shared between the tick and the
 * message cases.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import jin.bubble.shooter.dragon.pop.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Activity that hosts the game view, relays native messages to Java through mHandler, and runs a
 * one-second tick that orders the startup steps and the periodic status reports.
 */
public class Game extends AdsActivity {
    /**
     * Created in onCreate on the main thread; both cppMsgSendToJava and the tick use it, so
     * neither may run before onCreate.
     */
    CheckJniHandler mHandler;
    /**
     * Ticks handled since onCreate, about one per second; the first tick makes it 1. Startup steps
     * and the gap between ads are measured in it.
     */
    int count = 0;
    private ImageView bgView = null;
    /**
     * Value of count when case 3 or 9 last showed an interstitial; 0 means none yet. Both cases
     * share it, so one gap covers both kinds of ad.
     */
    int lastShowAd = 0;
    /**
     * Set by message 8 and cleared by the next tick, which then shows the rewarded video, so the
     * video appears up to about a second after the request.
     */
    boolean showVideo = false;

    /**
     * Only logs the string; nothing is sent anywhere.
     */
    public static void sendStatistics(String str){
        Log.e("fff","sendStatistics"+str);
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The background image is added before super.onCreate and stays visible until hideGlobal
        // runs at tick 4.
        showBg();

        super.onCreate(savedInstanceState);


        mHandler = new CheckJniHandler();
        // The first tick comes after one second. Each tick schedules the next, until onDestroy.
        Message msg = new Message();
        msg.what = 20000;
        mHandler.sendMessageDelayed(msg,1000);
        // Set before init so that the tick at count 3 can pass it to Cocos2dxHelper.init.
        CJni.activity = this;


        init();

        createNotificationChannel();
        Calendar startTime = Calendar.getInstance();
        long time = startTime.getTimeInMillis();
        // The launch time is saved under start_time in the same config preferences that the splash
        // activity also writes.
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putLong("start_time", time);
        editor.commit();
        // Picks a reminder time on the current day: before 08:00 it is 10:00, so a launch at 07:30
        // gives 10:00; otherwise it is 20:00, so 14:00 gives 20:00. A launch after 20:00 gives a
        // time already past, which AlarmManager fires at once. Milliseconds are kept from the
        // current time.
        if(startTime.get(Calendar.HOUR_OF_DAY) < 8){
            startTime.set(Calendar.HOUR_OF_DAY,10);
            startTime.set(Calendar.MINUTE,0);
            startTime.set(Calendar.SECOND,0);
        } else {
            startTime.set(Calendar.HOUR_OF_DAY, 20);
            startTime.set(Calendar.MINUTE, 0);
            startTime.set(Calendar.SECOND, 0);
        }

        Intent it = new Intent(getApplicationContext(), quickly_hamiltonian.class);
        it.setAction(Config.PACKAGE_NAME + "_NOTIFICATION_MESSAGE");
        // Request code 0 and the same action give an equal PendingIntent on every launch, so
        // AlarmManager replaces the earlier alarm and only one reminder is pending.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, startTime.getTimeInMillis(), reminder);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name string is used as the channel id, its visible name and its description,
            // so a changed string creates a new channel on the next launch.
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void showBg() {
        bgView = new ImageView(this);
        bgView.setImageResource(R.drawable.bg);
        // FIT_XY stretches the image over the whole content area whatever its aspect ratio.
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(bgView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
    }

    /**
     * Hides the view but does not remove it. Repeated calls change nothing, and it does nothing if
     * showBg never ran.
     */
    public void hideGlobal() {
        if (bgView != null) {
            bgView.setVisibility(View.GONE);
        }
    }

    public void LifeboatNativeMid() {

    }
    // native
    public static native void notifyItemBought(int itemId);

    public static native void sendVideoStatus(int reward);


    public static native void sendVideoWatched(String reward);

    public static native void sendOfferwallStatus(int status);

    public static native void notifyOfferwallCoinsGot(int reward);

    public static native void notifyShowOurBigAd(int s);

    @Override
    public void videoComplete(){
        super.videoComplete();
        Log.e("videoComplete","videoComplete");
        sendVideoWatched("");
    }

    public void hideDeterminantsMid() {
        Log.e("fff", "############# hideNative ");
    }

    // java from cpp
    public static void notifyBuyThing(int id) {
        Log.e("fff", "#####notifyBuyThing = " + id);
        notifyItemBought(id);
    }

    /**
     * Called from native code; the count is passed unchanged to notifyOfferwallCoinsGot.
     */
    public static void notifyUsaOfferwallGraduate(int count) {
        Log.e("fff", "#####notifyUsaOfferwallGraduate = " + count);
        notifyOfferwallCoinsGot(count);
    }

    public void loadImpossibleAdOperation() {

    }

    /**
     * Opens the store page of the package named by pck.
     */
    public void WindPlayApp(String pck) {
        // startActivity throws ActivityNotFoundException when nothing handles market links; as in
        // the handler cases, it is swallowed and nothing opens.
        Uri uri = Uri.parse("market://details?id=" + pck);
        final Intent click_intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(click_intent);
        } catch (ActivityNotFoundException e) {
        }
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick and any undelivered native messages, so the tick chain stops and
        // no case runs on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }


    // cpp msg to java
    public void cppMsgSendToJava(int msg) {
        Message message = new Message();
        message.what = msg;
        mHandler.sendMessage(message);
    }

    /**
     * Converts a pixel size to density-independent units, rounding non-negative sizes to the
     * nearest whole: size 300 at density 2.0 gives 150.5, which truncates to 150.
     */
    public static int Stub(Context context, float size) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (size / scale + 0.5f);
    }

    public void winLevel(int lv) {
    }

    /**
     * Called at tick 5 and again for message 201; each call starts loading all three ad kinds.
     */
    public void loadTTAds() {
        Log.e("fff","#############################loadTTAds#######################");
        loadTTFullScreenAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }

    /**
     * Bound to the main looper because it is created in onCreate. what 20000 is the tick; every
     * other code is a request from native code.
     */
    class CheckJniHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 20000) {
                    count++;

                    // Runs at ticks 4 and 5; the second call repeats the same visibility change.
                    if (count > 3 && count <= 5) {
                        hideGlobal();
                    }
                    if(count == 3){
                        try
                        {
                            // CJni.activity was set in onCreate. Any exception here is swallowed,
                            // so later ticks still run.
                            Cocos2dxHelper.init(CJni.activity);
                            TalkingDataSDK.getOAID(Game.this);
                        }
                        catch(Exception e) {

                        }

                    }
                    // At tick 5 this load starts just before the first readiness report below.
                    if (count == 5) {
                        loadTTAds();
                    }

                    // Reports at ticks 5, 8, 11 and so on; 1 means ready and 0 means not ready.
                    if (count % 3 == 2 && count >= 5) {
                        if (isRewardedVideoReady()) {
                            sendVideoStatus(1);
                        } else {
                            sendVideoStatus(0);
                        }
                        if (isOfferwallReady()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }
                    }

                    if (showVideo) {
                        showVideo = false;
                        showRewardedVideo();
                    }

                    // Posted only after the steps above finish; an exception before this point
                    // goes to the outer catch and no further tick is posted.
                    Message message = new Message();
                    message.what = 20000;
                    mHandler.sendMessageDelayed(message,1000);


                } else {
                    // Codes with no matching case are ignored.
                    switch (msg.what) {
                        case 0: //#### 显示good
                            Log.e("fff", "##### show good");
                            String goodPck = getPackageName();
                            Uri goodUri = Uri.parse("market://details?id=" + goodPck);
                            final Intent good_intent = new Intent(Intent.ACTION_VIEW, goodUri);
                            // Same store link as case 30; if nothing handles it, the exception
                            // ends in the outer catch and nothing opens.
                            startActivity(good_intent);
                            break;
                        case 1: //#### 分享
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                            // The text is the content string, then the app name, then a store web
                            // link built from this package name.
                            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content) +
                                    " " + getResources().getString(com.bytedance.R.string.app_name) + " \n https://play.google.com/store/apps/details?id=" +
                                    getPackageName());

                            startActivity(Intent.createChooser(share, getResources().getString(R.string.title)));

                            break;
                        case 2: //#### 显示exit
                            // Finishing leads to onDestroy, which stops the tick.
                            Game.this.finish();
                            break;
                        case 3: //#### 显示ad
                            Log.e("fff", "##### show ad");
                            // Allows at most one interstitial per 21 ticks: with lastShowAd 10,
                            // count 31 shows (gap 21) but count 30 does not (gap 20). A blocked
                            // request is dropped, not queued.
                            if (count - lastShowAd > 20 || lastShowAd == 0) {
                                showInterstitial();
                                lastShowAd = count;
                            }
                            break;
                        case 6: //#### 显示rate
                            Log.e("fff", "##### show rate");
                            break;
                        case 7: //#### 显示more
                            Log.e("fff", "##### show more");
                            showMore();
                            break;
                        case 8://#### 显示视频
                            Log.e("fff", "##### show video ad");
                            // Deferred to the next tick, which shows the video.
                            showVideo = true;
                            break;
                        case 9:
                            // Same gate and shared lastShowAd as case 3.
                            if (count - lastShowAd > 20 || lastShowAd == 0) {
                                showAdmobInterstitial();
                                lastShowAd = count;
                            }
                            break;
                        case 10: //##### 显示offwall
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            break;
                        case 30:
                            String pck = getPackageName();
                            Uri uri = Uri.parse("market://details?id=" + pck);
                            final Intent click_intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(click_intent);
                            break;
                        case 201: //#### 加载ad
                            loadTTAds();
                            Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                            // Loads only when no interstitial is ready, so a ready one is kept.
                            if (!IronSource.isInterstitialReady()) {
                                IronSource.loadInterstitial();
                            }
                            loadAdmobAds();
                            break;
                        case 35://#### 显示 show start Ad
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // A null startAd means there is no start ad, so nothing is shown.
                            if (CJni.startAd != null) {
                                CJni.startAd.show();
                            }
                            break;
                        case 51:
                            // Codes 51 to 89 buy item number code minus 50: 51 gives 1, 89 gives
                            // 39.
                            buyItem(1);
                            break;

                        case 52:
                            buyItem(2);
                            break;
                        case 53:
                            buyItem(3);
                            break;
                        case 54:
                            buyItem(4);
                            break;
                        case 55:
                            buyItem(5);
                            break;
                        case 56:
                            buyItem(6);
                            break;
                        case 57:
                            buyItem(7);
                            break;
                        case 58:
                            buyItem(8);
                            break;
                        case 59:
                            buyItem(9);
                            break;
                        case 60:
                            buyItem(10);
                            break;
                        case 61:
                            buyItem(11);
                            break;
                        case 62:
                            buyItem(12);
                            break;
                        case 63:
                            buyItem(13);
                            break;
                        case 64:
                            buyItem(14);
                            break;
                        case 65:
                            buyItem(15);
                            break;
                        case 66:
                            buyItem(16);
                            break;
                        case 67:
                            buyItem(17);
                            break;
                        case 68:
                            buyItem(18);
                            break;
                        case 69:
                            buyItem(19);
                            break;
                        case 70:
                            buyItem(20);
                            break;
                        case 71:
                            buyItem(21);
                            break;
                        case 72:
                            buyItem(22);
                            break;
                        case 73:
                            buyItem(23);
                            break;
                        case 74:
                            buyItem(24);
                            break;
                        case 75:
                            buyItem(25);
                            break;
                        case 76:
                            buyItem(26);
                            break;
                        case 77:
                            buyItem(27);
                            break;
                        case 78:
                            buyItem(28);
                            break;
                        case 79:
                            buyItem(29);
                            break;
                        case 80:
                            buyItem(30);
                            break;
                        case 81:
                            buyItem(31);
                            break;
                        case 82:
                            buyItem(32);
                            break;
                        case 83:
                            buyItem(33);
                            break;
                        case 84:
                            buyItem(34);
                            break;
                        case 85:
                            buyItem(35);
                            break;
                        case 86:
                            buyItem(36);
                            break;
                        case 87:
                            buyItem(37);
                            break;
                        case 88:
                            buyItem(38);
                            break;
                        case 89:
                            buyItem(39);
                            break;
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            // Continues the same numbering: 90 gives 40 and 109 gives 59.
                            buyItem(40 + msg.what - 90);
                            break;
                    }
                }
            } catch (Exception e) {
            }

        }
    }
}
