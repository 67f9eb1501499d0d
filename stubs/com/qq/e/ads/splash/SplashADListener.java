/* Stand-in for the GDT ad SDK's SplashADListener (ad services are not rebuilt here). */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener
{
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADExposure();

    void onADTick(long left);

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError error);
}
