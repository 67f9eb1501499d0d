/* Stand-in for the GDT ad SDK's MultiProcessFlag (ad services are not rebuilt here): keeps what it is given. */
package com.qq.e.ads.cfg;

public class MultiProcessFlag
{
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multi)
    {
        multiProcess = multi;
    }
}
