/*
 * Stand-in for the Pangle ad SDK's TTSplashAd (ad services are not rebuilt here): its view reports its
 * show when attached, then counts down 5 s on the main looper while attached; a click reports a
 * click, a long click (the skip button) a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd
{
    public interface AdInteractionListener
    {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context)
    {
        view = new View(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        view.setOnLongClickListener(v ->
        {
            listener.onAdSkip();
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                handler.post(() -> listener.onAdShow(v, 1));
                handler.postDelayed(timeOver, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView()
    {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener)
    {
        this.listener = listener;
    }
}
