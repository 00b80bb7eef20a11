/*
 * Stand-in for the Pangle SDK's TTSplashAd (com.bytedance.sdk.openadsdk). Its view is a plain
 * placeholder, blue with the code id and a "Skip" control. Once the listener is set the splash
 * shows and counts down COUNTDOWN_MS on the main thread, then ends, unless it was skipped first.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mSplashView;
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> mListener.onAdTimeOver();

    TTSplashAd(Context context, AdSlot adSlot) {
        mSplashView = TTNativeExpressAd.placeholder(context, "Splash " + adSlot.getCodeId(), Color.rgb(21, 101, 192), "Skip", () -> {
            mHandler.removeCallbacks(mTimeOver);
            mListener.onAdSkip();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return mSplashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
        mHandler.post(() -> mListener.onAdShow(mSplashView, getInteractionType()));
        mHandler.postDelayed(mTimeOver, COUNTDOWN_MS);
    }

    /**
     * Always the browser type in this stub; the Pangle SDK reports the splash ad's own type.
     */
    public int getInteractionType() {
        return TTNativeExpressAd.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
