/*
 * Holds one script-to-native call: a name compared against the constants below, an rdata payload
 * and a param map, with toString serializing the whole object back to JSON through Gson.
 */
package org.cocos2dx.javascript.processor;

import android.util.Log;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TCallParam
{
    static final String TAG = NativeJSProcessor.class.getSimpleName();

    public static final String RequestPermission = "requestPermission";

    public static final String SaveTexture = "saveTexture";

    public static final String UmengEvent = "UmengEvent";

    public static final String UmengLogin = "UmengLogin";

    public static final String UmengLogout = "UmengLogout";

    public static final String UmengShare = "UmengShare";

    public String name;
    public Object rdata;
    public Map<String, Object> param;

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }

    /**
     * Without a param map the share target defaults to WEIXIN; otherwise the "shareMedia" string
     * entry is converted with SHARE_MEDIA.convertToEmun.
     */
    public SHARE_MEDIA getShareMedia()
    {
        if( this.param == null )
            return SHARE_MEDIA.WEIXIN;

        String shareMediaName = (String) param.get("shareMedia");
        SHARE_MEDIA shareMedia = SHARE_MEDIA.convertToEmun(shareMediaName);

        Log.d(TAG, String.format("share_media=%d", shareMedia.ordinal()));

        return shareMedia;
    }
}
