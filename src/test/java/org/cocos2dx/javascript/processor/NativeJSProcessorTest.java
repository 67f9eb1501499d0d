/*
 * Checks the non-ad calls NativeJSProcessor offers the game's JS: network type, the opening link's
 * query, status bar height, toasts, app info, Umeng events and TCallParam's share media. Most
 * tests set Android state through Robolectric shadows or intents. They then compare the string or
 * number the JS side would receive. The Umeng test polls Umeng's own log, since Umeng writes it
 * from other threads.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class NativeJSProcessorTest extends GameHarness
{
    @Test
    public void getNetworkTypeAnswersTheConnectionsOrdinal()
    {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a connected Wi-Fi network the answer is 1; with no active network it is 7.
        assertEquals(1, NativeJSProcessor.getNetworkType());

        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(7, NativeJSProcessor.getNetworkType());
    }

    @Test
    public void getLinkedMEDataAnswersTheOpeningLinkOnce()
    {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("basemodule://open?room=42&from=share"));
        // A second activity is started from a view link. Its query room=42&from=share comes back
        // as a JSON object of those two keys.
        Robolectric.buildActivity(AppActivity.class, link).setup();
        assertEquals(Map.of("room", "42", "from", "share"), new Gson().fromJson(NativeJSProcessor.getLinkedMEData(), Map.class));
        // The link data is handed out once; a second read answers the empty string.
        assertEquals("", NativeJSProcessor.getLinkedMEData());

        // newIntent on the running activity supplies new link data, read back as a one-key JSON
        // object.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("basemodule://open?room=7")));
        assertEquals("{\"room\":\"7\"}", NativeJSProcessor.getLinkedMEData());
    }

    @Test
    public void getStatusBarHeightAnswersTheFrameworksHeight()
    {
        // The expected value is the framework's own status_bar_height dimension, looked up by
        // name.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertTrue(NativeJSProcessor.getStatusBarHeight() > 0);
        assertEquals(activity.getResources().getDimensionPixelSize(id), NativeJSProcessor.getStatusBarHeight());
    }

    @Test
    public void showToastShowsItsText()
    {
        NativeJSProcessor.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getAppInfoAnswersTheAppAndItsManifest()
    {
        Map info = new Gson().fromJson(NativeJSProcessor.getAppInfo(), Map.class);
        assertEquals("com.example.basemodule", info.get("app"));
        assertEquals("1.0", info.get("appver"));
        // Gson reads JSON numbers into a raw Map as Double, hence 1.0 for the version code.
        assertEquals(1.0, info.get("appcode"));
        assertEquals("official", info.get("chl"));
        assertEquals("release", info.get("env"));
        assertEquals("release", NativeJSProcessor.getAppEnv());
        assertNotNull(info.get("UniqueDeviceId"));
        // A second getAppInfo must give the same UniqueDeviceId.
        assertEquals(info.get("UniqueDeviceId"), new Gson().fromJson(NativeJSProcessor.getAppInfo(), Map.class).get("UniqueDeviceId"));
    }

    @Test
    public void umengGetsTheEventsAndTheSignedInUser() throws InterruptedException
    {
        // Umeng is initialised before any event, and the calls below are then expected in its
        // MobclickAgent log.
        NativeJSProcessor.initSDK(true, false);
        NativeJSProcessor.UmengProfileSignIn("wx", "user42");
        NativeJSProcessor.UmengOnEvent("level_start", "1");
        NativeJSProcessor.UmengOnEventObject("level_end", "{\"score\":\"90\"}");
        // The value 6 appears in the log as the __ct__ field, beside the item from the JSON map.
        NativeJSProcessor.UmengOnEventValue("pay", "{\"item\":\"gem\"}", 6);
        NativeJSProcessor.UmengProfilesSignOff();

        // Waits until the last event, pay, and the signed-in user both appear, then checks the
        // other events in that same log.
        String log = umengLog("\"id\":\"pay\"", "\"puid\":\"user42\"");
        assertTrue(log, log.contains("\"id\":\"level_start\"") && log.contains("\"level_start\":\"1\""));
        assertTrue(log, log.contains("\"id\":\"level_end\"") && log.contains("\"score\":\"90\""));
        assertTrue(log, log.contains("\"__ct__\":6") && log.contains("\"item\":\"gem\""));
        assertTrue(log, log.contains("\"provider\":\"wx\",\"puid\":\"user42\""));
    }

    @Test
    public void getShareMediaReadsTheParam()
    {
        // A TCallParam with no param still answers WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN, new TCallParam().getShareMedia());
        TCallParam call = new Gson().fromJson("{\"name\":\"UmengShare\",\"param\":{\"shareMedia\":\"WEIXIN\"}}", TCallParam.class);
        assertEquals(SHARE_MEDIA.WEIXIN, call.getShareMedia());
        // toString gives back exactly the JSON it was parsed from.
        assertEquals("{\"name\":\"UmengShare\",\"param\":{\"shareMedia\":\"WEIXIN\"}}", call.toString());
    }

    /** Umeng logs from its own threads: waits until its log holds the texts. */
    private static String umengLog(String... texts) throws InterruptedException
    {
        StringBuilder log = new StringBuilder();
        // Polls up to 100 times, 100 ms apart, about 10 seconds in all, and stops once every text
        // is present. On timeout it returns whatever was logged, so a failing assert prints it.
        for (int i = 0; i < 100 && !Arrays.stream(texts).allMatch(text -> log.indexOf(text) >= 0); i++)
        {
            Thread.sleep(100);
            // idle() runs anything the Umeng threads posted to the main looper before the log is
            // read.
            idle();
            // ShadowLog returns the whole history each time, so the text is rebuilt from scratch
            // rather than appended to.
            log.setLength(0);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
            {
                log.append(item.msg).append('\n');
            }
        }
        return log.toString();
    }
}
