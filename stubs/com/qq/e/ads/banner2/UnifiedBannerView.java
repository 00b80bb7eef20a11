/*
 * Stand-in for the Tencent GDT SDK's UnifiedBannerView (com.qq.e.ads.banner2), an ad service that
 * no registry serves. loadAD answers on the main thread after LOAD_DELAY_MS: an empty posId gets
 * onNoAD, any other fills the view with a plain placeholder, orange with the posId. It does not
 * rotate its content; destroy empties it and drops its pending callbacks.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private static final long LOAD_DELAY_MS = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final UnifiedBannerADListener mListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mPosId = posId;
        mListener = listener;
    }

    /**
     * Ignored in this stub, so the banner never rotates; the GDT banner refreshes at this
     * interval.
     */
    public void setRefresh(int refreshSeconds) {
    }

    public void loadAD() {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(new AdError(-1, "empty posId"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Banner " + mPosId);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.rgb(255, 167, 38));
            ad.setGravity(Gravity.CENTER);
            ad.setMinHeight(150);
            addView(ad);
            mListener.onADReceive();
            mListener.onADExposure();
        }, LOAD_DELAY_MS);
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
