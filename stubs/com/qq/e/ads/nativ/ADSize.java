/* Stand-in for the GDT ad SDK's ADSize (ad services are not rebuilt here): keeps its width and height. */
package com.qq.e.ads.nativ;

public class ADSize
{
    private final int width;
    private final int height;

    public ADSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
