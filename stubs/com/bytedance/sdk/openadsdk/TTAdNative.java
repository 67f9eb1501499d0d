/*
 * Stand-in for the Pangle ad SDK's TTAdNative (ad services are not rebuilt here): each load answers
 * later on the main looper; an empty code id fails it with onError, any other gets its ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load posts one answer on the main looper: onError(40006) if the slot's code id is empty,
 * otherwise new ads. loadSplashAd ignores its timeout, and interaction and banner loads both take
 * the native express path.
 */
public class TTAdNative
{
    public interface Listener
    {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends Listener
    {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends Listener
    {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends Listener
    {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context)
    {
        this.context = context;
    }

    private static void load(AdSlot slot, Listener listener, Runnable answer)
    {
        Runnable error = () -> listener.onError(40006, "empty code id");
        new Handler(Looper.getMainLooper()).post(slot.codeId.isEmpty() ? error : answer);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener)
    {
        load(slot, listener, () ->
        {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout)
    {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadNativeExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        load(slot, listener, () ->
        {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // An adCount of zero or less gives the listener an empty list, not an error.
            for (int i = 0; i < slot.adCount; i++)
            {
                ads.add(new TTNativeExpressAd(context));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
