/*
 * Stand-in for the Pangle ad SDK's TTAdSdk (ad services are not rebuilt here): init takes the
 * config, the manager makes ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    public static void init(Context context, TTAdConfig config)
    {
    }

    public static TTAdManager getAdManager()
    {
        return new TTAdManager();
    }
}
