/*
 * Stand-in for the Pangle ad SDK's TTNativeExpressAd (ad services are not rebuilt here): render()
 * answers later on the main looper with its express view, which reports its show when attached and
 * a click on a click; a long click stands for the user picking a dislike reason. The interstitial
 * shows the view in a Dialog and reports its dismissal.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd
{
    public interface AdInteractionListener
    {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private AdInteractionListener listener;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context)
    {
        view = new View(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                handler.post(() -> listener.onAdShow(v, 1));
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
            }
        });
    }

    public void render()
    {
        handler.post(() -> listener.onRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    public void setExpressInteractionListener(AdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int intervalTime)
    {
        slideIntervalTime = intervalTime;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback)
    {
        view.setOnLongClickListener(v ->
        {
            callback.onSelected(0, "not interested");
            return true;
        });
    }

    public void showInteractionExpressAd(Activity activity)
    {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
    }
}
