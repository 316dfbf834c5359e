/*
 * Middle layer between AdHooksActivity and AdsActivity: the lifecycle overrides only call super,
 * and loadTTRewardAd only forwards to the private loadRewardVideoAd.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdsActivity extends AdHooksActivity {
    /**
     * Public, so AdsActivity logs under this value; it hides AdHooksActivity's private TAG of the
     * same name.
     */
    public String TAG = "fff";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * This and the other TT hooks here have empty bodies. Nothing loads unless a subclass
     * overrides them.
     */
    public void loadTTRewardAd() {
        loadRewardVideoAd();
    }


    public void loadTTFullScreenAd() {


    }

    public void showFullScreenVideoAd() {
    }



    private void loadRewardVideoAd() {
    }

    public void loadTTExpressAd() {

    }

    public void showSureAd() {

    }

    void LoadTTInAd() {

    }


    public void showTTExpressSoftware() {

    }
}
