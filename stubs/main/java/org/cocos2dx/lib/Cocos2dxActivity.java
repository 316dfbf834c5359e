/*
 * Stand-in for the cocos2d-x engine's activity: it hosts the view that onCreateView() makes,
 * beneath what the activity already shows. The engine itself and its renderer are not here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cocos2d-x's onCreate also calls Cocos2dxHelper.init; this stub doesn't.
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
