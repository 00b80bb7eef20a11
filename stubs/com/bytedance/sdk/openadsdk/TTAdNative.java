/*
 * Stand-in for the Pangle SDK's TTAdNative (com.bytedance.sdk.openadsdk), an ad service that no
 * registry serves. Nothing goes to a network: each load answers on the main thread after
 * LOAD_DELAY_MS, as a round trip would. An empty code id gets the error callback, any other id an
 * ad made from the request.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    static final long LOAD_DELAY_MS = 200;
    static final int ERROR_EMPTY_CODE_ID = -1;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // This stub always returns exactly one ad, whatever count was requested, whereas the SDK
        // can return several.
        answer(adSlot, listener::onError, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(mContext, adSlot))));
    }

    /**
     * This stub ignores the timeout argument and never calls onTimeout, whereas the SDK reports a
     * splash that is slower than the timeout through onTimeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answer(adSlot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(mContext, adSlot)));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    private void answer(AdSlot adSlot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        mHandler.postDelayed(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                onError.accept(ERROR_EMPTY_CODE_ID, "empty code id");
            } else {
                onLoad.run();
            }
        }, LOAD_DELAY_MS);
    }
}
