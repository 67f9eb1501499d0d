/*
 * Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (ad services are not rebuilt here): enabled
 * until shown; a show plays the video through later on the main looper.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd
{
    public interface RewardAdInteractionListener
    {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private RewardAdInteractionListener listener;
    private boolean shown;

    public boolean isAdEnable()
    {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        this.listener = listener;
    }

    /* The config's type is not known from the processor, which passes null. */
    public void showRewardVideoAd(Activity activity, Object config)
    {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }
}
