/*
 * Static helpers that script code calls for device and app facts and for analytics. getAppInfo
 * combines the device id, package name, version, channel and getAppEnv into one JSON string, and
 * getLinkedMEData returns pending link data once and then clears it. The Umeng methods forward
 * sign-in, sign-out and events to MobclickAgent, parsing JSON strings into maps where needed.
 * Several methods read the inherited activity or application, which must already be set.
 */
package org.cocos2dx.javascript.processor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.BaseModule;
import org.cocos2dx.javascript.utilcode.util.AppUtils;
import org.cocos2dx.javascript.utilcode.util.DeviceUtils;
import org.cocos2dx.javascript.utilcode.util.NetworkUtils;
import org.cocos2dx.javascript.utils.CommonUtils;
import org.cocos2dx.javascript.utils.LinkedMEUtils;

public class NativeJSProcessor extends INativeJSProcessor
{
    protected static final String TAG = NativeJSProcessor.class.getSimpleName();

    public static int getNetworkType()
    {
        // Returns the enum ordinal, so the int the script sees follows the constant order of
        // NetworkUtils' network type enum.
        return NetworkUtils.getNetworkType().ordinal();
    }

    public static String getLinkedMEData()
    {
        // An empty string means no pending data; callParam is cleared after reading, so a second
        // call returns "" until new data arrives.
        String link = "";
        if (LinkedMEUtils.callParam != null)
        {
            link = new Gson().toJson(LinkedMEUtils.callParam.rdata);
            LinkedMEUtils.callParam = null;
        }

        return link;
    }

    public static int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and 0 is returned.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        Log.d(TAG, "getStatusBarHeight:" + statusBarHeight);
        return statusBarHeight;
    }

    public static void showToast(String message)
    {
        // Toasts are shown from the UI thread, so the call is posted there.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getAppInfo()
    {
        // Raw Map so values of different types can sit together in one JSON object.
        Map map = new HashMap<>();
        map.put("UniqueDeviceId", DeviceUtils.getUniqueDeviceId());
        map.put("app", AppUtils.getAppPackageName());
        map.put("appver", AppUtils.getAppVersionName());
        map.put("appcode", AppUtils.getAppVersionCode());
        map.put("chl", CommonUtils.getAppChannel(activity.getApplication()));
        map.put("env", getAppEnv());

        return new Gson().toJson(map);
    }

    public static void initSDK(boolean isDebug, boolean isDev)
    {
        BaseModule.init(activity.getApplication(), isDebug, isDev);
    }

    public static void UmengProfileSignIn(String provider, String userId)
    {
        Log.d(TAG, String.format("Provider=%s label=%s", provider, userId));

        // An empty or null provider falls back to the one-argument overload with only the user id.
        if (!TextUtils.isEmpty(provider))
            MobclickAgent.onProfileSignIn(provider, userId);
        else
            MobclickAgent.onProfileSignIn(userId);
    }

    public static void UmengProfilesSignOff()
    {
        MobclickAgent.onProfileSignOff();
    }

    public static void UmengOnEvent(String eventId, String label)
    {
        Log.d(TAG, String.format("eventid=%s label=%s", eventId, label));

        MobclickAgent.onEvent(activity, eventId, label);
    }

    public static void UmengOnEventObject(String eventId, String mapStr)
    {
        Log.d(TAG, String.format("eventid=%s mapStr=%s", eventId, mapStr));

        // mapStr must be a JSON object; Gson parses it into a raw map in which JSON numbers become
        // Double, e.g. {"n":3} gives n=3.0.
        Map<String, Object> map = new Gson().fromJson(mapStr, Map.class);
        MobclickAgent.onEventObject(activity, eventId, map);
    }

    public static void UmengOnEventValue(String eventId, String mapStr, int value)
    {
        Log.d(TAG, String.format("eventid=%s mapStr=%s", eventId, mapStr));

        Map<String, String> map = new Gson().fromJson(mapStr, Map.class);
        MobclickAgent.onEventValue(activity, eventId, map, value);
    }

    /**
     * Cache for getAppEnv; an empty value counts as not cached, so the lookup runs again.
     */
    static String app_env = "";

    public static String getAppEnv()
    {
        if (!TextUtils.isEmpty(app_env))
        {
            return app_env;
        }

        ApplicationInfo appInfo = null;
        try
        {
            appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        // When the package info cannot be read, "release" is returned without being cached.
        if (appInfo == null)
        {
            return "release";
        }
        // Reads the app_env entry from the application's manifest meta-data and caches it.
        app_env = appInfo.metaData.getString("app_env");
        return app_env;
    }
}
