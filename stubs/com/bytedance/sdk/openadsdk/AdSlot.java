// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /**
         * Every setter ignores its value and build gives an empty slot, unlike the SDK's builder,
         * which keeps them.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
