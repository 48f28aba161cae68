/*
 * Moves a splash ad view into a small floating window in the bottom corner of a container, and
 * holds that view and its ad in one lazily built shared instance so a later screen can pick them
 * up. setCSJSplashInfo stores the ad in a soft reference, the splash view, its screen position and
 * the decor size, then works out the small window size. startSplashClickEyeAnimationInTwoActivity
 * hands the stored view to startSplashClickEyeAnimation. That method scales and moves the view,
 * then on animation end re-parents it into a fixed-size FrameLayout placed at the target spot.
 * clearCSJSplashStaticData drops the stored ad and view.
 */
package com.fenlatro.volume_bootster.utils;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.fenlatro.volume_bootster.common.App;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager {
    private static final String TAG = "SplashClickEyeManager";
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * Volatile so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile SplashClickEyeManager mInstance;
    private int mClickEyeViewWidth;
    private int mClickEyeViewHeight;
    private int mClickEyeViewMargin;
    private int mClickEyeViewMarginBottom;

    private int mClickEyeViewAnimationTime;

    //应该放在左侧还是右侧
    private int mClickEyeViewPos;

    /**
     * Soft reference: the ad can be collected under memory pressure, so getCSJSplashAd and the
     * size lookup may find null and must handle it.
     */
    private SoftReference<CSJSplashAd> mCSJSplashAdRef;

    private View mSplashShowView; //Splash广告中的view
    private int mDecorViewWidth; //activity中得decorview的宽度
    private int mDecorViewHeight; //activity中得decorview的高度
    private int[] mOriginSplashPos = new int[2]; //Splash动画执行前在屏幕上的原始位置

    private SplashClickEyeManager(){
        Context context = App.getAppContext();
        //初始化参数
        mClickEyeViewMargin = UIUtils.dp2px(context, 16);
        mClickEyeViewMarginBottom = UIUtils.dp2px(context, 100);
        mClickEyeViewPos = RIGHT;
        mClickEyeViewAnimationTime = 300;
    }

    public static SplashClickEyeManager getInstance(){
        if (null == mInstance) {
            synchronized (SplashClickEyeManager.class) {
                if (null == mInstance) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses the ad's own dp size when it gives one. Otherwise the width is 30% of the shorter
     * screen side and the height follows a 16:9 ratio. Example: 1080x2340 px gives width 324 and
     * height 324*16/9 = 576.
     */
    private void initCSJSplashClickEyeViewData(Context context) {
        int screenWidthPx = UIUtils.getScreenWidthInPx(context);
        int screenHeightPx = UIUtils.getScreenHeightInPx(context);
        int splashClickEyeMinSize = Math.min(screenHeightPx, screenWidthPx);
        if (null == mCSJSplashAdRef || null == mCSJSplashAdRef.get() ||
                null == mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()) {
            mClickEyeViewWidth = Math.round(splashClickEyeMinSize * 0.3f);
            mClickEyeViewHeight = Math.round(mClickEyeViewWidth * 16 / 9f);
        } else {
            mClickEyeViewWidth = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            mClickEyeViewHeight = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        }

    }

    /**
     * Call while the splash view is laid out so its screen position and the decor size are real.
     * The decor size is kept as a fallback for an unmeasured container.
     */
    public void setCSJSplashInfo(CSJSplashAd csjSplashAd, View splashView, View decorView) {
        mCSJSplashAdRef = new SoftReference<>(csjSplashAd);
        mSplashShowView = splashView;
        splashView.getLocationOnScreen(mOriginSplashPos);

        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();

        initCSJSplashClickEyeViewData(App.getAppContext());
    }

    public void clearCSJSplashStaticData() {
        mCSJSplashAdRef = null;
        mSplashShowView = null;
    }

    public CSJSplashAd getCSJSplashAd() {
        return null != mCSJSplashAdRef ? mCSJSplashAdRef.get() : null;
    }

    /**
     * Returns null when no splash view is stored, for example after clearCSJSplashStaticData.
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(ViewGroup twoActivityDecorView, AnimationCallBack callBack) {
        if (null == twoActivityDecorView || null == mSplashShowView) {
            return null;
        }
        return startSplashClickEyeAnimation(mSplashShowView, twoActivityDecorView, callBack);
    }

    /**
     * Returns the wrapper layout at once, but the wrapper is empty and unattached until the
     * animation ends.
     */
    public ViewGroup startSplashClickEyeAnimation(final View splash,
                                                           final ViewGroup splashViewContainer,
                                                           final AnimationCallBack callBack) {
        if (null == splash || null == splashViewContainer) {
            return null;
        }
        final int[] originSplashPosArray = new int[2];
        splash.getLocationOnScreen(originSplashPosArray);

        Context context = splashViewContainer.getContext();
        int originSplashWidth = splash.getWidth();
        int originSplashHeight = splash.getHeight();
        int decorWidth = splashViewContainer.getWidth();
        int decorHeight = splashViewContainer.getHeight();

        // A container that is not yet measured reports 0, so the size saved in setCSJSplashInfo is
        // used instead.
        if (0 == decorWidth) {
            decorWidth = mDecorViewWidth;
        }

        if (0 == decorHeight) {
            decorHeight = mDecorViewHeight;
        }

        float widthScale = (float) mClickEyeViewWidth / originSplashWidth;
        float heightScale = (float) mClickEyeViewHeight / originSplashHeight;
        //目标位置按父View的左/右侧边距和底部边距计算
        final float splashAnimeToX = mClickEyeViewPos == LEFT ? mClickEyeViewMargin : decorWidth - mClickEyeViewMargin - mClickEyeViewWidth;
        final float splashAnimeToY = decorHeight - mClickEyeViewMarginBottom - mClickEyeViewHeight;

        // Re-adding the view at its original size puts it at the container's top-left, so the
        // animation starts from full size there.
        UIUtils.removeFromParent(splash);
        splashViewContainer.addView(splash, new FrameLayout.LayoutParams(originSplashWidth, originSplashHeight));
        final FrameLayout splashViewLayout = new FrameLayout(context);
        // A pivot of (0,0) makes scaling shrink toward the top-left corner, so x/y set exactly
        // where the small window's corner lands.
        splash.setPivotX(0);
        splash.setPivotY(0);
        splash.animate()
                .scaleX(widthScale)
                .scaleY(heightScale)
                .x(splashAnimeToX)
                .y(splashAnimeToY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(mClickEyeViewAnimationTime)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (null != callBack) {
                            callBack.animationStart(mClickEyeViewAnimationTime);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Scale and position are reset because the wrapper layout now sets the
                        // small size and the placement.
                        UIUtils.removeFromParent(splash);
                        splash.setScaleX(1);
                        splash.setScaleY(1);
                        splash.setX(0);
                        splash.setY(0);

                        int[] decorViewLocation = new int[2];
                        splashViewContainer.getLocationOnScreen(decorViewLocation);
                        //获取真实距离，考虑到顶部状态栏和底部虚拟键的高度
                        float trueAnimationX = splashAnimeToX - decorViewLocation[0] + originSplashPosArray[0];
                        float trueAnimationY = splashAnimeToY - decorViewLocation[1] + originSplashPosArray[1];
                        // The view fills the wrapper, and the wrapper gets the computed small
                        // width and height.
                        splashViewLayout.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mClickEyeViewWidth, mClickEyeViewHeight);
                        splashViewContainer.addView(splashViewLayout, lp);

                        splashViewLayout.setTranslationX(trueAnimationX);
                        splashViewLayout.setTranslationY(trueAnimationY);
                        if (null != callBack) {
                            callBack.animationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        return splashViewLayout;
    }

    /**
     * Only set and read through the two accessors below; nothing in this class checks it.
     */
    private boolean mIsSupportSplashClickEye = false;
    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean mIsSupportSplashClickEye) {
        this.mIsSupportSplashClickEye = mIsSupportSplashClickEye;
    }

    /**
     * animationStart receives the duration in milliseconds; animationEnd fires after the view sits
     * in its wrapper.
     */
    public interface AnimationCallBack {
        void animationStart(int animationTime);
        void animationEnd();
    }
}
