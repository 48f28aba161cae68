// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/**
 * An app's own dislike dialog, handed to TTNativeExpressAd.setDislikeDialog.
 */
public abstract class TTDislikeDialogBase extends Dialog {
    protected TTDislikeDialogBase(Context context) {
        super(context);
    }
}
