/*
 * Stand-in for the Cocos2d-x engine's JS bridge (the engine is not rebuilt here): each script
 * that would run in the game's JS goes to the log under this class's tag.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge
{
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value)
    {
        Log.d(TAG, value);
    }
}
