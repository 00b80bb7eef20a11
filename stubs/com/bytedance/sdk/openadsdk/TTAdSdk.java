/*
 * Stand-in for the Pangle SDK's entry TTAdSdk (com.bytedance.sdk.openadsdk), an ad service that no
 * registry serves: init makes the ad manager that getAdManager returns.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager sAdManager;

    /**
     * The config is ignored here; Pangle reads its app id.
     */
    public static void init(Context context, TTAdConfig config) {
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
