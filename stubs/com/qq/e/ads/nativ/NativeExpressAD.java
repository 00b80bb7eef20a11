/*
 * Stand-in for the Tencent GDT SDK's NativeExpressAD (com.qq.e.ads.nativ), an ad service that no
 * registry serves. loadAD answers on the main thread after LOAD_DELAY_MS: an empty posId gets
 * onNoAD, any other the number of ad views asked for. Its ads are images, never videos.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private static final long LOAD_DELAY_MS = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mPosId;
    private final NativeExpressADListener mListener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        mContext = context;
        mPosId = posId;
        mListener = listener;
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> data);

        void onRenderSuccess(NativeExpressADView adView);

        void onRenderFail(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }

    public void setMinVideoDuration(int minVideoDuration) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    /**
     * Always exactly count views in this stub, and an empty list for zero; the GDT SDK may return
     * fewer.
     */
    public void loadAD(int count) {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(new AdError(-1, "empty posId"));
                return;
            }
            List<NativeExpressADView> data = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                data.add(new NativeExpressADView(mContext, mPosId, mListener));
            }
            mListener.onADLoaded(data);
        }, LOAD_DELAY_MS);
    }
}
