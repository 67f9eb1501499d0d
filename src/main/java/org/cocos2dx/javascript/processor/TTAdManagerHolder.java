/*
 * Initializes TTAdSdk at most once and then hands out its TTAdManager. init may be called
 * repeatedly, but only the first call builds a config and runs TTAdSdk.init, guarded by sInit. get
 * throws a RuntimeException when called before init, so callers must initialize first.
 */
package org.cocos2dx.javascript.processor;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder
{
    private static final String TAG = "TTAdManagerHolder";

    /**
     * Set only after TTAdSdk.init returns, so if init throws, a later call tries again.
     */
    private static boolean sInit;

    public static TTAdManager get()
    {
        if (!sInit)
        {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, String appName)
    {
        doInit(context, appId, appName);
    }

    //网盟广告sdk的初始化操作，只执行一次
    private static void doInit(Context context, String appId, String appName)
    {
        // Later calls skip both config building and SDK init, so a different appId or appName
        // passed afterwards has no effect.
        if (!sInit)
        {
            TTAdSdk.init(context, buildConfig(context, appId, appName));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context, String appId, String appName)
    {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .titleBarTheme(1)
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //关闭调试日志
                .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true)   //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }
}
