/*
 * Stand-in for the Pangle SDK's TTAdManager (com.bytedance.sdk.openadsdk): it makes the ad loaders.
 * The stand-in asks for no permission, as it goes to no network and writes nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
