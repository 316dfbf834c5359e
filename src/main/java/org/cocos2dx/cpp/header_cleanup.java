package org.cocos2dx.cpp;

/**
 * Values the splash and Game share.
 */
public class header_cleanup {
    /**
     * Fixed prefix of the reminder action.
     */
    public static final String he_Cost = "jin.bubble.shooter.dragon.pop";
    /**
     * The no-ads flag, set at the splash when no_ads is 10000. Only the rewarded video still shows.
     */
    public static boolean he_AudioTriangulationAds = false;
    /**
     * Launch count stored before this launch.
     */
    public static int he_High = 0;
}
