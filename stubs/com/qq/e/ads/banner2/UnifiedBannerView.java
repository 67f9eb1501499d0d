/*
 * Stand-in for the GDT ad SDK's UnifiedBannerView (ad services are not rebuilt here): the banner's
 * view; loadAD() answers onADReceive, or onNoAD for an empty slot id; it answers onADExposure when
 * attached to a window and onADClicked on a click; destroy() ends it. Answers are posted on the main looper.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener)
    {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> handler.post(listener::onADClicked));
    }

    public void loadAD()
    {
        handler.post(posId.isEmpty() ? () -> listener.onNoAD(new AdError(4001, "empty slot id")) : listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        handler.post(listener::onADExposure);
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
    }
}
