/*
 * Static slots shared by Game, AdsActivity and the tests; both are null until assigned.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class CJni {
    /**
     * The running Game, set in its onCreate.
     */
    public static Activity activity;
    /**
     * The start ad of message 35, made in AdsActivity.init.
     */
    public static AdmobAd startAd;
}
