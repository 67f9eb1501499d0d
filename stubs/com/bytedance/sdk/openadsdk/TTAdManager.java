/* Stand-in for the Pangle ad SDK's TTAdManager (ad services are not rebuilt here): makes the ad loader. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
    public TTAdNative createAdNative(Context context)
    {
        return new TTAdNative(context);
    }
}
