/*
 * Stand-in for the GDT ad SDK's NativeExpressAD (ad services are not rebuilt here): loadAD(count)
 * answers onADLoaded with count NativeExpressADViews, or onNoAD for an empty slot id, posted on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAD posts one answer on the main looper: onNoAD(4001) for an empty slot id, otherwise
 * onADLoaded with count new views, which is an empty list when count is zero or less. The given
 * ADSize is not kept.
 */
public class NativeExpressAD
{
    public interface NativeExpressADListener
    {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener)
    {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count)
    {
        handler.post(() ->
        {
            if (posId.isEmpty())
            {
                listener.onNoAD(new AdError(4001, "empty slot id"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++)
            {
                views.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(views);
        });
    }
}
