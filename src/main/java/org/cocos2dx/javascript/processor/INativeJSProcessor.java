/*
 * Static holder for the activity and the application that AppActivity sets in onCreate.
 */
package org.cocos2dx.javascript.processor;

import android.app.Application;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class INativeJSProcessor
{
    public static Cocos2dxActivity activity;

    public static Application application;
}
