/*
 * Hosts the Cocos2d-x game: on creation it publishes itself and the application through static
 * fields for the native processors, and it hands each launch or re-delivered intent to the
 * deep-link parser.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.processor.INativeJSProcessor;
import org.cocos2dx.javascript.processor.NativeJSGDTProcessor;
import org.cocos2dx.javascript.processor.NativeJSKSProcessor;
import org.cocos2dx.javascript.processor.NativeJSTTAdProcessor;
import org.cocos2dx.javascript.utils.LinkedMEUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        INativeJSProcessor.activity = this;
        INativeJSProcessor.application = getApplication();
        LinkedMEUtils.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new link instead of the
        // launch one.
        setIntent(intent);
        LinkedMEUtils.handleIntent(intent);
    }

    @Override
    protected void onDestroy()
    {
        // The ad processors drop their activity references before the base class tears down.
        NativeJSTTAdProcessor.releaseActivity();
        NativeJSGDTProcessor.releaseActivity();
        NativeJSKSProcessor.releaseActivity();
        super.onDestroy();
    }
}
