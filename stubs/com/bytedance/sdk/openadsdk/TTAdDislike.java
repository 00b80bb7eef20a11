/*
 * Stand-in for the Pangle SDK's TTAdDislike (com.bytedance.sdk.openadsdk): the callback of an
 * express ad's dislike control.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
