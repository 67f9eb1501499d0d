/*
 * Stand-in for the GDT ad SDK's NativeExpressADView (ad services are not rebuilt here): an info flow
 * ad's view; render() answers onRenderSuccess; it answers onADExposure when attached to a window,
 * onADClicked on a click and onADClosed on a long click (its close button); destroy() ends it.
 * Answers are posted on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeExpressADView extends View
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener)
    {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> handler.post(() -> listener.onADClicked(this)));
        setOnLongClickListener(v -> handler.post(() -> listener.onADClosed(this)));
    }

    public void render()
    {
        handler.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        handler.post(() -> listener.onADExposure(this));
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
    }
}
