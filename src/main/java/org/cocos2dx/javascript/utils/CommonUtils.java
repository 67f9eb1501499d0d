/*
 * Reads the app's channel name from the manifest meta-data of its own package.
 */
package org.cocos2dx.javascript.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CommonUtils
{
    //渠道，与友盟读取的 UMENG_CHANNEL 相同
    public static String getAppChannel(Application application)
    {
        try
        {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Gives null when the UMENG_CHANNEL key is absent from the meta-data.
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            // Falls back to an empty channel rather than null when the package lookup fails.
            return "";
        }
    }
}
