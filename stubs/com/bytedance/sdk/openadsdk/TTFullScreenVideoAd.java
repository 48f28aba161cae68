// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The SDK's interface has more members, such as a showFullScreenVideoAd that takes only an
 * Activity.
 */
public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
