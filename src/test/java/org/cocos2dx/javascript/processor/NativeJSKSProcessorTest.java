/*
 * Checks NativeJSKSProcessor through the statuses that reach KSAdProxyListen: init, a
 * rewarded-video round, and the splash with its countdown, skip and show error. It also covers a
 * slot id of 0, show without a load, and releasing the activity. Unlike the GDT tests, each test
 * calls initTTAdSDK itself. Init adds no view, so the splash is the engine layout's only child and
 * counts start at 0.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class NativeJSKSProcessorTest extends GameHarness
{
    private static final String KS = "KSAdProxyListen";
    /**
     * The exact message the processor logs under its TAG when showAd finds no loaded ad;
     * loggedNoAd compares whole messages with it.
     */
    private static final String NO_AD = "暂无可用激励视频广告，请等待缓存加载或者重新刷新";

    /**
     * Shared start for the splash tests: it asserts the splash is the only child of the engine
     * layout and returns it.
     */
    private View initAndShowSplash()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        NativeJSKSProcessor.loadSplashAd("4000000042");
        idle();
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow"), statuses(KS));
        assertEquals(1, game().getChildCount());
        return game().getChildAt(0);
    }

    private static boolean loggedNoAd()
    {
        return ShadowLog.getLogsForTag(NativeJSKSProcessor.TAG).stream().anyMatch(item -> item.msg.equals(NO_AD));
    }

    @Test
    public void initTTAdSDK_answersInitSDK()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        idle();
        assertEquals(Collections.singletonList("InitSDK"), statuses(KS));
    }

    @Test
    public void rewardedVideo_loadThenShow_closesWithRewardVerified()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        NativeJSKSProcessor.loadAd("4000000017", "user");
        idle();
        NativeJSKSProcessor.showAd();
        idle();
        // onVideoComplete comes before onAdClose, so the close carrying the reward flag is the
        // fifth answer, index 4.
        assertEquals(Arrays.asList("InitSDK", "onAdLoaded", "onAdShow", "onVideoComplete", "onAdClose"), statuses(KS));
        assertTrue(answers(KS).get(4).getRewardVerify());
    }

    @Test
    public void splash_coversGameUntilCountdownEnds()
    {
        View splash = initAndShowSplash();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        splash.performClick();
        // Five seconds of looper time run the countdown out, giving onSplashAdClose and removing
        // the view.
        advance(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow", "OnSplashAdClick", "onSplashAdClose"), statuses(KS));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void splash_skip_removesViewAndStopsCountdown()
    {
        // The long click is the skip. The 5 seconds that follow check that no onSplashAdClose
        // arrives later, so the countdown stopped.
        initAndShowSplash().performLongClick();
        advance(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow", "onSplashAdSkip"), statuses(KS));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void splash_showError_removesView()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        // A slot id of -1 gives OnSplahAdError, and no splash view stays in the layout.
        NativeJSKSProcessor.loadSplashAd("-1");
        idle();
        assertEquals(Arrays.asList("InitSDK", "OnSplahAdError"), statuses(KS));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void slotIdZero_failsRewardedAndSplashLoads()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        // A slot id of 0 fails both the rewarded and the splash load, each with its own error
        // status.
        NativeJSKSProcessor.loadAd("0", "user");
        NativeJSKSProcessor.loadSplashAd("0");
        idle();
        assertEquals(Arrays.asList("InitSDK", "onError", "OnSplahAdError"), statuses(KS));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void showAd_beforeLoad_showsNothingAndLogsNoAd()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        NativeJSKSProcessor.showAd();
        idle();
        assertEquals(Collections.singletonList("InitSDK"), statuses(KS));
        assertTrue(loggedNoAd());
    }

    @Test
    public void releaseActivity_forgetsLoadedAds()
    {
        NativeJSKSProcessor.initTTAdSDK("90009", "game");
        NativeJSKSProcessor.loadAd("4000000017", "user");
        NativeJSKSProcessor.loadSplashAd("4000000042");
        idle();
        controller.pause().stop().destroy();
        // Destroying the activity clears the held splash ad; the test reads the field directly,
        // from the same package.
        assertNull(NativeJSKSProcessor.ksSplashScreenAd);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        NativeJSKSProcessor.showAd();
        idle();
        assertEquals(Arrays.asList("InitSDK", "onAdLoaded", "onSplashAdShow"), statuses(KS));
        // The rewarded ad loaded before the destroy is gone as well: showAd answers nothing and
        // logs the no-ad message.
        assertTrue(loggedNoAd());
    }
}
