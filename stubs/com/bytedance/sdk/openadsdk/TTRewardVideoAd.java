/*
 * Stand-in for the Pangle SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk). Showing it plays no
 * video: on the main thread it is shown, completes after VIDEO_MS, its reward (the request's
 * amount) is verified and it closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    static final long VIDEO_MS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener listener = mListener;
        mHandler.post(listener::onAdShow);
        mHandler.postDelayed(() -> {
            listener.onVideoComplete();
            // rewardVerify is always true in this stub, whereas the Pangle SDK can report false.
            listener.onRewardVerify(true, mAdSlot.getRewardAmount(), "", 0, "");
            listener.onAdClose();
        }, VIDEO_MS);
    }
}
