package org.cocos2dx.javascript;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the Pangle SDK: init starts it once, and get returns its ad manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Only the first call starts the SDK. Later calls do nothing, even with another context.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().build());
            sInit = true;
        }
    }
}
