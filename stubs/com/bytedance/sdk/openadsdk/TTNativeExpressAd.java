// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * The SDK's interface also has getExpressAdView and other members not declared in this stub.
 */
public interface TTNativeExpressAd {
    void render();

    void destroy();

    int getInteractionType();

    DislikeInfo getDislikeInfo();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setDislikeDialog(TTDislikeDialogBase dialog);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
