/*
 * Starts Umeng analytics once, guarded by a static flag so that repeated calls return early.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class BaseModule
{
    private static boolean sInit;

    //友盟初始化，只执行一次；appkey 和渠道从 AndroidManifest.xml 的 meta-data 读取
    public static void init(Application application, boolean isDebug, boolean isDev)
    {
        if (sInit)
        {
            return;
        }
        UMConfigure.setLogEnabled(isDebug);
        // The third argument is the push secret, which is passed as null.
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
        sInit = true;
    }
}
