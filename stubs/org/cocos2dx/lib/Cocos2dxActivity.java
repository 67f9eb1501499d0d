/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not rebuilt here).
 * Its content is the engine's FrameLayout, the child 0 of android.R.id.content that the
 * processors add their ad views to; the UI thread stands in for the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public void runOnGLThread(Runnable runnable)
    {
        runOnUiThread(runnable);
    }
}
