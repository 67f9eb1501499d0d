/*
 * Turns the query of a deep-link intent's URI into a key-value map, held in a static call
 * parameter for later reading.
 */
package org.cocos2dx.javascript.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.processor.TCallParam;

public class LinkedMEUtils
{
    //打开游戏的深度链接，getLinkedMEData 读取一次后清空
    public static TCallParam callParam;

    public static void handleIntent(Intent intent)
    {
        Uri uri = intent == null ? null : intent.getData();
        // Intents with no data leave any earlier stored link in place.
        if (uri == null)
        {
            return;
        }

        Map<String, String> rdata = new HashMap<>();
        for (String name : uri.getQueryParameterNames())
        {
            // getQueryParameter returns the first value, so ?a=1&a=2 stores a=1.
            rdata.put(name, uri.getQueryParameter(name));
        }
        callParam = new TCallParam();
        callParam.rdata = rdata;
    }
}
