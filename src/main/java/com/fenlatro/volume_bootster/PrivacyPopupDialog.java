/*
 * Wraps a MaterialDialog that shows a consent text and agree and disagree buttons. In the text,
 * the two titles inside book-title brackets are tappable links. The constructor inflates the
 * custom layout, wires the caller's single listener to both buttons, and attaches clickable spans
 * that open WebActivity with a page address and title. show and dismiss only forward to that
 * dialog.
 */
package com.fenlatro.volume_bootster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

public class PrivacyPopupDialog {
    private MaterialDialog dialog;
    private Context context;

    /**
     * Both buttons get the same listener, so it has to tell agree from disagree by the clicked
     * view.
     */
    public PrivacyPopupDialog(Context context, View.OnClickListener onClickListener, Activity activity) {
        this.context = context;
        // The true argument asks the library to wrap the custom view in a scroll view, so long
        // text can scroll inside the dialog.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.layout_main_pop,true)
                .build();
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        // These lookups work right after build() because the custom layout is already inflated.
        // Each id must name a TextView in that layout, or the cast throws.
        TextView disagreeButton = (TextView) dialog.findViewById(R.id.privacy_popup_dialog_disagree);
        disagreeButton.setOnClickListener(onClickListener);
        TextView agreeButton = (TextView) dialog.findViewById(R.id.privacy_popup_dialog_agree);
        agreeButton.setOnClickListener(onClickListener);

        TextView content = (TextView) dialog.findViewById(R.id.privacy_popup_dialog_content);
        SpannableString spannableString = new SpannableString("我们依据最新的法律，为了更好的为您提供服务，请仔细阅读我们的《隐私政策》和《用户协议》，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\n\n" +
                "1、为了向你提供更好的服务，我们可能会申请系统设备权限收集国际移动设备识别码，用于识别设备。\n\n" +
                "2、我们可能会申请录音权限，用于让你播放音乐的时候，界面跟着音效跳动。\n\n" +
                "3、以上权限均不会默认或者强制开启，你有权拒绝开启，拒绝不会影响APP的基本功能。\n\n" +
                "---\n\n" +
                "点击同意即表示您已阅读完毕并接受我们的服务。");
        // Offsets count UTF-16 chars from the start of the text. The opening bracket sits at 30,
        // so 31 to 35 (end exclusive) covers the four characters of the privacy-policy title
        // inside the brackets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The app name is read when the link is tapped and appended to the page address as
                // a query parameter.
                String appname = PrivacyPopupDialog.this.context.getString(R.string.app_name);
                String url = "http://policy.example/game/ysxy/yszc.html?appname="+appname+"&company=示例企业";
                Bundle mBundle = new Bundle();
                // Address and title travel to WebActivity under these two extra keys.
                mBundle.putString("EXTRA_URL", url);
                mBundle.putString("EXTRA_TITLE", "隐私政策");
                Intent intent = new Intent();
                intent.putExtras(mBundle);
                intent.setClass(PrivacyPopupDialog.this.context, WebActivity.class);
                PrivacyPopupDialog.this.context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // After the default link styling from super, the linked text is colored red and
                // underlined.
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }
        }, 31, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same handling for the user-agreement title. Its opening bracket sits at 37, so 38 to 42
        // spans its four characters; editing the text without moving these offsets puts the links
        // on other words.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String appname = PrivacyPopupDialog.this.context.getString(R.string.app_name);
                String url = "http://policy.example/game/ysxy/yhxy.html?appname="+appname+"&company=示例企业";
                Bundle mBundle = new Bundle();
                mBundle.putString("EXTRA_URL", url);
                mBundle.putString("EXTRA_TITLE", "用户协议");
                Intent intent = new Intent();
                intent.putExtras(mBundle);
                intent.setClass(PrivacyPopupDialog.this.context, WebActivity.class);
                PrivacyPopupDialog.this.context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }
        }, 38, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        content.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
