/*
 * Stand-in for the GDT ad SDK's UnifiedInterstitialAD (ad services are not rebuilt here): loadAD()
 * answers onADReceive then onRenderSuccess, or onNoAD for an empty slot id; show() shows the ad in a
 * Dialog, answering onADOpened and onADExposure when shown, onADClicked on a click, onADClosed when
 * dismissed; destroy() ends it. Answers come on the main looper.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener)
    {
        this.posId = posId;
        this.listener = listener;
        View ad = new View(activity);
        ad.setOnClickListener(v -> handler.post(listener::onADClicked));
        dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d ->
        {
            listener.onADOpened();
            listener.onADExposure();
        });
        dialog.setOnDismissListener(d -> listener.onADClosed());
    }

    public void loadAD()
    {
        handler.post(() ->
        {
            if (posId.isEmpty())
            {
                listener.onNoAD(new AdError(4001, "empty slot id"));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show()
    {
        dialog.show();
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
    }
}
