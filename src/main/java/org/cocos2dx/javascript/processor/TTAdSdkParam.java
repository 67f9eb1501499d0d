/*
 * Carries one ad event as a status name, a free-form parameter string and an optional reward flag,
 * and renders it as JSON text through Gson in toString. The status is meant to hold one of the
 * event names listed in AdReturnStatus, but the setter accepts any string without checking.
 */
package org.cocos2dx.javascript.processor;

import com.google.gson.Gson;

public class TTAdSdkParam
{
    /**
     * Holds the event names as compile-time constants; because they are static, callers read them
     * through the class name without creating an enclosing TTAdSdkParam.
     */
    public class AdReturnStatus
    {
        public static final String OnAdLoaded = "onAdLoaded";
        public static final String OnAdClose = "onAdClose";
        public static final String OnAdClick = "onAdClick";
        public static final String OnAdVideoBarClick = "onAdVideoBarClick";
        public static final String OnError = "onError";
        public static final String OnVideoComplete = "onVideoComplete";
        public static final String OnAdShow = "onAdShow";
        public static final String OnRewardVerify = "onRewardVerify";
        public static final String OnVideoStart = "onVideoStart";
        public static final String OnVideoPause = "onVideoPause";
        public static final String OnVideoError = "onVideoError";

        public static final String OnBannerAdLoaded = "onBannerAdLoaded";
        public static final String OnBannerAdError = "onBannerAdError";
        public static final String OnBannerAdShow = "onBannerAdShow";
        public static final String OnBannerAdClose = "onBannerAdClose";
        /**
         * Unlike most values here, this text begins with a capital O, so anything comparing status
         * strings must use it exactly as written.
         */
        public static final String OnBannerAdClick = "OnBannerAdClick";

        //信息流
        public static final String OninfoFlowAdLoaded = "oninfoFlowAdLoaded";
        public static final String OninfoFlowAdError = "oninfoFlowAdError";
        public static final String OninfoFlowAdShow = "oninfoFlowAdShow";
        public static final String OninfoFlowAdClose = "oninfoFlowAdClose";
        public static final String OninfoFlowAdClick = "OninfoFlowAdClick";

        //插屏
        public static final String OnInteractionAdLoaded = "onInteractionAdLoaded";
        public static final String OnInteractionAdError = "onInteractionAdError";
        public static final String OnInteractionAdShow = "onInteractionAdShow";
        public static final String OnInteractionAdClose = "onInteractionAdClose";
        public static final String OnInteractionAdClick = "OnInteractionAdClick";

        public static final String OnSplahAdError = "OnSplahAdError";
        public static final String OnSplashAdClick = "OnSplashAdClick";
        public static final String OnSplashAdSkip = "onSplashAdSkip";
        public static final String OnSplashAdShow = "onSplashAdShow";
        public static final String OnSplashAdClose = "onSplashAdClose";
        public static final String OnStimulateSuccess = "onStimulateSuccess";

        public static final String InitSDK = "InitSDK";

        //插屏广告

        public static final String OnInterAdLoaded = "onInterAdLoaded";
        public static final String OnInterAdError = "onInterAdError";
        public static final String OnInterAdShow = "onInterAdShow";
        public static final String OnInterAdClose = "onInterAdClose";

        /**
         * This value and the two on the last lines are the same text as OnAdClick, OnVideoError
         * and OnVideoStart, so a status set from either constant gives an identical string.
         */
        public static final String OnInterAdClick = "onAdClick";
        public static final String OnInterAdComplete = "onInterAdComplete";
        public static final String OnInterAdVideoError = "onVideoError";
        public static final String OnInterAdVideoStart = "onVideoStart";
    }

    private String status;
    private String param;
    /**
     * Boxed so it can stay null when an event carries no reward result.
     */
    private Boolean isRewardVerify;

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getParam()
    {
        return param;
    }

    public void setParam(String param)
    {
        this.param = param;
    }

    /**
     * May return null if the flag was never set, so unboxing it directly can throw.
     */
    public Boolean getRewardVerify()
    {
        return isRewardVerify;
    }

    public void setRewardVerify(Boolean rewardVerify)
    {
        isRewardVerify = rewardVerify;
    }

    @Override

    public String toString()
    {
        // Gson writes each field under its field name, not the getter name, and skips null fields
        // by default; for status onRewardVerify, param null and flag true the result is
        // {"status":"onRewardVerify","isRewardVerify":true}.
        return new Gson().toJson(this);
    }
}
