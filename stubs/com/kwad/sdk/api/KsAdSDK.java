/*
 * Stand-in for the Kuaishou ad SDK's KsAdSDK (ad services are not rebuilt here): init takes the
 * config, and the load manager answers every request as a network would.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK
{
    public static void init(Context context, SdkConfig config)
    {
    }

    public static KsLoadManager getLoadManager()
    {
        return new KsLoadManager();
    }
}
