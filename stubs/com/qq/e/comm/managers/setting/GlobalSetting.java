/* Stand-in for the GDT ad SDK's GlobalSetting (ad services are not rebuilt here): keeps what it is given. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting
{
    private static boolean enableMediationTool;

    public static void setEnableMediationTool(boolean enable)
    {
        enableMediationTool = enable;
    }
}
