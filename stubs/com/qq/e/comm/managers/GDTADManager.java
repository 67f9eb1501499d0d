/* Stand-in for the GDT ad SDK's GDTADManager (ad services are not rebuilt here): keeps what it is given. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager
{
    private static final GDTADManager INSTANCE = new GDTADManager();
    private Context context;
    private String appId;

    public static GDTADManager getInstance()
    {
        return INSTANCE;
    }

    public void initWith(Context context, String appId)
    {
        this.context = context;
        this.appId = appId;
    }
}
