package org.cocos2dx.cpp;

import android.app.Activity;

public class CJni {
    /**
     * The running Game, set in its onCreate.
     */
    public static Activity he_Sell;
    /**
     * The start ad of message 35, made in cost_manchester.init.
     */
    public static AdmobAd he_BasketballWine;
}
