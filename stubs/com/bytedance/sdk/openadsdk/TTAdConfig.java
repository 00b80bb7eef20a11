/*
 * Stand-in for the Pangle SDK's TTAdConfig (com.bytedance.sdk.openadsdk): the settings that
 * TTAdSdk.init takes. The stand-in SDK reads none.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
