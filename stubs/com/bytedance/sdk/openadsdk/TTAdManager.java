// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

public class TTAdManager {
    private static final int NO_AD_CODE = -1;
    private static final String NO_AD_MSG = "no ad";

    /**
     * Every load answers "no ad" through the listener's onError, posted to the main looper like
     * a real answer from the network.
     */
    public TTAdNative createAdNative(Context context) {
        final Handler handler = new Handler(context.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                handler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                handler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                handler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
            }
        };
    }
}
