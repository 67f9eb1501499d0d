/*
 * Connects a Cocos2d-x JavaScript game to the GDT ad SDK for rewarded video, splash, interstitial,
 * banner and info-flow ads. JavaScript calls these static methods, which post their work to the UI
 * thread, build the SDK ad objects and keep them in static fields. The SDK listener callbacks
 * report back through nativeCallJs, which serializes a TTAdSdkParam with Gson and evaluates
 * GDTAdProxyListen on the GL thread. initTTAdSDK must run first because it sets up frameLayout and
 * the inflated overlay views that every other method uses. Each ad type then follows a
 * load-then-show order, and releaseActivity clears the shared activity and ad references.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.basemodule.R;
import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeJSGDTProcessor extends INativeJSProcessor {

    static String TAG = "NativeJSGDTProcessor";

    /**
     * Filled with the default display's metrics by initTTAdSDK.
     */
    static DisplayMetrics metrics = new DisplayMetrics();


    /**
     * First child of the activity's content view, which hosts every ad overlay; it stays null
     * until initTTAdSDK runs, so any show or close call before that fails.
     */
    static FrameLayout frameLayout;
    /**
     * Banner container, inflated and added at the bottom of frameLayout once in initTTAdSDK; after
     * that it is only shown or hidden through its visibility.
     */
    static View bannerView;
    /**
     * Info-flow overlay, added to frameLayout when an ad is shown and removed when it closes.
     */
    static View infoFlowbgView;
    /**
     * Splash overlay, added for each splash fetch and removed on dismissal or failure.
     */
    static View splashView;

    /**
     * Created by loadBannerAd and loaded only in onShowBannerAd; it is reset to null on close, on
     * error and by closeBannerAd.
     */
    static UnifiedBannerView mUnifiedBannerView;

    /**
     * View from the latest info-flow load; together with nativeExpressAD it gates
     * onShowinfoFlowExpressAd and closeInfoFlowAd.
     */
    static NativeExpressADView mNativeExpressADView;

    /**
     * Whether the current rewarded video earned a verified reward; onReward sets it and onADClose
     * reports it, then it is cleared.
     */
    static boolean IsrewardVerify;

    static String Appid = "";

    /**
     * Set by loadInteractionAd; set back to null once the ad is shown or closed.
     */
    static UnifiedInterstitialAD mExpressInterstitialAD;

    static NativeExpressAD nativeExpressAD;

    /**
     * Set by loadAd; showAd sets it back to null, so each load allows at most one show.
     */
    static RewardVideoAD mRewardVideoAD;

    static SplashAD mSplashAD;


    /**
     * Detaches from the activity: with activity null, nativeCallJs drops every later event. The
     * reward flag and ad references are also dropped, while frameLayout and the inflated views
     * stay as they are.
     */
    public static void releaseActivity() {
        Log.d(TAG, "releaseActivity");
        activity = null;
        IsrewardVerify = false;
        mRewardVideoAD = null;
        mExpressInterstitialAD = null;
        mUnifiedBannerView = null;
        mNativeExpressADView = null;
    }

    /**
     * jsonParams is only logged. The body runs on the UI thread because it changes the view
     * hierarchy. It inflates the overlays, attaches the banner container, initialises the SDK with
     * the application and then tells JavaScript "InitSDK".
     */
    public static void initTTAdSDK(final String appid, final String jsonParams) {
        Log.d(TAG, "jsCall: " + appid + "," + jsonParams);
        activity.runOnUiThread(new Runnable() {
            public void run() {

                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                ViewGroup decor = activity.findViewById(android.R.id.content);
                // The cast assumes the content root's first child is a FrameLayout; any other view
                // type makes it throw ClassCastException.
                frameLayout = (FrameLayout) decor.getChildAt(0);


                // Inflated with a null parent so each view can be attached later with its own
                // layout params.
                infoFlowbgView = LayoutInflater.from(NativeJSGDTProcessor.activity).inflate(R.layout.native_ad_show, null);
                splashView = LayoutInflater.from(NativeJSGDTProcessor.activity).inflate(R.layout.gdt_splash_ad_show, null);
                bannerView = LayoutInflater.from(NativeJSGDTProcessor.activity).inflate(R.layout.banner_ad_show, null);

                FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.gravity = Gravity.BOTTOM;
                // The banner container is attached once here; banner methods later add the banner
                // view into it and toggle its visibility.
                frameLayout.addView(bannerView, bannerParams);


                Appid = appid;
                // Runs after the overlays exist, so the SDK is initialised only once the views
                // that later ads need are in place.
                GDTADManager.getInstance().initWith(NativeJSGDTProcessor.application, appid);

                // 开启聚合网关调试模块
                GlobalSetting.setEnableMediationTool(true);

                /**
                 * 如果需要使用插屏和开屏功能，请允许 GDT SDK 在多进程中运行
                 */
                MultiProcessFlag.setMultiProcess(true);
                // nativeCallJs posts to the GL thread, so JavaScript receives InitSDK after this
                // UI-thread block finishes.
                nativeCallJs("InitSDK");
            }
        });
    }

    /**
     * Collects whichever of phone-state and fine-location permission is not granted and requests
     * only those with request code 1024. For example, if only location is missing, the request
     * array has length 1.
     */
    @TargetApi(23)
    private static void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(NativeJSGDTProcessor.activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(NativeJSGDTProcessor.activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        // When nothing is missing, no request is made.
        if (lackedPermission.size() == 0) {
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Creates a new rewarded video ad for adVideoId and replaces any previous one. userId goes
     * into the server-side verification options, and JavaScript gets onAdLoaded once the video is
     * cached.
     */
    public static void loadAd(final String adVideoId, final String userId) {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadAd");
                mRewardVideoAD = new RewardVideoAD(NativeJSGDTProcessor.activity, adVideoId, new RewardVideoADListener() {

                    @Override
                    public void onVideoCached() {
                        Log.d(TAG, "onRewardVideoCached");
                        nativeCallJs("onAdLoaded");
                    }

                    @Override
                    public void onADShow() {
                        Log.d(TAG, "onShow");
                        // Cleared on show so a reward from an earlier video cannot carry over into
                        // this one.
                        IsrewardVerify = false;
                        nativeCallJs("onAdShow");
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        // Objects.toString with a "" default turns a missing or null transId into
                        // an empty string, so the reward counts as verified only when transId has
                        // text. For example, transId "abc" gives true.
                        if (TextUtils.isEmpty(Objects.toString(map.get("transId"), ""))) {
                            IsrewardVerify = false;
                            Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        } else {
                            IsrewardVerify = true;
                            Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        }


                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onADClick() {
                        nativeCallJs("onAdClick");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClose() {
                        // The reward result travels with the close event and is then reset. Video
                        // shown, reward with transId, close sends onAdClose with rewardVerify
                        // true; a close without onReward sends false.
                        nativeCallJs("onAdClose", IsrewardVerify);
                        IsrewardVerify = false;
                    }

                    @Override
                    public void onADLoad() {

                    }

                    @Override
                    public void onError(AdError adError) {
                        nativeCallJs("onError");

                    }
                }, true);

                // The verification options are attached before loadAD so they apply to this load.
                ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().
                        setCustomData("media_extra").setUserId(userId).build();
                mRewardVideoAD.setServerSideVerificationOptions(options);
                mRewardVideoAD.loadAD();

            }
        });
    }

    /**
     * Shows the loaded video and drops the reference; the listener inside the ad object still
     * delivers close and reward. A second call without a new loadAd does nothing.
     */
    public static void showAd() {
        Log.d(TAG, "播放激励视频");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAD != null) {
                    mRewardVideoAD.showAD(activity);
                    mRewardVideoAD = null;
                }
            }
        });
    }
    // 开屏

    public static void loadSplashAd(final String posId) {
        // Adds the splash overlay to frameLayout and fetches and shows a splash ad in its
        // container. The overlay is removed on dismissal or on failure.
        Log.d(TAG, "jsCall: " + posId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The last argument is the fetch delay passed to the SDK, here 0.
                mSplashAD = new SplashAD(activity, posId, new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        Log.d(TAG, "onADDismissed-开屏关闭");
                        // Dismissal removes the overlay before JavaScript is told, so the game
                        // view is uncovered when onSplashAdClose arrives.
                        frameLayout.removeView(splashView);
                        mSplashAD = null;
                        nativeCallJs("onSplashAdClose");
                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {
                        Log.d(TAG, "onADLoaded：" + expireTimestamp);
                    }

                    @Override
                    public void onADExposure() {
                        Log.d(TAG, "onADPresent-开屏曝光");
                    }

                    @Override
                    public void onADPresent() {
                        Log.d(TAG, "onADPresent-开屏显示");
                        nativeCallJs("onSplashAdShow");
                    }

                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "onADClicked-开屏点击");
                        nativeCallJs("OnSplashAdClick");
                    }

                    @Override
                    public void onADTick(long left) {
                        Log.d(TAG, "onADTick-倒计时：" + left);
                        // At a remaining time of 0 only the reference is cleared; removing the
                        // overlay is left to onADDismissed.
                        if (left == 0) {
                            Log.d(TAG, "onADDismissed-倒计时结束");
                            mSplashAD = null;
                        }

                    }


                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "onNoAD-开屏加载失败：" + error.getErrorCode() + "，" + error.getErrorMsg());
                        // On failure the empty overlay is removed so it does not cover the game.
                        frameLayout.removeView(splashView);
                        nativeCallJs("OnSplahAdError");
                    }
                }, 0);

                // The container is looked up inside splashView before the overlay is added. The
                // overlay is added with default params, and the ad is fetched and shown in one
                // step.
                FrameLayout splashContainer = splashView.findViewById(R.id.splash_ad_container);
                frameLayout.addView(splashView);
                mSplashAD.fetchAndShowIn(splashContainer);
            }

        });
    }
    //插屏

    public static void loadInteractionAd(final String posId) {
        // Destroys any previous interstitial before creating a new one, so only one is ever held.
        // Loading starts at once.
        Log.d(TAG, "jsCall: " + posId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mExpressInterstitialAD != null) {
                    mExpressInterstitialAD.destroy();
                }
                mExpressInterstitialAD = new UnifiedInterstitialAD(NativeJSGDTProcessor.activity, posId, new UnifiedInterstitialADListener() {


                    @Override
                    public void onVideoCached() {
                        Log.d(TAG, "插屏渲染成功");
                        // Both this callback and onRenderSuccess send onInteractionAdLoaded, so
                        // JavaScript can receive it from either one.
                        nativeCallJs("onInteractionAdLoaded");
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "插屏加载失败-error : " + error.getErrorCode() + ", " + error.getErrorMsg());
                        nativeCallJs("onInteractionAdError");
                    }

                    @Override

                    public void onADReceive() {

                    }


                    @Override
                    public void onADExposure() {
                        Log.d(TAG, "插屏显示");
                        nativeCallJs("onInteractionAdShow");
                    }

                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "插屏点击");
                        nativeCallJs("OnInteractionAdClick");
                    }

                    @Override
                    public void onADClosed() {
                        // Clearing the reference on close means a later onShowInteractionAd does
                        // nothing until a new load.
                        mExpressInterstitialAD = null;
                        nativeCallJs("onInteractionAdClose");
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADOpened() {
                    }


                    @Override
                    public void onRenderSuccess() {
                        Log.d(TAG, "插屏请求成功");
                        nativeCallJs("onInteractionAdLoaded");

                    }

                    @Override
                    public void onRenderFail() {
                        Log.d(TAG, "信息流显示错误:");
                        nativeCallJs("onInteractionAdError");

                    }

                });
                mExpressInterstitialAD.loadAD();
            }
        });
    }
    /**
     * Shows the loaded interstitial and drops the reference; close and click events still arrive
     * through the listener.
     */
    public static void onShowInteractionAd() {
        Log.d(TAG, "播放插屏");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mExpressInterstitialAD != null) {
                    mExpressInterstitialAD.show();
                    mExpressInterstitialAD = null;
                }
            }
        });
    }

    /**
     * Only creates the banner view with its listener; the actual ad request happens in
     * onShowBannerAd. onBannerAdLoaded is sent right after construction, before any ad data is
     * received.
     */
    public static void loadBannerAd(final String posId) {
        Log.d(TAG, "jsCall: " + posId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUnifiedBannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {

                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "banner加载失败-error : " + error.getErrorCode() + ", " + error.getErrorMsg());
                        // On failure the container is hidden, the banner view is destroyed and
                        // cleared, and the container is emptied before JavaScript is told.
                        bannerView.setVisibility(View.GONE);
                        mUnifiedBannerView.destroy();
                        mUnifiedBannerView = null;
                        ((FrameLayout) bannerView.findViewById(R.id.banner_ad_container)).removeAllViews();
                        nativeCallJs("onBannerAdError");
                    }

                    @Override
                    public void onADExposure() {
                        Log.d(TAG, "banner显示");
                        nativeCallJs("onBannerAdShow");
                    }

                    @Override
                    public void onADClosed() {
                        Log.d(TAG, "banner关闭");
                        // Closing destroys the view, detaches it from the container, hides the
                        // container and clears the reference. A later onShowBannerAd then needs a
                        // new loadBannerAd.
                        mUnifiedBannerView.destroy();
                        ((FrameLayout) bannerView.findViewById(R.id.banner_ad_container)).removeView(mUnifiedBannerView);
                        bannerView.setVisibility(View.GONE);
                        mUnifiedBannerView = null;
                        nativeCallJs("onBannerAdClose");
                    }

                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "banner点击");
                        nativeCallJs("OnBannerAdClick");
                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.d(TAG, "离开");
                    }

                    @Override

                    public void onADReceive() {

                    }

                    @Override
                    public void onADOpenOverlay() {
                        Log.d(TAG, "onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay() {
                        Log.d(TAG, "onADCloseOverlay");
                    }

                });

                nativeCallJs("onBannerAdLoaded");
            }
        });
    }

    /**
     * Requests the banner and puts its view into the visible container. Nothing happens when
     * loadBannerAd has not run or the banner was closed.
     */
    public static void onShowBannerAd() {
        Log.d(TAG, "播放banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView != null) {
                    mUnifiedBannerView.loadAD();
                    FrameLayout adContainer = bannerView.findViewById(R.id.banner_ad_container);
                    // The view is removed before it is added because addView throws
                    // IllegalStateException for a view that already has a parent, so repeated show
                    // calls stay valid.
                    adContainer.removeView(mUnifiedBannerView);
                    adContainer.addView(mUnifiedBannerView);
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    //信息流

    public static void loadinfoFlowExpressAd(final String posId) {
        // Requests one info-flow express ad at a fixed 375 by 210 size. The first returned view is
        // rendered, and JavaScript gets oninfoFlowAdLoaded on render success or oninfoFlowAdError
        // on render or load failure.
        Log.d(TAG, "jsCall: " + posId);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAD = new NativeExpressAD(NativeJSGDTProcessor.activity, new ADSize(375, 210), posId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Only the first view is kept; loadAD(1) asks for a single ad.
                        mNativeExpressADView = list.get(0);
                        // 广告可见才会产生曝光，否则将无法产生收益。
                        mNativeExpressADView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流显示错误:");
                        nativeCallJs("oninfoFlowAdError");

                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流渲染成功");

                        nativeCallJs("oninfoFlowAdLoaded");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流显示");

                        nativeCallJs("oninfoFlowAdShow");

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流点击");
                        nativeCallJs("OninfoFlowAdClick");

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流关闭");
                        // The overlay is removed from frameLayout and the view from its container
                        // before it is destroyed. Both references are then cleared, so show and
                        // close calls are ignored until the next load.
                        frameLayout.removeView(infoFlowbgView);
                        ((FrameLayout) infoFlowbgView.findViewById(R.id.native_ad_container)).removeView(nativeExpressADView);
                        nativeExpressADView.destroy();

                        mNativeExpressADView = null;

                        nativeExpressAD = null;
                        nativeCallJs("oninfoFlowAdClose");

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告因为广告点击等原因离开当前 app 时调用");

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告展开遮盖时");

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告关闭遮盖");

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.d(TAG, "信息流显示错误:" + adError.getErrorCode() + "," + adError.getErrorMsg());
                        nativeCallJs("oninfoFlowAdError");
                    }
                });

                // 一次拉取 1 条广告：若广告数据拉取成功，广告数据将通过 onADLoaded 回调返回；若拉取失败，拉取失败的原因将通过 onNoAD 回调返回。
                nativeExpressAD.loadAD(1);
            }
        });
    }
    /**
     * Places the rendered info-flow view at the bottom centre of frameLayout. It first detaches
     * the view and the overlay so that repeated calls do not add an existing child again.
     */
    public static void onShowinfoFlowExpressAd() {
        Log.d(TAG, "播放信息流");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mNativeExpressADView != null && nativeExpressAD != null) {
                    FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    infoParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    FrameLayout nativecontainer = infoFlowbgView.findViewById(R.id.native_ad_container);
                    nativecontainer.removeView(mNativeExpressADView);
                    frameLayout.removeView(infoFlowbgView);
                    nativecontainer.addView(mNativeExpressADView);
                    frameLayout.addView(infoFlowbgView, infoParams);
                }
            }
        });
    }

    /**
     * Hides the banner container even when no banner exists; onBannerAdClose is sent only when
     * there was a banner view to destroy.
     */
    public static void closeBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView != null) {
                    mUnifiedBannerView.destroy();
                    ((FrameLayout) bannerView.findViewById(R.id.banner_ad_container)).removeView(mUnifiedBannerView);
                    mUnifiedBannerView = null;
                    nativeCallJs("onBannerAdClose");
                }
                bannerView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Does the same cleanup as the info-flow onADClosed callback and sends oninfoFlowAdClose, but
     * only when an ad is loaded.
     */
    public static void closeInfoFlowAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mNativeExpressADView != null && nativeExpressAD != null) {
                    frameLayout.removeView(infoFlowbgView);
                    ((FrameLayout) infoFlowbgView.findViewById(R.id.native_ad_container)).removeView(mNativeExpressADView);
                    mNativeExpressADView.destroy();
                    mNativeExpressADView = null;
                    nativeExpressAD = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
        });


    }

    /**
     * Plain event without a reward; it forwards with rewardVerify false.
     */
    public static void nativeCallJs(String message) {
        nativeCallJs(message, false);

    }

    /**
     * Builds the event payload with the status name, the reward flag and a fixed param of "1". It
     * then evaluates GDTAdProxyListen with the Gson JSON of that payload in single quotes. For
     * example, ("onAdClose", true) becomes GDTAdProxyListen('<json of param>').
     */
    public static void nativeCallJs(String name, final boolean rewardVerify) {
        final TTAdSdkParam param = new TTAdSdkParam();
        param.setStatus(name);
        param.setRewardVerify(rewardVerify);

        param.setParam("1");


        // With no activity there is no GL thread to post to, so the event is dropped.
        if (activity == null) {
            return;
        }
        // Scripts are evaluated on the GL thread, where the Cocos2d-x JavaScript engine runs,
        // rather than on the UI thread where the SDK callbacks fire.
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Log.d(TAG, "evalString");
                String str = String.format("GDTAdProxyListen('%s')", new Gson().toJson(param));
                Log.d(TAG, str);
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }
}
