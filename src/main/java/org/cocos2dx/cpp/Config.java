package org.cocos2dx.cpp;

/**
 * Values the splash and Game share.
 */
public class Config {
    /**
     * Fixed prefix of the reminder action.
     */
    public static final String PACKAGE_NAME = "jin.bubble.shooter.dragon.pop";
    /**
     * The no-ads flag, set at the splash when no_ads is 10000. Only the rewarded video still shows.
     */
    public static boolean noAds = false;
    /**
     * Launch count stored before this launch.
     */
    public static int startTimes = 0;
}
