/*
 * Stand-in for the TalkingData analytics SDK. This device has no OAID provider, so there is none.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {

    public static String getOAID(Context context) {
        return null;
    }
}
