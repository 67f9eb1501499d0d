/*
 * Stand-in for the GDT ad SDK's RewardVideoAD (ad services are not rebuilt here): loadAD() answers
 * onADLoad then onVideoCached, or onError for an empty slot id; showAD plays the ad through,
 * rewarding it with a transId made for this show. Answers are posted on the main looper.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.UUID;

public class RewardVideoAD
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn)
    {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Kept but never sent here; the SDK forwards them to server-side reward verification.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options)
    {
        this.options = options;
    }

    public void loadAD()
    {
        handler.post(() ->
        {
            if (posId.isEmpty())
            {
                listener.onError(new AdError(4001, "empty slot id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity)
    {
        handler.post(() ->
        {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
