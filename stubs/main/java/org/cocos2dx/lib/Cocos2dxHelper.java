/*
 * Stand-in for the cocos2d-x engine's helper: init keeps the activity the engine works for.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    public static Activity sActivity;

    public static void init(Activity activity) {
        // cocos2d-x's init also sets up file paths and audio.
        sActivity = activity;
    }
}
