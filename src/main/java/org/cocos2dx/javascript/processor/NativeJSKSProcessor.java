/*
 * Bridges script calls to the KsAdSDK for rewarded-video and splash ads, and reports each ad event
 * back to the script side as a JSON status. Script code calls initTTAdSDK first, which also caches
 * the content FrameLayout that splash views are later added to. loadAd stores one rewarded ad in
 * mRewardVideoAd and showAd plays and then clears it, so each load supports one show. loadSplashAd
 * hands the loaded ad to addSplashView, which covers the layout with the ad view and removes it
 * when the ad ends, is skipped or fails to display. SDK and view work is posted to the UI thread,
 * while every event goes through nativeCallJs, which posts a KSAdProxyListen call to the GL thread
 * and drops events once releaseActivity has cleared activity.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeJSKSProcessor extends INativeJSProcessor
{
    static String TAG = NativeJSKSProcessor.class.getSimpleName();
    /**
     * Set by onRewardVerify during playback and sent with the close event, so the script learns
     * whether the reward was earned; it is cleared at playback start, after close and in
     * releaseActivity so one ad's reward never carries into the next.
     */
    static boolean IsrewardVerify = false;
    /**
     * Last loaded splash ad; set when the load succeeds and cleared on a display error and in
     * releaseActivity.
     */
    static KsSplashScreenAd ksSplashScreenAd;

    /**
     * The splash ad view currently added to frameLayout, kept so the end, skip and error callbacks
     * can remove that same view.
     */
    static View SplashView;
    /**
     * First child of the content view, captured in initTTAdSDK; addSplashView uses it as the
     * container, so initTTAdSDK must have run before any splash ad is loaded.
     */
    static FrameLayout frameLayout;

    /**
     * Rewarded ad ready to show; loadAd sets it only when at least one ad comes back, and showAd
     * clears it right after showing.
     */
    static KsRewardVideoAd mRewardVideoAd;

    /**
     * After this, nativeCallJs returns early for every status because activity is null, so pending
     * SDK callbacks no longer reach the script.
     */
    public static void releaseActivity()
    {
        Log.d(TAG, "releaseActivity");
        activity = null;
        IsrewardVerify = false;

        mRewardVideoAd = null;
        ksSplashScreenAd = null;
    }

    //初始化SDK
    public static void initTTAdSDK(final String appid, final String name)
    {
        Log.d(TAG, "jsCall: " + appid + "," + name);

        // View lookup and SDK init run on the UI thread, and the InitSDK status is sent only after
        // KsAdSDK.init returns, so the script can wait for it before loading ads.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ViewGroup decorView = activity.findViewById(Window.ID_ANDROID_CONTENT);
                // Assumes the content view's first child is a FrameLayout; the cast throws if it
                // is another type.
                frameLayout = (FrameLayout) decorView.getChildAt(0);

                //初始化SDK
                final SdkConfig.Builder builder = new SdkConfig.Builder()
                        .appId(appid)
                        .appName(name)
                        .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                        .showNotification(true)
                        .debug(true); // 是否开启debug
                KsAdSDK.init(application, builder.build());
                nativeCallJs(TTAdSdkParam.AdReturnStatus.InitSDK);
            }
        });
    }

    //检查并请求缺少的权限
    @TargetApi(23)
    private static void checkAndRequestPermission()
    {
        // Uses Activity.checkSelfPermission, which exists from API 23, hence the TargetApi mark;
        // only permissions not yet granted are collected, so the request asks for nothing already
        // held.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED))
        {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED))
        {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了
        if (lackedPermission.size() == 0)
        {
            return;
        }

        // 请求所缺少的权限
        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // 1024 is the request code that comes back with the result in the activity's permission
        // callback.
        activity.requestPermissions(requestPermissions, 1024);
    }

    /**
     * Requests one rewarded video for the numeric position id in adVideoId and reports OnAdLoaded
     * or OnError; showAd can only play something after OnAdLoaded.
     */
    public static void loadAd(final String adVideoId, final String userId)
    {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Cleared before the request so an older ad is not shown while the new one loads;
                // showAd in that window only logs that no ad is ready.
                mRewardVideoAd = null;
                // Long.parseLong throws NumberFormatException for a non-numeric id such as "abc",
                // and it is thrown inside this UI-thread Runnable.
                final long posId = Long.parseLong(adVideoId);
                final KsScene.Builder builder = new KsScene.Builder(posId)
                        .screenOrientation(1);
                // Extra key/value pairs attached to the scene through rewardCallbackExtraData.
                Map<String, String> encodeMap = new HashMap<>();
                encodeMap.put("thirdUserId", "userId");
                encodeMap.put("extraData", "testExtraData");
                builder.rewardCallbackExtraData(encodeMap);

                final KsScene scene = builder.build();

                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener()
                {
                    @Override
                    public void onError(int i, String s)
                    {
                        Log.d(TAG, "激励视频⼴告请求失败" + i + s);
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnError);
                    }

                    @Override
                    public void onRequestResult(int i)
                    {
                        Log.d(TAG, "激励视频⼴告请求填充 " + i);
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list)
                    {
                        // A null or empty list sends no status at all, so the script gets neither
                        // OnAdLoaded nor OnError; when several ads arrive only the first is kept.
                        if (list != null && list.size() > 0)
                        {
                            mRewardVideoAd = list.get(0);
                            Log.d(TAG, "激励视频⼴告请求成功");

                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnAdLoaded);
                        }
                    }
                });
            }
        });
    }

    /**
     * Plays the loaded rewarded ad if one is present and isAdEnable is true; otherwise it only
     * logs, and no status reaches the script.
     */
    public static void showAd()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable())
                {
                    // The listener is attached just before showing and maps playback events to
                    // statuses: start sends OnAdShow, end OnVideoComplete, click OnAdClick, play
                    // error OnError and close OnAdClose with the reward flag.
                    mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener()
                    {
                        @Override
                        public void onAdClicked()
                        {
//激励视频广告点击
                            Log.d(TAG, "激励视频广告点击");
                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnAdClick);
                        }

                        @Override
                        public void onPageDismiss()
                        {
//激励视频广告关闭
                            Log.d(TAG, "激励视频广告关闭");
                            // Close carries IsrewardVerify, true only if onRewardVerify fired
                            // after this playback started; it is reset afterwards for the next ad.
                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnAdClose, IsrewardVerify);
                            IsrewardVerify = false;
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1)
                        {
//激励视频广告播放出错
                            Log.d(TAG, "激励视频广告播放出错");
                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnError);
                        }

                        @Override
                        public void onVideoPlayEnd()
                        {
//激励视频广告播放完成
                            Log.d(TAG, "激励视频广告播放完成");
                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnVideoComplete);
                        }

                        @Override
                        public void onVideoPlayStart()
                        {
//激励视频广告播放开始
                            Log.d(TAG, "激励视频广告播放开始");
                            // Reset at start so a flag left over from an earlier ad cannot mark
                            // this one as rewarded.
                            IsrewardVerify = false;
                            nativeCallJs(TTAdSdkParam.AdReturnStatus.OnAdShow);
                        }

                        @Override
                        public void onRewardVerify()
                        {
//激励视频广告获取激励
                            Log.d(TAG, "激励视频广告获取激励");
                            // Sends no status itself; the flag travels with the later close event.
                            IsrewardVerify = true;

                            Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        }
                    });

                    mRewardVideoAd.showRewardVideoAd(activity, null);
                    // Cleared right after showing, so each loaded ad is shown at most once and the
                    // next showAd needs a new loadAd.
                    mRewardVideoAd = null;
                }
                else
                {
                    Log.d(TAG, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                }
            }
        });
    }

    /**
     * Loads a splash ad for the numeric position id and, on success, puts its view on screen via
     * addSplashView; a failed request sends OnSplahAdError.
     */
    public static void loadSplashAd(String adVideoId)
    {
        Log.d(TAG, "jsCall: " + adVideoId);

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                long posId = Long.parseLong(adVideoId);
                KsScene scene = (new KsScene.Builder(posId)
                        .needShowMiniWindow(true))
                        .build();

                KsAdSDK.getLoadManager().loadSplashScreenAd(
                        scene, new KsLoadManager.SplashScreenAdListener()
                        {
                            @Override
                            public void onError(int errorCode, String errorMessage)
                            {
                                Log.d(TAG, "showTips 开屏广告请求失败" + errorCode + errorMessage);
                                nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplahAdError);
                            }

                            @Override
                            public void onRequestResult(int adNumber)
                            {

                                Log.d(TAG, "showTips 开屏广告广告填充个数：" + adNumber);
                            }

                            @Override
                            public void onSplashScreenAdLoad(
                                    @NonNull KsSplashScreenAd ksSplashScreenAd)
                            {
                                // Qualified with the class name because the callback parameter
                                // shadows the static field of the same name.
                                NativeJSKSProcessor.ksSplashScreenAd = ksSplashScreenAd;
                                Log.d(TAG, "showTips 开始数据返回成功");
                                addSplashView(ksSplashScreenAd);
                            }
                        });
            }
        });
    }

    /**
     * Builds the ad view with an interaction listener and adds it full-screen over frameLayout;
     * end, skip and display error each remove the view again, while click and show start only
     * report a status.
     */
    private static void addSplashView(final KsSplashScreenAd splashScreenAd)
    {
        // Posted to the UI thread because views may only be changed there, whichever thread the
        // load callback arrives on.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                SplashView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener()
                {
                    @Override
                    public void onAdClicked()
                    {
                        Log.d(TAG, "onAdClicked-开屏广告点击");
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplashAdClick);
                    }

                    @Override
                    public void onAdShowError(int code, String extra)
                    {
                        Log.d(TAG, "开屏广告显示错误 " + code + " extra " + extra);
                        // The error path also clears ksSplashScreenAd, whereas end and skip only
                        // remove the view.
                        frameLayout.removeView(SplashView);
                        ksSplashScreenAd = null;
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplahAdError);
                    }

                    @Override
                    public void onAdShowEnd()
                    {
                        Log.d(TAG, "开屏广告显示结束");

                        frameLayout.removeView(SplashView);
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplashAdClose);
                    }

                    @Override
                    public void onAdShowStart()
                    {
                        Log.d(TAG, "开屏广告显示开始");
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplashAdShow);
                    }

                    @Override
                    public void onSkippedAd()
                    {
                        Log.d(TAG, "用户跳过开屏广告");
                        frameLayout.removeView(SplashView);
                        nativeCallJs(TTAdSdkParam.AdReturnStatus.OnSplashAdSkip);
                    }
                });

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // MATCH_PARENT on both axes makes the ad cover the whole layout, and being added
                // last it draws above the existing children.
                lp.gravity = Gravity.CENTER;

                frameLayout.addView(SplashView, lp);
            }
        });
    }


    /**
     * Shorthand for status-only events; rewardVerify is always false here.
     */
    public static void nativeCallJs(final String status)
    {
        nativeCallJs(status, false);
    }

    /**
     * Wraps the status, reward flag and a param of "1" in a TTAdSdkParam, serializes it with Gson
     * and calls the script function KSAdProxyListen with the JSON inside a single-quoted string
     * literal, e.g. OnAdClose with true becomes one KSAdProxyListen('<json>') call.
     */
    public static void nativeCallJs(final String status, final boolean rewardVerify)
    {
        final TTAdSdkParam ttAdSdkParam = new TTAdSdkParam();
        ttAdSdkParam.setStatus(status);
        ttAdSdkParam.setRewardVerify(rewardVerify);
        ttAdSdkParam.setParam("1");

        // Events after releaseActivity are dropped here, before any thread switch.
        if (activity == null)
        {
            return;
        }
        // Script evaluation is posted to the GL thread, where the Cocos2d-x script engine runs,
        // regardless of which thread the SDK callback came from.
        activity.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.d(TAG, "evalString");

                final String jsonStr = new Gson().toJson(ttAdSdkParam);

                final String jsStr = String.format("KSAdProxyListen('%s')", jsonStr);
                Log.d(TAG, jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }
}
