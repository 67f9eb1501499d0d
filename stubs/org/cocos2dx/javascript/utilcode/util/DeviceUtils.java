/* Small replacement for AndroidUtilCode's DeviceUtils: an id made once for this device and kept. */
package org.cocos2dx.javascript.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtils
{
    public static String getUniqueDeviceId()
    {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
        String id = prefs.getString("UniqueDeviceId", null);
        if (id == null)
        {
            // Random, unlike the library's id derived from ANDROID_ID.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("UniqueDeviceId", id).apply();
        }
        return id;
    }
}
