/*
 * Robolectric tests that start MainActivity and follow links in the start-up agreement dialog, in
 * a PrivacyPopupDialog and in the settings privacy row, checking that each opens WebActivity with
 * a title and address as extras. Each entry point builds its addresses with its own host and
 * company parameter, so each is pinned separately. WebActivity is then started from one of those
 * intents to check its title, loaded address and back button.
 */
package com.fenlatro.volume_bootster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlatro.volume_bootster.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The policy pages and the consent dialogs, from a start on which consent is not yet given. Text
 * is measured for real (native graphics), so a tap at a link's place lands on the link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebAndConsentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app name is part of every expected address.
     */
    private final String name = app.getString(R.string.app_name);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets start-up work run, so the agreement dialog is showing
        // when the tests look for it.
        idle();
        return activity;
    }

    /** Taps the middle of the text's index-th link, as a finger would. */
    private static void tapLink(TextView text, int index) {
        Spanned spanned = (Spanned) text.getText();
        // Links are chosen by their index in the order getSpans returns them.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[index];
        // The link's middle character keeps the tap off its edges: a span from 10 to 14 gives
        // offset 12.
        int offset = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout coordinates start inside the padding, so the total left and top padding turn them
        // into view coordinates.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point with no move between make a tap; the idle afterwards
        // lets the click's work run.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Intent opened(MainActivity activity, String title, String url) {
        // Each call takes the next started intent in order, so calls must follow the taps one for
        // one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("EXTRA_TITLE"));
        assertEquals(url, intent.getStringExtra("EXTRA_URL"));
        return intent;
    }

    @Test
    public void policyRowAndEveryConsentLinkOpenWebActivityWhichShowsTheTitleAndLoadsTheAddress() {
        MainActivity activity = start();
        // The agreement dialog shown at start is the latest dialog, and its msg text holds two
        // links.
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        tapLink(agreement, 0);
        opened(activity, "用户协议", "http://privacy.example/game/ysxy/yhxy.html?appname=" + name + "&company=ExampleCorp");
        tapLink(agreement, 1);
        opened(activity, "隐私政策", "http://privacy.example/game/ysxy/yszc.html?appname=" + name + "&company=ExampleCorp");

        // The listener does nothing; only the popup's links are followed here.
        new PrivacyPopupDialog(activity, v -> { }, activity).show();
        idle();
        TextView popup = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_popup_dialog_content);
        tapLink(popup, 0);
        opened(activity, "隐私政策", "http://policy.example/game/ysxy/yszc.html?appname=" + name + "&company=示例企业");
        tapLink(popup, 1);
        opened(activity, "用户协议", "http://policy.example/game/ysxy/yhxy.html?appname=" + name + "&company=示例企业");

        activity.findViewById(R.id.img_volume_setting_click).performClick();
        idle();
        activity.findViewById(R.id.setting_privacy_click).performClick();
        String policy = "http://policy.example/game/ysxy/yszc.html?appname=" + name + "&company=Example Company";
        Intent intent = opened(activity, "隐私政策", policy);

        // Starting WebActivity with the very intent MainActivity produced checks that both sides
        // use the same extra keys.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(policy, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.btn_web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyPopupShowsTheConsentTextWithTwoLinksAndGivesBothButtonsToTheListener() {
        MainActivity activity = start();
        List<Integer> clicked = new ArrayList<>();
        // Each button click passes its view to the listener, which records the id, so the list
        // shows which buttons reached it and in what order.
        new PrivacyPopupDialog(activity, v -> clicked.add(v.getId()), activity).show();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Spanned text = (Spanned) ((TextView) popup.findViewById(R.id.privacy_popup_dialog_content)).getText();
        assertTrue(text.toString().startsWith("我们依据最新的法律"));
        List<String> links = new ArrayList<>();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        assertEquals(List.of("隐私政策", "用户协议"), links);
        popup.findViewById(R.id.privacy_popup_dialog_disagree).performClick();
        popup.findViewById(R.id.privacy_popup_dialog_agree).performClick();
        assertEquals(List.of(R.id.privacy_popup_dialog_disagree, R.id.privacy_popup_dialog_agree), clicked);
    }
}
