/*
 * Stand-in for the Tencent GDT SDK's UnifiedBannerADListener (com.qq.e.ads.banner2).
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADLeftApplication();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
