/*
 * Stand-in for the Tencent GDT SDK's UnifiedInterstitialAD (com.qq.e.ads.interstitial2), an ad
 * service that no registry serves. loadAD answers on the main thread after LOAD_DELAY_MS: an empty
 * posId gets onNoAD, any other is received and rendered. show opens it and close closes it;
 * destroy drops its pending callbacks.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final long LOAD_DELAY_MS = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;
    private boolean mOpened;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(new AdError(-1, "empty posId"));
                return;
            }
            mListener.onADReceive();
            mListener.onRenderSuccess();
        }, LOAD_DELAY_MS);
    }

    public void show() {
        mOpened = true;
        mHandler.post(() -> {
            mListener.onADOpened();
            mListener.onADExposure();
        });
    }

    public void close() {
        if (mOpened) {
            mOpened = false;
            mListener.onADClosed();
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
