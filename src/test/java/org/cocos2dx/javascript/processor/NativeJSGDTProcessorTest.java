/*
 * Drives NativeJSGDTProcessor as the game's JS would and checks the statuses that reach
 * GDTAdProxyListen for each ad kind: rewarded video, splash, interstitial, banner and info flow.
 * Each test gets a fresh AppActivity from GameHarness with the SDK already initialised by initSDK,
 * so every expected list opens with InitSDK. Loads are followed by idle() so queued answers arrive
 * before the show. Views are looked up in game(), the engine's FrameLayout, whose first child is
 * the banner holder that init adds. Later tests cover empty slot ids, show or close with nothing
 * loaded, repeated shows, and releasing the activity.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.basemodule.R;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The game calls NativeJSGDTProcessor and reads its answers from GDTAdProxyListen. */
public class NativeJSGDTProcessorTest extends GameHarness
{
    private static final String LISTEN = "GDTAdProxyListen";

    @Before
    public void initSDK()
    {
        NativeJSGDTProcessor.initTTAdSDK("1110000000", "{}");
    }

    @Test
    public void initAddsBannerHolderAtBottomAndAnswersInitSDK()
    {
        // Init puts the banner holder at index 0 of the engine layout; later tests count it in
        // getChildCount and expect the splash at index 1.
        View holder = game().getChildAt(0);
        assertSame(holder, activity.findViewById(R.id.banner_ad_container));
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) holder.getLayoutParams()).gravity);
        assertEquals(List.of("InitSDK"), statuses(LISTEN));
    }

    @Test
    public void rewardedVideoLoadsThenShowsAndClosesWithRewardVerified()
    {
        NativeJSGDTProcessor.loadAd("9040714184494018", "player1");
        idle();
        assertEquals(List.of("InitSDK", "onAdLoaded"), statuses(LISTEN));
        NativeJSGDTProcessor.showAd();
        idle();
        assertEquals(List.of("InitSDK", "onAdLoaded", "onAdShow", "onAdClose"), statuses(LISTEN));
        // Index 3 of the list above is onAdClose, and the test expects its rewardVerify flag to be
        // true.
        assertTrue(answers(LISTEN).get(3).getRewardVerify());
    }

    @Test
    public void splashSitsOverTheGameUntilItsCountdownEnds()
    {
        NativeJSGDTProcessor.loadSplashAd("8863364436303842593");
        idle();
        // The splash is added above the banner holder, at index 1.
        View splash = game().getChildAt(1);
        FrameLayout container = splash.findViewById(R.id.splash_ad_container);
        // Clicking the ad view inside splash_ad_container produces OnSplashAdClick.
        container.getChildAt(0).performClick();
        // At 4 seconds the splash is still attached; one more second, 5 in all, removes it. So the
        // countdown ends between 4 and 5 seconds of looper time.
        advance(Duration.ofSeconds(4));
        assertSame(game(), splash.getParent());
        advance(Duration.ofSeconds(1));
        assertNull(splash.getParent());
        assertEquals(List.of("InitSDK", "onSplashAdShow", "OnSplashAdClick", "onSplashAdClose"), statuses(LISTEN));
    }

    @Test
    public void interstitialLoadsThenShowsInADialogAndCloses()
    {
        NativeJSGDTProcessor.loadInteractionAd("4080052898050840");
        idle();
        NativeJSGDTProcessor.onShowInteractionAd();
        idle();
        // The interstitial is shown as a Dialog, and dismissing it is what brings
        // onInteractionAdClose.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
        assertEquals(List.of("InitSDK", "onInteractionAdLoaded", "onInteractionAdShow", "onInteractionAdClose"), statuses(LISTEN));
    }

    @Test
    public void bannerShowsInItsContainerAndCloseHidesIt()
    {
        // Load and show are called back to back with a single idle() after them, yet the expected
        // order is still onBannerAdLoaded then onBannerAdShow.
        NativeJSGDTProcessor.loadBannerAd("4080052898050840");
        NativeJSGDTProcessor.onShowBannerAd();
        idle();
        FrameLayout container = activity.findViewById(R.id.banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        container.getChildAt(0).performClick();
        idle();
        // closeBannerAd empties and hides the holder but keeps it in the layout. closeInfoFlowAd,
        // by contrast, removes the native container itself.
        NativeJSGDTProcessor.closeBannerAd();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(List.of("InitSDK", "onBannerAdLoaded", "onBannerAdShow", "OnBannerAdClick", "onBannerAdClose"), statuses(LISTEN));
    }

    @Test
    public void infoFlowShowsInNativeContainerAndCloseRemovesIt()
    {
        NativeJSGDTProcessor.loadinfoFlowExpressAd("7030020348049331");
        idle();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        FrameLayout container = activity.findViewById(R.id.native_ad_container);
        container.getChildAt(0).performClick();
        idle();
        NativeJSGDTProcessor.closeInfoFlowAd();
        assertNull(activity.findViewById(R.id.native_ad_container));
        assertEquals(List.of("InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "OninfoFlowAdClick", "oninfoFlowAdClose"), statuses(LISTEN));
    }

    @Test
    public void infoFlowClosedByItsCloseButtonLeavesAndTheNextOneShows()
    {
        NativeJSGDTProcessor.loadinfoFlowExpressAd("7030020348049331");
        idle();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        ((FrameLayout) activity.findViewById(R.id.native_ad_container)).getChildAt(0).performLongClick();
        idle();
        assertNull(activity.findViewById(R.id.native_ad_container));
        NativeJSGDTProcessor.loadinfoFlowExpressAd("7030020348049331");
        idle();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        // After the reshow, the new container holds exactly one view, so nothing from the closed
        // ad is left behind.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(List.of("InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose", "oninfoFlowAdLoaded", "oninfoFlowAdShow"), statuses(LISTEN));
    }

    @Test
    public void showTwiceAddsBannerAndInfoFlowOnce()
    {
        NativeJSGDTProcessor.loadBannerAd("4080052898050840");
        NativeJSGDTProcessor.loadinfoFlowExpressAd("7030020348049331");
        idle();
        NativeJSGDTProcessor.onShowBannerAd();
        NativeJSGDTProcessor.onShowBannerAd();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner_ad_container)).getChildCount());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
        // Two children: the banner holder and one native container. Showing twice adds neither a
        // second container nor a second ad view.
        assertEquals(2, game().getChildCount());
    }

    @Test
    public void emptySlotIdsAnswerEachAdsError()
    {
        // Each load with an empty slot id answers its own error status instead of a loaded one.
        NativeJSGDTProcessor.loadAd("", "player1");
        NativeJSGDTProcessor.loadSplashAd("");
        NativeJSGDTProcessor.loadInteractionAd("");
        NativeJSGDTProcessor.loadBannerAd("");
        // Showing the banner after its empty-id load adds nothing, and the holder stays GONE.
        NativeJSGDTProcessor.onShowBannerAd();
        NativeJSGDTProcessor.loadinfoFlowExpressAd("");
        idle();
        assertEquals(1, game().getChildCount());
        assertEquals(View.GONE, game().getChildAt(0).getVisibility());
        // onBannerAdLoaded comes right after InitSDK even though loadBannerAd was the fourth call.
        // It reaches the log during the call, while onBannerAdError comes later with the answers
        // queued for idle().
        assertEquals(List.of("InitSDK", "onBannerAdLoaded", "onError", "OnSplahAdError", "onInteractionAdError", "onBannerAdError", "oninfoFlowAdError"), statuses(LISTEN));
    }

    @Test
    public void showBeforeAnyLoadShowsNothing()
    {
        NativeJSGDTProcessor.showAd();
        NativeJSGDTProcessor.onShowInteractionAd();
        NativeJSGDTProcessor.onShowBannerAd();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        // Null means no interstitial dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, game().getChildCount());
        assertEquals(List.of("InitSDK"), statuses(LISTEN));
    }

    @Test
    public void closeWhenNothingIsShownAnswersNothing()
    {
        // With nothing shown, neither close call may answer a close status.
        NativeJSGDTProcessor.closeBannerAd();
        NativeJSGDTProcessor.closeInfoFlowAd();
        idle();
        assertEquals(List.of("InitSDK"), statuses(LISTEN));
    }

    @Test
    public void releaseActivityForgetsTheLoadedAds()
    {
        NativeJSGDTProcessor.loadAd("9040714184494018", "player1");
        NativeJSGDTProcessor.loadInteractionAd("4080052898050840");
        NativeJSGDTProcessor.loadinfoFlowExpressAd("7030020348049331");
        NativeJSGDTProcessor.loadBannerAd("4080052898050840");
        idle();
        // Destroying the activity releases the loaded ads; a new activity is then built in its
        // place.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // initSDK is called by hand because @Before ran only for the first activity; this call
        // gives the second InitSDK.
        initSDK();
        NativeJSGDTProcessor.showAd();
        NativeJSGDTProcessor.onShowInteractionAd();
        NativeJSGDTProcessor.onShowBannerAd();
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // As in the empty-id test, onBannerAdLoaded is logged at call time, ahead of the queued
        // loads. Nothing follows the second InitSDK, so the shows on the new activity find no ad.
        assertEquals(List.of("InitSDK", "onBannerAdLoaded", "onAdLoaded", "onInteractionAdLoaded", "oninfoFlowAdLoaded", "InitSDK"), statuses(LISTEN));
    }
}
