/*
 * Stand-in for the Tencent GDT SDK's SplashAD (com.qq.e.ads.splash), an ad service that no registry
 * serves. fetchAdOnly answers on the main thread after LOAD_DELAY_MS: an empty posId gets onNoAD,
 * any other onADLoaded. showAd puts a plain placeholder, purple with the posId, in the container;
 * tapping it skips, else the splash counts down COUNTDOWN_MS and is dismissed.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long LOAD_DELAY_MS = 200;
    private static final long COUNTDOWN_MS = 3000;
    private static final long VALID_MS = 30 * 60 * 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mPosId;
    private final SplashADListener mListener;

    /**
     * fetchDelay is ignored in this stub; the GDT SDK uses it as the fetch timeout.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mContext = context;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAdOnly() {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(new AdError(-1, "empty posId"));
            } else {
                mListener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MS);
            }
        }, LOAD_DELAY_MS);
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(mContext);
        ad.setText("Splash " + mPosId + "\nSkip");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(106, 27, 154));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> dismiss());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHandler.post(() -> {
            mListener.onADPresent();
            mListener.onADExposure();
            // Ticks once in this stub, with the full countdown; the GDT SDK ticks as it counts
            // down.
            mListener.onADTick(COUNTDOWN_MS);
        });
        mHandler.postDelayed(this::dismiss, COUNTDOWN_MS);
    }

    private void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        mListener.onADDismissed();
    }
}
