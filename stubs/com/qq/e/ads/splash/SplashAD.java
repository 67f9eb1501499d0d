/*
 * Stand-in for the GDT ad SDK's SplashAD (ad services are not rebuilt here): fetchAndShowIn puts the
 * ad's view in the container, then answers onADLoaded, onADPresent, onADExposure and onADTick each
 * second down to 0, then onADDismissed; a click on the view answers onADClicked; an empty slot id
 * answers onNoAD. Answers are posted on the main looper.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay)
    {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container)
    {
        if (posId.isEmpty())
        {
            handler.post(() -> listener.onNoAD(new AdError(4001, "empty slot id")));
            return;
        }
        View ad = new View(container.getContext());
        ad.setOnClickListener(v -> handler.post(listener::onADClicked));
        container.addView(ad);
        handler.post(() ->
        {
            listener.onADLoaded(System.currentTimeMillis() + 3600000);
            listener.onADPresent();
            listener.onADExposure();
            tick(5000);
        });
    }

    private void tick(long left)
    {
        listener.onADTick(left);
        if (left == 0)
        {
            listener.onADDismissed();
        }
        else
        {
            handler.postDelayed(() -> tick(left - 1000), 1000);
        }
    }
}
