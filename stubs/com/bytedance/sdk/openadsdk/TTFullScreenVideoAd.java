/*
 * Stand-in for the Pangle SDK's TTFullScreenVideoAd (com.bytedance.sdk.openadsdk). Showing it plays
 * no video: on the main thread it is shown, completes after VIDEO_MS and closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener mListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener listener = mListener;
        mHandler.post(listener::onAdShow);
        mHandler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onAdClose();
        }, TTRewardVideoAd.VIDEO_MS);
    }
}
