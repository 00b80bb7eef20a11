/*
 * Stand-in for the Pangle SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk), a banner or feed
 * ad. render makes a plain placeholder view, green with the code id, whose "Dislike" control calls
 * the dislike callback, and reports it rendered on the main thread. destroy stops its callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context mContext;
    private final AdSlot mAdSlot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The activity is ignored, so this stub shows no dislike dialog. The placeholder's control
     * calls the callback with a fixed choice instead.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The interval is ignored, so the placeholder never rotates.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * Always browser type here, where the Pangle SDK reports the loaded ad's own type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        final View view = placeholder(mContext, "Ad " + mAdSlot.getCodeId(), Color.rgb(46, 125, 50), "Dislike", () -> {
            if (mDislikeCallback != null) {
                mDislikeCallback.onShow();
                mDislikeCallback.onSelected(0, "Not interested", false);
            }
        });
        // Rendering always succeeds here, so onRenderFail is never called.
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onRenderSuccess(view, mAdSlot.getExpressViewAcceptedWidth(), mAdSlot.getExpressViewAcceptedHeight());
                mListener.onAdShow(view, INTERACTION_TYPE_BROWSER);
            }
        });
    }

    public void destroy() {
        mListener = null;
        mDislikeCallback = null;
    }

    /** A solid block with the ad's text, and a control at its top right corner. */
    static View placeholder(Context context, String text, int color, String control, Runnable onControl) {
        FrameLayout view = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText(text);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(150);
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView button = new TextView(context);
        button.setText(control);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        button.setPadding(16, 8, 16, 8);
        button.setOnClickListener(v -> onControl.run());
        view.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
