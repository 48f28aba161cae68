// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashAd {
    /**
     * Width and height of the small corner window in dp, or null when the ad gives none.
     */
    int[] getSplashClickEyeSizeToDp();
}
