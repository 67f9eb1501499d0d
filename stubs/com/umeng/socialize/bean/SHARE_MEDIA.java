/* Stand-in for Umeng share's SHARE_MEDIA (its share module is not served): the media the code names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA
{
    WEIXIN;

    public static SHARE_MEDIA convertToEmun(String name)
    {
        return valueOf(name);
    }
}
