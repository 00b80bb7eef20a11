/*
 * Stand-in for the Tencent GDT SDK's NativeExpressADView (com.qq.e.ads.nativ). render fills it with
 * a plain placeholder, teal with the posId, whose "Close" control reports the ad closed, and
 * reports it rendered on the main thread; destroy drops its pending callbacks.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private static final int PATTERN_TYPE_IMAGE = 1;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final NativeExpressAD.NativeExpressADListener mListener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mPosId = posId;
        mListener = listener;
    }

    /**
     * Each call builds fixed data from the posId, always of image type, where the GDT SDK reports
     * the loaded ad's own data.
     */
    public AdData getBoundData() {
        return new AdData() {
            public String getTitle() {
                return "Ad " + mPosId;
            }

            public String getDesc() {
                return "";
            }

            public int getAdPatternType() {
                return PATTERN_TYPE_IMAGE;
            }

            public String getECPMLevel() {
                return "";
            }

            public int getVideoDuration() {
                return 0;
            }

            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    /**
     * The listener is dropped, so it never gets video events.
     */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        TextView ad = new TextView(getContext());
        ad.setText(getBoundData().getTitle());
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 121, 107));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(150);
        addView(ad);
        TextView close = new TextView(getContext());
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> mListener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mHandler.post(() -> {
            mListener.onRenderSuccess(this);
            mListener.onADExposure(this);
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
