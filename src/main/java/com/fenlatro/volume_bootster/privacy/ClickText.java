/*
 * Draws its text blue and underlined as a clickable span. When tapped, it starts WebActivity with
 * a page address and title for one of two documents, chosen by the flag given at construction.
 */
package com.fenlatro.volume_bootster.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.WebActivity;

/**
 * Link span for the agreement text. isUserAgreement picks which page WebActivity loads.
 */
public class ClickText extends ClickableSpan {
    private Context context;
    /**
     * True selects the first document, false the second.
     */
    boolean isUserAgreement = false ;

    public ClickText(Context context, boolean isUserAgreement) {
        this.context = context;
        this.isUserAgreement = isUserAgreement ;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super runs first so the default link styling applies, then the color and underline are
        // set over it.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        if (isUserAgreement) {
            // The app's display name from resources is inserted as a query parameter, and the
            // address and title travel as extras under the keys EXTRA_URL and EXTRA_TITLE.
            String url       = "http://privacy.example/game/ysxy/yhxy.html?appname=" + context.getString(R.string.app_name) + "&company=ExampleCorp";
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_URL", url);
            bundle.putString("EXTRA_TITLE", "用户协议");
            Intent newIntent = new Intent();
            newIntent.putExtras(bundle);
            newIntent.setClass(context, WebActivity.class);
            context.startActivity(newIntent);
        } else {
            // Same intent shape as the branch above, differing only in the page address and title.
            String url       = "http://privacy.example/game/ysxy/yszc.html?appname=" + context.getString(R.string.app_name) + "&company=ExampleCorp";
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_URL", url);
            bundle.putString("EXTRA_TITLE", "隐私政策");
            Intent newIntent = new Intent();
            newIntent.putExtras(bundle);
            newIntent.setClass(context, WebActivity.class);
            context.startActivity(newIntent);
        }
    }
}
