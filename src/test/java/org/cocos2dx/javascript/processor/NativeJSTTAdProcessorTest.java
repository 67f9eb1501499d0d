/*
 * Checks NativeJSTTAdProcessor through the statuses that reach TTAdProxyListen, for rewarded
 * video, splash, interstitial, banner and info-flow ads. Three helpers initialise the SDK, bring a
 * splash, banner or info flow on screen, assert the statuses so far, and return the view the tests
 * then click, long-click or close. Init adds no banner holder here: the banner goes straight into
 * the engine layout at the bottom, while the info flow sits inside native_ad_container. Later
 * tests cover dislike, reloading while shown, empty slot ids, show and close with nothing loaded,
 * and releasing the activity.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.basemodule.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NativeJSTTAdProcessorTest extends GameHarness
{
    private static final String TT = "TTAdProxyListen";

    /**
     * Asserts the splash is the engine layout's only child and returns it.
     */
    private View initAndShowSplash()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadSplashAd("887382967");
        idle();
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow"), statuses(TT));
        assertEquals(1, game().getChildCount());
        return game().getChildAt(0);
    }

    /**
     * Load, idle, show, idle; afterwards the banner is child 0 of the engine layout.
     */
    private View initAndShowBanner()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadBannerAd("945011234");
        idle();
        NativeJSTTAdProcessor.onShowBannerAd();
        idle();
        assertEquals(Arrays.asList("InitSDK", "onBannerAdLoaded", "onBannerAdShow"), statuses(TT));
        return game().getChildAt(0);
    }

    /**
     * Returns the single ad view inside native_ad_container.
     */
    private View initAndShowInfoFlow()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("945011235");
        idle();
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        idle();
        assertEquals(Arrays.asList("InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow"), statuses(TT));
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void initTTAdSDK_answersInitSDK()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        // No idle() is needed: InitSDK is logged during the call itself.
        assertEquals(Collections.singletonList("InitSDK"), statuses(TT));
    }

    @Test
    public void rewardedVideo_loadThenShow_closesWithRewardVerified()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadAd("945011230", "user");
        idle();
        NativeJSTTAdProcessor.showAd();
        idle();
        // One load answers onAdLoaded twice, so the close with the reward flag is the sixth
        // answer, index 5.
        assertEquals(Arrays.asList("InitSDK", "onAdLoaded", "onAdLoaded", "onAdShow", "onVideoComplete", "onAdClose"), statuses(TT));
        assertTrue(answers(TT).get(5).getRewardVerify());
    }

    @Test
    public void splash_coversGameUntilCountdownEnds()
    {
        View splash = initAndShowSplash();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        splash.performClick();
        // Five seconds of looper time end the countdown, which answers onSplashAdClose and removes
        // the view.
        advance(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow", "OnSplashAdClick", "onSplashAdClose"), statuses(TT));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void splash_skip_removesViewAndStopsCountdown()
    {
        // The long click is the skip; the 5 seconds after it must bring no onSplashAdClose.
        initAndShowSplash().performLongClick();
        advance(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("InitSDK", "onSplashAdShow", "onSplashAdSkip"), statuses(TT));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void interstitial_loadThenShow_inDialogUntilDismissed()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadInteractionAd("945011233");
        idle();
        NativeJSTTAdProcessor.onShowInteractionAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("InitSDK", "onInteractionAdLoaded", "onInteractionAdShow", "onInteractionAdClose"), statuses(TT));
    }

    @Test
    public void banner_shownAtBottom_closeBannerAdRemovesIt()
    {
        View banner = initAndShowBanner();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Neither the click nor closeBannerAd is followed by idle(), so both answers reach the log
        // during the calls.
        banner.performClick();
        NativeJSTTAdProcessor.closeBannerAd();
        assertEquals(0, game().getChildCount());
        assertEquals(Arrays.asList("InitSDK", "onBannerAdLoaded", "onBannerAdShow", "OnBannerAdClick", "onBannerAdClose"), statuses(TT));
    }

    @Test
    public void banner_dislike_removesIt()
    {
        // The long click is taken as the dislike choice. It removes the banner and answers
        // onBannerAdClose, with no idle().
        initAndShowBanner().performLongClick();
        assertEquals(0, game().getChildCount());
        assertEquals(Arrays.asList("InitSDK", "onBannerAdLoaded", "onBannerAdShow", "onBannerAdClose"), statuses(TT));
    }

    @Test
    public void banner_loadedAgainWhileShown_replacesIt()
    {
        View old = initAndShowBanner();
        NativeJSTTAdProcessor.loadBannerAd("945011234");
        idle();
        NativeJSTTAdProcessor.onShowBannerAd();
        idle();
        // Showing the newly loaded banner takes the old view out of the layout. After
        // closeBannerAd no child remains, so the old view was not left behind.
        assertNull(old.getParent());
        NativeJSTTAdProcessor.closeBannerAd();
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void showTwice_addsBannerAndInfoFlowOnce()
    {
        initAndShowBanner();
        NativeJSTTAdProcessor.onShowBannerAd();
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("945011235");
        idle();
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        idle();
        // Two children: the banner and one native_ad_container holding a single ad, so showing
        // twice added nothing more.
        assertEquals(2, game().getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void infoFlow_shownInContainer_closeInfoFlowAdRemovesIt()
    {
        initAndShowInfoFlow();
        NativeJSTTAdProcessor.closeInfoFlowAd();
        // closeInfoFlowAd removes the container itself, not just its child.
        assertNull(activity.findViewById(R.id.native_ad_container));
        assertEquals(Arrays.asList("InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose"), statuses(TT));
    }

    @Test
    public void infoFlow_dislike_removesIt()
    {
        initAndShowInfoFlow().performLongClick();
        assertNull(activity.findViewById(R.id.native_ad_container));
        assertEquals(Arrays.asList("InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose"), statuses(TT));
    }

    @Test
    public void emptySlotId_failsEveryLoad()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadAd("", "user");
        NativeJSTTAdProcessor.loadSplashAd("");
        NativeJSTTAdProcessor.loadInteractionAd("");
        NativeJSTTAdProcessor.loadBannerAd("");
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("");
        idle();
        // Each empty-id load answers its own error status, in call order, and no view is added.
        assertEquals(Arrays.asList("InitSDK", "onError", "OnSplahAdError", "onInteractionAdError", "onBannerAdError", "oninfoFlowAdError"), statuses(TT));
        assertEquals(0, game().getChildCount());
    }

    @Test
    public void showAndClose_beforeLoad_doNothing()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.showAd();
        NativeJSTTAdProcessor.onShowInteractionAd();
        NativeJSTTAdProcessor.onShowBannerAd();
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        NativeJSTTAdProcessor.closeBannerAd();
        NativeJSTTAdProcessor.closeInfoFlowAd();
        idle();
        assertEquals(Collections.singletonList("InitSDK"), statuses(TT));
        assertEquals(0, game().getChildCount());
        // No interstitial dialog was created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void banner_dislikeAfterClose_answersNothingMore()
    {
        View banner = initAndShowBanner();
        NativeJSTTAdProcessor.closeBannerAd();
        // A dislike after closeBannerAd must not answer a second onBannerAdClose.
        banner.performLongClick();
        assertEquals(Arrays.asList("InitSDK", "onBannerAdLoaded", "onBannerAdShow", "onBannerAdClose"), statuses(TT));
    }

    @Test
    public void releaseActivity_forgetsLoadedAds()
    {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "game");
        NativeJSTTAdProcessor.loadAd("945011230", "user");
        NativeJSTTAdProcessor.loadBannerAd("945011234");
        idle();
        controller.pause().stop().destroy();
        // Destroying the activity clears the activity that the processors share through
        // INativeJSProcessor.
        assertNull(INativeJSProcessor.activity);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        NativeJSTTAdProcessor.showAd();
        NativeJSTTAdProcessor.onShowBannerAd();
        idle();
        // The ads loaded before the destroy give no show status on the new activity, and no view
        // is added.
        assertEquals(Arrays.asList("InitSDK", "onAdLoaded", "onAdLoaded", "onBannerAdLoaded"), statuses(TT));
        assertEquals(0, game().getChildCount());
    }
}
