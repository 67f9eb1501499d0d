/* Small replacement for AndroidUtilCode's AppUtils: the running app's package and version. */
package org.cocos2dx.javascript.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils
{
    public static String getAppPackageName()
    {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName()
    {
        return getPackageInfo().versionName;
    }

    public static int getAppVersionCode()
    {
        return getPackageInfo().versionCode;
    }

    private static PackageInfo getPackageInfo()
    {
        try
        {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Throws here, whereas AndroidUtilCode returns an empty version name or -1.
            throw new IllegalStateException(e);
        }
    }
}
