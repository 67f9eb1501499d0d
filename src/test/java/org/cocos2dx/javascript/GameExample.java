/*
 * Starts the game's activity under Robolectric, runs one rewarded-video round through
 * NativeJSKSProcessor, then prints every evalString the bridge logged. The output is for reading
 * by eye, since nothing here asserts.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.processor.NativeJSKSProcessor;
import org.cocos2dx.javascript.processor.NativeJSProcessor;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The example: does the game's part under Robolectric and prints what reaches its JS. Start it with `mvn -q test -Dtest=GameExample`. */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
    @Test
    public void play()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("getAppInfo: " + NativeJSProcessor.getAppInfo());

        NativeJSKSProcessor.initTTAdSDK("90009", "basemodule");
        NativeJSKSProcessor.loadAd("4000000017", "player1");
        // Nothing here asserts that answers need the main looper, but idle() runs whatever was
        // queued there before the next step and before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        NativeJSKSProcessor.showAd();
        shadowOf(Looper.getMainLooper()).idle();

        // The bridge logs each evalString under its TAG, so each message read back here is one
        // call that reached the game's JS.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG))
        {
            System.out.println("evalString: " + item.msg);
        }
    }
}
