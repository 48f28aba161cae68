/*
 * Configures a QMUI WebView subclass for showing web pages. Each of the three constructors ends in
 * init, which runs after the superclass is built. init enables JavaScript, zoom, DOM storage and
 * wide-viewport layout, turns off caching and appends an identifying suffix to the user agent.
 * exec runs script text, and getExtraInsetTop reports the top inset.
 */
package com.fenlatro.volume_bootster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class QDWebView extends QMUIWebView {
    public QDWebView(@NonNull Context context) {
        this(context, null);
    }

    public QDWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * init runs from the constructor, so an override in a subclass executes before that subclass's
     * own field initializers.
     */
    public QDWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Context context) {
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // GBK is the fallback charset for pages that do not declare one.
        settings.setDefaultTextEncodingName("GBK");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes loads go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed 100 percent text zoom keeps page text from following the system font-size
        // setting.
        settings.setTextZoom(100);
        //混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 添加 User-Agent 标识
        String screen = QMUIDisplayHelper.getScreenWidth(context) + "x" + QMUIDisplayHelper.getScreenHeight(context);
        // Example: a 1080x2340 screen at density 3.0 on SDK 30 gives "QMUIDemo/<app version>
        // (Android; 30; Screen/1080x2340; Scale/3.0)".
        String versionInfo = "QMUIDemo/" + QMUIPackageHelper.getAppVersion(context) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + screen + "; Scale/" + QMUIDisplayHelper.getDensity(context) + ")";
        String userAgent = getSettings().getUserAgentString();
        // The contains check keeps a second init call on the same view from appending the suffix
        // twice.
        if (userAgent == null || !userAgent.contains(versionInfo)) {
            getSettings().setUserAgentString(userAgent + " " + versionInfo);
        }
    }

    /**
     * 统一的执行 js 方法
     */
    public void exec(String trigger) {
        // From KITKAT on, evaluateJavascript runs the script with no result callback. Earlier
        // releases route it through loadUrl, where the text has to be a javascript: URL to
        // execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(trigger, null);
        } else {
            loadUrl(trigger);
        }
    }

    @Override
    protected int getExtraInsetTop(float density) {
        // Divides the topbar height attribute by the density and truncates to int; for example,
        // 168 at density 3.0 gives 56.
        return (int) (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / density);
    }
}
