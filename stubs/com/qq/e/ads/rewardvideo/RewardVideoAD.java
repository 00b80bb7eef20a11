/*
 * Stand-in for the Tencent GDT SDK's RewardVideoAD (com.qq.e.ads.rewardvideo), an ad service that
 * no registry serves. Nothing goes to a network: loadAD answers on the main thread after
 * LOAD_DELAY_MS; an empty posId gets onError, any other an ad that expires VALID_MS after it loaded.
 * showAD plays no video: the ad is shown, completes after VIDEO_MS, rewards and closes.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private static final long LOAD_DELAY_MS = 200;
    private static final long VIDEO_MS = 1000;
    private static final long VALID_MS = 30 * 60 * 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final RewardVideoADListener mListener;
    private long mExpireTimestamp;
    private boolean mHasShown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onError(new AdError(-1, "empty posId"));
                return;
            }
            mExpireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            mListener.onADLoad();
            mListener.onVideoCached();
        }, LOAD_DELAY_MS);
    }

    public boolean hasShown() {
        return mHasShown;
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
    }

    public void showAD() {
        mHasShown = true;
        mHandler.post(() -> {
            mListener.onADShow();
            mListener.onADExpose();
        });
        mHandler.postDelayed(() -> {
            mListener.onVideoComplete();
            // The map is always empty in this stub; the GDT SDK puts the reward's transaction id
            // in it.
            mListener.onReward(new HashMap<>());
            mListener.onADClose();
        }, VIDEO_MS);
    }
}
