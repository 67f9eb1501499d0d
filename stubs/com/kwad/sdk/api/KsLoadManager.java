/*
 * Stand-in for the Kuaishou ad SDK's KsLoadManager (ad services are not rebuilt here): answers
 * later on the main looper; slot id 0 fails the load, any other gets one ad. A negative splash
 * slot id gets an ad whose material is broken.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager
{
    public interface RewardVideoAdListener
    {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener
    {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener)
    {
        handler.post(() ->
        {
            if (scene.posId == 0)
            {
                listener.onError(40003, "no ad for slot 0");
                return;
            }
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener)
    {
        handler.post(() ->
        {
            if (scene.posId == 0)
            {
                listener.onError(40003, "no ad for slot 0");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId < 0));
        });
    }
}
