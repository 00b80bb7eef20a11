/*
 * Stand-in for the Tencent GDT SDK's UnifiedInterstitialADListener (com.qq.e.ads.interstitial2).
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onRenderSuccess();

    void onRenderFail();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
