/*
 * Small replacement for the AndroidUtilCode library, vendored under this package (its AAR needs
 * AndroidX, which no registry here serves): finds the running Application itself.
 */
package org.cocos2dx.javascript.utilcode.util;

import android.app.Application;

class Utils
{
    static Application getApp()
    {
        try
        {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
