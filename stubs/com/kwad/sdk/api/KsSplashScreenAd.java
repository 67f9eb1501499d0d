/*
 * Stand-in for the Kuaishou ad SDK's KsSplashScreenAd (ad services are not rebuilt here): its view
 * reports its show when attached, then counts down 5 s on the main looper while attached;
 * a click reports a click, a long click (the skip button) a skip. An ad whose material is broken
 * reports a show error instead, later on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd
{
    private final boolean broken;

    KsSplashScreenAd(boolean broken)
    {
        this.broken = broken;
    }

    public interface SplashScreenAdInteractionListener
    {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = listener::onAdShowEnd;
        View view = new View(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.setOnLongClickListener(v ->
        {
            listener.onSkippedAd();
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                if (broken)
                {
                    handler.post(() -> listener.onAdShowError(-1, "broken material"));
                    return;
                }
                listener.onAdShowStart();
                handler.postDelayed(end, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                handler.removeCallbacks(end);
            }
        });
        return view;
    }
}
