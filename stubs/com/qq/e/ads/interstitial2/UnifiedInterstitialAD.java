/*
 * Stand-in for the Tencent GDT SDK's UnifiedInterstitialAD (com.qq.e.ads.interstitial2), an ad
 * service that no registry serves. loadAD answers on the main thread after LOAD_DELAY_MS: an empty
 * posId gets onNoAD, any other is received and rendered. show opens it as a dialog, a plain
 * placeholder, red with the posId, and close closes it; destroy drops its pending callbacks.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final long LOAD_DELAY_MS = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;
    private Dialog mDialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mActivity = activity;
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

    /**
     * This stub shows even without a load, or for an empty posId, which the GDT SDK does not.
     */
    public void show() {
        TextView ad = new TextView(mActivity);
        ad.setText("Interstitial " + mPosId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(198, 40, 40));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(600);
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(ad);
        mDialog.setOnDismissListener(dialog -> mListener.onADClosed());
        mDialog.show();
        mHandler.post(() -> {
            mListener.onADOpened();
            mListener.onADExposure();
        });
    }

    public void close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
