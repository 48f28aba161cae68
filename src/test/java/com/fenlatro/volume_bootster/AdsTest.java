/*
 * Robolectric tests of the ad-flag request, ad loading for the banner and settings rows in
 * MainActivity, the splash view's move into a corner window, and reward sums. Each request the
 * local server sees is recorded, and the reply follows the current answer field; answerOnAgain
 * puts the shared answer and the static reward flag back after each test.
 */
package com.fenlatro.volume_bootster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.utils.SplashClickEyeManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad paths. The ad-flag server is a local one, reached through the JVM's standard HTTP proxy
 * properties; it is up before each test's App asks it at start, and gives every call the current
 * answer (null: it drops the connection).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Volatile for the same reason: the test thread sets it and the handler thread reads it.
     */
    private static volatile String answer = "1";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Requests sent through an HTTP proxy carry the absolute URL, so the recorded URI
            // includes scheme and host, which the first test checks.
            asked.add(exchange.getRequestURI().toString());
            String body = answer;
            if (body != null) {
                // The answers used are single ASCII digits, so the character count given as the
                // length equals the byte count.
                exchange.sendResponseHeaders(200, body.length());
                exchange.getResponseBody().write(body.getBytes());
            }
            // With a null answer no headers were sent, so closing ends the connection without a
            // response.
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @After
    public void answerOnAgain() {
        answer = "1";
        // The flag is static, so a test that sets it would otherwise affect later tests in this
        // class.
        RewardAdvancedInfo.isUsePlatformRewardAmount = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits (at most ten seconds) for the App's own call at start to store the server's "1". */
    private void awaitAdsOn() throws InterruptedException {
        for (int i = 0; i < 500 && !SpUtil.getAd(app); i++) {
            Thread.sleep(20);
        }
        assertTrue(SpUtil.getAd(app));
    }

    @Test
    public void adFlagIsOnOnlyWhenTheServerAnswersOne() throws Exception {
        awaitAdsOn();
        // asked is never cleared, so index 0 is the first request the server saw in this class.
        assertTrue(asked.get(0).startsWith("http://config.example/set?p=com.fenlatro.volume_bootster&c=xiaomi"));
        // Each change of answer is followed by a fresh getAdFlag call and an immediate read: "2"
        // and a dropped connection both turn the stored flag off, "1" turns it back on.
        answer = "2";
        SpUtil.getAdFlag(app);
        assertFalse(SpUtil.getAd(app));
        answer = "1";
        SpUtil.getAdFlag(app);
        assertTrue(SpUtil.getAd(app));
        answer = null;
        SpUtil.getAdFlag(app);
        assertFalse(SpUtil.getAd(app));
    }

    @Test
    public void withAdsOnTheBannerAndTheSettingsRowsGetNoAdFromTheStandIn() throws Exception {
        awaitAdsOn();
        // Committed synchronously before the activity is built, so MainActivity finds isAllowed
        // true from creation.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isAllowed", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(ShadowToast.showedToast("load error : -1, no ad"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());

        // One second of real time, not looper time, passes before each settings click.
        Thread.sleep(1000);
        activity.findViewById(R.id.img_volume_setting_click).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("no ad"));
        Thread.sleep(1000);
        activity.findViewById(R.id.setting_feedBack_click).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("当前广告未加载好，请先点击加载广告"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void splashViewMovesIntoTheCornerWindowAtTheFallbackSize() {
        ExActivity activity = Robolectric.setupActivity(ExActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splash = content.getChildAt(0);
        // A splash ad whose one method returns null, which this test's name ties to the fallback
        // window size checked below.
        CSJSplashAd noSize = () -> null;
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        manager.setCSJSplashInfo(noSize, splash, activity.getWindow().getDecorView());
        boolean[] ended = {false};
        // The returned group is the corner window; the splash view is expected inside it and the
        // window inside the content view.
        ViewGroup window = manager.startSplashClickEyeAnimation(splash, content, new SplashClickEyeManager.AnimationCallBack() {
            @Override
            public void animationStart(int animationTime) {
            }

            @Override
            public void animationEnd() {
                ended[0] = true;
            }
        });
        idle();
        assertTrue(ended[0]);
        assertSame(window, splash.getParent());
        assertSame(content, window.getParent());
        // 30% of the short side (320 px), 9:16; 16 px from the right, 100 px above the bottom
        assertEquals(96, window.getLayoutParams().width);
        // 96 × 16 / 9 is about 170.7, which rounds to 171.
        assertEquals(171, window.getLayoutParams().height);
        assertEquals(content.getWidth() - 16 - 96, window.getTranslationX(), 0.5f);
        assertEquals(content.getHeight() - 100 - 171, window.getTranslationY(), 0.5f);
    }

    @Test
    public void rewardsAreSummedAsTheCommentSays() {
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("reward_amount", 10);
        extraInfo.putFloat("reward_propose", 2f);
        RewardBundleModel model = new RewardBundleModel(extraInfo);

        RewardAdvancedInfo proposeOnly = new RewardAdvancedInfo();
        // The same model goes in once with false and once with true; with the platform flag off
        // the expected total is 3, with it on 30.
        proposeOnly.proxyRewardModel(model, false);
        proposeOnly.proxyRewardModel(model, true);
        assertEquals(2f + 1f, proposeOnly.getRewardAdvancedAmount(), 0f);

        RewardAdvancedInfo.isUsePlatformRewardAmount = true;
        RewardAdvancedInfo platform = new RewardAdvancedInfo();
        platform.proxyRewardModel(model, false);
        platform.proxyRewardModel(model, true);
        assertEquals(20f + 10f, platform.getRewardAdvancedAmount(), 0f);
    }
}
