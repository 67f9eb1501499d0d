/*
 * Bridges Cocos JavaScript calls to the Pangle/Bytedance ad SDK and reports every ad event back to
 * the script. initTTAdSDK must run first: it captures screen metrics, the game's root FrameLayout
 * and the inflated info-flow wrapper, and creates the shared TTAdNative that every load method
 * uses. Each ad type (rewarded video, splash, interstitial, banner, info flow) follows load, then
 * show, then close, with the loaded ad and its rendered view held in static fields that show and
 * close methods check and clear. All SDK and view work is posted to the UI thread, while
 * nativeCallJs sends events to the GL thread as TTAdProxyListen(json).
 */
package org.cocos2dx.javascript.processor;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.basemodule.R;
import com.google.gson.Gson;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeJSTTAdProcessor extends INativeJSProcessor {

    static String TAG = "NativeJSTTAdProcessor";
    /**
     * Filled once in initTTAdSDK; its widthPixels and heightPixels size the splash, banner and
     * info-flow requests, so these stay zero until init has run.
     */
    static DisplayMetrics metrics =  new DisplayMetrics();
    /**
     * Created in initTTAdSDK and dereferenced by every load method, so any load before init fails
     * on a null reference.
     */
    static TTAdNative mTTAdNative;

    static  TTRewardVideoAd mttRewardVideoAd;
    /**
     * Reward result for the current rewarded video: reset to false on show, set by onRewardVerify,
     * passed to JS with onAdClose, then reset again so the next video starts unverified.
     */
    static boolean IsrewardVerify = false;
    static TTSplashAd mSplashAd;
    /**
     * First child of the activity's content view, i.e. the game's root layout; the splash, banner
     * and info-flow views are all overlaid by adding them here.
     */
    static FrameLayout frameLayout;

    static TTNativeExpressAd mInteractionNativeExpressAd;
    static TTNativeExpressAd mBannerNativeExpressAd;
    /**
     * Set only when a banner finishes rendering, so non-null means a banner is ready to be
     * attached by onShowBannerAd.
     */
    static View BannerView;

    //信息流
    static TTNativeExpressAd mInfoFlowExpressAd;
    /**
     * Rendered info-flow view, set on render success; it is placed inside infoFlowbgView's
     * native_ad_container rather than directly in frameLayout.
     */
    static View InfoFlowView;
    /**
     * Wrapper layout inflated once at init and reused for every info-flow ad.
     */
    static View infoFlowbgView;

    /**
     * Drops every ad reference and the activity. Because nativeCallJs returns early when activity
     * is null, SDK callbacks that arrive afterwards send nothing to JS. frameLayout and metrics
     * keep their values until the next initTTAdSDK reassigns them.
     */
    public static void releaseActivity(){
        Log.d(TAG,"releaseActivity");
        INativeJSProcessor.activity = null;
        IsrewardVerify = false;
        mTTAdNative = null;
        mSplashAd = null;

        mttRewardVideoAd = null;

        mInteractionNativeExpressAd = null;
        mBannerNativeExpressAd = null;
        BannerView = null;
        mInfoFlowExpressAd = null;
        InfoFlowView = null;
        infoFlowbgView = null;
    }


    public  static void initTTAdSDK(String appid, String appName){
        Log.d(TAG, "jsCall: "+appid + "," + appName);
        // The whole setup runs on the UI thread because it reads the window and inflates views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The cast throws ClassCastException if the root child is not a FrameLayout.
                frameLayout = (FrameLayout) ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with a null parent, so the wrapper stays detached until
                // onShowinfoFlowExpressAd adds it to frameLayout.
                infoFlowbgView = inflater.inflate(R.layout.native_ad_show, null);
                TTAdManagerHolder.init(application,appid,appName);
                mTTAdNative = TTAdManagerHolder.get().createAdNative(application);
                // Sent only after mTTAdNative exists, so JS can treat InitSDK as the signal that
                // loads are allowed.
                nativeCallJs("InitSDK");

            }
        });
    }


    /**
     * 激励视频广告
     * @param adVideoId 广告id
     * @param userId 用户id
     */
    public static void loadAd(String adVideoId,String userId){
        Log.d(TAG, "jsCall: "+adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built on the UI thread from the captured parameters; setMediaExtra always sends
                // the literal "media_extra".
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setUserID(userId)//用户id,必传参数
                        .setMediaExtra("media_extra") //附加参数，可选
                        .setOrientation(2) //期望视频的播放方向
                        .build();

                // Both success callbacks below send onAdLoaded, so JS can receive that event twice
                // for one load: once when the ad object arrives and again when the video is
                // cached.
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String err) {
                        Log.d(TAG,"code"+ code+ " err: " + err);
                        nativeCallJs("onError");
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Log.d(TAG,"onRewardVideoCached");
                        nativeCallJs("onAdLoaded");
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        Log.d(TAG,"onRewardVideoAdLoad");
                        nativeCallJs("onAdLoaded");

                        // A new load replaces any earlier ad that was never shown; only the latest
                        // can be played.
                        mttRewardVideoAd = ttRewardVideoAd;
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                // Clears any verification left over from an earlier video before
                                // this one plays.
                                IsrewardVerify = false;
                                nativeCallJs("onAdShow");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                nativeCallJs("onAdClick");
                            }

                            @Override
                            public void onAdClose() {
                                // The verify flag reaches JS only on close, so the script learns
                                // whether to grant the reward at the moment the video is
                                // dismissed.
                                nativeCallJs("onAdClose",IsrewardVerify);
                                IsrewardVerify = false;
                            }

                            @Override
                            public void onVideoComplete() {
                                nativeCallJs("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                nativeCallJs("onError");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String errMsg) {
                                // Only records the result; nothing is sent to JS until onAdClose.
                                IsrewardVerify = rewardVerify;
                                Log.d(TAG, "onRewardVerify:"+IsrewardVerify);
                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });

                    }

                });

            }
        });
    }

    /**
     * 播放激励视频
     */
    public static void showAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no ad is loaded or it was already shown. Clearing the field
                // after showing makes each loaded video playable once; another loadAd is needed
                // before the next showAd.
                if(mttRewardVideoAd != null){
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                }
            }
        });
    }


    /**
     * 加载开屏广告
     * @param adVideoId 广告id
     */
    public static void loadSplashAd(String adVideoId){
        Log.d(TAG, "jsCall: "+adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Asks for an image matching the full screen, e.g. 1080 by 2340 on a 1080x2340
                // display.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                        .build();
                // 3000 is passed to the SDK with the listener as the load time limit; if it runs
                // out, onTimeout reports it to JS as the same OnSplahAdError used for load errors.
                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code:"+ code+ ",msg:"+ message);
                        nativeCallJs("OnSplahAdError");
                    }

                    @Override
                    public void onTimeout() {
                        Log.d(TAG, "开屏广告加载超时");
                        nativeCallJs("OnSplahAdError");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d(TAG, "开屏广告请求成功");
                        // A null ad ends the callback with no event, so JS hears neither success
                        // nor error in that case.
                        if (ad == null) {
                            return;
                        }
                        //获取SplashView
                        mSplashAd = ad;
                        // Declared final so the interaction listener below can remove this exact
                        // view when the splash ends.
                        final View view = mSplashAd.getSplashView();
                        view.setTag(0);
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d(TAG, "onAdClicked-开屏广告点击");
                                nativeCallJs("OnSplashAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d(TAG, "onAdShow-开屏广告展示");
                                nativeCallJs("onSplashAdShow");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d(TAG, "onAdSkip-开屏广告跳过");
                                // Skip and countdown end both remove the splash view but send
                                // different events (onSplashAdSkip versus onSplashAdClose).
                                frameLayout.removeView(view);
                                nativeCallJs("onSplashAdSkip");
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d(TAG, "onAdTimeOver-开屏广告倒计时结束");
                                frameLayout.removeView(view);
                                nativeCallJs("onSplashAdClose");
                            }

                        });

                        // The splash is added full-screen on top of the game as soon as it loads;
                        // no separate show call exists for splash ads.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER;
                        frameLayout.addView(view, params);

                    }
                }, 3000);

            }
        });
    }

    /**
     * 加载插屏
     * @param adVideoId id
     */
    public static void loadInteractionAd(String adVideoId){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Requests a single express interstitial with an accepted size of 450 by 300.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .supportRenderControl()
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(450,300)
                        .setNativeAdType(2)
                        .build();
                mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, "插屏加载失败-error : " + code + ", " + message);
                        nativeCallJs("onInteractionAdError");
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads){
                        Log.d(TAG, "插屏请求成功");
                        // If the first entry is null the callback returns without telling JS, so
                        // no loaded or error event follows.
                        if (ads.get(0) == null) {
                            return;
                        }
                        mInteractionNativeExpressAd = ads.get(0);

                        // Rendering starts now; JS gets onInteractionAdLoaded only from
                        // onRenderSuccess, which is the point at which onShowInteractionAd has
                        // something to display.
                        mInteractionNativeExpressAd.render();

                        mInteractionNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "插屏关闭");
                                // Clearing on dismiss keeps a closed interstitial from being shown
                                // again.
                                mInteractionNativeExpressAd = null;
                                nativeCallJs("onInteractionAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "插屏点击");
                                nativeCallJs("OnInteractionAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "插屏显示");
                                nativeCallJs("onInteractionAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.d(TAG, "插屏显示错误:"+ s+ ",code:"+ i);
                                nativeCallJs("onInteractionAdError");
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "插屏渲染成功");
                                // Marks readiness; the ad object itself was already stored in
                                // mInteractionNativeExpressAd above.
                                nativeCallJs("onInteractionAdLoaded");
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * 显示插屏
     */
    public static void onShowInteractionAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows at most once per load, because the reference is cleared right after
                // showInteractionExpressAd.
                if(mInteractionNativeExpressAd != null){
                    mInteractionNativeExpressAd.showInteractionExpressAd(activity);
                    mInteractionNativeExpressAd = null;
                }
            }
        });
    }

    //banner广告
    public static void loadBannerAd(String adVideoId){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Banner size is screen width by 90, e.g. 1080 by 90 on a 1080-pixel-wide display.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(metrics.widthPixels, 90)
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "banner加载失败-error : " + i + ", " + s);
                        nativeCallJs("onBannerAdError");
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        Log.d(TAG, "banner请求成功");
                        mBannerNativeExpressAd = ads.get(0);
                        // 30 * 1000 = 30000 milliseconds between banner carousel slides.
                        mBannerNativeExpressAd.setSlideIntervalTime(30*1000);
                        mBannerNativeExpressAd.render();

                        // Binds the dislike dialog before the listener so a user's "not
                        // interested" choice removes this banner.
                        bindBannerDislike(mBannerNativeExpressAd);
                        mBannerNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "banner关闭");
                                // removeView on a view that is not a child of frameLayout does
                                // nothing, so this also holds if the banner was never shown.
                                frameLayout.removeView(BannerView);
                                BannerView = null;
                                mBannerNativeExpressAd = null;
                                nativeCallJs("onBannerAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                    Log.d(TAG, "banner点击");
                                    nativeCallJs("OnBannerAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "banner显示");
                                nativeCallJs("onBannerAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.d(TAG, "banner显示错误:"+ s+ ",code:"+ i);
                                nativeCallJs("onBannerAdError");
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "banner渲染成功");
                                // Detaches any banner view from an earlier load before replacing
                                // the reference, so the old view is not left on screen with no
                                // field pointing to it.
                                frameLayout.removeView(BannerView);
                                BannerView = view;
                                nativeCallJs("onBannerAdLoaded");
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * 显示banner广告
     */
    public static void onShowBannerAd(){
        Log.d(TAG,"播放banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the rendered view and its ad must be present; a banner that failed to
                // render or was closed is not shown.
                if(BannerView != null && mBannerNativeExpressAd != null){
                    Log.d(TAG,"显示banner");
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    // Removing first lets repeated show calls work, since Android's addView throws
                    // IllegalStateException for a view that already has a parent.
                    frameLayout.removeView(BannerView);
                    frameLayout.addView(BannerView,params);
                }
            }
        });
    }

    //信息流广告
    public static void loadinfoFlowExpressAd(String adVideoId){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(metrics.widthPixels, 0) //高度设置为0,则高度会自适应
                        .build();
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "信息流加载失败-error : " + i + ", " + s);
                        nativeCallJs("oninfoFlowAdError");
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // Only the first ad of the list is used, matching the count of 1 requested
                        // above.
                        mInfoFlowExpressAd = ads.get(0);

                        mInfoFlowExpressAd.render();

                        // Binds the dislike dialog so the user's choice removes this info-flow ad.
                        bindNativeDislike(mInfoFlowExpressAd);
                        mInfoFlowExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "信息流关闭");
                                // Closing takes the ad view out of the wrapper and the wrapper out
                                // of the root, leaving the wrapper empty and detached for reuse by
                                // the next info-flow ad.
                                FrameLayout adContainer = infoFlowbgView.findViewById(R.id.native_ad_container);
                                adContainer.removeView(InfoFlowView);
                                frameLayout.removeView(infoFlowbgView);
                                InfoFlowView = null;
                                mInfoFlowExpressAd = null;
                                nativeCallJs("oninfoFlowAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "信息流点击");
                                nativeCallJs("OninfoFlowAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "信息流显示");
                                nativeCallJs("oninfoFlowAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.d(TAG, "信息流显示错误:"+ s+ ",code:"+ i);
                                nativeCallJs("oninfoFlowAdError");
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "信息流渲染成功");
                                // Stored only here, so onShowinfoFlowExpressAd stays a no-op until
                                // rendering has succeeded.
                                InfoFlowView = view;
                                nativeCallJs("oninfoFlowAdLoaded");
                            }
                        });
                    }
                });
            }
        });
    }

    public static void onShowinfoFlowExpressAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires both the rendered view and its ad, so a closed or unrendered info-flow
                // ad is not shown.
                if(InfoFlowView != null && mInfoFlowExpressAd != null){
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Places the wrapper horizontally centred at the bottom of the game view.
                    params.gravity = Gravity.BOTTOM|Gravity.CENTER;
                    FrameLayout adContainer = infoFlowbgView.findViewById(R.id.native_ad_container);
                    // Detaching both views before adding them again avoids addView's exception for
                    // views that already have a parent and makes repeated show calls safe.
                    adContainer.removeView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    adContainer.addView(InfoFlowView);
                    frameLayout.addView(infoFlowbgView,params);
                }
            }
        });
    }

    /**
     * Dislike choice for banners: removes the banner and sends the same onBannerAdClose event as a
     * normal close.
     */
    private static void bindBannerDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                Log.d(TAG,"移除广告："+ value);
                // If the banner has not rendered yet there is no view to remove, and no close
                // event is sent.
                if(BannerView != null){
                    Log.d(TAG,"移除banner");
                    frameLayout.removeView(BannerView);
                    BannerView = null;
                    mBannerNativeExpressAd = null;
                    nativeCallJs("onBannerAdClose");
                }
            }
            @Override
            public void onCancel() {
                Log.d(TAG, "Dislike取消");
            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Dislike choice for info-flow ads: removes the view from the wrapper and the wrapper from the
     * root, then sends oninfoFlowAdClose.
     */
    private static void bindNativeDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                Log.d(TAG,"移除广告："+value);
                // Guarded on the rendered view, so a dislike before rendering changes nothing and
                // sends no event.
                if(InfoFlowView != null){
                    Log.d(TAG,"移除信息流");
                    FrameLayout adContainer = infoFlowbgView.findViewById(R.id.native_ad_container);
                    adContainer.removeView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    InfoFlowView = null;
                    mInfoFlowExpressAd = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
            @Override
            public void onCancel() {
                Log.d(TAG, "Dislike取消");
            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    //取消banner广告
    public static void closeBannerAd(){
        Log.d(TAG,"closeBannerAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends onBannerAdClose only when a banner view exists, so repeated calls produce
                // a single event.
                if(BannerView != null){
                    frameLayout.removeView(BannerView);
                    BannerView = null;
                    mBannerNativeExpressAd = null;
                    nativeCallJs("onBannerAdClose");
                }
            }
        });
    }

    public static void closeInfoFlowAd(){
        Log.d(TAG,"closeInfoFlowAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Close is keyed on the rendered view, so it does nothing before render success
                // and after an earlier close.
                if(InfoFlowView != null){

                    FrameLayout adContainer = infoFlowbgView.findViewById(R.id.native_ad_container);
                    adContainer.removeView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    InfoFlowView = null;
                    mInfoFlowExpressAd = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
        });
    }


    /**
     * Shorthand for events that carry no reward result; verify is sent as false.
     */
    public static void nativeCallJs(String status){
        nativeCallJs(status,false);
    }

    /**
     * Packs the event name and reward flag into a TTAdSdkParam, with param always "1", and
     * evaluates a call to the script's TTAdProxyListen function.
     */
    public static void nativeCallJs(String status, boolean verify){

        TTAdSdkParam ttAdSdkParam = new TTAdSdkParam();
        ttAdSdkParam.setStatus(status);
        ttAdSdkParam.setRewardVerify(verify);
        ttAdSdkParam.setParam("1");

        // After releaseActivity there is no activity to reach the GL thread, so the event is
        // dropped.
        if (activity == null) {
            return;
        }
        // The script is evaluated on the GL thread, where the Cocos JavaScript engine runs,
        // instead of on the thread that raised the event.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "evalString");
                String jsonStr = new Gson().toJson(ttAdSdkParam);
                // The Gson JSON goes inside single quotes, so JS receives it as one string
                // argument, e.g. status onAdClose with rewardVerify true after a verified rewarded
                // video.
                String jsStr = String.format("TTAdProxyListen('%s')", jsonStr);
                Log.d(TAG, jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }
}
