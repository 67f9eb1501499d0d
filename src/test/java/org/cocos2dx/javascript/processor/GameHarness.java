package org.cocos2dx.javascript.processor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as the game does and reads what reaches the game's JS through evalString. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness
{
    /**
     * Tests that rebuild the activity replace both fields, so stopGame always tears down the
     * current one.
     */
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame()
    {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopGame()
    {
        // Destroying the activity makes the processors let go of it before the next test starts.
        controller.pause().stop().destroy();
    }

    /** The engine's FrameLayout, that the processors add their ad views to. */
    protected FrameLayout game()
    {
        // Child 0 of the content view is taken to be the engine's layout. The cast fails if
        // anything else is added there first.
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs what is due on the main looper. */
    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock, running what falls due. */
    protected static void advance(Duration duration)
    {
        // The splash countdowns only end when the clock is moved on like this; idle alone never
        // gets them there.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The answers that reached the game through the given JS listener, in order. */
    protected static List<TTAdSdkParam> answers(String listener)
    {
        List<TTAdSdkParam> answers = new ArrayList<>();
        // Each message reads listener('json'). The substring drops this prefix and the two closing
        // characters "')", so GDTAdProxyListen('{"status":"InitSDK"}') yields
        // {"status":"InitSDK"}.
        String prefix = listener + "('";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG))
        {
            if (item.msg.startsWith(prefix))
            {
                String json = item.msg.substring(prefix.length(), item.msg.length() - 2);
                answers.add(new Gson().fromJson(json, TTAdSdkParam.class));
            }
        }
        return answers;
    }

    /** The statuses of those answers, in order. */
    protected static List<String> statuses(String listener)
    {
        List<String> statuses = new ArrayList<>();
        for (TTAdSdkParam answer : answers(listener))
        {
            statuses.add(answer.getStatus());
        }
        return statuses;
    }
}
