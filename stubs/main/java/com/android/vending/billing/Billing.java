/*
 * Stand-in for the store's billing service. The buyer cancels every purchase unless a test
 * calls setPaying(true).
 */
package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

public class Billing {
    private static boolean paying = false;

    public static void setPaying(boolean pay) {
        paying = pay;
    }

    /** Returns true when item was paid for. */
    public static boolean purchase(Activity activity, int item) {
        Log.i("Billing", "purchase of item " + item + (paying ? " paid" : " cancelled"));
        return paying;
    }
}
