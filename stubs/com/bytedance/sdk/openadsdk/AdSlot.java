/*
 * Stand-in for the Pangle SDK's AdSlot (com.bytedance.sdk.openadsdk), an ad request. The stand-in
 * keeps what its ads are made from: the code id, the reward amount and the express view size.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId;
    private int mRewardAmount;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;

    public String getCodeId() {
        return mCodeId;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressViewAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.mCodeId = codeId;
            return this;
        }

        /**
         * In this stub, setSupportDeepLink, setImageAcceptedSize, setUserID, setOrientation and
         * setAdCount ignore their arguments, whereas the SDK's builder keeps them in the slot.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mAdSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mAdSlot.mExpressViewAcceptedWidth = width;
            mAdSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
