/*
 * Stand-in for the Tencent GDT SDK's SplashADListener (com.qq.e.ads.splash).
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADLoaded(long expireTimestamp);
}
